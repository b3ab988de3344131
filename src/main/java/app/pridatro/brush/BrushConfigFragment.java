/*
 * Bottom sheet that adjusts the brush of the host activity's PhotoEditor: a horizontal list of
 * colour swatches sets its colour, and two seek bars set its opacity and size. The
 * PridaTroViewModel is obtained lazily, and its activity field leads to the PhotoEditor that each
 * callback changes. Views are looked up through an id-keyed cache, which works only once the view
 * exists and is emptied in onDestroyView. Choosing a colour dismisses the sheet; moving a bar does
 * not.
 */
package app.pridatro.brush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroActivity;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BrushConfigFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener, ColorPickerAdapter.ColorSelectedListener {
  /**
   * Resolved on the first getViewModel call. The two providers supply the host activity's
   * ViewModelStore and default factory rather than the fragment's own.
   */
  public final Lazy viewModel = l.o.a.d(this, Reflection.getOrCreateKotlinClass(PridaTroViewModel.class), new BrushConfigFragmentStoreProvider(this), new BrushConfigFragmentFactoryProvider(this));

  /**
   * Maps boxed view ids to views found under getView(). It is created on the first lookup and
   * cleared when the view is destroyed.
   */
  public HashMap viewCache;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_brush_config, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Lookups work only from here on, because findCachedView needs getView(), which is set once
    // onCreateView has returned.
    RecyclerView rvColors = (RecyclerView) findCachedView(R.id.rvColors);
    Intrinsics.checkNotNullExpressionValue(rvColors, "rvColors");
    rvColors.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
    PridaTroViewModel viewModel = getViewModel();
    // Stays null when no view model is available. In that case the list gets no adapter and shows
    // no swatches.
    ColorPickerAdapter colorAdapter = null;
    if (viewModel != null) {
      colorAdapter = new ColorPickerAdapter(viewModel);
    }

    if (colorAdapter != null) {
      // Set before the adapter is attached, because a swatch tapped while this listener is unset
      // throws in ColorClickListener.
      colorAdapter.colorSelectedListener = this;
    }

    // This second lookup of the same id is served from viewCache.
    RecyclerView rvColorList = (RecyclerView) findCachedView(R.id.rvColors);
    Intrinsics.checkNotNullExpressionValue(rvColorList, "rvColors");
    rvColorList.setAdapter(colorAdapter);
    ((SeekBar) findCachedView(R.id.sbOpacity)).setOnSeekBarChangeListener(this);
    ((SeekBar) findCachedView(R.id.sbSize)).setOnSeekBarChangeListener(this);
  }

  /**
   * Applies the tapped swatch's colour only when the view model and the editor are both present,
   * then dismisses the sheet in every case. An unset activity field throws before the dismiss
   * happens.
   */
  @Override
  public void onColorSelected(int colorCode) {
    PridaTroViewModel viewModel = getViewModel();
    if (viewModel != null) {
      PridaTroActivity activity = viewModel.activity;
      if (activity == null) {
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
      }
      PhotoEditor brushView = activity.getPhotoEditor();
      if (brushView != null) {
        brushView.setBrushColor(colorCode);
      }
    }

    dismiss();
  }

  /**
   * Tells the two bars apart by identity against the cached views. fromUser is ignored, so
   * progress changes made in code also reach the editor.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (Intrinsics.areEqual(seekBar, findCachedView(R.id.sbOpacity))) {
      PridaTroViewModel viewModel = getViewModel();
      if (viewModel != null) {
        PridaTroActivity activity = viewModel.activity;
        if (activity == null) {
          Intrinsics.throwUninitializedPropertyAccessException("activity");
          throw null;
        }
        PhotoEditor brushView = activity.getPhotoEditor();
        if (brushView != null) {
          // Treats progress as a percentage of full alpha; the editor turns it into 0-255
          // (50 gives 127).
          brushView.setOpacity(progress);
        }
      }
    } else if (Intrinsics.areEqual(seekBar, findCachedView(R.id.sbSize))) {
      PridaTroViewModel viewModel = getViewModel();
      if (viewModel != null) {
        PridaTroActivity activity = viewModel.activity;
        if (activity == null) {
          Intrinsics.throwUninitializedPropertyAccessException("activity");
          throw null;
        }
        PhotoEditor brushView = activity.getPhotoEditor();
        // Progress is used directly as the size, so 25 becomes 25.0f.
        float brushSize = progress;
        if (brushView != null) {
          brushView.setBrushSize(brushSize);
        }
      }
    }
  }

  /**
   * Touch start and stop need no handling, since every change is already applied in
   * onProgressChanged.
   */
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  /**
   * The first call resolves the lazy holder; later calls return the same value.
   */
  public final PridaTroViewModel getViewModel() {
    return (PridaTroViewModel) viewModel.getValue();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing drops references to the destroyed view tree, so lookups after the view is recreated
    // search the new tree.
    if (viewCache != null) {
      viewCache.clear();
    }

  }

  /**
   * Returns null without caching while getView() is null. A null from findViewById is stored, but
   * it reads as a miss, so that id is searched again on the next call.
   */
  public View findCachedView(int i) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View) viewCache.get(i);
    if (view == null) {
      View view1 = getView();
      if (view1 == null) {
        return null;
      }

      view = view1.findViewById(i);
      viewCache.put(i, view);
    }

    return view;
  }
}
