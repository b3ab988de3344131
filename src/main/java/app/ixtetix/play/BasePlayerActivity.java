/*
 * Base for the player screen that lazily builds one component holder shared by every
 * generatedComponent call, injects PlayerActivity once before super.onCreate, and supplies the
 * default ViewModel factory.
 */
package app.ixtetix.play;

import android.os.Bundle;

import com.solrito.lawofattraction.ui.ixteTix.play.PlayerActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BasePlayerActivity extends AppCompatActivity implements n.a.b.b {
    public volatile n.a.a.c.c.a componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so two threads racing on
        // the first call still create a single holder.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new n.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!this.injected) {
            this.injected = true;
            ((PlayerComponent) generatedComponent()).inject((PlayerActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return c.p.a.a.k(this);
    }
}
