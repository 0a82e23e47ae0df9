package com.cv.bellafen.pdfpreviewcompress.helper;

/**
 * Whether the watermark is switched on for the PDF being shown. The watermark switch and
 * WatermarkUIHandler share one instance: while it is off, the watermark options open no editor.
 */
public class FeatureGate {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
