/*
 * Shows an audiobook's chapters in a RecyclerView, one row per chapter, numbered from 1. Each bind
 * checks the view model's database for the chapter's id to pick the row's trailing button. If a
 * record exists, the row gets a delete icon wired to DeleteChapterListener; otherwise it gets a
 * download icon wired to DownloadChapterListener. Tapping the row itself goes to
 * ChapterClickListener. The chapter list starts empty and is replaced from outside through the
 * public field, while the view model and book are handed to every listener the adapter creates.
 */
package app.audiobook.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.database.AudioBookDaoImpl;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AudioBook;
import com.solrito.lawofattraction.model.AudioBookChapter;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookViewModel;

import java.util.ArrayList;
import java.util.List;

import s.p.b.j_2;

public final class ChapterAdapter
  extends RecyclerView.Adapter
{
  public final AudioBook book;
  /**
   * Public and mutable so other code can swap in a new list; getItemCount reads its size, so after
   * a swap the adapter must be notified for rows to change.
   */
  public List<AudioBookChapter> chapters;
  public final DetailsAudioBookViewModel viewModel;

  public ChapterAdapter(DetailsAudioBookViewModel model, AudioBook audioBook)
  {
    super();
    j_2.e(model, "model");
    j_2.e(audioBook, "book");
    this.viewModel = model;
    this.book = audioBook;
    this.chapters = ((List)new ArrayList());
  }

  @Override
  public int getItemCount()
  {
    return this.chapters.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    ChapterViewHolder holder = (ChapterViewHolder)viewHolder;
    j_2.e(holder, "holder");
    AudioBookChapter chapter = this.chapters.get(position);
    View itemView = holder.itemView;
    j_2.d(itemView, "holder.itemView");
    ((TextView)itemView.findViewById(R.id.txtNum)).setText((CharSequence)String.valueOf(position + 1));
    itemView = holder.itemView;
    j_2.d(itemView, "holder.itemView");
    ((TextView)itemView.findViewById(R.id.txtTitle)).setText((CharSequence)chapter.getTitle());
    // A new listener is made on every bind and captures this row's chapter, so a recycled holder
    // never keeps the chapter it showed before.
    holder.itemView.setOnClickListener((View.OnClickListener)new ChapterClickListener(this, chapter));
    DetailsAudioBookViewModel model = this.viewModel;
    View buttonParent = holder.itemView;
    j_2.d(buttonParent, "holder.itemView");
    ImageView downloadButton = (ImageView)buttonParent.findViewById(R.id.btnDownload);
    j_2.d(downloadButton, "holder.itemView.btnDownload");
    AudioBook currentBook = this.book;
    j_2.e(downloadButton, "imageView");
    j_2.e(chapter, "audioBookChapter");
    j_2.e(currentBook, "book");
    Context context = downloadButton.getContext();
    int downloaded;
    // The database is queried on every bind; a count of 0 maps to 0 and any larger count maps to
    // 1, meaning the chapter has a stored record.
    if (((AudioBookDaoImpl)model.audioBookDB.audioBookDao()).countById(chapter.getId()) > 0)
      downloaded = 1;
    else
      downloaded = 0;
    // Both branches set the icon and the click listener, so a recycled row never keeps the other
    // state's handler.
    if (downloaded != 0)
    {
      downloadButton.setImageResource(R.drawable.delete);
      downloadButton.setOnClickListener((View.OnClickListener)new DeleteChapterListener(model, context, chapter, currentBook));
    }
    else
    {
      downloadButton.setImageResource(R.drawable.download);
      downloadButton.setOnClickListener((View.OnClickListener)new DownloadChapterListener(model, context, chapter, currentBook));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    j_2.e(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
    // the layout's parameters are resolved against it.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapter_item_audiobook, parent, false);
    j_2.d(view, "view");
    return (RecyclerView.ViewHolder)new ChapterViewHolder(view);
  }

  public final class ChapterViewHolder
    extends RecyclerView.ViewHolder
  {
    public ChapterViewHolder(View itemView)
    {
      super(itemView);
    }
  }
}
