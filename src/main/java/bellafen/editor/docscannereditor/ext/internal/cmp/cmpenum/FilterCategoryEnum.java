/*
 * Filter categories whose display text is held as literal strings rather than resources, so that
 * text is neither localized nor consistently cased.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum;

public enum FilterCategoryEnum {
    NORMAL("Normal"),
    BW("Black & White"),
    PORTRAIT("PORTRAIT"),
    NATURE("NATURE"),
    SPLASH("SPLASH"),
    DUO_TONE("DUO_TONE");

    public final String name;

    FilterCategoryEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
