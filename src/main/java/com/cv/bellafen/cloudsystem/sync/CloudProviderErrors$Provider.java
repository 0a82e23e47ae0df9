package com.cv.bellafen.cloudsystem.sync;

/**
 * Failure.getProviderLabel returns the label of one of these constants.
 */
public enum CloudProviderErrors$Provider {
    DROPBOX("Dropbox"),
    BOX("Box"),
    ONEDRIVE("OneDrive");

    public final String label;

    CloudProviderErrors$Provider(String label) {
        this.label = label;
    }
}
