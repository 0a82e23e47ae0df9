// Library cases of CaseDispatcher that no app code reaches (not compiled).
import com.google.firebase.firestore.FirestoreRegistrar;

    @Override
    public Object create(DependencyContainer m) {
        // Picks the registrar by this.type, and each one receives the container cast to
        // ComponentRegistry. Type 21 goes to the installations registrar, type 23 to the messaging
        // registrar, and every other type falls through to the Firestore registrar.
        switch (this.type) {
            case 21:
                return FirebaseInstallationsRegistrar.a((ComponentRegistry) m);
            case 23:
                return FirebaseMessagingRegistrar.a((ComponentRegistry) m);
            default:
                return FirestoreRegistrar.a((ComponentRegistry) m);
        }
    }

    @Override
    public void accept(Object n) {
        // Hands the value to FileHelper.process, so any argument that is not a File fails here
        // with a ClassCastException.
        FileHelper.process((File) n);
    }

    @Override
    public KeyDataProto serializeKey(CryptoKey key) throws GeneralSecurityException {
        // Builds the private-key proto around the public key's proto and a copy of the private
        // bytes. It then wraps that proto in a KeyDataProto carrying the Ed25519 private type URL,
        // ASYMMETRIC_PRIVATE, the output prefix converted from the public key's parameter variant,
        // and the key's id requirement.
        Ed25519SigningKey signingKey = (Ed25519SigningKey) key;
        ProtoBuilder builder = Ed25519PrivateKeyProto.newBuilder();
        VersionedKeyValue publicKeyProto = Ed25519KeySerialization.toPublicKeyProto(signingKey.publicKey);
        // copyOnWrite comes before each setter on builder.instance, as protobuf-lite builders
        // require before their instance is changed.
        builder.copyOnWrite();
        Ed25519PrivateKeyProto.setPublicKey((Ed25519PrivateKeyProto) builder.instance, publicKeyProto);
        byte[] keyBytes = ((ByteSequence) signingKey.privateKeyBytes.value).toByteArray();
        ByteStringValue keyValue = ByteStringFactory.copyFrom(0, keyBytes.length, keyBytes);
        builder.copyOnWrite();
        Ed25519PrivateKeyProto.setKeyValue((Ed25519PrivateKeyProto) builder.instance, keyValue);
        return KeyDataProto.create("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", ((Ed25519PrivateKeyProto) builder.build()).toByteString(), KeyData.KeyMaterialType.ASYMMETRIC_PRIVATE, (OutputPrefixType) Ed25519KeySerialization.variantConverter.toProtoEnum(signingKey.publicKey.parameters.variant), signingKey.getIdRequirement());
    }

    @Override
    public KeyTemplateEntry[] getKeyTemplates() {
        // Returns a one-element array: type 28 gets AltKeyTemplate, and any other type gets
        // DefaultKeyTemplate.
        switch (this.type) {
            case 28:
                return new KeyTemplateEntry[]{new AltKeyTemplate()};
            default:
                return new KeyTemplateEntry[]{new DefaultKeyTemplate()};
        }
    }

    @Override
    public void invoke(Object o) {
        int i = this.type;
        PlayerListener playerListener = (PlayerListener) o;
        // Type 5 reports a release timeout to the listener as an ExoPlaybackException wrapping an
        // ExoTimeoutException. Every other type only signals onRenderedFirstFrame.
        if (i != 5) {
            playerListener.onRenderedFirstFrame();
        } else {
            int i2 = ImageEditor.playerState;
            ExoTimeoutException exoTimeoutException = new ExoTimeoutException("Player release timed out.");
            playerListener.onPlayerError(new ExoPlaybackException(2, exoTimeoutException, 1003));
        }
    }

    @Override
    public CryptoKey parseKey(SerializedKey serialized) {
        try {
            KeyDataProto keyDataProto = (KeyDataProto) serialized;
            // Any type URL other than the Ed25519 private one skips parsing and reaches
            // TypeErrors.fail with that URL.
            if (keyDataProto.typeUrl.equals("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey")) {
                try {
                    // parseFrom may throw this without declaring it
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    Ed25519PrivateKeyProto privateKeyProto = Ed25519PrivateKeyProto.parseFrom(keyDataProto.value, ExtensionLookup.emptyRegistry());
                    // Both the private proto and its embedded public proto must be version 0, and
                    // any other version throws GeneralSecurityException.
                    if (privateKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    VersionedKeyValue publicKeyProto = privateKeyProto.getPublicKey();
                    if (publicKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // The public key is rebuilt from the variant mapped back from the output
                    // prefix, a copy of the public bytes and the serialized id requirement. The
                    // signing key then pairs it with a copy of the private bytes.
                    Ed25519PublicKeyInfo publicKey = Ed25519PublicKeyInfo.create((Ed25519Variant) Ed25519KeySerialization.variantConverter.fromProtoEnum(keyDataProto.outputPrefixType), ByteSequence.copyOf(publicKeyProto.getKeyValue().toByteArray()), keyDataProto.idRequirement);
                    byte[] keyBytes = privateKeyProto.getKeyValue().toByteArray();
                    return Ed25519SigningKey.create(publicKey, new ValueHolder(ByteSequence.copyOf(keyBytes), 17));
                } catch (InvalidProtocolBufferException unused) {
                    ParseErrors.fail("Parsing Ed25519PrivateKey failed");
                    return null;
                }
            }
            TypeErrors.fail(keyDataProto.typeUrl, "Wrong type URL in call to Ed25519ProtoSerialization.parsePrivateKey: ");
            return null;
        } catch (Throwable th) {
            // Every Throwable from the checks and parsing above is passed to rethrowUnchecked, so
            // callers see it without a checked declaration.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Task then(Object obj) {
        // The sync result is not read: the returned Task is already complete with a null result.
        SyncResult result = (SyncResult) obj;
        return Tasks.forResult(null);
    }

    @Override
    public void onSuccess(Object obj) {
        ((RequestCallback) obj).notifySuccess();
    }

            // moved from CaseDispatcher.then(): library default; app code builds kinds 7, 9, 12, 13 as dialog callbacks and 11 as the only continuation
            default: {
                // When f() is true, the document is returned as is. When f() is false, g()
                // decides: false throws UNAVAILABLE with the cache message, and true yields null.
                com.google.firebase.firestore.model.a doc = (com.google.firebase.firestore.model.a) task.getResult();
                if (!doc.f()) {
                    if (!doc.g()) {
                        throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)",
                                FirebaseFirestoreException.Code.UNAVAILABLE);
                    }
                    doc = null;
                }
                return doc;
            }
