/*
 * Runs once the user confirms a download. It opens a DownloadDialogFragment for the listener's
 * chapter and book on the activity's support fragment manager, and that fragment starts the
 * download when its view is created. The view model's activity must be set, or the null check
 * throws.
 */
package app.audiobook.download;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import s.p.a.l_2;
import s.p.b.j_2;

public final class DownloadConfirmHandler extends s.p.b.k_2 implements l_2<DialogInterface, Unit> {
    public final DownloadChapterListener.DownloadDialogBuilder dialogBuilder;

    public DownloadConfirmHandler(DownloadChapterListener.DownloadDialogBuilder builder) {
        super(1);
        this.dialogBuilder = builder;
    }

    @Override
    public Unit invoke(DialogInterface it) {
        j_2.e(it, "it");
        DownloadChapterListener listener = this.dialogBuilder.listener;
        // The two-argument constructor gives the fragment its chapter and book; the no-argument
        // one leaves them null, and such a dialog closes at once.
        DialogFragment dialog = new DownloadDialogFragment(listener.chapter, listener.book);
        FragmentActivity activity = this.dialogBuilder.listener.viewModel.activity;
        if(activity == null) {
            j_2.j("activity");
            throw null;
        } else {
            dialog.show(activity.getSupportFragmentManager(), "");
            return Unit.INSTANCE;
        }
    }
}
