// Stand-in for the Dailymotion player SDK (com.dailymotion.android.player.sdk.PlayerWebView): a WebView that opens the Dailymotion embed player, queues player commands until the player reports "apiready", and hands player events and web errors to the listeners.
package com.dailymotion.android.player.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dailymotion.android.player.sdk.events.PlayerEvent;
import com.dailymotion.android.player.sdk.events.PlayerEventFactory;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlayerWebView extends WebView {
    public interface PlayerEventListener {
        void onEvent(PlayerEvent event);
    }

    public interface WebViewErrorListener {
        void onErrorReceived(WebView webView, int errorCode, String description, String failingUrl);

        void onErrorReceived(WebView webView, WebResourceRequest request, WebResourceError error);

        void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error);

        void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse);
    }

    public static final String EVENT_APIREADY = "apiready";
    public static final String COMMAND_LOAD = "load";
    public static final String COMMAND_PLAY = "play";
    public static final String COMMAND_PAUSE = "pause";
    public static final String COMMAND_SEEK = "seek";

    private static final class Command {
        final String method;
        final Object[] params;

        Command(String method, Object[] params) {
            this.method = method;
            this.params = params;
        }
    }

    private final List<Command> commands = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerEventFactory eventFactory;
    private PlayerEventListener playerEventListener;
    private WebViewErrorListener webViewErrorListener;
    private boolean isInitialized;
    private boolean apiReady;
    private String videoId;

    public PlayerWebView(Context context) {
        super(context);
    }

    public PlayerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public String getVideoId() {
        return videoId;
    }

    public void load(String videoId) {
        load(videoId, null);
    }

    /** Opens the embed player with the SDK's default settings the first time, then asks it to load the video. */
    public void load(String videoId, Map<String, Object> loadParams) {
        if (!isInitialized) {
            Map<String, String> defaults = new HashMap<>();
            defaults.put("sharing-enable", "false");
            defaults.put("watchlater-enable", "false");
            defaults.put("like-enable", "false");
            defaults.put("collections-enable", "false");
            defaults.put("fullscreen-action", "trigger_event");
            defaults.put("locale", Locale.getDefault().getLanguage());
            initialize("https://www.dailymotion.com/embed/", defaults, new HashMap<String, String>());
        }
        this.videoId = videoId;
        queueCommand(COMMAND_LOAD, videoId, loadParams);
    }

    /** Opens baseUrl with the query parameters (plus the native-bridge ones) and sets up the event bridge. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public void initialize(String baseUrl, Map<String, String> queryParameters, Map<String, String> httpHeaders) {
        isInitialized = true;
        eventFactory = new PlayerEventFactory();
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        setBackgroundColor(Color.BLACK);
        addJavascriptInterface(new JavascriptBridge(), "dmpNativeBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (webViewErrorListener != null) {
                    webViewErrorListener.onErrorReceived(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (webViewErrorListener != null) {
                    webViewErrorListener.onErrorReceived(view, request, error);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslHandler, SslError error) {
                super.onReceivedSslError(view, sslHandler, error);
                if (webViewErrorListener != null) {
                    webViewErrorListener.onReceivedSslError(view, sslHandler, error);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                if (webViewErrorListener != null) {
                    webViewErrorListener.onReceivedHttpError(view, request, response);
                }
            }
        });
        Map<String, String> parameters = new LinkedHashMap<>();
        parameters.put("app", getContext().getPackageName());
        parameters.put("api", "nativeBridge");
        parameters.put("client_type", "androidapp");
        if (queryParameters != null) {
            parameters.putAll(queryParameters);
        }
        StringBuilder url = new StringBuilder(baseUrl);
        char separator = '?';
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            url.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        loadUrl(url.toString(), httpHeaders != null ? httpHeaders : new HashMap<String, String>());
    }

    public void play() {
        queueCommand(COMMAND_PLAY);
    }

    public void pause() {
        queueCommand(COMMAND_PAUSE);
    }

    public void seek(double time) {
        queueCommand(COMMAND_SEEK, time);
    }

    public void release() {
        loadUrl("about:blank");
        onPause();
    }

    public void setPlayerEventListener(PlayerEventListener listener) {
        playerEventListener = listener;
    }

    public void setWebViewErrorListener(WebViewErrorListener listener) {
        webViewErrorListener = listener;
    }

    /** Queues a player call (replacing a queued one of the same name); calls go out once the player API is ready. */
    public void queueCommand(String method, Object... params) {
        for (Iterator<Command> it = commands.iterator(); it.hasNext(); ) {
            if (it.next().method.equals(method)) {
                it.remove();
            }
        }
        commands.add(new Command(method, params));
        flush();
    }

    /** Runs player.method(params...) in the page. */
    public void callPlayerMethod(String method, Object... params) {
        StringBuilder js = new StringBuilder("javascript:player.").append(method).append('(');
        for (int i = 0; i < params.length; i++) {
            Object param = params[i];
            if (i > 0) {
                js.append(',');
            }
            if (param == null) {
                js.append("null");
            } else if (param instanceof String) {
                js.append('\'').append(((String) param).replace("'", "\\'")).append('\'');
            } else if (param instanceof Number || param instanceof Boolean) {
                js.append(param);
            } else if (param instanceof Map) {
                js.append("JSON.parse('").append(new JSONObject((Map<?, ?>) param).toString().replace("'", "\\'"))
                        .append("')");
            } else {
                js.append('\'').append(param).append('\'');
            }
        }
        loadUrl(js.append(')').toString());
    }

    private void flush() {
        if (!apiReady) {
            return;
        }
        List<Command> pending = new ArrayList<>(commands);
        commands.clear();
        for (Command command : pending) {
            callPlayerMethod(command.method, command.params);
        }
    }

    /** An event string from the page, e.g. "event=apiready" or "event=timeupdate&time=3.2". */
    void handleEvent(String raw) {
        String decoded;
        try {
            decoded = URLDecoder.decode(raw, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            decoded = raw;
        }
        Map<String, String> map = new HashMap<>();
        for (String part : decoded.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                map.put(part, null);
            } else {
                map.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        String event = map.get("event");
        if (event == null) {
            return;
        }
        if (EVENT_APIREADY.equals(event)) {
            apiReady = true;
        }
        PlayerEvent playerEvent = (eventFactory != null ? eventFactory : new PlayerEventFactory())
                .createPlayerEvent(event, map, decoded);
        if (playerEventListener != null) {
            playerEventListener.onEvent(playerEvent);
        }
        flush();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private final class JavascriptBridge {
        @JavascriptInterface
        public void triggerEvent(final String event) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handleEvent(event);
                }
            });
        }
    }
}
