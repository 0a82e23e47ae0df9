package com.box.androidsdk.content.requests;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.models.BoxObject;

/**
 * Stand-in for the Box Android SDK's BoxRequest (the SDK is served by no registry here; Box is a
 * sign-in-bound service and is not rebuilt). Used by ExecutorTask, which sends a request
 * and keeps its result or failure: as the stand-in BoxSession is always signed out, every send
 * fails with a BoxException and reaches no server.
 */
public class BoxRequest<T extends BoxObject> {

    public T send() throws BoxException {
        throw new BoxException("Box is not available: not signed in.");
    }
}
