/*
 * Drives the upgrade screen: it lists purchasable packages from the current offering and shows the
 * state of the "Unlimited" entitlement. onCreate puts the three purchase buttons into a disabled
 * "Loading..." state, wires the skip and restore buttons and registers a listener for
 * purchaser-info updates. Each onResume then requests offerings, which feed showScreen and
 * bindPackageButton, and purchaser info, which feeds configureContent. configureContent alone
 * decides whether the restore button, the date labels and the manage-subscription button are
 * visible. Views are looked up through a lazily built id-to-view cache.
 */
package com.solrito.lawofattraction.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseContentActivity;
import app.purchase.LoadingStateKt;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.UpdatedPurchaserInfoListener;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpSellActivity extends BaseContentActivity {
    public static final int DEFAULT_FLAG;
    /**
     * Maps boxed view ids to the views that findViewById found. It stays null until the first
     * lookup, and an entry can hold null for an id the layout lacks.
     */
    public HashMap findViewCache;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Records in the activity's settings whether the "Unlimited" entitlement is active. Only an
     * active entitlement also redraws the views through configureContent, so an inactive one
     * reported here leaves the screen unchanged until configureContent runs again.
     */
    public static final void checkEntitlement(UpSellActivity activity, PurchaserInfo purchaserInfo) {
        EntitlementInfo activeEntitlement = purchaserInfo.getEntitlements().get("Unlimited");
        if (activeEntitlement != null && activeEntitlement.isActive()) {
            activity.getMySetting().setPurchased(true);
            activity.configureContent(purchaserInfo);
        } else {
            activity.getMySetting().setPurchased(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing null puts all three purchase buttons into the disabled "Loading..." state until
        // the offerings request in onResume returns.
        showScreen(null);
        ((MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.skip))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                UpSellActivity.this.finish();
            }
        });
        // The listener is registered on the shared Purchases instance with this activity captured.
        // Pushed purchaser info goes through checkEntitlement, so it also updates the stored
        // purchased flag.
        Purchases.Companion.getSharedInstance().setUpdatedPurchaserInfoListener(new UpdatedPurchaserInfoListener() {
            @Override
            public final void onReceived(PurchaserInfo purchaserInfo) {
                // Handle changes to entitlements from outside the app sent in a PurchaserInfo object
                UpSellActivity.checkEntitlement(UpSellActivity.this, purchaserInfo);
            }
        });
        TextView termView = (TextView) _$_findCachedViewById(com.solrito.lawofattraction.R.id.term);
        // LinkMovementMethod lets the anchor in the HTML text set below open when tapped. Without
        // it the link would display but not respond.
        termView.setMovementMethod(LinkMovementMethod.getInstance());
        TextView termTextView = (TextView) _$_findCachedViewById(com.solrito.lawofattraction.R.id.term);
        termTextView.setText(Html.fromHtml("Our <a href= https://policy.example/terms.txt> Term of Services </a> applies to all purchase "));
        ((MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.purchase_restore))
                .setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View restoreView) {
                // Handles a failed restore: it puts the button label back and reports the error.
                // It does not call configureContent, so the rest of the screen keeps its previous
                // state.
                final class RestoreErrorHandler extends Lambda<Unit> implements Function1<PurchasesError, Unit> {
                    @Override
                    public Unit invoke(PurchasesError error) {
                        ((MaterialButton) UpSellActivity.this._$_findCachedViewById(com.solrito.lawofattraction.R.id.purchase_restore)).setText("Restore Purchases");
                        LoadingStateKt.showError(error);
                        return Unit.INSTANCE;
                    }

                    public RestoreErrorHandler() {
                        super(1);
                    }
                }
                Button button = (MaterialButton) UpSellActivity.this._$_findCachedViewById(com.solrito.lawofattraction.R.id.purchase_restore);
                // The label is changed before the restore starts. The success handler puts
                // "Restore Purchases" back, and so does the error handler.
                button.setText("Loading...");
                // Handles a successful restore: it puts the label back and redraws the entitlement
                // views from the returned purchaser info. That redraw shows a toast when no active
                // entitlement exists.
                final class RestoreSuccessHandler extends Lambda<Unit> implements Function1<PurchaserInfo, Unit> {
                    @Override
                    public Unit invoke(PurchaserInfo purchaserInfo) {
                        Button button = (MaterialButton) UpSellActivity.this._$_findCachedViewById(com.solrito.lawofattraction.R.id.purchase_restore);
                        button.setText("Restore Purchases");
                        UpSellActivity.this.configureContent(purchaserInfo);
                        return Unit.INSTANCE;
                    }

                    public RestoreSuccessHandler() {
                        super(1);
                    }
                }
                ListenerConversionsKt.restorePurchasesWith(Purchases.Companion.getSharedInstance(), new RestoreErrorHandler(),
                        new RestoreSuccessHandler());
            }
        });
    }

    /**
     * Prepares one purchase button for a package. The label goes into the button's tag, not its
     * text, as "Buy " + package type + " - " + currency code + price. A monthly package priced
     * "$4.99" in USD gives something like "Buy MONTHLY - USD$4.99". setOnClickListener replaces
     * any earlier listener, so rebinding on every resume still leaves one listener per button.
     */
    public final void bindPackageButton(com.revenuecat.purchases.Package packageToPurchase, Button button) {
        SkuDetails skuDetails = packageToPurchase.getProduct();
        button.setTag(new StringBuilder("Buy ").append(packageToPurchase.getPackageType()).append(" - ")
                .append(skuDetails.getPriceCurrencyCode()).append(skuDetails.getPrice()).toString());
        LoadingStateKt.setLoading(button, false);
        button.setOnClickListener(new PurchaseClickListener(skuDetails, this, button, packageToPurchase));
    }

    public UpSellActivity() {
        super(com.solrito.lawofattraction.R.layout.activity_up_sell);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing empties the map but keeps it. The next _$_findCachedViewById call looks each
        // view up with findViewById again.
        HashMap cache = findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = (View) findViewCache.get(viewId);
        // A null result covers both an id that was never cached and a cached null, so an id with
        // no view is looked up again on every call.
        if (view == null) {
            view = findViewById(viewId);
            findViewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adapts showScreen to the Function1 callback that getOfferingsWith expects. It runs on
        // every resume, so packages and prices are refreshed whenever the screen returns.
        final class ShowScreenReference extends Lambda<Unit> implements Function1<Offerings, Unit> {
            @Override
            public Unit invoke(Offerings offerings) {
                UpSellActivity.this.showScreen(offerings);
                return Unit.INSTANCE;
            }

            public ShowScreenReference(UpSellActivity activity) {
                super(1);
            }
        }
        // Offerings and purchaser info are requested back to back. showScreen touches only the
        // purchase buttons and configureContent touches only the other views, so neither callback
        // depends on the other having finished.
        ListenerConversionsKt.getOfferingsWith(Purchases.Companion.getSharedInstance(), OfferingsErrorHandler.INSTANCE, new ShowScreenReference(this));
        final class ConfigureContentReference extends Lambda<Unit> implements Function1<PurchaserInfo, Unit> {
            @Override
            public Unit invoke(PurchaserInfo purchaserInfo) {
                UpSellActivity activity = UpSellActivity.this;
                int defaultFlag = UpSellActivity.DEFAULT_FLAG;
                activity.configureContent(purchaserInfo);
                return Unit.INSTANCE;
            }

            public ConfigureContentReference(UpSellActivity activity) {
                super(1);
            }
        }
        // Fetching purchaser info on each resume picks up changes made while the screen was away.
        // It also repeats configureContent's toast whenever no active entitlement exists.
        ListenerConversionsKt.getPurchaserInfoWith(Purchases.Companion.getSharedInstance(), PurchaserInfoErrorHandler.INSTANCE, new ConfigureContentReference(this));
    }

    /**
     * Redraws the entitlement part of the screen from one PurchaserInfo snapshot. It is called on
     * restore success, from checkEntitlement when the entitlement is active, and from the
     * purchaser-info callback in onResume.
     */
    public final void configureContent(final PurchaserInfo purchaserInfo) {
        EntitlementInfo activeEntitlement = purchaserInfo.getEntitlements().get("Unlimited");
        // An active "Unlimited" entitlement hides the restore button and shows the dates. A
        // missing or inactive one shows the restore button, hides both date labels and shows a
        // toast.
        if (activeEntitlement != null && activeEntitlement.isActive()) {
            Button restoreButton = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.purchase_restore);
            restoreButton.setVisibility(View.GONE);
            // getDateInstance uses the default locale's date style, so the label text varies with
            // the device locale.
            DateFormat dateFormat = DateFormat.getDateInstance();
            Date purchaseDate = purchaserInfo.getPurchaseDateForEntitlement("Unlimited");
            TextView purchaseDateLabel = (TextView) _$_findCachedViewById(com.solrito.lawofattraction.R.id.purchase_date_label);
            purchaseDateLabel.setText("Purchase Date: " + dateFormat.format(purchaseDate) + " ");
            TextView purchaseDateView = (TextView) _$_findCachedViewById(com.solrito.lawofattraction.R.id.purchase_date_label);
            purchaseDateView.setVisibility(View.VISIBLE);
            Date expirationDateForEntitlement = purchaserInfo.getExpirationDateForEntitlement("Unlimited");
            TextView expirationDateLabel = (TextView) _$_findCachedViewById(com.solrito.lawofattraction.R.id.expiration_date_label);
            // A lifetime entitlement has no expiration date; the label then stays hidden.
            expirationDateLabel.setText(expirationDateForEntitlement == null ? "" : "Expiration Date: " + dateFormat.format(expirationDateForEntitlement));
            expirationDateLabel.setVisibility(expirationDateForEntitlement == null ? View.GONE : View.VISIBLE);
        } else {
            Toast.makeText(this, "You not have any subscription", Toast.LENGTH_SHORT).show();
            Button restoreButton = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.purchase_restore);
            restoreButton.setVisibility(View.VISIBLE);
            TextView expirationDateLabel = (TextView) _$_findCachedViewById(com.solrito.lawofattraction.R.id.expiration_date_label);
            expirationDateLabel.setVisibility(View.GONE);
            TextView purchaseDateLabel = (TextView) _$_findCachedViewById(com.solrito.lawofattraction.R.id.purchase_date_label);
            purchaseDateLabel.setVisibility(View.GONE);
        }
        // The manage button depends only on whether a management URL exists, not on the
        // entitlement branch above.
        if (purchaserInfo.getManagementURL() != null) {
            Button manageButton = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.manage_subscription);
            manageButton.setVisibility(View.VISIBLE);
            ((MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.manage_subscription))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A device with no app for the URL throws ActivityNotFoundException, which is
                    // caught, so the tap only logs a stack trace and does not crash.
                    try {
                        // The URL is read again from the captured PurchaserInfo at tap time.
                        UpSellActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, purchaserInfo.getManagementURL()));
                    } catch (ActivityNotFoundException exception) {
                        // Customer management portal was not able to launch
                        exception.printStackTrace();
                    }
                }
            });
        } else {
            Button manageButton = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.manage_subscription);
            manageButton.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the three purchase buttons between a waiting state and bound packages. Null
     * offerings disables all three buttons with "Loading...". Otherwise the weekly, monthly and
     * three-month packages of the current offering are each bound to their own button when
     * present.
     */
    public final void showScreen(Offerings offerings) {
        if (offerings == null) {
            Button weeklyButton = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.weekly_purchase);
            weeklyButton.setText("Loading...");
            Button weeklyButtonState = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.weekly_purchase);
            weeklyButtonState.setEnabled(false);
            Button monthlyButton = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.monthly_purchase);
            monthlyButton.setText("Loading...");
            Button monthlyButtonState = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.monthly_purchase);
            monthlyButtonState.setEnabled(false);
            Button quarterlyButton = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.quarterly_purchase);
            quarterlyButton.setText("Loading...");
            Button quarterlyButtonState = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.quarterly_purchase);
            quarterlyButtonState.setEnabled(false);
        } else {
            Offering current = offerings.getCurrent();
            // With no current offering, or with a package missing from it, the matching button
            // keeps its previous state. On the first resume that is the disabled loading state
            // from onCreate.
            if (current != null) {
                com.revenuecat.purchases.Package weekly = current.getWeekly();
                if (weekly != null) {
                    MaterialButton button = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.weekly_purchase);
                    bindPackageButton(weekly, button);
                }
                com.revenuecat.purchases.Package monthly = current.getMonthly();
                if (monthly != null) {
                    MaterialButton button = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.monthly_purchase);
                    bindPackageButton(monthly, button);
                }
                com.revenuecat.purchases.Package threeMonth = current.getThreeMonth();
                if (threeMonth != null) {
                    MaterialButton button = (MaterialButton) _$_findCachedViewById(com.solrito.lawofattraction.R.id.quarterly_purchase);
                    bindPackageButton(threeMonth, button);
                }
            }
        }
    }
}
