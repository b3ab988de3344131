/*
 * Dialog that lists the file names in the bg asset folder in a two-column grid and passes the
 * chosen name to listener before closing. onViewCreated builds a BackgroundAdapter and fills it
 * from AssetManager.list. It also points the adapter's listener at an inner listener that forwards
 * to this dialog's own listener, so listener must be set before the user taps a tile. Views are
 * looked up through findCachedView, whose cache onDestroyView empties.
 */
package app.folder.select;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;

import java.util.HashMap;
import java.util.List;

public final class BackgroundDialog extends DialogFragment {
    public BackgroundAdapter.OnBackgroundSelectedListener listener ;

    /**
     * Maps a view id to the View found for it. findCachedView creates the map on first use.
     */
    public HashMap viewCache;

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache stops a re-created view hierarchy from being given views that
        // belonged to the destroyed one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        s.p.b.j_2.e(view, "view");
        super.onViewCreated(view, bundle);
        TextView titleView = (TextView) this.findCachedView(R.id.txtTitle);
        s.p.b.j_2.d(titleView, "txtTitle");
        titleView.setText("Select background");
        final BackgroundAdapter adapter = new BackgroundAdapter();
        RecyclerView recycleView = (RecyclerView) this.findCachedView(R.id.recycleView);
        // Tells RecyclerView that its own size does not change when the adapter's contents change,
        // so content updates need not re-measure the list.
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
        recycleView.setAdapter(adapter);
        Context context = this.getContext();
        String[] backgroundNames;
        if (context != null) {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                // AssetManager.list declares a checked IOException. rethrow passes it on
                // unchanged, without wrapping it.
                try {
                    backgroundNames = assets.list("bg");
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            } else {
                backgroundNames = null;
            }
        } else {
            backgroundNames = null;
        }

        if (backgroundNames == null) {
            s.p.b.j_2.c(backgroundNames);
        }

        String[] names = backgroundNames;
        s.p.b.j_2.d(names, "context?.assets?.list(\"bg\")!!");
        // Wraps the array as a List for the adapter. For example, assets bg/a.jpg and bg/b.jpg
        // give a two-item list.
        List listBackground = kotlin.collections.ArraysKt.asList(names);
        s.p.b.j_2.e(listBackground, "value");
        adapter.backgrounds = listBackground;
        // Assigning the list alone does not redraw anything. This call makes RecyclerView rebind
        // every row.
        adapter.notifyDataSetChanged();

        BackgroundAdapter.OnBackgroundSelectedListener selectListener = new BackgroundAdapter.OnBackgroundSelectedListener() {
            public void onBackgroundSelected(String name) {
                s.p.b.j_2.e(name, "name");
                BackgroundAdapter.OnBackgroundSelectedListener OnSelectBgListener = BackgroundDialog.this.listener;
                if (OnSelectBgListener != null) {


                    OnSelectBgListener.onBackgroundSelected(name);
                    // The outer listener runs first and the dialog closes after it. If listener
                    // was never set, the branch ends in throw null and the dialog stays open.
                    BackgroundDialog.this.dismiss();
                    return;

                } else {
                    s.p.b.j_2.j("mOnSelectBgListener");
                    throw null;
                }
            }


        };
        s.p.b.j_2.e(selectListener, "onSelectBgListener");

        adapter.listener = selectListener;


        ((TextView)(this.findCachedView(R.id.btnCancel))).setOnClickListener(new View.OnClickListener() {
            public void onClick(View vie) {
                BackgroundDialog.this.dismiss();
            }
        });
    }

    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids are autoboxed to Integer keys. A miss, including a cached null, falls through to a
        // fresh findViewById whose result is stored.
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                // Before onCreateView, or after the view is destroyed, there is no root view, so
                // null is returned and nothing is cached.
                return null;
            }

            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }



    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle bundle) {
        s.p.b.j_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.select_folder_dialog, container, false);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }


}
