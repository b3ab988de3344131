package app.pridatro.emoji;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroActivity;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

import kotlin.jvm.internal.Intrinsics;

import r.a.a.f;
import r.a.a.i;
import r.a.a.k_2;
import r.a.a.t_2;

/**
 * Adds the chosen emoji as a text view on the activity's photo editor, then closes the emoji
 * dialog.
 */
public final class EmojiClickListener implements View.OnClickListener {

      @Override
      public final void onClick(View view) {
         PridaTroViewModel viewModel = this.adapter.viewModel;
         String emoji = this.emoji;
         PridaTroActivity activity = viewModel.activity;
         if (activity == null) {
            // This always throws when the view model has no activity.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
         }
         i photoEditor = activity.getPhotoEditor();
         // Brush drawing is switched off before the emoji view is added.
         photoEditor.e.setBrushDrawingMode(false);
         t_2 viewType = t_2.EMOJI;
         View emojiRootView = photoEditor.c(viewType);
         TextView emojiTextView = (TextView) emojiRootView.findViewById(R.id.tvPhotoEditorText);
         FrameLayout border = (FrameLayout) emojiRootView.findViewById(R.id.frmBorder);
         ImageView closeView = (ImageView) emojiRootView.findViewById(R.id.imgPhotoEditorClose);
         // The single-argument setTextSize uses sp units.
         emojiTextView.setTextSize(56.0F);
         emojiTextView.setText(emoji);
         f touchListener = photoEditor.d();
         // The touch listener is configured with the border and close views before it is attached
         // to the root view.
         touchListener.o = new k_2(photoEditor, border, closeView);
         emojiRootView.setOnTouchListener(touchListener);
         photoEditor.b(emojiRootView, viewType);
         // Closed only after the emoji view has been added.
         this.adapter.dialog.dismiss();
      }


      public final EmojiAdapter adapter;
      public final String emoji;

   public EmojiClickListener(EmojiAdapter adapter, String emoji) {
      this.adapter = adapter;
      this.emoji = emoji;
   }
}
