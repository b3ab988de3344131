/*
 * Shows one saved vision board full screen and lets the user share it. The file name arrives in
 * the "item" intent extra and is resolved against the app's data directory using the same scheme
 * the editor saves with. The ViewModel is built lazily from this activity's own store and default
 * factory, first when the share button is tapped. Banner and interstitial ads are loaded once the
 * views are in place.
 */
package com.solrito.lawofattraction.ui.pridatro.myvb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.base.BaseContentActivity;
import app.media.AdManager;
import app.pridatro.myvb.SharePermissionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.clans.fab.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.solrito.lawofattraction.R;

import java.io.File;
import java.util.HashMap;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class VBDetailActivity extends BaseContentActivity {
    public final Lazy viewModel;
    /**
     * Memoizes views by id; it is created on first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(viewId);
        // A stored null cannot be told apart from a missing entry, so ids absent from the layout
        // are searched again on every call.
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            // Needed whenever the content view changes, since nothing else invalidates the cached
            // views.
            this._$_findViewCache.clear();
        }

    }

    public VBDetailActivity() {
        super(R.layout.activity_vbdetail);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // Nothing is built here; the ViewModel is created on the first getValue call, after the
        // activity's store is available.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VbDetailViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_vbdetail);
        String fileName = this.getIntent().getStringExtra("item");
        // A missing extra makes the path end in "null"; the share button checks fileName
        // separately.
        RequestBuilder requestBuilder = Glide.with(this).load(this.getApplicationInfo().dataDir + "/pridatro/" + fileName).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.blank);
        requestBuilder.into((PhotoView) this._$_findCachedViewById(R.id.photoView));
        ((FloatingActionButton) this._$_findCachedViewById(R.id.btnshare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (fileName != null) {
                    VbDetailViewModel detailViewModel = (VbDetailViewModel) viewModel.getValue();
                    VBDetailActivity activity = VBDetailActivity.this;
                    // Same path scheme as savePridaTro: dataDir + "/pridatro/" + file name.
                    File file = new File(detailViewModel.context.getApplicationInfo().dataDir + "/pridatro/" + fileName);
                    // Sharing silently does nothing when the file no longer exists.
                    if (file.exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // Decodes the full image at 4 bytes per pixel (a 1080×1920 board is about
                        // 8 MB) before permission is asked; decodeFile returns null for an
                        // unreadable file.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
                        // The listener receives the decoded bitmap, the ViewModel and this
                        // activity, and runs once Dexter resolves the storage permission.
                        Dexter.withActivity(activity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                                .withListener(new SharePermissionListener(detailViewModel, bitmap, activity)).check();
                    }
                }

            }
        });
        AdManager myUtils = this.getMyUtils();
        LinearLayout adView = (LinearLayout) this._$_findCachedViewById(R.id.adView);
        myUtils.loadBannerAd(this, adView);
        // The interstitial is only loaded here, not shown.
        this.getMyUtils().loadInterstitialAd();
    }
}
