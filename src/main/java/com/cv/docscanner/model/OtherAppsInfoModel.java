/*
 * Plain data holder for an app or feature promotion entry: button text, app name, package name,
 * icon, a feature title and description, and several image references. The String and int fields
 * go in through setters and come back unchanged through matching getters. No field is validated,
 * and none is derived from another.
 */
package com.cv.docscanner.model;

import com.mikepenz.fastadapter.IItem;

public class OtherAppsInfoModel  {

    /**
     * Package-private, so classes in this package can read these fields without the getters. Unset
     * Strings are null and unset ints are 0.
     */
    String btnText, appName;
    /**
     * Held as an int and kept separate from the String background_path; setting one leaves the
     * other untouched.
     */
    int backgroundImagePath;

    String background_path;

    String featureTitle;
    String feature_description;


    String appPackageName;

    int appIcon;

    /**
     * Boxed so that "no drawable" can be null. It stays null until setFeatureImageDrawable is
     * called.
     */
    Integer featureImageDrawable;
    String featureImagePath;
    /**
     * Five positional image paths for top, left, right, middle and bottom. Each has its own getter
     * and setter, and none is linked to the others.
     */
    String featureImagePath_top;
    String featureImagePath_left;
    String featureImagePath_right;
    String featureImagePath_middle;
    String featureImagePath_bottom;

    public IItem item;
    /**
     * Public field with no accessor; callers read and write it directly.
     */
    public SuccessBannerEnum successBannerEnum;



    public void setItem(IItem item) {

    }

    public IItem getItem() {
        return null;
    }

    public String getFeatureTitle() {
        return featureTitle;
    }

    public void setFeatureTitle(String featureTitle) {
        this.featureTitle = featureTitle;
    }

    public String getFeature_description() {
        return feature_description;
    }

    public void setFeature_description(String feature_description) {
        this.feature_description = feature_description;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public int getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public void setBackgroundImagePath(int backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public String getFeatureImagePath() {
        return featureImagePath;
    }

    public void setFeatureImagePath(String featureImagePath) {
        this.featureImagePath = featureImagePath;
    }

    /**
     * Returns null if never set, so assigning the result to an int throws NullPointerException on
     * unboxing.
     */
    public Integer getFeatureImageDrawable() {
        return featureImageDrawable;
    }

    /**
     * Takes an int and autoboxes it into the Integer field.
     */
    public void setFeatureImageDrawable(int featureImageDrawable) {
        this.featureImageDrawable = featureImageDrawable;
    }



    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getBackground_path() {
        return background_path;
    }

    public void setBackground_path(String background_path) {
        this.background_path = background_path;
    }

    public String getFeatureImagePath_top() {
        return featureImagePath_top;
    }

    public void setFeatureImagePath_top(String featureImagePath_top) {
        this.featureImagePath_top = featureImagePath_top;
    }

    public String getFeatureImagePath_right() {
        return featureImagePath_right;
    }

    public void setFeatureImagePath_right(String featureImagePath_right) {
        this.featureImagePath_right = featureImagePath_right;
    }

    public String getFeatureImagePath_left() {
        return featureImagePath_left;
    }

    public void setFeatureImagePath_left(String featureImagePath_left) {
        this.featureImagePath_left = featureImagePath_left;
    }

    public String getFeatureImagePath_middle() {
        return featureImagePath_middle;
    }

    public void setFeatureImagePath_middle(String featureImagePath_middle) {
        this.featureImagePath_middle = featureImagePath_middle;
    }

    public String getFeatureImagePath_bottom() {
        return featureImagePath_bottom;
    }

    public void setFeatureImagePath_bottom(String featureImagePath_bottom) {
        this.featureImagePath_bottom = featureImagePath_bottom;
    }
}
