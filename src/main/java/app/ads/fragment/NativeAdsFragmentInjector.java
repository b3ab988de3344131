package app.ads.fragment;

/**
 * HiltNativeAdsFragmentBase casts its generated component to this type to inject NativeAdsFragment's
 * fields.
 */
public interface NativeAdsFragmentInjector {
    void inject(NativeAdsFragment fragment);
}
