/*
 * Declares the RowModel operations callers use: insert and update whole rows, set one row's
 * sequence by id, list active rows, delete by id, and observe an Integer through LiveData.
 */
package app.database;

import androidx.lifecycle.LiveData;

import com.solrito.lawofattraction.model.RowModel;

import java.util.List;

/**
 * Reads and writes RowModel rows; RowModelDaoImpl implements it.
 */
public interface AffDao {
  void insert(RowModel rowModel);

  void updateRow(RowModel rowModel);

  int updateSequence(int sequence, String id);

  List<RowModel> getActiveModels();

  int nextSequence();

  void deleteModel(String id);

  LiveData<Integer> getAllActive();
}
