// Stand-in for androidx (R8-merged static class: FragmentViewModelLazyKt, Room, CursorUtil, CoroutineLiveDataKt, Transformations); hands on to the real ones.
package l.o;

import android.content.Context;
import android.database.Cursor;

import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class a {
    private a() {
    }

    /** FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer) */
    public static <VM extends ViewModel> kotlin.Lazy<VM> d(Fragment fragment, KClass<VM> viewModelClass,
            Function0<? extends ViewModelStore> storeProducer, Function0<? extends ViewModelProvider.Factory> factoryProducer) {
        return androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer);
    }

    /** Room.databaseBuilder(context, klass, name) */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> e(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }

    /** CursorUtil.getColumnIndexOrThrow(cursor, name) */
    public static int g(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /**
     * CoroutineLiveDataKt.liveData$default(context, timeoutInMs, block, mask): bit 1 = context defaults to
     * EmptyCoroutineContext, bit 2 = timeout defaults to 5000 ms.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static LiveData j(CoroutineContext context, long timeoutInMs, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            timeoutInMs = CoroutineLiveDataKt.DEFAULT_TIMEOUT;
        }
        return CoroutineLiveDataKt.liveData(context, timeoutInMs, block);
    }

    /** Transformations.switchMap(source, switchMapFunction) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static LiveData m(LiveData source, Function switchMapFunction) {
        return Transformations.switchMap(source, switchMapFunction);
    }
}
