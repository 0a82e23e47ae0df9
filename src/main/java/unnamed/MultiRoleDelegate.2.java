// Library cases of MultiRoleDelegate that no app code reaches (not compiled).

import com.microsoft.identity.common.components.MockPlatformComponentsFactory;

    /**
     * Never returns normally. The parse exception is built and caught, then passed to sneakyThrow,
     * and that call's result is thrown.
     */
    public static void throwParseException(JsonInput input, String message) {
        try {
            throw new JsonParseException(input, message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * ExecutorService.shutdown() stops new tasks from being accepted and lets already submitted
     * ones finish, but does not wait for them.
     */
    @Override
    public void accept(Object o) {
        ((ExecutorService) o).shutdown();
    }

    @Override
    public Object apply(Object obj) {
        // The record is encoded into an in-memory buffer. An IOException is ignored, so whatever
        // bytes were written before it, possibly none, are returned.
        EventRecord record = (EventRecord) obj;
        RecordEncoder encoder = RecordEncoders.DEFAULT;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(record, byteArrayOutputStream);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    // accepts the COMM and MLLT frames
    @Override
    public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // The fourth byte is compared only when version is not 2. With version 2, a match on the
        // first three bytes alone is enough.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public KeySerialization encodeKey(CryptoKey key) throws GeneralSecurityException {
        switch (kind) {
            // Kind 0 serializes a KMS envelope key. Its parameters become the proto's params, and
            // the proto bytes are wrapped with the type URL, REMOTE key material, the output
            // prefix type derived from the variant, and the key's id requirement.
            case 0: {
                KmsEnvelopeKey envelopeKey = (KmsEnvelopeKey) key;
                MessageBuilder builder = KmsEnvelopeKeyProto.newBuilder();
                KmsEnvelopeKeyFormat format = KmsEnvelopeSerializer.toKeyFormat(envelopeKey.parameters);
                // copyOnWrite() is called on the builder before the params are set on its
                // instance, so the mutation goes to the builder's own copy.
                builder.copyOnWrite();
                KmsEnvelopeKeyProto.setParams((KmsEnvelopeKeyProto) builder.instance, format);
                return KeySerialization.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", ((KmsEnvelopeKeyProto) builder.build()).toByteString(), KeyData.KeyMaterialType.REMOTE, KmsEnvelopeSerializer.toOutputPrefixType(envelopeKey.parameters.variant), envelopeKey.idRequirement);
            }
            // Every other kind returns the legacy key's stored serialization as is, once it passes
            // validation.
            default: {
                KeySerialization serialization = ((LegacyKey) key).serialization;
                LegacyKey.validate(serialization);
                return serialization;
            }
        }
    }

    @Override
    public Object createPrimitive(CryptoKey key) {
        // The serialization is validated before its type URL selects a key manager from the global
        // registry. The primitive that manager builds from the key value is then wrapped with an
        // output prefix.
        KeySerialization serialization = ((LegacyKey) key).serialization;
        LegacyKey.validate(serialization);
        Integer idRequirement = serialization.idRequirement;
        LegacyPrimitive primitive = (LegacyPrimitive) KeyManagerRegistry.GLOBAL.getKeyManager(LegacyPrimitive.class, serialization.typeUrl).getPrimitive(serialization.value);
        OutputPrefixType outputPrefixType = serialization.outputPrefixType;
        byte[] prefix;
        // RAW adds no prefix. LEGACY and CRUNCHY share one prefix form, and TINK uses another;
        // both are built from the id requirement. Any other type fails and returns null.
        switch (outputPrefixType) {
            case RAW:
                prefix = OutputPrefixBytes.EMPTY.toBytes();
                break;
            case LEGACY:
            case CRUNCHY:
                prefix = OutputPrefixBytes.legacy(idRequirement).toBytes();
                break;
            case TINK:
                prefix = OutputPrefixBytes.tink(idRequirement).toBytes();
                break;
            default:
                ErrorLogger2.fail("unknown output prefix type");
                return null;
        }
        return new LegacyPrimitive(primitive, prefix);
    }

    @Override
    public IAuthorizationStrategy getAuthorizationStrategy(InteractiveTokenCommandParameters interactiveTokenCommandParameters) {
        return MockPlatformComponentsFactory.a(interactiveTokenCommandParameters);
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[]{new DefaultContainerExtractor(ExtractorDefaults.DEFAULT, 16)};
    }

    @Override
    public int score(Object o) {
        // Names starting with OMX.google or c2.android score 1. The named raw MTK decoder scores
        // -1 only below API 26, and all others score 0. For example, "c2.android.aac.decoder"
        // gives 1.
        String name = ((CodecDescriptor) o).name;
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (Build.VERSION.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    @Override
    public CryptoKey parseKey(SerializedForm form) {
        try {
            KeySerialization serialization = (KeySerialization) form;
            // Only this one type URL is parsed, and any other URL goes to CoroutineErrors.fail.
            if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    KmsEnvelopeKeyProto proto = KmsEnvelopeKeyProto.parseFrom(serialization.value, ExtensionRegistryProvider.empty());
                    // Only version 0 protos are accepted. A malformed proto is rethrown as
                    // GeneralSecurityException with the parse error kept as the cause.
                    if (proto.getVersion() != 0) {
                        throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + proto);
                    }
                    return KmsEnvelopeKey.create(KmsEnvelopeSerializer.toParameters(proto.getParams(), serialization.outputPrefixType), serialization.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
                }
            }
            CoroutineErrors.fail("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void sendBroadcast(String str, PropertyBag propertyBag) {
        MockPlatformComponentsFactory.b(str, propertyBag);
    }

// MultiRoleDelegate.matches (ItemFilter: folder name search kind 16, legacy gallery bucket filter default; implements ItemFilter dropped with it): no file builds a MultiRoleDelegate as an item filter (kinds built: 5, 22, 24, 26); GalleryImageItem has no bucketId
    @Override
    public boolean matches(com.mikepenz.fastadapter.IItem adapterItem, CharSequence charSequence) {
        // Kind 16 matches folder base names case-insensitively against the query text.
        switch (kind) {
            case 16:
                FolderListItem folderListItem = (FolderListItem) adapterItem;
                return DocScannerUtils2.containsIgnoreCase(folderListItem.baseName, String.valueOf(charSequence));
            // Every other kind filters by bucket. The query "0" matches every item, and any other
            // query must equal the item's bucketId written as text.
            default:
                GalleryImageItem galleryImageItem = (GalleryImageItem) adapterItem;
                return charSequence.equals("0") || TextUtils.equals(String.valueOf(galleryImageItem.bucketId), charSequence);
        }
    }

