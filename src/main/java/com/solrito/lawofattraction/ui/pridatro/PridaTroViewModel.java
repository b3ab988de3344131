/*
 * Drives the vision-board editor screen by forwarding text, stickers and background images into
 * the activity's PhotoEditor, with the picker dialogs calling back through the sticker and
 * background listener interfaces. The activity reference is assigned from outside, and every
 * method that touches the editor dereferences it, so it must be set first. Saving writes a
 * transparent PNG into the app's private data directory and records its file name and a timestamp
 * in the database only once the editor reports success. Camera and gallery requests first pass a
 * Dexter permission check and are then started with request codes 100 and 101.
 */
package com.solrito.lawofattraction.ui.pridatro;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.media.LoadingDialog;
import app.pridatro.background.BackgroundSelectListener;
import app.pridatro.sticker.StickerDialog;
import app.pridatro.sticker.StickerSelectListener;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.PridaTroDB;
import com.solrito.lawofattraction.model.PridaTroItem;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import ja.burhanrashid52.photoeditor.SaveSettings;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public final class PridaTroViewModel extends ViewModel implements StickerSelectListener, BackgroundSelectListener {
    /**
     * Not injected: it stays null until the owner assigns it, and editor calls made before then
     * throw NullPointerException.
     */
    public PridaTroActivity activity;
    /**
     * The tag of the view that opened the sticker picker, stored as a string.
     */
    public String currentFolder;
    /**
     * Absolute path of the temp file given to the camera as its output target; it is set just
     * before the capture intent starts.
     */
    public String photoPath;
    public final PridaTroDB pridaTroDB;
    /**
     * Disposed in onCleared, when the ViewModel's owner is finished for good.
     */
    public final CompositeDisposable disposables;

    @Inject
    public PridaTroViewModel(PridaTroDB pridaTroDB) {
        this.pridaTroDB = pridaTroDB;
        this.disposables = new CompositeDisposable();
    }

    public final PridaTroActivity getActivity() {
        return activity;
    }

    /**
     * An Activity is a Context, so this returns the same object as getActivity and is null until
     * activity is set.
     */
    public final Context getContext() {
        return activity;
    }

    /**
     * Adds the text to the board in the chosen colour and the font file from assets/fonts.
     */
    public final void addText(String text, int colorCode, String fontName) {
        // The typeface is rebuilt from assets on every call, so a font file missing from
        // assets/fonts surfaces as a runtime exception here.
        activity.getPhotoEditor().addText(Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontName), text, colorCode);
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }

    @Override
    public void onBackgroundSelected(Bitmap bm) {
        // Finds the editor view through the activity's view cache and replaces only its source
        // image.
        PhotoEditorView photoEditorView = (PhotoEditorView) activity._$_findCachedViewById(R.id.photoEditorView);
        photoEditorView.getSource().setImageBitmap(bm);
    }

    public final String getCurrentFolder() {
        return currentFolder;
    }

    public final void showStickerPicker(View view) {
        // Throws NullPointerException if the clicked view has no tag; the tag is stored before the
        // dialog opens, so getCurrentFolder already holds it while the dialog is shown.
        currentFolder = view.getTag().toString();
        StickerDialog stickerDialog = new StickerDialog();
        // Registers this ViewModel as the callback, so the chosen bitmap arrives in
        // onStickerSelected.
        stickerDialog.stickerClick = this;
        stickerDialog.show(activity.getSupportFragmentManager(), "sticker");
    }

    @Override
    public void onStickerSelected(Bitmap bitmap) {
        activity.getPhotoEditor().addImage(bitmap);
        // Closes the picker held by the activity once the sticker has been placed.
        activity.stickerDialog.dismiss();
    }

    public final void savePridaTro() {
        // For a dataDir of "/data/user/0/pkg" this gives "/data/user/0/pkg/pridatro/"; the viewer
        // rebuilds the same path from the stored name.
        String mDir = activity.getApplicationInfo().dataDir + "/pridatro/";
        if (!new File(mDir).exists()) {
            // mkdir creates only the last directory, which is enough because dataDir already
            // exists; its boolean result is ignored.
            new File(mDir).mkdir();
        }
        // The name comes from the millisecond clock, e.g. 123456789 gives "123456789.png".
        String fileName = String.valueOf(System.currentTimeMillis()) + ".png";
        File file = new File(mDir, fileName);
        SaveSettings.Builder settingsBuilder = new SaveSettings.Builder();
        // The editor removes added text and stickers once the file is written and keeps
        // transparent pixels, which PNG can store.
        settingsBuilder.setClearViewsEnabled(true);
        settingsBuilder.setTransparencyEnabled(true);
        SaveSettings saveSettings = settingsBuilder.build();
        // Shown for the length of the asynchronous save; both listener branches dismiss it.
        LoadingDialog loadingDialog = new LoadingDialog(activity, " saving...");
        loadingDialog.show();
        PhotoEditor photoEditor = activity.getPhotoEditor();
        String absolutePath = file.getAbsolutePath();
        PhotoEditor.OnSaveListener saveListener = new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(String imagePath) {
                // Uses the default locale and time zone; the result follows the pattern
                // yyyy-MM-dd_HH:mm:ss.
                SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
                String currentDate = date.format(new Date());
                PridaTroItem pridaTro = new PridaTroItem();
                pridaTro.setDate_time(currentDate);
                // Only the bare file name is stored. Readers rebuild the full path as dataDir +
                // "/pridatro/" + name, as VBDetailActivity does.
                pridaTro.setTitle(fileName);
                // Runs only after the image exists on disk, so a failed save leaves no database
                // row.
                pridaTroDB.getPridaTroDao().insertPridaTro(pridaTro);
                Toast.makeText(getActivity(), "Save vision board successful", Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Exception exception) {
                Toast.makeText(getActivity(), "Save vision board failed", Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        };
        Log.d("PhotoEditor", "Image Path: " + absolutePath);
        // Returns at once; the outcome arrives later through saveListener.
        photoEditor.saveAsFile(absolutePath, saveSettings, saveListener);
    }

    public final void requestPermission(String permission) {
        // Dexter asks the user only if the permission is not yet granted, then reports the outcome
        // through one of the listener methods below.
        Dexter.withActivity(activity)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        try {
                            // A string switch compares with equals; a granted permission other
                            // than these two does nothing.
                            switch (permission) {
                                case Manifest.permission.CAMERA: {
                                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // The camera writes the full-size photo into a cache file,
                                    // which is shared through FileProvider because plain file URIs
                                    // cannot be handed to other apps on recent Android versions.
                                    File photoFile = createImageFile();
                                    photoPath = photoFile.getAbsolutePath();
                                    // The authority must match a provider declared as the package
                                    // name plus ".provider", or getUriForFile throws.
                                    Uri photoUri = FileProvider.getUriForFile(
                                            activity.getApplicationContext(),
                                            activity.getPackageName() + ".provider", photoFile);
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                    // The request codes 100 (camera) and 101 (gallery) let the
                                    // activity tell the two results apart.
                                    activity.startActivityForResult(takePictureIntent, 100);
                                    break;
                                }
                                case Manifest.permission.READ_EXTERNAL_STORAGE: {
                                    Intent completePictureIntent = new Intent(
                                            Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    activity.startActivityForResult(completePictureIntent, 101);
                                    break;
                                }
                            }
                        } catch (IOException exception) {
                            // PermissionListener methods cannot declare IOException, so a failure
                            // from createImageFile is rethrown unchecked and the capture intent is
                            // never started.
                            throw sneakyThrow(exception);
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A denial only shows a toast; the request is not retried.
                        switch (permission) {
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                                Toast.makeText(getActivity(), R.string.read_storage_permission, Toast.LENGTH_SHORT)
                                        .show();
                                break;
                            case Manifest.permission.CAMERA:
                                Toast.makeText(getActivity(), R.string.camera_permission, Toast.LENGTH_SHORT)
                                        .show();
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        if (token != null) {
                            // Continues straight to the system prompt without showing any
                            // rationale of its own.
                            token.continuePermissionRequest();
                        }
                    }

                    // Rethrows a checked exception without declaring it
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        // The cast is erased at runtime, so the original exception propagates
                        // unchanged; the RuntimeException return type only lets callers write
                        // "throw sneakyThrow(e)".
                        throw (T) thrown;
                    }
                }).check();
    }

    private File createImageFile() throws IOException {
        // createTempFile puts random digits between the prefix and ".jpg", so names stay unique
        // even within the same second.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getCacheDir();
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }
}
