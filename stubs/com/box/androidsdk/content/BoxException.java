package com.box.androidsdk.content;

/**
 * Stand-in for the Box Android SDK's BoxException (the SDK is served by no registry here). Box
 * sign-in is not rebuilt: see BoxSession. Used by BoxErrorMapper,
 * BoxUploadRequest, BoxResponseHandler: a checked exception with the HTTP status of the failed
 * call in {@code a} (0 when there was no response) and the response body in {@code b} (null
 * when there was none); CorruptedContentException marks an upload whose content check failed.
 */
public class BoxException extends Exception {

    /** HTTP status of the failed call; 0 when no response came. */
    public int a;
    /** Body of the failed response, or null. */
    public String b;

    public BoxException(String message) {
        super(message);
    }

    public BoxException(String message, Throwable cause) {
        super(message, cause);
    }

    public BoxException(String message, int statusCode, String responseBody) {
        super(message);
        this.a = statusCode;
        this.b = responseBody;
    }

    /** An upload whose content did not match its digest. */
    public static class CorruptedContentException extends BoxException {
        public CorruptedContentException(String message) {
            super(message);
        }
    }
}
