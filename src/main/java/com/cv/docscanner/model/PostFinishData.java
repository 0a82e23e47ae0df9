/*
 * Holds one mutable flag saying whether post-processing may run; the setter returns this so calls
 * can be chained.
 */
package com.cv.docscanner.model;

public class PostFinishData {
    public boolean allowPostProcess;

    public PostFinishData(boolean allowPostProcess) {
        this.allowPostProcess = allowPostProcess;
    }

    public PostFinishData setAllowPostProcess(boolean allowPostProcess) {

        this.allowPostProcess = allowPostProcess;

        return this;


    }
}
