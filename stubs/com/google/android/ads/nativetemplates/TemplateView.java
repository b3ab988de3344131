// Stand-in for Google's native ad templates sample module (com.google.android.ads.nativetemplates.TemplateView): a frame that lays out a native ad's headline, body and button in the given style.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class TemplateView extends FrameLayout {
    private NativeTemplateStyle styles;
    private UnifiedNativeAdView nativeAdView;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NativeTemplateStyle getStyles() {
        return styles;
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
        // Only the main background is applied; the text colour and text background are never used,
        // while the sample applies every style field.
        if (styles != null && styles.getMainBackgroundColor() != null) {
            setBackground(styles.getMainBackgroundColor());
        }
    }

    public UnifiedNativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /** Builds the ad frame with the ad's texts; null clears it. */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        removeAllViews();
        nativeAdView = null;
        if (nativeAd == null) {
            return;
        }
        Context context = getContext();
        // Only the headline, body and button are built, in code; the sample inflates a template
        // layout that also shows icon, media and rating.
        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(context);
        headline.setText(nativeAd.getHeadline());
        if (styles != null && styles.getPrimaryTextSize() > 0) {
            headline.setTextSize(styles.getPrimaryTextSize());
        }
        column.addView(headline);
        TextView body = new TextView(context);
        body.setText(nativeAd.getBody());
        body.setVisibility(nativeAd.getBody() == null ? View.GONE : View.VISIBLE);
        column.addView(body);
        Button callToAction = new Button(context);
        callToAction.setText(nativeAd.getCallToAction());
        callToAction.setVisibility(nativeAd.getCallToAction() == null ? View.GONE : View.VISIBLE);
        column.addView(callToAction);
        adView.addView(column);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        addView(adView);
        nativeAdView = adView;
    }

    public void destroyNativeAd() {
        if (nativeAdView != null && nativeAdView.getNativeAd() != null) {
            nativeAdView.getNativeAd().destroy();
        }
        setNativeAd(null);
    }
}
