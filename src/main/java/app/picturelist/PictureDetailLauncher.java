/*
 * Opens the detail screen for a picture tapped in the list. It takes a window of the adapter's
 * quotes around the tapped position, adds one null ad slot near its end and finds where the tapped
 * quote landed. It then counts the opening in StyleConfig.detailOpenCount and starts
 * DetailPictureActivity with the window as "list" and that index as "pos".
 */
package app.picturelist;

import android.content.Context;
import android.content.Intent;

import app.media.StyleConfig;
import com.solrito.lawofattraction.model.PictureQuote;
import com.solrito.lawofattraction.ui.garvovan.details.DetailPictureActivity;
import com.solrito.lawofattraction.ui.garvovan.list.PictureListActivity;
import com.solrito.lawofattraction.ui.garvovan.list.PictureListModel;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;


@DebugMetadata(c = "com.solrito.lawofattraction.ui.garvovan.list.PictureListActivity$onCreate$2$1", f = "PictureListActivity.kt", l = {}, m = "invokeSuspend")
public final class PictureDetailLauncher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PictureListActivity.ItemClickCallback callback;
    public final int position;

    public PictureDetailLauncher(PictureListActivity.ItemClickCallback itemClickCallback, int position, Continuation continuation) {
        super(2, continuation);
        this.callback = itemClickCallback;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        // Copies the callback and position into a fresh instance bound to the given completion.
        return (Continuation<Unit>) (Continuation) new PictureDetailLauncher(this.callback, this.position, completion);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        Intrinsics.checkParameterIsNotNull(obj2, "completion");
        // Runs the body at once on a new instance and returns Unit; nothing in the body suspends.
        PictureDetailLauncher pictureDetailLauncher = new PictureDetailLauncher(this.callback, this.position, obj2);
        Unit unit = Unit.INSTANCE;
        pictureDetailLauncher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Up to five quotes before and ten after the clicked one
        int from = this.position - 5 < 0 ? 0 : this.position - 5;
        int to = this.position + 10 > PictureListActivity.getAdapter(this.callback.activity).quotes.size()
                ? PictureListActivity.getAdapter(this.callback.activity).quotes.size()
                : this.position + 10;
        // Taken before the ad slot is added, so it can be found again after the insert shifts
        // positions.
        PictureQuote pictureQuote = PictureListActivity.getAdapter(this.callback.activity).quotes.get(this.position);
        // A copy of the window, so the ad slot added below stays out of the adapter's own list.
        List<PictureQuote> subList = new ArrayList<>(PictureListActivity.getAdapter(this.callback.activity).quotes.subList(from, to));
        // A null entry is an ad slot
        subList.add(Math.max(subList.size() - 2, 0), null);
        // Looked up after the insert, so the index counts the ad slot; indexOf uses equals and
        // returns the first match.
        int indexOf = subList.indexOf(pictureQuote);
        PictureListModel model = this.callback.activity.getViewModel();
        Context context = this.callback.activity;
        Objects.requireNonNull(model);
        Intrinsics.checkParameterIsNotNull(subList, "sublist");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Incremented before the intent is built, so it counts the tap even when the catch below
        // skips the start.
        StyleConfig.detailOpenCount++;
        try {
            ArrayList arrayList = new ArrayList<>();
            Iterator<PictureQuote> it = subList.iterator();
            while (it.hasNext()) {
                arrayList.add((PictureQuote) it.next());
            }
            Intent intent = new Intent(context, DetailPictureActivity.class);
            intent.putParcelableArrayListExtra("list", arrayList);
            intent.putExtra("pos", indexOf);
            context.startActivity(intent);
        } catch (ConcurrentModificationException e) {
            // The exception is only logged; the detail screen is not opened for this tap.
            Timber.e(e);
        }
        return Unit.INSTANCE;
    }
}
