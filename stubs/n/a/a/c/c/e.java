// Stand-in for Hilt (dagger.hilt.android.internal.managers.FragmentComponentManager): a fragment's component.
package n.a.a.c.c;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * generatedComponent(): the fragment's host activity (an n.b.b, its component an e.a) gives its p() builder,
 * which, given the fragment, builds the fragment component.
 */
public class e implements n.a.b.b<Object> {
    private volatile Object component;
    private final Object componentLock = new Object();
    protected final Fragment fragment;

    public e(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    private Object createComponent() {
        Object host = fragment.getHost();
        if (host == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        if (!(host instanceof n.a.b.b)) {
            throw new IllegalStateException("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: "
                    + host.getClass());
        }
        Object activityComponent = ((n.a.b.b<?>) host).generatedComponent();
        return ((a) activityComponent).p().a(fragment).build();
    }

    /** findActivity(context): unwraps ContextWrappers down to the Activity (or the last base context). */
    public static Context b(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** FragmentComponentManager.FragmentComponentBuilderEntryPoint: p() = fragmentComponentBuilder(). */
    public interface a {
        n.a.a.c.a.c_2 p();
    }
}
