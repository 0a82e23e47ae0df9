/*
 * Immutable holder pairing a preference key with an icon of any type and an extra string. All
 * three are set once in the constructor, whose order is key, icon, extra, and are only read
 * through getters.
 */
package com.cv.docscanner.model;

public class PreferenceIconModel {
    private Object icon;
    private String key;
    private String additionalString;

    public PreferenceIconModel(String key, Object icon, String additionalString) {
        this.key = key;
        this.icon = icon;
        this.additionalString = additionalString;
    }

    public String getAdditionalString() {
        return additionalString;
    }

    public Object getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }

}
