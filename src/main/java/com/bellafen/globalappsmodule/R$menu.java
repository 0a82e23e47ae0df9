/*
 * Stores the single menu resource ID, theme_menu, which MenuInflater.inflate takes.
 */
package com.bellafen.globalappsmodule;

public final class R$menu {
    public static int theme_menu = 2131689521;

    public R$menu() {
    }
}
