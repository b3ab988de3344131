package app.bookmark;

import android.content.DialogInterface;

import kotlin.Unit;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;

/**
 * an action handler that does nothing, the handler is registered against
 * the "No" button of the confirm dialog.
 */
public final class NoOpDialogAction extends k_2 implements l_2<DialogInterface, Unit> {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final NoOpDialogAction instance = new NoOpDialogAction();

    @Override
    public Unit invoke(DialogInterface o) {
        j_2.e(o, "it");
        // Nothing is written, so the bookmark stays when no is pressed.
        return Unit.INSTANCE;
    }

    public NoOpDialogAction() {
        super(1);
    }
}
