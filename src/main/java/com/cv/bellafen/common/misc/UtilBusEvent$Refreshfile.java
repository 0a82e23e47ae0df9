package com.cv.bellafen.common.misc;

/**
 * No constructor is declared, so Java supplies a public no-argument one.
 */
public class UtilBusEvent$Refreshfile {

}
