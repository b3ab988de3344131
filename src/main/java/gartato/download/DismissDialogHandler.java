/*
 * Does nothing when the delete dialog's No button is pressed, so the item and its file stay; the
 * one shared INSTANCE is built in the static block.
 */
package gartato.download;

import android.content.DialogInterface;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;
import kotlin.Unit;

public final class DismissDialogHandler extends k_2 implements l_2<DialogInterface, Unit> {
    public static final DismissDialogHandler INSTANCE;

    @Override
    public Unit invoke(DialogInterface o) {
        j_2.e(o, "it");
        return Unit.INSTANCE;
    }

    public DismissDialogHandler() {
        super(1);
    }

    static {
        DismissDialogHandler handler = new DismissDialogHandler();
        INSTANCE = handler;
    }
}
