/*
 * Asks for confirmation before removing a downloaded chapter. A click builds a yes/no alert
 * through s1.a, and DeleteDialogBuilder adds the buttons. "Yes" goes to DeleteConfirmHandler,
 * which reads this listener's view model, chapter and book; "no" goes to the shared
 * DismissDeleteAction.
 */
package app.audiobook.download;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.solrito.lawofattraction.model.AudioBook;
import com.solrito.lawofattraction.model.AudioBookChapter;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookViewModel;

import j.a.s1;

import kotlin.Unit;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidAlertBuilder;

import s.p.a.l_2;
import s.p.b.j_2;

public final class DeleteChapterListener
  implements View.OnClickListener
{
  /**
   * The context of the row's button, used only to host the alert.
   */
  public final Context context;
  public final AudioBookChapter chapter;
  public final AudioBook book;
  public final DetailsAudioBookViewModel viewModel;

  public DeleteChapterListener(DetailsAudioBookViewModel model, Context itemContext, AudioBookChapter audioBookChapter, AudioBook audioBook)
  {
    this.viewModel = model;
    this.context = itemContext;
    this.chapter = audioBookChapter;
    this.book = audioBook;
  }

  /**
   * Only the alert is shown here; nothing is deleted until the user presses yes.
   */
  @Override
  public final void onClick(View view)
  {
        Context context = this.context;
        j_2.d(context, "context");
        ((AndroidAlertBuilder)s1.a(context, "Are you sure delete this item?", null, new DeleteDialogBuilder(this), 2)).show();
  }

    /**
     * Fills in the alert's buttons when invoke is called on it; it keeps the outer listener so the
     * confirm handler can reach the chapter, book and view model.
     */
    static final class DeleteDialogBuilder
            extends s.p.b.k_2
            implements l_2<AlertBuilder<? extends DialogInterface>, Unit>
    {
        final DeleteChapterListener listener;

        public DeleteDialogBuilder(DeleteChapterListener listener) {
            super(1);
            this.listener = listener;
        }

        @Override
        public Unit invoke(AlertBuilder<? extends DialogInterface> receiver) {
            j_2.e(receiver, "$receiver");
            receiver.positiveButton(android.R.string.yes, new DeleteConfirmHandler(this));
            receiver.negativeButton(android.R.string.no, DismissDeleteAction.INSTANCE);
            return Unit.INSTANCE;
        }
    }
}
