/*
 * Holds one plurals ID; getQuantityString(id, count) uses it to choose the wording for a count.
 */
package com.bellafen.globalappsmodule;

public final class R$plurals {
    public static int mtrl_badge_content_description = 2131820544;

    public R$plurals() {
    }
}
