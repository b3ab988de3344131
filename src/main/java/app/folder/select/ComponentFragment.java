/*
 * Dialog base class that injects SelectFolderDialog's fields on attach and hands out a wrapped
 * context and layout inflater in place of the fragment's own. Both attach callbacks call
 * injectInternal, which acts only while componentContext is null. generatedComponent creates its
 * component on first use with double-checked locking.
 */
package app.folder.select;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class ComponentFragment
        extends DialogFragment
        implements n.a.b.b {

    public ContextWrapper componentContext;
    /**
     * Read without the lock first, so it must be volatile for a component stored by another thread
     * to be seen.
     */
    public volatile n.a.a.c.c.e component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        c.p.a.a.d(wrapper == null || n.a.a.c.c.e.b(wrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        injectInternal();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        injectInternal();
    }

    @Override
    public LayoutInflater onGetLayoutInflater( Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new n.a.a.c.c.g(inflater, this));
    }

    public final void injectInternal() {
        if (componentContext == null) {
            // Uses the superclass getContext, since the override would return the wrapper, which
            // has not been created yet.
            Context context = super.getContext();
            componentContext = new n.a.a.c.c.g(context,this);
            // Only a SelectFolderDialog instance passes the cast below.
            if (!injected) {
                injected = true;
                ((SelectFolderDialogInjector) generatedComponent()).inject((SelectFolderDialog) this);
            }
        }
    }

    public final Object generatedComponent() {
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.component == null) {
                    this.component = new n.a.a.c.c.e(this);
                }
            }
        }

        return this.component.generatedComponent();
    }

    /**
     * Returns null until the first attach has run injectInternal.
     */
    public Context getContext() {
        return this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c.p.a.a.n(this);
    }


}
