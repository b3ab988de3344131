/*
 * Runs a full-screen slideshow of the database's active rows, with one PlayerFragment page per row
 * in a ViewPager, while a background track loops. A Timer fires AutoAdvanceTask, which moves to
 * the next page with wrap-around and plays that row's recorded voice file. rows, fragments and the
 * pager pages share one index. The playing flag, the timer and both MediaPlayers are shared with
 * ButtonClickListener, which pauses and resumes them as one unit.
 */
package com.solrito.lawofattraction.ui.ixteTix.play;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ixtetix.play.BasePlayerActivity;
import app.ixtetix.play.MusicSelectDialog;
import app.ixtetix.play.PlayerFragment;
import app.media.AdManager;
import app.media.AppPreferences;
import app.media.StyleConfig;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.IxteTixDB;
import com.solrito.lawofattraction.model.RowModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public final class PlayerActivity extends BasePlayerActivity {

    public static final int defaultTrack = 0;
    /**
     * Maps view ids to views for findCachedView; a null lookup is stored too but reads back as a
     * miss, so such an id is searched again on every call.
     */
    public HashMap viewCache;
    @Inject public AdManager utils;
    @Inject public AppPreferences setting;
    @Inject public IxteTixDB database;

    /**
     * Loaded once in onCreate; index i is both fragments index i and pager page i, which
     * AutoAdvanceTask relies on to find the row of the page shown.
     */
    public List<RowModel> rows;
    public List<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_player);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        rows = database.rowDao().getActiveModels();

        FragmentManager fm = getSupportFragmentManager();

        // The adapter is attached while still empty; setFragments fills it afterwards and notifies
        // the pager.
        PlayerPagerAdapter playerPagerAdapter = new PlayerPagerAdapter(fm);
        ((ViewPager) findCachedView(R.id.viewpager)).setAdapter(playerPagerAdapter);

        fragments = new ArrayList<>();
        for (RowModel row : rows) {
            PlayerFragment fragment = PlayerFragment.Companion.newInstance(row, "");
            fragments.add(fragment);
        }
        playerPagerAdapter.setFragments(fragments);

        // auto displaying
        {
            // The slideshow starts at once, in line with playing starting as true. Scheduling
            // before the voice player exists works because each tick is posted to the UI thread,
            // which cannot run it until onCreate returns.
            timer = new Timer();
            TimerTask autoAdvanceTask = new AutoAdvanceTask();
            timer.scheduleAtFixedRate(autoAdvanceTask, AUTO_ADVANCE_DELAY, AUTO_ADVANCE_INTERVAL);

            findCachedView(R.id.imgPlayPause).setOnClickListener(new ButtonClickListener(0, this));
        }

        ((TextView) findCachedView(R.id.txtProgress)).setText(String.format("%s/%s", "1", fragments.size()));

        //Setting button clicks
        {
            // The panel starts hidden with btnUp showing; toggleSettings keeps these two
            // visibilities opposite.
            findCachedView(R.id.lySetting).setVisibility(View.GONE);
            findCachedView(R.id.btnUp).setOnClickListener(new ButtonClickListener(1, this));
            findCachedView(R.id.btnDown).setOnClickListener(new ButtonClickListener(2, this));
        }

        //Audio stuff
        {
            // Starts the background track immediately at the saved music volume.
            loadMusic();

            mediaPlayerVoice = new MediaPlayer();
            // Logarithmic mapping from the 0..maxVolume-1 slider to player gain. For example, 0
            // gives silence, 90 gives 1 - ln10/ln100 = 0.5, and 99 gives 1.0 (maxVolume itself would give ln 0).
            float log1 =  (float) (1-(Math.log(maxVolume-setting.getVoiceVolume())/Math.log(maxVolume)));

            mediaPlayerVoice.setVolume(log1,log1);
            ((SeekBar) findCachedView(R.id.seekBarMusic)).setMax(maxVolume - 1);
            ((SeekBar) findCachedView(R.id.seekBarVoice)).setMax(maxVolume - 1);

            ((SeekBar) findCachedView(R.id.seekBarMusic)).setProgress(setting.getMusicVolume());
            ((SeekBar) findCachedView(R.id.seekBarVoice)).setProgress(setting.getVoiceVolume());

            ((SeekBar) findCachedView(R.id.seekBarMusic)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // The listener is attached after setProgress, so setting the saved value does not
                // fire it; every later change, whether from the user or from code, is saved and
                // then applied.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    getMySetting().setMusicVolume(progress);
                    // Reads back the value just saved, so the preference and the gain agree. With
                    // the bar capped at 99 the log argument stays at least 1; for example, 50
                    // gives 1 - ln50/ln100, about 0.15.
                    float log1 =  (float) (1-(java.lang.Math.log(maxVolume-getMySetting().getMusicVolume())/java.lang.Math.log(maxVolume)));
                    // Looked up on each change because loadMusic replaces the music player when a
                    // new track is chosen.
                    getMusicPlayer().setVolume(log1,log1);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            ((SeekBar) findCachedView(R.id.seekBarVoice)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    getMySetting().setVoiceVolume(progress);
                    float log1 =  (float) (1-(java.lang.Math.log(maxVolume-getMySetting().getVoiceVolume())/java.lang.Math.log(maxVolume)));
                    getVoicePlayer().setVolume(log1,log1);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            findCachedView(R.id.imgShare).setOnClickListener(new ButtonClickListener(3, this));


            ImageView btnMusic = (ImageView) findCachedView(R.id.btnMusic);
            btnMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    MusicSelectDialog musicSelectDialog = new MusicSelectDialog(utils, getMySetting());

                    musicSelectDialog.show(getSupportFragmentManager(), "select music");

                    MusicSelectDialog.OnMusicSelectedListener onDialogDoneListener = new MusicSelectDialog.OnMusicSelectedListener() {
                        @Override
                        public void onMusicSelected(String name) {
                            // Rereads the background music preference and swaps in a new, already
                            // playing track.
                            loadMusic();
                        }
                    };
                    musicSelectDialog.listener = onDialogDoneListener;

                }
            });
        }
        // Loaded here so it can be shown when the user leaves with the back button.
        utils.loadInterstitialAd();
        StyleConfig.strokeColor = 9;
    }

    /**
     * Releases any previous music player and builds a new one from the raw resource chosen by the
     * saved track name. It then loops and starts the track whatever the playing flag says, and
     * applies the saved volume with the seek bars' curve.
     */
    public final void loadMusic() {
        if (mediaPlayerMusic != null) {
            // A released player cannot be used again, so the field is reassigned right after.
            mediaPlayerMusic.reset();
            mediaPlayerMusic.release();
        }
        int id = utils.getMusicRawId(setting.getBackgroundMusic());
        mediaPlayerMusic = MediaPlayer.create(this, id);
        mediaPlayerMusic.setLooping(true); // Set looping
        mediaPlayerMusic.start();

        float log1 = (float) (1 - (java.lang.Math.log(maxVolume - setting.getMusicVolume()) / java.lang.Math.log(maxVolume)));
        mediaPlayerMusic.setVolume(log1, log1);
    }

    public View findCachedView(int paramInt) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(paramInt);
        if (view == null) {
            view = this.findViewById(paramInt);
            this.viewCache.put(paramInt, view);
        }

        return view;
    }

    public final AppPreferences getMySetting() {
        return this.setting;
    }

    /**
     * Leaving the screen pauses the slideshow and the music the same way the pause button does;
     * the play button resumes them.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The click runs ButtonClickListener's pause branch, so the icon, timer, music and flag
        // stay in step. It is skipped while finishing, and also when already paused, since a click
        // would then resume.
        if (playing && !isFinishing()) {
            findCachedView(R.id.imgPlayPause).performClick();
        }
    }

    /**
     * The timer and the players outlive the activity unless they are stopped here.
     */
    @Override
    public void onDestroy() {
        timer.cancel();
        // A failing release is only logged, so super.onDestroy() still runs.
        try {
            mediaPlayerMusic.release();
            mediaPlayerVoice.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The timer would otherwise keep paging and playing voices on the released players.
        timer.cancel();
        // This finishes the activity, so isFinishing() is true in the onPause that follows, which
        // therefore does not click pause on the released players.
        super.onBackPressed();
        try{
            mediaPlayerMusic.stop();
            mediaPlayerMusic.release();
            mediaPlayerVoice.stop();
            mediaPlayerVoice.release();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        utils.showInterstitialAd();
    }

    public final MediaPlayer getMusicPlayer() {
        return this.mediaPlayerMusic;
    }

    public final MediaPlayer getVoicePlayer() {
        return this.mediaPlayerVoice;
    }

    public final class PlayerPagerAdapter extends FragmentPagerAdapter {
        public PlayerPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        public List<? extends Fragment> fragments = Collections.emptyList();

        public void setFragments(@NonNull List<? extends Fragment> fragments) {
            // Holds the caller's list itself, not a copy, so getCount and getItem see later
            // changes to it.
            this.fragments = fragments;
            // notify the pager and its observers that the data changed
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

    }

    /**
     * Runs on the Timer's background thread and posts all its work to the UI thread, where the
     * pager, the views and the voice player are touched.
     */
    public final class AutoAdvanceTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread( () -> {
                // With no active rows there is no page to move to.
                if (fragments.isEmpty()) {
                    return;
                }
                ViewPager viewpager = (ViewPager) findCachedView(R.id.viewpager);
                // Wraps around: with 3 pages, index 2 goes back to 0, and the label shows 1-based
                // numbers such as 1/3.
                if (viewpager.getCurrentItem() < fragments.size() - 1) {
                    viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                } else {
                    viewpager.setCurrentItem(0);
                }
                ((TextView) findCachedView(R.id.txtProgress)).setText(viewpager.getCurrentItem() + 1 + "/" + fragments.size());

                // rows shares the pager's indexing, so this is the row of the page just shown.
                RowModel rowTemp = rows.get(viewpager.getCurrentItem());
                String voiceId = rowTemp.getVoiceUrl();

                // An empty voice id means the row has no recording and the page changes silently;
                // otherwise an id such as abc resolves to dataDir/recorder/abc.mp3.
                if (!("".equals(voiceId))) {
                    String url = getApplicationInfo().dataDir +
                            "/recorder/" +
                            rowTemp.getVoiceUrl() +
                            ".mp3";

                    try {
                        // reset returns the player to the idle state that setDataSource requires
                        // and stops any voice still playing. prepare runs synchronously on the UI
                        // thread, and a missing or bad file is only logged while the slideshow
                        // goes on.
                        mediaPlayerVoice.reset();
                        mediaPlayerVoice.setDataSource(url);
                        mediaPlayerVoice.prepare();
                        mediaPlayerVoice.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //Setting buttons in picture display
    public final void toggleSettings() {
        // Both settings buttons call this; showing the panel hides btnUp, and hiding the panel
        // shows btnUp again, each with its slide animation.
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.dialog_slide_up);
        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.dialog_slide_out_down);
        View lySetting = findCachedView(R.id.lySetting);
        View btnUp = findCachedView(R.id.btnUp);

        if (lySetting.getVisibility() == View.VISIBLE) {
            lySetting.setVisibility(View.GONE);
            lySetting.startAnimation(slideDown);
            btnUp.setVisibility(View.VISIBLE);
        } else {
            lySetting.setVisibility(View.VISIBLE);
            lySetting.startAnimation(slideUp);
            btnUp.setVisibility(View.GONE);
        }
    }

    /**
     * The seek bars run from 0 to 99, and the log curve divides by ln 100.
     */
    public final int maxVolume = 100;
    public MediaPlayer mediaPlayerMusic;
    public MediaPlayer mediaPlayerVoice;
    /**
     * True while the slideshow and music run. It starts true because onCreate schedules the timer,
     * and only ButtonClickListener's play/pause branch changes it.
     */
    public boolean playing = true;
    /**
     * Milliseconds before the first page change of each new timer.
     */
    static final int AUTO_ADVANCE_DELAY = 4000;
    /**
     * Milliseconds between later page changes, run at a fixed rate.
     */
    static final int AUTO_ADVANCE_INTERVAL = 6000;
    public Timer timer;

}
