/*
 * Opens the detail screen for a tapped saved picture. It copies the adapter's whole current list
 * into an ArrayList, the type putParcelableArrayListExtra requires. It then starts
 * DetailPictureActivity with that list under "list", the tapped row's index under "pos" and
 * "saved" set to true.
 */
package app.garvovan.save;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solrito.lawofattraction.model.PictureQuote;
import com.solrito.lawofattraction.ui.garvovan.details.DetailPictureActivity;
import com.solrito.lawofattraction.ui.garvovan.save.SaveViewModel;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SavedPictureClickListener implements View.OnClickListener {
    public final SavedPictureAdapter adapter;
    /**
     * Row index captured when the row was bound; since the full list is sent, it points at the
     * same picture in the copy, e.g. tapping the third row sends pos 2.
     */
    public final int position;

    public SavedPictureClickListener(SavedPictureAdapter savedPictureAdapter, int position, PictureQuote pictureQuote) {
        this.adapter = savedPictureAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SavedPictureAdapter adapter = this.adapter;
        SaveViewModel model = adapter.model;
        Iterable items = adapter.items;
        int position = this.position;
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
        Objects.requireNonNull(model);
        Intrinsics.checkParameterIsNotNull(items, "sublist");
        Intrinsics.checkParameterIsNotNull(context, "context");
        ArrayList arrayList = new ArrayList<>();
        for (PictureQuote pictureQuote : (Iterable<PictureQuote>) items) {
            arrayList.add(pictureQuote);
        }
        Intent intent = new Intent(context, DetailPictureActivity.class);
        intent.putParcelableArrayListExtra("list", arrayList);
        intent.putExtra("pos", position);
        intent.putExtra("saved", true);
        context.startActivity(intent);
    }
}
