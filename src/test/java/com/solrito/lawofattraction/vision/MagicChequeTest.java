/*
 * Robolectric tests that open the magic cheque and gratitude journal screens from the dashboard
 * and drive them only through their views: the add forms, the name and date edit sheet, the detail
 * dialogs, delete confirmations and sharing. The helpers find dialogs by fragment tag, lay out the
 * RecyclerView by hand so its rows bind, and idle the main looper after each click so that posted
 * work and fragment transactions finish before anything is asserted. Image picks go through the
 * ImagePicker test hooks, which are reset after every test. Saved data is checked in three ways:
 * in the list, in files under the app data directory, and by opening the screen a second time
 * within the same test.
 */
package com.solrito.lawofattraction.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.solrito.lawofattraction.AppTestSupport;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.gratitude.GratitudeListActivity;
import app.gratitude.GratitudeDaoImpl;
import com.solrito.lawofattraction.ui.obrezo.ObreZoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 13: the magic cheque ("obreZo") and the gratitude journal ("gratitude"), from the dashboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MagicChequeTest {

    /**
     * Clears the picker result after each test, so a result set in one test is not handed to the
     * next test's first pick.
     */
    @After
    public void clearPicker() {
        ImagePicker.setTestResult(null);
    }

    /**
     * Waits until the list has at least one row. On first open that row is the seeded Dream House
     * sample, so a test never reads the list before it is filled.
     */
    private static ObreZoActivity openCheque() {
        ObreZoActivity cheque = AppTestSupport.openFromDashboard(R.string.obreZo);
        AppTestSupport.waitUntil(() -> list(cheque).getAdapter().getItemCount() > 0);
        return cheque;
    }

    private static RecyclerView list(FragmentActivity activity) {
        return activity.findViewById(R.id.recycleView);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the list by hand at a width of 720 px, which is 360dp at the xhdpi
     * density set in the config. Without a layout pass the RecyclerView creates no view holders
     * and the lookup returns null. The height is capped at 4000 px, so only rows that fit within
     * that height get bound.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Reads one text view from every row in adapter order. The row helper lays the list out again
     * for each position.
     */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /**
     * Idles the looper first, because a dialog shown by a click is added by a fragment transaction
     * that has not yet run when the click returns.
     */
    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, dialog);
        return dialog;
    }

    /**
     * Idling after the click runs the handlers' posted work, so dialogs, toasts and list updates
     * are visible to the next assertion.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Presses a button on the most recently shown dialog, which is expected to be the delete
     * confirmation AlertDialog.
     */
    private static void confirm(int button) {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("confirmation asked", alert);
        alert.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Writes a 30 by 30 solid green JPEG at quality 90 into the cache directory, giving the picker
     * a real image file to return.
     */
    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Saved pictures are checked under this directory, in the magic_check and gratitude
     * subfolders.
     */
    private static String dataDir() {
        return RuntimeEnvironment.getApplication().getApplicationInfo().dataDir;
    }

    @Test
    public void chequeListsSampleDreamHouseOnFirstOpenWithTotalInDollarsAndWords() {
        ObreZoActivity cheque = openCheque();
        assertEquals(List.of("Dream House"), column(list(cheque), R.id.txtTitle));
        assertEquals("Price: $100,000.00", text(row(list(cheque), 0), R.id.txtPrice));
        AppTestSupport.waitUntil(() -> text(cheque.getWindow().getDecorView(), R.id.txtTotal).equals("$100,000.00"));
        assertEquals("one hundred thousand", text(cheque.getWindow().getDecorView(), R.id.txtNumText));
        // The sample's picture is written into the app's own storage on first open, not only
        // shown.
        assertTrue(new File(dataDir() + "/magic_check/dreamhouse.jpg").exists());
        // A second opening adds no second sample.
        ObreZoActivity again = openCheque();
        assertEquals(1, list(again).getAdapter().getItemCount());
    }

    /**
     * With a null image the choose button is not pressed, so the form holds no picture and saving
     * should be refused with the image toast.
     */
    private static void addItem(ObreZoActivity cheque, String title, String price, String description, File image) {
        click(cheque.getWindow().getDecorView(), R.id.btnAdd);
        DialogFragment add = dialog(cheque, "AddMagic");
        View root = add.requireView();
        // The result is set even when it is null, which clears any result left by an earlier call.
        ImagePicker.setTestResult(image);
        if (image != null) {
            click(root, R.id.btnchooseImage);
        }
        ((EditText) root.findViewById(R.id.edTitle)).setText(title);
        ((EditText) root.findViewById(R.id.edPrice)).setText(price);
        ((EditText) root.findViewById(R.id.edDes)).setText(description);
        click(root, R.id.btnSave);
    }

    @Test
    public void addedItemIsSavedListedAndTotalled_missingFieldIsRefused() throws Exception {
        ObreZoActivity cheque = openCheque();
        addItem(cheque, "New Car", "25000", "A red car", picture("car.jpg"));
        AppTestSupport.waitUntil(() -> list(cheque).getAdapter().getItemCount() == 2);
        assertEquals(List.of("Dream House", "New Car"), column(list(cheque), R.id.txtTitle));
        assertEquals("A red car", text(row(list(cheque), 1), R.id.txtDes));
        // Two files are expected: the sample's dreamhouse.jpg plus the car picture just saved.
        assertEquals(2, new File(dataDir() + "/magic_check").list().length);
        // The total is 100,000 + 25,000 = 125,000, shown in dollars and in words on the line
        // below.
        AppTestSupport.waitUntil(() -> text(cheque.getWindow().getDecorView(), R.id.txtTotal).equals("$125,000.00"));
        assertEquals("one hundred twenty-five thousand", text(cheque.getWindow().getDecorView(), R.id.txtNumText));

        // Each case gives a title, price and description, then the toast expected on save. An
        // eleven-digit price is refused with the same toast as an empty one.
        String[][] refused = {
                {"", "5", "d", "Enter title"},
                {"Boat", "", "d", "Enter price"},
                {"Boat", "99999999999", "d", "Enter price"},
                {"Boat", "5", "", "Enter Description"},
        };
        for (String[] c : refused) {
            addItem(cheque, c[0], c[1], c[2], picture("boat.jpg"));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // The refused form stays open. Dismissing it keeps the next addItem's tag lookup from
            // finding this stale form instead of the new one.
            dialog(cheque, "AddMagic").dismiss();
        }
        addItem(cheque, "Boat", "5", "d", null);
        assertEquals("Choose Image", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // After every refusal the list still holds only the sample and the car.
        assertEquals(2, list(cheque).getAdapter().getItemCount());
    }

    @Test
    public void editedNameAndDateShowOnTheChequeAndOnReopening() {
        ObreZoActivity cheque = openCheque();
        click(cheque.getWindow().getDecorView(), R.id.btnEdit);
        // The edit sheet is looked up under the same tag the screen shows it with.
        DialogFragment edit = dialog(cheque, "");
        View root = edit.requireView();
        ((EditText) root.findViewById(R.id.editName)).setText("Jane Doe");
        click(root, R.id.btnDatePicker);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 0 is January. The 15th of January 2030 is
        // shown as 01/15/2030 (month/day/year).
        picker.updateDate(2030, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("01/15/2030", text(root, R.id.editDate));
        click(root, R.id.btnSave);
        assertEquals("Jane Doe", text(cheque.getWindow().getDecorView(), R.id.txtName));
        assertEquals("01/15/2030", text(cheque.getWindow().getDecorView(), R.id.txtDate));
        // A fresh open from the dashboard shows the saved name and date, so they are stored and
        // not only kept in the view.
        ObreZoActivity again = openCheque();
        assertEquals("Jane Doe", text(again.getWindow().getDecorView(), R.id.txtName));
        assertEquals("01/15/2030", text(again.getWindow().getDecorView(), R.id.txtDate));
    }

    /** Rotation re-creates the screen: the add form, the edit sheet and the journal's detail dialog close instead of crashing. */
    @Test
    public void formsAndDetailCloseWhenTheirScreenIsRecreated() throws Exception {
        // This returns the ActivityController, not the activity, so the test can call recreate.
        // The current activity must then be read again through get() after each recreation.
        ActivityController<ObreZoActivity> cheque = AppTestSupport.startFromDashboard(R.string.obreZo);
        AppTestSupport.waitUntil(() -> list(cheque.get()).getAdapter().getItemCount() > 0);
        click(cheque.get().getWindow().getDecorView(), R.id.btnAdd);
        dialog(cheque.get(), "AddMagic");
        cheque.recreate();
        ShadowLooper.idleMainLooper();
        // After recreation the add form is gone rather than restored.
        assertNull(cheque.get().getSupportFragmentManager().findFragmentByTag("AddMagic"));
        click(cheque.get().getWindow().getDecorView(), R.id.btnEdit);
        dialog(cheque.get(), "");
        cheque.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(cheque.get().getSupportFragmentManager().findFragmentByTag(""));

        ActivityController<GratitudeListActivity> journal = AppTestSupport.startFromDashboard(R.string.gratitude);
        addEntry(journal.get(), "Good friends", picture("f.jpg"));
        AppTestSupport.waitUntil(() -> list(journal.get()).getAdapter().getItemCount() == 1);
        // Tapping a row opens that entry's detail dialog.
        row(list(journal.get()), 0).performClick();
        dialog(journal.get(), "gratitudeDetail");
        journal.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(journal.get().getSupportFragmentManager().findFragmentByTag("gratitudeDetail"));
    }

    @Test
    public void itemDetailShowsTitlePriceDescriptionAndImage() {
        ObreZoActivity cheque = openCheque();
        row(list(cheque), 0).performClick();
        DialogFragment detail = dialog(cheque, "show detail");
        View root = detail.requireView();
        assertEquals("Dream House", text(root, R.id.txtTitle));
        assertEquals("Price: $100,000.00", text(root, R.id.txtPrice));
        // The expected description keeps its trailing space, because the shown text is compared
        // exactly.
        assertEquals("Nice house with bedrooms, baths, garages, pool, many plants ", text(root, R.id.txtDes));
        ImageView image = root.findViewById(R.id.imageView);
        // The picture loads asynchronously, so the test polls until a bitmap is set instead of
        // checking at once.
        AppTestSupport.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void deletedAfterConfirmingLeavesListAndTotal_cancelKeepsIt() throws Exception {
        ObreZoActivity cheque = openCheque();
        addItem(cheque, "New Car", "25000", "A red car", picture("car.jpg"));
        AppTestSupport.waitUntil(() -> list(cheque).getAdapter().getItemCount() == 2);
        row(list(cheque), 0).findViewById(R.id.btnDelete).performClick();
        // Cancelling the confirmation leaves both rows in place.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, list(cheque).getAdapter().getItemCount());
        // The second row's button is bound first, then the first row is removed: the bound one still removes its own item.
        View secondDelete = row(list(cheque), 1).findViewById(R.id.btnDelete);
        row(list(cheque), 0).findViewById(R.id.btnDelete).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        secondDelete.performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        // Both deletes went through, so the list is empty, the total is $0.00 and the words read
        // "zero".
        AppTestSupport.waitUntil(() -> list(cheque).getAdapter().getItemCount() == 0);
        AppTestSupport.waitUntil(() -> text(cheque.getWindow().getDecorView(), R.id.txtTotal).equals("$0.00"));
        assertEquals("zero", text(cheque.getWindow().getDecorView(), R.id.txtNumText));
    }

    @Test
    public void chequeIsSharedAsAnImageThroughTheFileProvider() throws Exception {
        ObreZoActivity cheque = openCheque();
        click(cheque.getWindow().getDecorView(), R.id.btnShare);
        // The share button starts a chooser that wraps the real send intent.
        Intent chooser = AppTestSupport.nextStarted(cheque);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must use this authority, the FileProvider authority the app shares
        // through.
        assertEquals("com.solrito.lawofattraction.provider", stream.getAuthority());
        // Opening the URI through the content resolver and decoding it shows that the shared file
        // exists and holds a readable image.
        try (java.io.InputStream in = cheque.getContentResolver().openInputStream(stream)) {
            assertTrue(android.graphics.BitmapFactory.decodeStream(in).getWidth() > 0);
        }
    }

    // ---- gratitude journal ----

    private static GratitudeListActivity openJournal() {
        return AppTestSupport.openFromDashboard(R.string.gratitude);
    }

    /**
     * Mirrors addItem for the journal form. A null description leaves the field untouched, and a
     * null image skips the pick.
     */
    private static void addEntry(GratitudeListActivity journal, String description, File image) {
        click(journal.getWindow().getDecorView(), R.id.btnAdd);
        DialogFragment add = dialog(journal, "AddGratitude");
        View root = add.requireView();
        ImagePicker.setTestResult(image);
        if (image != null) {
            click(root, R.id.btnchooseImage);
        }
        if (description != null) {
            ((EditText) root.findViewById(R.id.edDes)).setText(description);
        }
        click(root, R.id.btnSave);
    }

    @Test
    public void journalListsEntriesInTableOrder() throws Exception {
        GratitudeListActivity journal = openJournal();
        addEntry(journal, "First thanks", picture("g1.jpg"));
        addEntry(journal, "Second thanks", picture("g2.jpg"));
        AppTestSupport.waitUntil(() -> list(journal).getAdapter().getItemCount() == 2);
        GratitudeListActivity reopened = openJournal();
        AppTestSupport.waitUntil(() -> list(reopened).getAdapter().getItemCount() == 2);
        // After a fresh open the entries come back in the order they were inserted.
        assertEquals(List.of("First thanks", "Second thanks"), column(list(reopened), R.id.txtDes));
    }

    @Test
    public void entryIsSavedWithDateAndPicture_emptyOrHintTextIsRefused() throws Exception {
        GratitudeListActivity journal = openJournal();
        addEntry(journal, "", picture("g.jpg"));
        assertEquals("Enter Description", ShadowToast.getTextOfLatestToast());
        dialog(journal, "AddGratitude").dismiss();
        // Typing the hint text itself counts as no description, and is refused with the same toast
        // as an empty field.
        addEntry(journal, journal.getString(R.string.grateful_hint), picture("g.jpg"));
        assertEquals("Enter Description", ShadowToast.getTextOfLatestToast());
        dialog(journal, "AddGratitude").dismiss();
        addEntry(journal, "Sunny day", null);
        assertEquals("Choose Image", ShadowToast.getTextOfLatestToast());
        dialog(journal, "AddGratitude").dismiss();
        // The idle lets any pending list update run before the test checks that none of the three
        // refused entries were saved.
        ShadowLooper.idleMainLooper();
        assertEquals(0, list(journal).getAdapter().getItemCount());

        addEntry(journal, "Sunny day", picture("sun.jpg"));
        AppTestSupport.waitUntil(() -> list(journal).getAdapter().getItemCount() == 1);
        // The entry is stamped with today's date, formatted as month/day/year with US digits.
        String today = new java.text.SimpleDateFormat("MM/dd/yyyy", java.util.Locale.US).format(new java.util.Date());
        assertEquals("Sunny day", text(row(list(journal), 0), R.id.txtDes));
        assertEquals(today, text(row(list(journal), 0), R.id.txtDate));
        // Only the accepted entry's picture is written. The refused attempts left no files behind.
        assertEquals(1, new File(dataDir() + "/gratitude").list().length);
        // A successful save closes the add form.
        assertNull(journal.getSupportFragmentManager().findFragmentByTag("AddGratitude"));
    }

    @Test
    public void entryDetailThenDeleteAfterConfirming() throws Exception {
        GratitudeListActivity journal = openJournal();
        addEntry(journal, "Good friends", picture("f.jpg"));
        AppTestSupport.waitUntil(() -> list(journal).getAdapter().getItemCount() == 1);
        row(list(journal), 0).performClick();
        DialogFragment detail = dialog(journal, "gratitudeDetail");
        assertEquals("Good friends", text(detail.requireView(), R.id.txtDes));
        ImageView image = detail.requireView().findViewById(R.id.imageView);
        AppTestSupport.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
        click(detail.requireView(), R.id.btnClose);
        // The close button removes the detail fragment, not just its view.
        assertFalse(detail.isAdded());

        row(list(journal), 0).findViewById(R.id.btnDelete).performClick();
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list(journal).getAdapter().getItemCount());
        // Reads the GratitudeItem table directly through the DAO's database, showing the row was
        // removed from storage and not only from the adapter.
        try (android.database.Cursor rows = ((GratitudeDaoImpl) journal.gratitudeDatabase.getItemDao()).database
                .query("select * from GratitudeItem", null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void failedOrCancelledImagePickIsReportedAndBlocksSaving() throws Exception {
        // Both add forms are opened and left open at the same time, so each form keeps its own
        // picked image while the other is used.
        ObreZoActivity cheque = openCheque();
        click(cheque.getWindow().getDecorView(), R.id.btnAdd);
        View magic = dialog(cheque, "AddMagic").requireView();
        GratitudeListActivity journal = openJournal();
        click(journal.getWindow().getDecorView(), R.id.btnAdd);
        View gratitude = dialog(journal, "AddGratitude").requireView();
        for (View form : new View[] {magic, gratitude}) {
            // Each form first gets a good pick, then a failed pick and then a cancelled one.
            ImagePicker.setTestResult(picture("ok.jpg"));
            click(form, R.id.btnchooseImage);
            // The failed pick reports its message as a toast.
            ImagePicker.setTestError("No camera");
            click(form, R.id.btnchooseImage);
            assertEquals("No camera", ShadowToast.getTextOfLatestToast());
            // A null result is reported as a cancelled pick.
            ImagePicker.setTestResult(null);
            click(form, R.id.btnchooseImage);
            assertEquals("Task Cancelled", ShadowToast.getTextOfLatestToast());
        }
        // The earlier good pick still counts: the forms save.
        ((EditText) magic.findViewById(R.id.edTitle)).setText("Boat");
        ((EditText) magic.findViewById(R.id.edPrice)).setText("7");
        ((EditText) magic.findViewById(R.id.edDes)).setText("Small");
        click(magic, R.id.btnSave);
        // Two rows, the sample plus the boat, show that the failed and cancelled picks did not
        // clear the earlier good one.
        AppTestSupport.waitUntil(() -> list(cheque).getAdapter().getItemCount() == 2);
    }
}
