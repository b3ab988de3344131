package app.ads.fragment;

/**
 * HiltFragmentBaseAlt casts its generated component to this type to inject PictureFragment.
 */
public interface DialogInjector {
    void inject(PictureFragment fragment);
}
