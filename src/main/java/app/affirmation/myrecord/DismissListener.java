/*
 * A no-op dialog callback that accepts the DialogInterface and returns Unit; it serves as the
 * delete dialog's negative button.
 */
package app.affirmation.myrecord;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissListener extends Lambda implements Function1 {
   /**
    * One shared instance is enough because the class holds no state.
    */
   public static final DismissListener INSTANCE = new DismissListener();

   public Object invoke(Object o) {
      return this.invoke((DialogInterface)o);
   }

   public final Unit invoke(DialogInterface it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      return Unit.INSTANCE;
   }

   public DismissListener() {
      super(1);
   }
}
