/*
 * Shows the rows stored for one folder in a scrolling list and opens the add screen for that
 * folder from a floating button. onCreate reads the folder from the "item" extra and builds a
 * FolderListAdapter over the injected database. It then fills the adapter's rows list with that
 * folder's rows and sets up the toolbar, ads and button. onResume clears and refills the same
 * list, so rows added on another screen appear when the user returns. Views are found through an
 * id-to-view cache kept by this activity.
 */
package com.solrito.lawofattraction.ui.ixteTix.folder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ixtetix.folder.list.BaseFolderListActivity;
import app.ixtetix.folder.list.FolderListAdapter;
import app.database.RowModelDaoImpl;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.IxteTixDB;
import com.solrito.lawofattraction.model.FolderModel;
import com.solrito.lawofattraction.model.RowModel;
import com.solrito.lawofattraction.ui.ixteTix.add.AddAffActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class FolderListActivity extends BaseFolderListActivity {

    /**
     * Maps view ids to views; created on the first lookup and emptied by
     * _$_clearFindViewByIdCache.
     */
    public HashMap cachedViews;
    public FolderListAdapter adapter;
    @Inject
    public IxteTixDB ixteTixDB;
    public FolderModel folder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The folder may be absent; then the title is null and no rows are ever queried, so the
        // list stays empty.
        this.folder = getIntent().getParcelableExtra("item");
        setTitle(this.folder != null ? this.folder.getName() : null);

        // ixteTixDB is injected into the field. If it is still unset here, this throws instead
        // of building an adapter with no database.
        IxteTixDB database = this.ixteTixDB;
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ixteTixDB");
            throw null;
        }

        // The adapter keeps the database, and the activity fills the adapter's public rows list
        // itself below.
        this.adapter = new FolderListAdapter(database);
        // The layout given to the constructor must hold recycleView, toolbar, adView and fab; a
        // missing id comes back null and the first call on it throws.
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes to the adapter contents do not change the view's own
        // size.
        recyclerView.setHasFixedSize(true);

        FolderListAdapter adapterReference = this.adapter;
        if (adapterReference != null) {
            recyclerView.setAdapter(adapterReference);
            adapterReference = this.adapter;
            if (adapterReference != null) {
                // The adapter's own backing list is edited in place; clearing it first keeps a
                // reload from duplicating rows.
                List<RowModel> models = adapterReference.rows;
                models.clear();
                FolderModel folderModel = this.folder;
                if (folderModel != null) {
                    IxteTixDB ixteTixDatabase = this.ixteTixDB;
                    if (ixteTixDatabase != null) {
                        // Fetches every row whose folder id equals the current folder's id.
                        Collection<RowModel> folderRows = ((RowModelDaoImpl)ixteTixDatabase.rowDao()).getModelsByFolder(folderModel.getId());
                        models.addAll(folderRows);
                        adapterReference = this.adapter;
                        if (adapterReference != null) {
                            RecyclerView.Adapter adapterBase = adapterReference;
                            // A full refresh is needed because the list was changed directly
                            // rather than through adapter calls.
                            adapterBase.notifyDataSetChanged();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ixteTixDB");
                        throw null;
                    }
                }

                this.setSupportActionBar((Toolbar)this._$_findCachedViewById(R.id.toolbar));
                // The banner goes into the adView container, and an interstitial is loaded once
                // the list is set up.
                this.getMyUtils().loadBannerAd(this, LinearLayout.class.cast(this._$_findCachedViewById(R.id.adView)));
                this.getMyUtils().loadInterstitialAd();
                FloatingActionButton floatingActionButton = (FloatingActionButton)this._$_findCachedViewById(R.id.fab);
                floatingActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The folder, possibly null, is handed to AddAffActivity under the
                        // "folder" key.
                        Pair[] extras = new Pair[]{new Pair<>("folder", FolderListActivity.this.folder)};
                        AnkoInternals.internalStartActivity(FolderListActivity.this, AddAffActivity.class, extras);
                    }
                });
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so on first start the folder's rows are queried
        // twice; the second load replaces the first.
        super.onResume();
        FolderListAdapter adapterReference = this.adapter;
        if (adapterReference != null) {
            List<RowModel> adapterList = adapterReference.rows;
            adapterList.clear();
            FolderModel folderModel = this.folder;
            if (folderModel != null) {
                FolderListAdapter adapterReference2 = this.adapter;
                if (adapterReference2 != null) {
                    List<RowModel> modelList = adapterReference2.rows;
                    IxteTixDB ixteTixDatabase = this.ixteTixDB;
                    if (ixteTixDatabase != null) {
                        Collection<RowModel> folderRows = ((RowModelDaoImpl)ixteTixDatabase.rowDao()).getModelsByFolder(folderModel.getId());
                        modelList.addAll(folderRows);
                        FolderListAdapter adapterReference3 = this.adapter;
                        if (adapterReference3 != null) {
                            RecyclerView.Adapter adapterBase = adapterReference3;
                            adapterBase.notifyDataSetChanged();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ixteTixDB");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            }
        } else {
            // A null adapter here means onCreate did not reach adapter creation.
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    public FolderListActivity() {
        // The base class receives the layout this activity shows.
        super(R.layout.activity_folder_list);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // A lookup that finds nothing stores null, and since null counts as a miss the next call
        // searches the view tree again.
        if (cachedViews == null) {
            cachedViews = new HashMap<>();
        }
        View view = (View) cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

}
