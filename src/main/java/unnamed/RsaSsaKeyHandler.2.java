// Library cases of RsaSsaKeyHandler that no app code reaches (not compiled).
// (Tink RSA-SSA key/parameter serialization and a transport-runtime query: only kinds 21-23, the
// settings change listeners of SettingsNativeActivity, are constructed by app code)

    @Override
    public void accept(Object input) {
        // Only fails when the held value is missing.
        ((ValueHolder) input).value.getClass();
    }

    /**
     * Serves two kinds. Kind 12 reads the transport contexts that have stored events from a
     * database. Any other kind treats the input as a cursor and answers whether it has at least
     * one row.
     */
    @Override
    public Object apply(Object input) {
        // Every kind other than 12 goes to the default branch, so it must be given a Cursor rather
        // than a database.
        switch (kind) {
            case 12: {
                // The join with events keeps only contexts that have at least one event row.
                // DISTINCT collapses the repeats that a context with several events would
                // otherwise produce. When no events are stored, the result is an empty list, never
                // null.
                Cursor cursor = ((SQLiteDatabase) input).rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]);
                ArrayList list;
                try {
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        // A new builder is made for each row, so no field from an earlier row
                        // carries into the next context. Column indexes follow the SELECT order: 1
                        // is backend_name, 2 is priority and 3 is extras. Index 0 (_id) is
                        // selected but never read.
                        TransportContextBuilder builder = TransportContexts.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.priority = PriorityCodes.fromValue(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text and decoded with flag 0, the default
                        // alphabet. A null column leaves extras null instead of an empty array.
                        builder.extras = extras == null ? null : Base64.decode(extras, 0);
                        list.add(builder.build());
                    }
                } finally {
                    // Closing in finally frees the cursor even when a row fails to decode or
                    // build; that exception still propagates after the close.
                    cursor.close();
                }
                return list;
            }
            default:
                // A count of zero gives false and any positive count gives true, so this acts as
                // an existence test on the query behind the cursor.
                return ((Cursor) input).getCount() > 0;
        }
    }



    /**
     * Turns a serialized Tink key record into a key object, chosen by kind: 1 parses an RSA-SSA
     * PKCS1 private key, 7 an RSA-SSA PSS public key, and any other kind a PSS private key. Each
     * path checks the type URL, parses the proto, requires version 0, then rebuilds the parameters
     * from the key material itself.
     */
    @Override
    public IntentUtils parseKey(SerializationData input) {
        try {
            switch (kind) {
                case 1: {
                    SerializedKey keyData = (SerializedKey) input;
                    // The type URL must match exactly. On a mismatch, failWithPrefix receives the
                    // URL and a message prefix, and null is returned if that call comes back.
                    if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey")) {
                        String toastTemplate = "Wrong type URL in call to RsaSsaPkcs1ProtoSerialization.parsePrivateKey: ";
                        ToastUtils.failWithPrefix(keyData.typeUrl, toastTemplate);
                        return null;
                    }

                    try {
                        // An empty extension registry means no proto extensions are recognized
                        // while parsing the key bytes.
                        RsaPkcs1PrivateKeyProto privateKey = RsaPkcs1PrivateKeyProto.parseFrom(keyData.value, ProtoExtensionRegistry.emptyRegistry());
                        // Both the private proto and the public proto inside it must have version
                        // 0. Any other version throws GeneralSecurityException, which the outer
                        // catch passes on unchanged.
                        if (privateKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }

                        RsaPkcs1PublicKeyProto publicKey = privateKey.getPublicKey();
                        if (publicKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }

                        // The modulus bytes are read as unsigned, so a set top bit cannot make n
                        // negative, and n's bitLength becomes the modulus size. For example, 256
                        // bytes whose first byte has its high bit set give a positive n of
                        // bitLength 2048.
                        BigInteger n = DocNameHolder.toUnsignedBigInteger(publicKey.getN().toByteArray());
                        int modulusSize = n.bitLength();
                        BigInteger e = DocNameHolder.toUnsignedBigInteger(publicKey.getE().toByteArray());
                        RsaSsaPkcs1ParamsBuilder paramsBuilder = RsaParams.builder();
                        // The hash type is mapped back from the proto enum through a converter
                        // table. The variant comes from the record's output prefix type, not from
                        // the key proto, so both must agree with how the key was written.
                        paramsBuilder.hashType = (EcCurveSpec) RsaPkcs1ProtoConverter.HASH_TYPES.convertBack(publicKey.getParams().getHashType());
                        paramsBuilder.publicExponent = e;
                        paramsBuilder.modulusSizeBits = modulusSize;
                        paramsBuilder.variant = (EcPointFormat) RsaPkcs1ProtoConverter.OUTPUT_PREFIX_TYPES.convertBack(keyData.outputPrefixType);
                        RsaParams params = paramsBuilder.build();

                        // The public key is built first and carries the record's id requirement.
                        // The private handle below wraps it, so public and private parts share one
                        // parameter set and one id.
                        NativeLibLoader publicKeyBuilder = new NativeLibLoader(23, false);
                        publicKeyBuilder.parameters = params;
                        publicKeyBuilder.modulus = n;
                        publicKeyBuilder.idRequirement = keyData.idRequirement;
                        RsaPkcs1PublicKey rsaPublicKey = publicKeyBuilder.buildPkcs1PublicKey();

                        // Every private component is cleared before any is set, so each field
                        // below is taken only from this proto.
                        RsaSsaPkcs1PrivateKeyHandleBuilder builder = new RsaSsaPkcs1PrivateKeyHandleBuilder();
                        builder.privateExponent = null;
                        builder.primeP = null;
                        builder.primeQ = null;
                        builder.primeExponentP = null;
                        builder.primeExponentQ = null;
                        builder.crtCoefficient = null;
                        builder.publicKey = rsaPublicKey;
                        // P, Q, D, DP, DQ and CRT are each wrapped as SecretBigNumber values.
                        // parseKey reads the same names that serializeKey writes.
                        SecretBigNumber primeP = RsaPkcs1ProtoConverter.toSecretBigInteger(privateKey.getP());
                        SecretBigNumber primeQ = RsaPkcs1ProtoConverter.toSecretBigInteger(privateKey.getQ());
                        builder.primeP = primeP;
                        builder.primeQ = primeQ;
                        builder.privateExponent = RsaPkcs1ProtoConverter.toSecretBigInteger(privateKey.getD());
                        SecretBigNumber primeExponentP = RsaPkcs1ProtoConverter.toSecretBigInteger(privateKey.getDp());
                        SecretBigNumber primeExponentQ = RsaPkcs1ProtoConverter.toSecretBigInteger(privateKey.getDq());
                        builder.primeExponentP = primeExponentP;
                        builder.primeExponentQ = primeExponentQ;
                        builder.crtCoefficient = RsaPkcs1ProtoConverter.toSecretBigInteger(privateKey.getCrt());

                        IntentUtils result = builder.buildPkcs1Key();
                        return result;
                    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                        Preconditions3.throwSecurityException("Parsing RsaSsaPkcs1PrivateKey failed");
                        return null;
                    }
                }

                // Kind 7 has no private part. It checks one version field and returns a public key
                // built from n, e, both hash types, the salt length and the variant.
                case 7: {
                    SerializedKey keyData = (SerializedKey) input;
                    if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey")) {
                        ToastUtils.failWithPrefix(keyData.typeUrl, "Wrong type URL in call to RsaSsaPssProtoSerialization.parsePublicKey: ");
                        return null;
                    }

                    try {
                        RsaPssPublicKeyProto publicKey = RsaPssPublicKeyProto.parseFrom(keyData.value, ProtoExtensionRegistry.emptyRegistry());
                        if (publicKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        BigInteger n = DocNameHolder.toUnsignedBigInteger(publicKey.getN().toByteArray());
                        int modulusSize = n.bitLength();

                        HkdfParamsBuilder paramsBuilder = HkdfParams.builder();
                        // The signature hash and the MGF1 hash are read independently, and parsing
                        // does not require them to match. Equality is enforced only when transform
                        // kind 10 falls back to its non-provider signer.
                        paramsBuilder.sigHashType = (HashType) RsaPssProtoConverter.HASH_TYPES.convertBack(publicKey.getParams().getSigHash());
                        paramsBuilder.mgf1HashType = (HashType) RsaPssProtoConverter.HASH_TYPES.convertBack(publicKey.getParams().getMgf1Hash());
                        paramsBuilder.publicExponent = DocNameHolder.toUnsignedBigInteger(publicKey.getE().toByteArray());
                        paramsBuilder.modulusSizeBits = modulusSize;
                        // The salt length goes through a setter rather than direct field
                        // assignment, unlike the other parameters.
                        paramsBuilder.setSaltLengthBytes(publicKey.getParams().getSaltLength());
                        paramsBuilder.variant = (PrimeFieldSpec) RsaPssProtoConverter.OUTPUT_PREFIX_TYPES.convertBack(keyData.outputPrefixType);
                        HkdfParams params = paramsBuilder.build();

                        NativeLibLoader publicKeyBuilder = new NativeLibLoader(24, false);
                        publicKeyBuilder.parameters = params;
                        publicKeyBuilder.modulus = n;
                        publicKeyBuilder.idRequirement = keyData.idRequirement;
                        RsaPssPublicKey result = publicKeyBuilder.buildPssPublicKey();
                        return result;
                    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                        Preconditions3.throwSecurityException("Parsing RsaSsaPssPublicKey failed");
                        return null;
                    }
                }

                // Handles PSS private keys for every remaining kind. The steps mirror kind 1, but
                // use PSS parameters (two hashes and a salt length), and the key is finished
                // through buildPssKey.
                default: {
                    SerializedKey keyData = (SerializedKey) input;
                    if (!keyData.typeUrl.equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey")) {
                        ToastUtils.failWithPrefix(keyData.typeUrl, "Wrong type URL in call to RsaSsaPssProtoSerialization.parsePrivateKey: ");
                        return null;
                    }

                    try {
                        RsaPssPrivateKeyProto privateKey = RsaPssPrivateKeyProto.parseFrom(keyData.value, ProtoExtensionRegistry.emptyRegistry());
                        if (privateKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }

                        RsaPssPublicKeyProto publicKey = privateKey.getPublicKey();
                        if (publicKey.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }

                        BigInteger n = DocNameHolder.toUnsignedBigInteger(publicKey.getN().toByteArray());
                        int modulusSize = n.bitLength();
                        BigInteger e = DocNameHolder.toUnsignedBigInteger(publicKey.getE().toByteArray());
                        HkdfParamsBuilder paramsBuilder = HkdfParams.builder();
                        paramsBuilder.sigHashType = (HashType) RsaPssProtoConverter.HASH_TYPES.convertBack(publicKey.getParams().getSigHash());
                        paramsBuilder.mgf1HashType = (HashType) RsaPssProtoConverter.HASH_TYPES.convertBack(publicKey.getParams().getMgf1Hash());
                        paramsBuilder.publicExponent = e;
                        paramsBuilder.modulusSizeBits = modulusSize;
                        paramsBuilder.setSaltLengthBytes(publicKey.getParams().getSaltLength());
                        paramsBuilder.variant = (PrimeFieldSpec) RsaPssProtoConverter.OUTPUT_PREFIX_TYPES.convertBack(keyData.outputPrefixType);
                        HkdfParams params = paramsBuilder.build();

                        NativeLibLoader publicKeyBuilder = new NativeLibLoader(24, false);
                        publicKeyBuilder.parameters = params;
                        publicKeyBuilder.modulus = n;
                        publicKeyBuilder.idRequirement = keyData.idRequirement;
                        RsaPssPublicKey rsaPublicKey = publicKeyBuilder.buildPssPublicKey();

                        // The same private-handle builder type as the PKCS1 path is used. Only the
                        // final build call (buildPssKey instead of buildPkcs1Key) differs.
                        RsaSsaPkcs1PrivateKeyHandleBuilder builder = new RsaSsaPkcs1PrivateKeyHandleBuilder();
                        builder.privateExponent = null;
                        builder.primeP = null;
                        builder.primeQ = null;
                        builder.primeExponentP = null;
                        builder.primeExponentQ = null;
                        builder.crtCoefficient = null;
                        builder.publicKey = rsaPublicKey;
                        SecretBigNumber primeP = RsaPssProtoConverter.toSecretBigInteger(privateKey.getP());
                        SecretBigNumber primeQ = RsaPssProtoConverter.toSecretBigInteger(privateKey.getQ());
                        builder.primeP = primeP;
                        builder.primeQ = primeQ;
                        builder.privateExponent = RsaPssProtoConverter.toSecretBigInteger(privateKey.getD());
                        SecretBigNumber primeExponentP = RsaPssProtoConverter.toSecretBigInteger(privateKey.getDp());
                        SecretBigNumber primeExponentQ = RsaPssProtoConverter.toSecretBigInteger(privateKey.getDq());
                        builder.primeExponentP = primeExponentP;
                        builder.primeExponentQ = primeExponentQ;
                        builder.crtCoefficient = RsaPssProtoConverter.toSecretBigInteger(privateKey.getCrt());

                        IntentUtils result = builder.buildPssKey();
                        return result;
                    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                        Preconditions3.throwSecurityException("Parsing RsaSsaPssPrivateKey failed");
                        return null;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through sneakyThrow, so
            // GeneralSecurityException reaches callers unwrapped without being declared here.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Builds a working primitive from a key, chosen by kind: 10 makes a PSS signer, 3 a PKCS1
     * verifier, 2 a PKCS1 signer that is checked with a test signature, and any other kind a PSS
     * verifier.
     */
    @Override
    public Object transform(IntentUtils key) {
        try {
            // The LEGACY variant decides whether a fixed suffix is appended to every message
            // during signing or verification.
            PrimeFieldSpec legacyVariant = PrimeFieldSpec.LEGACY;
            switch (kind) {
                case 10: {
                    RsaPssPrivateKey privateKey = (RsaPssPrivateKey) key;
                    byte[] emptySuffix = RsaPssSignerConstants.EMPTY;
                    RsaPssPublicKey publicKey = privateKey.publicKey;
                    Object signer;
                    try {
                        // A provider-backed signer is tried first. A NoSuchProviderException
                        // switches to the pure Java path, which rebuilds the private key through
                        // the JCA RSA KeyFactory.
                        signer = RsaPssProviderSigner.create(privateKey);
                    } catch (NoSuchProviderException e) {
                        // The CRT key spec combines the public modulus and exponent with the six
                        // private values unwrapped from their secret holders, cast back to
                        // BigInteger.
                        RSAPrivateCrtKey rsaPrivateKey = (RSAPrivateCrtKey) ((KeyFactory) CryptoEngineFactory.KEY_FACTORY.policy.getInstance("RSA")).generatePrivate(
                                new RSAPrivateCrtKeySpec(
                                        publicKey.modulus,
                                        publicKey.parameters.publicExponent,
                                        (BigInteger) privateKey.privateExponent.value,
                                        (BigInteger) privateKey.primeP.value,
                                        (BigInteger) privateKey.primeQ.value,
                                        (BigInteger) privateKey.primeExponentP.value,
                                        (BigInteger) privateKey.primeExponentQ.value,
                                        (BigInteger) privateKey.crtCoefficient.value
                                )
                        );
                        Enums.HashType sigHash = (Enums.HashType) RsaPssVerifierSupport.HASH_TYPES.convert(publicKey.parameters.sigHashType);
                        Enums.HashType mgf1Hash = (Enums.HashType) RsaPssVerifierSupport.HASH_TYPES.convert(publicKey.parameters.mgf1HashType);
                        int saltLen = publicKey.parameters.saltLengthBytes;
                        byte[] outputPrefix = privateKey.getOutputPrefix().toByteArray();

                        byte[] messageSuffix;
                        // With the LEGACY variant, each signed message gets a fixed suffix. Other
                        // variants use the empty array, which adds nothing.
                        if (publicKey.parameters.variant.equals(legacyVariant)) {
                            messageSuffix = RsaPssSignerConstants.LEGACY_MESSAGE_SUFFIX;
                        } else {
                            messageSuffix = RsaPssSignerConstants.EMPTY;
                        }

                        RsaPssSigner pssSigner = new RsaPssSigner(rsaPrivateKey, sigHash, mgf1Hash, saltLen, outputPrefix, messageSuffix);

                        // In FIPS-only mode this fallback refuses to produce a signer and raises a
                        // security exception instead.
                        if (FipsStatus.isFipsOnly()) {
                            Preconditions3.throwSecurityException("Can not use RSA PSS in FIPS-mode, as BoringCrypto module is not available.");
                            throw null;
                        }

                        // The signature hash must pass validation and must equal the MGF1 hash.
                        // The modulus size and public exponent are validated next; each check
                        // throws when it fails.
                        RsaValidation.validateHash(sigHash);
                        if (!sigHash.equals(mgf1Hash)) {
                            Preconditions3.throwSecurityException("sigHash and mgf1Hash must be the same");
                            throw null;
                        }

                        RsaValidation.validateModulusSize(rsaPrivateKey.getModulus().bitLength());
                        RsaValidation.validatePublicExponent(rsaPrivateKey.getPublicExponent());

                        RSAPublicKey rsaPublicKey = (RSAPublicKey) ((KeyFactory) CryptoEngineFactory.KEY_FACTORY.policy.getInstance("RSA"))
                                .generatePublic(
                                        new RSAPublicKeySpec(rsaPrivateKey.getModulus(), rsaPrivateKey.getPublicExponent())
                                );

                        // The fallback signer is returned only after every check above has passed.
                        signer = pssSigner;
                    }
                    return signer;
                }

                case 3: {
                    // Kind 3 hands PKCS1 verifier creation directly to the factory, with no
                    // provider choice made here.
                    return RsaPkcs1VerifierFactory.create((RsaPkcs1PublicKey) key);
                }
                case 2: {
                    RsaPkcs1PrivateKey privateKey = (RsaPkcs1PrivateKey) key;
                    int supportState = RsaPkcs1Support.state;
                    TinkFipsUtil.AlgorithmFipsCompatibility signerFips = RsaPkcs1Signer.FIPS;
                    TinkFipsUtil.AlgorithmFipsCompatibility verifierFips = RsaPkcs1ProviderVerifier.FIPS;
                    int conscryptState = ConscryptSupport.state;

                    // The OpenSSL provider is looked up when the runtime vendor is not the Android
                    // project. On Android it is looked up only when the SDK level is above 21.
                    // Otherwise factory stays null and the default policy supplies the KeyFactory.
                    // For example, Android at SDK 21 gives 21 > 21, which is false, so factory is
                    // null.
                    Provider factory = !Objects.equals(System.getProperty("java.vendor"), "The Android Project")
                            || (!Objects.equals(System.getProperty("java.vendor"), "The Android Project") ? null
                            : Integer.valueOf(Build.VERSION.SDK_INT)).intValue() > 21 ? AppUtils.findOpenSslProvider() : null;
                    // A found provider is used for both the key factory and the verifier, so
                    // signing and the self-check below run on the same provider.
                    KeyFactory keyFactory = factory != null ? KeyFactory.getInstance("RSA", factory)
                            : (KeyFactory) CryptoEngineFactory.KEY_FACTORY.policy.getInstance("RSA");
                    RsaPkcs1PublicKey pubKey = privateKey.publicKey;
                    RsaParams params = pubKey.parameters;
                    RSAPrivateCrtKeySpec keySpec = new RSAPrivateCrtKeySpec(
                            pubKey.modulus,
                            params.publicExponent,
                            (BigInteger) privateKey.privateExponent.value,
                            (BigInteger) privateKey.primeP.value,
                            (BigInteger) privateKey.primeQ.value,
                            (BigInteger) privateKey.primeExponentP.value,
                            (BigInteger) privateKey.primeExponentQ.value,
                            (BigInteger) privateKey.crtCoefficient.value
                    );

                    RSAPrivateCrtKey privKey = (RSAPrivateCrtKey) keyFactory.generatePrivate(keySpec);
                    SignatureVerifier pubKeyAccess = factory != null
                            ? RsaPkcs1ProviderVerifier.create(pubKey, factory)
                            : RsaPkcs1VerifierFactory.create(pubKey);
                    EcCurveSpec hashType = params.hashType;
                    byte[] cryptoPrefix = privateKey.getOutputPrefix().toByteArray();
                    byte[] publicRawByte = params.variant.equals(EcPointFormat.LEGACY)
                            ? RsaPkcs1Signer.LEGACY_MESSAGE_SUFFIX
                            : RsaPkcs1Signer.EMPTY;

                    // The signer keeps the private key, hash type, output prefix, message suffix,
                    // verifier and provider. The test signature below reads those fields directly.
                    RsaPkcs1Signer signer = new RsaPkcs1Signer(privKey, hashType, cryptoPrefix, publicRawByte, pubKeyAccess, factory);

                    // Signs fixed test data once and checks the result with the verifier.
                    byte[] output;
                    byte[] valBytes = RsaPkcs1Signer.TEST_DATA;
                    String algorithm = signer.signatureAlgorithm;
                    Provider cacheFactory = signer.provider;

                    // The Signature comes from the signer's provider when one is set, otherwise
                    // from the default policy lookup for the same algorithm name.
                    Signature sig = null;
                    if (cacheFactory != null) {
                        sig = Signature.getInstance(algorithm, cacheFactory);
                    } else {
                        sig = (Signature) CryptoEngineFactory.SIGNATURE.policy.getInstance(algorithm);
                    }

                    sig.initSign(signer.privateKey);
                    sig.update(valBytes);
                    byte[] additionalData = signer.messageSuffix;
                    // The suffix is added after the test data only when it is non-empty, which
                    // matches what the verifier expects for the LEGACY variant.
                    if (additionalData.length > 0) {
                        sig.update(additionalData);
                    }

                    output = sig.sign();
                    byte[] prefix = signer.outputPrefix;
                    // A non-empty output prefix is put in front of the raw signature, and the
                    // verifier receives this prefixed form. For example, a 5-byte prefix and a
                    // 256-byte signature give 261 bytes.
                    if (prefix.length > 0) {
                        output = AppUtils.concatByteArrays(prefix, output);
                    }

                    try {
                        // A signature that fails verification is reported through
                        // ErrorReporter.fail, with the cause attached.
                        signer.verifier.verify(output, valBytes);
                    } catch (GeneralSecurityException e) {
                        ErrorReporter.fail("RSA signature computation error", e);
                    }


                    // The signer itself is returned; the test signature has served its purpose and
                    // is dropped.
                    return signer;
                }
                default: {
                    // Any other kind builds a PSS verifier, trying the provider-backed one first
                    // and falling back to a pure Java verifier built from a JCA public key.
                    RsaPssPublicKey publicKey = (RsaPssPublicKey) key;
                    EnumConverter hashTypes = RsaPssVerifierSupport.HASH_TYPES;
                    Object verifier;
                    try {
                        verifier = RsaPssProviderVerifier.create(publicKey);
                    } catch (NoSuchProviderException e) {
                        KeyFactory keyFactory = (KeyFactory) CryptoEngineFactory.KEY_FACTORY.policy.getInstance("RSA");
                        BigInteger modulus = publicKey.modulus;
                        HkdfParams params = publicKey.parameters;
                        BigInteger publicExponent = params.publicExponent;
                        RSAPublicKey rsaPublicKey = (RSAPublicKey) keyFactory.generatePublic(new RSAPublicKeySpec(modulus, publicExponent));
                        Enums.HashType sigHash = (Enums.HashType) hashTypes.convert(params.sigHashType);
                        Enums.HashType mgf1Hash = (Enums.HashType) hashTypes.convert(params.mgf1HashType);
                        int saltLen = params.saltLengthBytes;
                        byte[] outputPrefix = publicKey.outputPrefix.toByteArray();
                        // The message suffix follows the same LEGACY rule as signing, so
                        // signatures made in legacy mode verify with the same suffix appended.
                        byte[] messageSuffix = params.variant.equals(legacyVariant)
                                ? RsaPssVerifierSupport.LEGACY_MESSAGE_SUFFIX
                                : RsaPssVerifierSupport.EMPTY;
                        verifier = new RsaPssVerifier(rsaPublicKey, sigHash, mgf1Hash, saltLen, outputPrefix, messageSuffix);
                    }
                    return verifier;
                }

            }
        } catch (Throwable thrown) {
            // Same rethrow as parseKey: checked crypto and key-spec exceptions pass through
            // unwrapped.
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Writes a key out as a Tink record, chosen by kind: 6 for a PSS public key, 0 for a PKCS1
     * private key, and any other kind for a PSS private key. Each record holds the type URL, the
     * proto bytes, the key material type, the prefix type derived from the variant, and the id
     * requirement.
     */
    @Override
    public SerializedKey serializeKey(IntentUtils key) throws GeneralSecurityException {
        switch (kind) {
            case 6: {
                RsaPssPublicKey publicKey = (RsaPssPublicKey) key;
                // The public proto is built by the converter; it holds the values that parseKey
                // kind 7 reads back.
                RsaPssPublicKeyProto proto = RsaPssProtoConverter.toPublicKeyProto(publicKey);
                ProtoBytes encoded = proto.toByteString();
                return SerializedKey.create(
                        "type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey",
                        encoded,
                        KeyData.KeyMaterialType.ASYMMETRIC_PUBLIC,
                        (OutputPrefixType) RsaPssProtoConverter.OUTPUT_PREFIX_TYPES.convert(publicKey.parameters.variant),
                        publicKey.idRequirement
                );
            }
            case 0:{
                RsaPkcs1PrivateKey privateKey = (RsaPkcs1PrivateKey) key;
                MessageBuilder protoBuilder = RsaPkcs1PrivateKeyProto.newBuilder();

                // copyOnWrite comes before every setter, so the builder's message is a private
                // mutable copy before a field is written. That is why the call repeats before each
                // set.
                protoBuilder.copyOnWrite();
                // setVersion takes no value argument; the version comes from the setter itself.
                RsaPkcs1PrivateKeyProto.setVersion((RsaPkcs1PrivateKeyProto) protoBuilder.instance);

                // The public part is converted and nested inside the private proto, where parseKey
                // later reads it back through getPublicKey.
                RsaPkcs1PublicKeyProto publicProto = RsaPkcs1ProtoConverter.toPublicKeyProto(privateKey.publicKey);
                protoBuilder.copyOnWrite();
                RsaPkcs1PrivateKeyProto.setPublicKey((RsaPkcs1PrivateKeyProto) protoBuilder.instance, publicProto);

                // Each private value is unwrapped from its secret holder and encoded as bytes, in
                // the order D, P, Q, DP, DQ, CRT, each under the name parseKey expects.
                ProtoBytes d = RsaPkcs1ProtoConverter.encodeBigInteger((BigInteger) privateKey.privateExponent.value);
                protoBuilder.copyOnWrite();
                RsaPkcs1PrivateKeyProto.setD((RsaPkcs1PrivateKeyProto) protoBuilder.instance, d);

                ProtoBytes p = RsaPkcs1ProtoConverter.encodeBigInteger((BigInteger) privateKey.primeP.value);
                protoBuilder.copyOnWrite();
                RsaPkcs1PrivateKeyProto.setP((RsaPkcs1PrivateKeyProto) protoBuilder.instance, p);

                ProtoBytes q = RsaPkcs1ProtoConverter.encodeBigInteger((BigInteger) privateKey.primeQ.value);
                protoBuilder.copyOnWrite();
                RsaPkcs1PrivateKeyProto.setQ((RsaPkcs1PrivateKeyProto) protoBuilder.instance, q);

                ProtoBytes dp = RsaPkcs1ProtoConverter.encodeBigInteger((BigInteger) privateKey.primeExponentP.value);
                protoBuilder.copyOnWrite();
                RsaPkcs1PrivateKeyProto.setDp((RsaPkcs1PrivateKeyProto) protoBuilder.instance, dp);

                ProtoBytes dq = RsaPkcs1ProtoConverter.encodeBigInteger((BigInteger) privateKey.primeExponentQ.value);
                protoBuilder.copyOnWrite();
                RsaPkcs1PrivateKeyProto.setDq((RsaPkcs1PrivateKeyProto) protoBuilder.instance, dq);

                ProtoBytes crt = RsaPkcs1ProtoConverter.encodeBigInteger((BigInteger) privateKey.crtCoefficient.value);
                protoBuilder.copyOnWrite();
                RsaPkcs1PrivateKeyProto.setCrt((RsaPkcs1PrivateKeyProto) protoBuilder.instance, crt);

                // build finalizes the proto, and its byte string becomes the record value paired
                // with the PKCS1 private type URL.
                RsaPkcs1PrivateKeyProto proto = (RsaPkcs1PrivateKeyProto) protoBuilder.build();
                return SerializedKey.create(
                        "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey",
                        proto.toByteString(),
                        KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE,
                        (OutputPrefixType) RsaPkcs1ProtoConverter.OUTPUT_PREFIX_TYPES.convert(privateKey.publicKey.parameters.variant),
                        privateKey.getIdRequirement()
                );
            }
            // PSS private keys follow the PKCS1 steps field for field, but use the PSS proto types
            // and converter.
            default:{
                RsaPssPrivateKey privateKey = (RsaPssPrivateKey) key;

                MessageBuilder protoBuilder = RsaPssPrivateKeyProto.newBuilder();
                protoBuilder.copyOnWrite();
                RsaPssPrivateKeyProto.setVersion((RsaPssPrivateKeyProto) protoBuilder.instance);

                RsaPssPublicKeyProto publicProto = RsaPssProtoConverter.toPublicKeyProto(privateKey.publicKey);
                protoBuilder.copyOnWrite();
                RsaPssPrivateKeyProto.setPublicKey((RsaPssPrivateKeyProto) protoBuilder.instance, publicProto);

                ProtoBytes d = RsaPssProtoConverter.encodeBigInteger((BigInteger) privateKey.privateExponent.value);
                protoBuilder.copyOnWrite();
                RsaPssPrivateKeyProto.setD((RsaPssPrivateKeyProto) protoBuilder.instance, d);

                ProtoBytes p = RsaPssProtoConverter.encodeBigInteger((BigInteger) privateKey.primeP.value);
                protoBuilder.copyOnWrite();
                RsaPssPrivateKeyProto.setP((RsaPssPrivateKeyProto) protoBuilder.instance, p);

                ProtoBytes q = RsaPssProtoConverter.encodeBigInteger((BigInteger) privateKey.primeQ.value);
                protoBuilder.copyOnWrite();
                RsaPssPrivateKeyProto.setQ((RsaPssPrivateKeyProto) protoBuilder.instance, q);

                ProtoBytes dp = RsaPssProtoConverter.encodeBigInteger((BigInteger) privateKey.primeExponentP.value);
                protoBuilder.copyOnWrite();
                RsaPssPrivateKeyProto.setDp((RsaPssPrivateKeyProto) protoBuilder.instance, dp);

                ProtoBytes dq = RsaPssProtoConverter.encodeBigInteger((BigInteger) privateKey.primeExponentQ.value);
                protoBuilder.copyOnWrite();
                RsaPssPrivateKeyProto.setDq((RsaPssPrivateKeyProto) protoBuilder.instance, dq);

                ProtoBytes crt = RsaPssProtoConverter.encodeBigInteger((BigInteger) privateKey.crtCoefficient.value);
                protoBuilder.copyOnWrite();
                RsaPssPrivateKeyProto.setCrt((RsaPssPrivateKeyProto) protoBuilder.instance, crt);

                RsaPssPrivateKeyProto proto = (RsaPssPrivateKeyProto) protoBuilder.build();
                return SerializedKey.create(
                        "type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey",
                        proto.toByteString(),
                        KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE,
                        (OutputPrefixType) RsaPssProtoConverter.OUTPUT_PREFIX_TYPES.convert(privateKey.publicKey.parameters.variant),
                        privateKey.getIdRequirement()
                );
            }
        }
    }

    /**
     * Builds a key template for PSS private keys. The parameters proto, modulus size and public
     * exponent go into a key-format proto; its bytes become the template value, and the prefix
     * type is derived from the variant.
     */
    @Override
    public ShapeFactory serializeParameters(KeyTypeInfo parameters) throws GeneralSecurityException {
        HkdfParams params = (HkdfParams) parameters;
        KeyTemplateProtoBuilder template = KeyTemplateProto.newBuilder();
        template.setTypeUrl("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey");
        MessageBuilder formatBuilder = RsaPssKeyFormatProto.newBuilder();
        RsaPssParamsProto paramsProto = RsaPssProtoConverter.toParamsProto(params);
        formatBuilder.copyOnWrite();
        RsaPssKeyFormatProto.setParams((RsaPssKeyFormatProto) formatBuilder.instance, paramsProto);
        int modulusSize = params.modulusSizeBits;
        formatBuilder.copyOnWrite();
        RsaPssKeyFormatProto.setModulusSizeInBits((RsaPssKeyFormatProto) formatBuilder.instance, modulusSize);
        ProtoBytes publicExponent = RsaPssProtoConverter.encodeBigInteger(params.publicExponent);
        formatBuilder.copyOnWrite();
        RsaPssKeyFormatProto.setPublicExponent((RsaPssKeyFormatProto) formatBuilder.instance, publicExponent);
        template.setValue(((RsaPssKeyFormatProto) formatBuilder.build()).toByteString());
        template.setOutputPrefixType((OutputPrefixType) RsaPssProtoConverter.OUTPUT_PREFIX_TYPES.convert(params.variant));
        return ShapeFactory.fromKeyTemplate((KeyTemplateProto) template.build());
    }

    /**
     * Reverses serializeParameters. After checking the type URL it parses the key format and
     * rebuilds the parameters. Unlike parseKey, the modulus size comes from the stored field, not
     * from an actual modulus.
     */
    @Override
    public KeyTypeInfo parseParameters(ShapeFactory key) throws GeneralSecurityException {
        KeyTemplateProto templateUrl = (KeyTemplateProto) key.keyTemplate;

        if (!templateUrl.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey")) {
            ToastUtils.failWithPrefix(templateUrl.getTypeUrl(), "Wrong type URL in call to RsaSsaPssProtoSerialization.parseParameters: ");
            return null;
        }

        try {
            RsaPssKeyFormatProto proto = RsaPssKeyFormatProto.parseFrom(templateUrl.getValue(), ProtoExtensionRegistry.emptyRegistry());
            HkdfParamsBuilder params = HkdfParams.builder();

            params.sigHashType = (HashType) RsaPssProtoConverter.HASH_TYPES.convertBack(proto.getParams().getSigHash());

            params.mgf1HashType = (HashType) RsaPssProtoConverter.HASH_TYPES.convertBack(proto.getParams().getMgf1Hash());

            // The public exponent is read as unsigned, just like the key paths, so a set high bit
            // still gives a positive value.
            params.publicExponent = DocNameHolder.toUnsignedBigInteger(proto.getPublicExponent().toByteArray());

            params.modulusSizeBits = proto.getModulusSizeInBits();

            params.setSaltLengthBytes(proto.getParams().getSaltLength());

            params.variant = (PrimeFieldSpec) RsaPssProtoConverter.OUTPUT_PREFIX_TYPES.convertBack(templateUrl.getOutputPrefixType());

            return params.build();

        } catch (InvalidProtocolBufferException e) {
            // Only protobuf parsing errors are wrapped here, with the cause kept. Errors from the
            // parameter builder propagate as they are.
            throw new GeneralSecurityException("Parsing RsaSsaPssParameters failed: ", e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
