/*
 * Enum with one constant, FAV, for the view source mode.
 */
package com.cv.bellafen.common.model;

public enum ViewSourceMode {
    FAV,
}
