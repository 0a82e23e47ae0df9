package unnamed;

/**
 * Objects of this class are used to represent a font with a certain size. The object contains a
 * FontFace and a size (float value).
 *
 *
 * @see FontFace
 */

public final class StandardFont implements Comparable<Object> {

    /**
     * A font size
     */
    public final float size;
    public final FontFace font;

    public EmbeddedFont embeddedFont;

    public float scale = 1F;

    /**
     * Constructs a TextFont.
     *
     * @param baseFont the FontFace
     * @param size a size
     */
    public StandardFont(final FontFace baseFont, final float size) {
        this.size = size;
        this.font = baseFont;
    }

    /**
     * Returns null when the face cannot be created; the error is only logged.
     */
    public static StandardFont createDefault() {
        StandardFont font = null;
        try {
            final FontFace bf = FontFace.create("Helvetica", "Cp1252", false, true, null);
            font = new StandardFont(bf, 12);

        } catch (final Exception e) {
            ErrorLogger.log(e);
        }
        return font;
    }

    /**
     * Not a true ordering. It returns 0 for equal, 1 for a different face by identity, 2 for a
     * different height, -1 for null and -2 for a non-StandardFont. With an embedded font it is
     * always 0.
     */
    @Override
    public int compareTo(final Object f) {
        if (embeddedFont != null){
            return 0;
        }
        if (f == null) {
            return -1;
        }
        try {
            final StandardFont fo = (StandardFont) f;
            FontFace bf = font;
            if (bf != fo.font) {
                return 1;
            }
            final float thisSize = getHeight();
            final float objSize = fo.getHeight();
            if (thisSize != objSize) {
                return 2; // not equal
            }
        } catch (final ClassCastException cce) {
            return -2;
        }
        return 0;
    }

    public final float getHeight() {
        return embeddedFont == null?size:embeddedFont.size;
    }
    public final float getWidth(final int c) {
        // Width is char width × 0.001 × size × scale, so 500 at size 12 and scale 1 gives 6.0.
        return embeddedFont == null?font.getCharWidth(c) * 0.001f * size *scale:embeddedFont.width;
    }
}
