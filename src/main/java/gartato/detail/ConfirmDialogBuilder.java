/*
 * Anko dialog setup function: invoke gets the AlertBuilder and attaches both buttons. The yes
 * handler keeps a reference back to this builder, so it reads viewModel only when clicked.
 */
package gartato.detail;

import android.content.DialogInterface;

import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailViewModel;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;
import kotlin.Unit;
import org.jetbrains.anko.AlertBuilder;

/**
 * Sets up the confirm dialog. "Yes" renames and downloads the current gartato item again, and
 * "no" does nothing.
 */
public final class ConfirmDialogBuilder extends k_2 implements l_2<AlertBuilder<? extends DialogInterface>, Unit> {
    public final GartatoDetailViewModel viewModel;

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> o) {
        AlertBuilder builder = o;
        j_2.e(builder, "$receiver");
        // The handler gets this builder rather than the item, so viewModel.item and
        // viewModel.downloader are read at click time, not when the dialog is built.
        builder.positiveButton(android.R.string.yes, new FilenameRefreshHandler(this));
        // The shared no-op instance runs for No, leaving the item as it was.
        builder.negativeButton(android.R.string.no, NoOpDialogHandler.INSTANCE);
        return Unit.INSTANCE;
    }

    public ConfirmDialogBuilder(GartatoDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
