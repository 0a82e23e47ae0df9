package com.cv.bellafen.common.misc;

/**
 * No constructor is declared, so Java provides the default no-argument one.
 */
public class UtilBusEvent$RefershHeader {


}
