// Stand-in for Hilt (HiltViewModelFactory.ViewModelFactoriesEntryPoint): a() = getHiltViewModelMap(), class name -> provider.
package n.a.a.c.b.d;

import java.util.Map;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

public interface b {
    Map<String, Provider<ViewModel>> a();
}
