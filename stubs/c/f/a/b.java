// Stand-in for a ViewPager page transformer library (ViewPager.PageTransformer): a plain depth-style page transform.
package c.f.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class b implements ViewPager.PageTransformer {
    public b() {
    }

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else if (position <= 0f) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = 0.75f + 0.25f * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
