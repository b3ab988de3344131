/*
 * Click handler for one font row: it passes its fixed font name to the FontAdapter's listener.
 */
package app.pridatro.brush;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FontItemClickListener implements View.OnClickListener {
  public final FontAdapter fontDialog;
  public final String fontName;

  public FontItemClickListener(FontAdapter fontDialog, String fontName) {
    this.fontDialog = fontDialog;
    this.fontName = fontName;
  }

  @Override
  public final void onClick(View view) {
    FontAdapter.OnFontSelectedListener listener = fontDialog.listener;
    // An unset listener throws UninitializedPropertyAccessException, so the listener must be set
    // before any row can be tapped.
    if (listener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mOnSelectFontListener");
      throw null;
    }
    listener.onFontSelected(fontName);
  }
}
