package com.solrito.lawofattraction;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.ui.home.DashBoardActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app the way a user does: the launcher from the manifest, then the clicks and intents the app itself sends. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** MyApp is already created by Robolectric from the manifest; this starts the launcher activity. */
    public static DashBoardActivity startDashboard() {
        clearFileProviderRoots();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        return Robolectric.buildActivity(DashBoardActivity.class, launch).setup().get();
    }

    /** FileProvider keeps its roots in a static cache across tests, while each test has its own data dirs. */
    private static void clearFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the dashboard button whose tag is the given string resource. */
    public static void clickDashboard(DashBoardActivity dashboard, int tagString) {
        View button = dashboard.getWindow().getDecorView().findViewWithTag(dashboard.getString(tagString));
        assertNotNull("dashboard button " + dashboard.getString(tagString), button);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The activity intent the given activity started last, or null. */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the activity named by an intent the app sent, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) {
        assertNotNull("an activity was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a dashboard button and starts the screen it opens. */
    public static <T extends Activity> T openFromDashboard(int tagString) {
        return AppTestSupport.<T>startFromDashboard(tagString).get();
    }

    /** As openFromDashboard, keeping the controller, so that a test can re-create the screen as a rotation does. */
    public static <T extends Activity> ActivityController<T> startFromDashboard(int tagString) {
        DashBoardActivity dashboard = startDashboard();
        clickDashboard(dashboard, tagString);
        return start(nextStarted(dashboard));
    }

    /** Lets the main looper and background work (Room, Retrofit, downloads) run until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The text of a view in the row at the given adapter position. */
    public static String rowText(RecyclerView rv, int position, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls to the last row again and again (as a user flinging down) until the condition holds. */
    public static void scrollToEndUntil(RecyclerView rv, BooleanSupplier done) {
        waitUntil(() -> {
            if (rv.getAdapter().getItemCount() > 0) {
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            }
            return done.getAsBoolean();
        });
    }
}
