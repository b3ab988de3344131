/*
 * LiveData observer that copies each new timer string from the recorder into the dialog's
 * txtRecordTime view.
 */
package app.folder.select;

import android.view.View;
import android.widget.TextView;

import com.solrito.lawofattraction.R;

import androidx.lifecycle.Observer;

public final class RecordTimeObserver<T> implements Observer {
    public RecordTimeObserver(RecordingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public final RecordingDialog dialog;


    public void onChanged(Object value) {
        String time = (String) value;
        View cachedView = this.dialog.findCachedView(R.id.txtRecordTime);

        TextView timeView =  (TextView) cachedView;
        // Once the dialog's view is destroyed the lookup returns null, so updates after that point
        // are dropped. The second lookup below is served from the cache.
        if (timeView != null) {
             TextView textView =  (TextView) this.dialog.findCachedView(R.id.txtRecordTime);
             s.p.b.j_2.d(textView, "txtRecordTime");
            textView.setText(time);
        }

    }


}
