/*
 * Click handler for the crop-video fragment, where mode fixes the action. Mode 0 starts playback,
 * hides the message text and shows the pause overlay. Any other mode pauses, shows the message and
 * hides the overlay.
 */
package unnamed;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
	public final int mode;
	public final CropVideoFragment controller;

	public ToggleClickListener(CropVideoFragment controller, int mode) {
		this.mode = mode;
		this.controller = controller;
	}
	
	@Override
	public final void onClick(View view) {
	    final CropVideoFragment controller = this.controller;
    	switch (this.mode) {
    		case 0:
	    		controller.videoView.start();
	            controller.msgTextView.setVisibility(View.GONE);
	            controller.pauseOverlay.setVisibility(View.VISIBLE);
	            return;
    		default:
	    		controller.videoView.pause();
	            controller.msgTextView.setVisibility(View.VISIBLE);
	            controller.pauseOverlay.setVisibility(View.GONE);
	            return;
    	}
	}
}
