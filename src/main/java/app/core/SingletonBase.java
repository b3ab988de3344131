/*
 * Abstract @Singleton type joining Injector and three other interfaces, without declaring members.
 */
package app.core;

import javax.inject.Singleton;

import n.a.b.a;

@Singleton
public abstract class SingletonBase implements Injector, n.a.a.c.c.b.b_2, n.a.a.c.c.f.a, a {

}
