package gartato.download;

import android.content.DialogInterface;

import s.p.a.l_2;
import s.p.b.j_2;
import s.p.b.k_2;

/**
 * "No" action of the delete dialog. It returns without touching the item, so the download is kept.
 */
public final class DismissDialogHandler extends k_2 implements l_2<DialogInterface, s.l_2> {
    public static final DismissDialogHandler INSTANCE;

    @Override
    public Object invoke(Object o) {
        j_2.e((DialogInterface) o, "it");
        return s.l_2.a;
    }

    public DismissDialogHandler() {
        super(1);
    }

    static {
        // Holds no state, so one shared instance is reused.
        DismissDialogHandler handler = new DismissDialogHandler();
        INSTANCE = handler;
    }
}
