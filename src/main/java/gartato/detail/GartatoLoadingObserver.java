/*
 * Shows or hides the detail screen's progress bar as LoadingState values arrive from LiveData:
 * only Completed hides it, and every other state shows it. Views are looked up through the
 * activity's cached view finder.
 */
package gartato.detail;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.state.LoadingState;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.gartato.detail.GartatoDetailActivity;

import s.p.b.j_2;

public final class GartatoLoadingObserver<T> implements Observer {
    public final GartatoDetailActivity activity;

    @Override
    public void onChanged(Object v) {
        // The cast assumes the observed LiveData carries LoadingState; any other value type throws
        // ClassCastException.
        LoadingState it = (LoadingState)v;
        ProgressBar progressBar;
        // Completed is a single shared instance, so a match on it is what hides the bar.
        if(j_2.a(it, LoadingState.Completed.INSTANCE)) {
            progressBar = (ProgressBar)this.activity._$_findCachedViewById(R.id.progressBar);
            j_2.d(progressBar, "progressBar");
            // Hidden as GONE, so the bar takes no layout space.
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar = (ProgressBar)this.activity._$_findCachedViewById(R.id.progressBar);
            j_2.d(progressBar, "progressBar");
            // Loading or any other non-Completed state brings the bar back, even after an earlier
            // Completed hid it.
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    public GartatoLoadingObserver(GartatoDetailActivity activity) {
        this.activity = activity;
    }
}
