/*
 * Callback that receives the decoded bitmap of the background picked in the dialog.
 */
package app.pridatro.background;

import android.graphics.Bitmap;

public interface BackgroundSelectListener {
    void onBackgroundSelected(Bitmap bitmap);
}
