/*
 * Plays one video in a full-screen, landscape embedded player, using the video code from the
 * launching intent's "code" extra. onCreate sets up the window and initializes the player web view
 * with embed options, but only if it is not already initialized. It then loads the code and
 * attaches listeners: page, resource and HTTP errors show an error toast, and the API-ready event
 * hides the progress bar. Pause and resume are passed on to the player. All view lookups go
 * through a lazily built map from id to view.
 */
package com.solrito.lawofattraction.ui.video.details;

import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.base.BaseContentActivity;
import app.media.StyleConfig;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.solrito.lawofattraction.R;

import java.util.HashMap;
import java.util.Locale;
import es.dmoralesm.toasty.Toasty;
import com.dailymotion.android.player.sdk.events.ApiReadyEvent;

public final class TestDailymotionActivity extends BaseContentActivity {
    public String videoCode;
    public HashMap viewCache;

    public TestDailymotionActivity() {
        super(R.layout.activity_test_dailymotion);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing the same value as both the flags and the mask turns full-screen on and leaves
        // every other window flag unchanged.
        window().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The same code is passed to load below, so it must be read before the player is set up.
        videoCode = getIntent().getStringExtra("code");

        PlayerWebView playerView = (PlayerWebView) _$_findCachedViewById(R.id.dm_player_web_view);
        String code = videoCode;
        // set up the embed player once, then ask it to load the video
        if (!playerView.isInitialized()) {
            // These query options go to the embed URL and switch off the sharing, watch-later,
            // like and collections controls.
            HashMap queryParams = new HashMap<>();
            queryParams.put("sharing-enable", "false");
            queryParams.put("watchlater-enable", "false");
            queryParams.put("like-enable", "false");
            queryParams.put("collections-enable", "false");
            queryParams.put("fullscreen-action", "trigger_event");
            // getLanguage gives only the lowercase language code, such as "en", with no region.
            queryParams.put("locale", Locale.getDefault().getLanguage());
            HashMap headers = new HashMap<>();
            playerView.initialize("https://www.dailymotion.com/embed/", queryParams, headers);
        }
        // load runs on every onCreate, even when initialization was skipped, so a recreated screen
        // still requests the video.
        playerView.load(code);

        ((PlayerWebView) _$_findCachedViewById(R.id.dm_player_web_view)).setWebViewErrorListener(new PlayerWebView.WebViewErrorListener() {
            @Override
            public void onErrorReceived(WebView webView, int errorCode, String description, String failingUrl) {
                // This older, code-based callback and the request-based one below both lead to the
                // same toast.
                showConnectError();
            }

            @Override
            public void onErrorReceived(WebView webView, WebResourceRequest request, WebResourceError error) {
                showConnectError();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {}

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse error) {
                showConnectError();
            }
        });
        ((PlayerWebView) _$_findCachedViewById(R.id.dm_player_web_view)).setPlayerEventListener(it -> {
            // Only the player-ready event hides the progress bar; all other player events are ignored.
            if (it instanceof ApiReadyEvent) {
                ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progressBar);
                progressBar.setVisibility(View.GONE);
            }
        });
        StyleConfig.strokeColor = 3;
    }

    private android.view.Window window() {
        return getWindow();
    }

    public final void showConnectError() {
        Toasty.error(this, "Connect server error").show();
    }

    @Override
    public void onPause() {
        // The base class pauses first, then the player web view is paused.
        super.onPause();
        ((PlayerWebView) _$_findCachedViewById(R.id.dm_player_web_view)).onPause();
    }

    @Override
    public void onResume() {
        // The base class resumes first, then the player web view is resumed.
        super.onResume();
        ((PlayerWebView) _$_findCachedViewById(R.id.dm_player_web_view)).onResume();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Only the entries are dropped, so the next lookup refills the same map.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null from findViewById is stored too, but get then returns null again, so a missing id
        // is searched on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
