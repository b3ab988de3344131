/*
 * Shows the rows of the Room "book" table of the bookmark database in a two-column grid and keeps
 * the grid in sync with that table. The BookmarkViewmodel is created lazily from this activity's
 * ViewModelStore and default factory, and its database supplies the DAO. A LiveData built on the
 * DAO's invalidation tracker reruns the select whenever the table changes, and each result
 * replaces the adapter's list. After that, a banner ad is placed in the ad container and an
 * interstitial ad is loaded.
 */
package com.solrito.lawofattraction.ui.book.bookmark;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.base.BaseContentActivity;
import app.database.BookDaoImpl;
import app.database.BookQuery;
import app.bookmark.BookmarkAdapter;

import com.solrito.lawofattraction.R;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import s.p.a.a;
import s.p.b.j_2;

public final class BookmarkActivity extends BaseContentActivity {
    public HashMap _$_findViewCache;
    /**
     * The ViewModel is not built until the first getValue call, which happens when the adapter is
     * created. Because it is scoped to this activity's ViewModelStore, later getValue calls return
     * the same instance.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BookmarkViewmodel.class), new a<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            ViewModelStore viewModelStore = getViewModelStore();
            j_2.d(viewModelStore, "viewModelStore");
            return viewModelStore;
        }
    }, new a<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            return getDefaultViewModelProviderFactory();
        }
    });

    public BookmarkActivity() {
        super(R.layout.activity_bookmark);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        final BookmarkAdapter adapter = new BookmarkAdapter((BookmarkViewmodel) viewModel.getValue());
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        BookDaoImpl bookDao = (BookDaoImpl) ((BookmarkViewmodel) viewModel.getValue()).bookmarkDB.bookDao();
        Objects.requireNonNull(bookDao);
        // The query takes 0 bind arguments, so nothing needs binding before it runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from book", 0);
        // The LiveData is tied to the "book" table, so any write to that table makes BookQuery run
        // the select again. Observing with this activity as owner delivers results only while the
        // activity is at least started and removes the observer when it is destroyed.
        bookDao.database.getInvalidationTracker().createLiveData(new String[]{"book"}, false, new BookQuery(bookDao, query)).observe(this, new Observer() {
            @Override
            public final void onChanged(Object o) {
                List books = (List) o;
                // Clearing before addAll makes the adapter list mirror the latest query result
                // instead of growing with every change.
                adapter.books.clear();
                List items = adapter.books;
                j_2.d(books, "it");
                items.addAll(books);
                adapter.notifyDataSetChanged();
            }

        });
        setTitle("Bookmark");
        LinearLayout adContainer = (LinearLayout) _$_findCachedViewById(R.id.adView);
        j_2.d(adContainer, "adView");
        getMyUtils().loadBannerAd(this, adContainer);
        getMyUtils().loadInterstitialAd();

    }

    /**
     * Empties the view cache so later lookups call findViewById again.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Built lazily; a null view is cached too, but it reads back as a miss and is looked up
        // again.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
