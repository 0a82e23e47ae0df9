package com.cv.bellafen.pdfpreviewcompress.helper;

/** Told by WatermarkUIHandler that the watermark settings changed, so the preview is drawn again. */
public interface ChangeNotifier {
    void notifyChanged(boolean changed);
}
