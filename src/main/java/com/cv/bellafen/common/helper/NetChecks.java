/*
 * Reports whether the device has usable internet by reading the active network's capabilities
 * through ConnectivityManager.
 */
package com.cv.bellafen.common.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import unnamed.ErrorLogger;

public final class NetChecks {

    /**
     * Checks run in order and the first failure decides. No service, no active network, no
     * capabilities or no INTERNET capability gives OFFLINE. INTERNET without VALIDATED gives
     * UNVALIDATED.
     */
    public static OnlineState getOnlineState(Context context)
    {
        try
        {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
                return OnlineState.OFFLINE;

            Network network = cm.getActiveNetwork();
            if (network == null)
                return OnlineState.OFFLINE;

            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (capabilities == null)
                return OnlineState.OFFLINE;

            if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                return OnlineState.OFFLINE;

            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                return OnlineState.ONLINE;

            return OnlineState.UNVALIDATED;
        }
        catch (Exception e)
        {
            // Any exception is logged and reported as OFFLINE instead of reaching the caller.
            ErrorLogger.log(e);
            return OnlineState.OFFLINE;
        }
    }

    /**
     * UNVALIDATED counts as not online here.
     */
    public static boolean isOnline(Context context)
    {
        //We are handling captive portal cases too here
        return getOnlineState(context) == OnlineState.ONLINE;
    }

    public enum OnlineState {
        OFFLINE,
        UNVALIDATED,
        ONLINE
    }
}
