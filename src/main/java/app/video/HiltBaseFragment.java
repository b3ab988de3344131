/*
 * Base dialog fragment that injects its dependencies on attach. The first attach wraps the parent
 * context, then casts the lazily built component to DownloadDialogInjector and injects this
 * fragment. getContext returns that wrapper, and onGetLayoutInflater wraps the inflater in the
 * same way, so inflated views and callers see the wrapped context.
 */
package app.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


public abstract class HiltBaseFragment extends DialogFragment implements n.a.b.b {
    public ContextWrapper contextWrapper;
    /**
     * volatile together with the lock gives double-checked creation, so only one manager is built
     * even when several threads call generatedComponent at once.
     */
    public volatile n.a.a.c.c.e componentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    public final void inject() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // super.getContext is needed because this class's getContext returns the wrapper,
            // which is still null at this point.
            this.contextWrapper = new n.a.a.c.c.g(context, this);
            if (!this.injected) {
                this.injected = true;
                ((DownloadDialogInjector) generatedComponent()).inject((DownloadDialogFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new n.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new n.a.a.c.c.g(layoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach.
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c.p.a.a.n(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ContextWrapper currentWrapper = this.contextWrapper;
        // sameContext turns false only when a wrapper already exists and n.a.a.c.c.e.b on it is
        // not this activity.
        if (!(currentWrapper == null || n.a.a.c.c.e.b(currentWrapper) == activity)) {
            sameContext = false;
        }
        c.p.a.a.d(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }
}
