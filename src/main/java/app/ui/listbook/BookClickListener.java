/*
 * Row click handler that hands its Book and the tapped row's circular image view to the adapter's
 * listener.
 */
package app.ui.listbook;

import android.view.View;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.Book;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BookClickListener implements View.OnClickListener {
    public final Book book;
    public final BookListAdapter adapter;
    public BookClickListener(BookListAdapter adapter, Book book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public final void onClick(View it) {
        BookListAdapter.OnItemSelectedListener onSelectedItemListener = this.adapter.onSelectedItemListener;
        if (onSelectedItemListener != null) {
            Book book = this.book;
            s.p.b.j_2.d(it, "it");
            // it is the row's itemView, because BookListAdapter attaches this listener there, so
            // the lookup finds that row's own image.
            CircleImageView image = it.findViewById(R.id.image);
            s.p.b.j_2.d(image, "it.image");
            onSelectedItemListener.onItemSelected(book, image);
            return;
        }
        // Reached only when onSelectedItemListener was never set. The click then ends in throw
        // null.
        s.p.b.j_2.j("onSelectedItemListener");
        throw null;
    }

}
