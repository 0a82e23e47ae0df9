// Library cases of CoroutineErrors that no app code reaches (not compiled).

    @Override
    public void onEvent(CaptureRequest2 captureRequest2) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer is sized to the request's resolution before the Surface wraps the texture, so
        // frames arrive at that size; detaching leaves the texture attached to no GL context.
        surfaceTexture.setDefaultBufferSize(captureRequest2.resolution.getWidth(), captureRequest2.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surfaceConsumer = new Surface(surfaceTexture);
        // Both the surface and its texture go to CallbackConsumer with kind 0, which the request
        // runs on the main executor that CaptureSessionStore supplies.
        captureRequest2.provideSurface(surfaceConsumer, CaptureSessionStore.mainExecutor(), new CallbackConsumer(0, surfaceConsumer, surfaceTexture));
    }

    @Override
    public SerializedKey serializeKey(CryptoKey key) {
        ChaChaKey chaChaKey = (ChaChaKey) key;
        ChaChaKeyProtoBuilder builder = ChaChaKeyProto.newBuilder();
        // The raw key bytes come from the secret payload and are copied over their full range, so
        // a 32-byte key gives a 32-byte value field.
        byte[] keyBytes = ((SecretBytes) chaChaKey.keyMaterial.payload).toByteArray();
        LiteralByteSequence keyValue = ByteSequence.copyFrom(0, keyBytes.length, keyBytes);
        // copyOnWrite readies the builder's own instance before the static setter writes the key
        // value straight into it.
        builder.copyOnWrite();
        ChaChaKeyProto.setKeyValue((ChaChaKeyProto) builder.instance, keyValue);
        String typeUrl = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
        // The record holds the type URL, the proto bytes, the symmetric material type, the prefix
        // type mapped from the key's variant and the key's ID requirement, which are the same
        // fields parseKey reads back.
        return SerializedKey.create(typeUrl, ((ChaChaKeyProto) builder.build()).toByteString(), KeyData.KeyMaterialType.SYMMETRIC, OutputPrefixMapping.toProto(chaChaKey.parameters.variant), chaChaKey.idRequirement);
    }

    @Override
    public SerializedParameters serializeParameters(KeyTypeInfo parameters) {
        ChaChaParameters chaChaParameters = (ChaChaParameters) parameters;
        KeyTemplateProtoBuilder builder = KeyTemplateProto.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        // The parameters proto is left empty, so the variant, sent as the output prefix type, is
        // the only parameter the template carries.
        builder.setValue(ChaChaParametersProto.getDefaultInstance().toByteString());
        builder.setOutputPrefixType(OutputPrefixMapping.toProto(chaChaParameters.variant));
        return SerializedParameters.create((KeyTemplateProto) builder.build());
    }

    @Override
    public KeyTypeInfo parseParameters(SerializedParameters serialization) throws GeneralSecurityException {
        KeyTemplateProto template = (KeyTemplateProto) serialization.keyTemplate;
        // Any other type URL goes to Errors.throwWithPrefix with that URL and a message prefix;
        // the final return null is reached only if that call returns.
        if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                // lets the checked exception be caught although the parser does not declare it
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // The parsed result is discarded: a malformed value still fails here as a
                // GeneralSecurityException, while the returned parameters come from the output
                // prefix type alone.
                ChaChaParametersProto.parseFrom(template.getValue(), ProtoExtensionRegistry.empty());
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
            }
            return new ChaChaParameters(OutputPrefixMapping.fromProto(template.getOutputPrefixType()));
        } else {
            Errors.throwWithPrefix(template.getTypeUrl(), "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ");
        }
        return null;
    }

    @Override
    public Object transform(CryptoKey key) {
        try {
            ChaChaKey chaChaKey = (ChaChaKey) key;
            try {
                // lets the checked exception be caught although the factory does not declare it
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // If creating the cipher throws, the key is served by FallbackChaChaAead instead;
                // otherwise the cipher is created again below.
                ChaChaAead.createCipher();
            } catch (GeneralSecurityException e) {
                byte[] keyBytes = ((SecretBytes) chaChaKey.keyMaterial.payload).toByteArray();
                chaChaKey.outputPrefix.toByteArray();
                FallbackChaChaAead fallback = new FallbackChaChaAead();
                new ChaChaState(keyBytes, 0);
                return fallback;
            }
            Cipher cipher = ChaChaAead.createCipher();
            byte[] keyBytes = ((SecretBytes) chaChaKey.keyMaterial.payload).toByteArray();
            chaChaKey.outputPrefix.toByteArray();
            cipher.getProvider();
            ChaChaAead aead = new ChaChaAead();
            // When fipsCompatibility reports compatible, the key must be exactly 32 bytes or
            // InvalidKeyException follows; otherwise throwGeneralSecurity is called with the
            // FIPS-mode message.
            if (ChaChaAead.fipsCompatibility.isCompatible()) {
                if (keyBytes.length != 32) {
                    throw new InvalidKeyException("The key length in bytes must be 32.");
                }
                new SecretKeySpec(keyBytes, "ChaCha20");
                return aead;
            }
            SecurityErrors.throwGeneralSecurity("Can not use ChaCha20Poly1305 in FIPS-mode.");
            return null;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is handed to sneakyThrow and its result thrown,
            // because the overridden method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public CryptoKey parseKey(SerializationRecord record) {
        try {
            SerializedKey serialization = (SerializedKey) record;
            if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                try {
                    // lets the checked exception be caught although the parser does not declare it
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(serialization.value, ProtoExtensionRegistry.empty());
                    // A proto whose version is 1, for example, fails here with
                    // GeneralSecurityException even though its type URL matched.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // The key bytes are copied into SecretBytes and wrapped with 17 in
                    // ItemClickListener as the key material, while the prefix type and ID
                    // requirement come from the record.
                    return ChaChaKey.create(OutputPrefixMapping.fromProto(serialization.outputPrefixType), new ItemClickListener(SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray()), 17), serialization.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    // A malformed value is reported through throwGeneralSecurity, so callers see a
                    // security error and not the parser's exception.
                    SecurityErrors.throwGeneralSecurity("Parsing ChaCha20Poly1305Key failed");
                    return null;
                }
            }
            // Reached only when the type URL does not match; unlike parseParameters, this path
            // reports an illegal argument instead of a security error.
            throwIllegalArgumentMessage("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
