/*
 * When the MediaPlayer it is registered on finishes a track, sets the held button's image back to
 * the play icon.
 */
package app.media;

import android.media.MediaPlayer;
import android.widget.ImageButton;

import com.solrito.lawofattraction.R;

public final class IconResetListener implements MediaPlayer.OnCompletionListener {
   public final ImageButton button;

   public IconResetListener(ImageButton button) {
      this.button = button;
   }

   @Override
   public final void onCompletion(MediaPlayer mediaPlayer) {
      this.button.setImageResource(R.drawable.icon_play);
   }
}
