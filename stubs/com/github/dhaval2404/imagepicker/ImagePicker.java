// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker.ImagePicker): no camera or gallery here; start() hands back the file a test set with setTestResult (scaled to maxResultSize and compressed to the compress() size), else RESULT_CANCELED.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";
    public static final String EXTRA_FILE_PATH = "extra.file_path";

    public static final Companion Companion = new Companion();

    private static File testResult;
    private static String testError;

    public static final class Companion {
        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }

        public Builder with(Fragment fragment) {
            return new Builder(fragment);
        }

        public String getError(Intent data) {
            String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
            return error != null ? error : "Unknown Error!";
        }

        public String getFilePath(Intent data) {
            return data != null ? data.getStringExtra(EXTRA_FILE_PATH) : null;
        }

        public File getFile(Intent data) {
            String path = getFilePath(data);
            return path != null ? new File(path) : null;
        }
    }

    public static Builder with(Activity activity) {
        return Companion.with(activity);
    }

    public static Builder with(Fragment fragment) {
        return Companion.with(fragment);
    }

    /** Test hook (only tests call it): the picture the next picks return; null makes picks cancelled again. */
    public static synchronized void setTestResult(File file) {
        testResult = file;
        testError = null;
    }

    /** Test hook (only tests call it): the next picks fail with this message (RESULT_ERROR); null clears it. */
    public static synchronized void setTestError(String message) {
        testError = message;
        testResult = null;
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        /**
         * The provider is stored but never read, so no camera, gallery or chooser dialog opens,
         * unlike in the library.
         */
        private ImageProvider imageProvider = ImageProvider.BOTH;
        private long maxSize;
        private int maxWidth;
        private int maxHeight;
        private boolean crop;
        private File saveDir;

        public Builder(Activity activity) {
            this.activity = activity;
            this.fragment = null;
        }

        public Builder(Fragment fragment) {
            this.activity = fragment.requireActivity();
            this.fragment = fragment;
        }

        public Builder provider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder cameraOnly() {
            return provider(ImageProvider.CAMERA);
        }

        public Builder galleryOnly() {
            return provider(ImageProvider.GALLERY);
        }

        public Builder crop() {
            // Crop is recorded but never applied, whereas the library shows a crop screen after
            // picking.
            crop = true;
            return this;
        }

        /** Largest result in KB. */
        public Builder compress(int maxSize) {
            this.maxSize = maxSize * 1024L;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        public Builder saveDir(File file) {
            this.saveDir = file;
            return this;
        }

        /** Hands the result to the handler at once: RESULT_OK with the file's Uri and path, RESULT_ERROR or RESULT_CANCELED. */
        public void start(Function2<? super Integer, ? super Intent, Unit> completionHandler) {
            File picked;
            String error;
            // No activity is started: the result comes from the test hooks and reaches the handler
            // before start returns, while the library reports only after its picker activity
            // finishes.
            synchronized (ImagePicker.class) {
                picked = testResult;
                error = testError;
            }
            if (error != null) {
                completionHandler.invoke(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, error));
                return;
            }
            if (picked == null) {
                completionHandler.invoke(Activity.RESULT_CANCELED, null);
                return;
            }
            try {
                File result = process(picked);
                Intent data = new Intent();
                data.setData(Uri.fromFile(result));
                data.putExtra(EXTRA_FILE_PATH, result.getAbsolutePath());
                completionHandler.invoke(Activity.RESULT_OK, data);
            } catch (IOException e) {
                completionHandler.invoke(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, e.getMessage()));
            }
        }

        /** Scales the picture into maxWidth x maxHeight and lowers the JPEG quality until it fits maxSize. */
        private File process(File source) throws IOException {
            if (maxSize <= 0 && maxWidth <= 0 && maxHeight <= 0) {
                return source;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
            if (bitmap == null) {
                throw new IOException("Failed to decode " + source.getName());
            }
            if (maxWidth > 0 && maxHeight > 0 && (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight)) {
                float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 100;
            do {
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                quality -= 10;
            } while (maxSize > 0 && bytes.size() > maxSize && quality > 0);
            Context context = activity;
            File dir = saveDir != null ? saveDir : new File(context.getCacheDir(), "image_picker");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            File out = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bytes.writeTo(stream);
            }
            return out;
        }
    }
}
