package app.purchase;

import com.revenuecat.purchases.PurchasesError;

import s.l_2;
import s.p.a.p_2;
import s.p.b.j_2;
import s.p.b.k_2;

public final class PurchaseErrorHandler extends k_2
    implements p_2<PurchasesError, Boolean, l_2> {
  /**
   * The handler keeps no state, so this one instance serves every call.
   */
  public static final PurchaseErrorHandler INSTANCE = new PurchaseErrorHandler();

  @Override
  public l_2 invoke(PurchasesError purchasesError, Boolean successful) {
    j_2.e(purchasesError, "error");
    // The error is shown only when successful is false; otherwise it is ignored.
    if (!successful) {
      LoadingStateKt.showError(purchasesError);
    }
    return l_2.a;
  }

  public PurchaseErrorHandler() {
    super(2);
  }
}
