/*
 * Base IntentService for NotificationService that builds its component holder lazily and injects
 * the service once in onCreate, before the superclass setup.
 */
package app.ixtetix.notification;

import android.app.IntentService;

import com.solrito.lawofattraction.ui.ixteTix.notification.NotificationService;

import n.a.a.c.c.f;

public abstract class BaseNotificationService extends IntentService implements n.a.b.b {
    public volatile f componentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field plus the lock make concurrent first calls
        // build a single holder, and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public BaseNotificationService(String name) {
        super(name);
    }

    @Override // android.app.Service
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((NotificationServiceComponent) generatedComponent()).inject((NotificationService) this);
        }
        super.onCreate();
    }
}
