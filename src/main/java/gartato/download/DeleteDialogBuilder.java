/*
 * Builds a delete confirmation dialog for one downloaded gartato item, with a blank icon, the app
 * name as title, and yes/no buttons. Yes runs DeleteGartatoAction, which reads context, viewModel
 * and item back from this builder. No runs the shared DismissDialogHandler.
 */
package gartato.download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.GartatoItem;
import com.solrito.lawofattraction.ui.gartato.dowload.DownloadListViewModel;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;
import kotlin.Unit;
import org.jetbrains.anko.AlertBuilder;

public final class DeleteDialogBuilder extends k_2 implements l_2<AlertBuilder<? extends DialogInterface>, Unit> {
    public final Context context;
    public final DownloadListViewModel viewModel;
    public final GartatoItem item;

    @Override
    public Unit invoke(AlertBuilder<? extends DialogInterface> o) {
        AlertBuilder builder = o;
        j_2.e(builder, "$receiver");
        // The two-argument getDrawable with a null theme loads the drawable without theme
        // attributes applied.
        Drawable icon = this.context.getResources().getDrawable(R.drawable.blank, (Resources.Theme)null);
        j_2.d(icon, "resources.getDrawable( R.drawable.blank,null)");
        builder.setIcon(icon);
        // The app name is used as the dialog title, not a message about the item.
        String title = this.context.getResources().getString(R.string.app_name);
        j_2.d(title, "resources.getString(R.string.app_name)");
        builder.setTitle(title);
        // The action gets this builder, so the context, view model and item are reached through it
        // at click time.
        builder.positiveButton(android.R.string.yes, new DeleteGartatoAction(this));
        builder.negativeButton(android.R.string.no, DismissDialogHandler.INSTANCE);
        return Unit.INSTANCE;
    }

    public DeleteDialogBuilder(Context context, DownloadListViewModel viewModel, GartatoItem item) {
        super(1);
        this.context = context;
        this.viewModel = viewModel;
        this.item = item;
    }
}
