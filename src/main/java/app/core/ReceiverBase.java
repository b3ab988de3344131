/*
 * Abstract type joining two interfaces; it declares no members of its own.
 */
package app.core;

import n.a.b.a;

public abstract class ReceiverBase implements n.a.a.c.b.d.b, a {
}
