/*
 * Gives ordinary fragments the same attach-time setup as the dialog base. The first attach stores
 * a wrapped context and injects members once, the component is built lazily, and getContext and
 * the layout inflater expose the wrapped context. Injection casts this to AffListFragment and the
 * component to AffListFragmentInjector, so only that subclass fits.
 */
package app.affirmation.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment extends Fragment implements n.a.b.b {

    public ContextWrapper componentContext;


    public volatile n.a.a.c.c.e component;
    public final Object componentLock = new Object();
    /**
     * Stays true once set, so the component's inject runs at most once per instance.
     */
    public boolean injected = false;

    // Wraps the host context once and injects this fragment's dependencies
    public final void inject() {
        if (componentContext == null) {
            // Calling the overridden getContext here would return the unset field, so the
            // superclass context is used.
            android.content.Context base = super.getContext();

            componentContext = new n.a.a.c.c.g(base ,this);
            if (!injected) {
                injected = true;
                ((AffListFragmentInjector) this.generatedComponent()).inject((AffListFragment) this);
            }
        }
    }

    /**
     * Returns the generated component for this fragment, creating its manager lazily.
     */
    @Override
    public final java.lang.Object generatedComponent() {
        // The volatile field is read without the lock and checked again inside it, so only one
        // component is created.
        if (component  == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new n.a.a.c.c.e(this);
                }
            }
        }
        return component.generatedComponent();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new n.a.a.c.c.g(inflater, this));
    }

    @Override
    public Context getContext()
    {
        return componentContext;
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c.p.a.a.n(this);
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        final ContextWrapper wrapper = componentContext;
        c.p.a.a.d(wrapper == null || n.a.a.c.c.e.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeated attaches reach inject but skip its body, because componentContext is already
        // set.
        inject();
    }


}
