/*
 * Exercises the text-book features under Robolectric, each path starting at the dashboard: the
 * books list, a book's chapter list, the WebView reader and its font, size and colour settings,
 * bookmarks in the bookmark database, and the LOA basics list and page. StyleConfig keeps the
 * reader style in static fields. resetStyle therefore restores the defaults before each test, and
 * once in the middle of a test to imitate a new process, so that AppPreferences is the only state
 * carried over. Navigation helpers tap a row, take the intent the current activity started, check
 * its target class and start it, then idle the main looper so lists and pages bind. The reader's
 * output is read from the WebView shadow's last loadDataWithBaseURL call.
 */
package com.solrito.lawofattraction.books;

import static com.solrito.lawofattraction.AppTestSupport.nextStarted;
import static com.solrito.lawofattraction.AppTestSupport.openFromDashboard;
import static com.solrito.lawofattraction.AppTestSupport.start;
import static com.solrito.lawofattraction.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.media.AppPreferences;
import app.media.StyleConfig;

import com.revenuecat.purchases.Purchases;
import com.solrito.lawofattraction.AppTestSupport;
import com.solrito.lawofattraction.MyApp;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.Book;
import com.solrito.lawofattraction.ui.book.bookmark.BookmarkActivity;
import com.solrito.lawofattraction.ui.book.chapters.ChapterActivity;
import com.solrito.lawofattraction.ui.book.details.DetailActivity;
import com.solrito.lawofattraction.ui.book.listbook.ListBookActivity;
import com.solrito.lawofattraction.ui.loa.details.LoaDetailActivity;
import com.solrito.lawofattraction.ui.loa.list.LoaListActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Issue 6: books, the reader, bookmarks and LOA basics, each job started from the dashboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BooksTest {

    @Before
    public void defaultStyle() {
        // StyleConfig is process-wide static state; each test starts as a fresh process would.
        resetStyle();
    }

    @After
    public void unpaid() {
        // A test that marks the app as paid would otherwise hide the LOA ad row in later tests.
        Purchases.setPaidForTesting(false);
    }

    @Test
    public void booksListShowsDataDbBooksWithAuthorAndCover() {
        ListBookActivity list = openFromDashboard(R.string.startBook);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // The books list has no ad row: three books, three items.
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("The Quiet Mind", text(first, R.id.txtTitle));
        assertEquals("Author: Anna Rivers", text(first, R.id.txtAuthor));
        assertEquals("Author: Lena Ortiz", text(row(rv, 2), R.id.txtAuthor));
        ImageView cover = first.findViewById(R.id.image);
        waitUntil(() -> cover.getDrawable() != null);
        assertEquals("Law of Attraction Book", list.getTitle().toString());
    }

    @Test
    public void bookChaptersAreNumberedAndMarkTheBookmarkedOne() {
        ActivityController<ChapterActivity> controller = openBook(0);
        ChapterActivity chapters = controller.get();
        assertEquals("The Quiet Mind", ((TextView) chapters.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Author: Anna Rivers", ((TextView) chapters.findViewById(R.id.txtAuthor)).getText().toString());
        RecyclerView rv = chapters.findViewById(R.id.recycleView);
        assertEquals(3, rv.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), text(row(rv, i), R.id.txtNum));
            // No chapter is bookmarked yet, so every marker is hidden.
            assertEquals(View.GONE, row(rv, i).findViewById(R.id.imageViewBM).getVisibility());
        }
        assertEquals("Letting Worries Pass", text(row(rv, 1), R.id.txtTitle));
        // Bookmark chapter 3 in the reader, then come back to the chapter list.
        row(rv, 2).performClick();
        // The chapter screen is paused, as it would be when the reader opens over it.
        controller.pause();
        DetailActivity reader = launch(nextStarted(chapters));
        reader.findViewById(R.id.btnBookmark).performClick();
        reader.finish();
        // Finishing the reader and resuming the chapter screen lets it reload its bookmark marker.
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.imageViewBM).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.imageViewBM).getVisibility());
        // Only the bookmarked chapter's row shows the marker.
        assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.imageViewBM).getVisibility());
    }

    @Test
    public void readerShowsChapterHtmlInSavedFontSizeAndTheme() {
        // The preferences are set before the reader opens, so it reads them at startup.
        AppPreferences prefs = ((MyApp) RuntimeEnvironment.getApplication()).mySetting;
        prefs.setFontSize(21);
        prefs.setFontStyle("Georgia");
        prefs.setBackgroundStyle(1);
        DetailActivity reader = openChapter(0, 1);
        WebView wv = reader.findViewById(R.id.wv);
        String html = lastHtml(wv);
        // The chapter title appears in an h3, and the font is loaded from an asset URL built from
        // the saved font name.
        assertTrue(html, html.contains("<h3>Letting Worries Pass</h3>"));
        assertTrue(html, html.contains("file:///android_asset/fonts/Georgia.ttf"));
        assertTrue(html, html.contains("color:#ffffff;"));
        // The text colour in the HTML and the WebView background both follow background style 1.
        assertEquals(0xff000000, background(wv));
        // The saved size becomes the WebView's default font size.
        assertEquals(21, wv.getSettings().getDefaultFontSize());
    }

    @Test
    public void textSettingsRedrawTheReaderAndFinishSavesThemForTheNextChapter() {
        ActivityController<ChapterActivity> chapters = openBook(0);
        RecyclerView chapterList = chapters.get().findViewById(R.id.recycleView);
        row(chapterList, 0).performClick();
        DetailActivity reader = launch(nextStarted(chapters.get()));
        WebView wv = reader.findViewById(R.id.wv);
        // These match the defaults set by resetStyle.
        assertTrue(lastHtml(wv).contains("fonts/Verdana.ttf"));
        assertEquals(15, wv.getSettings().getDefaultFontSize());

        reader.findViewById(R.id.btnSetting).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("setting");
        assertNotNull(sheet);
        View sheetView = sheet.requireView();
        // A user drag of the size bar to 24.
        ReflectionHelpers.callInstanceMethod(android.widget.ProgressBar.class, sheetView.findViewById(R.id.seekbarTextSize),
                "setProgressInternal", ClassParameter.from(int.class, 24), ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false));
        // Idling lets the seek bar's change reach the reader, which applies the new size at once.
        ShadowLooper.idleMainLooper();
        assertEquals(24, wv.getSettings().getDefaultFontSize());
        ((Button) sheetView.findViewById(R.id.btnTrebuchet)).performClick();
        // Each choice in the sheet redraws the page right away with the new font.
        ShadowLooper.idleMainLooper();
        assertTrue(lastHtml(wv).contains("fonts/Trebuchet_MS.ttf"));
        ((RadioButton) sheetView.findViewById(R.id.rbColorSepia)).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(lastHtml(wv).contains("color:#b58030;"));
        assertEquals(0xfff5f0dd, background(wv));
        // Finish closes the sheet; the later reader shows that the choices were saved.
        sheetView.findViewById(R.id.btnFinish).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(reader.getSupportFragmentManager().findFragmentByTag("setting"));

        // Next chapter in a fresh process: only the saved settings remain.
        resetStyle();
        // The chapter screen from earlier is reused; only the static style was reset.
        row(chapterList, 2).performClick();
        DetailActivity next = launch(nextStarted(chapters.get()));
        WebView wv2 = next.findViewById(R.id.wv);
        String html = lastHtml(wv2);
        assertTrue(html, html.contains("Choosing a Kinder Thought"));
        assertTrue(html, html.contains("fonts/Trebuchet_MS.ttf"));
        assertTrue(html, html.contains("color:#b58030;"));
        // Font, colour and size all come back from the saved settings, not from StyleConfig.
        assertEquals(24, wv2.getSettings().getDefaultFontSize());
    }

    @Test
    public void bookmarkFromReaderKeepsOneBookmarkPerBook() {
        DetailActivity reader = openChapter(0, 0);
        reader.findViewById(R.id.btnBookmark).performClick();
        assertEquals("bookmark successful", ShadowToast.getTextOfLatestToast());
        // The Book table holds one row per book, in id:bookmark form.
        assertEquals("1:388", bookmarks(reader.bookmarkDB.getOpenHelper().getReadableDatabase().query("select id, bookmark from Book")));
        DetailActivity later = openChapter(0, 2);
        later.findViewById(R.id.btnBookmark).performClick();
        // Bookmarking another chapter of the same book replaces the stored value; the id stays 1
        // and no second row appears.
        assertEquals("1:390", bookmarks(later.bookmarkDB.getOpenHelper().getReadableDatabase().query("select id, bookmark from Book")));
    }

    @Test
    public void bookmarksListShowsBookmarkedBooksAndOpensTheirChapters() {
        // Bookmarks the first chapter of two books.
        BookmarkActivity bookmarks = openBookmarks(2);
        RecyclerView rv = bookmarks.findViewById(R.id.recycleView);
        assertEquals("Bookmark", bookmarks.getTitle().toString());
        // The adapter's own list is read to check which book sits at index 1.
        assertEquals("Small Steps, Big Changes", bookmarked(rv, 1).getTitle());
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.btndel).getVisibility());
        row(rv, 1).performClick();
        Intent intent = nextStarted(bookmarks);
        assertEquals(ChapterActivity.class.getName(), intent.getComponent().getClassName());
        ChapterActivity chapters = launch(intent);
        assertEquals("Small Steps, Big Changes", ((TextView) chapters.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView chapterList = chapters.findViewById(R.id.recycleView);
        assertEquals(2, chapterList.getAdapter().getItemCount());
        // The bookmarked chapter is the first one, because openBookmarks bookmarks chapter 0.
        assertEquals(View.VISIBLE, row(chapterList, 0).findViewById(R.id.imageViewBM).getVisibility());
        assertEquals(View.GONE, row(chapterList, 1).findViewById(R.id.imageViewBM).getVisibility());
    }

    @Test
    public void deleteBookmarkAsksFirstAndNoKeepsIt() {
        BookmarkActivity bookmarks = openBookmarks(2);
        RecyclerView rv = bookmarks.findViewById(R.id.recycleView);
        row(rv, 0).findViewById(R.id.btndel).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure delete this bookmark", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing No keeps both bookmarks.
        assertEquals(2, rv.getAdapter().getItemCount());

        row(rv, 0).findViewById(R.id.btndel).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion completes asynchronously, so the test waits for the count to drop; the book
        // left has id 2.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(2, bookmarked(rv, 0).getId());
    }

    @Test
    public void loaBasicsListShowsEntriesWithAnAdRow() {
        LoaListActivity list = openFromDashboard(R.string.startBasic);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // Five entries plus one ad row at position 3.
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("1", text(row(rv, 0), R.id.txtNum));
        assertEquals("What Is the Law of Attraction", text(row(rv, 0), R.id.txtTitle));
        assertNotNull(row(rv, 3).findViewById(R.id.my_template));
        assertEquals("A Daily Gratitude Practice", text(row(rv, 4), R.id.txtTitle));
    }

    @Test
    public void loaBasicsListHasNoAdRowsWhenPurchased() {
        Purchases.setPaidForTesting(true);
        LoaListActivity list = openFromDashboard(R.string.startBasic);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // When paid there is no ad row, so the fifth entry moves up to position 3.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("A Daily Gratitude Practice", text(row(rv, 3), R.id.txtTitle));
    }

    @Test
    public void loaDetailShowsTheEntryPage() throws Exception {
        LoaListActivity list = openFromDashboard(R.string.startBasic);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        row(rv, 4).performClick();
        LoaDetailActivity detail = launch(nextStarted(list));
        ShadowWebView.LoadDataWithBaseURL load = shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadDataWithBaseURL();
        // The page is loaded with the loa asset folder as base URL, so relative links resolve
        // there, and the data must equal the asset file byte for byte.
        assertEquals("file:///android_asset/loa/", load.baseUrl);
        assertEquals(asset("loa/gratitude.html"), load.data);
    }

    // ---- helpers ----

    private static void resetStyle() {
        // These defaults match what a fresh process starts with; the reader assertions on Verdana
        // and size 15 rely on them.
        StyleConfig.backgroundColor = 0;
        StyleConfig.textSize = 15;
        StyleConfig.fontFamily = "Verdana";
        StyleConfig.text = "";
        StyleConfig.shadowColor = "#4B4949";
    }

    private static <T extends Activity> T launch(Intent intent) {
        // T is inferred from the caller's target type; a wrong target fails with a
        // ClassCastException at the call site.
        T activity = AppTestSupport.<T>start(intent).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Books list -> tap the book at this position -> its chapter screen. */
    private static ActivityController<ChapterActivity> openBook(int position) {
        ListBookActivity list = openFromDashboard(R.string.startBook);
        row(list.findViewById(R.id.recycleView), position).performClick();
        Intent intent = nextStarted(list);
        assertEquals(ChapterActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is returned so a test can pause and resume the chapter screen.
        ActivityController<ChapterActivity> controller = start(intent);
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Books list -> book -> chapter: the reader. */
    private static DetailActivity openChapter(int book, int chapter) {
        ChapterActivity chapters = openBook(book).get();
        row(chapters.findViewById(R.id.recycleView), chapter).performClick();
        Intent intent = nextStarted(chapters);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /** Bookmarks the first chapter of the first n books from the reader, then opens the books list FAB. */
    private static BookmarkActivity openBookmarks(int n) {
        for (int i = 0; i < n; i++) {
            openChapter(i, 0).findViewById(R.id.btnBookmark).performClick();
        }
        ListBookActivity list = openFromDashboard(R.string.startBook);
        list.findViewById(R.id.fab).performClick();
        Intent intent = nextStarted(list);
        assertEquals(BookmarkActivity.class.getName(), intent.getComponent().getClassName());
        BookmarkActivity bookmarks = launch(intent);
        RecyclerView rv = bookmarks.findViewById(R.id.recycleView);
        // Bookmarks load asynchronously, so this waits until the list holds exactly n rows.
        waitUntil(() -> rv.getAdapter().getItemCount() == n);
        return bookmarks;
    }

    private static Book bookmarked(RecyclerView rv, int i) {
        // Reads the adapter's backing list directly to get the Book at index i.
        return ((app.bookmark.BookmarkAdapter) rv.getAdapter()).books.get(i);
    }

    private static View row(RecyclerView rv, int position) {
        // A row has no view holder until the RecyclerView lays it out, so this polls before
        // reading it.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String lastHtml(WebView wv) {
        // Only the most recent loadDataWithBaseURL counts, so each check sees the latest redraw.
        return shadowOf(wv).getLastLoadDataWithBaseURL().data;
    }

    private static int background(WebView wv) {
        return shadowOf(wv).getBackgroundColor();
    }

    private static String bookmarks(Cursor c) {
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) {
            // Rows become id:bookmark and are joined by commas; an empty cursor gives "". The
            // cursor is closed here.
            sb.append(sb.length() > 0 ? "," : "").append(c.getInt(0)).append(':').append(c.getInt(1));
        }
        c.close();
        return sb.toString();
    }

    private static String asset(String path) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            // Reads the whole asset as UTF-8, so it can be compared exactly with the HTML the page
            // loaded.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
