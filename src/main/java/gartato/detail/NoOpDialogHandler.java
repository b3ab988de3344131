/*
 * Dialog button handler that does nothing and returns Unit; ConfirmDialogBuilder uses its shared
 * INSTANCE for No, so the item keeps its filename.
 */
package gartato.detail;

import android.content.DialogInterface;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;
import kotlin.Unit;

public final class NoOpDialogHandler extends k_2 implements l_2<DialogInterface, Unit> {
    public static final NoOpDialogHandler INSTANCE;

    @Override
    public Unit invoke(DialogInterface o) {
        j_2.e(o, "it");
        return Unit.INSTANCE;
    }

    public NoOpDialogHandler() {
        super(1);
    }

    static {
        NoOpDialogHandler handler = new NoOpDialogHandler();
        INSTANCE = handler;
    }
}
