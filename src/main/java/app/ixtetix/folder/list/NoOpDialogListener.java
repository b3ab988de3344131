/*
 * Dialog button callback that does nothing and returns Unit; the delete dialog uses it for the no
 * button, and the single shared instance serves every dialog.
 */
package app.ixtetix.folder.list;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogListener extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
  public final static NoOpDialogListener instance = new NoOpDialogListener();

  @Override
  public Unit invoke(DialogInterface dialog) {
    return Unit.INSTANCE;
  }

  public NoOpDialogListener() {
    super(1);
  }
}
