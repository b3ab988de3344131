/*
 * Shows one item's title and description, starts its audio through MyAudioService and plays a
 * bundled background video. onCreate reads the item from the intent and binds the layout to the
 * view model. It then uses a local file or a remote URL for the audio, depending on whether the
 * item is already in the saved database. Last, it wires the download button and loads a native ad.
 * The view model is resolved on the first getViewModel call through ViewModelLazy, using this
 * activity's ViewModelStore and default factory. View lookups go through a per-activity id cache.
 */
package com.solrito.lawofattraction.ui.gartato.detail;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import app.binding.GartatoDetailBinding;
import app.database.GartatoDao;
import app.database.GartatoDaoImpl;
import app.media.AdManager;
import app.media.MediaType;
import app.media.StyleConfig;
import gartato.detail.ConfirmDialogBuilder;
import gartato.detail.GartatoDetailActivityBase;
import gartato.detail.GartatoLoadingObserver;
import gartato.detail.LoopingPreparedListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.GartatoItem;
import com.solrito.lawofattraction.services.MyAudioService;

import j.a.s1;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import es.dmoralesm.toasty.Toasty;
import org.jetbrains.anko.AndroidAlertBuilder;

/**
 * Detail screen for one GartatoItem, which is passed in the launching intent under the key
 * "item".
 */
public final class GartatoDetailActivity extends GartatoDetailActivityBase {
    /**
     * Created on the first view lookup; maps view ids to the View found for them.
     */
    public HashMap _$_findViewCache;

    /**
     * Null when the intent has no "item" extra; playback and text setup are then skipped.
     */
    public GartatoItem item;


    /**
     * Resolved only when getViewModel first calls getValue.
     */
    public final Lazy viewModel;
    /**
     * Stays null when no item was passed.
     */
    public String linkAudio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            item  = getIntent().getParcelableExtra("item");
            GartatoDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gartato_detail);
            // This getViewModel call is what first creates or fetches the view model from the
            // activity's store.
            binding.setViewModel(  getViewModel());
        }
        catch (Exception e){
            // A failure while reading the extra or binding the layout ends onCreate here, so the
            // download button and ad below are never set up.
            return;
        }
        if (item != null) {
            GartatoDetailViewModel model = getViewModel();
            // The view model's item is assigned only here, and the download button checks it
            // later.
            model.item = item;
            GartatoDao dao = getViewModel().db.getGartatoDao();
            // A non-null result means the item is already stored; for example, a stored filename
            // a.mp3 gives dataDir/downloads/a.mp3, otherwise StyleConfig resolves the filename as
            // AUDIO media.
            GartatoItem savedItem = ((GartatoDaoImpl) dao).findById(item.getId());
            // an already downloaded item is played from local storage
            linkAudio = savedItem != null ? getApplicationInfo().dataDir + "/downloads/" + savedItem.getFilename()
                    : StyleConfig.resolveMediaUrl(item.getFilename(), MediaType.AUDIO);

            // Playback starts through the service with the title and chosen link, before the
            // player view is attached.
            startService(MyAudioService.createPlayIntent(this, item.getTitle(),
                    linkAudio, 0L));
            PlayerView playerView = (PlayerView) _$_findCachedViewById(R.id.exoPlayView);
            // The view shows the player held by the base class's getMyExoPlayer object.
            playerView.setPlayer(getMyExoPlayer().player);
            // Observation is tied to this activity's lifecycle, so updates stop once it is
            // destroyed.
            getMyExoPlayer().isPlaying.observe(this, new GartatoLoadingObserver<>(this));
            // Raw resource named fractal in this app's package, shown in the background VideoView.
            Uri uri = Uri.parse("android.resource://" + this.getPackageName() + "/raw/fractal");
            ((VideoView) _$_findCachedViewById(R.id.videoView)).setVideoURI(uri);
            ((VideoView) _$_findCachedViewById(R.id.videoView)).start();
            ((VideoView) _$_findCachedViewById(R.id.videoView)).setOnPreparedListener(LoopingPreparedListener.INSTANCE);

            TextView txtDes = (TextView) _$_findCachedViewById(R.id.txtDes);
            txtDes.setText(item.getDescription());
            TextView txtTitle = (TextView) _$_findCachedViewById(R.id.txtTitle);
            txtTitle.setText(item.getTitle());
        }

        ((FloatingActionButton) _$_findCachedViewById(R.id.btnDownload))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        GartatoDetailActivity activity = GartatoDetailActivity.this;
                        GartatoDetailViewModel model = activity.getViewModel();
                        GartatoDao dao = model.db.getGartatoDao();
                        GartatoItem selectedItem = model.item;
                        // Opened without an item there is nothing to download.
                        if (selectedItem == null) {
                            return;
                        }
                        // An item already in the database gets an error toast instead of a second
                        // download.
                        if (((GartatoDaoImpl) dao).findById(selectedItem.getId()) != null) {
                            Toasty.error(activity, "this item already downloaded").show();
                        } else {
                            // The view model becomes the downloader's finish listener before the
                            // confirmation dialog appears; its onDownloadFinished is what saves
                            // the item to the database.
                            model.downloader.setDownloadFinishListener(model);
                            ((AndroidAlertBuilder) s1.a(activity, "Are you sure download this item?", null,
                                    new ConfirmDialogBuilder(model), 2)).show();
                        }
                    }
                });
        // Runs whether or not an item was passed, as long as onCreate did not return early.
        AdManager myUtils = getMyUtils();
        FrameLayout adFrame = (FrameLayout) this._$_findCachedViewById(R.id.ad_frame);
        myUtils.loadUnifiedNativeAd(adFrame);
    }

    public GartatoDetailActivity() {
        super(R.layout.activity_gartato_detail);
        FactoryProvider factoryProducer = new FactoryProvider(this);

        // Nothing is created here: the store and factory providers are called only when getValue
        // first runs.
        this.viewModel  = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(GartatoDetailViewModel.class),new StoreProvider(this),
                factoryProducer);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // After clearing, the next lookup of each id calls findViewById again.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null from findViewById is stored too, but get still returns null for it, so that id is
        // looked up again on the next call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public final GartatoDetailViewModel getViewModel() {
        // The first call creates or fetches the view model from the activity's store; later calls
        // return the same instance.
        return (GartatoDetailViewModel) viewModel.getValue();
    }

}
