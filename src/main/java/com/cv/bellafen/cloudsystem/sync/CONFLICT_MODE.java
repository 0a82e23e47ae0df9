/*
 * Conflict choices: undetermined, keep the local copy, or keep the remote one.
 */
package com.cv.bellafen.cloudsystem.sync;

public enum CONFLICT_MODE {
    UNDEFINED, KEEP_LOCAL, KEEP_REMOTE
}
