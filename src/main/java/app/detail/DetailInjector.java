package app.detail;

import com.solrito.lawofattraction.ui.book.details.DetailActivity;

/** This is generated code. WARNING: do not edit! */
public interface DetailInjector {
  public void injectDetailActivity(DetailActivity detailActivity);
}
