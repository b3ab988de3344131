/*
 * Turns a page number into a LiveData that fetches that page. Each apply call builds a new
 * coroutine LiveData on the IO dispatcher, whose block passes the page, this transformer and the
 * LiveData scope to GarvoVanFetchCoroutine.fetch.
 */
package app.picturelist;

import com.solrito.lawofattraction.ui.garvovan.list.PictureListModel;
import androidx.arch.core.util.Function;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveDataScope;
import app.data.resource.Resource;
import com.solrito.lawofattraction.model.Pictures;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LiveData;



public final class PageLoadTransformer implements Function<Integer, LiveData<Resource<Pictures>>> {
    public final PictureListModel model;

    public PageLoadTransformer(PictureListModel pictureListModel) {
        this.model = pictureListModel;
    }

    @Override
    public LiveData<Resource<Pictures>> apply(Integer page) {
        // The liveData builder runs the block only while it has an active observer and cancels it
        // after DEFAULT_TIMEOUT with none; a null page is passed on as is.
        return CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, (Function2<LiveDataScope<Resource<Pictures>>, Continuation<? super Unit>, Object>) (scope, completion) -> new GarvoVanFetchCoroutine(page, this).fetch(scope, completion));
    }
}
