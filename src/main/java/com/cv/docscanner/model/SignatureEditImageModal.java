/*
 * Holds the editing settings for one image file: colour, darkening, rotation, width, height and
 * DPI. The settings change through setters, and the path is fixed by the constructor with no
 * setter. The colour submenu option is a public field with no accessor.
 */
package com.cv.docscanner.model;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.ColorSubMenuOptionEnum;

public class SignatureEditImageModal {
    public ColorSubMenuOptionEnum colorSubMenuOptionEnum;
    /**
     * Darkening starts at 0 explicitly; the other numbers also default to 0 and color to null
     * until a setter runs.
     */
    float darkenValue=0;
    int rotationDegree;
    int width,height,DPI;
    String color;
    String path;


    public SignatureEditImageModal(String path){
          this.path=path;
    }

    public String getColor() {
        return color;
    }

    public int getDPI() {
        return DPI;
    }

    public float getDarkenValue() {
        return darkenValue;
    }

    public int getHeight() {
        return height;
    }

    public String getPath() {
        return path;
    }

    public int getRotationDegree() {
        return rotationDegree;
    }

    public int getWidth() {
        return width;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDPI(int DPI) {
        this.DPI = DPI;
    }

    public void setDarkenValue(float darkenValue) {
        this.darkenValue = darkenValue;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRotationDegree(int rotationDegree) {
        this.rotationDegree = rotationDegree;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
