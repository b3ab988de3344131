// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker.constant.ImageProvider): where the picture comes from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
