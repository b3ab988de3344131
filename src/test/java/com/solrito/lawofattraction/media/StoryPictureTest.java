/*
 * Exercises the story and picture-quote screens under Robolectric while ContentServer answers:
 * paging lists with ad slots, the text and web story screens, bookmarks kept in the story
 * database, the picture pager, saving and sharing pictures, and the saved-pictures grid. The
 * server is started once for the class, and an @After hook starts it again after every test, so
 * the retry test can stop it without a finally block. Screens are reached from the dashboard and
 * then from the intents each screen records; database state is read back with raw SQL through
 * column(), which joins one column's values with commas.
 */
package com.solrito.lawofattraction.media;

import static com.solrito.lawofattraction.AppTestSupport.nextStarted;
import static com.solrito.lawofattraction.AppTestSupport.openFromDashboard;
import static com.solrito.lawofattraction.AppTestSupport.rowText;
import static com.solrito.lawofattraction.AppTestSupport.scrollToEndUntil;
import static com.solrito.lawofattraction.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.ads.fragment.NativeAdsFragment;
import app.ads.fragment.PictureFragment;
import app.story.StoryListAdapter;

import com.solrito.lawofattraction.AppTestSupport;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.PictureQuote;
import com.solrito.lawofattraction.model.StoryItem;
import com.solrito.lawofattraction.ui.garvovan.details.DetailPictureActivity;
import com.solrito.lawofattraction.ui.garvovan.list.PictureListActivity;
import com.solrito.lawofattraction.ui.garvovan.save.SaveActivity;
import com.solrito.lawofattraction.ui.story.StoryBookmarkActivity;
import com.solrito.lawofattraction.ui.story.StoryDetailsActivity;
import com.solrito.lawofattraction.ui.story.StoryListActivity;
import com.solrito.lawofattraction.ui.story.WebStoryDetailsActivity;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: stories and picture quotes, started from the dashboard with the content server stand-in serving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoryPictureTest {

    /**
     * Runs once before any test of the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    /**
     * Runs after every test, so a test that stopped the server still leaves it running for the
     * next one.
     */
    @After
    public void serverBack() throws Exception {
        ContentServer.start();
    }

    // Job 1: page 1 with ad rows (unpaid), the next pages on scroll until the last.
    @Test
    public void storyListPagesWithAdRows() {
        StoryListActivity list = openFromDashboard(R.string.startStory);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // Row 0 must also be bound, because rowText reads its view.
        waitUntil(() -> list.adapter.items.size() >= 7 && rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Story 1", rowText(rv, 0, R.id.txtTitle));
        // As in the gartato list, ad slots are null entries with view type 1.
        assertNull("ad row after five stories", list.adapter.items.get(5));
        assertEquals(1, list.adapter.getItemViewType(5));
        // Scrolling to the end loads further pages until 13 stories are held and canLoadMore is
        // false.
        scrollToEndUntil(rv, () -> storyTitles(list.adapter).size() == 13 && !list.getViewModel().canLoadMore);
        List<String> titles = storyTitles(list.adapter);
        assertEquals(13, new HashSet<>(titles).size());
        assertEquals("Story 13", titles.get(12));
        // 13 stories plus 2 null ad slots gives 15 entries.
        assertEquals("one ad row for each full page", 15, list.adapter.items.size());
    }

    // Job 1 (error path): a server error shows the retry sheet; Retry loads page 1 again.
    @Test
    public void storyListServerErrorThenRetry() throws Exception {
        // Stopped before the list opens, so that its first request fails.
        ContentServer.stop();
        StoryListActivity list = openFromDashboard(R.string.startStory);
        // This screen tags its retry sheet "error tag".
        waitUntil(() -> list.getSupportFragmentManager().findFragmentByTag("error tag") != null);
        assertTrue(list.adapter.items.isEmpty());
        // Restarted before Retry, so the repeated request for page 1 succeeds.
        ContentServer.start();
        Fragment sheet = list.getSupportFragmentManager().findFragmentByTag("error tag");
        sheet.requireView().findViewById(R.id.btnretry).performClick();
        waitUntil(() -> list.adapter.items.size() >= 6);
        assertEquals("Story 1", list.adapter.items.get(0).getTitle());
    }

    // Job 2: plain content opens the text screen (title, author, content); HTML content opens the web view screen.
    @Test
    public void storyOpensTextOrWebScreen() {
        StoryListActivity list = openFromDashboard(R.string.startStory);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // Both rows must be bound, because each one is opened below.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        // Row 0 has plain content, so its tap opens the text screen.
        StoryDetailsActivity text = openRow(list, rv, 0);
        assertEquals("Story 1", ((TextView) text.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Author 2", ((TextView) text.findViewById(R.id.txtAuthor)).getText().toString());
        assertTrue(((TextView) text.findViewById(R.id.txtContent)).getText().toString().startsWith("This is story 1."));

        WebStoryDetailsActivity web = openRow(list, rv, 1);
        // The WebView shadow records the last loadDataWithBaseURL call, and its data field holds
        // the HTML that was built.
        String html = shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data;
        // The HTML doubles as the failure message, so a mismatch shows what was loaded.
        assertTrue(html, html.contains("Story 2") && html.contains("Author: Author 3") && html.contains("<b>story 2</b>"));
    }

    // Job 3: bookmark from either screen -> message and a row in loastory.db.
    @Test
    public void bookmarkFromBothScreensIsKept() {
        StoryListActivity list = openFromDashboard(R.string.startStory);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        StoryDetailsActivity text = openRow(list, rv, 0);
        text.findViewById(R.id.btnbm).performClick();
        assertEquals("add bookmark successful", ShadowToast.getTextOfLatestToast());
        WebStoryDetailsActivity web = openRow(list, rv, 1);
        web.findViewById(R.id.btnbm).performClick();
        assertEquals("add bookmark successful", ShadowToast.getTextOfLatestToast());
        // column() joins the title of every row in id order, so two bookmarks read as "Story
        // 1,Story 2".
        assertEquals("Story 1,Story 2", column(text.getStoryDB().getOpenHelper().getReadableDatabase(),
                "select title from StoryItem order by id"));
    }

    // Job 4: bookmarks (story list FAB) list the saved stories; a tap opens one; delete removes it.
    @Test
    public void bookmarksListOpenAndDelete() {
        StoryListActivity list = openFromDashboard(R.string.startStory);
        list.findViewById(R.id.fab).performClick();
        // The FAB recorded the bookmarks intent; start builds that screen from it.
        StoryBookmarkActivity bookmarks = AppTestSupport.<StoryBookmarkActivity>start(nextStarted(list)).get();
        ((app.database.StoryDaoImpl) bookmarks.getStoryDB().getStoryDao())
                .insert(new StoryItem(1, "Story 1", "Plain text.", "Author 2", "c", "u"));
        ((app.database.StoryDaoImpl) bookmarks.getStoryDB().getStoryDao())
                .insert(new StoryItem(2, "Story 2", "<p>Rich</p>", "Author 3", "c", "u"));
        // The two stories were inserted straight through the DAO; one has plain content and one
        // has HTML.
        RecyclerView rv = bookmarks.findViewById(R.id.recycleView);
        // Row 1 being bound shows that the list observed both inserts.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The HTML story's tap targets WebStoryDetailsActivity; only the intent is checked and the
        // screen is not started.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(WebStoryDetailsActivity.class.getName(), nextStarted(bookmarks).getComponent().getClassName());
        assertEquals("Story 1", rowText(rv, 0, R.id.txtTitle));
        StoryDetailsActivity text = openRow(bookmarks, rv, 0);
        assertEquals("Story 1", ((TextView) text.findViewById(R.id.txtTitle)).getText().toString());
        // In this list, delete takes effect without a confirm dialog.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btndelete).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        // Only the HTML story's row is left.
        assertEquals("Story 2", column(bookmarks.getStoryDB().getOpenHelper().getReadableDatabase(), "select title from StoryItem"));
    }

    // ---- pictures ----

    // Job 5: 3-column grid of page 1 with full-width ad rows, next pages on scroll.
    @Test
    public void pictureGridPagesWithAdRows() {
        PictureListActivity list = openFromDashboard(R.string.startPicture);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        app.picturelist.PictureListAdapter adapter = (app.picturelist.PictureListAdapter) rv.getAdapter();
        // Position 6 must be bound so the width check can reach position 5, the ad slot.
        waitUntil(() -> adapter.quotes.size() >= 7 && rv.findViewHolderForAdapterPosition(6) != null);
        GridLayoutManager grid = (GridLayoutManager) rv.getLayoutManager();
        assertEquals(3, grid.getSpanCount());
        assertNull(adapter.quotes.get(5));
        // The ad slot spans all 3 columns, while a picture cell at index 4 spans 1.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(5));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(4));
        // A full-span row is laid out as wide as the RecyclerView.
        assertEquals(rv.getWidth(), rv.findViewHolderForAdapterPosition(5).itemView.getWidth());
        // Scrolls until 13 named quotes are held and no page is left.
        scrollToEndUntil(rv, () -> quoteNames(adapter.quotes).size() == 13 && !list.getViewModel().canLoadMore);
        List<String> names = quoteNames(adapter.quotes);
        assertEquals(13, new HashSet<>(names).size());
        assertEquals("quote13.png", names.get(12));
        // 13 quotes plus 2 null ad slots gives 15 entries.
        assertEquals(15, adapter.quotes.size());
    }

    // Job 6: a tap opens the pager at the picture, with the native-ad pages where the code puts them; swiping moves on.
    @Test
    public void picturePagerOpensAtTappedPictureAndSwipes() {
        // Opens the third picture in the grid, index 2.
        DetailPictureActivity pager = openPager(2);
        androidx.viewpager.widget.ViewPager vp = pager.findViewById(R.id.viewPager);
        // The pager's list keeps the grid's null ad slot, so the tapped index carries over
        // unchanged: index 2 is quote03.png.
        assertEquals(2, vp.getCurrentItem());
        assertEquals("quote03.png", currentPicture(pager));
        // Jumps to the page without animation; idling lets the new page reach the resumed state
        // that resumedPage looks for.
        vp.setCurrentItem(3, false);
        ShadowLooper.idleMainLooper();
        assertEquals("quote04.png", currentPicture(pager));
        assertEquals(View.VISIBLE, pager.findViewById(R.id.menu).getVisibility());
        // Index 5 is the null ad slot, which the pager shows as a NativeAdsFragment and for which
        // it hides the menu.
        vp.setCurrentItem(5, false);
        ShadowLooper.idleMainLooper();
        assertTrue(resumedPage(pager) instanceof NativeAdsFragment);
        assertEquals(View.GONE, pager.findViewById(R.id.menu).getVisibility());
    }

    // Job 7: save writes the image to <dataDir>/pictures and the row to picture.db; saving again says it is already saved.
    @Test
    public void savePictureWritesFileAndRow() {
        DetailPictureActivity pager = openPager(2);
        // btnFav saves the current picture, quote03.png with id 3.
        pager.findViewById(R.id.btnFav).performClick();
        File file = new File(pager.getApplicationInfo().dataDir + "/pictures/quote03.png");
        SupportSQLiteDatabase db = pager.getPictureQuoteDB().getOpenHelper().getReadableDatabase();
        // The file write and the row insert finish asynchronously, so the test waits for both the
        // row and the success toast.
        waitUntil(() -> "3".equals(column(db, "select id from PictureQuote")) && "Image is saved successful".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(file.length() > 0);
        assertEquals("quote03.png", column(db, "select quotes from PictureQuote"));
        // A second save adds no row; the count stays at 1.
        pager.findViewById(R.id.btnFav).performClick();
        waitUntil(() -> "this picture is already saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", column(db, "select count(*) from PictureQuote"));
    }

    // Job 8: saved pictures (list FAB): empty -> message; else the grid from local files, open without save, delete.
    @Test
    public void savedPicturesEmptyListOpenDelete() throws Exception {
        PictureListActivity list = openFromDashboard(R.string.startPicture);
        list.findViewById(R.id.fab).performClick();
        // With no saved rows the FAB only shows a toast and starts no screen, so nextStarted
        // returns null.
        waitUntil(() -> "Picture saved is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(list));

        // An 8-byte file is enough, because only its existence is checked after the delete.
        File file = new File(list.getApplicationInfo().dataDir + "/pictures/quote04.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[8]);
        }
        // The positional insert fills PictureQuote's columns in table order: id 4, file name
        // quote04.png, then two more text values.
        list.getPictureQuoteDB().getOpenHelper().getWritableDatabase().execSQL(
                "insert into PictureQuote values (?, ?, ?, ?)", new Object[] {4, "quote04.png", "c", "u"});
        list.findViewById(R.id.fab).performClick();
        // The FAB's check for saved rows is asynchronous, so the test polls for the started
        // intent.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        SaveActivity saved = AppTestSupport.<SaveActivity>start(nextStarted(list)).get();
        RecyclerView rv = saved.findViewById(R.id.recycleView);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The saved grid shows a delete button on each cell.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btndel).getVisibility());

        row.performClick();
        DetailPictureActivity pager = AppTestSupport.<DetailPictureActivity>start(nextStarted(saved)).get();
        // A picture opened from the saved grid cannot be saved again, so btnFav is hidden.
        assertEquals(View.GONE, pager.findViewById(R.id.btnFav).getVisibility());
        assertEquals("quote04.png", currentPicture(pager));

        // Deleting asks for confirmation; after it, the row, the file and the table count all go
        // to zero.
        row.findViewById(R.id.btndel).performClick();
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertFalse(file.exists());
        assertEquals("0", column(saved.getPictureQuoteDB().getOpenHelper().getReadableDatabase(), "select count(*) from PictureQuote"));
    }

    // Job 9: share sends the image through the FileProvider (storage permission granted).
    @Test
    public void sharePictureThroughFileProvider() {
        // Granted up front so that Dexter's permission check reports them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DetailPictureActivity pager = openPager(2);
        pager.findViewById(R.id.btnshare).performClick();
        Intent chooser = null;
        // Gives up after 10 seconds; each pass takes the next started intent and stops at the
        // chooser.
        long end = System.currentTimeMillis() + 10_000;
        while (chooser == null && System.currentTimeMillis() < end) {
            waitUntil(() -> shadowOf(pager).peekNextStartedActivity() != null);
            Intent next = nextStarted(pager);
            if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                chooser = next;
            } else {
                AppTestSupport.start(next); // Dexter's permission screen reports the granted permissions
            }
        }
        assertNotNull("share chooser", chooser);
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image goes out as a content URI under the app's FileProvider authority, not as a
        // file path.
        assertEquals("com.solrito.lawofattraction.provider", stream.getAuthority());
    }

    // ---- private helpers ----

    private static DetailPictureActivity openPager(int position) {
        // Taps the grid cell at position and returns the DetailPictureActivity built from the
        // intent it recorded.
        PictureListActivity list = openFromDashboard(R.string.startPicture);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = nextStarted(list);
        // The pager receives its pages as the "list" parcelable extra, with nulls where ad pages
        // go.
        List<PictureQuote> window = intent.getParcelableArrayListExtra("list");
        assertNull("the list's ad slot", window.get(5));
        // The third entry from the end is also null.
        assertNull("the ad page the launcher adds", window.get(window.size() - 3));
        return AppTestSupport.<DetailPictureActivity>start(intent).get();
    }

    /**
     * Pager pages are attached with the ViewPager's id as their container id; of those, the
     * resumed one is taken as the current page, and null is returned if none is resumed.
     */
    private static Fragment resumedPage(DetailPictureActivity pager) {
        for (Fragment fragment : pager.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment.getId() == R.id.viewPager) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Fails when the current page is an ad page rather than a PictureFragment.
     */
    private static String currentPicture(DetailPictureActivity pager) {
        Fragment page = resumedPage(pager);
        assertTrue("picture page", page instanceof PictureFragment);
        return ((PictureFragment) page).getFileName();
    }

    /**
     * The row's tap records an intent on list; T comes from the caller's target type, so an intent
     * for another screen fails with a ClassCastException.
     */
    private static <T extends Activity> T openRow(Activity list, RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return AppTestSupport.<T>start(nextStarted(list)).get();
    }

    /**
     * Reads the first column of each result row as a string and joins them with commas, in cursor
     * order; an empty result gives an empty string, and count(*) comes back as text such as "1".
     * The try block closes the cursor.
     */
    private static String column(SupportSQLiteDatabase db, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.query(sql)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return String.join(",", values);
    }

    /**
     * Idles before the lookup so the dialog from the preceding click is showing, and after the
     * click so its handler runs before the caller asserts.
     */
    private static void clickAlert(int which) {
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("confirm dialog", dialog);
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Skips the null ad slots so that the counts and indexes refer to stories only.
     */
    private static List<String> storyTitles(StoryListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (StoryItem item : adapter.items) {
            if (item != null) {
                titles.add(item.getTitle());
            }
        }
        return titles;
    }

    /**
     * Collects each quote's file name in adapter order, leaving out the null ad slots.
     */
    private static List<String> quoteNames(List<PictureQuote> quotes) {
        List<String> names = new ArrayList<>();
        for (PictureQuote quote : quotes) {
            if (quote != null) {
                names.add(quote.getQuotes());
            }
        }
        return names;
    }
}
