/*
 * Does arithmetic on field elements packed in a short, with variant 0 using 12-bit elements and
 * any other variant 13-bit ones. Products come from shift-and-XOR loops or from integer multiplies
 * on masked bit groups, and reduce then XORs the bits above the element width back into range.
 * inverse is built only from squarings and multiplications.
 */
package unnamed;

public final class GaloisFieldMath extends DatabaseProvider {
    public final int variant;

    public GaloisFieldMath(int variant) {
        super();
        this.variant = variant;
    }

    @Override // unnamed.DatabaseProvider
    public final short inverse(short s) {
        // For variant 0 the chain raises s to 4094 = 2^12 - 2: s1 = s^3, s2 = s^15, then s^255,
        // s^1020, s^1023, s^2046, s^2047 and a final squaring.
        switch (variant) {
            case 0:
                {
                    short s1 = multiply(square(s), s);
                    short s2 = multiply(square(square(s1)), s1);
                    return square(multiply(square(multiply(square(square(multiply(square(square(square(square(s2)))), s2))), s1)), s));
                }
            default:
                {
                    short s1 = multiplyNarrow(s, s);
                    short s2 = multiplyWide(s1, s1);
                    return multiplyNarrow(multiplyWide(reduce(ObjectUtils.spreadBits(reduce(ObjectUtils.spreadBits(
                            multiplyWide(reduce(ObjectUtils.spreadBits(reduce(ObjectUtils.spreadBits(s2)))), s2))))), s2),
                            (short) 1);
                }
        }
    }

    @Override // unnamed.DatabaseProvider
    public final short multiply(short s, short s1) {
        switch (variant) {
            case 0:
                {
                    // Carry-less product: (1 << i1 & s1) * s is s shifted by i1 when that bit of
                    // s1 is set, and XOR adds it; s = 3 times s1 = 2 gives 6.
                    int i = (s1 & 1) * s;
                    for (int i1 = 1; i1 < 12; i1++) {
                        i ^= (1 << i1 & s1) * s;
                    }
                    return reduce(i);
                }
            default:
                {
                    int i = (s1 & 1) * s;
                    for (int i1 = 1; i1 < 13; i1++) {
                        i ^= (1 << i1 & s1) * s;
                    }
                    return reduce(i);
                }
        }
    }

    public final short reduce(int i) {
        int i1;
        switch (variant) {
            case 0:
                // Keeps the low 12 bits and XORs shifted copies of the higher bits back in.
                i1 = i & 0xfff ^ i >>> 12 ^ (0x1ff000 & i) >>> 9 ^ (0xe00000 & i) >>> 18 ^ i >>> 21;
                break;
            default:
                {
                    // Bits above bit 12 are shifted and XORed into the low 13 bits; i4 holds what
                    // that first fold pushes past bit 12 and folds it once more.
                    int i2 = i >>> 13;
                    int i3 = i2 << 4 ^ i2 << 3 ^ i2 << 1;
                    int i4 = i3 >>> 13;
                    i1 = i & 0x1fff ^ i2 ^ i4 ^ i3 & 0x1fff ^ (i4 << 4 ^ i4 << 3 ^ i4 << 1);
                    break;
                }
        }
        return (short) i1;
    }

    public short square(short s) {
        return reduce(ObjectUtils.spreadBits(s));
    }

    public short multiplyWide(short s, short s1) {
        long l = s;
        long l1 = s1;
        long l2 = l ^ l << 21;
        long l3 = (l1 << 15) * (l2 & 0x200000020L) ^ ((l1 << 18) * (0x40L & l) ^ (0x10000001L & l2) * l1
                ^ (l1 << 3) * (0x20000002L & l2) ^ (l1 << 6) * (0x40000004L & l2) ^ (l1 << 9) * (0x80000008L & l2)
                ^ (l1 << 12) * (0x100000010L & l2));
        long l4 = 0x1ffff80000000000L & l3;
        long l5 = l3 ^ (l4 >>> 26 ^ (l4 >>> 18 ^ l4 >>> 20 ^ l4 >>> 24));
        long l6 = 0x7fffc000000L & l5;
        // The mask keeps 26 bits, twice the 13-bit element width, before reduce brings the value
        // into range.
        return reduce((int) (l5 ^ (l6 >>> 26 ^ (l6 >>> 18 ^ l6 >>> 20 ^ l6 >>> 24))) & 0x3ffffff);
    }

    public short multiplyNarrow(short s, short s1) {
        long l = s;
        long l1 = s1;
        long l2 = l ^ l << 7;
        long l3 = (l1 << 5) * (l2 & 0x80020L) ^ ((l1 << 6) * (0x40L & l) ^ (0x4001L & l2) * l1
                ^ (l1 << 1) * (0x8002L & l2) ^ (l1 << 2) * (0x10004L & l2) ^ (l1 << 3) * (0x20008L & l2)
                ^ (l1 << 4) * (0x40010L & l2));
        long l4 = 0x1ffc000000L & l3;
        return reduce((int) (l3 ^ (l4 >>> 26 ^ (l4 >>> 18 ^ l4 >>> 20 ^ l4 >>> 24))) & 0x3ffffff);
    }
}
