/*
 * Colour given as cyan, magenta, yellow and black plus alpha, deriving the RGB channels for the
 * base class while keeping the clamped CMYK values for equality and hashing.
 */
package unnamed;

public final class CmykColor extends BaseColor {
    public final float black;
    public final float cyan;
    public final float magenta;
    public final float yellow;

    public CmykColor(float cyan, float magenta, float yellow, float black, float alpha) {
        // Each RGB channel is one minus its clamped ink minus clamped black; for cyan 0.2 and
        // black 0.3, red is 1 - 0.2 - 0.3 = 0.5.
        super(1.0f - BaseColor.clamp(cyan) - BaseColor.clamp(black), 1.0f - BaseColor.clamp(magenta) - BaseColor.clamp(black), 1.0f - BaseColor.clamp(yellow) - BaseColor.clamp(black), BaseColor.clamp(alpha), 2);
        this.cyan = BaseColor.clamp(cyan);
        this.magenta = BaseColor.clamp(magenta);
        this.yellow = BaseColor.clamp(yellow);
        this.black = BaseColor.clamp(black);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof CmykColor)) {
            return false;
        }
        if (this.cyan != ((CmykColor)object).cyan) {
            return false;
        }
        if (this.magenta != ((CmykColor)object).magenta) {
            return false;
        }
        if (this.yellow != ((CmykColor)object).yellow) {
            return false;
        }
        if (this.black != ((CmykColor)object).black) {
            return false;
        }
        return this.getAlpha() == ((CmykColor)object).getAlpha();
    }

    @Override
    public final int hashCode() {
        int cyanBits = Float.floatToIntBits(this.cyan);
        int bits = Float.floatToIntBits(this.magenta);
        int hash = cyanBits ^ bits;
        bits = Float.floatToIntBits(this.yellow);
        hash ^= bits;
        bits = Float.floatToIntBits(this.black);
        return (hash ^= bits) ^ Float.floatToIntBits(this.getAlpha());
    }
}
