// Library cases of AppLog that no app code reaches (not compiled).

    public AppLog(ComponentRegistry componentRegistry) {
        // The selector that transform switches on is fixed at 5 here; only 16 has its own case, so
        // transform on an instance built this way runs its default branch.
        this.type = 5;
    }

    /**
     * Turns an HMAC key into its serialized form. The tag size and hash type go into a params
     * message, and that message and the raw key bytes go into a key message. The result is wrapped
     * with the HmacKey type URL, the SYMMETRIC material type, the output prefix mapped from the
     * key's variant and the key's id requirement. parseKey reads this layout back.
     */
    @Override
    public final SerializedKey serializeKey(AbstractAdSession abstractAdSession) throws GeneralSecurityException {
        HmacKeyValue hmacKey = (HmacKeyValue) abstractAdSession;
        ProtoMessageBuilder keyBuilder = HmacKeyProto.newBuilder();
        HmacParametersValue parameters = hmacKey.parameters;
        ProtoMessageBuilder paramsBuilder = HmacParamsProto.newBuilder();
        int tagSize = parameters.tagSizeBytes;
        // copyOnWrite is called on a builder before each direct write to its instance field; any
        // new field write here needs the same call first.
        paramsBuilder.copyOnWrite();
        HmacParamsProto.setTagSize((HmacParamsProto) paramsBuilder.instance, tagSize);
        // Hash type and variant are mapped to proto enums through the HmacProtoEnums tables, the
        // same tables parseKey and parseParameters use in the other direction.
        HashType hashType = (HashType) HmacProtoEnums.hashTypes.toProtoEnum(parameters.hashType);
        paramsBuilder.copyOnWrite();
        HmacParamsProto.setHash((HmacParamsProto) paramsBuilder.instance, hashType);
        HmacParamsProto params = (HmacParamsProto) paramsBuilder.build();
        keyBuilder.copyOnWrite();
        HmacKeyProto.setParams((HmacKeyProto) keyBuilder.instance, params);
        byte[] keyValue = ((SecretByteArray) hmacKey.keyBytes.value).toByteArray();
        // The whole key array, from offset 0 over its full length, is copied into the byte string
        // stored as the key value.
        LiteralProtoByteString keyString = ProtoByteString.copyFrom(0, keyValue.length, keyValue);
        keyBuilder.copyOnWrite();
        HmacKeyProto.setKeyValue((HmacKeyProto) keyBuilder.instance, keyString);
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.HmacKey", ((HmacKeyProto) keyBuilder.build()).toByteString(),
                KeyData.KeyMaterialType.SYMMETRIC, (OutputPrefixType) HmacProtoEnums.outputPrefixTypes.toProtoEnum(hmacKey.parameters.variant), hmacKey.idRequirement);
    }

    /**
     * Builds a key template rather than a key. The same params message as in serializeKey, plus
     * the key size in bytes, goes into a key-format message. That message's bytes become the
     * template value, next to the HmacKey type URL and the output prefix mapped from the variant,
     * and no key material is included.
     */
    @Override
    public final BottomMenuHost serializeParameters(KeyTypeInfo keyTypeInfo) throws GeneralSecurityException {
        HmacParametersValue parameters = (HmacParametersValue) keyTypeInfo;
        KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.HmacKey");
        ProtoMessageBuilder formatBuilder = HmacKeyFormatProto.newBuilder();
        ProtoMessageBuilder paramsBuilder = HmacParamsProto.newBuilder();
        int tagSize = parameters.tagSizeBytes;
        paramsBuilder.copyOnWrite();
        HmacParamsProto.setTagSize((HmacParamsProto) paramsBuilder.instance, tagSize);
        HashType hashType = (HashType) HmacProtoEnums.hashTypes.toProtoEnum(parameters.hashType);
        paramsBuilder.copyOnWrite();
        HmacParamsProto.setHash((HmacParamsProto) paramsBuilder.instance, hashType);
        HmacParamsProto params = (HmacParamsProto) paramsBuilder.build();
        formatBuilder.copyOnWrite();
        HmacKeyFormatProto.setParams((HmacKeyFormatProto) formatBuilder.instance, params);
        int keySize = parameters.keySizeBytes;
        formatBuilder.copyOnWrite();
        HmacKeyFormatProto.setKeySize((HmacKeyFormatProto) formatBuilder.instance, keySize);
        templateBuilder.setValue(((HmacKeyFormatProto) formatBuilder.build()).toByteString());
        templateBuilder.setOutputPrefixType((OutputPrefixType) HmacProtoEnums.outputPrefixTypes.toProtoEnum(parameters.variant));
        return BottomMenuHost.create((KeyTemplateProto) templateBuilder.build());
    }

    /**
     * Reverses serializeParameters. Any failure, including the checked GeneralSecurityException
     * raised inside, is caught as a Throwable and rethrown through sneakyThrow, although the
     * method declares no checked exception.
     */
    @Override
    public final KeyTypeInfo parseParameters(BottomMenuHost bottomMenuHost) {
        try {
            KeyTemplateProto template = (KeyTemplateProto) bottomMenuHost.proto;
            // A template for another key type is passed to Errors.throwWithValue with the
            // offending URL; the following return null is reached only if that call returns.
            if (!template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                Errors.throwWithValue(template.getTypeUrl(), "Wrong type URL in call to HmacProtoSerialization.parseParameters: ");
                return null;
            } else {
                HmacKeyFormatProto format;
                try {
                    // Lets the undeclared parse exception be caught below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    format = HmacKeyFormatProto.parseFrom(template.getValue(), ProtoExtensionRegistry.getEmptyRegistry());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
                }
                // Only version 0 formats are accepted; a format reporting version 1, for example,
                // fails with a message ending "unknown Version 1".
                if (format.getVersion() != 0) {
                    throw new GeneralSecurityException(
                            "Parsing HmacParameters failed: unknown Version " + format.getVersion());
                }
                HmacParametersBuilder builder = HmacParametersValue.builder();
                // Key size comes from the size declared in the format, whereas parseKey takes it
                // from the length of the actual key bytes.
                builder.keySizeBytes = format.getKeySize();
                builder.tagSizeBytes = format.getParams().getTagSize();
                builder.hashType = (HmacHashType) HmacProtoEnums.hashTypes.fromProtoEnum(format.getParams().getHash());
                builder.variant = (HmacVariant) HmacProtoEnums.outputPrefixTypes.fromProtoEnum(template.getOutputPrefixType());
                return builder.build();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Picks its result by the selector set in the constructor. Selector 16 returns a new
     * AlgorithmFipsHolder when the boring-crypto algorithm reports itself compatible. Otherwise it
     * reports a security error and returns null if that report returns. Every other selector
     * returns a new HmacPrimitive.
     */
    @Override
    public final Object transform(AbstractAdSession abstractAdSession) {
        switch (this.type) {
            case 16: {
                HmacKeyValue hmacKey = (HmacKeyValue) abstractAdSession;
                AlgorithmFipsHolder rq = new AlgorithmFipsHolder();
                if (!AlgorithmFipsHolder.boringCryptoAlgorithm.isCompatible()) {
                    ErrorLogger2.throwSecurityError(
                            "Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                    rq = null;
                }
                return rq;
            }
            default: {
                HmacKeyValue hmacKey = (HmacKeyValue) abstractAdSession;
                HmacPrimitive primitive = new HmacPrimitive();
                // The algorithm name is "HMAC" followed by the string form of the key's hash type.
                String algorithm = "HMAC" + hmacKey.parameters.hashType;
                byte[] keyValue = ((SecretByteArray) hmacKey.keyBytes.value).toByteArray();
                SecretKeySpec spec = new SecretKeySpec(keyValue, "HMAC");
                new HmacEngine(algorithm, spec);
                HmacParametersValue parameters = hmacKey.parameters;
                hmacKey.outputPrefix.toByteArray();
                if (parameters.variant.equals(HmacVariant.LEGACY)) {
                    Arrays.copyOf(HmacPrimitive.legacySuffix, 1);
                }
                return primitive;
            }
        }
    }

    @Override
    public final Object get() {
        return DefaultInstanceFactory.create();
    }

    /**
     * Reverses serializeKey. The type URL must be the HmacKey one, and the key message must parse
     * and be version 0. Parameters are rebuilt from it, with the variant taken from the serialized
     * key's output prefix. Parse errors and IllegalArgumentException from the builders become a
     * "Parsing HmacKey failed" security error, and every throwable is rethrown through
     * sneakyThrow.
     */
    @Override
    public final AbstractAdSession parseKey(KeyBytes keyBytes) {
        try {
            SerializedKey serializedKey = (SerializedKey) keyBytes;
            if (serializedKey.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                try {
                    // Lets the undeclared parse exception be caught below.
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    HmacKeyProto keyProto = HmacKeyProto.parseFrom(serializedKey.value, ProtoExtensionRegistry.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } else {
                        HmacParametersBuilder builder = HmacParametersValue.builder();
                        // Key size is the length of the stored key value, so a key carrying 32
                        // bytes gets keySizeBytes 32 whatever size was declared elsewhere.
                        builder.keySizeBytes = keyProto.getKeyValue().size();
                        builder.tagSizeBytes = keyProto.getParams().getTagSize();
                        builder.hashType = (HmacHashType) HmacProtoEnums.hashTypes.fromProtoEnum(keyProto.getParams().getHash());
                        builder.variant = (HmacVariant) HmacProtoEnums.outputPrefixTypes.fromProtoEnum(serializedKey.outputPrefixType);
                        HmacParametersValue parameters = builder.build();
                        KeyBuilder keyBuilder = new KeyBuilder('\0', 23);
                        // Key bytes and id requirement are reset to null before being filled, so
                        // build sees only values taken from this serialized key.
                        keyBuilder.keyBytes = null;
                        keyBuilder.idRequirement = null;
                        keyBuilder.parameters = parameters;
                        byte[] keyValue = keyProto.getKeyValue().toByteArray();
                        keyBuilder.keyBytes = new BytesHolder(SecretByteArray.copyOf(keyValue), 17);
                        keyBuilder.idRequirement = serializedKey.idRequirement;
                        return keyBuilder.build();
                    }
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    ErrorLogger2.throwSecurityError("Parsing HmacKey failed");
                }
            } else {
                CoroutineErrors.throwSecurityError(
                        "Wrong type URL in call to HmacProtoSerialization.parseKey");
            }
            // Reached only if one of the error helpers above returns instead of throwing.
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Maps the reply bundle of a finished task to a registration result; getResult rethrows the
     * task's failure when it is an IOException. A "registration_id" value is returned first,
     * otherwise an "unregistered" value. If neither is present, the "error" value decides the
     * exception: "RST" gives INSTANCE_ID_RESET and any other non-null error is thrown as its own
     * text. A missing error is logged with the whole bundle and gives SERVICE_NOT_AVAILABLE.
     */
    @Override
    public final Object then(Task task) {
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        String str = "error";
        if (bundle != null) {
            String str2 = "registration_id";
            String string = bundle.getString(str2);
            if (string == null) {
                String str3 = "unregistered";
                string = bundle.getString(str3);
                if (string == null) {
                    string = bundle.getString(str);
                    if (!"RST".equals(string)) {
                        if (string != null) {
                            throwIOException(string);
                            return null;
                        } else {
                            Log.w(
                                    "FirebaseMessaging",
                                    "Unexpected response: " + bundle,
                                    new Throwable());
                            throwIOException("SERVICE_NOT_AVAILABLE");
                        }
                    } else {
                        throwIOException("INSTANCE_ID_RESET");
                    }
                }
            }
            return string;
        } else {
            // A null bundle is treated as the service being unavailable.
            throwIOException("SERVICE_NOT_AVAILABLE");
            return null;
        }
    }

    /**
     * Rejects every combination of arguments.
     */
    @Override
    public final boolean matches(int i, int i2, int i3, int i4, int i5) {
        return false;
    }
