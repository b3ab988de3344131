/*
 * Drives the audiobook screens end to end under Robolectric: the list opened from the dashboard, a
 * book's chapter list, the description dialog, chapter downloads from the local ContentServer,
 * deletion, and playback through MyAudioService. One server serves the whole class, but each test
 * gets a fresh PausedExecutorService installed as the AsyncTask executor. A download therefore
 * waits in the queue until the test calls runAll, and its results reach the screen only when the
 * main looper is idled. Helpers split into navigation steps (openAudioBook, confirmDownload,
 * download, runService) and state probes (files under the app data dir, rows of the
 * AudioBookChapter table, row icons).
 */
package com.solrito.lawofattraction.books;

import static com.solrito.lawofattraction.AppTestSupport.nextStarted;
import static com.solrito.lawofattraction.AppTestSupport.openFromDashboard;
import static com.solrito.lawofattraction.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.filippudak.ProgressPieView.ProgressPieView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.revenuecat.purchases.Purchases;
import com.solrito.lawofattraction.AppTestSupport;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.services.MyAudioService;
import com.solrito.lawofattraction.ui.audiobook.details.DetailsAudioBookActivity;
import com.solrito.lawofattraction.ui.audiobook.list.ListAudioBookActivity;

import contentserver.ContentServer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Issue 7: audiobooks, chapter downloads from the content stand-in and playback through MyAudioService. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioBooksTest {

    /** Downloads run on this executor, so a test decides when the transfer happens. */
    private PausedExecutorService downloads;

    /**
     * Started once per class because every test reads covers, chapter lists or audio from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    @Before
    public void pauseDownloads() {
        downloads = new PausedExecutorService();
        // With the executor overridden, every AsyncTask waits in downloads, so a test can cancel,
        // rotate or stop the server before the transfer runs; without it the transfer could finish
        // before the test gets the chance.
        ShadowPausedAsyncTask.overrideExecutor(downloads);
    }

    @After
    public void unpaid() {
        // Drops any task a test left queued, so it cannot run against the next test's fresh
        // executor or screens.
        downloads.shutdownNow();
        // A test that marks the app as paid would otherwise hide the ad rows in later tests.
        Purchases.setPaidForTesting(false);
    }

    @Test
    public void audiobooksListShowsBooksWithCoverAndAdRowWhenUnpaid() {
        ListAudioBookActivity list = openFromDashboard(R.string.startAudioBook);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        assertEquals("Audio Book", list.getTitle().toString());
        // Four books plus one ad row; the ad takes position 3, so the fourth book is found at
        // position 4.
        assertEquals(5, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("Morning Intentions", text(first, R.id.txtTitle));
        assertEquals("Clara Benson", text(first, R.id.txtAuthor));
        ImageView cover = first.findViewById(R.id.image);
        // The cover loads asynchronously, so the test polls until the ImageView gets a drawable.
        waitUntil(() -> cover.getDrawable() != null);
        assertNotNull(row(rv, 3).findViewById(R.id.my_template));
        assertEquals("The Confident Voice", text(row(rv, 4), R.id.txtTitle));
    }

    @Test
    public void audiobooksListHasNoAdRowsWhenPurchased() {
        Purchases.setPaidForTesting(true);
        ListAudioBookActivity list = openFromDashboard(R.string.startAudioBook);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // With the purchase set there is no ad row: four items, and the fourth book moves up to
        // position 3.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("The Confident Voice", text(row(rv, 3), R.id.txtTitle));
    }

    @Test
    public void detailsListChaptersNewestFirstWithDownloadIcons() {
        DetailsAudioBookActivity details = openAudioBook(0);
        RecyclerView rv = details.findViewById(R.id.recycleView);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("1", text(row(rv, 0), R.id.txtNum));
        assertEquals("A Minute of Gratitude", text(row(rv, 0), R.id.txtTitle));
        assertEquals("3", text(row(rv, 2), R.id.txtNum));
        assertEquals("Waking Up Gently", text(row(rv, 2), R.id.txtTitle));
        // No chapter has been downloaded yet, so every row must show the download icon.
        for (int i = 0; i < 3; i++) {
            assertIcon(R.drawable.download, row(rv, i));
        }
    }

    @Test
    public void descriptionDialogShowsTheBook() {
        DetailsAudioBookActivity details = openAudioBook(1);
        details.findViewById(R.id.floatingActionButton).performClick();
        // Idling lets the FAB's fragment transaction commit before the lookup by the "des_tag"
        // tag.
        ShadowLooper.idleMainLooper();
        Fragment dialog = details.getSupportFragmentManager().findFragmentByTag("des_tag");
        assertNotNull(dialog);
        View v = dialog.requireView();
        assertEquals("Evening Reflections", text(v, R.id.txtTitle));
        assertEquals("Author: David Moore", text(v, R.id.txtAuthor));
        assertEquals("Year: 2021", text(v, R.id.txtYear));
        assertTrue(text(v, R.id.txtDes).startsWith("Gentle spoken reflections"));
        ImageView cover = v.findViewById(R.id.imageView);
        waitUntil(() -> cover.getDrawable() != null);
        v.findViewById(R.id.btnClose).performClick();
        ShadowLooper.idleMainLooper();
        // The close button removes the fragment, so the lookup by tag now returns null.
        assertNull(details.getSupportFragmentManager().findFragmentByTag("des_tag"));
    }

    @Test
    public void downloadChapterAfterConfirmSavesFileAndRowAndShowsDeleteIcon() {
        DetailsAudioBookActivity details = openAudioBook(0);
        RecyclerView rv = details.findViewById(R.id.recycleView);
        // No: nothing starts.
        row(rv, 0).findViewById(R.id.btnDownload).performClick();
        // Choosing No here must queue no task and open no progress dialog.
        AlertDialog ask = latestDialog();
        assertEquals("Are you sure download this item?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(downloads.hasQueuedTasks());
        assertFalse(hasDownloadDialog(details));

        // Row 0 holds chapter id 3: its file is audio_book_3 and its database row has id 3.
        download(details, 0);
        // Compared to an exact byte count, so a truncated file fails the test.
        assertEquals(4044, downloaded(3).length());
        // One row in the id|title|audio form means only this chapter was recorded.
        assertEquals("3|A Minute of Gratitude|audio_book_3", savedRows(details));
        assertEquals("download successful", ShadowToast.getTextOfLatestToast());
        // Only the downloaded row switches to the delete icon; the next row keeps the download
        // icon.
        assertIcon(R.drawable.delete, row(rv, 0));
        assertIcon(R.drawable.download, row(rv, 1));
    }

    @Test
    public void cancelStopsTheDownloadAndRemovesThePartFile() {
        DetailsAudioBookActivity details = openAudioBook(0);
        RecyclerView rv = details.findViewById(R.id.recycleView);
        // Row 1 holds chapter id 2, so its file is audio_book_2.
        ProgressPieView pie = confirmDownload(details, 1);
        assertEquals(100, pie.getMax());
        downloads.runAll(); // the transfer writes the file; its end has not reached the screen yet
        // The file exists before the cancel, so its later absence shows that cancel removed a
        // written file rather than that nothing was written.
        assertTrue(downloaded(2).exists());
        View dialog = (View) pie.getRootView();
        // The cancel button is searched from the pie's root view, which is the progress dialog's
        // view tree.
        dialog.findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(downloaded(2).exists());
        // No row is saved and no toast is shown, because the finished transfer never reaches the
        // screen as a success.
        assertEquals("", savedRows(details));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(hasDownloadDialog(details));
        assertIcon(R.drawable.download, row(rv, 1));
    }

    @Test
    public void rotationDuringDownloadClosesTheDialogAndTheChapterStillArrives() {
        ListAudioBookActivity list = openFromDashboard(R.string.startAudioBook);
        row(list.findViewById(R.id.recycleView), 0).performClick();
        // The controller is kept, not only the activity, so recreate can imitate a rotation later.
        ActivityController<DetailsAudioBookActivity> details = AppTestSupport.start(nextStarted(list));
        ShadowLooper.idleMainLooper();
        confirmDownload(details.get(), 0);
        // Recreation replaces the activity while the download is still queued in the executor;
        // details.get() returns the new instance from here on.
        details.recreate();
        ShadowLooper.idleMainLooper();
        // The progress dialog does not come back with the recreated screen.
        assertFalse(hasDownloadDialog(details.get()));
        // The transfer runs only now, after recreation, and its file, row and icon must still
        // reach the new activity.
        downloads.runAll();
        ShadowLooper.idleMainLooper();
        assertEquals(4044, downloaded(3).length());
        assertEquals("3|A Minute of Gratitude|audio_book_3", savedRows(details.get()));
        assertIcon(R.drawable.delete, row(details.get().findViewById(R.id.recycleView), 0));
    }

    @Test
    public void downloadFailureLeavesNoFileAndNoRow() {
        DetailsAudioBookActivity details = openAudioBook(0);
        RecyclerView rv = details.findViewById(R.id.recycleView);
        confirmDownload(details, 0);
        // Stopping the server after the task is queued makes the transfer fail when it runs. The
        // finally block restarts the server even if runAll throws, because the later tests share
        // the server started in @BeforeClass; the checked exception from start is wrapped in an
        // AssertionError.
        ContentServer.stop();
        try {
            downloads.runAll();
        } finally {
            try {
                ContentServer.start();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertEquals("download failed", ShadowToast.getTextOfLatestToast());
        // A failed transfer leaves neither a partial file nor a database row, and the row keeps
        // its download icon.
        assertFalse(downloaded(3).exists());
        assertEquals("", savedRows(details));
        assertIcon(R.drawable.download, row(rv, 0));
    }

    @Test
    public void deleteDownloadedChapterAfterConfirm() {
        DetailsAudioBookActivity details = openAudioBook(0);
        RecyclerView rv = details.findViewById(R.id.recycleView);
        // Row 2 holds chapter id 1, so its file is audio_book_1.
        download(details, 2);
        assertTrue(downloaded(1).exists());
        row(rv, 2).findViewById(R.id.btnDownload).performClick();
        AlertDialog ask = latestDialog();
        assertEquals("Are you sure delete this item?", shadowOf(ask).getMessage().toString());
        // Choosing No keeps the file on disk.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(downloaded(1).exists());

        row(rv, 2).findViewById(R.id.btnDownload).performClick();
        // Choosing Yes deletes both the file and the database row, and the row's icon returns to
        // download.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(downloaded(1).exists());
        assertEquals("", savedRows(details));
        assertIcon(R.drawable.download, row(rv, 2));
    }

    @Test
    public void playDownloadedChapterFromFileAndOtherFromContentServer() {
        DetailsAudioBookActivity details = openAudioBook(0);
        RecyclerView rv = details.findViewById(R.id.recycleView);
        download(details, 0);
        // The player is taken from the view model before any tap, so the test can check that the
        // service reuses this same instance.
        SimpleExoPlayer player = details.getViewModel().myExoPlayer.player;

        // The tap sends a start intent for the service; runService builds the service from that
        // intent.
        row(rv, 0).performClick();
        MyAudioService service = runService(details);
        assertSame(player, service.myExoPlayer.player);
        // A downloaded chapter plays from its local file path, not from the server.
        assertEquals(downloaded(3).getPath(), player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("A Minute of Gratitude", service.title);
        assertTrue(player.getPlayWhenReady());
        // The PlayerView on the screen is attached to that same player.
        assertSame(player, ((PlayerView) details.findViewById(R.id.exoPlayView)).getPlayer());
        assertPlays(player);

        // Row 1 was never downloaded, so its media item is the server URL of the audio.
        row(rv, 1).performClick();
        runService(details);
        assertEquals("http://127.0.0.1:8089/media/audio/morning_2.wav",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertPlays(player);
    }

    // ---- helpers ----

    /** Dashboard -> audiobooks -> tap the book at this position. */
    private static DetailsAudioBookActivity openAudioBook(int position) {
        ListAudioBookActivity list = openFromDashboard(R.string.startAudioBook);
        row(list.findViewById(R.id.recycleView), position).performClick();
        Intent intent = nextStarted(list);
        assertEquals(DetailsAudioBookActivity.class.getName(), intent.getComponent().getClassName());
        DetailsAudioBookActivity details = AppTestSupport.<DetailsAudioBookActivity>start(intent).get();
        // Idling lets the details screen bind its chapter list before the caller reads rows.
        ShadowLooper.idleMainLooper();
        return details;
    }

    /** Download icon of a row -> Yes: the progress dialog, its download queued. */
    private ProgressPieView confirmDownload(DetailsAudioBookActivity details, int rowIndex) {
        row(details.findViewById(R.id.recycleView), rowIndex).findViewById(R.id.btnDownload).performClick();
        // Confirms with Yes; the task is then queued but not run, so the caller decides when the
        // transfer happens.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(downloads.hasQueuedTasks());
        // The progress dialog is found by its type among the attached fragments; its progress pie
        // view is returned.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.audiobook.download.DownloadDialogFragment) {
                return f.requireView().findViewById(R.id.progressPieViewXml);
            }
        }
        // Reached when Yes opened no DownloadDialogFragment.
        throw new AssertionError("no download dialog");
    }

    /** A whole download of a row's chapter through the progress dialog. */
    private void download(DetailsAudioBookActivity details, int rowIndex) {
        ProgressPieView pie = confirmDownload(details, rowIndex);
        // runAll performs the transfer on the test thread; idling delivers progress and completion
        // to the screen, after which the pie must read 100% and the dialog must be gone.
        downloads.runAll();
        ShadowLooper.idleMainLooper();
        assertEquals("100%", pie.getText());
        assertFalse("progress dialog closed", hasDownloadDialog(details));
    }

    /** Starts the service intent the screen sent, as the system would. */
    private static MyAudioService runService(DetailsAudioBookActivity details) {
        // getNextStartedService takes the oldest recorded start intent, so each call sees the next
        // intent; null means the tap started no service.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("service started", intent);
        assertEquals(MyAudioService.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not start services on its own, so create and startCommand with flags 0
        // and start id 1 run the lifecycle that the system would.
        MyAudioService service = Robolectric.buildService(MyAudioService.class, intent).create().startCommand(0, 1).get();
        ShadowLooper.idleMainLooper();
        return service;
    }

    /** Loaded and playing (or played through); the player's own thread runs on the looper clock, so that clock moves. */
    private static void assertPlays(SimpleExoPlayer player) {
        // Up to 200 rounds, each advancing the looper clock 50 ms and sleeping 20 ms of real time
        // so the player's own thread can work: at most 10 s of looper time and about 4 s of wall
        // time. The loop stops early once the state reaches READY (ENDED also passes, being
        // larger) or an error appears.
        for (int i = 0; i < 200 && player.getPlaybackState() < Player.STATE_READY && player.getPlayerError() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            sleep(20);
        }
        assertNull(player.getPlayerError());
        assertTrue("state " + player.getPlaybackState(), player.getPlaybackState() >= Player.STATE_READY);
        // The loaded media must report this exact duration in milliseconds.
        assertEquals(500, player.getDuration());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag, so code further up can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    private static boolean hasDownloadDialog(DetailsAudioBookActivity details) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.audiobook.download.DownloadDialogFragment) {
                return true;
            }
        }
        return false;
    }

    private static AlertDialog latestDialog() {
        // Takes the most recently shown AlertDialog; the assertion fails if none was shown.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        return dialog;
    }

    private static File downloaded(int chapterId) {
        // Builds the path dataDir/downloads/audio_book_<id>; chapter 3, for example, maps to
        // downloads/audio_book_3.
        return new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "downloads/audio_book_" + chapterId);
    }

    private static String savedRows(DetailsAudioBookActivity details) {
        // Reads the Room database straight through its open helper, ordered by id so the string is
        // stable. Each row becomes id|title|audio and rows are joined by commas, for example "3|A
        // Minute of Gratitude|audio_book_3"; an empty table gives "".
        Cursor c = details.getViewModel().audioBookDB.getOpenHelper().getReadableDatabase()
                .query("select id, title, audio from AudioBookChapter order by id");
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) {
            sb.append(sb.length() > 0 ? "," : "").append(c.getInt(0)).append('|').append(c.getString(1)).append('|')
                    .append(c.getString(2));
        }
        c.close();
        return sb.toString();
    }

    private static void assertIcon(int drawableRes, View row) {
        ImageView icon = row.findViewById(R.id.btnDownload);
        // Compares the resource id that the shadow records for the drawable, not the drawable's
        // pixels.
        assertEquals(drawableRes, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private static View row(RecyclerView rv, int position) {
        // A row has no view holder until the RecyclerView lays it out, so this polls first; only
        // positions that fit the configured screen ever get one.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
