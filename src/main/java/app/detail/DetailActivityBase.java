package app.detail;

import android.os.Bundle;

import app.base.BaseContentActivity;

import com.solrito.lawofattraction.ui.book.details.DetailActivity;

/** This is generated code. WARNING: do not edit! */
public abstract class DetailActivityBase extends BaseContentActivity {
  public boolean injected = false;
  public DetailActivityBase (int layoutId) {
    super(layoutId);
  }
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((DetailInjector) generatedComponent()).injectDetailActivity((DetailActivity)this);
    }
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }
}
