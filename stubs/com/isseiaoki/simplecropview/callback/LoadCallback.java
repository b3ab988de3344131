// Stand-in for SimpleCropView (com.isseiaoki.simplecropview.callback.LoadCallback): told when an image has loaded into the view.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback extends Callback {
    void onSuccess();
}
