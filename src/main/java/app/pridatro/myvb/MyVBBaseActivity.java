/*
 * Base activity that builds its dependency component on first use and injects itself once in
 * onCreate before calling super. That order sets injected fields before AppCompatActivity's own
 * creation runs. Because this is cast to MyVBActivity, every subclass must be that type. It also
 * replaces the default view model factory.
 */
package app.pridatro.myvb;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.solrito.lawofattraction.ui.pridatro.myvb.MyVBActivity;

import n.a.a.c.c.a;
import n.a.b.b;

public abstract class MyVBBaseActivity extends AppCompatActivity implements b {
	/**
	 * volatile lets the double-checked lock publish a fully built manager to other threads.
	 */
	public volatile a componentManager;

	public final Object componentLock = new Object();

	/**
	 * Blocks a second injection if onCreate runs again on this instance.
	 */
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		// Lazily creates the component manager with double-checked locking.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new a(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return c.p.a.a.k(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injects dependencies once, before the activity is created.
		if (!injected) {
			injected = true;
			((MyVBActivityInjector) generatedComponent()).injectActivity((MyVBActivity) this);
		}
		super.onCreate(savedInstanceState);
	}
}
