/*
 * Runs the wish-list screen: a RecyclerView of MagicItem rows, a name and a date from shared
 * preferences, a total shown in US dollars and in English words, three action buttons and a banner
 * ad. onCreate seeds one sample item when the table total is zero. It then subscribes two LiveData
 * sources, the rows and the total, with this activity as lifecycle owner, so their updates follow
 * its lifecycle. The view model comes from viewModelLazy. onSaved rereads the header and relies on
 * onCreate having set preferences first.
 */
package com.solrito.lawofattraction.ui.obrezo;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseContentActivity;
import app.media.AdManager;
import app.obrezo.MagicAdapter;
import app.obrezo.MagicItemDaoImpl;
import app.obrezo.MagicItemsCallable;
import app.obrezo.SaveListener;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.MagicItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.room.RoomSQLiteQuery;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import pl.allegro.finance.tradukisto.ValueConverters;

import s.p.b.j_2;

public final class ObreZoActivity extends BaseContentActivity implements SaveListener {
  public static final int DEFAULT_VALUE = 0;
  public HashMap<Integer, View> viewCache;
  public SharedPreferences preferences;
  public final Lazy viewModelLazy;

  @Override
  public View _$_findCachedViewById(int paramInt1) {
    if (this.viewCache == null)
      this.viewCache = new HashMap<Integer, View>();
    View view1 = this.viewCache.get(Integer.valueOf(paramInt1));
    View view2 = view1;
    if (view1 == null) {
      view2 = findViewById(paramInt1);
      this.viewCache.put(paramInt1, view2);
    }
    return view2;
  }
  @Override
  public void _$_clearFindViewByIdCache(){
    if(this.viewCache != null)
      this.viewCache.clear();
  }
  public ObreZoActivity() {
    super(R.layout.magic_check);
    ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
    // The lazy defers reading the view model store and factory until the first getViewModel call;
    // the constructor runs before the activity is attached, so it cannot read them yet.
    this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MagicViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
  }
  public final MagicViewModel getViewModel() {
    return (MagicViewModel) this.viewModelLazy.getValue();
  }
  @Override
  public void onSaved() {
    TextView txtName = (TextView) this._$_findCachedViewById(R.id.txtName);
    j_2.d(txtName, "txtName");
    // preferences is null only if this runs before onCreate has assigned it; that path ends in a
    // NullPointerException.
    if (this.preferences != null) {
      txtName.setText(this.preferences.getString("MagicName", this.getString(R.string.app_name)));
      TextView txtDate = (TextView) this._$_findCachedViewById(R.id.txtDate);
      j_2.d(txtDate, "txtDate");
      if (this.preferences != null) {
        // "11/11/11" is shown until a date has been saved under MagicDate.
        txtDate.setText(this.preferences.getString("MagicDate", "11/11/11"));
      } else {
        j_2.j("sharePreference");
        throw null;
      }
    } else {
      j_2.j("sharePreference");
      throw null;
    }
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    try {
      super.onCreate(savedInstanceState);
      MagicViewModel viewModel = this.getViewModel();
      // The total is read at once from the table; SUM over no rows is NULL, which getInt reads as 0.
      Cursor totalCursor = ((MagicItemDaoImpl) viewModel.magicDatabase.getMagicItemDao()).database.query("select sum(price) from magicitem", null);
      // price is null only when the cursor returns no row at all.
      Integer price = totalCursor.moveToFirst() ? Integer.valueOf(totalCursor.getInt(0)) : null;
      totalCursor.close();
      // Seeds a sample item when the stored total is zero.
      if (price != null && price.intValue() == 0) {
        AdManager myUtils = viewModel.myUtils;
        InputStream stream = myUtils.getContext().getAssets().open("dreamhouse.jpg");
        j_2.d(stream, "myApp.assets.open(\"dreamhouse.jpg\")");
        String dir = myUtils.getContext().getApplicationInfo().dataDir + "/magic_check/";
        // mkdir creates only the last directory, which is enough because dataDir already exists.
        if (!new File(dir).exists()) {
          new File(dir).mkdir();
        }
        String imagePath = dir + "dreamhouse.jpg";
        File file = new File(imagePath);
        // An image copied earlier is kept, so a later reseed reuses the file; the asset stream is
        // closed below on both paths.
        if (!file.exists()) {
          FileOutputStream out = new FileOutputStream(file);
          kotlin.io.ByteStreamsKt.copyTo(stream, out, 1024);
          out.close();
        }
        stream.close();
        // A random UUID gives each seeded item a new primary key, so the insert never clashes with
        // an existing id.
        String id = UUID.randomUUID().toString();
        j_2.d(id, "UUID.randomUUID().toString()");
        MagicItem item = new MagicItem(id, "Dream House",
          "Nice house with bedrooms, baths, garages, pool, many plants ", 100000, "dreamhouse.jpg");
        ((MagicItemDaoImpl) viewModel.magicDatabase.getMagicItemDao()).insert(item);
      }
      viewModel = this.getViewModel();
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      j_2.d(supportFragmentManager, "supportFragmentManager");
      MagicAdapter magicAdapter = new MagicAdapter(viewModel, supportFragmentManager);
      MagicItemDaoImpl magicItemDaoImpl = (MagicItemDaoImpl) getViewModel().magicDatabase.getMagicItemDao();
      // The query has no bind arguments, hence the count of 0.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from magicitem", 0);
      // Any write to magicitem makes the tracker rerun MagicItemsCallable and emit a fresh list to
      // the adapter observer while this activity's lifecycle allows it.
      magicItemDaoImpl.database.getInvalidationTracker().createLiveData(new String[]{"magicitem"}, false, new MagicItemsCallable(magicItemDaoImpl, query))
        .observe(this, new MagicListObserver<>(magicAdapter));

      ((RecyclerView) _$_findCachedViewById(R.id.recycleView))
        .setLayoutManager(new LinearLayoutManager(this));
      ((RecyclerView) _$_findCachedViewById(R.id.recycleView)).setHasFixedSize(true);

      ((RecyclerView) _$_findCachedViewById(R.id.recycleView)).setAdapter(magicAdapter);
      // The file is named after the package.
      SharedPreferences preferences = this.getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);
      // The same preferences file backs onSaved, so the header always reads MagicName and
      // MagicDate from it.
      j_2.d(preferences, "getSharedPreferences(pac\u2026me, Context.MODE_PRIVATE)");
      this.preferences = preferences;
      TextView txtName = (TextView) this._$_findCachedViewById(R.id.txtName);
      j_2.d(txtName, "txtName");
      if (this.preferences != null) {
        txtName.setText(this.preferences.getString("MagicName", this.getString(R.string.app_name)));
        TextView txtDate = (TextView) this._$_findCachedViewById(R.id.txtDate);
        j_2.d(txtDate, "txtDate");
        if (this.preferences != null) {
          txtDate.setText(this.preferences.getString("MagicDate", "11/11/11"));
          // getViewModel returns the same instance each time, so this reassignment does not create
          // a second view model.
          viewModel = this.getViewModel();
        } else {
          j_2.j("sharePreference");
          throw null;
        }
      } else {
        j_2.j("sharePreference");
        throw null;
      }
      MagicItemDaoImpl magicItemDaoImpl2 = (MagicItemDaoImpl) viewModel.magicDatabase.getMagicItemDao();
      // The total is delivered again after each change to the table, and each delivery refreshes
      // both total views.
      magicItemDaoImpl2.getTotalPrice().observe(this, new Observer() {

        @Override
        public void onChanged(Object value) {
          // SUM over an empty table is null: that total shows as 0, so a removed last item leaves
          // no stale total behind.
          Integer dollar = value != null ? (Integer) value : Integer.valueOf(0);
          // A negative total leaves both views showing their previous text.
          if (dollar != null && dollar.intValue() >= 0) {
            // With the en-US locale a total of 100000 shows as "$100,000.00".
            String formatDollar = NumberFormat.getCurrencyInstance(new Locale("en", "US")).format(dollar);
            j_2.d(formatDollar, "NumberFormat.getCurrency\u2026 COUNTRY)).format(dollar)");
            TextView txtTotalPrice = (TextView) ObreZoActivity.this._$_findCachedViewById(R.id.txtTotal);
            j_2.d(txtTotalPrice, "txtTotal");
            txtTotalPrice.setText(formatDollar);
            // The same integer is also written out as English words in txtNumText.
            String totalText = ValueConverters.ENGLISH_INTEGER.asWords(dollar);
            TextView txtNumText = (TextView) ObreZoActivity.this._$_findCachedViewById(R.id.txtNumText);
            j_2.d(txtNumText, "txtNumText");
            txtNumText.setText(totalText);
          }
        }
      });
      ((Button) _$_findCachedViewById(R.id.btnEdit)).setOnClickListener(new ButtonClickListener(0, this));
      ((Button) _$_findCachedViewById(R.id.btnAdd)).setOnClickListener(new ButtonClickListener(1, this));
      ((Button) _$_findCachedViewById(R.id.btnShare)).setOnClickListener(new ButtonClickListener(2, this));
      LinearLayout adView = (LinearLayout) _$_findCachedViewById(R.id.adView);
      j_2.d(adView, "adView");
      addBannerAds(adView);
    } catch (Throwable thrown) {
      // Checked exceptions from the asset copy or the file write leave onCreate unchanged even
      // though the method cannot declare them.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased, so the original Throwable propagates as is; the return type only
    // lets callers write throw rethrowUnchecked(...).
    throw (T) thrown;
  }
}
