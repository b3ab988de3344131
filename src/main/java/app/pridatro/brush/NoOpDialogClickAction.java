/*
 * Shared one-argument dialog callback that does nothing beyond a null check and returns Unit.
 */
package app.pridatro.brush;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogClickAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
  /**
   * A single instance, created at class load, serves every caller because it holds no state.
   */
  public static final NoOpDialogClickAction instance;

  static {
    instance = new NoOpDialogClickAction();
  }

  public NoOpDialogClickAction() {
    super(1);
  }

  @Override
  public Unit invoke(DialogInterface dialogInterface) {
    Intrinsics.checkNotNullParameter(dialogInterface, "it");
    return Unit.INSTANCE;
  }
}
