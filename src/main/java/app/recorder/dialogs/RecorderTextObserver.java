/*
 * Observes recorder status text and writes each new value into the activity's recorderText view.
 * When the value is exactly "Finish", it also hides the activity's shimmerTextView.
 */
package app.recorder.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.romainpiel.shimmer.ShimmerTextView;
import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.affirmation.recorder.RecorderViewModel;

public final class RecorderTextObserver<T> implements Observer {
    public final RecorderViewModel viewModel;

    @Override
    public void onChanged(Object t) {
        // Values are cast to String, so any other type throws ClassCastException.
        this.onChanged((String) t);
    }

    public final void onChanged(String it) {
        TextView textView = (TextView) this.viewModel.getActivity()._$_findCachedViewById(R.id.recorderText);
        textView.setText(it);
        // The value must be non-null. An exact "Finish" hides the shimmer text.
        if (it.equals("Finish")) {
            // The text is set before this check, so "Finish" itself is still shown in
            // recorderText.
            textView = (ShimmerTextView) this.viewModel.getActivity()._$_findCachedViewById(R.id.shimmerTextView);
            textView.setVisibility(View.GONE);
        }

    }

    public RecorderTextObserver(RecorderViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
