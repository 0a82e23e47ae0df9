package com.box.androidsdk.content.models;

/**
 * Stand-in for the Box Android SDK's BoxObject (the SDK is served by no registry here; Box is a
 * sign-in-bound service and is not rebuilt): the common type of what a Box request answers with,
 * as ExecutorTask holds a request's result. No request of the stand-in session is ever answered.
 */
public class BoxObject {
}
