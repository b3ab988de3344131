/*
 * Runs when the confirm dialog's yes button is pressed. It builds the media URL from the item's
 * current filename, gives the item a fresh random UUID filename, then asks the view model's
 * downloader to fetch that URL under the new name. A null item ends in an exception rather than a
 * download.
 */
package gartato.detail;

import android.content.DialogInterface;

import app.media.MediaType;
import app.media.StyleConfig;

import com.solrito.lawofattraction.model.GartatoItem;

import java.util.UUID;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;
import kotlin.Unit;

public final class FilenameRefreshHandler extends k_2 implements l_2<DialogInterface, Unit> {
    public final ConfirmDialogBuilder dialogBuilder;

    @Override
    public Unit invoke(DialogInterface o) {
        j_2.e(o, "it");
        GartatoItem item = this.dialogBuilder.viewModel.item;
        if(item!=null) {
            // Must come before setFilename below, since afterwards getFilename returns the new
            // name and the URL would point at a file that does not exist yet.
            String uri = StyleConfig.resolveMediaUrl(item.getFilename(), MediaType.AUDIO);

            // A random UUID in its 36-character text form, so each fresh download gets a name
            // unlikely to clash with an earlier one.
            String newFilename = UUID.randomUUID().toString();
            j_2.d(newFilename, "UUID.randomUUID().toString()");
            item = this.dialogBuilder.viewModel.item;
            if (item != null) {
                item.setFilename(newFilename);
                // Downloads from the URL built from the old name and saves under the new one.
                this.dialogBuilder.viewModel.downloader.download(newFilename, uri);
            } else {
                j_2.j("item");
                throw null;
            }
        }else{
            j_2.j("item");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public FilenameRefreshHandler(ConfirmDialogBuilder dialogBuilder) {
        super(1);
        this.dialogBuilder = dialogBuilder;
    }
}
