// Library cases of ViewPagerTabMediator that no app code reaches (not compiled).

    public static ViewPagerTabMediator createImpression(ads_mobile_sdk.h50 creativeType, ads_mobile_sdk.yb1 impressionType,
            ads_mobile_sdk.mk2 impressionOwner, ads_mobile_sdk.mk2 mediaEventsOwner, boolean isolated) {
        // The arguments are checked in a fixed order, so the first rule that fails picks the
        // message; each return after the throw call ends the method if that call returns.
        if(creativeType == null) {
            ThrowHelper.throwIllegalArgument("CreativeType is null");
            return null;
        }
        else if(impressionType == null) {
            ThrowHelper.throwIllegalArgument("ImpressionType is null");
            return null;
        }
        else if(impressionOwner == null) {
            ThrowHelper.throwIllegalArgument("Impression owner is null");
            return null;
        }
        else if(impressionOwner == ads_mobile_sdk.mk2.NONE) {
            ThrowHelper.throwIllegalArgument("Impression owner is none");
            return null;
        }
        else if(creativeType == ads_mobile_sdk.h50.DEFINED_BY_JAVASCRIPT && impressionOwner == ads_mobile_sdk.mk2.NATIVE) {
            // A NATIVE impression owner cannot be combined with a creative type of
            // DEFINED_BY_JAVASCRIPT; the next check applies the same rule to the impression type,
            // with the same message.
            ThrowHelper.throwIllegalArgument("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            return null;
        }
        else if(impressionType == ads_mobile_sdk.yb1.DEFINED_BY_JAVASCRIPT && impressionOwner == ads_mobile_sdk.mk2.NATIVE) {
            ThrowHelper.throwIllegalArgument("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            return null;
        }

        // The mediator's fields hold the four owners and types as they are passed, with no copying
        // or conversion.
        ViewPagerTabMediator mediator = new ViewPagerTabMediator();
        mediator.tabStrategy = creativeType;
        mediator.adapter = impressionType;
        mediator.tabLayout = impressionOwner;
        // A null media-events owner is stored as NONE, so viewPager is never null after this
        // method.
        if(mediaEventsOwner == null) {
            mediator.viewPager = ads_mobile_sdk.mk2.NONE;
        }
        else {
            mediator.viewPager = mediaEventsOwner;
        }

        mediator.attached = isolated;
        return mediator;
    }

    public static int hashEntry(CachedEntry entry, int version) {
        // The hash is the key's hash plus 31 times the id. For example, id 3 and a key hash of 100
        // give 193; with version 2 the result is the metadata hash plus 193 × 31, which is the
        // metadata hash plus 5983.
        int idHash = entry.id * 31;
        int result = entry.key.hashCode() + idHash;
        ByteArrayBundle metadata = entry.metadata;
        if(version < 2) {
            long length = MetadataValues.contentLength(metadata);
            // Index versions below 2 hash only the content length, folding its high 32 bits into
            // the low ones with XOR so that the whole long affects the int.
            return result * 31 + ((int)(length ^ length >>> 32));
        }

        return metadata.hashCode() + result * 31;
    }

    public static CachedEntry readEntry(int version, DataInputStream input) throws IOException {
        int id = input.readInt();
        String key = input.readUTF();
        ByteArrayBundle metadata;
        // Entries older than version 2 store a bare length; it is turned into metadata with one
        // "exo_len" edit over the empty bundle, so every entry that is read ends up holding
        // metadata.
        if(version < 2) {
            long length = input.readLong();
            MetadataEdits edits = new MetadataEdits(0);
            edits.setLong(length, "exo_len");
            metadata = ByteArrayBundle.EMPTY.applyEdits(edits);
        }
        else {
            metadata = MetadataSerializer.read(input);
        }
        return new CachedEntry(id, key, metadata);
    }

    @Override
    public void setMaxMessageSize(int size) {
    }

    @Override
    public void writePayload(PayloadStream payload) {
        TraceContext traceContext = (TraceContext)this.viewPager;
        // The payload may be set only once: a second call fails this check because tabStrategy
        // already holds the bytes.
        Checks.checkStateWithMessage("writePayload should not be called multiple times", ((byte[])this.tabStrategy) == null);
        try {
            // The whole stream is read into memory and kept in tabStrategy until close sends it.
            this.tabStrategy = StreamUtils.toByteArray(payload);
        }
        catch(IOException e) {
            ErrorUtils.rethrowUnchecked(e);
            return;
        }

        Tracer[] tracers = traceContext.tracers;
        Tracer[] sizeTracers = traceContext.tracers;
        for(Tracer tracer: tracers) {
            tracer.getClass();
        }

        int payloadLength = ((byte[])this.tabStrategy).length;
        Tracer[] wireTracers = traceContext.tracers;
        for(Tracer tracer: wireTracers) {
            tracer.getClass();
        }

        int wireLength = ((byte[])this.tabStrategy).length;
        for(Tracer tracer: sizeTracers) {
            tracer.getClass();
        }

        long size = ((byte[])this.tabStrategy).length;
        // Each tracer is told the payload size as its byte length.
        for(Tracer tracer: sizeTracers) {
            tracer.onPayloadSize(size);
        }
    }

    @Override
    public void close() {
        // The stream is marked closed before the check, and close fails if writePayload never
        // stored a body.
        this.attached = true;
        Checks.checkStateWithMessage("Lack of request message. GET request is only supported for unary requests", ((byte[])this.tabStrategy) != null);
        ((TransportStream)((BaseClientStream)this.adapter)).sink.writeHeaders(((RequestHeaders)this.tabLayout), ((byte[])this.tabStrategy));
        // The body and headers are dropped once the write call returns, so the byte array is not
        // held after close.
        this.tabStrategy = null;
        this.tabLayout = null;
    }

    @Override
    public void markDirty(CachedEntry entry) {
        // Marking an entry only records that the index needs writing; the file is written later by
        // writeIfDirty.
        this.attached = true;
    }

    @Override
    public boolean exists() {
        ToolPanel panel = (ToolPanel)this.tabStrategy;
        // The index counts as present if either file exists, because readCache restores the base
        // file from the backup.
        return ((File)panel.baseFile).exists() || ((File)panel.backupFile).exists();
    }

    @Override
    public void writeIfDirty(HashMap map) throws IOException {
        // With no change recorded since the last write, nothing is written.
        if(!this.attached) {
            return;
        }

        this.writeCache(map);
    }

    @Override
    public void flush() {
    }

    @Override
    public void onProgress(long value) {
    }

    @Override
    public boolean isClosed() {
        return this.attached;
    }

    // Result bits: 1 = dispatched, 2 = a movement was consumed, 4 = any change was consumed.
    public int fetchPage(RawPointerEvent event, PositionMapper positionMapper, boolean isInBounds) {
        PointerDispatcher dispatcher = (PointerDispatcher)this.viewPager;
        HitResultList hitResults = (HitResultList)this.adapter;
        // While a call is dispatching, attached is true, so a nested call returns 0 at once
        // instead of dispatching again.
        if(this.attached) {
            return 0;
        }

        int dispatched;
        int movementConsumed;
        int changeConsumed;
        try {
            this.attached = true;
            PointerEventData eventData = ((PhysicsState)this.tabStrategy).produceEvent(event, positionMapper);
            IndexedChanges changes = (IndexedChanges)eventData.changes;
            int size = changes.size();
            // The event is treated as hover only if no change is pressed now and none was pressed
            // before.
            boolean isHover = true;
            for(int index = 0; index < size; ++index) {
                PointerChange change = (PointerChange)changes.valueAt(index);
                if(change.pressed || change.previousPressed) {
                    isHover = false;
                    break;
                }
            }

            int count = changes.size();
            for(int index = 0; index < count; ++index) {
                PointerChange change = (PointerChange)changes.valueAt(index);
                // Hit testing runs for every change during hover, but otherwise only for changes
                // that just went down; the hit list is cleared after each use so the next change
                // starts empty.
                if(isHover || PointerChanges.changedToDown(change)) {
                    ((androidx.compose.ui.node.b)this.tabLayout).z(change.position, (HitResultList)this.adapter, change.pointerType, true);
                    if(!hitResults.items.isEmpty()) {
                        long id = change.id;
                        dispatcher.addHitPath(hitResults, PointerChanges.changedToDown(change), id);
                        hitResults.clear();
                    }
                }
            }

            // The three flags are packed into bits 0, 1 and 2. For example, a dispatch that
            // returns true, with no moved change consumed but some change consumed, gives 1 | 0 |
            // 4 = 5.
            dispatched = dispatcher.dispatchChanges(eventData, isInBounds) ? 1 : 0;
            movementConsumed = 0;
            // Movement is counted only when the event does not suppress it, and only for a change
            // whose position moved and that was consumed.
            if(!eventData.suppressMovement) {
                int changeCount = changes.size();
                for(int index = 0; index < changeCount; ++index) {
                    PointerChange change = (PointerChange)changes.valueAt(index);
                    if(!Offsets.sameOffset(PointerChanges.positionChange(change, true), 0L) && change.isConsumed()) {
                        movementConsumed = 1;
                        break;
                    }
                }
            }

            changeConsumed = 0;
            int changeCount = changes.size();
            for(int index = 0; index < changeCount; ++index) {
                if(((PointerChange)changes.valueAt(index)).isConsumed()) {
                    changeConsumed = 1;
                    break;
                }
            }
        }
        catch(Throwable t) {
            // The guard is cleared before the error is rethrown, so a failed dispatch does not
            // block every later call.
            this.attached = false;
            throw t;
        }

        int result = dispatched | movementConsumed << 1 | changeConsumed << 2;
        this.attached = false;
        return result;
    }

    public void syncIndices(int index, int otherIndex) {
        // A negative index fails the argument check before any value is set.
        if(!(index >= 0f)) {
            InlineErrors.throwIllegalArgument(("Index should be non-negative (" + index + ")"));
        }

        ((FloatValueHolder)this.tabLayout).setValue(index);
        ((IndexObserver)this.adapter).onIndexChanged(index);
        ((FloatValueHolder)this.viewPager).setValue(otherIndex);
    }

    @Override
    public void writeCache(HashMap map) throws IOException {
        ToolPanel panel = (ToolPanel)this.tabStrategy;
        DataOutputStream output = null;
        try {
            WriteTarget target = panel.startWrite();
            ReusableOutputStream buffer = (ReusableOutputStream)this.adapter;
            // A single output buffer is made on the first write and pointed at each new write
            // target after that.
            if(buffer == null) {
                this.adapter = new ReusableOutputStream(target);
            }
            else {
                buffer.reset(target);
            }

            output = new DataOutputStream((ReusableOutputStream)this.adapter);
            // The header holds the format version 2, a flags word of 0 (no encryption bit), and
            // then the entry count.
            output.writeInt(2);
            output.writeInt(0);
            output.writeInt(map.size());
            Iterator iterator = map.values().iterator();
            int checksum = 0;
            while(iterator.hasNext()) {
                CachedEntry entry = (CachedEntry)iterator.next();
                output.writeInt(entry.id);
                output.writeUTF(entry.key);
                MetadataSerializer.write(entry.metadata, output);
                // The checksum is the sum of the version-2 entry hashes, wrapping on int overflow;
                // readCache adds up the same hashes to check the file.
                checksum += ViewPagerTabMediator.hashEntry(entry, 2);
            }

            output.writeInt(checksum);
            // The backup is deleted only after the new file is closed.
            output.close();
            ((File)panel.backupFile).delete();
        }
        catch(Throwable t) {
            IoUtil.closeQuietly(output);
            throw t;
        }

        String label = IoUtil.label;
        // The dirty flag is cleared only after a write that did not throw, so after a failure the
        // next writeIfDirty tries again.
        this.attached = false;
    }

    @Override
    public void markDirtyWithFlag(CachedEntry entry, boolean removed) {
        this.attached = true;
    }

    @Override
    public void readCache(HashMap map, SparseArray array) {
        // Reading while changes are waiting to be written fails this state check.
        Checks.checkState((!this.attached));
        Cipher cipher = (Cipher)this.tabLayout;
        ToolPanel panel = (ToolPanel)this.tabStrategy;
        File baseFile = (File)panel.baseFile;
        File backupFile = (File)panel.backupFile;
        // With neither file present, the maps are left as they were and no file is touched.
        if(!baseFile.exists() && !backupFile.exists()) {
            return;
        }

        DataInputStream input = null;
        try {
            // If a backup exists, it replaces the base file before reading, because the base may
            // hold a write that did not finish.
            if(backupFile.exists()) {
                baseFile.delete();
                backupFile.renameTo(baseFile);
            }

            BufferedInputStream buffered = new BufferedInputStream(new FileInputStream(baseFile));
            input = new DataInputStream(buffered);
            int version = input.readInt();
            boolean loaded = false;
            // Version numbers outside 0 to 2 leave loaded false, which leads to the cleanup at the
            // end.
            if(version >= 0 && version <= 2) {
                DataInputStream entryInput = null;
                // Bit 1 of the flags word marks an encrypted index.
                if((input.readInt() & 1) != 0) {
                    // Encrypted index: a 16-byte IV precedes the entries.
                    if(cipher != null) {
                        byte[] iv = new byte[16];
                        input.readFully(iv);
                        IvParameterSpec spec = new IvParameterSpec(iv);
                        try {
                            SecretKeySpec key = (SecretKeySpec)this.viewPager;
                            String label = IoUtil.label;
                            // Mode 2 is Cipher.DECRYPT_MODE; a bad key or IV is turned into an
                            // IllegalStateException.
                            cipher.init(2, key, spec);
                        }
                        catch(InvalidKeyException | InvalidAlgorithmParameterException e) {
                            throw new IllegalStateException(e);
                        }

                        entryInput = new DataInputStream(new CipherInputStream(buffered, cipher));
                    }
                }
                else {
                    entryInput = input;
                }

                if(entryInput != null) {
                    // The decrypting stream replaces input, so the close below also closes the
                    // cipher stream.
                    input = entryInput;
                    int count = entryInput.readInt();
                    int checksum = 0;
                    for(int index = 0; index < count; ++index) {
                        CachedEntry entry = ViewPagerTabMediator.readEntry(version, entryInput);
                        String key = entry.key;
                        // Each entry goes into two places: the map from key to entry, and the
                        // array from id to key.
                        map.put(key, entry);
                        array.put(entry.id, key);
                        checksum += ViewPagerTabMediator.hashEntry(entry, version);
                    }

                    int storedChecksum = entryInput.readInt();
                    boolean atEnd = entryInput.read() == -1;
                    // The index loads only if the stored checksum matches the one computed here
                    // and the stream ends right after the checksum.
                    loaded = storedChecksum == checksum && atEnd;
                }
            }

            IoUtil.closeQuietly(input);
            if(loaded) {
                return;
            }
        }
        catch(IOException e) {
            if(input != null) {
                IoUtil.closeQuietly(input);
            }
        }
        catch(Throwable t) {
            if(input != null) {
                IoUtil.closeQuietly(input);
            }
            throw t;
        }

        // If the load did not succeed, any entries already added are removed and both files are
        // deleted, so the next read starts empty.
        map.clear();
        array.clear();
        baseFile.delete();
        backupFile.delete();
    }

    @Override
    public void deleteCache() {
        ToolPanel panel = (ToolPanel)this.tabStrategy;
        ((File)panel.baseFile).delete();
        ((File)panel.backupFile).delete();
    }

    @Override
    public ads_mobile_sdk.z21 getEncryptionKeyType() {
        return ads_mobile_sdk.z21.AD_RESPONSE_ENCRYPTION_KEY;
    }

    @Override
    public PayloadFramer configure(PayloadCompressor compressor) {
        // No framing setting is changed, so the compressor argument is ignored.
        return this;
    }

    @Override
    public Object generateEncryptionKey(CallContext context) {
        // The list is chosen by attached, and the session's format number is looked up in it as a
        // string; if the list lacks it, the result wraps a wl3 built from null and no key is
        // generated.
        if(!(this.attached ? ((List)this.adapter) : ((List)this.tabStrategy)).contains(String.valueOf(((BaseSession)this.viewPager).format.getNumber()))) {
            ads_mobile_sdk.wl3 emptyKey = new ads_mobile_sdk.wl3(null);
            return new ads_mobile_sdk.q11(emptyKey);
        }

        ads_mobile_sdk.l80 config = (ads_mobile_sdk.l80)this.tabLayout;
        ads_mobile_sdk.vx3 errorReporter = config.e;
        Object result;
        try {
            // Keeps the IOException handler reachable.
            if(false) {
                throw (IOException)null;
            }

            ads_mobile_sdk.ks flags = config.f;
            flags.getClass();
            // Registration runs only when the flag, which defaults to FALSE, is off; a failure
            // there is reported and key generation still goes on.
            if(!(Boolean)flags.a("gads:block_init_on_crypto:enabled", Boolean.FALSE, ads_mobile_sdk.as.a$19)) {
                try {
                    AeadSetup.register();
                }
                catch(GeneralSecurityException e) {
                    errorReporter.a("CryptoUtil: AeadConfig.register()", e);
                }
            }

            byte[] encoded = Base64.encode(KeysetSerializer.toBytes(KeysetHandles.generateNew(AeadTemplates.DEFAULT)), 11);
            Charset charset = TextEncodings.DEFAULT_CHARSET;
            String key = new String(encoded, charset);
            result = new ads_mobile_sdk.q11(key);
        }
        catch(GeneralSecurityException e) {
            // Both exception types are reported under the same tag and are turned into the same
            // j11 result.
            errorReporter.a("CryptoUtils.generateKey", e);
            result = new ads_mobile_sdk.j11(e, null, null, 6);
        }
        catch(IOException e) {
            errorReporter.a("CryptoUtils.generateKey", e);
            result = new ads_mobile_sdk.j11(e, null, null, 6);
        }

        // An error result is returned as it is, while a result holding the key string is wrapped
        // again around a wl3 built from that string.
        if(result instanceof ads_mobile_sdk.i11) {
            return (ads_mobile_sdk.i11)result;
        }

        String key = (String)((ads_mobile_sdk.q11)result).b;
        ads_mobile_sdk.wl3 wrappedKey = new ads_mobile_sdk.wl3(key);
        return new ads_mobile_sdk.q11(wrappedKey);
    }
