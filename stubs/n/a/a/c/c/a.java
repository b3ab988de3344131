// Stand-in for Hilt (dagger.hilt.android.internal.managers.ActivityComponentManager + ActivityRetainedComponentManager): an activity's component.
package n.a.a.c.c;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * generatedComponent(): the Application (an n.a.b.b) gives the application component; its c() builder
 * (n.a.a.c.c.b.b_2) builds the activity-retained component, held in a ViewModel of the activity so that it
 * outlives configuration changes (created per manager for an activity that is not a ComponentActivity);
 * the retained component's b() builder (a_2), given the activity, builds the activity component.
 */
public class a implements n.a.b.b<Object> {
    protected final Activity activity;
    private volatile Object component;
    private final Object componentLock = new Object();
    private volatile Object retainedComponent;

    public a(Activity activity) {
        this.activity = activity;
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

    protected Object createComponent() {
        Application application = activity.getApplication();
        if (!(application instanceof n.a.b.b)) {
            if (application == null) {
                throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. "
                        + "Did you try to access injected fields in the constructor when the Application is not yet available?");
            }
            throw new IllegalStateException("Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: "
                    + application.getClass());
        }
        Object retained = activityRetainedComponent();
        return ((a_2) retained).b().a(activity).build();
    }

    private Object activityRetainedComponent() {
        if (retainedComponent == null) {
            synchronized (componentLock) {
                if (retainedComponent == null) {
                    final Object appComponent = ((n.a.b.b<?>) activity.getApplication()).generatedComponent();
                    if (activity instanceof ComponentActivity) {
                        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                            @Override
                            @SuppressWarnings("unchecked")
                            public <T extends ViewModel> T create(Class<T> modelClass) {
                                return (T) new RetainedComponentHolder(((n.a.a.c.c.b.b_2) appComponent).c().build());
                            }
                        };
                        retainedComponent = new ViewModelProvider((ComponentActivity) activity, factory)
                                .get(RetainedComponentHolder.class).component;
                    } else {
                        retainedComponent = ((n.a.a.c.c.b.b_2) appComponent).c().build();
                    }
                }
            }
        }
        return retainedComponent;
    }

    /** ActivityComponentManager.ActivityComponentBuilderEntryPoint: b() = activityComponentBuilder(). */
    public interface a_2 {
        n.a.a.c.a.a b();
    }

    /** ActivityRetainedComponentManager.ActivityRetainedComponentViewModel */
    public static final class RetainedComponentHolder extends ViewModel {
        final Object component;

        RetainedComponentHolder(Object component) {
            this.component = component;
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            // A component that lacks the lifecycle entry point, or a lifecycle of another type, is
            // skipped silently here; Hilt casts both without a check, so it would throw instead of
            // skipping dispatchOnCleared.
            if (component instanceof n.a.a.c.c.b.d) {
                n.a.a.a lifecycle = ((n.a.a.c.c.b.d) component).a();
                if (lifecycle instanceof n.a.a.c.c.b.e) {
                    ((n.a.a.c.c.b.e) lifecycle).dispatchOnCleared();
                }
            }
        }
    }
}
