/*
 * Injection entry point for NotificationService, called from BaseNotificationService.onCreate.
 */
package app.ixtetix.notification;

import com.solrito.lawofattraction.ui.ixteTix.notification.NotificationService;

public interface NotificationServiceComponent {
    void inject(NotificationService service);
}
