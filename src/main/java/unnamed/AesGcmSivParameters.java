/*
 * An immutable AES-GCM-SIV parameter value that pairs a key size in bytes with a KeyVariant.
 * Equality, hashing and the text form all come from those two fields, and the variant decides
 * whether keys need an id.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmSivParameters extends AeadParams {
    public final int keySizeBytes;
    public final KeyVariant variant;

    public AesGcmSivParameters(int keySizeBytes, KeyVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    /**
     * Starts a builder with variant NO_PREFIX_2 and no key size chosen.
     */
    public static BottomMenuHost createDefault() {
        BottomMenuHost builder = new BottomMenuHost(13, false);
        builder.keySize = null;
        builder.variant = KeyVariant.NO_PREFIX_2;
        return builder;
    }

    @Override // unnamed.AeadParams
    public final boolean hasIdRequirement() {
        // Only NO_PREFIX_2 needs no key id; every other variant reports true.
        return this.variant != KeyVariant.NO_PREFIX_2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof AesGcmSivParameters)) {
            return false;
        }
        AesGcmSivParameters that = (AesGcmSivParameters) obj;
        return that.keySizeBytes == keySizeBytes && that.variant == variant;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes in the class literal alongside the two fields that equals compares.
        return Objects.hash(AesGcmSivParameters.class, keySizeBytes, variant);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("AesGcmSiv Parameters (variant: ").append(variant).append(", ");
        return StringBuilders.appendAndBuild(keySizeBytes, "-byte key)", builder);
    }
}
