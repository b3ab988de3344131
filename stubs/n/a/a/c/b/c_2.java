// Stand-in for Hilt (DefaultViewModelFactories.InternalFactoryFactory with HiltViewModelFactory): builds an activity's or fragment's view-model factory.
package n.a.a.c.b;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A view model whose class name is in keySet is created through a fresh view-model component (builder
 * n.a.a.c.a.e with the SavedStateHandle, component's map n.a.a.c.b.d.b.a()); any other goes to the default
 * factory: the one of the given set, or a SavedStateViewModelFactory when the set is empty.
 */
public final class c_2 {
    private final Application application;
    private final Set<String> keySet;
    private final n.a.a.c.a.e viewModelComponentBuilder;
    private final Set<ViewModelProvider.Factory> defaultActivityFactorySet;
    private final Set<ViewModelProvider.Factory> defaultFragmentFactorySet;

    public c_2(Application application, Set<String> keySet, n.a.a.c.a.e viewModelComponentBuilder,
            Set<ViewModelProvider.Factory> defaultActivityFactorySet, Set<ViewModelProvider.Factory> defaultFragmentFactorySet) {
        this.application = application;
        this.keySet = keySet;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
        this.defaultActivityFactorySet = defaultActivityFactorySet;
        this.defaultFragmentFactorySet = defaultFragmentFactorySet;
    }

    /** fromActivity(activity): defaults from the intent extras. */
    public ViewModelProvider.Factory fromActivity(ComponentActivity activity) {
        Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
        return hiltViewModelFactory(activity, extras, defaultActivityFactorySet);
    }

    /** fromFragment(fragment): defaults from the fragment arguments. */
    public ViewModelProvider.Factory fromFragment(Fragment fragment) {
        return hiltViewModelFactory(fragment, fragment.getArguments(), defaultFragmentFactorySet);
    }

    private ViewModelProvider.Factory hiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
            Set<ViewModelProvider.Factory> defaultFactorySet) {
        ViewModelProvider.Factory delegate;
        if (defaultFactorySet == null || defaultFactorySet.isEmpty()) {
            delegate = new SavedStateViewModelFactory(application, owner, defaultArgs);
        } else {
            if (defaultFactorySet.size() > 1) {
                throw new IllegalStateException("At most one default view model factory is expected. Found " + defaultFactorySet);
            }
            delegate = defaultFactorySet.iterator().next();
            if (delegate == null) {
                throw new IllegalStateException("Default view model factory must not be null.");
            }
        }
        return new HiltFactory(owner, defaultArgs, keySet, delegate, viewModelComponentBuilder);
    }

    /** HiltViewModelFactory */
    static final class HiltFactory implements ViewModelProvider.Factory {
        private final Set<String> hiltViewModelKeys;
        private final ViewModelProvider.Factory delegateFactory;
        private final AbstractSavedStateViewModelFactory hiltViewModelFactory;

        HiltFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Set<String> hiltViewModelKeys,
                ViewModelProvider.Factory delegateFactory, final n.a.a.c.a.e viewModelComponentBuilder) {
            this.hiltViewModelKeys = hiltViewModelKeys;
            this.delegateFactory = delegateFactory;
            this.hiltViewModelFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                @Override
                @SuppressWarnings("unchecked")
                protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                    Object component = viewModelComponentBuilder.a(handle).build();
                    Map<String, Provider<ViewModel>> map = ((n.a.a.c.b.d.b) component).a();
                    Provider<? extends ViewModel> provider = map.get(modelClass.getName());
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + modelClass.getName()
                                + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    return (T) provider.get();
                }
            };
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (hiltViewModelKeys.contains(modelClass.getName())) {
                return hiltViewModelFactory.create(modelClass);
            }
            return delegateFactory.create(modelClass);
        }
    }
}
