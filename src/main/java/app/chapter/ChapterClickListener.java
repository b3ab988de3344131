/*
 * Forwards a click on a chapter row to the adapter's handler with the chapter captured at bind
 * time; the clicked view itself is not used.
 */
package app.chapter;

import android.view.View;

import com.solrito.lawofattraction.model.BookChapter;

public final class ChapterClickListener implements View.OnClickListener {

    public final ChapterAdapter adapter;
    public final BookChapter chapter;

    @Override
    public final void onClick(View view) {
        adapter.handler.invoke(this.chapter);
    }

    public ChapterClickListener(ChapterAdapter adapter, BookChapter chapter) {
        this.adapter = adapter;
        this.chapter = chapter;
    }
}
