/*
 * A bottom sheet that edits a name and a date. It is filled from the host activity's shared
 * preferences and today's date, and a picker can change the date. Save writes both values back,
 * tells the SaveListener, then closes the sheet. Views are found through a per-fragment cache that
 * onDestroyView clears, so cached views never outlive the layout they came from. findCachedView
 * finds views only while the fragment has a view, so all lookups happen from onViewCreated onward.
 */
package app.obrezo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solrito.lawofattraction.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public final class EditMagicFragment extends BottomSheetDialogFragment {
    /**
     * Holds a MM/dd/yyyy string; it is overwritten by the picker and again by Save, which reads it
     * back from the date field.
     */
    public String selectedDate;
    public final SaveListener listener;
    /**
     * Maps a boxed view id to the View found for it; it is created lazily by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if(cache != null){
            cache.clear();
        }
    }

    // Used when the fragment manager re-creates the sheet (rotation, process death).
    public EditMagicFragment() {
        this(null);
    }

    public EditMagicFragment(SaveListener listener) {
        super();
        this.listener = listener;
        this.selectedDate = "11/11/11";
    }

    /**
     * Returns the cached view for id, or finds it under the fragment's root and caches it. It
     * returns null while the fragment has no view.
     */
    public View findCachedView(int id) {
        if(viewCache == null){
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if(view == null){
            View root = this.getView();
            if(root == null){
                // Nothing is cached on this path, so a call made after the view exists can still
                // find the view.
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.edit_check_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-created without the screen to tell of a save: the sheet closes.
        if (listener == null) {
            dismiss();
            return;
        }
        Activity activity = getActivity();
        // The preferences file is named after the package. When not attached, preferences is null:
        // the name field then shows empty and Save stores nothing.
        SharedPreferences preferences = activity != null ?
                activity.getSharedPreferences(getActivity() != null ? getActivity().getPackageName() : null, Context.MODE_PRIVATE) : null;
        ((EditText) findCachedView(R.id.editName)).setText(preferences != null ? preferences.getString("MagicName", "") : null);
        ((Button) findCachedView(R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        });

        // One Calendar is shared by the initial text and the picker, and onDateSet changes it, so
        // the picker reopens on the last chosen date.
        Calendar cl = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        String date = sdf.format(cl.getTime());
        ((EditText) findCachedView(R.id.editDate)).setText(date);

        // pan the window so the focused field stays visible above the keyboard
        Activity hostActivity = requireActivity();
        hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ((FloatingActionButton) findCachedView(R.id.btnDatePicker)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker view, int year, int month, int day) {
                        // Month is zero-based in both the picker and Calendar, so no offset is needed.
                        cl.set(Calendar.YEAR, year);
                        cl.set(Calendar.MONTH, month);
                        cl.set(Calendar.DAY_OF_MONTH, day);
                        String format = "MM/dd/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(format);
                        String date = sdf.format(cl.getTime());
                        // Only the field shown to the user matters later, because Save reads the
                        // date from the field rather than from this variable.
                        selectedDate = date;
                        ((EditText) findCachedView(R.id.editDate)).setText(selectedDate);
                    }
                };
                Context context = requireContext();
                int year = cl.get(Calendar.YEAR);
                int monthOfYear = cl.get(Calendar.MONTH);
                int dayOfMonth = cl.get(Calendar.DAY_OF_MONTH);
                (new DatePickerDialog(context, date, year, monthOfYear, dayOfMonth)).show();
            }
        });

        Button save = (Button)findCachedView(R.id.btnSave);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EditText editDate = (EditText) findCachedView(R.id.editDate);
                // Typed edits to the date field win over the last picked date.
                selectedDate = editDate.getText().toString();
                SharedPreferences preferences1 = preferences;
                if(preferences1 != null){
                    SharedPreferences.Editor editor = preferences1.edit();
                    EditText editName = (EditText)findCachedView(R.id.editName);
                    editor.putString("MagicName", editName.getText().toString());
                    editor.putString("MagicDate", selectedDate);
                    // commit writes synchronously, so the values are stored before the listener is
                    // told of the save.
                    editor.commit();
                }
                // listener is non-null here, because onViewCreated returns early when it is null.
                listener.onSaved();
                dismiss();
            }
        });
    }
}
