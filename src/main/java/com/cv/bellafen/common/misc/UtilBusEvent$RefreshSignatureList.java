package com.cv.bellafen.common.misc;

/**
 * Empty class with the default constructor Java provides; no data is carried.
 */
public class UtilBusEvent$RefreshSignatureList {
}
