/*
 * Gives a NativeAdsFragment a wrapped context and field injection. On the first attach,
 * injectIfNeeded wraps the host context in an n.a.a.c.c.g and uses the component built on demand
 * by generatedComponent, cast to NativeAdsFragmentInjector, to inject the fragment. getContext and
 * onGetLayoutInflater then hand out wrappers instead of the plain host context. Both onAttach
 * overloads call injectIfNeeded, and the first call sets componentContext, so later calls skip the
 * work.
 */
package app.ads.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


public abstract class HiltNativeAdsFragmentBase extends Fragment implements n.a.b.b {
    public ContextWrapper componentContext;
    /**
     * volatile makes the cache written under the lock visible to threads that read it without
     * locking in generatedComponent.
     */
    public volatile n.a.a.c.c.e generatedComponentCache;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    // Wraps the context once and injects the fragment on first attach.
    public final void injectIfNeeded() {
        if (componentContext == null) {
            Context context = super.getContext();
            // componentContext is set before inject runs, so getContext already returns the
            // wrapper during injection; nothing here resets it, so reattaching does not inject
            // again.
            componentContext = new n.a.a.c.c.g(context, this);
            if (!injectionDone) {
                injectionDone = true;
                ((NativeAdsFragmentInjector) generatedComponent()).inject((NativeAdsFragment) this);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentCache == null) {
            synchronized (componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = new n.a.a.c.c.e(this);
                }
            }
        }
        return generatedComponentCache.generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(new n.a.a.c.c.g(inflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null until the first attach, and the wrapper after it, not the host's own
        // context.
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c.p.a.a.n(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        c.p.a.a.d(contextWrapper == null || n.a.a.c.c.e.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }
}
