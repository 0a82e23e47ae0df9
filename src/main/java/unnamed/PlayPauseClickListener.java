/*
 * Toggles video playback: mode 0 starts the video, hides play and shows pause, and any other mode
 * pauses it and swaps the buttons back.
 */
package unnamed;

import android.view.View;

public final class PlayPauseClickListener implements View.OnClickListener {
   public final int mode;
   public final CropVideoFragment2 controls;

   public PlayPauseClickListener(CropVideoFragment2 controls, int mode) {
      this.mode = mode;
      this.controls = controls;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      CropVideoFragment2 controls = this.controls;
      switch (mode) {
      case 0:
         controls.videoView.start();
         // 8 is View.GONE and 0 is View.VISIBLE.
         controls.playButton.setVisibility(8);
         controls.pauseButton.setVisibility(0);
         return;
      default:
         controls.videoView.pause();
         controls.playButton.setVisibility(0);
         controls.pauseButton.setVisibility(8);
      }
   }
}
