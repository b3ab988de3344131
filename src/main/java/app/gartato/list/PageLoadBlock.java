package app.gartato.list;

import androidx.lifecycle.LiveDataScope;

import app.data.resource.Resource;

import com.solrito.lawofattraction.model.Gartato;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The liveData block GartatoPageLoader builds for one page: it runs LoadGartatoPageCoroutine for
 * that page in the block's own coroutine (a null page loads page 1).
 */
public final class PageLoadBlock implements Function2<LiveDataScope<Resource<Gartato>>, Continuation<? super Unit>, Object> {
    public final Integer page;
    public final GartatoPageLoader loader;

    public PageLoadBlock(Integer page, Continuation<?> completion, GartatoPageLoader loader) {
        this.page = page;
        this.loader = loader;
    }

    @Override
    public Object invoke(LiveDataScope<Resource<Gartato>> scope, Continuation<? super Unit> completion) {
        return new LoadGartatoPageCoroutine(page != null ? page : 1, loader).invoke(scope, completion);
    }
}
