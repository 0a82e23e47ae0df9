package com.cv.bellafen.common.misc;

/**
 * Empty class with the default constructor Java supplies; no payload is carried.
 */
public class UtilBusEvent$OnDeviceBackupDeletion {
}
