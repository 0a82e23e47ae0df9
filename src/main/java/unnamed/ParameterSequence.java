/*
 * Builds an ASN.1 DER sequence in one of two layouts, chosen by kind. Kind 0 holds three integers
 * and encodes them in constructor argument order. Kind 1 is filled in through its fields after
 * construction and encodes an elliptic curve's coefficients a and b as fixed-length octet strings,
 * followed by an optional seed as a bit string.
 */
package unnamed;

import java.math.BigInteger;

public final class ParameterSequence extends AsnObject implements CurveObjectIdentifiers {
    public AsnPrimitive second;
    public Object third;
    public Object first;
    /**
     * Set once by the constructor used: 0 for the integer form and 1 for the curve form; any value
     * other than 0 takes the curve path.
     */
    public final int kind;

    /**
     * For the curve form, third must hold an EcCurve, second the field-type identifier, and first
     * a seed byte array or null before provide is called.
     */
    public ParameterSequence() {
        this.kind = 1;
    }

    public ParameterSequence(BigInteger g, BigInteger bigInteger, BigInteger l) {
        this.kind = 0;
        this.third = new AsnInteger(g);
        this.second = new AsnInteger(l);
        this.first = new AsnInteger(bigInteger);
    }

    @Override
    public final AsnPrimitive provide() {
        switch (this.kind) {
            case 0:
                // The order is third, first, second, which is g, the middle argument and then l,
                // the same order the constructor received them in.
                AsnEncodableVector vector = new AsnEncodableVector(3);
                vector.add((AsnInteger) this.third);
                vector.add((AsnInteger) this.first);
                vector.add((AsnInteger) this.second);
                DerSequence sequence = new DerSequence(vector, 0);
                sequence.contentsLength = -1;
                return sequence;
            default:
                EcCurve curve = (EcCurve) this.third;
                AsnEncodableVector elements = new AsnEncodableVector(3);
                AsnPrimitive fieldType = (AsnObjectIdentifier) this.second;
                // both field types encode the two curve coefficients as fixed-size octet strings
                if (fieldType.matches(CurveObjectIdentifiers.PRIME_FIELD)) {
                    EcFieldElement coefficientA = curve.coefficientA;
                    // The byte length rounds the field size up to whole bytes: a 255-bit field
                    // needs (255 + 7) / 8 = 32 bytes.
                    int sizeA = (coefficientA.getFieldSize() + 7) / 8;
                    byte[] bytesA = coefficientA.toBigInteger().toByteArray();
                    // toByteArray adds a leading zero sign byte when the top bit is set, giving 33
                    // bytes for a 32-byte field; keeping only the last sizeA bytes drops that
                    // byte.
                    if (sizeA < bytesA.length) {
                        byte[] padded = new byte[sizeA];
                        System.arraycopy(bytesA, bytesA.length - sizeA, padded, 0, sizeA);
                        bytesA = padded;
                    } else if (sizeA > bytesA.length) {
                        byte[] padded = new byte[sizeA];
                        System.arraycopy(bytesA, 0, padded, sizeA - bytesA.length, bytesA.length);
                        bytesA = padded;
                    }
                    elements.add(new DerOctetString(bytesA, 0));
                    EcFieldElement coefficientB = curve.coefficientB;
                    int sizeB = (coefficientB.getFieldSize() + 7) / 8;
                    byte[] bytesB = coefficientB.toBigInteger().toByteArray();
                    if (sizeB < bytesB.length) {
                        byte[] padded = new byte[sizeB];
                        System.arraycopy(bytesB, bytesB.length - sizeB, padded, 0, sizeB);
                        bytesB = padded;
                    } else if (sizeB > bytesB.length) {
                        byte[] padded = new byte[sizeB];
                        System.arraycopy(bytesB, 0, padded, sizeB - bytesB.length, bytesB.length);
                        bytesB = padded;
                    }
                    elements.add(new DerOctetString(bytesB, 0));
                } else if (fieldType.matches(CurveObjectIdentifiers.BINARY_FIELD)) {
                    EcFieldElement coefficientA = curve.coefficientA;
                    int sizeA = (coefficientA.getFieldSize() + 7) / 8;
                    byte[] bytesA = coefficientA.toBigInteger().toByteArray();
                    if (sizeA < bytesA.length) {
                        byte[] padded = new byte[sizeA];
                        System.arraycopy(bytesA, bytesA.length - sizeA, padded, 0, sizeA);
                        bytesA = padded;
                    } else if (sizeA > bytesA.length) {
                        byte[] padded = new byte[sizeA];
                        System.arraycopy(bytesA, 0, padded, sizeA - bytesA.length, bytesA.length);
                        bytesA = padded;
                    }
                    elements.add(new DerOctetString(bytesA, 0));
                    EcFieldElement coefficientB = curve.coefficientB;
                    int sizeB = (coefficientB.getFieldSize() + 7) / 8;
                    byte[] bytesB = coefficientB.toBigInteger().toByteArray();
                    if (sizeB < bytesB.length) {
                        byte[] padded = new byte[sizeB];
                        System.arraycopy(bytesB, bytesB.length - sizeB, padded, 0, sizeB);
                        bytesB = padded;
                    } else if (sizeB > bytesB.length) {
                        byte[] padded = new byte[sizeB];
                        System.arraycopy(bytesB, 0, padded, sizeB - bytesB.length, bytesB.length);
                        bytesB = padded;
                    }
                    elements.add(new DerOctetString(bytesB, 0));
                }
                // With a null seed the sequence holds just the two coefficients.
                byte[] seed = (byte[]) this.first;
                if (seed != null) {
                    elements.add(new DerBitString(seed, 0));
                }
                DerSequence result = new DerSequence(elements, 0);
                result.contentsLength = -1;
                return result;
        }
    }
}
