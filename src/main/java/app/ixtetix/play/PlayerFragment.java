/*
 * Fragment that shows one quote page: a background image and the row's quote text. newInstance
 * packs the RowModel into the arguments, onCreate reads it back into rowModel, and onViewCreated
 * loads the named image from the bundled bg assets through Glide, or a random asset from that
 * folder when no name is given, then sets the title. Any error in onViewCreated is rethrown
 * unchanged through sneakyThrow.
 */
package app.ixtetix.play;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.RowModel;

import java.util.HashMap;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

import s.p.b.j_2;

public final class PlayerFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Views found by id, cleared in onDestroyView.
     */
    public HashMap _$_findViewCache;

    /**
     * Null when the fragment has no arguments or no row was stored; onViewCreated then shows a
     * random image and an empty title.
     */
    public RowModel rowModel;

    public static final Companion Companion = new Companion();

    /**
     * Builds the page for one row; the row goes in the arguments under "param1", the second value
     * under "param2".
     */
    public static final class Companion {
        private Companion() {
        }

        public final PlayerFragment newInstance(RowModel row, String param2) {
            PlayerFragment fragment = new PlayerFragment();
            // Arguments survive re-creation by the fragment manager, unlike constructor
            // parameters, so the row is restored after rotation.
            Bundle arguments = new Bundle();
            arguments.putParcelable(ARG_PARAM1, row);
            arguments.putString(ARG_PARAM2, param2);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Cached id lookup; before onCreateView or after onDestroyView, getView is null and this
     * returns null.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.rowModel = (RowModel) arguments.getParcelable(ARG_PARAM1);
            arguments.getString(ARG_PARAM2);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j_2.e(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            RequestBuilder<Drawable> request;
            j_2.e(view, "view");
            super.onViewCreated(view, savedInstanceState);
            RowModel rowModel = this.rowModel;
            // Without a row or with a missing or empty image name a random background is shown.
            if (rowModel != null && rowModel.getImageUrl() != null && !j_2.a(rowModel.getImageUrl(), "")) {
                RequestManager glide = Glide.with(requireContext());
                StringBuilder builder = new StringBuilder("file:///android_asset/bg/");
                RowModel rowModel2 = this.rowModel;
                builder.append(rowModel2 != null ? rowModel2.getImageUrl() : null);
                request = glide.load(builder.toString());
            } else {
                Context context = getContext();
                AssetManager assets;
                // Lists the file names in the bg asset folder; with no attached context the list
                // is null.
                String[] list = (context == null || (assets = context.getAssets()) == null) ? null : assets.list("bg");
                j_2.c(list);
                j_2.d(list, "context?.assets?.list(\"bg\")!!");
                // Random background image from the bundled assets
                String str = ArraysKt.random(list, Random.Default);
                RequestManager glide = Glide.with(requireContext());
                // The random name goes into the same asset path as the named case, so both
                // branches end with a request ready for the image view.
                request = glide.load("file:///android_asset/bg/" + str);
            }
            // Glide loads off the main thread, and the image appears when it is ready.
            request.into((ImageView) _$_findCachedViewById(R.id.imageView));
            TextView textView = (TextView) _$_findCachedViewById(R.id.txtTitle);
            j_2.d(textView, "txtTitle");
            RowModel rowModel3 = this.rowModel;
            // With no row the title gets null, which a TextView shows as empty.
            textView.setText(rowModel3 != null ? rowModel3.getQuoteText() : null);
        } catch (Throwable error) {
            // Checked exceptions from asset listing and any runtime error both leave here as the
            // original throwable.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions (e.g. from AssetManager.list) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so this throws the given throwable itself; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
