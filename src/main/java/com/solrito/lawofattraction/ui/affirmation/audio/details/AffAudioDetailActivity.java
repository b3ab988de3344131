/*
 * Shows one affirmation passed in the launching intent under "item": its title and content fill
 * two text views, and its audio either plays at once from the app's data directory or is
 * downloaded first. The activity hands itself to its view model, which owns the player holder and
 * the downloader. When a download ends, the view model's finish callback rebuilds the same local
 * path and starts playback from it. A banner ad is loaded, and the record button opens the
 * recorder screen for the same item while pausing playback. Views are looked up through a cache
 * keyed by id.
 */
package com.solrito.lawofattraction.ui.affirmation.audio.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import app.base.BaseContentActivity;
import app.media.AdManager;
import app.media.LoadingDialog;
import app.media.MediaType;
import app.media.StyleConfig;

import com.google.android.exoplayer2.ui.PlayerView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.AffSubItem;
import com.solrito.lawofattraction.services.MyAudioService;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderActivity;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.anko.internals.AnkoInternals;

public final class AffAudioDetailActivity extends BaseContentActivity {
    public AffSubItem item;
    public HashMap viewCache;
    public final Lazy viewModelLazy;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the extra is missing, item stays null: nothing is shown or played, and the record
        // button later passes a null item.
        AffSubItem parcelableExtra = (AffSubItem) getIntent().getParcelableExtra("item");
        item = parcelableExtra;
        if (parcelableExtra != null) {
            TextView txtTitle = (TextView) _$_findCachedViewById(R.id.txtTitle);
            txtTitle.setText(parcelableExtra.getTitle());
            TextView txtDes = (TextView) _$_findCachedViewById(R.id.txtDes);
            txtDes.setText(parcelableExtra.getContent());
            // The view model can outlive this activity across recreation, so the back-reference is
            // refreshed here before any model code reads model.activity.
            getViewModel().activity = this;
            AffAudioDetailViewModel model = getViewModel();
            String audioUrl = StyleConfig.resolveMediaUrl(parcelableExtra.getAudio() + ".mp3", MediaType.AUDIO);
            // The local file is dataDir + "/downloads/" + audio + ".mp3"; for audio "calm" that is
            // <dataDir>/downloads/calm.mp3, the same path onDownloadFinished rebuilds and checks.
            String audioPath = new StringBuilder().append(model.activity.getApplicationInfo().dataDir).append("/downloads/")
                    .append(parcelableExtra.getAudio()).append(".mp3").toString();
            // Play the local copy if it was already downloaded, otherwise download it first
            if (new File(audioPath).exists()) {
                Intent intent = MyAudioService.createPlayIntent(model.activity, parcelableExtra.getTitle(), audioPath, 0L);
                model.activity.startService(intent);
                PlayerView playerView = (PlayerView) model.activity._$_findCachedViewById(R.id.exoPlayView);
                playerView.setPlayer(model.myExoPlayer.player);
            } else {
                // myLoading must be assigned and the listener registered before the download
                // starts, because the finish callback dismisses this dialog.
                model.myLoading = new LoadingDialog(model.activity, "downloading...");
                model.myDownloader.setDownloadFinishListener(model);
                model.myDownloader.download(parcelableExtra.getAudio() + ".mp3", audioUrl);
                model.myLoading.show();
            }
        }
        AdManager myUtils = getMyUtils();
        LinearLayout adView = (LinearLayout) _$_findCachedViewById(R.id.adView);
        myUtils.loadBannerAd(this, adView);
        ((ImageView) _$_findCachedViewById(R.id.btnRecord)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Class<RecorderActivity> target = RecorderActivity.class;
                AffAudioDetailActivity activity = AffAudioDetailActivity.this;
                Pair[] params = new Pair[1];
                AffSubItem current = activity.item;
                params[0] = new Pair<>("item", current);
                AnkoInternals.internalStartActivity(activity, target, params);
                // Playback is paused rather than stopped as the recorder screen opens.
                AffAudioDetailActivity.this.getViewModel().myExoPlayer.player.setPlayWhenReady(false);
            }
        });
    }

    public AffAudioDetailActivity() {
        super(R.layout.activity_aff_audio_detail);
        DefaultFactoryGetter factoryProducer = new DefaultFactoryGetter(this);
        // The two getters delay reading the view model store and factory until the first
        // getViewModel call, because the activity is not yet attached while it is being
        // constructed.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AffAudioDetailViewModel.class),
                new ViewModelStoreGetter(this), factoryProducer);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * A miss stores whatever findViewById returned; a stored null reads as a miss again, so an id
     * absent from the layout is looked up on every call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final AffAudioDetailViewModel getViewModel() {
        return (AffAudioDetailViewModel) viewModelLazy.getValue();
    }
}
