/*
 * Logs each requested page through Timber, then returns the result of l.o.a.j called with the IO
 * dispatcher, 0L, a new PageLoadBlock holding the page, null and this loader, and 2.
 */
package app.gartato.list;

import androidx.arch.core.util.Function;

import com.solrito.lawofattraction.ui.gartato.list.GartatoListViewModel;

import kotlinx.coroutines.Dispatchers;
import timber.log.Timber;

public final class GartatoPageLoader implements Function<Integer, Object> {
    public final GartatoListViewModel viewModel;

    @Override
    public Object apply(Integer page) {
        Timber.d("page: " + page);
        return l.o.a.j(Dispatchers.getIO(), 0L, new PageLoadBlock(page, null, this), 2);
    }

    public GartatoPageLoader(GartatoListViewModel model) {
        viewModel = model;
    }
}
