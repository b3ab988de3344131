/*
 * Builds its content in code: a horizontal row with a spinner and a message. With cancelable off,
 * neither the back key nor a touch outside dismisses it.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and a message, shown while something loads.
 */
public final class LoadingDialog extends Dialog {
    public final TextView messageView;

    public LoadingDialog(Context context, String message) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 24 dp in pixels; at density 2.0 this is 48, and the int cast truncates fractions.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setText(message);
        // Left padding only, to separate the text from the spinner.
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }
}
