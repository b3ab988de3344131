package app.chapter;

import com.solrito.lawofattraction.ui.book.chapters.ChapterActivity;

/** This is generated code. WARNING: do not edit! */
public interface ChapterInjector {
  public void injectChapterActivity(ChapterActivity chapterActivity);
}
