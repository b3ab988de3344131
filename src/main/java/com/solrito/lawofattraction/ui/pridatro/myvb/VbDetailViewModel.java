/*
 * Carries the injected Context and ad manager for the detail screen; VBDetailActivity reads
 * context to build the board's file path when sharing.
 */
package com.solrito.lawofattraction.ui.pridatro.myvb;

import android.content.Context;

import app.media.AdManager;

import javax.inject.Inject;

import androidx.lifecycle.ViewModel;

public final class VbDetailViewModel extends ViewModel {
       public final Context context;
       public final AdManager myUtils;

       @Inject
       public VbDetailViewModel(Context context, AdManager myUtils) {
              this.context = context;
              this.myUtils = myUtils;
       }

}
