/*
 * Pushes each list emitted to this Observer into MyRecordedAdapter, replacing its items and
 * redrawing every row with notifyDataSetChanged.
 */
package app.affirmation.myrecord;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecordedListObserver<T> implements Observer {
   public final MyRecordedAdapter adapter;

   @Override
   public void onChanged(Object o) {
      List it = (List)o;
      MyRecordedAdapter target = this.adapter;
      Intrinsics.checkExpressionValueIsNotNull(it, "it");
      // A null emission fails the check above before the adapter is touched; otherwise the list is
      // stored by reference.
      target.items = it;
      this.adapter.notifyDataSetChanged();
   }

   public RecordedListObserver(MyRecordedAdapter adapter) {
      this.adapter = adapter;
   }
}
