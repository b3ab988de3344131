package app.picturelist;

import com.solrito.lawofattraction.ui.garvovan.list.PictureListModel;

import jetpack.arch.core.util.Function;
import jetpack.ktx.LifecycleKtx;

import lib.shared.CoroutineDispatchers;

/**
 * Maps a page number to a LiveData whose fetch runs on the IO dispatcher; each new page value
 * yields a new LiveData.
 */
public final class PageLoadTransformer<I, O> implements Function {
    public final PictureListModel model;

    public PageLoadTransformer(PictureListModel pictureListModel) {
        this.model = pictureListModel;
    }

    @Override
    public Object apply(Object obj) {
        Integer num = (Integer) obj;
        return LifecycleKtx.liveData(CoroutineDispatchers.IO, 0L, new GarvoVanFetchCoroutine(num, null, this), 2);
    }
}
