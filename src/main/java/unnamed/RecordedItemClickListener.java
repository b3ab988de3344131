/*
 * Handles clicks on a recording row in MyRecordedAdapter: mode 0 plays the recording, and mode 1
 * shows a delete prompt on the view model's activity. Both modes build the file path from the
 * activity's data directory, "/recorder/", the item title and ".mp3", so for the title Calm the
 * path is <dataDir>/recorder/Calm.mp3. Playback sets the view model's current item, refreshes the
 * title binding, starts the player on that path and then registers the view model as the player's
 * duration listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.media.AudioPlayer;
import app.affirmation.myrecord.DeleteDialogBuilder;
import app.affirmation.myrecord.MyRecordedAdapter;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.RecorderItem;
import com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedActivity;
import com.solrito.lawofattraction.ui.affirmation.myrecord.MyRecordedViewModel;

import j.a.s1;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AndroidAlertBuilder;

public final class RecordedItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int mode;

    public RecordedItemClickListener(int mode, Object adapter, Object item) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode != 0) {
            if (this.mode == 1) {
                MyRecordedViewModel viewModel = ((MyRecordedAdapter) this.adapter).viewModel;
                RecorderItem recorderItem = (RecorderItem) this.item;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(recorderItem, "item");
                // The path depends on the title alone, so two items with the same title point at
                // one file.
                StringBuilder builder = new StringBuilder();
                Activity activity = viewModel.activity;
                if (activity != null) {
                    builder.append(activity.getApplicationInfo().dataDir);
                    builder.append("/recorder/");
                    builder.append(recorderItem.getTitle());
                    builder.append(".mp3");
                    String path = builder.toString();
                    // The activity is read a second time, now typed as MyRecordedActivity, to own
                    // the prompt; the same path is handed to DeleteDialogBuilder along with the
                    // view model and the item.
                    MyRecordedActivity activity2 = viewModel.activity;
                    if (activity2 != null) {
                        ((AndroidAlertBuilder) s1.a(activity2, "Are you sure delete this item?", null, new DeleteDialogBuilder(viewModel, recorderItem, path), 2)).show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } else {
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        } else {
            MyRecordedViewModel viewModel = ((MyRecordedAdapter) this.adapter).viewModel;
            RecorderItem recorderItem = (RecorderItem) this.item;
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(recorderItem, "item");
            // currentItem is assigned before playback starts; the binding then shows its title.
            viewModel.currentItem = recorderItem;
            StringBuilder builder = new StringBuilder();
            Activity activity = viewModel.activity;
            if (activity != null) {
                // findBinding returns null when titleText has no data binding, and invalidateAll
                // then throws a NullPointerException.
                DataBindingUtil.findBinding(activity.findViewById(R.id.titleText)).invalidateAll();
                builder.append(activity.getApplicationInfo().dataDir);
                builder.append("/recorder/");
                builder.append(recorderItem.getTitle());
                builder.append(".mp3");
                viewModel.musicPlayer.play(builder.toString());
                AudioPlayer player = viewModel.musicPlayer;
                Objects.requireNonNull(player);
                // Checks that the view model is not null, under the label "updateMedia", before it
                // is stored as the listener.
                Intrinsics.checkNotNullParameter(viewModel, "updateMedia");
                // durationListener is assigned only after play() returns, which makes this view model
                // the player's listener.
                player.durationListener = viewModel;
                return;
            }
            // Mode 0 ends here when the view model's activity was never set.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }
}
