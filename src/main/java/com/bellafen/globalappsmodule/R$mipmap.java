/*
 * Stores two mipmap IDs, ic_launcher and ic_launcher_round, for icon lookups by ID.
 */
package com.bellafen.globalappsmodule;

public final class R$mipmap {
    public static int ic_launcher = 2131755012;
    public static int ic_launcher_round = 2131755013;

    public R$mipmap() {
    }
}
