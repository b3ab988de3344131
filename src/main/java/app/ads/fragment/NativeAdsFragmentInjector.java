package app.ads.fragment;

/**
 * HiltFragmentBase casts its generated component to this type to inject NativeAdsFragment's
 * fields.
 */
public interface FragmentInjector {
    void inject(NativeAdsFragment fragment);
}
