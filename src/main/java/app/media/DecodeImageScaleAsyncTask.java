package app.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

/**
 * Decodes the picture at a file path, scaled down by a power of two to about the screen size, and hands it to the
 * listener on the main thread (null when the file cannot be decoded).
 */
public final class DecodeImageScaleAsyncTask extends ImageCropper {
    public final Activity activity;
    public CropCallback listener;

    public DecodeImageScaleAsyncTask(Activity activity) {
        this.activity = activity;
    }

    public void setOnProgressListener(CropCallback listener) {
        this.listener = listener;
    }

    @Override
    protected Bitmap doInBackground(String... paths) {
        String path = paths.length > 0 ? paths[0] : null;
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int maxWidth = Math.max(1, metrics.widthPixels);
        int maxHeight = Math.max(1, metrics.heightPixels);
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= maxWidth || bounds.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (listener != null) {
            listener.onCropResult(bitmap);
        }
    }
}
