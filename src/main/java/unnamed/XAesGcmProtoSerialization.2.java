// Library cases of XAesGcmProtoSerialization that no app code reaches (not compiled).

    public XAesGcmProtoSerialization(androidx.camera.core.e value) {
        // Type 1 is the only state this constructor sets.
        this.type = 1;
    }

    @Override
    public Object apply(Object object) {
        // A null input gives null. Otherwise each WorkSpecRecord maps to one WorkInfoEntry, in
        // list order, with initial capacity from sizeOrDefault falling back to 10.
        List list = (List) object;
        if (list == null) {
            return null;
        }
        Iterable specs = list;
        Collection infos = new ArrayList(CollectionsMapper.sizeOrDefault(specs, 10));
        for (Object item : specs) {
            WorkSpecRecord it = (WorkSpecRecord) item;
            List progressList = it.progress;
            // Only the first progress entry is used, and an empty progress list gives
            // WorkData.EMPTY.
            WorkData progress = !((Collection) progressList).isEmpty() ? (WorkData) progressList.get(0) : WorkData.EMPTY;
            UUID id = UUID.fromString(it.id);
            WorkInfo.State workInfoState = it.state;
            HashSet tags = new HashSet((Collection) it.tags);
            WorkData output = it.output;
            int runAttemptCount = it.runAttemptCount;
            int generation = it.generation;
            WorkConstraints constraints = it.constraints;
            long initialDelay = it.initialDelay;
            long intervalDuration = it.intervalDuration;
            // Periodicity exists only for a nonzero interval. An interval of 0 means a one-time
            // spec and gives null.
            PeriodicityInfo periodicity = intervalDuration != 0 ? new PeriodicityInfo(intervalDuration, it.flexDuration) : null;
            WorkInfo.State currentState = it.state;
            long nextScheduleTime;
            // Only ENQUEUED specs get a computed next run time, and every other state gets
            // Long.MAX_VALUE. Within this branch the first argument reduces to runAttemptCount >
            // 0. An enqueued spec with two attempts passes true, and a running spec skips the
            // calculation.
            if (currentState == WorkInfo.State.ENQUEUED) {
                XAesGcmProtoSerialization infoMapper = ResourceKey2.WORK_INFO_MAPPER;
                nextScheduleTime = NextRunTimeCalculator.calculate(currentState == WorkInfo.State.ENQUEUED && runAttemptCount > 0, runAttemptCount, it.backoffPolicy, it.backoffDelayDuration, it.lastEnqueueTime, it.periodCount, intervalDuration != 0, initialDelay, it.flexDuration, intervalDuration, it.nextScheduleTimeOverride);
            } else {
                nextScheduleTime = Long.MAX_VALUE;
            }
            int stopReason = it.stopReason;
            infos.add(new WorkInfoEntry(id, workInfoState, tags, output, progress, runAttemptCount, generation, constraints, initialDelay, periodicity, nextScheduleTime, stopReason));
        }
        return (List) infos;
    }

    @Override
    public ProtoKeySerialization serializeKey(AbstractAdSession abstractAdSession) {
        XAesGcmKeyImpl aesGcmSivKey = (XAesGcmKeyImpl) abstractAdSession;
        ProtoMessageBuilder keyFormat = XAesGcmKeyProto.newBuilder();
        byte[] keyBytes = ((KeyTypeUrl) aesGcmSivKey.keyMaterial.secret).toByteArray();
        ProtoByteString keyValue = ByteStrings.copyFrom(0, keyBytes.length, keyBytes);
        // copyOnWrite precedes each setter on a builder's instance, here for the key value and
        // again before params are set.
        keyFormat.copyOnWrite();
        XAesGcmKeyProto.setKeyValue((XAesGcmKeyProto) keyFormat.instance, keyValue);
        ProtoMessageBuilder paramsFormat = XAesGcmParamsProto.newBuilder();
        XAesGcmParameters parameters = aesGcmSivKey.parameters;
        int salt_size = parameters.saltSize;
        paramsFormat.copyOnWrite();
        XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsFormat.instance, salt_size);
        XAesGcmParamsProto params = (XAesGcmParamsProto) paramsFormat.build();
        keyFormat.copyOnWrite();
        XAesGcmKeyProto.setParams((XAesGcmKeyProto) keyFormat.instance, params);
        // The result carries the type URL, the serialized key proto, the SYMMETRIC material type,
        // the output prefix derived from the variant, and the key's id requirement.
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.XAesGcmKey", ((XAesGcmKeyProto) keyFormat.build()).toByteString(), KeyData.KeyMaterialType.SYMMETRIC, XAesGcmVariants.toProtoPrefix(parameters.variant), aesGcmSivKey.idRequirement);
    }

    @Override
    public ProtoParametersSerialization serializeParameters(KeyTypeInfo parameters) {
        // Type 24 builds an XAesGcm template whose format carries the salt size. Every other type
        // builds an XChaCha20Poly1305 template from the default key format, so only the variant is
        // recorded.
        switch (this.type) {
            case 24: {
                XAesGcmParameters gcmSivParameters = (XAesGcmParameters) parameters;
                KeyTemplateBuilder keyTemplateBuilder = KeyTemplateProto.newBuilder();
                keyTemplateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.XAesGcmKey");
                ProtoMessageBuilder formatBuilder = XAesGcmKeyFormatProto.newBuilder();
                ProtoMessageBuilder paramsBuilder = XAesGcmParamsProto.newBuilder();
                int salt_size = gcmSivParameters.saltSize;
                paramsBuilder.copyOnWrite();
                XAesGcmParamsProto.setSaltSize((XAesGcmParamsProto) paramsBuilder.instance, salt_size);
                XAesGcmParamsProto params = (XAesGcmParamsProto) paramsBuilder.build();
                formatBuilder.copyOnWrite();
                XAesGcmKeyFormatProto.setParams((XAesGcmKeyFormatProto) formatBuilder.instance, params);
                keyTemplateBuilder.setValue(((XAesGcmKeyFormatProto) formatBuilder.build()).toByteString());
                keyTemplateBuilder.setOutputPrefixType(XAesGcmVariants.toProtoPrefix(gcmSivParameters.variant));
                return ProtoParametersSerialization.create((KeyTemplateProto) keyTemplateBuilder.build());
            }
            default: {
                XChaCha20Poly1305Parameters chaCha20Poly1305Parameters = (XChaCha20Poly1305Parameters) parameters;
                KeyTemplateBuilder keyTemplateBuilder = KeyTemplateProto.newBuilder();
                keyTemplateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
                keyTemplateBuilder.setValue(XChaCha20Poly1305KeyFormatProto.getDefaultInstance().toByteString());
                keyTemplateBuilder.setOutputPrefixType(XChaCha20Poly1305Variants.toProtoPrefix(chaCha20Poly1305Parameters.variant));
                return ProtoParametersSerialization.create((KeyTemplateProto) keyTemplateBuilder.build());
            }
        }
    }

    @Override
    public KeyTypeInfo parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        KeyTemplateProto template = (KeyTemplateProto) serialization.keyTemplate;
        // A matching type URL is parsed, and any other URL goes to SecurityErrors.throwWithValue.
        // In both failure paths, null is returned only if the helper returns.
        if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
            XAesGcmKeyFormatProto params;
            try {
                params = XAesGcmKeyFormatProto.parseFrom(template.getValue(), ExtensionRegistry.empty());
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing XAesGcmParameters failed: ", e);
            }
            // Only version 0 formats give parameters, built from the template's output prefix and
            // the stored salt size.
            if (params.getVersion() == 0) {
                return XAesGcmParameters.create(XAesGcmVariants.fromProtoPrefix(template.getOutputPrefixType()), params.getParams().getSaltSize());
            }
            ErrorLogger2.fail("Only version 0 parameters are accepted");
            return null;
        }
        SecurityErrors.throwWithValue(template.getTypeUrl(), "Wrong type URL in call to XAesGcmProtoSerialization.parseParameters: ");
        return null;
    }

    @Override
    public Object transform(AbstractAdSession aesSivKey) {
        try {
            Object primitive = null;
            switch (this.type) {
                case 23: {
                    XAesGcmKeyImpl xAesGcmKey = (XAesGcmKeyImpl) aesSivKey;
                    int salt_size = xAesGcmKey.parameters.saltSize;
                    // Salt sizes from 8 to 12 inclusive are accepted: 12 passes, while 16 goes to
                    // ErrorLogger2.fail and leaves primitive null.
                    if (salt_size >= 8 && salt_size <= 12) {
                        byte[] keyBytes = ((KeyTypeUrl) xAesGcmKey.keyMaterial.secret).toByteArray();
                        KeyTypeUrl prefix = xAesGcmKey.outputPrefix;
                        primitive = new EmptyCallback();
                        // A CMAC key sized to the key bytes is created and passed to
                        // ThemeSettings.check. The value returned for this case is the
                        // EmptyCallback.
                        ThemeSettings.check(CmacKey.create(AesCmacParameters.forKeySize(keyBytes.length), new ItemClickListener(KeyTypeUrl.copyFrom(keyBytes), 17)));
                        prefix.toByteArray();
                    } else {
                        ErrorLogger2.fail("invalid salt size");
                    }
                    return primitive;
                }
                default: {
                    XChaCha20Poly1305KeyImpl chaChaKey = (XChaCha20Poly1305KeyImpl) aesSivKey;
                    TinkFipsUtil.AlgorithmFipsCompatibility compatibility = ChaCha20Poly1305Aead.FIPS_COMPATIBILITY;
                    // Probing for a cipher decides the path. A GeneralSecurityException leads to
                    // the fallback, and success leads to the cipher-based branch below.
                    try {
                        ChaChaCipherFactory.getCipher();
                    } catch (GeneralSecurityException e) {
                        // no cipher available: fall back to the pure-Java implementation
                        byte[] keyBytes = ((KeyTypeUrl) chaChaKey.keyMaterial.secret).toByteArray();
                        chaChaKey.outputPrefix.toByteArray();
                        primitive = new EmptyCallback();
                        new KeyedCipher(keyBytes, 1);
                        return primitive;
                    }
                    Cipher cipher = ChaChaCipherFactory.getCipher();
                    byte[] keyBytes = ((KeyTypeUrl) chaChaKey.keyMaterial.secret).toByteArray();
                    chaChaKey.outputPrefix.toByteArray();
                    cipher.getProvider();
                    ChaCha20Poly1305Aead aead = new ChaCha20Poly1305Aead();
                    // When the FIPS compatibility check passes, the key must be exactly 32 bytes
                    // or InvalidKeyException is thrown. Otherwise ErrorLogger2.fail is called.
                    if (ChaCha20Poly1305Aead.FIPS_COMPATIBILITY.isCompatible()) {
                        if (keyBytes.length != 32) {
                            throw new InvalidKeyException("The key length in bytes must be 32.");
                        }
                        primitive = aead;
                    } else {
                        ErrorLogger2.fail("Can not use ChaCha20Poly1305 in FIPS-mode.");
                    }
                    return primitive;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public KeyTemplateEntry[] newKeyTemplates() {
        // Only one template entry, the default, is offered.
        return new KeyTemplateEntry[]{new DefaultKeyTemplateEntry()};
    }

    @Override
    public AbstractAdSession parseKey(Serialization serializedKey) {
        try {
            ProtoKeySerialization protoSerialization = (ProtoKeySerialization) serializedKey;
            // The key must match the type URL, parse as a proto, be version 0 and hold exactly 32
            // key bytes. Each failure throws except a proto parse error, which goes to
            // ErrorLogger2.fail. A 16-byte key is rejected even with a valid salt size.
            if (protoSerialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.XAesGcmKey")) {
                try {
                    XAesGcmKeyProto protoKey = XAesGcmKeyProto.parseFrom(protoSerialization.value, ExtensionRegistry.empty());
                    if (protoKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    if (protoKey.getKeyValue().size() != 32) {
                        throw new GeneralSecurityException("Only 32 byte key size is accepted");
                    }
                    // Parameters combine the serialization's output prefix with the salt size
                    // stored in the key proto, and the key bytes are wrapped through
                    // KeyTypeUrl.copyFrom.
                    XAesGcmParameters parameters = XAesGcmParameters.create(XAesGcmVariants.fromProtoPrefix(protoSerialization.outputPrefixType), protoKey.getParams().getSaltSize());
                    byte[] keyBytes = protoKey.getKeyValue().toByteArray();
                    return XAesGcmKeyImpl.create(parameters, new ItemClickListener(KeyTypeUrl.copyFrom(keyBytes), 17), protoSerialization.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    ErrorLogger2.fail("Parsing XAesGcmKey failed");
                    return null;
                }
            }
            CoroutineErrors.throwIllegalArgumentMessage("Wrong type URL in call to XAesGcmProtoSerialization.parseKey");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
