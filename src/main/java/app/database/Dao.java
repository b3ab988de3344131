package app.database;

import com.solrito.lawofattraction.model.FolderModel;

import java.util.List;

/**
 * Reads and writes FolderModel rows; FolderDaoImpl implements it.
 */
public interface Dao {
  long insert(FolderModel folderModel);

  List<FolderModel> getAll();

  FolderModel findById(String id);

  long getActiveCount(String folderId);
}
