/*
 * A dialog fragment that shows a two-column grid of stickers from assets/stickers/<folder>. The
 * folder comes from the PridaTroViewModel shared with the host activity. onActivityCreated lists
 * that folder, builds a StickerAdapter with stickerClick and wires the close button.
 * findCachedView memoizes view lookups by id until onDestroyView clears them. stickerClick must be
 * set before onActivityCreated, because the adapter copies it there.
 */
package app.pridatro.sticker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Reflection;

public final class StickerDialog extends DialogFragment {
	/**
	 * Maps boxed view ids to views; cleared in onDestroyView so a recreated view is never served
	 * stale children.
	 */
	public HashMap cachedViews;
	/**
	 * Read once when the adapter is built, so a later assignment does not reach an existing
	 * adapter.
	 */
	public StickerSelectListener stickerClick;
	/**
	 * Shares the activity's PridaTroViewModel through the activity's store and factory, so the
	 * folder is the one the activity chose.
	 */
	public final Lazy viewModel = l.o.a.d(this, Reflection.getOrCreateKotlinClass(PridaTroViewModel.class), new StickerDialogViewModelStore(this), new StickerDialogViewModelFactory(this));

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// AssetManager.list throws IOException, which this override cannot declare, so the catch
		// rethrows it unchecked.
		try {
			super.onActivityCreated(savedInstanceState);
			RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycleView);
			FragmentActivity activity = getActivity();
			// Two columns; setHasFixedSize tells RecyclerView that item changes do not resize the
			// list itself.
			recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
			((RecyclerView) findCachedView(R.id.recycleView)).setHasFixedSize(true);
			PridaTroViewModel value = (PridaTroViewModel) this.viewModel.getValue();
			StickerAdapter stickerAdapter = null;
			if (value != null) {
				stickerAdapter = new StickerAdapter(value, this.stickerClick, this);
			}
			if (stickerAdapter != null) {
				Context requireContext = requireContext();
				PridaTroViewModel currentModel = (PridaTroViewModel) this.viewModel.getValue();
				// Lists only the names directly under stickers/<folder>, in the order AssetManager
				// returns them.
				String[] list = requireContext.getAssets().list("stickers/" + (currentModel != null ? currentModel.getCurrentFolder() : null));
				List stickers = ArraysKt.toList(list);
				// Assigned before setAdapter, so the first layout already sees the full count.
				stickerAdapter.stickers = stickers;
				RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.recycleView);
				recyclerView2.setAdapter(stickerAdapter);
			}
			((ImageView) findCachedView(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					StickerDialog.this.dismiss();
				}
			});
		} catch (Throwable throwable) {
		    throw rethrow(throwable);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		HashMap hashMap = this.cachedViews;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	/**
	 * Returns the cached view for an id, or else searches the fragment's root and caches the
	 * result. It returns null without caching when there is no root view. A search that finds
	 * nothing caches null, which the next call treats as a miss and searches again.
	 */
	public View findCachedView(int i) {
		if (this.cachedViews == null) {
			this.cachedViews = new HashMap();
		}
		View view = (View) this.cachedViews.get(Integer.valueOf(i));
		if (view == null) {
			View view2 = getView();
			if (view2 == null) {
				return null;
			}
			view = view2.findViewById(i);
			this.cachedViews.put(Integer.valueOf(i), view);
		}
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
		// attachToRoot is false because DialogFragment puts the returned view into its dialog.
		View inflate = layoutInflater.inflate(R.layout.sticker_dialog, viewGroup, false);
		return inflate;
	}

	// Rethrows any throwable unchanged, checked ones included.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
