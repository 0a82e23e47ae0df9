/*
 * Holds two raw resource IDs; openRawResource(id) turns either one into an InputStream over that
 * file's bytes, unparsed.
 */
package com.bellafen.globalappsmodule;

public final class R$raw {
    public static int com_android_billingclient_heterodyne_info = 2131886134;
    public static int com_android_billingclient_registration_info = 2131886135;

    public R$raw() {
    }
}
