/*
 * Adds the two-argument constructor used for XML inflation, passing 0 as the default style.
 */
package com.solrito.lawofattraction.general;

import android.content.Context;
import android.util.AttributeSet;

import com.filippudak.ProgressPieView.ProgressPieView;

public final class MyProgressView extends ProgressPieView {
  public MyProgressView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

}
