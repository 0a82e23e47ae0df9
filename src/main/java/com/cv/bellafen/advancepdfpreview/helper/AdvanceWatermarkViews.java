package com.cv.bellafen.advancepdfpreview.helper;

import android.view.View;

import com.xw.repo.BubbleSeekBar;

/**
 * The watermark panel views of the PDF viewer: the size/opacity seek bar inside its container, the
 * button that puts the opacity back to its default, and the rotation seek bar.
 */
public class AdvanceWatermarkViews {
    public BubbleSeekBar seekBar;
    public View seekBarContainer;
    public View resetButton;
    public BubbleSeekBar rotationSeekBar;
}
