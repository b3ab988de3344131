/*
 * Callback that takes a purchase error and a flag, and shows the error through
 * LoadingStateKt.showError only when the flag is false. It holds no state, so one INSTANCE can
 * serve every caller.
 */
package app.purchase;

import com.revenuecat.purchases.PurchasesError;

import kotlin.Unit;
import s.p.a.p_2;
import s.p.b.j_2;
import s.p.b.k_2;

public final class PurchaseErrorHandler extends k_2
    implements p_2<PurchasesError, Boolean, Unit> {
  public static final PurchaseErrorHandler INSTANCE = new PurchaseErrorHandler();

  @Override
  public Unit invoke(PurchasesError purchasesError, Boolean successful) {
    j_2.e(purchasesError, "error");
    // Unboxing throws NullPointerException if the flag is null.
    if (!successful) {
      LoadingStateKt.showError(purchasesError);
    }
    return Unit.INSTANCE;
  }

  public PurchaseErrorHandler() {
    super(2);
  }
}
