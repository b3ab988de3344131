/*
 * Mirrors each emitted item list into a MagicAdapter: it empties the adapter's list, copies the
 * new list in and redraws the whole RecyclerView.
 */
package com.solrito.lawofattraction.ui.obrezo;

import app.obrezo.MagicAdapter;

import java.util.List;

import androidx.lifecycle.Observer;

import s.p.b.j_2;

public final class MagicListObserver<T> implements Observer {

  public final MagicAdapter adapter;

  @Override
  public void onChanged(Object value) {
    List it = (List) value;
    // Clearing first leaves the adapter holding exactly the latest emission, so rows never pile up
    // across updates.
    this.adapter.items.clear();

    List items = adapter.items;
    j_2.d(it, "it");
    items.addAll(it);

    this.adapter.notifyDataSetChanged();
  }


  public MagicListObserver(MagicAdapter adapter) {
    this.adapter = adapter;
  }
}
