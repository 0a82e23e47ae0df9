/*
 * Stand-in for the Box Android SDK's BoxSession (the SDK is served by no registry here; Box
 * sign-in is a sign-in service and is not rebuilt). Written from BoxLoginHandler and
 * DispatchTask: a session that is always signed out. It has no stored sign-in and no user, and
 * authenticate() reports to the listener that Box sign-in is unavailable.
 */
package com.box.androidsdk.content.models;

import android.content.Context;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.auth.BoxAuthentication;

public class BoxSession {

    private final Context context;
    private BoxAuthentication.AuthListener authListener;

    public BoxSession(Context context) {
        this.context = context;
    }

    public void setSessionAuthListener(BoxAuthentication.AuthListener listener) {
        this.authListener = listener;
    }

    /** The stored sign-in; always null, as no sign-in can be made. */
    public BoxAuthentication.BoxAuthenticationInfo getAuthInfo() {
        return null;
    }

    /** The signed-in user; always null (signed out). */
    public BoxUser getUser() {
        return null;
    }

    /** Box sign-in is not available: the listener hears of the failure at once. */
    public void authenticate(Context caller) {
        if (authListener != null) {
            authListener.onAuthFailure(null, new BoxException("Box sign-in is not available in this build."));
        }
    }
}
