/*
 * List adapter for Book rows. Each row shows the title, the author prefixed with "Author: ", and a
 * cover loaded by Glide from the bookimage asset folder. A tap goes through BookClickListener to
 * onSelectedItemListener. books starts as an empty ArrayList that callers fill or replace before
 * notifying the adapter.
 */
package app.ui.listbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AdManager;

import com.bumptech.glide.Glide;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.Book;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class BookListAdapter extends RecyclerView.Adapter {
    public BookListAdapter(AdManager myUtils) {
        s.p.b.j_2.e(myUtils, "myUtils");
        this.myUtils = myUtils;
        // Mutable and initially empty, so getItemCount returns 0 until books are added.
        this.books = new ArrayList<>();
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public BookViewHolder(View view) {
            super(view);
            s.p.b.j_2.e(view, "itemView");
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Book book, ImageView imageView);
    }

    public BookListAdapter.OnItemSelectedListener onSelectedItemListener;
    public final AdManager myUtils;
    public List<Book> books;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookViewHolder bookViewHolder;
        s.p.b.j_2.e(parent, "parent");
        // viewType comes from getItemViewType. A value of 0 selects the book row layout and any
        // other value selects the small native ad layout. Both layouts are held in a
        // BookViewHolder.
        if (viewType==0) {
             View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_item_layout, parent, false);
             bookViewHolder = new BookViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_native_small_layout, parent, false);
             bookViewHolder = new BookViewHolder(view);
        }

        return bookViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        s.p.b.j_2.e(holder, "holder");
        BookViewHolder bookHolder = (BookViewHolder) holder;
        final Book book = books.get(position);
        ((TextView) (bookHolder.itemView.findViewById(R.id.txtTitle))).setText(book.getTitle());
        ((TextView) (bookHolder.itemView.findViewById(R.id.txtAuthor))).setText("Author: " + book.getAuthor());
        Glide.with(bookHolder.itemView.getContext())
                .load("file:///android_asset/bookimage/"+book.getImage())
                .into((CircleImageView) (bookHolder.itemView.findViewById(R.id.image)));

        // A fresh listener per bind keeps a recycled row tied to the book it now shows.
        bookHolder.itemView.setOnClickListener(new BookClickListener(this,book));
    }

    @Override
    public int getItemCount() {
        return books.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so each row is created from book_item_layout.
        return 0;
    }
}
