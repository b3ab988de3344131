package app.media;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Base of the background tasks that load a picture for the crop screen; the result goes to a CropCallback.
 */
public abstract class ImageCropper extends AsyncTask<String, Void, Bitmap> {

    public interface CropCallback {
        void onCropResult(Bitmap bitmap);
    }
}
