/*
 * Fragment that runs in a dialog for adding a gratitude entry. It widens its window to 95% of the
 * screen width and pins it to the top, shows today's date, and lets the user pick an image through
 * ImagePicker, keeping the chosen file in imageFile. Cancel and Save use DialogButtonListener with
 * indexes 0 and 1. That listener reads imageFile, utils, gratitudeDatabase and the description
 * field from this fragment. Views are found through a per-fragment cache that is emptied when the
 * view is destroyed.
 */
package app.gratitude;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.gratitude.GratitudeDatabase;

import com.github.dhaval2404.imagepicker.ImagePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import s.p.a.p_2;
import s.p.b.j_2;

public final class AddGratitudeFragment extends InjectableFragment {
  /**
   * The picker callback sets this to the picked file, or to null when the result carries no file
   * path. Save refuses to proceed while it is null.
   */
  public File imageFile;
  /**
   * Read by DialogButtonListener only for its context, which gives the app's data directory for
   * the image copy.
   */
  @Inject
  public AdManager utils;
  /**
   * DialogButtonListener inserts the new item through this database's DAO.
   */
  @Inject
  public GratitudeDatabase gratitudeDatabase;
  /**
   * Maps view ids to views found under the current root view. It is filled lazily and cleared in
   * onDestroyView.
   */
  public HashMap viewCache;

  /**
   * Returns the cached view for the id, or finds it under getView() and caches it. Before a root
   * view exists it returns null and caches nothing. An id missing from the layout caches null, so
   * every later call searches again.
   */
  public View _$_findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    View root;
    if (view == null) {
      root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache keeps views from a destroyed root from being returned once a new view is
    // created.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    j_2.e(inflater, "inflater");
    Dialog dialog = this.getDialog();
    j_2.c(dialog);
    j_2.d(dialog, "dialog!!");
    Window window = dialog.getWindow();
    j_2.c(window);
    // Adjust-resize makes the dialog window shrink when the keyboard opens, so the fields stay
    // visible.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    return inflater.inflate(R.layout.fragment_add_gratitude, container, false);
  }

  @Override
  public void onResume() {
    Dialog dialog = this.getDialog();
    j_2.c(dialog);
    j_2.d(dialog, "dialog!!");
    Window window = dialog.getWindow();
    Point size = new Point();
    j_2.c(window);
    WindowManager windowManager = window.getWindowManager();
    j_2.d(windowManager, "window!!.windowManager");
    Display display = windowManager.getDefaultDisplay();
    j_2.d(display, "window!!.windowManager.defaultDisplay");
    display.getSize(size);
    // The width is 95% of the display width, so a 1080 px wide display gives (int)(1080 × 0.95) =
    // 1026 px. The height wraps the content.
    window.setLayout((int) ((double) size.x * 0.95D), ViewGroup.LayoutParams.WRAP_CONTENT);
    window.setGravity(Gravity.TOP);
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    j_2.e(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Uses the same MM/dd/yyyy pattern and US locale that DialogButtonListener uses for the stored
    // date.
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    TextView dateView = (TextView) this._$_findCachedViewById(R.id.txtDate);
    j_2.d(dateView, "txtDate");
    dateView.setText(formatter.format(new Date()));
    ((ImageButton) this._$_findCachedViewById(R.id.btnchooseImage)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View button) {
        final AddGratitudeFragment fragment = AddGratitudeFragment.this;
        j_2.f(fragment, "fragment");
        // Asks the picker to compress the result to about 1024 and to cap it at 300 by 300 pixels.
        ImagePicker.Builder picker = ImagePicker.Companion.with(fragment).compress(1024).maxResultSize(300, 300);
        // The untyped invoke unboxes the result code, casts the intent, forwards both to the typed
        // invoke, and returns Unit.
        p_2 callback = new p_2() {
          @Override
          public Object invoke(Object resultCode, Object data) {
            this.invoke(((Number) resultCode).intValue(), (Intent) data);
            return Unit.INSTANCE;
          }

          // -1 means the image was picked; 64 means the picker reported an error
          public final void invoke(int resultCode, Intent data) {
            File file = null;
            String error;
            Uri uri;
            String imageFilePath;
            String path;
            Toast toast;
            // There are three outcomes: a result that is neither OK nor an error toasts "Task
            // Cancelled", an error toasts its message, and OK shows the image and records the
            // file.
            if (resultCode != Activity.RESULT_OK) {
              if (resultCode != ImagePicker.RESULT_ERROR) {
                toast = Toast.makeText(fragment.componentContext, (CharSequence) "Task Cancelled", Toast.LENGTH_SHORT);
              } else {
                ContextWrapper context = fragment.componentContext;
                if (data != null) {
                  error = data.getStringExtra("extra.error");
                } else {
                  error = null;
                }

                // Covers a missing intent as well as an intent without the "extra.error" extra.
                if (error == null) {
                  error = "Unknown Error!";
                }

                toast = Toast.makeText(context, (CharSequence) error, Toast.LENGTH_SHORT);
              }

              toast.show();
            } else {
              // With no intent, the uri stays null and the image view is given null.
              if (data != null) {
                uri = data.getData();
              } else {
                uri = null;
              }

              ((CircleImageView) fragment._$_findCachedViewById(R.id.circleImageView)).setImageURI(uri);
              AddGratitudeFragment that = fragment;
              if (data != null) {
                imageFilePath = data.getStringExtra("extra.file_path");
              } else {
                imageFilePath = null;
              }

              if (imageFilePath != null) {
                path = imageFilePath;
              } else {
                path = null;
              }

              // Without an "extra.file_path" extra, imageFile becomes null, so Save will still ask
              // for an image.
              if (path != null) {
                file = new File(path);
              }

              // Each successful pick replaces the earlier one, so only the latest image is saved.
              that.imageFile = file;
            }

          }
        };
        // The callback runs later, when the picker returns its result.
        picker.start(callback);
      }
    });
    ((Button) this._$_findCachedViewById(R.id.btnCancel)).setOnClickListener(new DialogButtonListener(0, this));
    ((Button) this._$_findCachedViewById(R.id.btnSave)).setOnClickListener(new DialogButtonListener(1, this));
  }
}
