/*
 * Abstract type that joins four interfaces and declares no members.
 */
package app.core;

import n.a.a.b.a;

public abstract class AppBase implements a,
        n.a.a.c.c.a.a_2,
        n.a.a.c.c.b.d,
        n.a.b.a {
}
