package com.box.androidsdk.content.models;

import android.content.Context;

import com.box.androidsdk.content.BoxException;
import com.box.androidsdk.content.auth.BoxAuthentication;
import com.cv.docscanner.R;

/**
 * Stand-in for the Box Android SDK's BoxSession (the SDK is served by no registry here; Box
 * sign-in is a sign-in service and is not rebuilt), with the members BoxLoginHandler and
 * DispatchTask call: a session that is always signed out. It has no stored sign-in and no user,
 * and authenticate() reports a failed sign-in to the listener, with the app's sign-in failure text.
 */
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

    /** The sign-in cannot be made: the listener hears of the failure at once. */
    public void authenticate(Context caller) {
        if (authListener != null) {
            authListener.onAuthFailure(null, new BoxException(context.getString(R.string.Sign_in_failed)));
        }
    }
}
