package com.box.androidsdk.content.requests;

import com.box.androidsdk.content.models.BoxObject;

/**
 * Stand-in for the Box Android SDK's BoxResponse (the SDK is served by no registry here). Used by
 * ExecutorTask: the outcome of a sent BoxRequest, its result or the exception it failed with.
 */
public class BoxResponse<T extends BoxObject> {

    public final T result;
    public final Exception exception;

    public BoxResponse(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }
}
