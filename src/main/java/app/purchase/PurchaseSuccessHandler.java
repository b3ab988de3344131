/*
 * Callback run with a completed purchase. It ignores the Purchase itself, ends the button's
 * loading state, and hands the purchaser info to UpSellActivity.checkEntitlement for the stored
 * activity.
 */
package app.purchase;

import android.widget.Button;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.PurchaserInfo;
import com.solrito.lawofattraction.ui.UpSellActivity;

import kotlin.Unit;
import s.p.a.p_2;
import s.p.b.j_2;
import s.p.b.k_2;

public final class PurchaseSuccessHandler extends k_2 implements p_2<Purchase, PurchaserInfo, Unit> {

  public final Button button;
  public final UpSellActivity activity;

  @Override
  public Unit invoke(Purchase purchase, PurchaserInfo purchaseInfo) {
    j_2.e(purchase, "<anonymous parameter 0>");
    j_2.e(purchaseInfo, "purchaseInfo");
    // The loading state is cleared first, so the button is reset even if the entitlement check
    // throws.
    LoadingStateKt.setLoading(this.button, false);
    UpSellActivity.checkEntitlement(this.activity, purchaseInfo);
    return Unit.INSTANCE;
  }

  public PurchaseSuccessHandler(UpSellActivity activity, Button button) {
    super(2);
    this.activity = activity;
    this.button = button;
  }
}
