/*
 * Shimmer style builder with two variants chosen by styleType. Type 1 reads the base and highlight
 * colours from XML attributes. Every other type turns on the alpha style and uses the parent's
 * attribute handling.
 */
package unnamed;

import android.content.res.TypedArray;

import com.facebook.shimmer.R;

public final class ShimmerStyleBuilder extends StyleBuilder {
    public final int styleType;

    public ShimmerStyleBuilder(int styleType) {
        super(7);
        this.styleType = styleType;
        switch (styleType) {
            case 1:
                return;
            default:
                ((ShimmerConfig) this.config).alphaStyle = true;
                return;
        }
    }

    @Override // unnamed.StyleBuilder
    public StyleBuilder consumeAttributes(TypedArray attributes) {
        switch (this.styleType) {
            case 1:
                ShimmerConfig shimmer = (ShimmerConfig) this.config;
                super.consumeAttributes(attributes);
                if (attributes.hasValue(R.styleable.ShimmerFrameLayout_shimmer_base_color)) {
                    int i = shimmer.baseColor;
                    // Keeps the current alpha byte and takes only the RGB bits from the attribute.
                    // For example, base 0x4CFFFFFF with attribute 0xFF336699 gives 0x4C336699.
                    shimmer.baseColor = (shimmer.baseColor & (-16777216)) | (attributes.getColor(R.styleable.ShimmerFrameLayout_shimmer_base_color, i) & 16777215);
                }
                if (attributes.hasValue(R.styleable.ShimmerFrameLayout_shimmer_highlight_color)) {
                    shimmer.highlightColor = attributes.getColor(R.styleable.ShimmerFrameLayout_shimmer_highlight_color, shimmer.highlightColor);
                }
                return this;
            default:
                return super.consumeAttributes(attributes);
        }
    }

    @Override // unnamed.StyleBuilder
    public final StyleBuilder self() {
        int i = this.styleType;
        return this;
    }
}
