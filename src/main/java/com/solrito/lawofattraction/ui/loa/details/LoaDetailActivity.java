package com.solrito.lawofattraction.ui.loa.details;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.base.BaseContentActivity;
import app.media.AdManager;

import com.github.ksoichiro.android.observablescrollview.ObservableWebView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.LoaItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import s.p.b.j_2;

public final class LoaDetailActivity extends BaseContentActivity {
  public LoaItem item;
  public HashMap<Integer, View> viewCache;

  @Override
  public View _$_findCachedViewById(int paramInt) {
    if (viewCache == null)
      viewCache = new HashMap<Integer, View>();
    View view = ((View) (viewCache.get(Integer.valueOf(paramInt))));
    // A null result is stored too, but get then returns null again, so an id with no view is
    // searched on every call.
    if (view == null) {
      view = findViewById(paramInt);
      viewCache.put(paramInt, view);
    }
    return view;
  }
  public LoaDetailActivity() {
    super(R.layout.activity_loa_detail);
  }
  @Override
  public void _$_clearFindViewByIdCache(){
    if(this.viewCache != null)
    this.viewCache.clear();
  }
  @Override
  public void onCreate(Bundle paramBundle) {
    try {
      super.onCreate(paramBundle);
      // Without an intent, item stays null and item.getFile() below throws a NullPointerException.
      if (getIntent() != null)
        item = (LoaItem) getIntent().getParcelableExtra("item");
      AssetManager assets = getAssets();
      StringBuilder path = new StringBuilder("loa/");
      InputStream stream = assets.open(path.append(item.getFile()).toString());
      j_2.d(stream, "assets.open(\"loa/${item!!.file}\")");
      Charset charset = Charsets.UTF_8;
      BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
      String str;
      // readText drains the whole reader; closeFinally closes it on both paths, and on failure it
      // receives the error before that error is rethrown.
      try {
        str = TextStreamsKt.readText(reader);
      } catch (Throwable e) {
        CloseableKt.closeFinally(reader, e);
        throw e;
      }
      CloseableKt.closeFinally(reader, null);

      ((ObservableWebView)_$_findCachedViewById(R.id.wv)).loadDataWithBaseURL("file:///android_asset/loa/", str, "text/html", "UTF-8", "");

      AdManager adManager = this.getMyUtils();
      FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.ad_frame);
      j_2.d(frameLayout, "ad_frame");
      adManager.loadUnifiedNativeAd(frameLayout);
    } catch (Throwable thrown) {
      // Any checked exception, such as an IOException from assets.open, leaves onCreate unchanged
      // even though the method cannot declare it.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so the original Throwable propagates as is; the RuntimeException
    // return type only lets callers write throw rethrowUnchecked(...).
    throw (T) thrown;
  }
}
