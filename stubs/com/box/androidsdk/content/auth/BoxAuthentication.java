package com.box.androidsdk.content.auth;

/**
 * Stand-in for the Box Android SDK's BoxAuthentication types (the SDK is served by no registry
 * here; a sign-in service is not rebuilt). Used by BoxLoginHandler: the listener a session
 * reports sign-in events to, and the sign-in record it passes. No sign-in ever succeeds here:
 * see BoxSession.
 */
public class BoxAuthentication {

    /** Receives a session's sign-in events. */
    public interface AuthListener {
        void onAuthCreated(BoxAuthenticationInfo info);

        void onAuthFailure(BoxAuthenticationInfo info, Exception e);

        void onRefreshed(BoxAuthenticationInfo info);

        void onLoggedOut(BoxAuthenticationInfo info, Exception e);
    }

    /** A stored sign-in; none is ever made by this stand-in. */
    public static class BoxAuthenticationInfo {
    }
}
