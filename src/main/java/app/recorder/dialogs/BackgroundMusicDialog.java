/*
 * Lets the user pick one of six background music cards for a recording, working through the host
 * activity's RecorderViewModel. A tap puts the card's tag plus ".m4a" into the view model's
 * musicPath. If that file is not yet in the app's downloads folder, it shows a loading dialog and
 * starts a download that reports back to the view model; otherwise it shows a toast. The dialog
 * then closes. The view model is fetched only in onViewCreated, and views are looked up by id
 * through a cache that onDestroyView clears.
 */
package app.recorder.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.media.FileDownloader;
import app.media.LoadingDialog;
import app.media.MediaType;
import app.media.StyleConfig;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderActivity;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderViewModel;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public final class BackgroundMusicDialog extends DialogFragment {
    /**
     * Maps view ids to views found under the fragment root, filled on demand by
     * _$_findCachedViewById. It is cleared when the view is destroyed so a later inflate does not
     * reuse stale views.
     */
    public HashMap viewCache;
    /**
     * Null until onViewCreated runs with an attached activity. While it is null, a tap only
     * dismisses the dialog.
     */
    public RecorderViewModel viewModel;

    /**
     * Holds the index of the card it was set on. Indices 0 to 5 all make the same call, so the
     * music is chosen by the tapped view's tag, not by the index. Any other index throws
     * NullPointerException.
     */
    public static final class MusicOptionClickListener implements View.OnClickListener {
        public final int index;
        public final Object target;

        @Override
        public final void onClick(View it) {
            int option = this.index;
            BackgroundMusicDialog dialog;
            switch (option) {
                case 0:
                    dialog = (BackgroundMusicDialog) this.target;
                    dialog.downloadBackgroundMusic(it);
                    break;
                case 1:
                    dialog = (BackgroundMusicDialog) this.target;
                    dialog.downloadBackgroundMusic(it);
                    break;
                case 2:
                    dialog = (BackgroundMusicDialog) this.target;
                    dialog.downloadBackgroundMusic(it);
                    break;
                case 3:
                    dialog = (BackgroundMusicDialog) this.target;
                    dialog.downloadBackgroundMusic(it);
                    break;
                case 4:
                    dialog = (BackgroundMusicDialog) this.target;
                    dialog.downloadBackgroundMusic(it);
                    break;
                case 5:
                    dialog = (BackgroundMusicDialog) this.target;
                    dialog.downloadBackgroundMusic(it);
                    break;
                default:
                    throw new NullPointerException();
            }

        }

        public MusicOptionClickListener(int index, Object target) {
            this.index = index;
            this.target = target;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * The tapped view must carry a non-null tag, or the toString call throws before anything else
     * happens.
     */
    public void downloadBackgroundMusic(View view) {
        RecorderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            RecorderActivity activity = viewModel.getActivity();
            // A new loading dialog is made on every tap, but it is shown only when a download
            // actually starts.
            viewModel.myLoading = new LoadingDialog(activity, "downloading music...");
            // The card's tag holds the name of the music file
            viewModel.musicPath = view.getTag().toString() + ".m4a";

            StringBuilder builder = new StringBuilder();

            // The folder is the app's dataDir followed by "/downloads/", with a trailing slash so
            // the file name can be appended directly.
            String dest = builder.append(viewModel.getActivity().getApplicationInfo().dataDir).append("/downloads/").toString();
            // mkdir makes only the last folder level; dataDir itself already exists. The result is
            // not checked.
            if (!new File(dest).exists()) {
                File file = new File(dest);
                file.mkdir();
            }

            // For example, a tag "rain" gives "<dataDir>/downloads/rain.m4a".
            dest = new StringBuilder().append(dest).append(viewModel.musicPath).toString();
            File mainFile = new File(dest);
            // Only the file's existence decides. If it is already there, nothing is downloaded and
            // musicPath alone selects it.
            if (!mainFile.exists()) {
                Dialog myLoading = viewModel.myLoading;

                myLoading.show();
                // The view model is registered before the download starts, so the finish event
                // reaches it.
                viewModel.myDownloader.setDownloadFinishListener(viewModel);
                // The remote URL is resolved from the file name as an audio item. The downloader
                // is given the bare file name alongside it.
                String url = StyleConfig.resolveMediaUrl(viewModel.musicPath, MediaType.AUDIO);
                FileDownloader downloader = viewModel.myDownloader;
                String fileName = viewModel.musicPath;
                Objects.requireNonNull(fileName);
                downloader.download(fileName, url);
            } else {
                Toast toast = Toast.makeText(viewModel.getActivity(), "set background music finish", Toast.LENGTH_SHORT);
                toast.show();
            }
        }

        // Runs in every case, including a null viewModel. Any download keeps going through the
        // view model after the dialog closes.
        this.dismiss();
    }

    /**
     * Returns the cached view for an id, or finds it under the fragment root and caches it.
     * Returns null without caching when there is no root yet. A lookup that found nothing is
     * stored as null, so it is retried on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the base call, the inflated layout must contain cards ms1 to ms6, which get
        // indices 0 to 5. If a card is missing, the null lookup makes setOnClickListener throw.
        super.onViewCreated(view, savedInstanceState);
        ((CardView) this._$_findCachedViewById(R.id.ms1)).setOnClickListener(new BackgroundMusicDialog.MusicOptionClickListener(0, this));
        ((CardView) this._$_findCachedViewById(R.id.ms2)).setOnClickListener(new BackgroundMusicDialog.MusicOptionClickListener(1, this));
        ((CardView) this._$_findCachedViewById(R.id.ms3)).setOnClickListener(new BackgroundMusicDialog.MusicOptionClickListener(2, this));
        ((CardView) this._$_findCachedViewById(R.id.ms4)).setOnClickListener(new BackgroundMusicDialog.MusicOptionClickListener(3, this));
        ((CardView) this._$_findCachedViewById(R.id.ms5)).setOnClickListener(new BackgroundMusicDialog.MusicOptionClickListener(4, this));
        ((CardView) this._$_findCachedViewById(R.id.ms6)).setOnClickListener(new BackgroundMusicDialog.MusicOptionClickListener(5, this));
        // With no attached activity, viewModel stays null and taps only dismiss.
        FragmentActivity act = this.getActivity();
        // Shares the view model of the hosting activity
        this.viewModel = act != null
                ? new ViewModelProvider(act.getViewModelStore(), act.getDefaultViewModelProviderFactory()).get(RecorderViewModel.class)
                : null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Throws if the fragment has no dialog or the dialog has no window, for example when it is
        // not shown as a dialog.
        Dialog dialog = this.getDialog();
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // Setting the animation style on the window attributes here, before the window shows,
        // makes its enter and exit animations apply.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the dialog attaches the view itself.
        return inflater.inflate(R.layout.bg_music_dialog, container, false);
    }
}
