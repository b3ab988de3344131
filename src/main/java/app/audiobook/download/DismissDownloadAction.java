/*
 * A do-nothing handler for the download alert's "no" button; it keeps no state, so the single
 * INSTANCE built in the static initializer is reused by every DownloadDialogBuilder.
 */
package app.audiobook.download;

import android.content.DialogInterface;

import kotlin.Unit;

import s.p.a.l_2;
import s.p.b.j_2;

public final class DismissDownloadAction extends s.p.b.k_2 implements l_2<DialogInterface, Unit> {
    public static final DismissDownloadAction INSTANCE;

    public DismissDownloadAction() {
        super(1);
    }

    @Override
    public Unit invoke(DialogInterface it) {
        j_2.e(it, "it");
        return Unit.INSTANCE;
    }

    static {
        DismissDownloadAction instance = new DismissDownloadAction();
        INSTANCE = instance;
    }
}
