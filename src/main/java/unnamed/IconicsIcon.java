/*
 * Icon source made of one glyph character and a typeface.
 */
package unnamed;

import com.mikepenz.iconics.typeface.GenericFont;

public final class IconicsIcon implements IconSource {
    public final char character;
    public GenericFont overrideTypeface;

    public final GenericFont typeface;

    public IconicsIcon(GenericFont typeface, char character) {
        this.typeface = typeface;
        this.character = character;
    }

    @Override
    public final char getCharacter() {
        return character;
    }

    @Override
    public final IconTypeface getTypeface() {
        // A non-null overrideTypeface wins over the typeface given at construction; setting it
        // back to null restores that typeface.
        GenericFont t;
        if ((t = this.overrideTypeface) != null)
            return t;

        return this.typeface;
    }
}
