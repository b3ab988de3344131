/*
 * Click handler for the add-gratitude dialog's buttons. Index 0 dismisses the dialog. Index 1
 * validates the description and the picked image, copies the image into the "gratitude" folder
 * under the app's data directory, inserts a new GratitudeItem and dismisses. A failed check shows
 * a Toasty warning and leaves the dialog open.
 */
package app.gratitude;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.GratitudeItem;
import com.solrito.lawofattraction.ui.gratitude.GratitudeDatabase;

import es.dmoralesm.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import s.p.b.j_2;

public final class DialogButtonListener implements View.OnClickListener {
  /**
   * Chooses the action: 0 cancels and 1 saves. Any other value reaches the default branch, whose
   * throw null throws NullPointerException.
   */
  public final int index;
  /**
   * Typed Object and cast at each use; for both handled indexes it must be an
   * AddGratitudeFragment.
   */
  public final Object owner;

  @Override
  public final void onClick(View view) {
    try {
      Context context;
      String message;
      switch (index) {
        case 0:
          ((AddGratitudeFragment) owner).dismiss();
          break;
        case 1:
          EditText descriptionView = (EditText) ((AddGratitudeFragment) owner)._$_findCachedViewById(R.id.edDes);
          j_2.d(descriptionView, "edDes");
          CharSequence descriptionText = descriptionView.getText();
          j_2.d(descriptionText, "edDes.text");
          // An empty field is rejected with "Enter Description" before anything else is checked.
          if (descriptionText.length() == 0) {
            context = ((AddGratitudeFragment) owner).requireContext();
            message = "Enter Description";
          } else {
            EditText enteredView = (EditText) ((AddGratitudeFragment) owner)._$_findCachedViewById(R.id.edDes);
            j_2.d(enteredView, "edDes");
            String entered = enteredView.getText().toString();
            String hint = ((AddGratitudeFragment) owner).getResources().getString(R.string.grateful_hint);
            if (j_2.a(entered, hint)) {
              context = ((AddGratitudeFragment) owner).requireContext();
              message = "Enter Description";
            } else if (((AddGratitudeFragment) owner).imageFile == null) {
              context = ((AddGratitudeFragment) owner).requireContext();
              message = "Choose Image";
            } else {
              File file = ((AddGratitudeFragment) owner).imageFile;
              AdManager myUtils = ((AddGratitudeFragment) owner).utils;
              if (myUtils == null) {
                j_2.j("myUtils");
                throw null;
              }

              j_2.e(file, "file");
              FileInputStream fileInputStream = new FileInputStream(file);
              // mkdir creates only the one "gratitude" level under the app's data directory.
              String path = myUtils.getContext().getApplicationInfo().dataDir + "/gratitude/";
              if (!(new File(path)).exists()) {
                (new File(path)).mkdir();
              }

              // The copy keeps the picked file's name. An existing file of that name is kept
              // rather than overwritten, so picking "a.jpg" twice leaves the first copy in place.
              // GratitudeAdapter rebuilds this same path from the stored name.
              String fileName = path + file.getName();
              File newfile = new File(fileName);
              if (!newfile.exists()) {
                FileOutputStream fileOutputStream = new FileOutputStream(newfile);
                // Copies the whole stream using a 1024-byte buffer.
                kotlin.io.ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 1024);
                fileOutputStream.close();
              }
              fileInputStream.close();

              if (((AddGratitudeFragment) owner).imageFile != null) {
                Locale param = Locale.US;
                SimpleDateFormat formater = new SimpleDateFormat("MM/dd/yyyy", param);
                // A random UUID gives each save a new id, so the DAO's INSERT OR REPLACE adds a
                // row instead of replacing one.
                String id = UUID.randomUUID().toString();
                j_2.d(id, "UUID.randomUUID().toString()");
                EditText desView = (EditText) ((AddGratitudeFragment) owner)._$_findCachedViewById(R.id.edDes);
                j_2.d(desView, "edDes");
                String des = desView.getText().toString();
                String date = formater.format(new Date());
                j_2.d(date, "formatter.format(Date())");
                File files = ((AddGratitudeFragment) owner).imageFile;
                j_2.c(files);
                // Only the file name is stored, not the full path.
                String imageName = files.getName();
                j_2.d(imageName, "file!!.name");
                GratitudeItem gratitudeItem =
                    new GratitudeItem(id, des, date, imageName);
                GratitudeDatabase database = ((AddGratitudeFragment) owner).gratitudeDatabase;
                if (database != null) {
                  GratitudeDaoImpl dao = (GratitudeDaoImpl) database.getItemDao();
                  dao.database.assertNotSuspendingTransaction();
                  dao.database.beginTransaction();
                  // endTransaction() runs in finally, so it follows even a failed insert.
                  // setTransactionSuccessful() is reached only when the insert succeeds, and the
                  // dialog closes only after that.
                  try {
                    dao.insertAdapter.insert(gratitudeItem);
                    dao.database.setTransactionSuccessful();
                  } finally {
                    dao.database.endTransaction();
                  }
                  ((AddGratitudeFragment) owner).dismiss();
                } else {
                  j_2.j("gratitudeDatabase");
                  throw null;
                }
              }
              // Returning here means the warning toast below runs only when a check fails.
              return;
            }
          }

          Toasty.warning(context, message).show();
          break;
        default:
          throw null;
      }
    } catch (Throwable throwable) {
      // Every exception is rethrown unchanged, including checked IOException from the file
      // streams; the RuntimeException return type only lets the throw statement compile.
      throw sneakyThrow(throwable);
    }
  }

  public DialogButtonListener(int index, Object owner) {
    this.index = index;
    this.owner = owner;
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so it never throws ClassCastException, and the method
    // never returns normally.
    throw (T) thrown;
  }
}
