/*
 * Dialog for adding an item: the user picks an image, fills in the form and then saves or cancels.
 * The picker callback shows the image in the preview and keeps its file in imageFile. The save
 * handler in MagicClickListener reads that file along with viewModel. The window is sized in
 * onCreateView and onResume, and views are fetched through findCachedView, whose cache
 * onDestroyView empties.
 */
package app.obrezo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.github.dhaval2404.imagepicker.ImagePicker;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.obrezo.MagicViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MagicAddFragment extends DialogFragment {
    /**
     * Supplies the database and the helper that the save handler uses; it is null only when the
     * no-argument constructor built the fragment.
     */
    public final MagicViewModel viewModel;
    /**
     * The picked image file, null until the picker returns a path. If it is still null at save
     * time, the user is asked to choose an image.
     */
    public File imageFile;
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views of a destroyed hierarchy from being returned after the
        // view is re-created.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    // Used when the fragment manager re-creates the dialog (rotation, process death).
    public MagicAddFragment() {
        this.viewModel = null;
    }

    /**
     * checkNotNullParameter throws if the given view model is null.
     */
    public MagicAddFragment(MagicViewModel viewModel) {
        super();
        Intrinsics.checkNotNullParameter(viewModel, "model");
        this.viewModel = viewModel;
    }

    // Looks up a view by id once and caches it until the view is destroyed.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            // With no root view yet or any more, null comes back and nothing is cached.
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // DialogFragment builds its dialog before onCreateView, so this holds while the fragment
        // is shown as a dialog; otherwise the null checks throw.
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // Lets the window resize when the soft keyboard opens, so the form fields stay reachable.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return inflater.inflate(R.layout.fragment_add_magic, container, false);
    }

    @Override
    public void onResume() {
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        Point size = new Point();
        Intrinsics.checkNotNull(window);
        WindowManager windowManager = window.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "window!!.windowManager");
        Display display = windowManager.getDefaultDisplay();
        Intrinsics.checkNotNullExpressionValue(display, "window!!.windowManager.defaultDisplay");
        display.getSize(size);
        // The width is 85% of the display width: a 1080 px display gives (int) 918.0 = 918 px. The
        // height follows the content.
        window.setLayout((int) (size.x * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the dialog to the top of the screen.
        window.setGravity(Gravity.TOP);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Re-created without the screen's view model: the dialog closes.
        if (viewModel == null) {
            dismiss();
            return;
        }
        ImageButton btnChooseImage = (ImageButton) this.findCachedView(R.id.btnchooseImage);
        btnChooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // compress(1024) and maxResultSize(300, 300) limit the file size and the pixel
                // size of the picked image.
                ImagePicker.Builder picker = ImagePicker.Companion.with(MagicAddFragment.this).compress(1024).maxResultSize(300, 300);
                // Two-argument callback (result code, result intent) that the picker calls with
                // the outcome.
                final class ImagePickResultCallback extends Lambda<Unit> implements Function2<Integer, Intent, Unit> {
                    ImagePickResultCallback() {
                        // Arity 2 matches the two parameters of invoke.
                        super(2);
                    }

                    @Override
                    public Unit invoke(Integer result, Intent data) {
                        int resultCode = result.intValue();
                        if (resultCode == Activity.RESULT_OK) {
                            Uri imageUri = data != null ? data.getData() : null;
                            CircleImageView circleImageView = (CircleImageView) MagicAddFragment.this.findCachedView(R.id.circleImageView);
                            circleImageView.setImageURI(imageUri);
                            // If the result lacks the "extra.file_path" extra, imageFile becomes
                            // null even though the preview was set.
                            String filePath = data != null ? data.getStringExtra("extra.file_path") : null;
                            MagicAddFragment.this.imageFile = filePath != null ? new File(filePath) : null;
                        } else {
                            Toast toast;
                            // An error shows the picker's own message, or "Unknown Error!" when
                            // none came with it. Every other non-OK code counts as a cancel.
                            if (resultCode == ImagePicker.RESULT_ERROR) {
                                Context context = MagicAddFragment.this.getContext();
                                String error = data != null ? data.getStringExtra("extra.error") : null;
                                toast = Toast.makeText(context, error == null ? "Unknown Error!" : error, Toast.LENGTH_SHORT);
                            } else {
                                toast = Toast.makeText(MagicAddFragment.this.getContext(), "Task Cancelled", Toast.LENGTH_SHORT);
                            }
                            toast.show();
                        }

                        return Unit.INSTANCE;
                    }
                }

                picker.start(new ImagePickResultCallback());
            }
        });
        Button btnCancel = (Button) this.findCachedView(R.id.btnCancel);
        // The id selects the branch in MagicClickListener: 0 closes the dialog and 1 validates and
        // saves.
        btnCancel.setOnClickListener(new MagicClickListener(0, this));
        Button btnSave = (Button) this.findCachedView(R.id.btnSave);
        btnSave.setOnClickListener(new MagicClickListener(1, this));
    }
}
