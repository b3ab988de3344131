/*
 * Supplies field injection to a dialog subclass. The first attach wraps the host context and
 * injects fields through NotificationSettingDialogInjector, using the component returned by a
 * lazily built manager. After that, getContext returns the wrapper, inflated views get a context
 * built from the parent inflater and this fragment, and view models use the factory from
 * c.p.a.a.n.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


/**
 * Base for an injected dialog. The first attach passes this, cast to NotificationSettingDialog, to
 * inject, so any other subclass fails there.
 */
public abstract class InjectableHomeFragment extends DialogFragment implements n.a.b.b<Object> {
    /**
     * Stays null before attach, so getContext returns null until then.
     */
    public ContextWrapper componentContext;
    public volatile n.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Wraps the host context once and injects members on the first attach.
    public final void initComponentContext() {
        if (this.componentContext == null) {
            // super.getContext is needed because the override returns this field, which is still
            // null.
            this.componentContext = new n.a.a.c.c.g(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((NotificationSettingDialogInjector) generatedComponent()).inject((NotificationSettingDialog) this);
            }
        }
    }

    @Override // n.a.b.b (GeneratedComponentManager)
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock because another thread may have created the
                // manager between the first check and taking the lock; the volatile field makes
                // the new instance visible to other threads.
                if (this.componentManager == null) {
                    this.componentManager = new n.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this dialog get a context built from the parent inflater and this
        // fragment instead of the bare host context.
        return LayoutInflater.from(new n.a.a.c.c.g(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory, androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c.p.a.a.n(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds on the first attach or when e.b of the existing wrapper returns this
        // same activity.
        c.p.a.a.d(contextWrapper == null || n.a.a.c.c.e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeated attach calls leave the wrapper and injection untouched, since
        // initComponentContext only acts while the wrapper is null.
        initComponentContext();
    }
}
