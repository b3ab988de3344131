/*
 * Checks app start-up and the dashboard's navigation under Robolectric. It verifies that MyApp is
 * the application with mySetting set, that the dashboard shows its title, version and every tagged
 * button, and that bundled databases are copied from assets. Buttons are clicked through
 * clickDashboard, then checked either through the intent nextStarted returns or through a dialog
 * fragment found by tag. Back opens an exit dialog where Cancel keeps the dashboard and Exit
 * finishes it, and this still works after the activity is re-created.
 */
package com.solrito.lawofattraction.core;

import static com.solrito.lawofattraction.AppTestSupport.clickDashboard;
import static com.solrito.lawofattraction.AppTestSupport.nextStarted;
import static com.solrito.lawofattraction.AppTestSupport.startDashboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dialog.AffirmationDialogFragment;
import app.dialog.ExitDialogFragment;
import app.dialog.NotificationSettingDialog;
import app.dialog.PridaTroDialogFragment;

import com.solrito.lawofattraction.MyApp;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.UpSellActivity;
import com.solrito.lawofattraction.ui.affirmation.audio.list.AffAudioActivity;
import com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedActivity;
import com.solrito.lawofattraction.ui.affirmation.text.catlist.AffCategoryActivity;
import com.solrito.lawofattraction.ui.pridatro.PridaTroActivity;
import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBActivity;
import com.solrito.lawofattraction.ui.audiobook.list.ListAudioBookActivity;
import com.solrito.lawofattraction.ui.book.listbook.ListBookActivity;
import com.solrito.lawofattraction.ui.gartato.list.GartatoListActivity;
import com.solrito.lawofattraction.ui.garvovan.list.PictureListActivity;
import com.solrito.lawofattraction.ui.gratitude.GratitudeListActivity;
import com.solrito.lawofattraction.ui.home.DashBoardActivity;
import com.solrito.lawofattraction.ui.ixteTix.AffTabMainActivity;
import com.solrito.lawofattraction.ui.loa.list.LoaListActivity;
import com.solrito.lawofattraction.ui.obrezo.ObreZoActivity;
import com.solrito.lawofattraction.ui.story.StoryListActivity;
import com.solrito.lawofattraction.ui.video.list.VideoListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Issue 3: the start, the dashboard buttons, share, and Back with the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsWithDashboardAndCopiesDatabases() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        assertNotNull("component injected MyApp", ((MyApp) app).mySetting);
        DashBoardActivity dashboard = startDashboard();
        assertEquals(app.getString(R.string.app_name), ((TextView) dashboard.findViewById(R.id.txtTitle)).getText().toString());
        // The version label is compared as literal text, so this expectation has to change
        // whenever the version name does.
        assertEquals("version: 2.0.5", ((TextView) dashboard.findViewById(R.id.txtVersion)).getText().toString());
        for (int tag : new int[] {R.string.startBook, R.string.startAudioBook, R.string.startPicture, R.string.startBasic,
                R.string.startLOP, R.string.startVideo, R.string.startGartato, R.string.startStory, R.string.obreZo,
                R.string.startAff, R.string.startshare, R.string.gratitude, R.string.startVision, R.string.startsetting,
                R.string.purchase}) {
            // Buttons are found by a view tag equal to their string resource's text; that text is
            // also the assertion message, so a missing button is named.
            assertNotNull(dashboard.getString(tag), dashboard.getWindow().getDecorView().findViewWithTag(dashboard.getString(tag)));
        }
        File dir = new File(app.getApplicationInfo().dataDir, "databases");
        for (String db : new String[] {"data.db", "aff.db", "affmore.db"}) {
            // Each copied database must have the same byte count as its asset, so a partly copied
            // file fails here.
            assertEquals(db, assetSize(app, db), new File(dir, db).length());
        }
        // A database already there (other than the once-per-version data.db) is left as it is on the next start.
        File aff = new File(dir, "aff.db");
        // Appending three bytes makes aff.db differ from its asset. If the next start copied it
        // again, the length would drop back to the asset size instead of asset size + 3.
        try (FileOutputStream out = new FileOutputStream(aff, true)) {
            out.write(new byte[] {1, 2, 3});
        }
        startDashboard();
        assertEquals(assetSize(app, "aff.db") + 3, aff.length());
    }

    @Test
    public void eachDashboardButtonStartsItsDestination() {
        DashBoardActivity dashboard = startDashboard();
        // Each row pairs a dashboard button string with the activity its click must start.
        Object[][] screens = {
                {R.string.startBook, ListBookActivity.class}, {R.string.startAudioBook, ListAudioBookActivity.class},
                {R.string.startPicture, PictureListActivity.class}, {R.string.startBasic, LoaListActivity.class},
                {R.string.startLOP, AffTabMainActivity.class}, {R.string.startVideo, VideoListActivity.class},
                {R.string.startGartato, GartatoListActivity.class}, {R.string.startStory, StoryListActivity.class},
                {R.string.obreZo, ObreZoActivity.class}, {R.string.gratitude, GratitudeListActivity.class},
                {R.string.purchase, UpSellActivity.class}};
        for (Object[] screen : screens) {
            clickDashboard(dashboard, (Integer) screen[0]);
            // nextStarted gives the intent the click started. The null check after both loops
            // expects no intent to be left over.
            Intent started = nextStarted(dashboard);
            assertNotNull(dashboard.getString((Integer) screen[0]), started);
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
        }
        // These buttons show a dialog fragment under a tag instead of starting a screen.
        Object[][] dialogs = {
                {R.string.startAff, "affDialog", AffirmationDialogFragment.class},
                {R.string.startVision, "vb", PridaTroDialogFragment.class},
                {R.string.startsetting, "st", NotificationSettingDialog.class}};
        for (Object[] dialog : dialogs) {
            clickDashboard(dashboard, (Integer) dialog[0]);
            DialogFragment shown = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag((String) dialog[1]);
            assertTrue(dashboard.getString((Integer) dialog[0]), ((Class<?>) dialog[2]).isInstance(shown));
            assertTrue(shown.getDialog().isShowing());
            // Each dialog is dismissed and the looper idled before the next row, so only one
            // dialog is open at a time.
            shown.dismiss();
            ShadowLooper.idleMainLooper();
        }
        // Opening the three dialogs must not have started any activity.
        assertNull(nextStarted(dashboard));
    }

    @Test
    public void choosersStartTheirScreens() {
        DashBoardActivity dashboard = startDashboard();
        // Each row holds the opening button, the chooser's tag, the choice inside the chooser, and
        // the activity that choice must start.
        Object[][] choices = {
                {R.string.startAff, "affDialog", R.id.btnTextAff, AffCategoryActivity.class},
                {R.string.startAff, "affDialog", R.id.btnAudioAff, AffAudioActivity.class},
                {R.string.startAff, "affDialog", R.id.btnMyRecord, MyRecordedActivity.class},
                {R.string.startVision, "vb", R.id.btnCreate, PridaTroActivity.class},
                {R.string.startVision, "vb", R.id.btnMyVB, MyVBActivity.class}};
        for (Object[] choice : choices) {
            clickDashboard(dashboard, (Integer) choice[0]);
            DialogFragment chooser = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag((String) choice[1]);
            chooser.getDialog().findViewById((Integer) choice[2]).performClick();
            ShadowLooper.idleMainLooper();
            Intent started = nextStarted(dashboard);
            assertNotNull(String.valueOf(choice[3]), started);
            assertEquals(((Class<?>) choice[3]).getName(), started.getComponent().getClassName());
            // Close must remove the chooser from the fragment manager, so the next row opens a
            // fresh one.
            chooser.getDialog().findViewById(R.id.btnClose).performClick();
            ShadowLooper.idleMainLooper();
            assertNull(dashboard.getSupportFragmentManager().findFragmentByTag((String) choice[1]));
        }
    }

    @Test
    public void shareAppSendsStoreLink() {
        DashBoardActivity dashboard = startDashboard();
        clickDashboard(dashboard, R.string.startshare);
        Intent share = nextStarted(dashboard);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text must hold this package's store URL followed by a newline; the full text
        // is the failure message.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT),
                share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.solrito.lawofattraction\n"));
    }

    @Test
    public void backShowsExitDialogCancelStaysExitFinishes() {
        DashBoardActivity dashboard = startDashboard();
        // Cancel dismisses the dialog and leaves the dashboard running; Exit on a second Back then
        // finishes it.
        ExitDialogFragment exit = pressBack(dashboard);
        exit.getDialog().findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("exit"));
        assertFalse(dashboard.isFinishing());

        exit = pressBack(dashboard);
        exit.getDialog().findViewById(R.id.btnExit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void exitDialogSurvivesRecreation() {
        Context app = RuntimeEnvironment.getApplication();
        // The controller is kept so the same activity can be re-created; the launcher intent opens
        // it as the home screen would.
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        pressBack(controller.get());
        // recreate() destroys and rebuilds the activity. The exit dialog must come back under the
        // "exit" tag, and its Exit button must finish the new instance.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        ExitDialogFragment exit = (ExitDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("exit");
        exit.getDialog().findViewById(R.id.btnExit).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isFinishing());
    }

    private static ExitDialogFragment pressBack(Activity dashboard) {
        // Back is pressed directly and the looper idled, so the transaction showing the dialog has
        // run before the lookup.
        dashboard.onBackPressed();
        ShadowLooper.idleMainLooper();
        ExitDialogFragment exit = (ExitDialogFragment) ((DashBoardActivity) dashboard).getSupportFragmentManager().findFragmentByTag("exit");
        assertNotNull("exit dialog", exit);
        assertTrue(exit.getDialog().isShowing());
        return exit;
    }

    /**
     * Counts an asset's bytes by reading it through to the end in 8,192-byte chunks; a 20,000-byte
     * file reads as 8192 + 8192 + 3616.
     */
    private static long assetSize(Context context, String name) throws Exception {
        long size = 0;
        try (InputStream in = context.getAssets().open(name)) {
            byte[] buffer = new byte[8192];
            // The loop ends when read returns -1 at the end of the stream; with a non-empty
            // buffer, read does not return 0.
            for (int n; (n = in.read(buffer)) > 0; ) {
                size += n;
            }
        }
        return size;
    }
}
