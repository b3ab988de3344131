/*
 * Robolectric tests that drive the affirmation reminder module, opened from the dashboard, through
 * its home folder grid, folder list, add/edit screen, my list, category browser, player, alarm
 * dialog, alarm receiver and notification service. Every test starts with openModule, then reaches
 * each next screen by clicking a view, taking the intent it started with nextStarted and launching
 * that with open or startPlayer. Persisted effects are read back through the row and folder DAOs,
 * and the seeded totals of 16 folders, 128 rows and 33 active rows serve as the baseline for
 * counts. settle runs posted and briefly delayed main-looper work before each check, and the
 * players list lets @After cancel each started player's timer.
 */
package com.solrito.lawofattraction.reminder;

import static com.solrito.lawofattraction.AppTestSupport.nextStarted;
import static com.solrito.lawofattraction.AppTestSupport.openFromDashboard;
import static com.solrito.lawofattraction.AppTestSupport.start;
import static com.solrito.lawofattraction.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.affirmation.list.AffListFragment;
import app.database.RowModelDaoImpl;
import app.media.AppPreferences;
import app.reminder.home.ReminderHomeFragment;
import c.a.a.a.f.affmore.AffContentAdapter;
import c.a.a.a.f.catmain.CatMainFragment;

import app.folder.select.RecordingDialog;
import app.media.AudioRecorder;
import com.solrito.lawofattraction.AppTestSupport;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.IxteTixDB;
import com.solrito.lawofattraction.model.FolderModel;
import com.solrito.lawofattraction.model.RowModel;
import com.solrito.lawofattraction.ui.ixteTix.AffTabMainActivity;
import com.solrito.lawofattraction.ui.ixteTix.add.AddAffActivity;
import com.solrito.lawofattraction.ui.ixteTix.folder.FolderListActivity;
import com.solrito.lawofattraction.ui.ixteTix.more.detail.AffMoreDetailActivity;
import com.solrito.lawofattraction.ui.ixteTix.more.sub.CatSubActivity;
import com.solrito.lawofattraction.ui.ixteTix.notification.AlarmReciever;
import com.solrito.lawofattraction.ui.ixteTix.notification.NotificationService;
import com.solrito.lawofattraction.ui.ixteTix.play.PlayerActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Issue 9: the affirmation reminder module opened from the dashboard ("startLOP"). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReminderTest {

    // ---- job 1: reminder home
    @Test
    public void homeSeedsFoldersAndShowsActiveCounts() {
        // openModule settles after opening, so the home fragment is attached and its view model is
        // ready when it is looked up.
        AffTabMainActivity tab = openModule();
        ReminderHomeFragment home = fragment(tab, ReminderHomeFragment.class);
        // The database is reached through the home fragment's view model, so the checks read the
        // same store the screens write to.
        IxteTixDB db = home.getViewModel().ixteTixDB;
        List<FolderModel> folders = db.folderDao().getAll();
        // The expected counts are the seeded data: 16 folders and 33 rows marked active.
        assertEquals(16, folders.size());
        assertEquals(33, db.rowDao().getActiveModels().size());

        RecyclerView grid = home.getView().findViewById(R.id.recycleView);
        assertEquals(16, grid.getAdapter().getItemCount());
        // item settles and scrolls if needed, so card 0 is bound before its texts are read.
        View card = item(grid, 0);
        FolderModel first = folders.get(0);
        assertEquals(first.getName(), text(card, R.id.txtTitle));
        // The card's count must equal the number of active rows in that folder as counted straight
        // from the DAO, compared as text.
        assertEquals(String.valueOf(activeIn(db, first)), text(card, R.id.txtCount));
        // The active total is polled with waitUntil rather than asserted at once, so this label
        // may be filled later than the grid.
        waitUntil(() -> "33".equals(text(home.getView(), R.id.txtAffActive)));

        // seeding runs once: opening the module again adds nothing
        openModule();
        // Opening the module a second time must leave 16 folders and 128 rows in all, so seeding
        // does not add duplicates.
        assertEquals(16, db.folderDao().getAll().size());
        assertEquals(128, countAll(db));
    }

    // ---- job 2: a folder's affirmations: toggle, delete after confirming, edit
    @Test
    public void folderListTogglesDeletesAndOpensEdit() throws Exception {
        AffTabMainActivity tab = openModule();
        IxteTixDB db = fragment(tab, ReminderHomeFragment.class).getViewModel().ixteTixDB;
        FolderModel folder = db.folderDao().getAll().get(0);
        RowModelDaoImpl dao = (RowModelDaoImpl) db.rowDao();
        // The third row of the first folder gets voice name "voice1", and voiceFile creates an
        // empty file at the matching recorder path, so deleting the row can be checked against the
        // disk.
        RowModel withVoice = dao.getModelsByFolder(folder.getId()).get(2);
        withVoice.setVoiceUrl("voice1");
        dao.updateRow(withVoice);
        File voice = voiceFile(tab, "voice1");

        // Tapping the first home card must start the folder screen with that folder's parcel under
        // the extra "item".
        item(list(fragment(tab, ReminderHomeFragment.class).getView()), 0).performClick();
        Intent open = nextStarted(tab);
        assertEquals(folder.getId(), ((FolderModel) open.getParcelableExtra("item")).getId());
        FolderListActivity screen = open(open);
        RecyclerView rows = screen.findViewById(R.id.recycleView);
        List<RowModel> inFolder = dao.getModelsByFolder(folder.getId());
        // The adapter must hold exactly the folder's rows as the DAO returns them, in the same
        // order.
        assertEquals(inFolder.size(), rows.getAdapter().getItemCount());
        assertEquals(inFolder.get(0).getQuoteText(), text(item(rows, 0), R.id.txtTitle));

        // switch row 1 on: it joins my list last; off: it leaves it
        RowModel second = inFolder.get(1);
        // Precondition from the seed: row 1 of this folder starts inactive.
        assertFalse(second.isActive());
        ((CheckBox) item(rows, 1).findViewById(R.id.ck)).performClick();
        List<RowModel> active = dao.getActiveModels();
        assertEquals(second.getId(), active.get(active.size() - 1).getId());
        ((CheckBox) item(rows, 1).findViewById(R.id.ck)).performClick();
        // The second tap deactivates it again, bringing the active total back to the seeded 33.
        assertEquals(33, dao.getActiveModels().size());

        // delete row 2 after yes: row and voice file gone
        item(rows, 2).findViewById(R.id.btndelete).performClick();
        // The delete button only opens a confirmation, and the row is removed only after the
        // positive button is pressed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the deletion and the adapter update run before the counts are compared.
        settle();
        assertEquals(inFolder.size() - 1, dao.getModelsByFolder(folder.getId()).size());
        assertEquals(inFolder.size() - 1, rows.getAdapter().getItemCount());
        // The voice file created above, at dataDir/recorder/voice1.mp3, must be removed together
        // with the row.
        assertFalse(voice.exists());

        // tap a row: edit screen with that row
        item(rows, 0).performClick();
        // Row 0 is still the same row after the deletion of row 2, so its id must come back under
        // "item" on the edit intent.
        Intent edit = nextStarted(screen);
        assertEquals(AddAffActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(inFolder.get(0).getId(), ((RowModel) edit.getParcelableExtra("item")).getId());
    }

    // ---- job 3: add an affirmation into a folder (folder FAB), then edit it
    @Test
    public void addAffirmationWithFolderBackgroundAndVoiceThenEdit() {
        AffTabMainActivity tab = openModule();
        IxteTixDB db = fragment(tab, ReminderHomeFragment.class).getViewModel().ixteTixDB;
        RowModelDaoImpl dao = (RowModelDaoImpl) db.rowDao();
        item(list(fragment(tab, ReminderHomeFragment.class).getView()), 0).performClick();
        FolderListActivity folderScreen = open(nextStarted(tab));
        // The folder screen's FAB must pass the current folder under "folder" to the add screen.
        folderScreen.findViewById(R.id.fab).performClick();
        Intent addIntent = nextStarted(folderScreen);
        assertNotNull(addIntent.getParcelableExtra("folder"));
        AddAffActivity add = open(addIntent);

        ((EditText) add.findViewById(R.id.edtAff)).setText("I breathe in calm.");
        // folder: pick the second folder in the select dialog
        add.findViewById(R.id.lyFolder).performClick();
        settle();
        // Each picker here is a dialog fragment found by its tag after settling. Index 1 of the
        // folder picker is expected to match folderDao().getAll().get(1), so both must list
        // folders in the same order.
        DialogFragment select = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("select folder");
        FolderModel target = db.folderDao().getAll().get(1);
        item(list(select.getView()), 1).performClick();
        settle();
        assertEquals(target.getName(), text(add.getWindow().getDecorView(), R.id.txtFolder));
        // background: the first picture of assets/bg
        add.findViewById(R.id.lyBackground).performClick();
        settle();
        // The first entry of the background picker is picked, and the saved image url is later
        // expected to start with "bg".
        DialogFragment bg = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("select background");
        item(list(bg.getView()), 0).performClick();
        settle();
        // voice: record and finish
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        add.findViewById(R.id.btnRecord).performClick();
        settle();
        DialogFragment rec = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("record voice");
        // btnSet finishes the recording, after which the voice label must read aff_voice_recorded.
        rec.getView().findViewById(R.id.btnSet).performClick();
        settle();
        assertEquals(add.getString(R.string.aff_voice_recorded), text(add.getWindow().getDecorView(), R.id.txtVoice));

        // A valid save shows the aff_saved toast and finishes the add screen.
        add.findViewById(R.id.btnSave).performClick();
        assertEquals(add.getString(R.string.aff_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<RowModel> active = dao.getActiveModels();
        // The new row is the last active row, so rows saved from the add screen are active and
        // appended at the end of the order.
        RowModel saved = active.get(active.size() - 1);
        assertEquals("I breathe in calm.", saved.getQuoteText());
        assertEquals(target.getId(), saved.getFolderId());
        assertTrue(saved.getImageUrl().startsWith("bg"));
        assertFalse(saved.getVoiceUrl().isEmpty());

        // edit: the row opened under "item" is updated in place
        Intent edit = new Intent(add, AddAffActivity.class).putExtra("item", saved);
        AddAffActivity editor = open(edit);
        assertEquals("I breathe in calm.", ((EditText) editor.findViewById(R.id.edtAff)).getText().toString());
        ((EditText) editor.findViewById(R.id.edtAff)).setText("I breathe out worry.");
        editor.findViewById(R.id.btnSave).performClick();
        // 129 is the 128 seeded rows plus the one added above, so editing updated the row in place
        // instead of inserting a second one.
        assertEquals(129, countAll(db));
        List<RowModel> after = dao.getModelsByFolder(target.getId());
        assertEquals("I breathe out worry.", after.get(after.size() - 1).getQuoteText());
    }

    // ---- job 4: my list: order, edit mode, drag reorder saved, delete
    @Test
    public void myListShowsActiveInOrderReordersAndDeletes() throws Exception {
        AffTabMainActivity tab = openModule();
        // Tab index 1 of the pager holds my list.
        AffListFragment myList = showTab(tab, 1, AffListFragment.class);
        RowModelDaoImpl dao = (RowModelDaoImpl) myList.ixteTixDB.rowDao();
        List<RowModel> active = dao.getActiveModels();
        RecyclerView rows = list(myList.getView());
        // My list shows exactly the 33 active rows in DAO order.
        assertEquals(33, rows.getAdapter().getItemCount());
        assertEquals(active.get(0).getQuoteText(), text(item(rows, 0), R.id.txtTitle));
        // Outside edit mode the drag handle is hidden; the edit menu item shows it and the delete
        // button.
        assertEquals(View.GONE, item(rows, 0).findViewById(R.id.imageViewDrag).getVisibility());

        menu(myList, R.id.edit);
        settle();
        assertEquals(View.VISIBLE, item(rows, 0).findViewById(R.id.imageViewDrag).getVisibility());
        assertEquals(View.VISIBLE, item(rows, 0).findViewById(R.id.btndelete).getVisibility());

        // drag row 0 two steps down, as ItemTouchHelper reports it: 0->1, then 1->2
        ItemTouchHelper.Callback callback = callbackOf(myList.adapter.itemTouchHelper);
        RecyclerView.ViewHolder dragged = rows.findViewHolderForAdapterPosition(0);
        callback.onMove(rows, dragged, rows.findViewHolderForAdapterPosition(1));
        callback.onMove(rows, dragged, rows.findViewHolderForAdapterPosition(2));
        // clearView ends the drag, and the order is checked only after it, in the database, so the
        // new order must be saved.
        callback.clearView(rows, dragged);
        settle();
        List<String> expected = ids(active);
        // Expected order built by hand: from ids [a, b, c, d], removing a and inserting it at 2
        // gives [b, c, a, d].
        expected.add(2, expected.remove(0));
        assertEquals(expected, ids(dao.getActiveModels()));

        // delete in edit mode: gone from the list and from the database
        String firstId = expected.get(0);
        item(rows, 0).findViewById(R.id.btndelete).performClick();
        settle();
        // Deleting in edit mode gives 33 - 1 = 32 rows in the list and 128 - 1 = 127 rows in the
        // database, with no confirmation step.
        assertEquals(32, rows.getAdapter().getItemCount());
        assertFalse(ids(dao.getActiveModels()).contains(firstId));
        assertEquals(127, countAll(myList.ixteTixDB));
    }

    // ---- job 5: more: categories -> sub-categories -> affirmations -> add one
    @Test
    public void moreBrowsesCategoriesToAffirmationAndAddsIt() {
        AffTabMainActivity tab = openModule();
        // Tab index 2 holds the category browser.
        CatMainFragment more = showTab(tab, 2, CatMainFragment.class);
        RecyclerView cats = list(more.getView());
        // The browser data is expected to give 3 top categories with "Health" first, and 2
        // subcategories of it with "Energy" first.
        assertEquals(3, cats.getAdapter().getItemCount());
        assertEquals("Health", text(item(cats, 0), R.id.txtTitle));
        item(cats, 0).performClick();
        CatSubActivity subs = open(nextStarted(tab));
        RecyclerView subList = list(subs.getWindow().getDecorView());
        assertEquals(2, subList.getAdapter().getItemCount());
        assertEquals("Energy", text(item(subList, 0), R.id.txtTitle));
        item(subList, 0).performClick();
        AffMoreDetailActivity detail = open(nextStarted(subs));
        RecyclerView contents = list(detail.getWindow().getDecorView());
        // 7 affirmations with an ad slot before the sixth
        assertEquals(8, contents.getAdapter().getItemCount());
        assertNull(((AffContentAdapter) contents.getAdapter()).contents.get(5));
        assertEquals("My body feels strong and full of energy.", text(item(contents, 0), R.id.txtTitle));
        // The card backgrounds are tinted with SRC_ATOP filters, and rows 0 and 3 are expected to
        // use different colours.
        assertEquals(tint("#C2185B"), item(contents, 0).findViewById(R.id.firstly).getBackground().getColorFilter());
        assertEquals(tint("#9C27B0"), item(contents, 3).findViewById(R.id.firstly).getBackground().getColorFilter());
        // The add button must open the add screen with the affirmation's text already in the edit
        // field.
        item(contents, 0).findViewById(R.id.btnAdd).performClick();
        AddAffActivity add = open(nextStarted(detail));
        assertEquals("My body feels strong and full of energy.", ((EditText) add.findViewById(R.id.edtAff)).getText().toString());
    }

    // ---- job 6: player from my list FAB
    @Test
    public void playerShowsActivePagesAdvancesPlaysAndReleases() throws Exception {
        // Every media source reports a duration of 60 000 ms, so the shadow players can be
        // prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AffTabMainActivity tab = openModule();
        AffListFragment myList = showTab(tab, 1, AffListFragment.class);
        RowModelDaoImpl dao = (RowModelDaoImpl) myList.ixteTixDB.rowDao();
        // The second active row gets the voice "voice2", and its file is created, so page 2 of the
        // player has a voice to play.
        RowModel second = dao.getActiveModels().get(1);
        second.setVoiceUrl("voice2");
        dao.updateRow(second);
        File voice = voiceFile(tab, "voice2");

        myList.getView().findViewById(R.id.fab).performClick();
        // startPlayer records the controller so @After cancels the player's timer.
        PlayerActivity player = startPlayer(nextStarted(tab));
        // The player shows one page per active row: 33 pages, with the progress label starting at
        // "1/33".
        assertEquals(33, ((ViewPager) player.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("1/33", text(player.getWindow().getDecorView(), R.id.txtProgress));
        assertTrue(shadowOf(player.mediaPlayerMusic).isReallyPlaying());
        // The player advances by itself. Once it reaches page 2, its voice player must have been
        // given that row's voice file path.
        waitUntil(() -> "2/33".equals(text(player.getWindow().getDecorView(), R.id.txtProgress)));
        assertEquals(DataSource.toDataSource(voice.getAbsolutePath()), shadowOf(player.mediaPlayerVoice).getDataSource());

        // pause stops the music; volume and music choice are saved
        player.findViewById(R.id.imgPlayPause).performClick();
        // Pausing clears the playing flag and stops the music player.
        assertFalse(player.playing);
        assertFalse(shadowOf(player.mediaPlayerMusic).isReallyPlaying());
        // the slider's top is full volume
        SeekBar musicBar = player.findViewById(R.id.seekBarMusic);
        // Moving the slider to its maximum must set the music volume to 1.0.
        musicBar.setProgress(musicBar.getMax());
        assertEquals(1f, shadowOf(player.mediaPlayerMusic).getLeftVolume(), 0f);
        ((SeekBar) player.findViewById(R.id.seekBarMusic)).setProgress(40);
        // A slider value of 40 must be stored as the music volume preference.
        AppPreferences prefs = player.getMySetting();
        assertEquals(40, prefs.getMusicVolume());
        player.findViewById(R.id.btnMusic).performClick();
        settle();
        DialogFragment music = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("select music");
        // Entry 2 of the music chooser is expected to store "Nature" as the background music.
        item(list(music.getView()), 2).performClick();
        settle();
        assertEquals("Nature", prefs.getBackgroundMusic());

        // share the page as an image
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        player.findViewById(R.id.imgShare).performClick();
        settle();
        Intent share = nextStarted(player);
        assertNotNull(share);
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The started intent may be a chooser wrapping the send intent under EXTRA_INTENT, or the
        // send intent itself; both forms are accepted.
        assertEquals(Intent.ACTION_SEND, (send != null ? send : share).getAction());

        // back releases both players
        ShadowMediaPlayer music2 = shadowOf(player.mediaPlayerMusic);
        ShadowMediaPlayer voice2 = shadowOf(player.mediaPlayerVoice);
        player.onBackPressed();
        // END is the shadow state after release, so both players must be released on back.
        assertEquals(ShadowMediaPlayer.State.END, music2.getState());
        assertEquals(ShadowMediaPlayer.State.END, voice2.getState());
    }

    // ---- job 7: alarm settings from my list menu
    @Test
    public void alarmSettingsSaveAndScheduleTheAlarm() {
        AffTabMainActivity tab = openModule();
        AffListFragment myList = showTab(tab, 1, AffListFragment.class);
        menu(myList, R.id.alarm);
        settle();
        DialogFragment dialog = (DialogFragment) tab.getSupportFragmentManager().findFragmentByTag("alarm dialog");
        View root = dialog.getView();
        // A new AppPreferences over the application context reads the same stored values the
        // dialog writes.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // with no time stored the dialog shows the current time, not 1970
        Calendar now = Calendar.getInstance();
        // Expected label: hour without padding and minutes padded to two digits, e.g. 9:05 gives
        // "Notification on 9:05".
        assertEquals("Notification on " + now.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", now.get(Calendar.MINUTE)),
                text(root, R.id.txtTime));

        ((Switch) root.findViewById(R.id.switchAlarm)).setChecked(true);
        assertTrue(prefs.isAlarmEnabled());
        ((Spinner) root.findViewById(R.id.spinner)).setSelection(2);
        settle();
        assertEquals(3, prefs.prefs.getInt(prefs.intervalAlarmKey, 0));
        assertEquals(tab.getString(R.string.three_time_per_day), text(root, R.id.txtInterval));

        // a time already past today is set for tomorrow
        root.findViewById(R.id.btnAdd).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MINUTE, -1);
        // The picker is set one minute before now. If it is 10:30 now, 10:29 has passed today, so
        // it must be scheduled for tomorrow at 10:29, just under 24 hours ahead.
        picker.updateTime(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        long stored = prefs.prefs.getLong(prefs.timeAlarmKey, 0);
        long nowMs = System.currentTimeMillis();
        // The window (now + 23 h, now + 24 h] accepts the next-day time while rejecting a time
        // kept for today or one two days out.
        assertTrue(stored > nowMs + 23 * 3600_000L && stored <= nowMs + 24 * 3600_000L);
        // Scheduling also stores the first active row's text as the reminder text.
        assertEquals(myList.ixteTixDB.rowDao().getActiveModels().get(0).getQuoteText(),
                prefs.prefs.getString(prefs.affTextAlarmKey, null));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager()).getNextScheduledAlarm();
        // The scheduled alarm fires at the stored time, and its pending intent targets
        // AlarmReciever.
        assertEquals(stored, alarm.triggerAtTime);
        assertEquals(AlarmReciever.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        root.findViewById(R.id.btnClose).performClick();
        settle();
        // The close button must remove the dialog fragment, not just hide it.
        assertNull(tab.getSupportFragmentManager().findFragmentByTag("alarm dialog"));
    }

    // ---- job 8: the reminder fires, the service posts it, tapping opens the player
    @Test
    public void reminderFiresReschedulesAndPostsNotificationOpeningPlayer() throws Exception {
        AffTabMainActivity tab = openModule();
        IxteTixDB db = fragment(tab, ReminderHomeFragment.class).getViewModel().ixteTixDB;
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(app);
        // The preferences are written directly: alarm enabled, interval 4 and a fixed reminder
        // text, so no dialog is needed.
        prefs.prefs.edit().putBoolean(prefs.enableAlarmKey, true).putInt(prefs.intervalAlarmKey, 4)
                .putString(prefs.affTextAlarmKey, "I am at peace.").apply();

        long before = System.currentTimeMillis();
        Intent fired = alarmIntent(app);
        // The receiver is called directly with the same kind of intent the alarm delivers.
        new AlarmReciever().onReceive(app, fired);
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarmManager()).getNextScheduledAlarm();
        // With interval 4 the next alarm is expected 6 hours out (24 / 4), bounded by the clock
        // readings taken before and after the call.
        assertTrue(next.triggerAtTime >= before + 6 * 3600_000L && next.triggerAtTime <= System.currentTimeMillis() + 6 * 3600_000L);

        // Firing must also start NotificationService with an explicit component.
        Intent service = shadowOf((Application) app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        Notification posted = runNotificationService(service);
        // The service must have released its wake lock by the time it is done.
        assertFalse("wake lock released", ShadowPowerManager.getLatestWakeLock().isHeld());
        List<String> texts = new ArrayList<>();
        for (RowModel row : db.rowDao().getActiveModels()) {
            texts.add(row.getQuoteText());
        }
        // The notification text is one of the active rows' texts, not necessarily the stored
        // reminder text.
        assertTrue(texts.contains(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));

        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(PlayerActivity.class.getName(), tap.getComponent().getClassName());
        // The notification's tap intent opens the player and carries the stored reminder text
        // under "message".
        assertEquals("I am at peace.", tap.getStringExtra("message"));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        PlayerActivity player = startPlayer(tap);
        assertEquals(33, ((ViewPager) player.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    // ---- rules: alarm off does nothing; no active affirmation: no reminder text, no notification, player survives
    @Test
    public void alarmOffAndNoActiveAffirmationsDoNothingHarmful() throws Exception {
        AffTabMainActivity tab = openModule();
        IxteTixDB db = fragment(tab, ReminderHomeFragment.class).getViewModel().ixteTixDB;
        Context app = RuntimeEnvironment.getApplication();
        // Fresh preferences have no enabled flag, so firing must neither schedule another alarm
        // nor start the service.
        new AlarmReciever().onReceive(app, alarmIntent(app));
        assertNull(shadowOf(alarmManager()).getNextScheduledAlarm());
        assertNull(shadowOf((Application) app).getNextStartedService());

        RowModelDaoImpl dao = (RowModelDaoImpl) db.rowDao();
        // Every active row is switched off with sequence -1, leaving no active rows at all.
        for (RowModel row : dao.getActiveModels()) {
            row.setActive(false);
            row.setSequence(-1);
            dao.updateRow(row);
        }
        AppPreferences prefs = new AppPreferences(app);
        prefs.prefs.edit().putBoolean(prefs.enableAlarmKey, true).apply();
        new AlarmReciever().onReceive(app, alarmIntent(app));
        // With the alarm enabled but no active rows, the service must run without crashing and
        // post nothing, so the helper returns null.
        assertNull(runNotificationService(shadowOf((Application) app).getNextStartedService()));
        assertFalse("wake lock released", ShadowPowerManager.getLatestWakeLock().isHeld());

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The player is started with no extras and no active rows to show.
        PlayerActivity player = startPlayer(new Intent(app, PlayerActivity.class));
        // The sleep is real time, not looper time, so work run on the player's timer gets a chance
        // to run before the main looper is drained and the check is made.
        Thread.sleep(4500);
        ShadowLooper.idleMainLooper();
        assertFalse(player.isFinishing());
    }

    // ---- rules: a recycled folder row does not change the row it showed before
    @Test
    public void recycledFolderRowKeepsPreviousRowUnchanged() {
        AffTabMainActivity tab = openModule();
        IxteTixDB db = fragment(tab, ReminderHomeFragment.class).getViewModel().ixteTixDB;
        item(list(fragment(tab, ReminderHomeFragment.class).getView()), 0).performClick();
        FolderListActivity screen = open(nextStarted(tab));
        RecyclerView rows = screen.findViewById(R.id.recycleView);
        // Holder 1 shows the inactive row 1 and is bound to it before the rebind.
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(1);
        RowModel inactive = screen.adapter.rows.get(1);
        // row 0 of the seeded folder is active, row 1 not: rebinding the holder of row 1 to row 0
        screen.adapter.onBindViewHolder(holder, 0);
        RowModel stored = null;
        // Row 1 is looked up again by id from the database, so the check sees the stored value and
        // not the adapter's copy.
        for (RowModel row : ((RowModelDaoImpl) db.rowDao()).getModelsByFolder(inactive.getFolderId())) {
            if (row.getId().equals(inactive.getId())) {
                stored = row;
            }
        }
        assertFalse(stored.isActive());
        // The active total staying at 33 shows that the rebind wrote no row at all.
        assertEquals(33, db.rowDao().getActiveModels().size());
    }

    // ---- rules: saving refuses a missing text or folder; a cancelled recording keeps no voice
    @Test
    public void addRefusesMissingTextOrFolderAndCancelKeepsNoVoice() {
        AffTabMainActivity tab = openModule();
        AffListFragment myList = showTab(tab, 1, AffListFragment.class);
        // The add menu item opens the add screen with no folder preset.
        menu(myList, R.id.add);
        AddAffActivity add = open(nextStarted(tab));
        // Saving with empty text is refused with aff_enter_text before the folder is looked at.
        add.findViewById(R.id.btnSave).performClick();
        assertEquals(add.getString(R.string.aff_enter_text), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edtAff)).setText("No folder yet.");
        add.findViewById(R.id.btnSave).performClick();
        // With text but no folder, saving is refused with aff_select_folder. The screen stays open
        // and the row count stays at 128.
        assertEquals(add.getString(R.string.aff_select_folder), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(128, countAll(myList.ixteTixDB));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        add.findViewById(R.id.btnRecord).performClick();
        settle();
        DialogFragment rec = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("record voice");
        // Cancelling the recording must leave the voice label at aff_no_voice.
        rec.getView().findViewById(R.id.btnCancel).performClick();
        settle();
        assertEquals(add.getString(R.string.aff_no_voice), text(add.getWindow().getDecorView(), R.id.txtVoice));
    }

    /** Rotation with the music chooser open: the re-created player closes it. */
    @Test
    public void recreatedPlayerClosesTheMusicChooser() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        AffTabMainActivity tab = openModule();
        showTab(tab, 1, AffListFragment.class).getView().findViewById(R.id.fab).performClick();
        // The controller is used directly so it can be recreated, and it is still added to players
        // so @After cancels its timer.
        ActivityController<PlayerActivity> player = start(nextStarted(tab));
        players.add(player);
        settle();
        player.get().findViewById(R.id.btnMusic).performClick();
        settle();
        assertNotNull(player.get().getSupportFragmentManager().findFragmentByTag("select music"));
        // recreate destroys the activity and builds a new one with saved state, the same path a
        // rotation takes.
        player.recreate();
        settle();
        // The recreated player must not bring the music chooser back.
        assertNull(player.get().getSupportFragmentManager().findFragmentByTag("select music"));
    }

    /** Rotation while recording: the re-created screen closes the dialog and lets the unfinished recording go. */
    @Test
    public void recreatedAddScreenDropsTheUnfinishedRecording() {
        AffTabMainActivity tab = openModule();
        menu(showTab(tab, 1, AffListFragment.class), R.id.add);
        ActivityController<AddAffActivity> add = start(nextStarted(tab));
        settle();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        add.get().findViewById(R.id.btnRecord).performClick();
        settle();
        // The recorder is taken from the dialog fragment, so its shadow state can be checked after
        // the dialog is gone.
        AudioRecorder recorder = ((RecordingDialog) add.get().getSupportFragmentManager().findFragmentByTag("record voice")).getRecorder();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder.recorder).getState());
        add.recreate();
        settle();
        assertNull(add.get().getSupportFragmentManager().findFragmentByTag("record voice"));
        // Recreating the screen must remove the recording dialog and release the recorder instead
        // of leaving it recording.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder.recorder).getState());
    }

    // ---------------------------------------------------------------- helpers

    private final List<ActivityController<PlayerActivity>> players = new ArrayList<>();

    /** Starts the player; @After destroys it so its timer never runs into the next test. */
    private PlayerActivity startPlayer(Intent intent) {
        // start is AppTestSupport's launcher; the controller is kept so @After can reach the
        // player.
        ActivityController<PlayerActivity> controller = start(intent);
        players.add(controller);
        settle();
        return controller.get();
    }

    @After
    public void stopPlayers() {
        for (ActivityController<PlayerActivity> player : players) {
            // get() returns the controller's current activity, so after a recreate this cancels
            // the new instance's timer.
            player.get().timer.cancel();
        }
    }

    private static AffTabMainActivity openModule() {
        // The module is entered the way a user does, through the dashboard entry labelled with
        // startLOP.
        AffTabMainActivity tab = openFromDashboard(R.string.startLOP);
        settle();
        return tab;
    }

    private static void settle() {
        // idleMainLooper runs tasks that are already due; idleFor then moves the looper clock 100
        // ms forward, so short delayed posts also run.
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only fragments added directly to the activity's manager are searched, and the first one
        // of the given type wins; with none, the test fails with the type's name.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Fragment> T showTab(AffTabMainActivity tab, int index, Class<T> type) {
        ((ViewPager) tab.findViewById(R.id.viewpager)).setCurrentItem(index, false);
        settle();
        return fragment(tab, type);
    }

    private static void menu(AffListFragment myList, int id) {
        ((Toolbar) myList.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        settle();
    }

    private static RecyclerView list(View root) {
        // Each list screen used here names its list recycleView, so one lookup serves them all.
        return root.findViewById(R.id.recycleView);
    }

    private static View item(RecyclerView rv, int position) {
        settle();
        // Rows outside the laid-out area have no holder, so the list is scrolled to the position
        // and settled before a second lookup; a holder still missing fails with the row number.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rv.scrollToPosition(position);
            settle();
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        // The view with this id must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static long activeIn(IxteTixDB db, FolderModel folder) {
        long n = 0;
        // Counts the active rows in one folder; a folder whose rows are active, inactive, active
        // gives 2.
        for (RowModel row : ((RowModelDaoImpl) db.rowDao()).getModelsByFolder(folder.getId())) {
            n += row.isActive() ? 1 : 0;
        }
        return n;
    }

    private static int countAll(IxteTixDB db) {
        int n = 0;
        // Rows are counted folder by folder, so the total only covers rows in folders that getAll
        // returns.
        for (FolderModel folder : db.folderDao().getAll()) {
            n += ((RowModelDaoImpl) db.rowDao()).getModelsByFolder(folder.getId()).size();
        }
        return n;
    }

    private static List<String> ids(List<RowModel> rows) {
        // Ids keep the list order, so equal lists mean the same rows in the same order.
        List<String> ids = new ArrayList<>();
        for (RowModel row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    private static PorterDuffColorFilter tint(String color) {
        // Builds the filter a card is expected to carry: the parsed colour applied in SRC_ATOP
        // mode.
        return new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP);
    }

    private static File voiceFile(Context context, String name) throws Exception {
        // The file goes to dataDir/recorder/<name>.mp3, which is where the app is expected to look
        // for a voice of that name.
        File file = new File(context.getApplicationInfo().dataDir + "/recorder/" + name + ".mp3");
        file.getParentFile().mkdirs();
        // createNewFile returns false if the file already exists, so existence is checked as the
        // fallback.
        assertTrue(file.createNewFile() || file.exists());
        return file;
    }

    private static ItemTouchHelper.Callback callbackOf(ItemTouchHelper helper) throws Exception {
        // mCallback is a private field of ItemTouchHelper, so it is read through reflection with
        // access forced on.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        return (ItemTouchHelper.Callback) field.get(helper);
    }

    private static AlarmManager alarmManager() {
        // The system AlarmManager; its shadow exposes the alarms scheduled through it.
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /** The broadcast AlarmScheduler hands to AlarmManager. */
    private static Intent alarmIntent(Context app) {
        // The extra name and code must match those set on the alarm broadcast, or the receiver
        // would be fed a different intent.
        return new Intent(app, AlarmReciever.class).putExtra("REQUEST_CODE_ALARM_NAME", 1111);
    }

    /** Runs the IntentService on its worker thread; the notification it posted (id 1000), or null. */
    private static Notification runNotificationService(Intent intent) throws Exception {
        // The service does its work on its own worker thread, so failures there would not reach
        // the test. A default uncaught-exception handler collects them and is restored afterwards.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Creating the service and sending one start command with start id 1 hands the intent to
        // its worker thread.
        Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 5000;
        // The loop polls for notification id 1000 every 50 ms for up to 5 s, draining the main
        // looper each time so work posted back to it also runs.
        while (System.currentTimeMillis() < end && shadowOf(nm).getNotification(1000) == null) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The extra 200 ms gives the worker time to finish after posting, such as releasing the
        // wake lock checked by the callers.
        Thread.sleep(200);
        Thread.setDefaultUncaughtExceptionHandler(previous);
        // Any exception thrown on the worker thread fails the test, listed as "service crashes".
        assertEquals("service crashes", new ArrayList<Throwable>(), crashes);
        return shadowOf(nm).getNotification(1000);
    }

    /** AppTestSupport.start, settled, with the type taken from the call site. */
    private static <T extends Activity> T open(Intent intent) {
        // The activity type is inferred from the assignment at the call site, so the cast to T is
        // not checked here.
        T activity = AppTestSupport.<T>start(intent).get();
        settle();
        return activity;
    }
}
