/*
 * Shows one native ad: the fragment inflates native_ads_fragment and, once the view exists, finds
 * the ad_frame container and passes it to the injected AdManager's loadUnifiedNativeAd.
 */
package app.ads.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.media.AdManager;

import com.solrito.lawofattraction.R;

import java.util.HashMap;

import javax.inject.Inject;

public final class NativeAdsFragment extends HiltNativeAdsFragmentBase {
    @Inject
    public AdManager myUtils;
    /**
     * Maps view ids to the views found for them; onDestroyView empties it so that a recreated view
     * is looked up afresh rather than reusing one from the destroyed hierarchy.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AdManager myUtils = this.myUtils;
        View adFrame = null;
        // Look up the ad container, caching the view by id.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cached = viewCache.get(R.id.ad_frame);
        if (cached == null) {
            View root = getView();
            if (root != null) {
                adFrame = root.findViewById(R.id.ad_frame);
                viewCache.put(R.id.ad_frame, adFrame);
            }
        } else {
            adFrame = cached;
        }
        // The cast requires the ad_frame view to be a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout layout = (FrameLayout) adFrame;
        myUtils.loadUnifiedNativeAd(layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.native_ads_fragment, container, false);
    }
}
