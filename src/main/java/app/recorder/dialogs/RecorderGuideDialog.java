/*
 * Shows a recorder guide dialog with a close button and a checkbox. Checking the box stores
 * IS_SHOW_GUIDE as false in the "PICTUREQUOTE_REF" private preferences of the view model's
 * activity; unchecking stores nothing. The RecorderViewModel is resolved lazily from the host
 * activity's store and factory, through two suppliers that call requireActivity. So the first
 * getValue needs the fragment to be attached, and the instance is the one the activity and its
 * other fragments get from that store. Views are looked up by id through a cache that is cleared
 * when the view is destroyed.
 */
package app.recorder.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RecorderGuideDialog extends DialogFragment {
    // View model shared with the hosting activity
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RecorderViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    /**
     * Maps view ids to views under the fragment root, filled on demand and cleared in
     * onDestroyView so a new inflate does not reuse stale views.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }


    /**
     * Returns the cached view for an id, or finds it under the root and caches it. Returns null
     * without caching when no root exists yet. A lookup that found nothing is stored as null and
     * retried on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recorder_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After the base call, the layout must contain btnClose and checkbox, or the null lookup
        // makes setting the listener throw.
        super.onViewCreated(view, savedInstanceState);
        ((Button) this._$_findCachedViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Closing stores nothing. Only the checkbox writes the preference.
                RecorderGuideDialog.this.dismiss();
            }
        });
        ((CheckBox) this._$_findCachedViewById(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check event writes. Since isChecked is true inside this block, the value
                // written is false, and unchecking leaves the stored value unchanged.
                if (isChecked) {
                    // The first getValue creates or fetches the activity-scoped model, so this
                    // must run while the fragment is attached.
                    RecorderViewModel viewModel = (RecorderViewModel) RecorderGuideDialog.this.viewModel.getValue();
                    Activity activity = viewModel.getActivity();
                    SharedPreferences.Editor editor = activity.getSharedPreferences("PICTUREQUOTE_REF", Context.MODE_PRIVATE).edit();
                    if (isChecked) {
                        editor.putBoolean("IS_SHOW_GUIDE", false);
                    } else {
                        editor.putBoolean("IS_SHOW_GUIDE", true);
                    }

                    // apply commits to memory at once and writes to disk in the background, with
                    // no result to check.
                    editor.apply();
                }

            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Gives the lazy view model the host activity's default factory. requireActivity throws if the
     * fragment is not attached when the value is first read.
     */
    public static final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        @Override
        public ViewModelProvider.Factory invoke() {
            FragmentActivity activity = this.fragment.requireActivity();
            return activity.getDefaultViewModelProviderFactory();
        }

        public ViewModelFactorySupplier(Fragment fragment) {
            // 0 is the arity of this no-argument function.
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Gives the lazy view model the host activity's store, which is why the model is shared with
     * that activity rather than scoped to this dialog.
     */
    public static final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        public final Fragment fragment;

        @Override
        public ViewModelStore invoke() {
            FragmentActivity activity = this.fragment.requireActivity();
            return activity.getViewModelStore();
        }

        public ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
