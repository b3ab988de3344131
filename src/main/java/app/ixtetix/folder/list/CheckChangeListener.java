/*
 * Saves a row's checkbox state. Checking marks the RowModel active, gives it the DAO's next
 * sequence number and writes it back through updateRow. Unchecking marks it inactive with sequence
 * -1 and writes it back.
 */
package app.ixtetix.folder.list;

import android.widget.CompoundButton;

import app.database.AffDao;
import app.database.RowModelDaoImpl;

import com.solrito.lawofattraction.model.RowModel;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final FolderListAdapter adapter;
  public final RowModel model;

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    AffDao dao;
    if(isChecked) {
      model.setActive(true);
      // The sequence is fetched before updateRow, so the row is stored with its new number in the
      // same write.
      model.setSequence(((RowModelDaoImpl)this.adapter.database.rowDao()).nextSequence());
      dao = this.adapter.database.rowDao();
      ((RowModelDaoImpl)dao).updateRow(model);
    } else {
      // Inactive rows carry no sequence
      model.setActive(false);
      model.setSequence(-1);
      dao = this.adapter.database.rowDao();
      ((RowModelDaoImpl)dao).updateRow(model);
    }

  }

  public CheckChangeListener(FolderListAdapter adapter, RowModel model) {
    super();
    this.adapter = adapter;
    this.model = model;
  }
}
