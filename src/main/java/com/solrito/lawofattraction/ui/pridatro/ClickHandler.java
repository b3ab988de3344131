/*
 * Sends every editor button click through one listener. The action number picks what happens on
 * the PridaTroActivity passed as target: a dialog, another activity, a permission request through
 * the view model, a save, or a drawing mode.
 */
package com.solrito.lawofattraction.ui.pridatro;

import android.content.Intent;
import android.view.View;

import app.pridatro.brush.AddTextDialog;
import app.pridatro.brush.BrushConfigFragment;
import app.pridatro.background.BackgroundDialog;
import app.pridatro.emoji.EmojiDialog;

import com.solrito.lawofattraction.ui.pridatro.pixabay.ListPixabayActivity;

import androidx.fragment.app.FragmentActivity;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import s.p.b.j_2;

/**
 * One listener for all editor buttons. Action picks the behaviour: 0 emoji, 1 Pixabay, 2 sticker,
 * 3 background, 4 camera, 5 gallery, 6 save, 7 brush, 8 eraser, 9 text. Target must be a
 * PridaTroActivity for every action.
 */
public final class ClickHandler implements View.OnClickListener {
   /**
    * Fixed when the handler is built. A value outside 0–9 reaches the default branch, which throws
    * a NullPointerException on click.
    */
   public final int action;
   /**
    * Typed as Object and cast in each case, so a target of another type fails with
    * ClassCastException on the first click, not at construction.
    */
   public final Object target;

   public ClickHandler(int action, Object target) {
      this.action = action;
      this.target = target;
   }

   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         EmojiDialog emojiDialog = new EmojiDialog();
         emojiDialog.show(((PridaTroActivity)this.target).getSupportFragmentManager(), "emoji");
         break;
      // The Pixabay screen answers under pixabayRequestCode (1023).
      // PridaTroActivity.onActivityResult then loads the chosen URL into the editor.
      case 1:
         ((PridaTroActivity)this.target).startActivityForResult(new Intent((PridaTroActivity)this.target, ListPixabayActivity.class), ((PridaTroActivity)this.target).pixabayRequestCode);
         break;
      case 2:
         ((PridaTroActivity)this.target).stickerDialog.show(((PridaTroActivity)this.target).getSupportFragmentManager(), "sticker");
         break;
      case 3:
         PridaTroActivity activity = (PridaTroActivity)this.target;
         int defaultIndex = PridaTroActivity.DEFAULT_INDEX;
         // Reads the lazily created view model; the first access creates it.
         PridaTroViewModel model = activity.getViewModel();
         BackgroundDialog backgroundDialog = new BackgroundDialog();
         j_2.e(model, "backgroundSelected");
         // The view model itself receives the chosen background, so the selection goes straight to
         // the model.
         backgroundDialog.backgroundListener = model;
         // The dialog is shown through the model's activity, which onCreate sets. If it is still
         // unset, this branch throws instead of showing anything.
         FragmentActivity hostActivity = model.activity;
         if (hostActivity != null) {
            backgroundDialog.show(hostActivity.getSupportFragmentManager(), "bg");
         } else {
            j_2.j("activity");
            throw null;
         }
         break;
      case 4:
         activity = (PridaTroActivity)this.target;
         defaultIndex = PridaTroActivity.DEFAULT_INDEX;
         activity.getViewModel().requestPermission("android.permission.CAMERA");
         break;
      case 5:
         activity = (PridaTroActivity)this.target;
         defaultIndex = PridaTroActivity.DEFAULT_INDEX;
         activity.getViewModel().requestPermission("android.permission.READ_EXTERNAL_STORAGE");
         break;
      case 6:
         activity = (PridaTroActivity)this.target;
         defaultIndex = PridaTroActivity.DEFAULT_INDEX;
         activity.getViewModel().savePridaTro();
         break;
      case 7:
         BrushConfigFragment brushFragment = new BrushConfigFragment();
         // The brush settings dialog is shown first and drawing mode is turned on right after, so
         // strokes paint as soon as the dialog is used.
         brushFragment.show(((PridaTroActivity)this.target).getSupportFragmentManager(), "brush");
         PhotoEditor brushView = ((PridaTroActivity)this.target).getPhotoEditor();
         // getPhotoEditor throws rather than returning null when the editor is unset, so this
         // check only guards the mode change.
         if (brushView != null) {
            brushView.setBrushDrawingMode(true);
         }
         break;
      case 8:
         PhotoEditor eraserView = ((PridaTroActivity)this.target).getPhotoEditor();
         if (eraserView != null) {
            // In eraser mode, strokes wipe existing pixels instead of painting over them.
            eraserView.brushEraser();
         }
         break;
      case 9:
         AddTextDialog addTextDialog = new AddTextDialog();
         addTextDialog.show(((PridaTroActivity)this.target).getSupportFragmentManager(), "addtext");
         break;
      // Reached only for an action outside 0–9; it throws a NullPointerException.
      default:
         throw null;
      }

   }
}
