/*
 * Handles a tap on one emoji cell. It takes the PridaTroActivity from the adapter's view model,
 * adds the emoji to that activity's PhotoEditor and dismisses the emoji dialog. If the view model
 * has no activity yet, the tap throws instead.
 */
package app.pridatro.emoji;

import android.view.View;
import com.solrito.lawofattraction.ui.pridatro.PridaTroActivity;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

import kotlin.jvm.internal.Intrinsics;

import ja.burhanrashid52.photoeditor.PhotoEditor;

public final class EmojiClickListener implements View.OnClickListener {

      @Override
      public final void onClick(View view) {
         PridaTroViewModel viewModel = this.adapter.viewModel;
         // The emoji was fixed when the cell was bound, so it matches the text the user tapped.
         String emoji = this.emoji;
         PridaTroActivity activity = viewModel.activity;
         if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
         }
         PhotoEditor photoEditor = activity.getPhotoEditor();
         // The editor switches brush drawing off and adds the emoji as a movable view.
         photoEditor.addEmoji(emoji);
         // The dialog is dismissed only after the editor has accepted the emoji.
         this.adapter.dialog.dismiss();
      }


      public final EmojiAdapter adapter;
      public final String emoji;

   public EmojiClickListener(EmojiAdapter adapter, String emoji) {
      this.adapter = adapter;
      this.emoji = emoji;
   }
}
