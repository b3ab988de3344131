/*
 * Handles the add-item dialog's buttons, choosing by id: 0 dismisses the dialog and 1 validates
 * the form and saves. Saving checks title, price, description and image in that order and shows a
 * warning toast for the first one that fails. When all four pass, the picked image is copied into
 * the magic_check folder under the app data directory. A MagicItem holding a new UUID, the texts,
 * the price and the image's file name is then inserted through the view model's database, and the
 * dialog closes. Any throwable, checked or not, leaves onClick through rethrowUnchecked.
 */
package app.obrezo;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.media.AdManager;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.MagicItem;

import es.dmoralesm.toasty.Toasty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Click handler of MagicAddFragment: id 0 cancels the dialog, id 1 saves the entered item.
 */
public final class MagicClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed at construction.
     */
    public final int id;
    /**
     * The MagicAddFragment the handler acts on, cast on every click.
     */
    public final Object target;

    @Override
    public final void onClick(View it) {
        try {
            // Any id other than 0 or 1 reaches throw null, which raises a NullPointerException.
            switch (this.id) {
                case 0:
                    ((MagicAddFragment) this.target).dismiss();
                    return;
                case 1:
                    MagicAddFragment fragment = (MagicAddFragment) this.target;
                    EditText edTitle = (EditText) fragment.findCachedView(R.id.edTitle);
                    Intrinsics.checkNotNullExpressionValue(edTitle, "edTitle");
                    CharSequence titleText = edTitle.getText();
                    Intrinsics.checkNotNullExpressionValue(titleText, "edTitle.text");
                    Context context;
                    String message;
                    // The checks run in order and stop at the first failure, so an empty title is
                    // reported even when every other field is empty too.
                    if (titleText.length() == 0) {
                        context = fragment.requireContext();
                        message = "Enter title";
                    } else {
                        EditText edPrice = (EditText) fragment.findCachedView(R.id.edPrice);
                        Intrinsics.checkNotNullExpressionValue(edPrice, "edPrice");
                        CharSequence priceText = edPrice.getText();
                        Intrinsics.checkNotNullExpressionValue(priceText, "edPrice.text");
                        // A price that is not a whole number within int range is asked for again too.
                        if (priceText.length() == 0 || StringsKt.toIntOrNull(priceText.toString()) == null) {
                            // Reached, for example, for "12.5", "abc" or "3000000000" (above
                            // 2147483647); "-5" passes.
                            context = fragment.requireContext();
                            message = "Enter price";
                        } else {
                            EditText edDes = (EditText) fragment.findCachedView(R.id.edDes);
                            Intrinsics.checkNotNullExpressionValue(edDes, "edDes");
                            CharSequence desText = edDes.getText();
                            Intrinsics.checkNotNullExpressionValue(desText, "edDes.text");
                            if (desText.length() == 0) {
                                context = fragment.requireContext();
                                message = "Enter Description";
                            } else {
                                // Set only by the picker callback in MagicAddFragment; if it is
                                // null, the user sees "Choose Image".
                                File imageFile = fragment.imageFile;
                                if (imageFile != null) {
                                    AdManager adManager = fragment.viewModel.myUtils;
                                    Objects.requireNonNull(adManager);
                                    // Opening the picked file below throws FileNotFoundException
                                    // if the file no longer exists, and that exception leaves
                                    // onClick through rethrowUnchecked.
                                    Intrinsics.checkNotNullParameter(imageFile, "file");
                                    // Copy the picked image into the app's magic_check folder
                                    FileInputStream stream = new FileInputStream(imageFile);
                                    // The target folder is under the app's private data directory,
                                    // the same place MagicDetailFragment loads images from.
                                    String directory = adManager.getContext().getApplicationInfo().dataDir + "/magic_check/";
                                    if (!new File(directory).exists()) {
                                        // mkdir creates only the last folder; the app's data
                                        // directory itself already exists.
                                        new File(directory).mkdir();
                                    }
                                    String copyPath = directory + imageFile.getName();
                                    File copy = new File(copyPath);
                                    // A file with the same name already in magic_check is kept as
                                    // it is and not overwritten.
                                    if (!copy.exists()) {
                                        FileOutputStream out = new FileOutputStream(copy);
                                        // Copies with a 1024-byte buffer.
                                        kotlin.io.ByteStreamsKt.copyTo(stream, out, 1024);
                                        out.close();
                                    }
                                    // The input stream is closed whether or not a copy was made.
                                    stream.close();

                                    MagicItem item;
                                    if (fragment.imageFile != null) {
                                        // Each save gets a fresh random UUID, so saving the same
                                        // form twice gives two items.
                                        String itemId = UUID.randomUUID().toString();
                                        Intrinsics.checkNotNullExpressionValue(itemId, "UUID.randomUUID().toString()");
                                        EditText titleField = (EditText) fragment.findCachedView(R.id.edTitle);
                                        Intrinsics.checkNotNullExpressionValue(titleField, "edTitle");
                                        String title = titleField.getText().toString();
                                        EditText desField = (EditText) fragment.findCachedView(R.id.edDes);
                                        Intrinsics.checkNotNullExpressionValue(desField, "edDes");
                                        String description = desField.getText().toString();
                                        EditText priceField = (EditText) fragment.findCachedView(R.id.edPrice);
                                        Intrinsics.checkNotNullExpressionValue(priceField, "edPrice");
                                        // The price was checked above, so parseInt does not throw.
                                        int price = Integer.parseInt(priceField.getText().toString());
                                        File file = fragment.imageFile;
                                        Intrinsics.checkNotNull(file);
                                        // Only the file name is stored; MagicDetailFragment
                                        // rebuilds the full path as dataDir + "/magic_check/" +
                                        // name.
                                        String imageName = file.getName();
                                        Intrinsics.checkNotNullExpressionValue(imageName, "file!!.name");
                                        item = new MagicItem(itemId, title, description, price, imageName);
                                    } else {
                                        String itemId = UUID.randomUUID().toString();
                                        Intrinsics.checkNotNullExpressionValue(itemId, "UUID.randomUUID().toString()");
                                        EditText titleField = (EditText) fragment.findCachedView(R.id.edTitle);
                                        Intrinsics.checkNotNullExpressionValue(titleField, "edTitle");
                                        String title = titleField.getText().toString();
                                        EditText desField = (EditText) fragment.findCachedView(R.id.edDes);
                                        Intrinsics.checkNotNullExpressionValue(desField, "edDes");
                                        String description = desField.getText().toString();
                                        EditText priceField = (EditText) fragment.findCachedView(R.id.edPrice);
                                        Intrinsics.checkNotNullExpressionValue(priceField, "edPrice");
                                        int price = Integer.parseInt(priceField.getText().toString());
                                        item = new MagicItem(itemId, title, description, price, "");
                                    }

                                    // The item is inserted before the dialog is dismissed, so if
                                    // the insert throws, the dialog stays open.
                                    fragment.viewModel.magicDatabase.getMagicItemDao().insert(item);
                                    fragment.dismiss();
                                    return;
                                }

                                context = fragment.requireContext();
                                message = "Choose Image";
                            }
                        }
                    }

                    // Reached only after a failed check, and shows the message chosen above.
                    Toasty.warning(context, message).show();
                    return;
                default:
                    throw null;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as an IOException from the file copy pass out unchanged.
            // rethrowUnchecked always throws, so the throw keyword here only satisfies the
            // compiler's flow check.
            throw rethrowUnchecked(thrown);
        }
    }

    public MagicClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    // Rethrows any exception, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown as it is. At the call
        // site T is inferred as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }
}
