package com.cv.bellafen.pdfpreviewcompress.helper;

import com.xw.repo.BubbleSeekBar;

/** The seek bars of the watermark panel of the compress screen (size/opacity and rotation). */
public class LegacyWatermarkViews {
    public BubbleSeekBar seekBar;
    public BubbleSeekBar rotationSeekBar;
}
