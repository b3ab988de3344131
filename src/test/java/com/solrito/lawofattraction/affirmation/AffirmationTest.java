/*
 * Drives the affirmation screens end to end under Robolectric, reaching each screen only through
 * the intent that the screen before it sent. The content server is started once for the whole
 * class and stopped after it. Any test that stops it restarts it in a finally block, so later
 * tests still find it running. The main looper's clock moves only when a test calls advance or
 * settle (50 ms). Most helpers chain: fromChooser builds a fresh dashboard and taps a chooser
 * button, then startIntent builds the target activity; clickRow taps a list row, then startNext
 * settles and starts whatever intent that row sent.
 */
package com.solrito.lawofattraction.affirmation;

import static com.solrito.lawofattraction.AppTestSupport.clickDashboard;
import static com.solrito.lawofattraction.AppTestSupport.nextStarted;
import static com.solrito.lawofattraction.AppTestSupport.start;
import static com.solrito.lawofattraction.AppTestSupport.startDashboard;
import static com.solrito.lawofattraction.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.RecorderDaoImpl;
import app.dialog.AffirmationDialogFragment;
import app.media.AudioPlayer;
import app.media.ConvertState;
import app.media.FileDownloader;
import app.media.LoadingDialog;
import app.media.PlayerState;
import co.mobiwise.library.MusicPlayerView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.RecorderItem;
import com.solrito.lawofattraction.services.MyAudioService;
import com.solrito.lawofattraction.ui.affirmation.audio.details.AffAudioDetailActivity;
import com.solrito.lawofattraction.ui.affirmation.audio.list.AffAudioActivity;
import com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedActivity;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderActivity;
import com.solrito.lawofattraction.ui.affirmation.text.catlist.AffCategoryActivity;
import com.solrito.lawofattraction.ui.affirmation.text.details.DetailsActivity;
import com.solrito.lawofattraction.ui.affirmation.text.subject.SubjectListActivity;
import com.solrito.lawofattraction.ui.home.DashBoardActivity;

import contentserver.ContentServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Issue 8: affirmations (text, audio, recorder, my recordings), each job started from the dashboard "startAff" chooser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AffirmationTest {

    /**
     * Runs once before any test; every test that needs remote media relies on it being up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    /** The recorder's shimmer repeats forever; with animations off the main clock moves only as the test says. */
    @Before
    public void animationsOff() {
        android.animation.ValueAnimator.setDurationScale(0f);
    }

    /**
     * Runs once after the last test, pairing with startServer.
     */
    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    // ---- job 1: chooser --------------------------------------------------------------------------------------

    @Test
    public void chooserOpensTextAudioAndRecordingsAndCloses() {
        // One dashboard serves all three taps, because chooseFrom removes the chooser fragment
        // after reading its intent, letting the next openChooser show a fresh one.
        DashBoardActivity dashboard = startDashboard();
        assertEquals(AffCategoryActivity.class.getName(), chooseFrom(dashboard, R.id.btnTextAff).getComponent().getClassName());
        assertEquals(AffAudioActivity.class.getName(), chooseFrom(dashboard, R.id.btnAudioAff).getComponent().getClassName());
        assertEquals(MyRecordedActivity.class.getName(), chooseFrom(dashboard, R.id.btnMyRecord).getComponent().getClassName());
        AffirmationDialogFragment chooser = openChooser(dashboard);
        chooser.getDialog().findViewById(R.id.btnClose).performClick();
        settle();
        // The close button must remove the "affDialog" fragment outright, not just hide its
        // dialog.
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("affDialog"));
        // chooseFrom already popped the three earlier intents, so null here means the close button
        // started no activity.
        assertNull(nextStarted(dashboard));
    }

    // ---- job 2: text categories -> subjects -----------------------------------------------------------------

    @Test
    public void textCategoriesComeFromAffDbAndOpenTheirSubjects() {
        AffCategoryActivity categories = fromChooser(R.id.btnTextAff);
        assertEquals(Arrays.asList("Self-Worth", "Abundance", "Health", "Calm Mind"), rowTexts(categories, R.id.txtTitle));
        // Row index 1 is "Abundance" in the list checked just above.
        SubjectListActivity subjects = clickRow(categories, 1);
        assertEquals("2. Abundance", subjects.getTitle().toString());
        // The list shows the category's rows last first (the first commit reverses it).
        assertEquals(Arrays.asList("I give and receive freely", "I notice opportunities", "Money flows to me"),
                rowTexts(subjects, R.id.txtTitle));
    }

    // ---- job 3: one affirmation's text, its button opens the recorder with it -----------------------------------

    @Test
    public void subjectShowsItsTextAndItsButtonOpensTheRecorderWithIt() {
        // Row 3 is "Calm Mind" and row 0 is the first affirmation it lists; openRecorder follows
        // the same path.
        DetailsActivity details = clickRow(clickRow(fromChooser(R.id.btnTextAff), 3), 0);
        assertEquals("2. This moment is enough", details.getTitle().toString());
        String text = "I do not have to solve everything now. I give my full attention to this one moment.";
        assertEquals(text, ((TextView) details.findViewById(R.id.txtContent)).getText().toString());
        details.findViewById(R.id.fab).performClick();
        // startNext settles first, so the click's posted work has run and the recorder intent is
        // recorded before it is read.
        RecorderActivity recorder = startNext(details);
        assertEquals(text, ((TextView) recorder.findViewById(R.id.txtContent)).getText().toString());
    }

    // ---- job 4: audio list -> player ----------------------------------------------------------------------------

    @Test
    public void audioListShowsTheAudioAffirmationsAndOpensThePlayer() {
        AffAudioActivity list = fromChooser(R.id.btnAudioAff);
        assertEquals(Arrays.asList("Morning Confidence", "Evening Gratitude", "Calm Before Sleep"), rowTexts(list, R.id.txtTitle));
        // Row 1 is "Evening Gratitude", matching the title checked on the player screen.
        AffAudioDetailActivity player = clickRow(list, 1);
        assertEquals("Evening Gratitude", ((TextView) player.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(((TextView) player.findViewById(R.id.txtDes)).getText().toString().startsWith("Close the day with thanks"));
    }

    // ---- job 5: play an audio affirmation (download first when missing) -----------------------------------------

    @Test
    public void audioAffirmationIsDownloadedOnceThenPlaysThroughTheService() {
        // Each test starts with its own empty data directory, so the audio file is absent before
        // the first opening.
        File file = new File(dataDir(), "downloads/affaudio01.mp3");
        assertFalse(file.exists());
        AffAudioDetailActivity player = clickRow(fromChooser(R.id.btnAudioAff), 0);
        // Read straight after the row click: the download shows a LoadingDialog as the latest
        // dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertEquals("downloading...", ((LoadingDialog) loading).messageView.getText().toString());
        // waitUntil idles the main looper and sleeps in 20 ms steps, so the background download
        // can finish; it fails after 10 s.
        waitUntil(() -> shadowOf(loading).hasBeenDismissed());
        // A full download leaves a file exactly as long as the server's copy.
        assertEquals(fileSize("affaudio01.mp3"), file.length());
        // getNextStartedService pops the intent, so the second read below sees only the service
        // intent from the second opening.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertPlays(play, "Morning Confidence", file);
        // Now on disk: the next opening plays at once, without a download.
        start(new Intent(player.getIntent()));
        // No new dialog was shown, so the latest dialog is still the first one: the existing file
        // skipped the download.
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertPlays(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(), "Morning Confidence", file);
    }

    /** Offline: a failed download says so, leaves no partial file and plays nothing. */
    @Test
    public void audioDownloadFailureLeavesNoFileAndPlaysNothing() throws Exception {
        // With the server down, the download request fails.
        ContentServer.stop();
        try {
            // Row 2 is "Calm Before Sleep", whose file is affaudio03.mp3.
            clickRow(fromChooser(R.id.btnAudioAff), 2);
            waitUntil(() -> "download failed".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(new File(dataDir(), "downloads/affaudio03.mp3").exists());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        } finally {
            // Restarted in finally, so a failed assertion still leaves the class-wide server
            // running for later tests.
            ContentServer.start();
        }
    }

    /** Leaving while the audio downloads: the file is kept, and nothing plays for the closed screen. */
    @Test
    public void leavingDuringTheAudioDownloadKeepsTheFileAndPlaysNothing() {
        // AsyncTask work is queued in this executor and runs only on runAll, so the download
        // cannot begin before the screen is destroyed.
        PausedExecutorService downloads = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(downloads);
        try {
            Activity list = fromChooser(R.id.btnAudioAff);
            settle();
            ((RecyclerView) list.findViewById(R.id.recycleView)).getChildAt(0).performClick();
            ActivityController<AffAudioDetailActivity> player = start(nextStarted(list));
            // The downloader is taken before the screen dies, so its state can still be read
            // afterwards.
            FileDownloader downloader = player.get().getViewModel().myDownloader;
            // The same lifecycle steps a user leaving the screen triggers.
            player.pause().stop().destroy();
            // Runs the queued download now, after the screen is gone.
            downloads.runAll();
            waitUntil(() -> downloader.progressState.get() == ConvertState.Finished.INSTANCE);
            assertEquals(fileSize("affaudio01.mp3"), new File(dataDir(), "downloads/affaudio01.mp3").length());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        } finally {
            // Stops any task still queued when an assertion fails.
            downloads.shutdownNow();
        }
    }

    // ---- job 6: record, stop, timer, preview, save / back --------------------------------------------------------

    @Test
    public void recordStopPreviewAndSaveIntoRecordDb() {
        RecorderActivity recorder = openRecorder();
        // The file name comes from the item's title, so the expected output path can be built
        // before recording starts.
        String title = recorder.item.getTitle();
        String path = dataDir() + "/recorder/" + title + ".mp3";
        // Granted before Record is tapped, so no permission request interrupts the take.
        grantMicrophone();
        click(recorder, R.id.btnRecord);
        assertFalse(recorder.findViewById(R.id.btnRecord).isEnabled());
        assertTrue(recorder.findViewById(R.id.btnStop).isEnabled());
        assertEquals(path, shadowOf(recorder.getViewModel().myRecorder.recorder).getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder.getViewModel().myRecorder.recorder).getState());
        // 2.1 s on the main clock shows as "0:00:02", so the label counts whole elapsed seconds.
        advance(2100);
        assertEquals("0:00:02", text(recorder, R.id.recorderText));
        click(recorder, R.id.btnStop);
        assertEquals("Finish", text(recorder, R.id.recorderText));
        assertTrue(recorder.findViewById(R.id.btnPlay).isEnabled());
        // A second take starts its timer from zero.
        click(recorder, R.id.btnRecord);
        // 1.1 s shows "0:00:01", not 0:00:03: the second take's timer restarted at zero.
        advance(1100);
        assertEquals("0:00:01", text(recorder, R.id.recorderText));
        click(recorder, R.id.btnStop);
        // Preview of the take.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(65000, 0));
        click(recorder, R.id.btnPlay);
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.player).getVisibility());
        // 65000 ms is 1 min 5 s, shown as "01:05".
        assertEquals("01:05", text(recorder, R.id.txtEnd));
        assertTrue(recorder.getViewModel().myRecorder.mediaPlayer.isPlaying());
        // Back asks; Save writes the row (title, date) and leaves.
        recorder.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure save this record?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(recorder.isFinishing());
        // Read straight from the recorder database, so the check does not depend on any list
        // screen.
        List<String[]> rows = recorderRows(recorder);
        assertEquals(1, rows.size());
        assertEquals(title, rows.get(0)[0]);
        // The date is stored as year-month-day, an underscore, then hours:minutes:seconds; the
        // assertion message is the stored value itself.
        assertTrue(rows.get(0)[1], rows.get(0)[1].matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d:\\d\\d:\\d\\d"));
    }

    // ---- job 7: background music --------------------------------------------------------------------------------

    @Test
    public void backgroundMusicIsDownloadedOnceAndPlaysUnderTheRecording() {
        RecorderActivity recorder = openRecorder();
        // The guide opens with the recorder until it is ticked off (see the guide test), so it is
        // closed before the music dialog is used.
        closeGuide(recorder);
        File calm = new File(dataDir(), "downloads/calm.m4a");
        DialogFragment music = openMusic(recorder);
        // The first music button selects calm.m4a, as the file and musicPath checks below show.
        music.getDialog().findViewById(R.id.ms1).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertEquals("downloading music...", ((LoadingDialog) loading).messageView.getText().toString());
        waitUntil(() -> shadowOf(loading).hasBeenDismissed());
        assertEquals(fileSize("calm.m4a"), calm.length());
        assertEquals("set background music finish", ShadowToast.getTextOfLatestToast());
        // musicPath holds only the file name, not the full path.
        assertEquals("calm.m4a", recorder.getViewModel().musicPath);
        // Chosen again: already there, no second download.
        long stamp = calm.lastModified();
        // Cleared, so the toast read below can only come from the second pick.
        ShadowToast.reset();
        openMusic(recorder).getDialog().findViewById(R.id.ms1).performClick();
        settle();
        assertEquals("set background music finish", ShadowToast.getTextOfLatestToast());
        // The loading dialog never appeared for the file already on disk.
        assertFalse(recorder.getViewModel().myLoading.isShowing());
        assertEquals(stamp, calm.lastModified());
        // It plays quietly while recording and stops with the recording.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(calm.getPath()), new ShadowMediaPlayer.MediaInfo(600000, 0));
        grantMicrophone();
        click(recorder, R.id.btnRecord);
        // The music player belongs to the view model, so it is fetched after Record has set its
        // source.
        MediaPlayer musicPlayer = recorder.getViewModel().myMusicPlayer.getMediaPlayer();
        assertEquals(DataSource.toDataSource(calm.getPath()), shadowOf(musicPlayer).getDataSource());
        assertTrue(musicPlayer.isPlaying());
        click(recorder, R.id.btnStop);
        assertFalse(musicPlayer.isPlaying());
    }

    // ---- job 8: recorder guide -----------------------------------------------------------------------------------

    @Test
    public void recorderGuideShowsUntilDontShowAgainIsTicked() {
        // The guide's "don't show again" choice carries over between recorder screens in one test,
        // so three screens are opened in turn.
        RecorderActivity first = openRecorder();
        DialogFragment guide = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("guide");
        assertNotNull(guide);
        guide.getDialog().findViewById(R.id.btnClose).performClick();
        settle();
        assertNull(first.getSupportFragmentManager().findFragmentByTag("guide"));
        // A copy of the first intent re-creates the recorder for the same affirmation.
        RecorderActivity second = startIntent(new Intent(first.getIntent()));
        guide = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("guide");
        assertNotNull("shown again while not ticked", guide);
        // The box is ticked before Close, so the choice is saved when the guide closes.
        guide.getDialog().findViewById(R.id.checkbox).performClick();
        guide.getDialog().findViewById(R.id.btnClose).performClick();
        settle();
        RecorderActivity third = startIntent(new Intent(first.getIntent()));
        assertNull(third.getSupportFragmentManager().findFragmentByTag("guide"));
    }

    // ---- job 9: my recordings: list, play, pause/resume, seek, delete -----------------------------------------

    @Test
    public void myRecordingsListPlayPauseSeekAndDelete() throws Exception {
        MyRecordedActivity screen = fromChooser(R.id.btnMyRecord);
        // Each recording is an empty file that the shadow player treats as 20000 ms long.
        File alpha = recording("Alpha");
        File beta = recording("Beta");
        RecyclerView list = listAlphaAndBeta(screen);
        assertEquals(Arrays.asList("Alpha", "Beta"), rowTexts(screen, R.id.txtTitle));
        assertEquals(Arrays.asList("2026-01-01_10:00:00", "2026-01-02_11:30:00"), rowTexts(screen, R.id.txtDate));
        // Play Beta: its title, the progress view turning, pause and resume.
        list.getChildAt(1).performClick();
        settle();
        MediaPlayer player = screen.getViewModel().musicPlayer.getMediaPlayer();
        assertEquals(DataSource.toDataSource(beta.getPath()), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals("Beta", text(screen, R.id.titleText));
        MusicPlayerView mpv = screen.findViewById(R.id.mpv);
        // 20000 ms gives a maximum of 20, so the progress view counts whole seconds.
        assertEquals(20, mpv.getMax());
        assertTrue(mpv.isRotating());
        // Tapping the progress view toggles playback: here it pauses, and further down it resumes.
        mpv.performClick();
        assertFalse(player.isPlaying());
        assertFalse(mpv.isRotating());
        // Seek (paused, so the clock does not move the position): forward button +5 s, back button -5 s, never below 0.
        player.seekTo(8000);
        settle();
        screen.findViewById(R.id.imageRight).performClick();
        settle();
        assertEquals(13000, player.getCurrentPosition());
        screen.findViewById(R.id.imageLeft).performClick();
        settle();
        assertEquals(8000, player.getCurrentPosition());
        player.seekTo(3000);
        settle();
        screen.findViewById(R.id.imageLeft).performClick();
        settle();
        assertEquals(0, player.getCurrentPosition());
        mpv.performClick();
        assertTrue(player.isPlaying());
        assertTrue(mpv.isRotating());
        // Delete Alpha: "No" keeps row and file, "Yes" removes them and leaves Beta's file.
        list.getChildAt(0).findViewById(R.id.btndelete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure delete this item?", shadowOf(ask).getMessage().toString());
        // "No" must leave both the row and the file untouched.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(alpha.exists());
        list.getChildAt(0).findViewById(R.id.btndelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polled instead of checked once, because the list shrinks only after the delete has gone
        // through.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        settle();
        assertEquals(Arrays.asList("Beta"), rowTexts(screen, R.id.txtTitle));
        assertFalse(alpha.exists());
        // Deleting one row removes only that row's file.
        assertTrue(beta.exists());
    }

    /** One recording after another: the progress updates every 100 ms once, not once for each track played. */
    @Test
    public void recordingsPlayedOneAfterAnotherKeepOneProgressUpdate() throws Exception {
        MyRecordedActivity screen = fromChooser(R.id.btnMyRecord);
        recording("Alpha");
        recording("Beta");
        RecyclerView list = listAlphaAndBeta(screen);
        // Both tracks are played before the counter is attached, so any update loop each start
        // left behind would be counted.
        list.getChildAt(0).performClick();
        settle();
        list.getChildAt(1).performClick();
        settle();
        AudioPlayer player = screen.getViewModel().musicPlayer;
        // A one-element array, because the anonymous callback can only capture an effectively
        // final variable.
        int[] updates = {0};
        player.states.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only Current states are counted, so pauses or other state changes do not inflate
                // the total.
                if (player.states.get() instanceof PlayerState.Current) {
                    updates[0]++;
                }
            }
        });
        advance(1000);
        // 1000 ms at one update per 100 ms gives 10; two live loops would give 20.
        assertEquals(10, updates[0]);
    }

    // ---- rules and error paths ------------------------------------------------------------------------------------

    /** Back without a take closes at once; "No" leaves without a row; a second save of one title keeps one row. */
    @Test
    public void recorderBackAndSaveRules() {
        RecorderActivity recorder = openRecorder();
        // With no take yet, Back closes the screen without any dialog.
        recorder.onBackPressed();
        assertTrue(recorder.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        grantMicrophone();
        // Both passes use a copy of the same intent, so both takes share one title and therefore
        // one file name.
        for (int take = 0; take < 2; take++) {
            RecorderActivity again = startIntent(new Intent(recorder.getIntent()));
            click(again, R.id.btnRecord);
            advance(1100);
            again.onBackPressed();
            // Leaving stops the take, whichever button is chosen.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            // After leaving, the recorder is released, not left recording.
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(again.getViewModel().myRecorder.recorder).getState());
        }
        // Saving the same title twice leaves a single row.
        assertEquals(1, recorderRows(recorder).size());
        RecorderActivity other = startIntent(new Intent(recorder.getIntent()));
        click(other, R.id.btnRecord);
        // Back straight after Record: a take in progress is enough to make Back ask.
        other.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(other.isFinishing());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(other.getViewModel().myRecorder.recorder).getState());
        // "No" leaves the row count where the two saves put it.
        assertEquals(1, recorderRows(recorder).size());
    }

    /** Stop is off until the microphone is granted; a refusal says why and records nothing. */
    @Test
    public void recorderWithoutMicrophonePermissionRecordsNothing() {
        RecorderActivity recorder = openRecorder();
        // Denied before Record, so the app has to ask at runtime.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        click(recorder, R.id.btnRecord);
        assertFalse(recorder.findViewById(R.id.btnStop).isEnabled());
        // The permission request shows up as an activity started from the recorder; starting it
        // lets the test deliver the answer.
        Intent ask = nextStarted(recorder);
        assertNotNull("Dexter asks the system", ask);
        Activity dexter = startIntent(ask);
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("Please allow recorder permission for record your voice", ShadowToast.getTextOfLatestToast());
        assertFalse(recorder.findViewById(R.id.btnStop).isEnabled());
        assertTrue(recorder.findViewById(R.id.btnRecord).isEnabled());
        // The refused start leaves the view model with no take, so Back would close at once.
        assertFalse(recorder.getViewModel().hasRecording);
    }

    // ---- helpers ----------------------------------------------------------------------------------------------------

    private static <T extends Activity> T startNext(Activity from) {
        // Lets the click's posted work run, so the intent exists before it is read.
        settle();
        return startIntent(nextStarted(from));
    }

    /**
     * The caller's target type decides the cast; a mismatch fails with a ClassCastException where
     * the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T startIntent(Intent intent) {
        return (T) start(intent).get();
    }

    private static AffirmationDialogFragment openChooser(DashBoardActivity dashboard) {
        // The chooser opens from the dashboard button tagged with the startAff string.
        clickDashboard(dashboard, R.string.startAff);
        settle();
        AffirmationDialogFragment chooser =
                (AffirmationDialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("affDialog");
        assertNotNull("chooser shown", chooser);
        return chooser;
    }

    /** Opens the chooser, taps one of its buttons and returns the intent it sent. */
    private static Intent chooseFrom(DashBoardActivity dashboard, int button) {
        // Cleared first, so the intent read below is the one this tap sent.
        shadowOf(dashboard).clearNextStartedActivities();
        openChooser(dashboard).getDialog().findViewById(button).performClick();
        settle();
        Intent sent = nextStarted(dashboard);
        assertNotNull(sent);
        // commitNow removes the chooser at once, so a later openChooser cannot find this one
        // again.
        dashboard.getSupportFragmentManager().beginTransaction()
                .remove(dashboard.getSupportFragmentManager().findFragmentByTag("affDialog")).commitNow();
        return sent;
    }

    private static <T extends Activity> T fromChooser(int button) {
        // A new dashboard each time, so no chooser or pending intent remains from an earlier tap.
        return startIntent(chooseFrom(startDashboard(), button));
    }

    private static <T extends Activity> T clickRow(Activity activity, int index) {
        // Settles first, so the list has its rows bound before the child is looked up.
        settle();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        // getChildAt counts laid-out views, so the index reaches only rows that are on screen.
        list.getChildAt(index).performClick();
        return startNext(activity);
    }

    /** Dashboard -> Text -> "Calm Mind" -> its first affirmation -> record button. */
    private static RecorderActivity openRecorder() {
        DetailsActivity details = clickRow(clickRow(fromChooser(R.id.btnTextAff), 3), 0);
        details.findViewById(R.id.fab).performClick();
        return startNext(details);
    }

    private static void closeGuide(FragmentActivity activity) {
        DialogFragment guide = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("guide");
        // Nothing to do when the guide was ticked off earlier and is not shown.
        if (guide != null) {
            guide.getDialog().findViewById(R.id.btnClose).performClick();
            settle();
        }
    }

    private static DialogFragment openMusic(RecorderActivity recorder) {
        // click settles, so the "music" fragment is already added when it is looked up.
        click(recorder, R.id.btnMusic);
        DialogFragment music = (DialogFragment) recorder.getSupportFragmentManager().findFragmentByTag("music");
        assertNotNull(music);
        return music;
    }

    private static void assertPlays(Intent play, String title, File file) {
        assertNotNull("service started", play);
        // The play request goes to MyAudioService, carrying the title and the local path as
        // extras.
        assertEquals(MyAudioService.class.getName(), play.getComponent().getClassName());
        assertEquals(title, play.getStringExtra(MyAudioService.EXTRA_TITLE));
        assertEquals(file.getPath(), play.getStringExtra(MyAudioService.EXTRA_PATH));
        // Builds the service from that very intent and delivers one start command (flags 0, start
        // id 1), as the system would.
        MyAudioService service = Robolectric.buildService(MyAudioService.class, play).create().startCommand(0, 1).get();
        settle();
        // The service's player must have queued the local file and be set to play, not only
        // received the intent.
        assertEquals(file.getPath(), service.myExoPlayer.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(service.myExoPlayer.player.getPlayWhenReady());
    }

    private static void grantMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    private static List<String[]> recorderRows(RecorderActivity recorder) {
        List<String[]> rows = new ArrayList<>();
        // A raw query on the recorder database; try-with-resources closes the cursor even when a
        // read fails.
        try (Cursor c = recorder.getViewModel().recorderDB.query("select title, date_time from RecorderItem", null)) {
            while (c.moveToNext()) {
                // Each row holds the title at index 0 and the date at index 1, in the query's
                // column order.
                rows.add(new String[]{c.getString(0), c.getString(1)});
            }
        }
        return rows;
    }

    private static File recording(String title) throws Exception {
        File file = new File(dataDir(), "recorder/" + title + ".mp3");
        file.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists, so each title may be created
        // only once per test.
        assertTrue(file.createNewFile());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
        return file;
    }

    /** Rows for the Alpha and Beta recordings in the record table, then the list once it shows both. */
    private static RecyclerView listAlphaAndBeta(MyRecordedActivity screen) {
        // Cast to the generated DAO to reach its database and insertion adapter directly, putting
        // rows in the table without any app screen.
        RecorderDaoImpl dao = (RecorderDaoImpl) screen.getViewModel().recorderDatabase.recorderDao();
        // Both inserts run in one transaction, so the list sees them together.
        dao.__db.beginTransaction();
        dao.__insertionAdapterOfRecorderItem.insert(new RecorderItem(0, "Alpha", "2026-01-01_10:00:00"));
        dao.__insertionAdapterOfRecorderItem.insert(new RecorderItem(0, "Beta", "2026-01-02_11:30:00"));
        dao.__db.setTransactionSuccessful();
        dao.__db.endTransaction();
        RecyclerView list = screen.findViewById(R.id.recycleView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        settle();
        return list;
    }

    private static long fileSize(String name) {
        // A relative path, resolved against the working directory; a missing file has length 0.
        return new File("stubs/contentserver/media/audio/" + name).length();
    }

    private static String dataDir() {
        // The per-test application data directory, under which downloads/ and recorder/ are
        // checked.
        return RuntimeEnvironment.getApplication().getApplicationInfo().dataDir;
    }

    private static List<String> rowTexts(Activity activity, int id) {
        settle();
        RecyclerView list = activity.findViewById(R.id.recycleView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Trimmed, so surrounding whitespace in a row's label does not affect the comparison.
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString().trim());
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Settles after every click, so the click's posted UI updates are visible to the next
        // assertion.
        settle();
    }

    private static void advance(long millis) {
        // Runs every main-looper task that falls due within the given time, timers included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void settle() {
        // 50 ms is enough for posted work, but short enough that the recorder timer's seconds do
        // not move.
        advance(50);
    }
}
