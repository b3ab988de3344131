package app.picturelist;

import app.error.ErrorAction;

import com.solrito.lawofattraction.ui.garvovan.list.PictureListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handler of the picture list's error sheet: hands the choice to ListErrorListener for that
 * screen (retry reloads page 1, cancel leaves).
 */
public final class PictureListClickHandler extends Lambda<Unit> implements Function1<ErrorAction, Unit> {
    public final ListErrorListener listener;

    public PictureListClickHandler(PictureListActivity activity) {
        super(1);
        this.listener = new ListErrorListener(new PictureListActivity.ErrorObserver(activity));
    }

    @Override
    public Unit invoke(ErrorAction errorAction) {
        return listener.invoke(errorAction);
    }
}
