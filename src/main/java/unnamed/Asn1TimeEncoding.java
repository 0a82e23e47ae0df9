/*
 * Normalizes a time value held in ASN.1 contents and writes it under universal tag 24, the ASN.1
 * GeneralizedTime tag. Normalization runs again on every length or encode call, so the two always
 * agree. The DER and DL forms are this same object because encoding already normalizes.
 */
package unnamed;

public final class Asn1TimeEncoding extends Asn1TimeBase {

    public Asn1TimeEncoding(byte[] encoded) {
        super(encoded);
    }

    @Override
    public final AsnPrimitive toDerForm() {
        return this;
    }

    @Override
    public final AsnPrimitive toDlForm() {
        return this;
    }

    @Override
    public final int getEncodedLength(boolean withTag) {
        // Length is measured on the normalized bytes, not on the raw contents, because
        // normalization can grow or shrink them; encodeTo writes exactly these bytes.
        byte[] dataBytes = getNormalizedBytes();
        return LockedSet.lengthOf(dataBytes.length, withTag);
    }

    @Override
    public final void encodeTo(LockedSet out, boolean withTag) {
        byte[] dataBytes = getNormalizedBytes();
        out.writeEncoded(24, dataBytes, withTag);
    }

    /**
     * For values ending in 'Z', fills in missing time digits before the 'Z'
     * and drops trailing zeros of a fraction; other values are returned as they are.
     */
    public final byte[] getNormalizedBytes()
    {
        byte[] dataBytes = contents;
        if (dataBytes[dataBytes.length - 1] != 'Z')
        {
            return dataBytes;
        }

        // Indexes follow the YYYYMMDDHHMMSS layout: positions 10–11 hold the minutes and 12–13 the
        // seconds.
        if (!hasDigitAt(10) || !hasDigitAt(11))
        {
            // The new array is four bytes longer. Everything except the trailing 'Z' is copied,
            // then five bytes are written starting where the 'Z' stood.
            byte[] withSeconds = new byte[dataBytes.length + 4];
            System.arraycopy(dataBytes, 0, withSeconds, 0, dataBytes.length - 1);
            System.arraycopy(AsciiBytes.toBytes(""), 0, withSeconds, dataBytes.length - 1, 5);
            return withSeconds;
        }

        if (!hasDigitAt(12) || !hasDigitAt(13))
        {
            byte[] extraDigits = new byte[dataBytes.length + 2];
            System.arraycopy(dataBytes, 0, extraDigits, 0, dataBytes.length - 1);
            System.arraycopy(AsciiBytes.toBytes(""), 0, extraDigits, dataBytes.length - 1, 3);
            return extraDigits;
        }

        if (hasFraction())
        {
            // Starts just before the 'Z' and walks back over zeros. For "...SS.500Z" it stops on
            // '5' and keeps "...SS.5Z"; for "...SS.000Z" it stops on the '.'.
            int index = dataBytes.length - 2;
            while (index > 0 && dataBytes[index] == '0')
            {
                index--;
            }
            if (dataBytes[index] == '.')
            {
                // The dot was reached, so the fraction was all zeros and the dot is dropped too,
                // leaving "...SSZ".
                byte[] trimmedBytes = new byte[index + 1];
                System.arraycopy(dataBytes, 0, trimmedBytes, 0, trimmedBytes.length - 1);
                trimmedBytes[trimmedBytes.length - 1] = 'Z';
                return trimmedBytes;
            }
            byte[] trimmedBytes = new byte[index + 2];
            System.arraycopy(dataBytes, 0, trimmedBytes, 0, trimmedBytes.length - 1);
            trimmedBytes[trimmedBytes.length - 1] = 'Z';
            return trimmedBytes;
        }

        return dataBytes;
    }
}
