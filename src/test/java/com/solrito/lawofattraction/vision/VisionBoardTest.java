/*
 * Robolectric tests that drive the vision board through its user interface, from the dashboard
 * menu through the editor and its pickers, then saving, the list of saved boards, and leaving the
 * editor. A local content server runs for the whole class. Small helpers open the menu and the
 * editor, find dialog fragments by tag, force a RecyclerView to lay out its rows, and read what
 * the editor put on the board. The board is read through frames whose first child is an ImageView
 * or a TextView. Robolectric does not deliver activity results on its own, so each test passes
 * them back to the caller with receiveResult. AppTestSupport.waitUntil covers work that finishes
 * off the main thread.
 */
package com.solrito.lawofattraction.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.pridatro.sticker.StickerDialog;

import com.google.android.material.tabs.TabLayout;
import com.isseiaoki.simplecropview.CropImageView;
import com.solrito.lawofattraction.AppTestSupport;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.home.DashBoardActivity;
import com.solrito.lawofattraction.ui.pridatro.PridaTroActivity;
import com.solrito.lawofattraction.ui.pridatro.crop.CropActivity;
import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBActivity;
import com.solrito.lawofattraction.ui.pridatro.myvb.VBDetailActivity;
import com.solrito.lawofattraction.ui.pridatro.pixabay.ListPixabayActivity;

import contentserver.ContentServer;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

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

/** Issue 12: the vision board, from the dashboard's "startVision" menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VisionBoardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test and stopped once after all of them, so the same server
        // outlives every activity the tests create.
        ContentServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ContentServer.stop();
    }

    /** Dashboard -> startVision: the menu dialog fragment "vb". */
    private static DialogFragment openMenu(DashBoardActivity dashboard) {
        // The dashboard shows the menu under the fragment tag "vb"; if it is missing, the
        // assertion below fails the test before any button lookup.
        AppTestSupport.clickDashboard(dashboard, R.string.startVision);
        DialogFragment menu = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("vb");
        assertNotNull("vision menu shown", menu);
        return menu;
    }

    private static PridaTroActivity openEditor() {
        DashBoardActivity dashboard = AppTestSupport.startDashboard();
        // Clicking "create" makes the dashboard start the editor; nextStarted then hands back that
        // intent.
        openMenu(dashboard).requireView().findViewById(R.id.btnCreate).performClick();
        // The editor is built and made visible so its views are attached and findViewById can
        // reach the board.
        return AppTestSupport.<PridaTroActivity>start(AppTestSupport.nextStarted(dashboard)).visible().get();
    }

    private static PhotoEditorView board(PridaTroActivity editor) {
        return editor.findViewById(R.id.photoEditorView);
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // DialogFragment.show commits its transaction later, so the main looper is idled first;
        // otherwise findFragmentByTag can miss a dialog that was just opened.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, dialog);
        return dialog;
    }

    /** Clicks the row at the position of a list (laid out first if the window has not done it). */
    private static void clickItem(RecyclerView list, int position) {
        itemView(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View itemView(RecyclerView list, int position) {
        // View holders exist only after layout, which has not happened when the list sits in a
        // dialog that no window has laid out yet.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // 720 px is the 360dp width of the configured screen at xhdpi (2×); a height of at
            // most 4000 px lets every row that fits be bound, and a position below that stays null
            // and fails the assertion.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 720, list.getMeasuredHeight());
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Views the editor put on the board: frames around an image or a text. */
    private static int countAdded(ViewGroup board, Class<? extends View> type) {
        // Only direct children of the board that are ViewGroups with a matching first child are
        // counted, so views the board holds directly do not count. For example, children made of
        // the source ImageView, one image frame and one text frame give 1 for ImageView.class.
        int n = 0;
        for (int i = 0; i < board.getChildCount(); i++) {
            View child = board.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0
                    && type.isInstance(((ViewGroup) child).getChildAt(0))) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void menuOpensEditorAndMyBoardsAndCloses() {
        DashBoardActivity dashboard = AppTestSupport.startDashboard();
        DialogFragment menu = openMenu(dashboard);
        menu.requireView().findViewById(R.id.btnCreate).performClick();
        // nextStarted consumes started intents in order, so each click is matched to the activity
        // it launched.
        assertEquals(PridaTroActivity.class.getName(), AppTestSupport.nextStarted(dashboard).getComponent().getClassName());
        menu.requireView().findViewById(R.id.btnMyVB).performClick();
        assertEquals(MyVBActivity.class.getName(), AppTestSupport.nextStarted(dashboard).getComponent().getClassName());
        menu.requireView().findViewById(R.id.btnClose).performClick();
        // Dismissal removes the fragment in a later transaction, so the looper is idled before
        // checking that the tag is gone.
        ShadowLooper.idleMainLooper();
        assertNull(dashboard.getSupportFragmentManager().findFragmentByTag("vb"));
    }

    @Test
    public void backgroundFromAssetsBecomesTheBoardPicture() {
        PridaTroActivity editor = openEditor();
        // A new editor starts with no board picture.
        assertNull(board(editor).getSource().getDrawable());
        editor.findViewById(R.id.card_view_bg).performClick();
        DialogFragment bg = dialog(editor, "bg");
        clickItem(bg.requireView().findViewById(R.id.recycleView), 0);
        // The test expects a BitmapDrawable as the picture; any other drawable type fails with a
        // ClassCastException.
        Bitmap picture = ((BitmapDrawable) board(editor).getSource().getDrawable()).getBitmap();
        assertTrue(picture.getWidth() > 0);
        // The background picker closes itself after a choice.
        assertFalse(bg.isAdded());
    }

    /** Runs the Dexter permission screen the app started, so the granted permission reaches the listener. */
    private static Intent afterPermission(Activity from) {
        Intent next = AppTestSupport.nextStarted(from);
        // When nothing was started, or the intent does not belong to Dexter, it is returned
        // unchanged, which may be null.
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().startsWith("com.karumi.dexter")) {
            AppTestSupport.start(next);
            ShadowLooper.idleMainLooper();
            // This is the intent the editor starts once its listener hears that the permission was
            // granted.
            next = AppTestSupport.nextStarted(from);
        }
        return next;
    }

    @Test
    public void cameraPhotoGoesThroughCropOntoTheBoard_cancelledPickOpensNoCrop() throws Exception {
        // The permissions are granted before the click, so the permission screen reports them as
        // granted, both here and for the later gallery click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PridaTroActivity editor = openEditor();
        editor.findViewById(R.id.imgCamera).performClick();
        Intent capture = afterPermission(editor);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the photo into the file behind EXTRA_OUTPUT.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40×30 red JPEG is written through the content resolver to the output Uri, so the
        // editor finds a real image when the result comes back with no data.
        try (OutputStream out = editor.getContentResolver().openOutputStream(output)) {
            Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.RED);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // As with a real camera result, the data intent is null; the editor has to rely on the
        // output Uri it chose itself.
        shadowOf(editor).receiveResult(capture, Activity.RESULT_OK, null);
        Intent cropIntent = AppTestSupport.nextStarted(editor);
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        // A copy of the intent is started, which leaves cropIntent unchanged for the receiveResult
        // call further down.
        CropActivity crop = AppTestSupport.<CropActivity>start(new Intent(cropIntent)).visible().get();
        CropImageView cropView = crop.findViewById(R.id.crop_image_view);
        // The crop view loads its image asynchronously, and the crop cannot run until the bitmap
        // is there.
        AppTestSupport.waitUntil(() -> cropView.getImageBitmap() != null);
        ((TabLayout) crop.findViewById(R.id.tab_layout_crop)).getTabAt(2).select();
        clickText(crop.getWindow().getDecorView(), "Crop");
        AppTestSupport.waitUntil(crop::isFinishing);
        // 901 is the result code the crop screen finishes with; the editor is later given that
        // same code together with the result intent.
        assertEquals(901, shadowOf(crop).getResultCode());
        // The result data is a Uri that the editor's content resolver can open, and its contents
        // decode as a bitmap.
        Bitmap cropped = BitmapFactory.decodeStream(editor.getContentResolver().openInputStream(shadowOf(crop).getResultIntent().getData()));
        assertEquals("square crop", cropped.getWidth(), cropped.getHeight());
        // The count is taken before the result arrives, so the next assertion checks that exactly
        // one image was added.
        int images = countAdded(board(editor), ImageView.class);
        shadowOf(editor).receiveResult(cropIntent, 901, shadowOf(crop).getResultIntent());
        assertEquals(images + 1, countAdded(board(editor), ImageView.class));

        // A cancelled camera or gallery pick opens no crop screen.
        editor.findViewById(R.id.imgGallery).performClick();
        // READ_EXTERNAL_STORAGE was granted at the start of the test, so the gallery pick intent
        // follows the permission screen.
        Intent pick = afterPermission(editor);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        editor.findViewById(R.id.imgCamera).performClick();
        Intent capture2 = afterPermission(editor);
        shadowOf(editor).receiveResult(capture2, Activity.RESULT_CANCELED, null);
        // Both results were cancelled, and nothing was started after them, so neither one led to a
        // crop screen.
        assertNull(AppTestSupport.nextStarted(editor));
    }

    @Test
    public void galleryPictureWithoutFilePathReachesTheCropScreen() throws Exception {
        // Only storage access is granted, which is all the gallery path asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PridaTroActivity editor = openEditor();
        editor.findViewById(R.id.imgGallery).performClick();
        Intent pick = afterPermission(editor);
        // A gallery hands back a content Uri whose provider has no _data column.
        File picked = new File(editor.getCacheDir(), "picked.jpg");
        Bitmap photo = Bitmap.createBitmap(50, 20, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new java.io.FileOutputStream(picked)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The authority is the package name plus ".provider". The editor must therefore read the
        // picture through the resolver instead of looking up a file path.
        Uri uri = androidx.core.content.FileProvider.getUriForFile(editor, editor.getPackageName() + ".provider", picked);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent cropIntent = AppTestSupport.nextStarted(editor);
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        // The crop screen receives a file path under "img_path". A width of 50 shows that the
        // picked 50×20 image was copied there intact.
        Bitmap toCrop = BitmapFactory.decodeFile(cropIntent.getStringExtra("img_path"));
        assertEquals(50, toCrop.getWidth());
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any TextView whose text contains the search string,
        // ignoring case. Only the first match in tree order is clicked, so the text should be
        // unique on screen.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("view with text " + text, found.isEmpty());
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void imageFromTheImageListGoesOntoTheBoard() throws Exception {
        PridaTroActivity editor = openEditor();
        editor.findViewById(R.id.card_view_pixabay).performClick();
        Intent listIntent = AppTestSupport.nextStarted(editor);
        ListPixabayActivity list = AppTestSupport.<ListPixabayActivity>start(listIntent).visible().get();
        // The list fills imageUrls in the background, so rows can only be clicked once it is no
        // longer empty.
        AppTestSupport.waitUntil(() -> !list.imageUrls.isEmpty());
        clickItem(list.findViewById(R.id.recycleView), 0);
        // Choosing a row finishes the list with a result, which the test forwards to the editor
        // itself.
        assertTrue(list.isFinishing());
        int images = countAdded(board(editor), ImageView.class);
        shadowOf(editor).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The editor adds the image only after downloading it, so the test waits for the count to
        // rise by one.
        AppTestSupport.waitUntil(() -> countAdded(board(editor), ImageView.class) == images + 1);
        Bitmap served;
        // The same URL is fetched directly so the size of the served image can be compared with
        // the bitmap put on the board.
        try (java.io.InputStream in = new java.net.URL(list.imageUrls.get(0)).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        // The newest frame is the board's last child.
        ViewGroup frame = (ViewGroup) board(editor).getChildAt(board(editor).getChildCount() - 1);
        Bitmap added = ((BitmapDrawable) ((ImageView) frame.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(served.getWidth(), added.getWidth());
    }

    @Test
    public void imageThatCannotBeReadPutsTheBlankPictureOnTheBoard() {
        PridaTroActivity editor = openEditor();
        editor.findViewById(R.id.card_view_pixabay).performClick();
        Intent listIntent = AppTestSupport.nextStarted(editor);
        int images = countAdded(board(editor), ImageView.class);
        // The URL points to an image that cannot be read, and "PIXAIMAGE_URL" is the extra key
        // under which the editor reads it.
        String missing = editor.getString(R.string.content_base_url) + "media/photo/missing.png";
        shadowOf(editor).receiveResult(listIntent, Activity.RESULT_OK, new Intent().putExtra("PIXAIMAGE_URL", missing));
        // The progress dialog is captured right after the result, before the load finishes, so the
        // test can check later that it was dismissed.
        android.app.Dialog processing = ShadowDialog.getLatestDialog();
        // Even when the download fails, one image frame (the blank picture) is added.
        AppTestSupport.waitUntil(() -> countAdded(board(editor), ImageView.class) == images + 1);
        assertFalse(processing.isShowing());
    }

    @Test
    public void stickerByGroupAndEmojiGoOntoTheBoard() {
        PridaTroActivity editor = openEditor();
        editor.findViewById(R.id.card_view_sticker).performClick();
        ShadowLooper.idleMainLooper();
        // Choosing a group in the editor's sticker dialog opens a separate StickerDialog fragment.
        clickText(editor.stickerDialog.requireView(), "Health");
        StickerDialog stickers = null;
        // The loop keeps the last StickerDialog among the editor's fragments.
        for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
            if (f instanceof StickerDialog) {
                stickers = (StickerDialog) f;
            }
        }
        assertNotNull("sticker picker shown", stickers);
        // The chosen group is stored in the view model as the lower-case folder "health".
        assertEquals("health", editor.getViewModel().getCurrentFolder());
        int images = countAdded(board(editor), ImageView.class);
        clickItem(stickers.requireView().findViewById(R.id.recycleView), 0);
        assertEquals(images + 1, countAdded(board(editor), ImageView.class));
        // Picking a sticker closes both the sticker picker and the group dialog.
        assertFalse(stickers.isAdded());
        assertFalse(editor.stickerDialog.isAdded());

        editor.findViewById(R.id.card_view_emoji).performClick();
        DialogFragment emoji = dialog(editor, "emoji");
        RecyclerView emojiList = emoji.requireView().findViewById(R.id.recycleView);
        // The emoji's text is read from its row before the click, because that text is what should
        // appear on the board.
        String face = ((TextView) itemView(emojiList, 0).findViewById(R.id.txtEmoji)).getText().toString();
        clickItem(emojiList, 0);
        assertTrue(boardTexts(board(editor)).contains(face));
        assertFalse(emoji.isAdded());
    }

    private static List<String> boardTexts(ViewGroup board) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < board.getChildCount(); i++) {
            View child = board.getChildAt(i);
            // getChildAt(0) of an empty frame returns null, and instanceof is false for null, so
            // empty frames are skipped without an exception.
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof TextView) {
                texts.add(((TextView) ((ViewGroup) child).getChildAt(0)).getText().toString());
            }
        }
        return texts;
    }

    private static TextView boardText(ViewGroup board, String text) {
        for (int i = 0; i < board.getChildCount(); i++) {
            View child = board.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof TextView
                    && text.equals(((TextView) ((ViewGroup) child).getChildAt(0)).getText().toString())) {
                return (TextView) ((ViewGroup) child).getChildAt(0);
            }
        }
        // Throwing AssertionError fails the test with the missing text in the message, instead of
        // returning null to the caller.
        throw new AssertionError("no text on the board: " + text);
    }

    @Test
    public void textWithChosenFontAndColourGoesOntoTheBoard_emptyTextAddsNothing() {
        PridaTroActivity editor = openEditor();
        editor.findViewById(R.id.card_view_text).performClick();
        DialogFragment addText = dialog(editor, "addtext");
        View root = addText.requireView();
        ((EditText) root.findViewById(R.id.edit_text)).setText("I am grateful");
        // The font is chosen through the btnFont view inside row 1, not through the row itself.
        itemView(root.findViewById(R.id.rvFonts), 1).findViewById(R.id.btnFont).performClick();
        // Colour row 4 is expected to be the red picker colour, as the assertion below checks.
        clickItem(root.findViewById(R.id.rvColors), 4);
        root.findViewById(R.id.btnDone).performClick();
        ShadowLooper.idleMainLooper();
        TextView text = boardText(board(editor), "I am grateful");
        assertEquals(ContextCompat.getColor(editor, R.color.red_color_picker), text.getCurrentTextColor());
        assertNotNull(text.getTypeface());
        assertFalse(addText.isAdded());

        // Children are counted before the empty attempt, so confirming with no text must leave the
        // count unchanged.
        int before = board(editor).getChildCount();
        editor.findViewById(R.id.card_view_text).performClick();
        DialogFragment empty = dialog(editor, "addtext");
        empty.requireView().findViewById(R.id.btnDone).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(before, board(editor).getChildCount());
    }

    @Test
    public void brushTakesColourSizeAndOpacity_eraserErases() {
        PridaTroActivity editor = openEditor();
        editor.findViewById(R.id.card_view_brush).performClick();
        DialogFragment brush = dialog(editor, "brush");
        // Opening the brush dialog switches the editor into brush drawing mode.
        PhotoEditor photoEditor = editor.getPhotoEditor();
        assertTrue(photoEditor.getBrushDrawableMode());
        ((SeekBar) brush.requireView().findViewById(R.id.sbSize)).setProgress(40);
        ((SeekBar) brush.requireView().findViewById(R.id.sbOpacity)).setProgress(50);
        // The size bar's progress is passed straight through, so progress 40 gives a brush size of
        // 40.
        assertEquals(40f, photoEditor.getBrushSize(), 0.01f);
        clickItem(brush.requireView().findViewById(R.id.rvColors), 2);
        // Only the low 24 bits (RGB) are compared, because the alpha byte can carry the opacity
        // setting.
        assertEquals(ContextCompat.getColor(editor, R.color.green_color_picker) & 0xFFFFFF, photoEditor.getBrushColor() & 0xFFFFFF);
        // The expected 127 equals 255 × 50 / 100 in integer arithmetic, from an opacity progress
        // of 50.
        assertEquals(127, board(editor).getBrushDrawingView().getOpacity());
        assertFalse(brush.isAdded());
        // The eraser card switches the drawing view into eraser mode without opening any dialog.
        editor.findViewById(R.id.card_view_eraser).performClick();
        assertTrue(board(editor).getBrushDrawingView().isEraserMode());
    }

    private static File[] savedBoards(Activity activity) {
        // listFiles returns null while the pridatro folder does not exist yet, which is turned
        // into an empty array.
        File[] files = new File(activity.getApplicationInfo().dataDir + "/pridatro").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void savedBoardIsWrittenAsPngAndListed_leavingAsksWhetherSaved() {
        PridaTroActivity editor = openEditor();
        // A background and an emoji are placed first, so the board being saved has content.
        editor.findViewById(R.id.card_view_bg).performClick();
        clickItem(dialog(editor, "bg").requireView().findViewById(R.id.recycleView), 0);
        editor.findViewById(R.id.card_view_emoji).performClick();
        clickItem(dialog(editor, "emoji").requireView().findViewById(R.id.recycleView), 0);
        editor.findViewById(R.id.imgSave).performClick();
        // Saving finishes in the background, and the success toast is the signal that the file and
        // the database row exist.
        AppTestSupport.waitUntil(() -> "Save vision board successful".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = savedBoards(editor);
        assertEquals(1, saved.length);
        // The file name is all digits followed by ".png".
        assertTrue(saved[0].getName().matches("\\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG has the same width as the board view.
        assertEquals(board(editor).getWidth(), png.getWidth());
        try (Cursor c = editor.getViewModel().pridaTroDB.query("select title from PridaTroItem", null)) {
            assertTrue(c.moveToFirst());
            // The title column of PridaTroItem stores the saved file's name, which links the
            // database row to the file.
            assertEquals(saved[0].getName(), c.getString(0));
        }

        editor.findViewById(R.id.imgClose).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog quit = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sure your vision board is saved. Are you sure quit?", shadowOf(quit).getMessage().toString());
        // The negative button keeps the editor open, and the positive button below finishes it.
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.imgClose).performClick();
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void myBoardsListsSavedBoards_detailSharesThroughFileProvider_deleteAfterConfirming() throws Exception {
        PridaTroActivity editor = openEditor();
        // Saving an empty board is enough to create a file for the list.
        editor.findViewById(R.id.imgSave).performClick();
        AppTestSupport.waitUntil(() -> "Save vision board successful".equals(ShadowToast.getTextOfLatestToast()));
        File saved = savedBoards(editor)[0];

        DashBoardActivity dashboard = AppTestSupport.startDashboard();
        openMenu(dashboard).requireView().findViewById(R.id.btnMyVB).performClick();
        MyVBActivity boards = AppTestSupport.<MyVBActivity>start(AppTestSupport.nextStarted(dashboard)).visible().get();
        RecyclerView list = boards.findViewById(R.id.recycleView);
        // My boards loads its list asynchronously, so the test waits for the single saved board to
        // appear.
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);

        clickItem(list, 0);
        Intent detailIntent = AppTestSupport.nextStarted(boards);
        // The detail screen is told which board to show through the file name under "item".
        assertEquals(saved.getName(), detailIntent.getStringExtra("item"));
        // WRITE_EXTERNAL_STORAGE is granted before sharing, so the permission screen reports it as
        // granted and the share goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VBDetailActivity detail = AppTestSupport.<VBDetailActivity>start(detailIntent).visible().get();
        detail.findViewById(R.id.btnshare).performClick();
        Intent chooser = afterPermission(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent under EXTRA_INTENT, and its EXTRA_STREAM Uri is served
        // by the app's own file provider.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.solrito.lawofattraction.provider", stream.getAuthority());

        // The delete button sits in the row of the My boards list, which is still alive after the
        // detail screen was opened.
        itemView(list, 0).findViewById(R.id.btndel).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure delete this item?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // Confirming the deletion empties the list and also removes the PNG from storage.
        assertFalse(saved.exists());
    }

    @Test
    public void backOffersQuitSaveAndNo() {
        PridaTroActivity editor = openEditor();
        // The order matters: "No" and "Save" leave the editor open for the next round, and "Quit"
        // comes last because it finishes the editor.
        String[] buttons = {"No", "Save", "Quit"};
        for (String button : buttons) {
            editor.onBackPressed();
            ShadowLooper.idleMainLooper();
            androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            // The labels map to dialog buttons this way: Quit is positive, Save is neutral and No
            // is negative. The button's text is checked before it is clicked.
            int which = button.equals("Quit") ? DialogInterface.BUTTON_POSITIVE
                    : button.equals("Save") ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE;
            assertEquals(button, ask.getButton(which).getText().toString());
            ask.getButton(which).performClick();
            ShadowLooper.idleMainLooper();
            if (button.equals("Save")) {
                AppTestSupport.waitUntil(() -> "Save vision board successful".equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(1, savedBoards(editor).length);
            }
            // The editor is finishing only after "Quit".
            assertEquals(button.equals("Quit"), editor.isFinishing());
        }
    }

    @Test
    public void deniedCameraPermissionShowsMessageAndOpensNoCamera() {
        PridaTroActivity editor = openEditor();
        // No permission has been granted in this test, so the permission screen has to ask for
        // one.
        editor.findViewById(R.id.imgCamera).performClick();
        Intent dexter = AppTestSupport.nextStarted(editor);
        Activity permissions = AppTestSupport.start(dexter).get();
        ShadowLooper.idleMainLooper();
        // The denial is answered with the request code of the permission screen's own last
        // request, so its callback accepts the result.
        int code = shadowOf(permissions).getLastRequestedPermission().requestCode;
        permissions.onRequestPermissionsResult(code, new String[] {Manifest.permission.CAMERA},
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(editor.getString(R.string.camera_permission), ShadowToast.getTextOfLatestToast());
        // Every remaining started intent is drained, and none of them may be a camera capture.
        for (Intent started; (started = AppTestSupport.nextStarted(editor)) != null; ) {
            assertFalse(MediaStore.ACTION_IMAGE_CAPTURE.equals(started.getAction()));
        }
    }
}
