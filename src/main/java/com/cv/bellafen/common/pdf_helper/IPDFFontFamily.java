package com.cv.bellafen.common.pdf_helper;

/**
 * Standard PDF font families, each carrying an int code; UNDEFINED uses -1, outside the 0–4 range
 * of the real families.
 */
public enum IPDFFontFamily {

    /**
     * The Courier font-family.
     */
    COURIER(0),

    /**
     * The Helvetica font-family.
     */
    HELVETICA(1),

    /**
     * The Times-Roman font-family.
     */
    TIMES_ROMAN(2),

    /**
     * The Symbol font-family.
     */
    SYMBOL(3),

    /**
     * The ZapfDingbats font-family.
     */
    ZAPFDINGBATS(4),

    //UNDEFINED
    UNDEFINED(-1);

    /**
     * The font.
     */
    public final int font;

    /**
     * Constructor.
     *
     * @param font the font
     */
    IPDFFontFamily(final int font) {

        this.font = font;
    }

}
