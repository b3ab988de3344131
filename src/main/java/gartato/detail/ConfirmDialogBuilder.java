package gartato.detail;

import android.content.DialogInterface;

import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailViewModel;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;

/**
 * Sets up the confirm dialog. "Yes" renames and downloads the current gartato item again, and
 * "no" does nothing.
 */
public final class ConfirmDialogBuilder extends k_2 implements l_2<w.b.a.a<? extends DialogInterface>, s.l_2> {
    public final GartatoDetailViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        w.b.a.a builder = (w.b.a.a) o;
        j_2.e(builder, "$receiver");
        // The handler keeps this builder so it can reach the view model when pressed.
        builder.a(android.R.string.yes, new FilenameRefreshHandler(this));
        builder.b(android.R.string.no, NoOpDialogHandler.INSTANCE);
        return s.l_2.a;
    }

    public ConfirmDialogBuilder(GartatoDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
