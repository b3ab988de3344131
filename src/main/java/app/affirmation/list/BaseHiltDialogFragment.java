/*
 * Base for dialogs that need injected members. On attach it stores a wrapped context, builds the
 * component on demand and injects once. Its getContext and layout inflater then hand out that
 * wrapped context instead of the host's. inject casts this to AlarmSettingDialog, so it serves
 * only that subclass.
 */
package app.affirmation.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltDialogFragment extends DialogFragment implements n.a.b.b {

    /**
     * Null until the first attach, and getContext returns this field, so getContext is null before
     * then.
     */
    public ContextWrapper componentContext;


    public volatile n.a.a.c.c.e component;
    public final java.lang.Object componentLock = new Object();
    public boolean injected = false;

    // Wraps the host context once and injects this fragment's dependencies
    public final void inject() {
        if (componentContext == null) {
            // super.getContext is needed here because this class overrides getContext to return
            // the field that is still null at this point.
            android.content.Context base = super.getContext();

            componentContext = new n.a.a.c.c.g(base ,this);
            if (!injected) {
                injected = true;
                ((AlarmSettingComponent) this.generatedComponent()).inject((AlarmSettingDialog) this);
            }
        }
    }

    /**
     * Returns the generated component for this fragment, creating its manager lazily.
     */
    @Override
    public final java.lang.Object generatedComponent() {
        // The field is volatile and checked twice around the lock, so concurrent callers create
        // the component only once.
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
        // Both attach overloads call inject; after the first call componentContext is set and
        // later calls do nothing.
        inject();
    }


}
