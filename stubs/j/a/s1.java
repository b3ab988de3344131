// Stand-in for Anko (R8-merged statics: AndroidDialogsKt.alert$default and AnkoLogger.DefaultImpls.getLoggerTag).
package j.a;

import android.content.Context;
import android.app.AlertDialog;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidAlertBuilder;
import org.jetbrains.anko.AnkoLogger;

import kotlin.jvm.functions.Function1;

public final class s1 {
    private s1() {
    }

    /**
     * alert$default(context, message, title, init, mask): bit 2 = no title, bit 4 = no init block.
     * Builds an AndroidAlertBuilder with the message (and title), then runs init on it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AlertBuilder<AlertDialog> a(Context context, CharSequence message, CharSequence title, Function1 init, int mask) {
        if ((mask & 2) != 0) {
            title = null;
        }
        if ((mask & 4) != 0) {
            init = null;
        }
        AndroidAlertBuilder builder = new AndroidAlertBuilder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (init != null) {
            init.invoke(builder);
        }
        return (AlertBuilder) builder;
    }

    /** AnkoLogger.DefaultImpls.getLoggerTag(logger) */
    public static String b(AnkoLogger logger) {
        String tag = logger.getClass().getSimpleName();
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
