/*
 * Builds twelve preset parameter objects once, when the class initializes: seven SignatureTemplate
 * values set from encoding, curve, hash and variant; three RsaParams set from hash, modulus size,
 * public exponent and variant; and two HkdfParams that also set a paired MGF and signature hash
 * and a salt length. Each preset is built with a fresh builder in its own try, in a fixed order,
 * and later blocks reuse curves and exponents taken from earlier ones. On the first failure the
 * exception goes to ErrorHandler.handle, so readers of these fields must allow null.
 */
package unnamed;

import java.math.BigInteger;

public abstract class SignatureTemplates {
    /**
     * Seven templates that differ only in encoding, curve, hash and variant; see each builder
     * block for its settings.
     */
    public static final SignatureTemplate aesGcmTemplate;
    public static final SignatureTemplate aesGcmRawTemplate;
    public static final SignatureTemplate aesGcmNoPrefixTemplate;
    public static final SignatureTemplate aesCtrHmacTemplate;
    public static final SignatureTemplate aesCtrHmacRawTemplate;
    public static final SignatureTemplate aesSivTemplate;
    public static final SignatureTemplate aesEaxTemplate;
    /**
     * Three RSA parameter sets that share the default exponent.
     */
    public static final RsaParams ecdsaP256Params;
    public static final RsaParams ecdsaP384Params;
    public static final RsaParams rsaParams;
    /**
     * Two parameter sets that share one variant and one exponent.
     */
    public static final HkdfParams dhParams;
    public static final HkdfParams hkdfParams;

    static {
        // Option values are read once into locals because several blocks use the same hash,
        // encoding, variant or bit size.
        HkdfVariant hkdfVariant = HkdfVariant.primaryVariant;
        Integer bits4096 = 4096;
        RsaVariant rsaVariant = RsaVariant.primaryVariant;
        RsaHashType rsaHash = RsaHashType.primaryHash;
        Integer bits3072 = 3072;
        EcHashType firstHash = EcHashType.primaryHash;
        EcOption firstEncoding = EcOption.primaryEncoding;
        EcHashType secondHash = EcHashType.secondaryHash;
        EcOption secondEncoding = EcOption.secondaryEncoding;
        EcOption defaultVariant = EcOption.primaryVariant;
        // Every result starts as null, so an interrupted build leaves the unbuilt presets null.
        SignatureTemplate gcm = null;
        SignatureTemplate gcmRaw = null;
        SignatureTemplate gcmNoPrefix = null;
        SignatureTemplate ctrHmac = null;
        SignatureTemplate ctrHmacRaw = null;
        SignatureTemplate siv = null;
        SignatureTemplate eax = null;
        RsaParams p256 = null;
        RsaParams p384 = null;
        RsaParams rsa = null;
        HkdfParams dh = null;
        HkdfParams hkdf = null;
        // A failure stops building; the presets not built yet stay null.
        build: {
            // Declared outside the try so the ctrHmac and siv blocks can reuse it; every catch
            // leaves the labeled block, so the compiler treats it as assigned in the later blocks.
            EcCurve firstCurve;
            try {
                SignatureTemplateBuilder builder = SignatureTemplate.newBuilder();
                // gcm uses the first encoding, the primary curve, the first hash and the default
                // variant.
                builder.encoding = firstEncoding;
                firstCurve = EcCurve.primaryCurve;
                builder.curve = firstCurve;
                builder.hash = firstHash;
                builder.variant = defaultVariant;
                gcm = builder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            EcCurve secondCurve;
            try {
                SignatureTemplateBuilder builder = SignatureTemplate.newBuilder();
                // Same hash and variant as gcm, but with the second encoding; the assignment sets
                // builder.curve to the secondary curve and also keeps that curve in secondCurve
                // for ctrHmacRaw.
                builder.encoding = secondEncoding;
                secondCurve = (EcCurve) (builder.curve = EcCurve.secondaryCurve);
                builder.hash = firstHash;
                builder.variant = defaultVariant;
                gcmRaw = builder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            EcCurve thirdCurve;
            try {
                SignatureTemplateBuilder builder = SignatureTemplate.newBuilder();
                // Same as gcmRaw except for the tertiary curve, which is kept in thirdCurve for
                // eax.
                builder.encoding = secondEncoding;
                thirdCurve = (EcCurve) (builder.curve = EcCurve.tertiaryCurve);
                builder.hash = firstHash;
                builder.variant = defaultVariant;
                gcmNoPrefix = builder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            try {
                SignatureTemplateBuilder builder = SignatureTemplate.newBuilder();
                // ctrHmac differs from gcm only in the hash: the second hash with the same first
                // curve, first encoding and default variant.
                builder.hash = secondHash;
                builder.curve = firstCurve;
                builder.encoding = firstEncoding;
                builder.variant = defaultVariant;
                ctrHmac = builder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            try {
                SignatureTemplateBuilder builder = SignatureTemplate.newBuilder();
                // ctrHmacRaw is gcmRaw with the second hash.
                builder.hash = secondHash;
                builder.curve = secondCurve;
                builder.encoding = secondEncoding;
                builder.variant = defaultVariant;
                ctrHmacRaw = builder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            try {
                SignatureTemplateBuilder builder = SignatureTemplate.newBuilder();
                builder.hash = secondHash;
                builder.curve = firstCurve;
                builder.encoding = firstEncoding;
                // siv is ctrHmac with the secondary variant; it is the only template that does not
                // use defaultVariant.
                builder.variant = EcOption.secondaryVariant;
                siv = builder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            try {
                SignatureTemplateBuilder builder = SignatureTemplate.newBuilder();
                // eax is gcmNoPrefix with the second hash, reusing thirdCurve.
                builder.encoding = secondEncoding;
                builder.curve = thirdCurve;
                builder.hash = secondHash;
                builder.variant = defaultVariant;
                eax = builder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            // Set from RsaParams.defaultExponent in the first RSA block and reused by the next
            // two.
            BigInteger exponent;
            try {
                // p256: the primary RSA hash, 3072-bit modulus, default exponent and primary
                // variant.
                RsaParamsBuilder rsaBuilder = RsaParams.newBuilder();
                rsaBuilder.hash = rsaHash;
                rsaBuilder.modulusBits = bits3072;
                exponent = RsaParams.defaultExponent;
                rsaBuilder.publicExponent = exponent;
                rsaBuilder.variant = rsaVariant;
                p256 = rsaBuilder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            try {
                RsaParamsBuilder rsaBuilder = RsaParams.newBuilder();
                rsaBuilder.hash = rsaHash;
                rsaBuilder.modulusBits = bits3072;
                rsaBuilder.publicExponent = exponent;
                // p384 matches p256 except for the secondary variant.
                rsaBuilder.variant = RsaVariant.secondaryVariant;
                p384 = rsaBuilder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            try {
                RsaParamsBuilder rsaBuilder = RsaParams.newBuilder();
                // rsa switches to the secondary hash and a 4096-bit modulus, keeping the same
                // exponent and primary variant.
                rsaBuilder.hash = RsaHashType.secondaryHash;
                rsaBuilder.modulusBits = bits4096;
                rsaBuilder.publicExponent = exponent;
                rsaBuilder.variant = rsaVariant;
                rsa = rsaBuilder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            // Comes from HkdfParams.defaultExponent, separate from the RSA exponent, and is reused
            // by the second set.
            BigInteger hkdfExponent;
            try {
                HkdfParamsBuilder hkdfBuilder = HkdfParams.newBuilder();
                // The chained assignment gives mgfHash and signatureHash the same primary hash.
                hkdfBuilder.mgfHash = hkdfBuilder.signatureHash = HkdfHashType.primaryHash;
                // dh: salt length 32 with a 3072-bit modulus.
                hkdfBuilder.saltLength(32);
                hkdfBuilder.modulusBits = bits3072;
                hkdfExponent = hkdfBuilder.publicExponent = HkdfParams.defaultExponent;
                hkdfBuilder.variant = hkdfVariant;
                dh = hkdfBuilder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
            try {
                HkdfParamsBuilder hkdfBuilder = HkdfParams.newBuilder();
                // hkdf uses the secondary hash for both, salt length 64 and a 4096-bit modulus,
                // with dh's exponent and variant.
                hkdfBuilder.mgfHash = hkdfBuilder.signatureHash = HkdfHashType.secondaryHash;
                hkdfBuilder.saltLength(64);
                hkdfBuilder.modulusBits = bits4096;
                hkdfBuilder.publicExponent = hkdfExponent;
                hkdfBuilder.variant = hkdfVariant;
                hkdf = hkdfBuilder.build();
            } catch (Exception ex) {
                ErrorHandler.handle(ex);
                break build;
            }
        }
        // Each static final is assigned exactly once here, after the block, from its local; if the
        // fields were assigned inside the tries, the break paths would leave them possibly
        // unassigned, which the language rejects.
        aesGcmTemplate = gcm;
        aesGcmRawTemplate = gcmRaw;
        aesGcmNoPrefixTemplate = gcmNoPrefix;
        aesCtrHmacTemplate = ctrHmac;
        aesCtrHmacRawTemplate = ctrHmacRaw;
        aesSivTemplate = siv;
        aesEaxTemplate = eax;
        ecdsaP256Params = p256;
        ecdsaP384Params = p384;
        rsaParams = rsa;
        dhParams = dh;
        hkdfParams = hkdf;
    }
}
