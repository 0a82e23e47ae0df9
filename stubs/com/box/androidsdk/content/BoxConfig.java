package com.box.androidsdk.content;

/**
 * Stand-in for the Box Android SDK's BoxConfig (the SDK is served by no registry here; Box
 * sign-in is a sign-in service and is not rebuilt). Only the app keys BoxLoginHandler sets
 * before it builds a session; the stand-in session never reads them.
 */
public class BoxConfig {

    /** The Box app's client id. */
    public static String CLIENT_ID;

    /** The Box app's client secret. */
    public static String CLIENT_SECRET;
}
