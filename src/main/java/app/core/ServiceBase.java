/*
 * Abstract type joining ServiceInjector, NotificationServiceComponent and one more interface, with
 * no members.
 */
package app.core;

import app.core.main.service.ServiceInjector;
import app.ixtetix.notification.NotificationServiceComponent;

import n.a.b.a;

public abstract class ServiceBase implements ServiceInjector, NotificationServiceComponent, a {
}
