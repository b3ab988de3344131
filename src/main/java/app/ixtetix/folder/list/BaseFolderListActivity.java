/*
 * Gives a content activity one-time injection: inject casts the generated component to
 * FolderListComponent and passes it this activity as a FolderListActivity, and onCreate calls
 * inject first.
 */
package app.ixtetix.folder.list;

import android.os.Bundle;

import app.base.BaseContentActivity;

import com.solrito.lawofattraction.ui.ixteTix.folder.FolderListActivity;

public abstract class BaseFolderListActivity extends BaseContentActivity {
  /**
   * Set on the first inject call, so later calls return without touching the component.
   */
  public boolean injected = false;

  public BaseFolderListActivity(int layoutId) {
    super(layoutId);
  }

  // Injects only once, before the base onCreate runs
  @Override
  public void inject() {
    if(!this.injected) {
      this.injected = true;
      FolderListComponent folderListComponent = (FolderListComponent) generatedComponent();
      folderListComponent.injectActivity((FolderListActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    this.inject();
    super.onCreate(savedInstanceState);
  }
}
