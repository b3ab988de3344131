/*
 * Toggles AudioRecorder's MediaPlayer between playing and paused on each click and sets the button
 * icon to the action the next click would take.
 */
package app.media;

import android.view.View;
import android.widget.ImageButton;

import com.solrito.lawofattraction.R;

public final class PlayPauseClickListener implements View.OnClickListener {
   public final AudioRecorder audioRecorder;

   public final ImageButton playButton;

   public PlayPauseClickListener(AudioRecorder audioRecorder, ImageButton playButton) {
      this.audioRecorder = audioRecorder;
      this.playButton = playButton;
   }

   @Override
   public final void onClick(View view) {
      // The recorder's mediaPlayer has to be assigned before the first click; start resumes from
      // where pause stopped.
      if (this.audioRecorder.getMediaPlayer().isPlaying()) {
         this.audioRecorder.getMediaPlayer().pause();
         this.playButton.setImageResource(R.drawable.icon_play);
      } else {
         this.audioRecorder.getMediaPlayer().start();
         this.playButton.setImageResource(R.drawable.icon_pause);
      }
   }
}
