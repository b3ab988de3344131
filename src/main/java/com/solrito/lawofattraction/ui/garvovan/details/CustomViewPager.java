package com.solrito.lawofattraction.ui.garvovan.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import s.p.b.j_2;

public final class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        j_2.e(context, "context");
    }

    /**
     * Lets the pager intercept touch events as usual, but ignores the
     * IllegalArgumentException that can be thrown while doing so.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        j_2.e(ev, "ev");
        boolean z;
        try {
            z = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException unused) {
            z = false;
        }
        return z;
    }
}
