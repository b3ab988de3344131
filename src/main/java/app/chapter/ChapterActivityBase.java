package app.chapter;

import android.os.Bundle;

import app.base.BaseContentActivity;

import com.solrito.lawofattraction.ui.book.chapters.ChapterActivity;

/** This is generated code. WARNING: do not edit! */
public abstract class ChapterActivityBase extends BaseContentActivity {
  public boolean injected = false;
  public ChapterActivityBase (int layoutId) {
    super(layoutId);
  }
  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((ChapterInjector) generatedComponent()).injectChapterActivity((ChapterActivity)this);
    }
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    inject();
    super.onCreate(savedInstanceState);
  }
}
