package com.cv.bellafen.common.misc;

/**
 * Empty event class; the default constructor is supplied by Java.
 */
public class UtilBusEvent$RefershLangauge {


}
