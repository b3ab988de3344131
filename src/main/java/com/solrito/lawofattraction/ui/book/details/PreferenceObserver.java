/*
 * Copies an observed value into StyleConfig and redraws the owning DetailActivity. Kind 0 sets the
 * text size and kind 1 the background style.
 */
package com.solrito.lawofattraction.ui.book.details;

import app.media.StyleConfig;

import androidx.lifecycle.Observer;

public final class PreferenceObserver<T> implements Observer {
    public final int kind;
    public final Object owner;

    public PreferenceObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                StyleConfig.textSize = (Integer) o;
                ((DetailActivity) this.owner).loadContent();
                return;
            case 1:
                StyleConfig.backgroundColor = (Integer) o;
                ((DetailActivity) this.owner).loadContent();
                return;
            // Any other kind throws a NullPointerException, and a value that is not an Integer
            // fails at the cast.
            default:
                throw null;
        }
    }
}
