/*
 * Font resource IDs, type byte 0x09, entries 0 to 3, loaded through Resources.getFont.
 */
package com.cv.docscanner;

public final class R$font {
    public static int goldman_regular=0x7f090000;

    public static int poppins_bold=0x7f090001;

    public static int poppins_regular=0x7f090002;

    public static int poppins_semi_bold=0x7f090003;
}
