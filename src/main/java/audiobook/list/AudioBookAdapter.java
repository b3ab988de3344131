/*
 * Shows audio books and native ad slots in one RecyclerView list, where a null entry in books is
 * an ad slot (view type 1) and any other entry is a book (view type 0). onCreateViewHolder
 * inflates a layout by view type, and onBindViewHolder either fills a book row's title, author and
 * cover image or passes the row to AdManager to load an ad. getItemCount and getItemViewType both
 * read the public books list, so every position RecyclerView asks for must exist in it. Tapping a
 * book row opens its details through BookClickListener.
 */
package audiobook.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.AdManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solrito.lawofattraction.model.AudioBook;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import s.p.b.j_2;

public final class AudioBookAdapter extends RecyclerView.Adapter {

    public final AdManager myUtils;
    public final int adViewType;
    /**
     * Starts as an empty ArrayList; a null entry stands for an ad slot.
     */
    public List<AudioBook> books;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookViewHolder vh = (BookViewHolder)holder;
        j_2.e(holder, "holder");
        // Type 0 is a book row; any other type is bound as an ad row.
        if(getItemViewType(position)==0) {
            AudioBook book = books.get(position);
            View v = vh.itemView;
            TextView textView = (TextView) v.findViewById(com.solrito.lawofattraction.R.id.txtTitle);
            j_2.d(textView, "holder.itemView.txtTitle");
            textView.setText(book!=null?book.getTitle():null);
            TextView authorView = (TextView) v.findViewById(com.solrito.lawofattraction.R.id.txtAuthor);
            j_2.d(authorView, "holder.itemView.txtAuthor");
            authorView.setText(book!=null?book.getAuthor():null);
            RequestBuilder<Drawable> request = Glide.with(v.getContext()).load("file:///android_asset/audioimages/"+(book!=null?book.getImage():null));
            CircleImageView imgBook = (CircleImageView) vh.itemView.findViewById(com.solrito.lawofattraction.R.id.image);
            request.into(imgBook);
            // The listener is set again on each bind, so a recycled row opens the book it now
            // shows, not one it showed earlier.
            vh.itemView.setOnClickListener(new BookClickListener(v,vh,book));
        }else{
            myUtils.loadNativeAd(vh.itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        j_2.e(viewGroup, "parent");
        // Type 0 gets the book layout; every other type gets the small native ad layout.
        if(viewType == 0){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(com.solrito.lawofattraction.R.layout.book_item_layout, viewGroup, false);
            j_2.d(view, "view");
            return new BookViewHolder(view);
        }
        view = LayoutInflater.from(viewGroup.getContext()).inflate(com.solrito.lawofattraction.R.layout.ads_native_small_layout, viewGroup, false);
        j_2.d(view, "view");
        return new BookViewHolder(view);
    }

    public AudioBookAdapter(AdManager myUtils) {
        super();
        j_2.e(myUtils, "myUtils");
        this.myUtils = myUtils;
        // Ad rows use view type 1, apart from the 0 used for book rows.
        adViewType = 1;
        this.books = new ArrayList();
    }

    public int getItemCount() {
        return this.books.size();
    }

    public int getItemViewType(int position) {
        // a null entry marks an ad slot
        AudioBook book = this.books.get(position);
        return book == null ? adViewType : 0;
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public BookViewHolder(View itemView) {
            super(itemView);
            j_2.e(itemView, "itemView");
        }
    }
}
