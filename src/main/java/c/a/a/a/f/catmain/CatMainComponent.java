/*
 * Declares the single injection entry point that fills the injected members of a CatMainFragment.
 */
package c.a.a.a.f.catmain;

public interface CatMainComponent {
    void inject(CatMainFragment fragment);
}
