/*
 * Base for the audio book list screen that runs dependency injection before the activity's normal
 * creation. onCreate calls inject() before super.onCreate, and the injected flag keeps injection
 * to one run per instance.
 */
package audiobook.list;

import android.os.Bundle;

import app.base.BaseContentActivity;

import com.solrito.lawofattraction.ui.audiobook.list.ListAudioBookActivity;

public abstract class ListAudioBookActivityBase extends BaseContentActivity {
    public boolean injected = false;

    public ListAudioBookActivityBase(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void inject() {
        // Both casts assume the component implements ListAudioBookInjector and this is a
        // ListAudioBookActivity; otherwise a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((ListAudioBookInjector)generatedComponent()).injectActivity((ListAudioBookActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injecting first means the fields are filled before super.onCreate runs.
        inject();
        super.onCreate(savedInstanceState);
    }
}
