// Stand-in for SimpleCropView (com.isseiaoki.simplecropview.callback.SaveCallback): gets the Uri the cropped image was written to.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {
    void onSuccess(Uri uri);
}
