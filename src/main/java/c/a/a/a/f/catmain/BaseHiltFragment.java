/*
 * Base fragment that connects CatMainFragment to its injection component. On attach it wraps the
 * host context once and injects the fragment once, then hands out that wrapped context from
 * getContext and a wrapped inflater from onGetLayoutInflater. The component holder is created
 * lazily under a lock, so concurrent first calls build only one.
 */
package c.a.a.a.f.catmain;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment extends Fragment implements n.a.b.b {
    public boolean injected = false;

    public final Object componentLock = new Object();

    /**
     * The context wrapper is created only on the first attach. The injected flag keeps injection
     * from running twice.
     */
    public final void injectOnce() {
        if (this.componentContext == null) {
            this.componentContext = new n.a.a.c.c.g(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((CatMainComponent) generatedComponent()).inject((CatMainFragment) this);
            }
        }
    }

    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a holder that is already built visible
        // to the unlocked first read, and the second check inside the lock stops two threads from
        // each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new n.a.a.c.c.e(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new n.a.a.c.c.g(onGetLayoutInflater, this));
    }

    public Context getContext() {
        // Returns null before the first attach, because only injectOnce sets componentContext.
        return this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c.p.a.a.n(this);
    }

    public ContextWrapper componentContext;
    public volatile n.a.a.c.c.e component;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition passed here is true on the first attach, or when n.a.a.c.c.e.b maps the
        // stored context to this same activity; the message covers the other case.
        c.p.a.a.d(this.componentContext == null || n.a.a.c.c.e.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectOnce();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        injectOnce();
    }
}
