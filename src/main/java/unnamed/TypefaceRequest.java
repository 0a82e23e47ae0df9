/*
 * Describes a typeface lookup by family, weight, style, synthesis and a resource-loader cache key.
 * It provides field-by-field equality, a hash built from the same fields, and a toString that
 * names the style and synthesis codes.
 */
package unnamed;

public final class TypefaceRequest {
    public final FontFamilySpec fontFamily;
    public final FontWeightSpec fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    public TypefaceRequest(FontFamilySpec fontFamilySpec, FontWeightSpec fontWeight, int n, int n2, Object object) {
        this.fontFamily = fontFamilySpec;
        this.fontWeight = fontWeight;
        this.fontStyle = n;
        this.fontSynthesis = n2;
        this.resourceLoaderCacheKey = object;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest other = (TypefaceRequest)object;
        if (!ObjectUtils.areEqual(this.fontFamily, other.fontFamily)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.fontWeight, other.fontWeight)) {
            return false;
        }
        if (this.fontStyle != other.fontStyle) {
            return false;
        }
        if (this.fontSynthesis != other.fontSynthesis) {
            return false;
        }
        return ObjectUtils.areEqual(this.resourceLoaderCacheKey, other.resourceLoaderCacheKey);
    }

    @Override
    public final int hashCode() {
        FontFamilySpec fontFamilySpec = this.fontFamily;
        // Family and cache key may be null and hash as 0. fontWeight is dereferenced, though, so a
        // null weight throws NullPointerException here, and its numeric weight is hashed rather
        // than the object.
        int n = ((fontFamilySpec == null ? 0 : fontFamilySpec.hashCode()) * 31 + this.fontWeight.weight) * 31;
        int n2 = Utils2.mixHash(this.fontStyle, n, 31);
        // The two int fields are folded in through mixHash in the same order that equals checks
        // them.
        int n3 = Utils2.mixHash(this.fontSynthesis, n2, 31);
        Object object = this.resourceLoaderCacheKey;
        return n3 + (object != null ? object.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TypefaceRequest(fontFamily=");
        builder.append(this.fontFamily);
        builder.append(", fontWeight=");
        builder.append(this.fontWeight);
        builder.append(", fontStyle=");
        String synthesisName = "Invalid";
        int n = this.fontStyle;
        // Style 0 prints Normal, 1 prints Italic, and any other value prints Invalid.
        builder.append((Object)(n == 0 ? "Normal" : n == 1 ? "Italic" : "Invalid"));
        builder.append(", fontSynthesis=");
        n = this.fontSynthesis;
        // Synthesis codes 0, 1, 2 and 65535 print as None, Weight, Style and All; any other value
        // keeps the Invalid default, e.g. 3.
        if (n == 0) {
            synthesisName = "None";
        } else if (n == 1) {
            synthesisName = "Weight";
        } else if (n == 2) {
            synthesisName = "Style";
        } else if (n == 65535) {
            synthesisName = "All";
        }
        builder.append((Object)synthesisName);
        builder.append(", resourceLoaderCacheKey=");
        builder.append(this.resourceLoaderCacheKey);
        builder.append(')');
        return builder.toString();
    }
}
