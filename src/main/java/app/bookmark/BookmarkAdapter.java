/*
 * Shows bookmarked books in a RecyclerView, one inflated bookmark_item row per entry of the books
 * list. Each bound row loads the book's cover from the bundled assets with Glide and shows its
 * delete button. Tapping the row opens the chapter screen for that book. Tapping the delete button
 * starts a confirmation flow that reaches the shared viewmodel.
 */
package app.bookmark;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.Book;
import com.solrito.lawofattraction.ui.book.bookmark.BookmarkViewmodel;

import java.util.ArrayList;
import java.util.List;

import s.p.b.j_2;

public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BookmarkViewmodel viewmodel;
    /**
     * Filled from outside and never changed here; getItemCount reads its size, so an empty list
     * shows no rows.
     */
    public final List<Book> books = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return books.size();
    }

    public BookmarkAdapter(BookmarkViewmodel viewmodel) {
        this.viewmodel = viewmodel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bookmark_item, parent, false);
        return new BookmarkViewHolder(view);

    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only BookmarkViewHolder for every view
        // type.
        BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
        Book book = books.get(position);
        Glide.with(holder.itemView.getContext()).load("file:///android_asset/bookimage/" + book.getImage())
                .into((ImageView) holder.itemView.findViewById(R.id.imageView));
        ImageView imageView = holder.itemView.findViewById(R.id.btndel);
        j_2.d(imageView, "holder.itemView.btndel");
        // Set on every bind because a recycled row could otherwise keep whatever visibility it had
        // before.
        imageView.setVisibility(View.VISIBLE);
        // Listeners are rebuilt per bind so a recycled row acts on its current book, not the one
        // it showed before.
        holder.itemView.setOnClickListener(new OpenChapterListener(book));
        ((ImageView) holder.itemView.findViewById(R.id.btndel))
                .setOnClickListener(new BookmarkDeleteListener(this, book));

    }

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public BookmarkViewHolder(View itemView) {
            super(itemView);
        }
    }
}
