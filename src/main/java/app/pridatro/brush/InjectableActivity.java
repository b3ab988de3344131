/*
 * Base activity that builds its component at most once per instance and injects PridaTroActivity
 * before the rest of onCreate runs. It also supplies the default ViewModelProvider factory.
 */
package app.pridatro.brush;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.solrito.lawofattraction.ui.pridatro.PridaTroActivity;

import androidx.appcompat.app.AppCompatActivity;
import n.a.a.c.c.a;
import n.a.b.b;

public abstract class InjectableActivity extends AppCompatActivity implements b {
  public volatile a componentManager;

  public final Object componentLock = new Object();

  // Set once the activity has been injected, so injection runs only once.
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built value,
    // and the lock stops two threads from creating it twice.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new a(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected fields already exist during it. Because of
    // the casts, any subclass other than PridaTroActivity fails here with ClassCastException.
    if (!injected) {
      injected = true;
      ((PridaTroInjector) generatedComponent()).inject((PridaTroActivity) this);
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  @Nullable
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return c.p.a.a.k(this);
  }
}
