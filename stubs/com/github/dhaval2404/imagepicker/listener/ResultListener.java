// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker.listener.ResultListener): gets the choice of the image-source dialog (null when dismissed).
package com.github.dhaval2404.imagepicker.listener;

public interface ResultListener<T> {
    void onResult(T t);
}
