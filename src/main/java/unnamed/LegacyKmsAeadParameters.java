/*
 * Value object pairing a key URI with a Checksum variant. equals, hashCode and toString are all
 * derived from these two fields, and any variant other than NO_PREFIX counts as non-default.
 */
package unnamed;

import java.util.Objects;

public final class LegacyKmsAeadParameters extends KeyParameters {
    public final String keyUri;
    public final Checksum variant;

    public LegacyKmsAeadParameters(String keyUri, Checksum variant) {
        this.keyUri = keyUri;
        this.variant = variant;
    }

    /**
     * @return true if variant != Checksum.NO_PREFIX.
     */
    @Override
    public final boolean hasNonDefaultVariant() {
        return this.variant != Checksum.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof LegacyKmsAeadParameters)) {
            return false;
        }
        LegacyKmsAeadParameters that = (LegacyKmsAeadParameters) o;
        return that.keyUri.equals(keyUri) && that.variant == variant;
    }

    @Override
    public final int hashCode() {
        // The class object is hashed too, which keeps these hashes apart from other types hashed
        // over the same values.
        return Objects.hash(LegacyKmsAeadParameters.class, keyUri, variant);
    }

    @Override
    public final String toString() {
        return "LegacyKmsAead Parameters (keyUri: " + keyUri + ", variant: " + variant + ")";
    }
}
