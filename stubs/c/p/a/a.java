// Stand-in for Hilt (R8-merged statics: Preconditions, DefaultViewModelFactories, ApplicationContextModule_Provide*Factory).
package c.p.a;

import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class a {
    private a() {
    }

    /** Preconditions.checkState(expression, errorMessage) */
    public static void d(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /** DefaultViewModelFactories.getActivityFactory(activity): the activity component (n.a.a.c.b.a) a().fromActivity. */
    public static ViewModelProvider.Factory k(ComponentActivity activity) {
        Object component = ((n.a.b.b<?>) activity).generatedComponent();
        return ((n.a.a.c.b.a) component).a().fromActivity(activity);
    }

    /** DefaultViewModelFactories.getFragmentFactory(fragment): the fragment component (n.a.a.c.b.b) a().fromFragment. */
    public static ViewModelProvider.Factory n(Fragment fragment) {
        Object component = ((n.a.b.b<?>) fragment).generatedComponent();
        return ((n.a.a.c.b.b) component).a().fromFragment(fragment);
    }

    /** ApplicationContextModule_ProvideApplicationFactory.provideApplication(module) */
    public static Application w(n.a.a.c.d.a module) {
        Application application = module.provideApplication();
        if (application == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return application;
    }

    /** ApplicationContextModule_ProvideContextFactory.provideContext(module) */
    public static Context x(n.a.a.c.d.a module) {
        Context context = module.provideContext();
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
