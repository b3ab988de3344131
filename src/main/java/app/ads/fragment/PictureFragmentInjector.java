package app.ads.fragment;

/**
 * HiltPictureFragmentBase casts its generated component to this type to inject PictureFragment.
 */
public interface PictureFragmentInjector {
    void inject(PictureFragment fragment);
}
