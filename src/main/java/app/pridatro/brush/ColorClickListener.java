package app.pridatro.brush;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for one swatch: it reports the colour at its bound position in the adapter's list
 * to the adapter's colorSelectedListener.
 */
public final class ColorClickListener implements View.OnClickListener {
  public final ColorPickerAdapter adapter;
  public final int position;

  public ColorClickListener(ColorPickerAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    ColorPickerAdapter.ColorSelectedListener listener = adapter.colorSelectedListener;
    // An unset listener throws UninitializedPropertyAccessException instead of ignoring the click.
    if (listener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("onColorPickerSelectedListener");
      throw null;
    }
    // The colour is read at click time, so position must still be inside colors.
    listener.onColorSelected(adapter.colors.get(position));
  }
}
