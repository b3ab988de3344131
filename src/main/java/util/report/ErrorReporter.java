package util.report;

import android.util.Log;
import android.widget.Toast;

import app.media.StyleConfig;

/**
 * Reports an error to the user: logs it and shows it in a toast.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.e("ErrorReporter", String.valueOf(message));
        if (StyleConfig.appContext != null) {
            Toast.makeText(StyleConfig.appContext, String.valueOf(message), Toast.LENGTH_LONG).show();
        }
    }
}
