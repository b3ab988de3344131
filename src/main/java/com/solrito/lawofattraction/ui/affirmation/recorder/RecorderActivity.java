/*
 * Runs the screen where the user records the text of an affirmation item, plays the recording back
 * and can choose background music. The activity creates its RecorderViewModel lazily and, in
 * onCreate, stores itself in the model so that the model and RecorderClickListener reach views
 * through it. onCreate shows the item text, sets the start state (only record usable, player
 * hidden), may show a guide dialog, wires the four controls to RecorderClickListener and loads
 * ads. A back press asks about saving only when the model says a recording exists.
 */
package com.solrito.lawofattraction.ui.affirmation.recorder;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.anim.text.ShimmerAnimator;
import app.base.BaseContentActivity;
import app.media.AdManager;
import app.recorder.dialogs.RecorderGuideDialog;

import com.romainpiel.shimmer.ShimmerTextView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffSubItem;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import unnamed.RecorderSaveClickListener;

public final class RecorderActivity extends BaseContentActivity {

    public AffSubItem item;

    /**
     * Maps a view id to the View that findViewById returned for it. It is created on first lookup
     * and emptied by _$_clearFindViewByIdCache.
     */
    public HashMap viewCache;

    /**
     * The store and factory lambdas only run on the first getValue, so this can be built in the
     * constructor before the activity is attached.
     */
    public final Lazy viewModelLazy;

    public RecorderActivity() {
        super(R.layout.activity_recorder);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RecorderViewModel.class),
                new ViewModelStoreProvider(this), factoryProvider);
    }

    /**
     * ViewModelLazy keeps the first instance, so each call returns the same model. That model
     * lives in this activity's ViewModelStore.
     */
    public final RecorderViewModel getViewModel() {
        return (RecorderViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        RecorderViewModel model = getViewModel();
        // Ask before leaving if a recording was made, otherwise just close the screen.
        if (model.hasRecording) {
            new AlertDialog.Builder(model.activity).setIcon(R.drawable.blank_home).setTitle(R.string.app_name)
                    .setMessage("Are you sure save this record?").setNegativeButton("No", new RecorderSaveClickListener(0, model))
                    .setPositiveButton("Save", new RecorderSaveClickListener(1, model)).show();
        } else {
            model.activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must run before any click listener or dialog uses model.activity. A recreated
        // activity overwrites the model's reference with itself.
        getViewModel().activity = this;
        // If the extra is missing, item stays null, the text is set to null and the record button
        // later does nothing.
        this.item = (AffSubItem) getIntent().getParcelableExtra("item");
        TextView textView = (TextView) _$_findCachedViewById(R.id.txtContent);
        AffSubItem affSubItem = this.item;
        textView.setText(affSubItem != null ? affSubItem.getContent() : null);

        ShimmerAnimator shimmerAnimator = new ShimmerAnimator();
        // The shimmer runs from the start but stays GONE until recording begins. Record shows
        // it and stop hides it again.
        shimmerAnimator.start((ShimmerTextView) _$_findCachedViewById(R.id.shimmerTextView));
        TextView textView2 = (ShimmerTextView) _$_findCachedViewById(R.id.shimmerTextView);
        // Stays hidden until record is pressed, so the running animation is not seen yet.
        textView2.setVisibility(View.GONE);

        SharedPreferences sharedPreferences = getSharedPreferences("PICTUREQUOTE_REF", MODE_PRIVATE);
        // The default of true shows the guide until some code stores false under this key. This
        // class never writes it.
        if (sharedPreferences.getBoolean("IS_SHOW_GUIDE", true)) {
            RecorderGuideDialog recorderGuideDialog = new RecorderGuideDialog();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            recorderGuideDialog.show(supportFragmentManager, "guide");
        }
        // Stop and play stay disabled until recording and stopping have happened.
        Button button = (Button) _$_findCachedViewById(R.id.btnStop);
        button.setEnabled(false);

        Button button2 = (Button) _$_findCachedViewById(R.id.btnPlay);
        button2.setEnabled(false);

        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.player);
        linearLayout.setVisibility(View.GONE);
        ((Button) _$_findCachedViewById(R.id.btnRecord)).setOnClickListener(new RecorderClickListener(0, this));
        ((Button) _$_findCachedViewById(R.id.btnStop)).setOnClickListener(new RecorderClickListener(1, this));
        ((Button) _$_findCachedViewById(R.id.btnPlay)).setOnClickListener(new RecorderClickListener(2, this));
        ((ImageView) _$_findCachedViewById(R.id.btnMusic)).setOnClickListener(new RecorderClickListener(3, this));
        // The banner goes into the adView layout, and the interstitial is loaded ahead of time.
        AdManager adManager = getViewModel().myUtils;
        LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(R.id.adView);
        adManager.loadBannerAd(this, linearLayout2);
        getViewModel().myUtils.loadInterstitialAd();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks in the cache first and calls findViewById only on a miss. For example, the first call
     * for txtContent searches and stores the view, and later calls return the stored one. A null
     * result is stored too, but get then returns null, so the search runs again next time.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
