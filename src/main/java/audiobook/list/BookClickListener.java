/*
 * Opens DetailsAudioBookActivity for one audio book when its row is tapped. The Context comes from
 * the row view stored at construction.
 */
package audiobook.list;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.AudioBook;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import s.p.b.j_2;

public final class BookClickListener implements View.OnClickListener {

    public final View itemView;
    public final AudioBook book;

    @Override
    public final void onClick(View it) {
        Context context = this.itemView.getContext();
        j_2.d(context, "context");
        // Anko puts the pair into the launch Intent's extras, so the book travels under the key
        // "item".
        AnkoInternals.internalStartActivity(context, DetailsAudioBookActivity.class, new Pair[]{new Pair("item", this.book)});
    }

    public BookClickListener(View itemView, AudioBookAdapter.BookViewHolder holder, AudioBook book) {
        this.itemView = itemView;
        this.book = book;
    }

}
