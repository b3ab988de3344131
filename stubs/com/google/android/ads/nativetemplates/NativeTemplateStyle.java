// Stand-in for Google's native ad templates sample module (com.google.android.ads.nativetemplates.NativeTemplateStyle): colours and text sizes for a TemplateView.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

/**
 * Only four style fields exist here; the sample module's class also holds typefaces and the
 * secondary, tertiary and call-to-action text styles.
 */
public final class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;
    private ColorDrawable primaryTextBackgroundColor;
    private int primaryTextTypefaceColor;
    private float primaryTextSize;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public ColorDrawable getPrimaryTextBackgroundColor() {
        return primaryTextBackgroundColor;
    }

    public int getPrimaryTextTypefaceColor() {
        return primaryTextTypefaceColor;
    }

    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    public static final class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public Builder withPrimaryTextBackgroundColor(ColorDrawable color) {
            styles.primaryTextBackgroundColor = color;
            return this;
        }

        public Builder withPrimaryTextTypefaceColor(int color) {
            styles.primaryTextTypefaceColor = color;
            return this;
        }

        public Builder withPrimaryTextSize(float size) {
            styles.primaryTextSize = size;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
