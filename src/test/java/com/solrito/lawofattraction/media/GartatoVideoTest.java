/*
 * Drives the app's gartato audio screens and its video screens end to end under Robolectric,
 * opening each one from the dashboard while ContentServer answers page and media requests over
 * HTTP. The server is started once for the class and stopped after it. The one test that stops it
 * restarts it in a finally block, so later tests still get responses. Loading runs off the main
 * thread, so each test polls adapter, fragment or file state with waitUntil before asserting.
 * Downloads are proven complete by comparing their size with the matching file under serverRoot(),
 * and the private helpers click dialogs, drain started intents and collect titles while skipping
 * the null ad slots.
 */
package com.solrito.lawofattraction.media;

import static com.solrito.lawofattraction.AppTestSupport.clickDashboard;
import static com.solrito.lawofattraction.AppTestSupport.nextStarted;
import static com.solrito.lawofattraction.AppTestSupport.openFromDashboard;
import static com.solrito.lawofattraction.AppTestSupport.start;
import static com.solrito.lawofattraction.AppTestSupport.startDashboard;
import static com.solrito.lawofattraction.AppTestSupport.startFromDashboard;
import static com.solrito.lawofattraction.AppTestSupport.rowText;
import static com.solrito.lawofattraction.AppTestSupport.scrollToEndUntil;
import static com.solrito.lawofattraction.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.database.GartatoDaoImpl;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.revenuecat.purchases.Purchases;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.GartatoItem;
import com.solrito.lawofattraction.model.VideoItem;
import com.solrito.lawofattraction.services.MyAudioService;
import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailActivity;
import com.solrito.lawofattraction.ui.gartato.dowload.DownloadListActivity;
import com.solrito.lawofattraction.ui.gartato.dowload.DownloadListViewModel;
import com.solrito.lawofattraction.ui.gartato.list.GartatoListActivity;
import com.solrito.lawofattraction.ui.home.DashBoardActivity;
import com.solrito.lawofattraction.ui.video.details.TestDailymotionActivity;
import com.solrito.lawofattraction.ui.video.details.VideoDetailActivity;
import com.solrito.lawofattraction.ui.video.list.VideoListActivity;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.ion.Ion;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: gartato (hypnosis audio) and videos, started from the dashboard with the content server stand-in serving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GartatoVideoTest {

    /**
     * Prefix that every remote media URI asserted below must start with, so it has to agree with
     * the address the app fetches its content from.
     */
    private static final String BASE = "http://127.0.0.1:8089/";

    /**
     * Runs once before any test; every test assumes the server is up unless it stops the server
     * itself.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    // Job 1: page 1 with ad rows (unpaid), scrolling loads the next pages until the last one.
    @Test
    public void gartatoListPagesWithAdRowsUntilLastPage() {
        // openFromDashboard clicks the dashboard entry and builds the list activity from the
        // intent that the click recorded.
        GartatoListActivity list = openFromDashboard(R.string.startGartato);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // Seven entries are enough to read index 5: five items, the null ad slot, then at least
        // one more item.
        waitUntil(() -> list.adapter.items.size() >= 7);
        assertEquals("Deep Relaxation", rowText(rv, 0, R.id.txtTitle));
        // Ad slots are null entries in adapter.items, and the adapter reports them as view type 1.
        assertNull("ad row after five items", list.adapter.items.get(5));
        assertEquals(1, list.adapter.getItemViewType(5));
        // Each scroll to the end should trigger a request for the next page; the loop stops once
        // 13 non-null titles are held and the view model reports no further page.
        scrollToEndUntil(rv, () -> titles(list.adapter.items).size() == 13 && !list.getViewModel().canLoadMore);
        List<String> titles = titles(list.adapter.items);
        // A HashSet of the 13 titles only keeps size 13 if no page was appended twice.
        assertEquals("every item once, in server order", 13, new HashSet<>(titles).size());
        assertEquals("Deep Relaxation", titles.get(0));
        // The page LiveData holds the number of the last page loaded, which is 3 here.
        assertEquals(Integer.valueOf(3), list.getViewModel().page.getValue());
        // 13 titles plus 2 null ad slots gives the 15 entries.
        assertEquals("one ad row for each full page", 15, list.adapter.items.size());
    }

    // Rule: a purchase removes the ad rows.
    @Test
    public void gartatoListHasNoAdRowsWhenPaid() {
        DashBoardActivity dashboard = startDashboard();
        // Set before the list screen exists, so that the screen is built in the paid state; idling
        // the looper lets any work posted by the change run first.
        Purchases.setPaidForTesting(true);
        ShadowLooper.idleMainLooper();
        clickDashboard(dashboard, R.string.startGartato);
        // The dashboard click only records an intent under Robolectric; startFrom builds the
        // activity from it.
        GartatoListActivity list = startFrom(nextStarted(dashboard));
        waitUntil(() -> titles(list.adapter.items).size() >= 6);
        // A null entry would be an ad slot.
        assertFalse("no ad slot when paid", list.adapter.items.contains(null));
        // Restores the unpaid state that the other tests' ad-row assertions rely on.
        Purchases.setPaidForTesting(false);
    }

    // Error path: the server down -> the retry sheet; Cancel leaves the list screen.
    @Test
    public void gartatoListServerErrorCancelGoesBack() throws Exception {
        // Stopped before the list opens, so that its very first page request fails.
        ContentServer.stop();
        try {
            GartatoListActivity list = openFromDashboard(R.string.startGartato);
            // The retry sheet is a DialogFragment found by its tag; polling covers the
            // asynchronous failure.
            waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag("error fragment") != null);
            DialogFragment sheet = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("error fragment");
            sheet.requireView().findViewById(R.id.btnCancel).performClick();
            // Lets the Cancel handler's finish() take effect before isFinishing is checked.
            ShadowLooper.idleMainLooper();
            assertTrue(list.isFinishing());
            // A failed request appends nothing, so the list stays empty.
            assertTrue(list.adapter.items.isEmpty());
        } finally {
            ContentServer.start();
        }
    }

    // Job 2: detail shows title and description; play streams the remote audio through MyAudioService.
    @Test
    public void gartatoDetailShowsTextsAndStreamsThroughAudioService() {
        GartatoDetailActivity detail = openFirstGartatoDetail();
        assertEquals("Deep Relaxation", ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("A short guided session: deep relaxation.", ((TextView) detail.findViewById(R.id.txtDes)).getText().toString());
        // The play action passes the stream path to the service as EXTRA_PATH, here the remote
        // URL.
        Intent service = lastStartedService(detail);
        assertEquals(MyAudioService.class.getName(), service.getComponent().getClassName());
        assertEquals(BASE + "media/audio/gartato01.wav", service.getStringExtra(MyAudioService.EXTRA_PATH));
        // Robolectric does not run a started service on its own; creating it and delivering the
        // intent is what lets the player assertions below see a loaded item.
        Robolectric.buildService(MyAudioService.class, service).create().startCommand(0, 1);
        ExoPlayer player = detail.getMyExoPlayer().player;
        // The activity's PlayerView must show the same ExoPlayer instance that holds the stream.
        assertSame(player, ((PlayerView) detail.findViewById(R.id.exoPlayView)).getPlayer());
        assertEquals(Uri.parse(BASE + "media/audio/gartato01.wav"), player.getCurrentMediaItem().playbackProperties.uri);
    }

    // Job 3: confirm -> progress in the binding -> file in downloads + row in hyp.db + message; again -> "already downloaded";
    // the downloaded item then plays from its file (job 2, second half).
    @Test
    public void gartatoDownloadSavesFileAndRowThenPlaysFromFile() {
        GartatoDetailActivity detail = openFirstGartatoDetail();
        detail.findViewById(R.id.btnDownload).performClick();
        // Confirms the download prompt with its positive button.
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        String savedName = detail.getViewModel().item.getFilename();
        // Downloads land in <dataDir>/downloads under the item's filename.
        File file = new File(detail.getApplicationInfo().dataDir + "/downloads/" + savedName);
        GartatoDaoImpl dao = (GartatoDaoImpl) detail.getViewModel().db.getGartatoDao();
        // The database row with id 1 only appears once the download is done, so it serves as the
        // completion signal before the file is measured.
        waitUntil(() -> dao.findById(1) != null);
        assertTrue(file.length() > 1000);
        // Equal lengths show that the whole served file was copied, not only a first chunk.
        assertEquals(new File(serverRoot(), "media/audio/gartato01.wav").length(), file.length());
        assertEquals(savedName, dao.findById(1).getFilename());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download fini"));
        // The downloader's progress state ends on the Finished singleton.
        assertEquals(app.media.ConvertState.Finished.INSTANCE, detail.getViewModel().downloader.progressState.get());

        // A second tap on an item that already has its row starts no download; only the toast
        // changes.
        detail.findViewById(R.id.btnDownload).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("this item already downloaded", ShadowToast.getTextOfLatestToast());

        // A fresh detail screen for the same item now hands the service the local file path
        // instead of BASE plus the media path.
        GartatoDetailActivity again = openFirstGartatoDetail();
        Intent service = lastStartedService(again);
        assertEquals(file.getPath(), service.getStringExtra(MyAudioService.EXTRA_PATH));
    }

    // Job 4: the downloaded list (list FAB) shows the saved rows; a tap opens the detail; delete after confirming removes row and file.
    @Test
    public void downloadedListOpensAndDeletes() throws Exception {
        GartatoListActivity list = openFromDashboard(R.string.startGartato);
        // The list's FAB opens the downloaded-items screen.
        list.findViewById(R.id.fab).performClick();
        DownloadListActivity downloads = startFrom(nextStarted(list));
        DownloadListViewModel model = (DownloadListViewModel) downloads.viewModel.getValue();
        GartatoDaoImpl dao = (GartatoDaoImpl) model.db.getGartatoDao();
        // A 16-byte file is enough, because only its existence is checked after the delete.
        File file = new File(downloads.getApplicationInfo().dataDir + "/downloads/saved-2");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[16]);
        }
        // Inserts through the generated DAO internals inside a transaction; without
        // setTransactionSuccessful, endTransaction would roll the insert back.
        dao.__db.beginTransaction();
        dao.__insertionAdapterOfGartatoItem.insert(new GartatoItem(2, "Confidence", "saved-2", "d", "c", "u"));
        dao.__db.setTransactionSuccessful();
        dao.__db.endTransaction();
        RecyclerView rv = downloads.findViewById(R.id.recycleView);
        // Waits until the list has both observed the new row and bound a view for it, so rowText
        // can read it.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Confidence", rowText(rv, 0, R.id.txtTitle));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = nextStarted(downloads);
        assertEquals(GartatoDetailActivity.class.getName(), open.getComponent().getClassName());
        // The detail intent carries the saved GartatoItem as the "item" parcelable extra.
        assertEquals("saved-2", ((GartatoItem) open.getParcelableExtra("item")).getFilename());

        // Deleting asks for confirmation first; only the positive button removes both the row and
        // the file.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btndelete).performClick();
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertNull(dao.findById(2));
        assertFalse(file.exists());
    }

    // Job 5: video grid, page 1 then the next page on scroll, each row with the download icon; no page skipped.
    @Test
    public void videoListPagesWithDownloadIcons() {
        VideoListActivity videos = openFromDashboard(R.string.startVideo);
        RecyclerView rv = videos.findViewById(R.id.recycleView);
        // The cast lets the test read the adapter's items list directly.
        app.video.VideoListAdapter adapter = (app.video.VideoListAdapter) rv.getAdapter();
        waitUntil(() -> adapter.items.size() >= 6);
        assertEquals("Video 1", rowText(rv, 0, R.id.txtTitle));
        // The video grid has two columns.
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // 8 videos over two pages; the loop ends when all 8 are held and hasMorePages is false.
        scrollToEndUntil(rv, () -> adapter.items.size() == 8 && !videos.getViewModel().hasMorePages);
        List<String> titles = new ArrayList<>();
        for (VideoItem item : adapter.items) {
            titles.add(item.getTitle());
        }
        assertEquals("Video 1", titles.get(0));
        assertEquals("Video 8", titles.get(7));
        // Eight distinct titles means no page was repeated or skipped.
        assertEquals(8, new HashSet<>(titles).size());
        assertEquals(Integer.valueOf(2), videos.getViewModel().currentPage.getValue());
        // A failed page request would have shown the sheet under this tag.
        assertTrue("no error sheet", videos.getSupportFragmentManager().findFragmentByTag("error fragment") == null);
        RecyclerView.ViewHolder last = rv.findViewHolderForAdapterPosition(7);
        // Tag "ol" marks a video that is not downloaded; after a download the tag becomes "dl", as
        // the next test checks.
        assertEquals("ol", last.itemView.findViewById(R.id.btnDownload).getTag());
    }

    // Job 6: no code -> VideoDetailActivity on the URL; a code -> the Dailymotion screen; downloaded -> detail on the file.
    @Test
    public void videoPlaysInDetailOrDailymotion() throws Exception {
        VideoListActivity videos = openFromDashboard(R.string.startVideo);
        RecyclerView rv = videos.findViewById(R.id.recycleView);
        // Row 1 must be bound too, because both rows are tapped below.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);

        // Row 0 has no code, so it opens VideoDetailActivity on the remote URL.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        VideoDetailActivity detail = startFrom(nextStarted(videos));
        assertEquals(Uri.parse(BASE + "media/video/video01.wav"), detail.player.getCurrentMediaItem().playbackProperties.uri);
        assertSame(detail.player, ((PlayerView) detail.findViewById(R.id.videoView)).getPlayer());

        // Row 1 carries a code, so it opens TestDailymotionActivity with the code passed in the
        // "code" extra.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent dm = nextStarted(videos);
        assertEquals(TestDailymotionActivity.class.getName(), dm.getComponent().getClassName());
        assertEquals("x7tgad0", dm.getStringExtra("code"));

        // Even an empty file at <dataDir>/video/<name> makes row 1 count as downloaded, so the
        // same tap now opens VideoDetailActivity on the file URI.
        File file = new File(videos.getApplicationInfo().dataDir + "/video/video02.wav");
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        VideoDetailActivity local = startFrom(nextStarted(videos));
        assertEquals(Uri.fromFile(file), local.player.getCurrentMediaItem().playbackProperties.uri);
        // Removed so that later tests see row 1 as not downloaded.
        file.delete();
    }

    // Job 7: download (SweetAlert -> progress dialog -> file, icon "dl"), then delete after confirming.
    @Test
    public void videoDownloadThenDelete() {
        VideoListActivity videos = openFromDashboard(R.string.startVideo);
        RecyclerView rv = videos.findViewById(R.id.recycleView);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDownload).performClick();
        ShadowLooper.idleMainLooper();
        // The confirm dialog is not looked up as an AlertDialog; its OK button is found by its
        // visible text.
        clickButtonText(ShadowDialog.getLatestDialog(), "OK");
        // The progress dialog is a DialogFragment tagged "dl".
        DialogFragment progress = (DialogFragment) videos.getSupportFragmentManager().findFragmentByTag("dl");
        assertNotNull("progress dialog", progress);
        File file = new File(videos.getApplicationInfo().dataDir + "/video/video01.wav");
        Button cancel = progress.requireView().findViewById(R.id.btnCancel);
        // The progress dialog's cancel button reads "Finish" once the download is done; waitForIon
        // keeps Ion's thread awake while waiting.
        waitForIon(() -> "Finish".contentEquals(cancel.getText()));
        assertEquals(new File(serverRoot(), "media/video/video01.wav").length(), file.length());
        // Clicking the finished button closes the dialog, and the row's tag becomes "dl".
        cancel.performClick();
        waitUntil(() -> videos.getSupportFragmentManager().findFragmentByTag("dl") == null);
        assertEquals("dl", rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDownload).getTag());

        // Tapping the icon of a downloaded row asks to delete; after OK the tag returns to "ol"
        // and the file is gone.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDownload).performClick();
        ShadowLooper.idleMainLooper();
        clickButtonText(ShadowDialog.getLatestDialog(), "OK");
        waitUntil(() -> "ol".equals(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDownload).getTag()));
        assertFalse(file.exists());
    }

    @Test
    public void recreatedVideoScreenClosesTheDownloadDialogAndTheFileStillArrives() {
        // Keeps the ActivityController so the activity can be recreated; get() then returns the
        // new instance.
        ActivityController<VideoListActivity> videos = startFromDashboard(R.string.startVideo);
        RecyclerView rv = videos.get().findViewById(R.id.recycleView);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDownload).performClick();
        ShadowLooper.idleMainLooper();
        clickButtonText(ShadowDialog.getLatestDialog(), "OK");
        assertNotNull(videos.get().getSupportFragmentManager().findFragmentByTag("dl"));
        // Recreates the activity while the download is still running.
        videos.recreate();
        ShadowLooper.idleMainLooper();
        // The recreated screen does not bring the progress dialog back.
        assertNull(videos.get().getSupportFragmentManager().findFragmentByTag("dl"));
        File file = new File(videos.get().getApplicationInfo().dataDir + "/video/video01.wav");
        long size = new File(serverRoot(), "media/video/video01.wav").length();
        // The download keeps running after the recreate until the file reaches the full source
        // size.
        waitForIon(() -> file.length() == size);
    }

    // ---- private helpers ----

    // AndroidAsync's server thread, which runs Ion's downloads, can miss a wake-up: a task posted between its queue
    // check and its select waits out the select's timeout (Ion's 30 s). An empty task posted on each poll wakes it.
    private static void waitForIon(BooleanSupplier done) {
        // Ion's default instance runs its transfers on this AsyncServer.
        AsyncServer server = Ion.getDefault(RuntimeEnvironment.getApplication()).getServer();
        waitUntil(() -> {
            // The empty task does no work; it only wakes the server thread on every poll.
            server.post(() -> { });
            return done.getAsBoolean();
        });
    }

    /**
     * Waits for a bound row 0 and a non-empty item list, then taps the first item and builds the
     * detail screen from the intent it recorded.
     */
    private static GartatoDetailActivity openFirstGartatoDetail() {
        GartatoListActivity list = openFromDashboard(R.string.startGartato);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null && !list.adapter.items.isEmpty());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        return startFrom(nextStarted(list));
    }

    /**
     * Each getNextStartedService call removes one intent from the recorded queue, so the loop
     * drains it and keeps the most recent; it fails if no service was started at all.
     */
    private static Intent lastStartedService(android.app.Activity activity) {
        Intent last = null;
        for (Intent next = shadowOf(activity).getNextStartedService(); next != null; next = shadowOf(activity).getNextStartedService()) {
            last = next;
        }
        assertNotNull("a service was started", last);
        return last;
    }

    /**
     * T is taken from the caller's target type, so an intent for a different activity fails with a
     * ClassCastException at the call site.
     */
    private static <T extends android.app.Activity> T startFrom(Intent intent) {
        return com.solrito.lawofattraction.AppTestSupport.<T>start(intent).get();
    }

    /**
     * Resolved against the test process's working directory; the downloaded files are compared in
     * size with the files under it.
     */
    private static File serverRoot() {
        return new File("stubs/contentserver").getAbsoluteFile();
    }

    /**
     * Idles first so the dialog posted by the preceding click is showing, and again after the
     * click so its handler's work runs before the caller asserts.
     */
    private static void clickAlert(int which) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("confirm dialog", dialog);
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Finds the button by its text anywhere in the dialog's window, which works for dialogs that
     * are not AlertDialog.
     */
    private static void clickButtonText(Dialog dialog, String text) {
        assertNotNull("dialog", dialog);
        View button = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("button " + text, button);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search in child order that returns the first match; isShown skips hidden views
     * with the same text, and contentEquals compares the CharSequence without converting it.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Drops the null ad slots and keeps server order, so the counts and indexes above refer to
     * real items only.
     */
    private static List<String> titles(List<GartatoItem> items) {
        List<String> titles = new ArrayList<>();
        for (GartatoItem item : items) {
            if (item != null) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }
}
