/*
 * Replaces the adapter's list contents with each emitted list, keeping the same list object, then
 * redraws every row.
 */
package app.pridatro.myvb;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ItemsObserver<T> implements Observer {
	public final MyVBAdapter adapter;

	public ItemsObserver(MyVBAdapter myVBAdapter) {
		this.adapter = myVBAdapter;
	}

	@Override
	public void onChanged(Object obj) {
		List list = (List) obj;
		this.adapter.items.clear();
		List items = this.adapter.items;
		items.addAll(list);
		this.adapter.notifyDataSetChanged();
	}
}
