/*
 * Builds a new affirmation row or edits the one passed in, then saves it through the row DAO and
 * closes. onCreate fills the fields from the extras. Each dialog's listener changes one of folder,
 * imageUrl or voiceUrl and calls the matching show method to refresh that part of the screen. save
 * reads the text and these three fields, then inserts or updates. Nothing reaches the database
 * before save, so leaving the screen any other way writes nothing.
 */
package com.solrito.lawofattraction.ui.ixteTix.add;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.database.RowModelDaoImpl;
import app.folder.select.AddAffBaseActivity;
import app.folder.select.BackgroundDialog;
import app.folder.select.FolderAdapter;
import app.folder.select.RecordingDialog;
import app.folder.select.SelectFolderDialog;
import app.media.AudioRecorder;

import com.bumptech.glide.Glide;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.IxteTixDB;
import com.solrito.lawofattraction.model.FolderModel;
import com.solrito.lawofattraction.model.RowModel;

import java.io.File;

import javax.inject.Inject;

/**
 * Writes a new affirmation or edits one. Extras: "item" (RowModel) edits that row; "folder"
 * (FolderModel) adds into that folder; "aff" (String) fills in the text of a new one. The folder,
 * the background picture (assets/bg) and an optional voice recording are chosen with the select
 * folder, background and recording dialogs. A new affirmation is active and goes last in its
 * folder and in the active list.
 */
public final class AddAffActivity extends AddAffBaseActivity {
    @Inject
    public IxteTixDB ixteTixDB;
    @Inject
    public AudioRecorder myRecorder;

    /**
     * The row being edited, or null for a new one.
     */
    public RowModel row;
    /**
     * Target folder. For a new affirmation opened without a folder extra it stays null until one
     * is picked, and save refuses while it is null.
     */
    public FolderModel folder;
    /**
     * File name under assets/bg, or the empty string when none is chosen.
     */
    public String imageUrl = "";
    /**
     * Recording name; save builds its file path as <dataDir>/recorder/<name>.mp3. The empty string
     * means no voice.
     */
    public String voiceUrl = "";

    public AddAffActivity() {
        super(R.layout.activity_add_aff);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        EditText edtAff = (EditText) findViewById(R.id.edtAff);

        this.row = getIntent().getParcelableExtra("item");
        if (this.row != null) {
            setTitle(R.string.aff_edit_title);
            edtAff.setText(this.row.getQuoteText());
            this.imageUrl = this.row.getImageUrl();
            this.voiceUrl = this.row.getVoiceUrl();
            // The folder is read back from the database by the row's id, so its name can be shown
            // even though only the row came with the intent.
            this.folder = ixteTixDB.folderDao().findById(this.row.getFolderId());
        } else {
            setTitle(R.string.aff_add_title);
            // This may be null, in which case showFolder shows the select-folder prompt.
            this.folder = getIntent().getParcelableExtra("folder");
            String text = getIntent().getStringExtra("aff");
            if (text != null) {
                edtAff.setText(text);
            }
        }
        // These calls run after both branches, so the screen shows either the edited row's values
        // or the defaults of a new one.
        showFolder();
        showBackground();
        showVoice();

        findViewById(R.id.lyFolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectFolderDialog dialog = new SelectFolderDialog();
                dialog.onFolderSelectListener = new FolderAdapter.OnFolderSelectedListener() {
                    @Override
                    public void onFolderSelected(FolderModel folderModel) {
                        folder = folderModel;
                        showFolder();
                    }
                };
                dialog.show(getSupportFragmentManager(), "select folder");
            }
        });
        findViewById(R.id.lyBackground).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackgroundDialog dialog = new BackgroundDialog();
                dialog.listener = name -> {
                    imageUrl = name;
                    showBackground();
                };
                dialog.show(getSupportFragmentManager(), "select background");
            }
        });
        findViewById(R.id.btnRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each recording gets a new file name, so cancelling one never deletes the
                // recording kept before.
                RecordingDialog dialog = new RecordingDialog(getMyUtils().randomId());
                dialog.listener = new RecordingDialog.OnRecordingFinishListener() {
                    @Override
                    public void onFinished(String name) {
                        voiceUrl = name;
                        showVoice();
                    }

                    // A cancelled recording leaves voiceUrl as it was, so an earlier recording
                    // stays attached.
                    @Override
                    public void cancel() {
                    }
                };
                dialog.show(getSupportFragmentManager(), "record voice");
            }
        });
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    public final void showFolder() {
        ((TextView) findViewById(R.id.txtFolder)).setText(this.folder != null ? this.folder.getName() : getString(R.string.aff_select_folder));
    }

    /**
     * An empty name means a random background in the player.
     */
    public final void showBackground() {
        ImageView imageView = (ImageView) findViewById(R.id.imgBackground);
        if ("".equals(this.imageUrl)) {
            imageView.setImageDrawable(null);
        } else {
            Glide.with(this).load("file:///android_asset/bg/" + this.imageUrl).into(imageView);
        }
    }

    public final void showVoice() {
        ((TextView) findViewById(R.id.txtVoice)).setText("".equals(this.voiceUrl) ? R.string.aff_no_voice : R.string.aff_voice_recorded);
    }

    /**
     * Inserts the new row or updates the edited one, then closes. Text and folder are required.
     */
    public final void save() {
        // The text is trimmed, so text made only of spaces counts as empty.
        String text = ((EditText) findViewById(R.id.edtAff)).getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.aff_enter_text, Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.folder == null) {
            Toast.makeText(this, R.string.aff_select_folder, Toast.LENGTH_SHORT).show();
            return;
        }
        RowModelDaoImpl dao = (RowModelDaoImpl) ixteTixDB.rowDao();
        if (this.row != null) {
            // A replaced recording's file is removed.
            String oldVoice = this.row.getVoiceUrl();
            // This runs only on edit, and only when the voice name changed: a cleared or
            // re-recorded voice drops the old file, while an unchanged name keeps it. Deleting at
            // save time rather than when recording means that leaving without saving keeps the old
            // file.
            if (!"".equals(oldVoice) && !oldVoice.equals(this.voiceUrl)) {
                new File(getApplicationInfo().dataDir + "/recorder/" + oldVoice + ".mp3").delete();
            }
            // Moving the row to another folder puts it last there: sequenceFolder becomes the
            // count of rows already in the target, so a folder holding 4 rows gives 4. Staying in
            // the same folder keeps its position.
            if (!this.folder.getId().equals(this.row.getFolderId())) {
                this.row.setFolderId(this.folder.getId());
                this.row.setSequenceFolder(dao.getModelsByFolder(this.folder.getId()).size());
            }
            this.row.setQuoteText(text);
            this.row.setImageUrl(this.imageUrl);
            this.row.setVoiceUrl(this.voiceUrl);
            dao.updateRow(this.row);
        } else {
            // A new row's id comes from randomId, the same generator that names recordings.
            RowModel model = new RowModel();
            model.setId(getMyUtils().randomId());
            model.setQuoteText(text);
            model.setImageUrl(this.imageUrl);
            model.setVoiceUrl(this.voiceUrl);
            model.setFolderId(this.folder.getId());
            model.setSequenceFolder(dao.getModelsByFolder(this.folder.getId()).size());
            // Active with the next sequence puts the new row at the end of the active list, as
            // sequenceFolder puts it at the end of its folder.
            model.setActive(true);
            model.setSequence(dao.nextSequence());
            dao.insert(model);
        }
        Toast.makeText(this, R.string.aff_saved, Toast.LENGTH_SHORT).show();
        // finish runs only after an insert or update; the validation toasts return earlier and
        // keep the screen open.
        finish();
    }
}
