/*
 * Shows one book chapter as styled HTML in a web view and lets the reader bookmark the chapter or
 * open the text settings. onCreate fills the font map, reads the chapter and book from the intent,
 * stores the chapter text in StyleConfig, wires the buttons, and subscribes to the view model's
 * font size, font name and theme LiveData. Each observer writes its value into StyleConfig and
 * then calls loadContent. loadContent rebuilds the whole page from StyleConfig, so StyleConfig is
 * the state that every redraw path shares.
 */
package com.solrito.lawofattraction.ui.book.details;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.database.BookDao;
import app.database.BookDaoImpl;
import app.detail.DetailActivityBase;
import app.detail.TextSettingsSheet;
import app.media.AdManager;
import app.media.StyleConfig;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.BookmarkDB;
import com.solrito.lawofattraction.model.Book;
import com.solrito.lawofattraction.model.BookChapter;

import java.util.HashMap;

import javax.inject.Inject;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class DetailActivity extends DetailActivityBase {
    @Inject
    public BookmarkDB bookmarkDB;
    public Book currentBook;
    public HashMap _$_findViewCache;
    public final Lazy viewModelLazy;
    /**
     * Maps a font name delivered by the font-name LiveData to a file in the assets fonts folder.
     * The map is empty until onCreate fills it, which happens before the first loadContent call.
     */
    public final HashMap<String, String> fontFileNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            fontFileNames.put("Baskerville", "LibreBaskerville-Italic.ttf");
            fontFileNames.put("Verdana", "Verdana.ttf");
            fontFileNames.put("Georgia", "Georgia.ttf");
            fontFileNames.put("Helvetica", "HelveticaNeue-Roman.ttf");
            fontFileNames.put("MyriadPro", "MyriadPro-Cond.ttf");
            fontFileNames.put("Trebuchet", "Trebuchet_MS.ttf");
            final BookChapter item = (BookChapter) getIntent().getParcelableExtra("chapter");
            currentBook = (Book) getIntent().getParcelableExtra("book");
            if (item != null) {
                item.setTitle(item.getTitle());
            }
            AdManager myUtils = getMyUtils();
            FrameLayout adFrame = (FrameLayout) _$_findCachedViewById(R.id.ad_frame);
            myUtils.loadUnifiedNativeAd(adFrame);
            ((FloatingActionButton) _$_findCachedViewById(R.id.btnSetting))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    new TextSettingsSheet().show(DetailActivity.this.getSupportFragmentManager(), "setting");
                    ((FloatingActionMenu) DetailActivity.this._$_findCachedViewById(R.id.floatingMenu)).close(true);
                }
            });
            ((FloatingActionButton) _$_findCachedViewById(R.id.btnBookmark))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Nothing is saved while the book is null, and the menu then stays open. When
                    // a chapter was passed, its id becomes the book's bookmark; otherwise the book
                    // is saved with the bookmark it already had.
                    Book book = DetailActivity.this.currentBook;
                    if (book != null) {
                        if (item != null) {
                            book.setBookmark(item.getId());
                        }
                        BookDao bookDao = DetailActivity.this.bookmarkDB.bookDao();
                        Book bookToSave = DetailActivity.this.currentBook;
                        // The cast relies on bookDao() returning a BookDaoImpl, whose database and
                        // insertion adapter are then used directly.
                        BookDaoImpl bookDaoImpl = (BookDaoImpl) bookDao;
                        // insert the book inside a transaction
                        bookDaoImpl.database.assertNotSuspendingTransaction();
                        bookDaoImpl.database.beginTransaction();
                        // If the insert throws, endTransaction runs without
                        // setTransactionSuccessful. The insert is then rolled back and the
                        // exception propagates before the toast is shown.
                        try {
                            bookDaoImpl.bookInsertionAdapter.insert(bookToSave);
                            bookDaoImpl.database.setTransactionSuccessful();
                        } finally {
                            bookDaoImpl.database.endTransaction();
                        }
                        Toast toast = Toast.makeText(DetailActivity.this, "bookmark successful", Toast.LENGTH_SHORT);
                        toast.show();
                        ((FloatingActionMenu) DetailActivity.this._$_findCachedViewById(R.id.floatingMenu)).close(true);
                    }
                }
            });
            ((MutableLiveData) getViewModel().fontSizeLazy.getValue()).observe(this, new PreferenceObserver<>(0, this));
            // A new observer receives the current value once the activity is started. So each of
            // these observers redraws the page with the stored preference, after the direct
            // loadContent call at the end of onCreate.
            getViewModel().getFontNameLiveData().observe(this, new Observer<String>() {
                @Override
                public void onChanged(String o) {
                    StyleConfig.fontFamily = o;
                    DetailActivity.this.loadContent();
                }
            });
            // Kind 1 makes PreferenceObserver store the value in StyleConfig.backgroundColor. The
            // font size observer above uses kind 0, which stores StyleConfig.textSize.
            getViewModel().getThemeLiveData().observe(this, new PreferenceObserver<>(1, this));
            if (item != null) {
                int id = item.getId();
                String content = item.getContent();
                // chapters with a lower id are stored encrypted
                if (id < 388) {
                    content = c.n.a.a.a("<db-password>", content);
                }
                StyleConfig.text = content;
            }
            loadContent();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void loadContent() {
        String loggerTag = getLoggerTag();
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "format data");
        }
        String fontLoggerTag = getLoggerTag();
        if (Log.isLoggable(fontLoggerTag, Log.INFO)) {
            Log.i(fontLoggerTag, String.valueOf(StyleConfig.fontFamily));
        }
        // A value other than 0, 1 or 2 matches no case, so the background and the color from the
        // previous call stay in place.
        switch (StyleConfig.backgroundColor) {
            case 0:
                StyleConfig.setShadowColor("#4B4949");
                ((ObservableWebView) _$_findCachedViewById(R.id.wv)).setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case 1:
                ((ObservableWebView) _$_findCachedViewById(R.id.wv)).setBackgroundColor(Color.parseColor("#000000"));
                StyleConfig.setShadowColor("#ffffff");
                break;
            case 2:
                StyleConfig.setShadowColor("#b58030");
                ((ObservableWebView) _$_findCachedViewById(R.id.wv)).setBackgroundColor(Color.parseColor("#f5f0dd"));
                break;
        }
        String data = "<html>" +
                "<head>" +
                "<style type=\"text/css\">" +
                "@font-face {" +
                "font-family: MyFont;" +
                "src: url(\"file:///android_asset/fonts/" + fontFileNames.get(StyleConfig.fontFamily) + "\")" +
                "}" +
                "body {" +
                "font-family: MyFont;" +
                "font-size: medium;" +
                "color:" + StyleConfig.shadowColor + ";" +
                "text-align: justify;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>" +
                StyleConfig.text +
                "</body>" +
                "</html>";
        ((ObservableWebView) _$_findCachedViewById(R.id.wv)).loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        WebView webView = (ObservableWebView) _$_findCachedViewById(R.id.wv);
        WebSettings settings = webView.getSettings();
        // CSS medium resolves to this default size, so the default size of 15 renders the body
        // text at 15 px.
        settings.setDefaultFontSize(StyleConfig.textSize);
    }

    /**
     * Runs before onCreate, so fontFileNames already exists when onCreate fills it. The view model
     * is not built here; it is built on the first getViewModel call, from the activity's store and
     * default factory.
     */
    public DetailActivity() {
        super(R.layout.activity_detail);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DetailViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
        fontFileNames = new HashMap<>();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        // The map is created on the first lookup. An id missing from the layout is stored as null
        // and looked up again on every call, because a null entry counts as a miss.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }

    public final DetailViewModel getViewModel() {
        return (DetailViewModel) viewModelLazy.getValue();
    }

    // rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
