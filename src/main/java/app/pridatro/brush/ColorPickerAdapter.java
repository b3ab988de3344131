/*
 * RecyclerView adapter that shows a fixed palette as coloured swatches and reports the one tapped.
 * The constructor resolves twelve colour resources into colors through the view model's context.
 * Each bound row paints its colorview with the entry at its position and gets a
 * ColorClickListener, which forwards that colour to colorSelectedListener. That listener must be
 * assigned before any swatch is tapped.
 */
package app.pridatro.brush;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
  public final PridaTroViewModel model;
  public ColorSelectedListener colorSelectedListener;
  /**
   * Holds resolved colour ints in display order, so position 0 is the first swatch.
   */
  public List<Integer> colors;

  public ColorPickerAdapter(PridaTroViewModel model) {
    super();
    this.model = model;
    this.colors = new ArrayList<Integer>();
    // Each resource is resolved once here, and the list keeps the plain ints rather than the
    // resource ids.
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.blue_color_picker));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.brown_color_picker));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.green_color_picker));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.orange_color_picker));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.red_color_picker));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.black));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.red_orange_color_picker));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.sky_blue_color_picker));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.violet_color_picker));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.white));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.yellow_color_picker));
    this.colors.add(ContextCompat.getColor(model.getContext(), R.color.yellow_green_color_picker));
  }

  @NonNull
  @Override
  public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated without attaching to parent, leaving the RecyclerView to add the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_picker_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new ColorViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ColorViewHolder holder, final int position) {

    Intrinsics.checkNotNullParameter(holder, "holder");

    View itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");

    View colorView = itemView.findViewById(R.id.colorview);
    // Rows are recycled, so the background must be set on every bind, or a reused row would keep
    // its old colour.
    colorView.setBackgroundColor(this.colors.get(position));

    // Each bind makes a new listener that captures this position, replacing the one a recycled row
    // carried.
    holder.itemView.setOnClickListener(new ColorClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    // Always twelve unless colors is changed from outside.
    return this.colors.size();
  }

  /**
   * Implemented by BrushConfigFragment, which applies the colour to the brush and closes the
   * sheet.
   */
  public interface ColorSelectedListener {
    void onColorSelected(int color);
  }

  public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ColorViewHolder(@NonNull View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
  }
}
