/*
 * Opens a GratitudeDetailFragment for the bound item when a row is tapped, using the adapter's
 * fragment manager and the tag "gratitudeDetail".
 */
package app.gratitude;

import android.view.View;

import com.solrito.lawofattraction.model.GratitudeItem;

public final class DetailClickListener implements View.OnClickListener {
  public final GratitudeAdapter adapter;
  public final GratitudeItem item;

  @Override
  public final void onClick(View view) {
    (new GratitudeDetailFragment(this.item)).show(this.adapter.fragmentManager, "gratitudeDetail");
  }

  public DetailClickListener(GratitudeAdapter adapter, GratitudeItem item, int position) {
    this.adapter = adapter;
    this.item = item;
  }
}
