/*
 * Represents an ASN.1 octet string as a byte array. It rejects a null array on construction,
 * compares and hashes by byte content, and writes the bytes through the shared encoder.
 */
package unnamed;

import java.util.Arrays;

public final class DEROctetString
        extends AsnPrimitive
        implements AsnComparable
{
    public static final UniversalType TYPE = new UniversalType(7, DEROctetString.class);

    public final byte[] contents;

    public DEROctetString(byte[] contents)
    {
        if (contents == null)
        {
            ErrorLogger2.throwIllegalArgument("'contents' cannot be null");
            throw null;
        }

        // The array is kept as given, not copied, so later changes by the caller alter this value,
        // its equality and its hash.
        this.contents = contents;
    }

    @Override
    public final String toBase64String()
    {
        return TextCodec.fromBytes(contents);
    }

    @Override
    public final int hashCode()
    {
        return DocScannerUtils.hashBytes(contents);
    }

    @Override
    public final boolean asn1Equals(
            AsnPrimitive other)
    {
        if (!(other instanceof DEROctetString))
        {
            return false;
        }

        DEROctetString that = (DEROctetString)other;

        return Arrays.equals(this.contents, that.contents);
    }

    @Override
    public final void encode(LockedSet out, boolean withTag)
    {
        // withTag decides whether the tag is written; encodedLength takes the same flag so the
        // computed size matches the bytes written.
        out.writeEncoded(25, contents, withTag);
    }

    @Override
    public final boolean isConstructed()
    {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag)
    {
        return LockedSet.encodedLength(contents.length, withTag);
    }
}
