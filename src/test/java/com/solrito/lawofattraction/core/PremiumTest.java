/*
 * Checks the purchase screen, the purchase state the app keeps, and how ads behave for unpaid and
 * paid users. Purchase state is fed in through the Purchases test hooks setTestPurchaserInfo and
 * setPaidForTesting. The result is delivered on the main looper, so each hook call is followed by
 * idleMainLooper before any assertion. MyApp.mySetting is the app-wide state that the tests read
 * back to see whether purchased was set or cleared. The ad tests use the dashboard's AdManager and
 * expect no ad content to be filled while unpaid.
 */
package com.solrito.lawofattraction.core;

import static com.solrito.lawofattraction.AppTestSupport.nextStarted;
import static com.solrito.lawofattraction.AppTestSupport.openFromDashboard;
import static com.solrito.lawofattraction.AppTestSupport.startDashboard;
import static com.solrito.lawofattraction.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.AdManager;
import app.media.StyleConfig;

import com.google.android.gms.ads.AdView;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.solrito.lawofattraction.MyApp;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.UpSellActivity;
import com.solrito.lawofattraction.ui.home.DashBoardActivity;

import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the premium screen, the purchase state the dashboard keeps, and the ads around it. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void premiumScreenUnpaid() {
        UpSellActivity upSell = openFromDashboard(R.string.purchase);
        Button weekly = upSell.findViewById(R.id.weekly_purchase);
        // The button labels are read only after weekly becomes enabled, since the price text below
        // is expected only by then.
        waitUntil(weekly::isEnabled);
        // Each label joins the product's period name and price; WEEKLY at 1.99 gives "Buy WEEKLY -
        // USD$1.99".
        assertEquals("Buy WEEKLY - USD$1.99", weekly.getText().toString());
        assertEquals("Buy MONTHLY - USD$4.99", ((Button) upSell.findViewById(R.id.monthly_purchase)).getText().toString());
        assertEquals("Buy THREE_MONTH - USD$11.99", ((Button) upSell.findViewById(R.id.quarterly_purchase)).getText().toString());
        // With no purchase, both date labels and the manage link stay GONE, and the screen toasts
        // that there is no subscription.
        assertEquals(View.GONE, upSell.findViewById(R.id.purchase_date_label).getVisibility());
        assertEquals(View.GONE, upSell.findViewById(R.id.expiration_date_label).getVisibility());
        assertEquals(View.GONE, upSell.findViewById(R.id.manage_subscription).getVisibility());
        assertEquals("You not have any subscription", ShadowToast.getTextOfLatestToast());

        TextView term = upSell.findViewById(R.id.term);
        // Only the first URLSpan in the terms text is checked, so the terms link must come first
        // in that text.
        URLSpan[] links = ((Spanned) term.getText()).getSpans(0, term.getText().length(), URLSpan.class);
        assertEquals("https://policy.example/terms.txt", links[0].getURL());

        // Resetting toasts first means getTextOfLatestToast reflects only the click that follows.
        ShadowToast.reset();
        weekly.performClick();
        ShadowLooper.idleMainLooper();
        // The purchase attempt is expected to fail here, ending in the Play Store problem toast
        // rather than a purchase.
        assertEquals("There was a problem with the Play Store.", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        Button restore = upSell.findViewById(R.id.purchase_restore);
        restore.performClick();
        ShadowLooper.idleMainLooper();
        // After a restore that finds nothing, the button reads Restore Purchases again and
        // purchased stays false.
        assertEquals("Restore Purchases", restore.getText().toString());
        assertEquals("You not have any subscription", ShadowToast.getTextOfLatestToast());
        assertFalse(((MyApp) RuntimeEnvironment.getApplication()).mySetting.isPurchased());

        upSell.findViewById(R.id.skip).performClick();
        assertTrue(upSell.isFinishing());
    }

    @Test
    public void premiumScreenPaidShowsDatesAndManageLink() {
        UpSellActivity upSell = openFromDashboard(R.string.purchase);
        Date now = new Date();
        // The entitlement's third date sets expiration to one day after now: 86,400,000 ms is 24 ×
        // 60 × 60 × 1000.
        EntitlementInfo unlimited = new EntitlementInfo("Unlimited", true, true, now, now, new Date(now.getTime() + 86_400_000L), "loa_monthly");
        Uri manage = Uri.parse("https://play.google.com/store/account/subscriptions");
        // The purchaser info carries an active Unlimited entitlement and a management URL; idling
        // the looper lets the screen and mySetting pick it up.
        Purchases.setTestPurchaserInfo(new PurchaserInfo(Collections.singletonMap("Unlimited", unlimited), now, manage, "test"));
        ShadowLooper.idleMainLooper();
        assertTrue(((MyApp) RuntimeEnvironment.getApplication()).mySetting.isPurchased());
        assertTrue(((TextView) upSell.findViewById(R.id.purchase_date_label)).getText().toString().startsWith("Purchase Date: "));
        assertEquals(View.VISIBLE, upSell.findViewById(R.id.expiration_date_label).getVisibility());
        // Once paid, restore is hidden, and the manage link opens the URL from the purchaser info
        // with ACTION_VIEW.
        assertEquals(View.GONE, upSell.findViewById(R.id.purchase_restore).getVisibility());
        upSell.findViewById(R.id.manage_subscription).performClick();
        Intent opened = nextStarted(upSell);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(manage, opened.getData());

        // A lifetime entitlement has no expiration date.
        EntitlementInfo lifetime = new EntitlementInfo("Unlimited", true, false, now, now, null, "loa_lifetime");
        // Replacing the info while the screen is open must keep the purchase date and hide the
        // expiration label, because the expiration here is null.
        Purchases.setTestPurchaserInfo(info(lifetime, "Unlimited"));
        ShadowLooper.idleMainLooper();
        assertTrue(((TextView) upSell.findViewById(R.id.purchase_date_label)).getText().toString().startsWith("Purchase Date: "));
        assertEquals(View.GONE, upSell.findViewById(R.id.expiration_date_label).getVisibility());
    }

    @Test
    public void dashboardSyncsPurchasedOnlyForActiveUnlimited() {
        // Starting the dashboard registers its purchaser listener, which turns the hook calls
        // below into mySetting changes.
        startDashboard();
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        Date now = new Date();
        // Purchased is set to true first, so each false below proves the listener cleared it
        // rather than never setting it.
        Purchases.setPaidForTesting(true);
        ShadowLooper.idleMainLooper();
        assertTrue(app.mySetting.isPurchased());
        // An Unlimited entitlement that is not active must clear purchased.
        Purchases.setTestPurchaserInfo(info(new EntitlementInfo("Unlimited", false, false, now, now, now, "loa_monthly"), "Unlimited"));
        ShadowLooper.idleMainLooper();
        assertFalse("inactive entitlement", app.mySetting.isPurchased());
        // Purchased is set to true again, so the next case also starts from true.
        Purchases.setPaidForTesting(true);
        ShadowLooper.idleMainLooper();
        // An active entitlement under a name other than Unlimited must also clear purchased.
        Purchases.setTestPurchaserInfo(info(new EntitlementInfo("Other", true, true, now, now, null, "x"), "Other"));
        ShadowLooper.idleMainLooper();
        assertFalse("other entitlement", app.mySetting.isPurchased());
    }

    @Test
    public void adsLoadNothingWhenUnpaidAndAreNotRequestedWhenPaid() {
        DashBoardActivity dashboard = startDashboard();
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        AdManager ads = dashboard.getMyUtils();

        // Unpaid: every ad is requested from the no-fill stand-in and the screen goes on.
        app.appOpenManager.onStart();
        ShadowLooper.idleMainLooper();
        assertNotNull("app-open ad requested", app.appOpenManager.loadCallback);
        assertNull(app.appOpenManager.appOpenAd);
        LinearLayout banner = new LinearLayout(dashboard);
        // The banner AdView becomes the container's first child and uses the banner_id unit; while
        // unpaid its height is not the 1 used in the paid case.
        ads.loadBannerAd(dashboard, banner);
        AdView adView = (AdView) banner.getChildAt(0);
        assertEquals(dashboard.getString(R.string.banner_id), adView.getAdUnitId());
        assertTrue(adView.getLayoutParams().height != 1);
        FrameLayout frame = new FrameLayout(dashboard);
        ads.loadUnifiedNativeAd(frame);
        View template = dashboard.getLayoutInflater().inflate(R.layout.ads_native_small_layout, null);
        template.setVisibility(View.GONE);
        ads.loadNativeAd(template);
        ShadowLooper.idleMainLooper();
        // No native ad is filled, so the frame stays empty, yet loadNativeAd still makes the
        // hidden template VISIBLE while unpaid.
        assertEquals(0, frame.getChildCount());
        assertEquals(View.VISIBLE, template.getVisibility());

        // Paid (through the dashboard's purchaser listener): nothing is requested.
        Purchases.setPaidForTesting(true);
        ShadowLooper.idleMainLooper();
        // loadCallback is cleared first, so a non-null value after onStart could only come from a
        // new request.
        app.appOpenManager.loadCallback = null;
        app.appOpenManager.onStart();
        assertNull("no app-open ad for purchasers", app.appOpenManager.loadCallback);
        LinearLayout paidBanner = new LinearLayout(dashboard);
        ads.loadBannerAd(dashboard, paidBanner);
        // When paid, the banner's child gets a height of 1 and loadNativeAd sets the template to
        // GONE.
        assertEquals(1, paidBanner.getChildAt(0).getLayoutParams().height);
        ads.loadNativeAd(template);
        assertEquals(View.GONE, template.getVisibility());
    }

    @Test
    public void interstitialIsTriedOnEveryFourthCall() {
        AdManager ads = startDashboard().getMyUtils();
        ads.loadInterstitialAd();
        // This test reads strokeColor as the count of showInterstitialAd calls since the last
        // attempt. The field is static, so it is zeroed here and again at the end to keep other
        // tests from seeing the count.
        StyleConfig.strokeColor = 0;
        // Calls 1 to 3 each raise the count by one without trying an ad.
        for (int call = 1; call <= 3; call++) {
            ads.showInterstitialAd();
            assertEquals(call, StyleConfig.strokeColor);
        }
        // Fourth call: the ad is tried; the no-fill stand-in has none, so the counter stays and the next call tries again.
        ads.showInterstitialAd();
        ads.showInterstitialAd();
        // Calls 4 and 5 both leave the count at 3, so each of them was an attempt.
        assertEquals(3, StyleConfig.strokeColor);
        StyleConfig.strokeColor = 0;
    }

    /**
     * Builds purchaser info that holds only the given entitlement under name, dated now, with no
     * management URL.
     */
    private static PurchaserInfo info(EntitlementInfo entitlement, String name) {
        return new PurchaserInfo(Collections.singletonMap(name, entitlement), new Date(), null, "test");
    }
}
