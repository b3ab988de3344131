// Stand-in for PhotoEditor (ja.burhanrashid52.photoeditor.SaveSettings): whether saving trims transparent borders and clears the added views.
package ja.burhanrashid52.photoeditor;

public final class SaveSettings {
    private final boolean isTransparencyEnabled;
    private final boolean isClearViewsEnabled;

    private SaveSettings(Builder builder) {
        this.isTransparencyEnabled = builder.isTransparencyEnabled;
        this.isClearViewsEnabled = builder.isClearViewsEnabled;
    }

    public boolean isTransparencyEnabled() {
        return isTransparencyEnabled;
    }

    public boolean isClearViewsEnabled() {
        return isClearViewsEnabled;
    }

    public static final class Builder {
        private boolean isTransparencyEnabled = true;
        private boolean isClearViewsEnabled = true;

        public Builder setTransparencyEnabled(boolean transparencyEnabled) {
            isTransparencyEnabled = transparencyEnabled;
            return this;
        }

        public Builder setClearViewsEnabled(boolean clearViewsEnabled) {
            isClearViewsEnabled = clearViewsEnabled;
            return this;
        }

        public SaveSettings build() {
            return new SaveSettings(this);
        }
    }
}
