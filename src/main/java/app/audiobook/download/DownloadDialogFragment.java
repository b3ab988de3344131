/*
 * A dialog that downloads one chapter's audio and shows the progress. Once its view exists, it
 * takes the activity-scoped DetailsAudioBookViewModel and wires the cancel button. It then sets
 * the pie view's maximum to 100, resolves the chapter's remote URL, and asks the shared downloader
 * to save it as audio_book_<id>. Last, it registers a DownloadCompleteCallback for progress and
 * completion. Views are looked up through a per-fragment cache that is cleared when the view is
 * destroyed, and only the two-argument constructor sets the chapter and book.
 */
package app.audiobook.download;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.media.FileDownloader;
import app.media.MediaType;
import app.media.StyleConfig;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AudioBook;
import com.solrito.lawofattraction.model.AudioBookChapter;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookViewModel;

import java.io.File;
import java.util.HashMap;

import s.p.b.j_2;

public final class DownloadDialogFragment extends DialogFragment {
    public final AudioBookChapter chapter;
    public final AudioBook book;
    /**
     * Maps a view id to its View; filled lazily by findCachedView and emptied in onDestroyView, so
     * views from a destroyed layout are not handed out for a new one.
     */
    public HashMap cachedViews;
    /**
     * Set in onViewCreated; the cancel handler and the download steps read it and throw if it is
     * still null.
     */
    public DetailsAudioBookViewModel viewModel;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap views = this.cachedViews;
        if(views != null) {
            views.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            j_2.e(view, "view");
            super.onViewCreated(view, savedInstanceState);
            // Re-created by the fragment manager without its chapter: the dialog closes, and a running download
            // still finishes through the callback it was given.
            if (chapter == null) {
                dismiss();
                return;
            }
            FragmentActivity activity = this.getActivity();
            DetailsAudioBookViewModel model;
            if(activity != null) {
                // Scoped to the activity, so the dialog shares the same view model, database and
                // downloader as the details screen and the chapter list.
                model = (DetailsAudioBookViewModel)(new ViewModelProvider(activity)).get(DetailsAudioBookViewModel.class);
            } else {
                model = null;
            }

            j_2.c(model);
            this.viewModel = model;
            Button cancelButton = (Button)this.findCachedView(R.id.btnCancel);
            cancelButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    DetailsAudioBookViewModel currentModel = DownloadDialogFragment.this.viewModel;
                    if (currentModel != null) {
                        FileDownloader downloader = currentModel.myDownloader;
                        AsyncTask task = downloader.downloadTask;
                        // cancel(true) allows the running task to be interrupted. The file it was
                        // writing, downloadDir plus fileName, is then deleted if present, and the
                        // dialog closes.
                        if (task != null) {
                            task.cancel(true);
                            File directory = downloader.downloadDir;
                            String fileName = downloader.fileName;
                            File partialFile;
                            if (fileName != null) {
                                partialFile = new File(directory, fileName);
                                if (partialFile.exists()) {
                                    partialFile.delete();
                                }

                                DownloadDialogFragment.this.dismiss();
                            } else {
                                j_2.j("filename");
                                throw null;
                            }
                        } else {
                            j_2.j("dl");
                            throw null;
                        }
                    } else {
                        j_2.j("viewmodel");
                        throw null;
                    }
                }
            }));
            j_2.e(chapter, "audioBookChapter");
            j_2.e(book, "book");
            ProgressPieView pieView = (ProgressPieView)this.findCachedView(R.id.progressPieViewXml);
            j_2.d(pieView, "progressPieViewXml");
            // Matches the 0 to 100 range the callback passes to setProgress.
            pieView.setMax(100);
            String name = c.n.a.a.a("YOUR_SECRET_KEY", chapter.getAudio());
            j_2.d(name, "name");

            String path = StyleConfig.resolveMediaUrl(name, MediaType.AUDIO);
            DetailsAudioBookViewModel downloadModel = this.viewModel;
            if(downloadModel != null) {
                // Saves under the same audio_book_<id> name that ChapterClickListener plays from
                // and DeleteConfirmHandler deletes.
                downloadModel.myDownloader.download("audio_book_" + chapter.getId(), path);
                DetailsAudioBookViewModel listenerModel = this.viewModel;
                if(listenerModel != null) {
                    // The callback holds this fragment, so progress goes to this dialog's pie view
                    // and completion saves this chapter and book.
                    listenerModel.myDownloader.setDownloadFinishListener(new DownloadCompleteCallback(this, this.chapter, this.book));
                } else {
                    j_2.j("viewmodel");
                    throw null;
                }
            } else {
                j_2.j("viewmodel");
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Used when the fragment manager re-creates the dialog (rotation, process death).
    public DownloadDialogFragment() {
        this.chapter = null;
        this.book = null;
    }

    public DownloadDialogFragment(AudioBookChapter audioBookChapter, AudioBook book) {
        super();
        j_2.e(audioBookChapter, "audioBookChapter");
        j_2.e(book, "book");
        this.chapter = audioBookChapter;
        this.book = book;
    }

    /**
     * Returns the cached view for id, or finds it under getView() and caches it; when the fragment
     * has no view it returns null and caches nothing.
     */
    public View findCachedView(int id) {
        if(this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        Integer key = id;
        View cached = (View)this.cachedViews.get(key);
        if(cached == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.cachedViews.put(key, cached);
        }

        return cached;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j_2.e(inflater, "inflater");
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.downloaddialog, container, false);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
