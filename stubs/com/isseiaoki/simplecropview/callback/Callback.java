// Stand-in for SimpleCropView (com.isseiaoki.simplecropview.callback.Callback): the error half shared by the crop/save/load callbacks.
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError();
}
