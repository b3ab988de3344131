/*
 * Opens AddAffActivity from an affirmation row's add button, passing the row's content text as the
 * extra "aff". The content is captured when the listener is built, and its text goes through
 * c.n.a.a.a.a with the same fixed first argument the adapter uses for display.
 */
package c.a.a.a.f.affmore;

import android.content.Context;
import android.view.View;

import com.solrito.lawofattraction.model.MAffContent;
import com.solrito.lawofattraction.ui.ixteTix.add.AddAffActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class AffContentClickListener implements View.OnClickListener {
    public final MAffContent item;

    public final void onClick(View view) {
        try {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            Class<AddAffActivity> cls = AddAffActivity.class;
            // A null item passes null as the second argument here instead of failing at this
            // point; the receiving screen reads the "aff" key.
            Pair[] params = {new Pair("aff", c.n.a.a.a.a("CONTENT_PASSWORD_PLACEHOLDER", this.item != null ? this.item.getContent() : null))};
            AnkoInternals.internalStartActivity(context, cls, params);
        } catch (Throwable thrown) {
            // Any throwable from starting the activity is rethrown as it is.
            throw sneakyThrow(thrown);
        }
    }

    public AffContentClickListener(MAffContent content) {
        this.item = content;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
