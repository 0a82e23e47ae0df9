/*
 * Lists IDs for six mipmap resources, type byte 0x10, entries 0 to 5, resolved to density-specific
 * images through Resources.getDrawable or ContextCompat.getDrawable.
 */
package com.cv.docscanner;

public final class R$mipmap {
    public static int doc_launcher_icon=0x7f100000;

    public static int doc_launcher_icon_background=0x7f100001;

    public static int doc_launcher_icon_foreground=0x7f100002;

    public static int doc_launcher_icon_round=0x7f100003;

    public static int ic_launcher=0x7f100004;

    public static int ic_launcher_round=0x7f100005;
}
