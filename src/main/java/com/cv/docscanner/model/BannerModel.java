/*
 * Holds a package name together with a list of banner image paths.
 */
package com.cv.docscanner.model;

import java.util.ArrayList;

public class BannerModel {
    /**
     * Both fields start empty rather than null, so fresh instances can be read without null
     * checks.
     */
    private String packageName = "";
    private ArrayList<String> imagePathList = new ArrayList<>();

    public ArrayList<String> getImagePathList() {
        return imagePathList;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The given list replaces the held one as is, so null here makes the getter return null.
     */
    public void setImagePathList(ArrayList<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
