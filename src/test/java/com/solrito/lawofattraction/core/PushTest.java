/*
 * Tests push notifications, the quiet-hours settings that suppress them, and the time-range check
 * behind both. The push helper hands a data message to MyFirebaseMessagingService and returns the
 * notification posted under id 2000, or null. The tests then read titles, target screens, the
 * large icon and suppression from that notification. The quiet-hours test saves a window around
 * the current time through the dashboard's settings dialog, then checks the preferences, the
 * reopened dialog and that a push is dropped. Native graphics mode gives real bitmap decoding,
 * which the large-icon check relies on.
 */
package com.solrito.lawofattraction.core;

import static com.solrito.lawofattraction.AppTestSupport.clickDashboard;
import static com.solrito.lawofattraction.AppTestSupport.startDashboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Switch;
import android.widget.TextView;

import app.dialog.NotificationSettingDialog;
import app.media.AdManager;

import com.google.firebase.messaging.RemoteMessage;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.TestNotificationActivity;
import com.solrito.lawofattraction.ui.gartato.list.GartatoListActivity;
import com.solrito.lawofattraction.ui.garvovan.list.PictureListActivity;
import com.solrito.lawofattraction.ui.home.DashBoardActivity;
import com.solrito.lawofattraction.ui.notification.MyFirebaseMessagingService;
import com.solrito.lawofattraction.ui.story.StoryListActivity;
import com.solrito.lawofattraction.ui.video.list.VideoListActivity;

import contentserver.ContentServer;

import java.util.Calendar;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: push messages, the quiet-hours settings dialog that silences them, and the quiet-hours test screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    @Test
    public void pushShowsNotificationOpeningTheListItsActionNames() {
        Context app = RuntimeEnvironment.getApplication();
        // Each row pairs a click_action with the screen the notification should open; an unknown
        // action and a missing one both fall back to the dashboard.
        Object[][] routes = {
                {"picture", PictureListActivity.class}, {"video", VideoListActivity.class}, {"story", StoryListActivity.class},
                {"gartato", GartatoListActivity.class}, {"no_such_screen", DashBoardActivity.class}, {null, DashBoardActivity.class}};
        for (Object[] route : routes) {
            Notification n = push((String) route[0], null);
            assertEquals("Title", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("Message", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertNull(n.getLargeIcon());
            // The content intent holds two intents, the dashboard first and the target screen
            // second, so every route also keeps the dashboard beneath its screen.
            Intent[] opens = shadowOf(n.contentIntent).getSavedIntents();
            assertEquals(DashBoardActivity.class.getName(), opens[0].getComponent().getClassName());
            // String.valueOf turns the null action into "null", so a failure message still names
            // the row.
            assertEquals(String.valueOf(route[0]), ((Class<?>) route[1]).getName(), opens[1].getComponent().getClassName());
        }
        Notification update = push("update", null);
        // For update, the second intent is a VIEW of the market details URI for this package
        // instead of an app screen.
        Intent store = shadowOf(update.contentIntent).getSavedIntents()[1];
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(shadowOf(update.contentIntent).isActivity());
        // The content PendingIntent must be an activity intent and immutable.
        assertTrue("valid from targetSdk 31 on", shadowOf(update.contentIntent).isImmutable());

        // With img_url given, the service loads that picture and sets it as the large icon;
        // without it the icon stays null, as checked in the loop above.
        Notification picture = push("picture", "http://127.0.0.1:8089/media/photo/quote01.png");
        assertNotNull("picture from img_url", picture.getLargeIcon());
    }

    @Test
    public void quietHoursDialogSavesTimesAndSilencesPushes() {
        DashBoardActivity dashboard = startDashboard();
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.MINUTE);
        // Start is one hour before now and end is one hour after, wrapping through 24. At 00:15
        // this gives 23:15 to 01:15, so the current time lies inside the window.
        int startHour = (now.get(Calendar.HOUR_OF_DAY) + 23) % 24;
        int endHour = (now.get(Calendar.HOUR_OF_DAY) + 1) % 24;
        // Times are stored as HH:mm:ss with the seconds fixed at 00; Locale.US keeps the digits
        // ASCII so the strings compare equal.
        String start = String.format(Locale.US, "%02d:%02d:00", startHour, minute);
        String end = String.format(Locale.US, "%02d:%02d:00", endHour, minute);

        Dialog dialog = openSettings(dashboard);
        ((Switch) dialog.findViewById(R.id.switchNotification)).setChecked(true);
        // Each time is set through the TimePickerDialog that the button opens, as a user would do.
        pickTime(dialog.findViewById(R.id.btnAddStart), startHour, minute);
        pickTime(dialog.findViewById(R.id.btnAddEnd), endHour, minute);
        // txtTime shows the picked start in the same HH:mm:ss form that gets saved.
        assertEquals(start, ((TextView) dialog.findViewById(R.id.txtTime)).getText().toString());
        // The preferences checked below are read only after Close, which is expected to store the
        // switch and both times.
        dialog.findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();

        SharedPreferences prefs = dashboard.getSharedPreferences("com.example.novel.setting", 0);
        assertTrue(prefs.getBoolean("ENABLE_RESTRICT_NOTIFICATION", false));
        assertEquals(start, prefs.getString("START_RESTRICT_TIME", null));
        assertEquals(end, prefs.getString("STOP_RESTRICT_TIME", null));
        // Reopening the dialog checks that it loads the saved switch state and both times back.
        dialog = openSettings(dashboard);
        assertTrue(((Switch) dialog.findViewById(R.id.switchNotification)).isChecked());
        assertEquals(start, ((TextView) dialog.findViewById(R.id.txtTime)).getText().toString());
        assertEquals(end, ((TextView) dialog.findViewById(R.id.txtTimeEnd)).getText().toString());

        // Now lies inside the saved window, so the service must post nothing. Switching off in the
        // open dialog is expected to let the next push through at once.
        assertNull("no push inside quiet hours", push("video", null));
        ((Switch) dialog.findViewById(R.id.switchNotification)).setChecked(false);
        assertNotNull("push once quiet hours are off", push("video", null));
    }

    @Test
    public void quietHoursRange() {
        // isTimeInRange takes the start, the end and the time to test, each as an HH:mm:ss string.
        AdManager manager = new AdManager(RuntimeEnvironment.getApplication());
        // Daytime window: start inclusive, end exclusive.
        assertTrue(manager.isTimeInRange("09:00:00", "17:00:00", "09:00:00"));
        assertTrue(manager.isTimeInRange("09:00:00", "17:00:00", "12:30:00"));
        assertFalse(manager.isTimeInRange("09:00:00", "17:00:00", "08:59:59"));
        assertFalse(manager.isTimeInRange("09:00:00", "17:00:00", "17:00:00"));
        assertFalse(manager.isTimeInRange("09:00:00", "17:00:00", "18:00:00"));
        // Overnight window.
        assertTrue(manager.isTimeInRange("22:00:00", "06:00:00", "23:30:00"));
        assertTrue(manager.isTimeInRange("22:00:00", "06:00:00", "03:00:00"));
        assertFalse(manager.isTimeInRange("22:00:00", "06:00:00", "06:00:00"));
        assertFalse(manager.isTimeInRange("22:00:00", "06:00:00", "12:00:00"));
        // Anything not "HH:mm:ss" is refused.
        assertFalse(manager.isTimeInRange("null", "06:00:00", "03:00:00"));
        // A time missing its seconds, such as 22:00, is refused the same as a non-time string.
        assertFalse(manager.isTimeInRange("22:00", "06:00:00", "03:00:00"));
    }

    @Test
    public void testNotificationScreenTellsWhetherTimeIsInRange() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TestNotificationActivity.class);
        // resolveActivity returns null for an activity not declared in the manifest, so this fails
        // before the launch would.
        assertNotNull("in the manifest", app.getPackageManager().resolveActivity(intent, 0));
        Activity screen = Robolectric.buildActivity(TestNotificationActivity.class, intent).setup().get();
        pickTime(screen.findViewById(R.id.btnSelect), 3, 0);
        // The check runs on every select pick; with no start or end chosen it toasts "false".
        assertEquals("without start and end", "false", ShadowToast.getTextOfLatestToast());
        pickTime(screen.findViewById(R.id.btnAddStart), 22, 0);
        pickTime(screen.findViewById(R.id.btnAddEnd), 6, 0);
        pickTime(screen.findViewById(R.id.btnSelect), 3, 0);
        assertEquals("03:00:00", ((TextView) screen.findViewById(R.id.txtTimeSelect)).getText().toString());
        // With 22:00 to 06:00 picked, 03:00 falls in the overnight window and toasts "true", while
        // 12:00 below toasts "false".
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        pickTime(screen.findViewById(R.id.btnSelect), 12, 0);
        assertEquals("false", ShadowToast.getTextOfLatestToast());
    }

    /** Hands the service a data message as FCM would; returns the notification it posted, or null. */
    private static Notification push(String action, String imageUrl) {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes the previous call's notification, so a null result means this message
        // posted nothing.
        manager.cancelAll();
        ShadowNotificationManager notifications = shadowOf(manager);
        RemoteMessage.Builder message = new RemoteMessage.Builder("/topics/loa").addData("title", "Title").addData("message", "Message");
        // click_action and img_url are added only when given, which is how the null route and the
        // no-icon cases are sent.
        if (action != null) {
            message.addData("click_action", action);
        }
        if (imageUrl != null) {
            message.addData("img_url", imageUrl);
        }
        // setupService creates the service through its lifecycle; the message is then handed over
        // directly on this thread, so the notification exists when this returns.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
        // getNotification returns null when nothing is posted under this id.
        return notifications.getNotification(2000);
    }

    private static Dialog openSettings(DashBoardActivity dashboard) {
        clickDashboard(dashboard, R.string.startsetting);
        // The settings dialog is shown as a fragment tagged "st"; its Dialog is returned so the
        // test can find views on it.
        NotificationSettingDialog settings = (NotificationSettingDialog) dashboard.getSupportFragmentManager().findFragmentByTag("st");
        assertNotNull(settings);
        return settings.getDialog();
    }

    private static void pickTime(android.view.View button, int hour, int minute) {
        // Idling after the click lets the picker show before getLatestDialog fetches it. Idling
        // after OK lets the time listener update the screen.
        button.performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
