/*
 * Shows the active rows from the database in a list whose cards can be tapped, dragged and
 * deleted. The view is inflated in onCreateView. onViewCreated then loads an ad, wires the toolbar
 * menu, builds the adapter and its ItemTouchHelper, and sets the tap and button handlers. The menu
 * can toggle edit mode, open the alarm dialog or start the add screen. The floating button starts
 * the player. Tapping a row opens the add screen with that row. onResume reloads the rows from the
 * database so edits made elsewhere appear on return. View lookups go through a per-fragment cache
 * that is cleared when the view is destroyed.
 */
package app.affirmation.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.RowModelDaoImpl;
import app.media.AdManager;
import app.media.ReorderCallback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.db.IxteTixDB;
import com.solrito.lawofattraction.model.RowModel;
import com.solrito.lawofattraction.ui.ixteTix.add.AddAffActivity;
import com.solrito.lawofattraction.ui.ixteTix.play.PlayerActivity;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Lists the saved affirmations and lets them be edited, reordered and played.
 */
public final class AffListFragment extends BaseHiltFragment {
    /**
     * Created in onViewCreated and dereferenced in onResume, which relies on view creation running
     * before resume.
     */
    public AffAdapter adapter;
    /**
     * Mirrored into adapter.dragEnabled each time it is toggled.
     */
    public boolean editMode;
    @Inject
    public IxteTixDB ixteTixDB;
    @Inject
    public AdManager myUtils;
    /**
     * Maps view id to the view found under the current root, or to null if none was found.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops the old hierarchy's views, so a recreated view is looked up afresh
        // instead of using stale ones.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AffAdapter affAdapter = this.adapter;
        // Refills the same list object the adapter reads instead of replacing it, then rebinds
        // everything.
        affAdapter.rows.clear();
        affAdapter.rows.addAll(((RowModelDaoImpl) this.ixteTixDB.rowDao()).getActiveModels());
        affAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout adFrame = (FrameLayout) this.getCachedView(R.id.ad_frame);
        this.myUtils.loadUnifiedNativeAd(adFrame);
        ((Toolbar) this.getCachedView(R.id.toolbar)).inflateMenu(R.menu.menu_add_edit);
        ((Toolbar) this.getCachedView(R.id.toolbar)).setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                // A null item yields a null id. That matches no branch and falls to the final one.
                Integer itemId = it != null ? it.getItemId() : null;
                if (itemId != null && itemId == R.id.edit) {
                    // Example: false becomes true, which shows handles and delete buttons and sets
                    // the done icon. A second tap reverses both.
                    AffListFragment.this.editMode = !AffListFragment.this.editMode;
                    AffAdapter adapter = AffListFragment.this.adapter;
                    adapter.dragEnabled = AffListFragment.this.editMode;
                    // Every row's handle and delete visibility changes, so all rows are rebound.
                    adapter.notifyDataSetChanged();
                    if (AffListFragment.this.editMode) {
                        MenuItem editItem = ((Toolbar) AffListFragment.this.getCachedView(R.id.toolbar)).getMenu().findItem(R.id.edit);
                        editItem.setIcon(AffListFragment.this.getResources().getDrawable(R.drawable.ic_done));
                    } else {
                        MenuItem editItem = ((Toolbar) AffListFragment.this.getCachedView(R.id.toolbar)).getMenu().findItem(R.id.edit);
                        editItem.setIcon(AffListFragment.this.getResources().getDrawable(R.drawable.ic_edit));
                    }
                } else if (itemId != null && itemId == R.id.alarm) {
                    Fragment fragment = AffListFragment.this;
                    DialogFragment alarmDialog = new AlarmSettingDialog();
                    FragmentActivity activity = fragment.requireActivity();
                    alarmDialog.show(activity.getSupportFragmentManager(), "alarm dialog");
                } else if (itemId != null && itemId == R.id.add) {
                    FragmentActivity activity = AffListFragment.this.requireActivity();
                    AnkoInternals.internalStartActivity(activity, AddAffActivity.class, new Pair[0]);
                } else {
                    FragmentActivity activity = AffListFragment.this.requireActivity();
                    AnkoInternals.internalStartActivity(activity, AddAffActivity.class, new Pair[0]);
                }

                // Returning true marks the click as handled for every item.
                return true;
            }
        });

        // Built on each view creation, so a recreated view gets a new adapter.
        this.adapter = new AffAdapter(this.ixteTixDB);
        RecyclerView recyclerView = (RecyclerView) this.getCachedView(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        recyclerView.setAdapter(this.adapter);
        recyclerView.setHasFixedSize(true);
        // Rows are loaded here once, and onResume loads them again.
        this.adapter.rows.clear();
        this.adapter.rows.addAll(((RowModelDaoImpl) this.ixteTixDB.rowDao()).getActiveModels());

        ReorderCallback reorderCallback = new ReorderCallback(this.adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(reorderCallback);
        // Stored on the adapter so each row's DragTouchListener can start a drag from its handle.
        this.adapter.itemTouchHelper = itemTouchHelper;

        // Attach the drag helper to the list.
        itemTouchHelper.attachToRecyclerView((RecyclerView) this.getCachedView(R.id.recycleView));

        this.adapter.affListener = new AffAdapter.OnAffSelectedListener() {
            @Override
            public void onAffSelected(RowModel rowModel) {
                FragmentActivity activity = AffListFragment.this.requireActivity();
                // The tapped row is passed under the key "item". The add-button path passes
                // nothing.
                AnkoInternals.internalStartActivity(activity, AddAffActivity.class, new Pair[]{new Pair<>("item", rowModel)});
            }
        };
        ((FloatingActionButton) this.getCachedView(R.id.fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity activity = AffListFragment.this.requireActivity();
                AnkoInternals.internalStartActivity(activity, PlayerActivity.class, new Pair[0]);
            }
        });
    }

    /**
     * Example: the first call for the toolbar id finds and stores it, and later calls return the
     * stored view. A stored null is looked up again, since a null get result triggers a new
     * search.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Object, Object>();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            // No root exists before onCreateView or after the view is destroyed. In that case
            // nothing is cached.
            if (root == null) {
                return null;
            }
            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_my_aff, container, false);
    }

}
