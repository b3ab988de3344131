// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor.OnSaveBitmap): gets the composed picture as a Bitmap.
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

public interface OnSaveBitmap {
    void onBitmapReady(Bitmap saveBitmap);

    void onFailure(Exception e);
}
