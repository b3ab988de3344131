/*
 * Component interface through which BaseFolderListActivity injects a FolderListActivity, once per
 * instance.
 */
package app.ixtetix.folder.list;

import com.solrito.lawofattraction.ui.ixteTix.folder.FolderListActivity;

public interface FolderListComponent {
  void injectActivity(FolderListActivity activity);
}
