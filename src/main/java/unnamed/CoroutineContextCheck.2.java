// Library cases of CoroutineContextCheck that no app code reaches (not compiled).

    public static long mantissaBits(double d) {
        // Only values that pass isNormalValue are accepted. The raw bits are masked down to the
        // stored fraction. The implicit leading bit is then added above it, unless getExponent
        // reports -1023.
        ArgumentChecks.checkArgument(isNormalValue(d), "not a normal value");
        int exponent = Math.getExponent(d);
        long mantissa = Double.doubleToRawLongBits(d) & 4503599627370495L;
        // Subnormal values have no implicit leading bit.
        return exponent == -1023 ? mantissa << 1 : mantissa | 4503599627370496L;
    }

    /**
     * A StateGate job attaches the handler directly. Any other job gets it through
     * registerHandler, using the handler's own isOnCancelling flag and a function reference to its
     * invoke method.
     */
    public static final HandlerRegistration attachCancelHandler(Callback5 job, boolean immediate, CancelHandler handler) {
        return job instanceof StateGate ? ((StateGate) job).attachHandler(immediate, handler) : job.registerHandler(handler.isOnCancelling(), immediate, new FunctionReference(1, handler, CancelHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 3));
    }

    /**
     * A context with no job entry counts as active, so a caller stops only when a job is present
     * and no longer active.
     */
    public static final boolean isJobActive(Continuation4 context) {
        Callback5 job = (Callback5) context.get(ItemId.KEY);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    /**
     * The result is true when the device code matches m55xq through TextCompare.textEquals and
     * either the manufacturer or the brand is Samsung. getClass() on MANUFACTURER fails at once if
     * it is null.
     */
    public static boolean isSamsungM55xq() {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        return !manufacturer.equalsIgnoreCase("Samsung")
                ? !Build.BRAND.equalsIgnoreCase("Samsung")
                        ? false
                        : TextCompare.textEquals(Build.DEVICE, "m55xq", true)
                : TextCompare.textEquals(Build.DEVICE, "m55xq", true);
    }

    /**
     * Builds a separate analytics bundle from the message's google.c.a.* fields and logs it under
     * the fcm origin with the given event name. The incoming bundle is only read, never changed.
     */
    public static void logAnalyticsEvent(Bundle bundle, String eventName) {
        // When the default app registry is not initialised, getInstance throws
        // IllegalStateException; that is taken to mean nothing can be logged.
        try {
            AppRegistry.getInstance();
        } catch (IllegalStateException unused) {
            Log.e(
                    "FirebaseMessaging",
                    "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null bundle is treated as empty, so the field lookups below find nothing and only the
        // origin entry can still be added.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle bundle2 = new Bundle();
        String campaignId = bundle.getString("google.c.a.c_id");
        if (campaignId != null) {
            bundle2.putString("_nmid", campaignId);
        }
        String campaignName = bundle.getString("google.c.a.c_l");
        if (campaignName != null) {
            bundle2.putString("_nmn", campaignName);
        }
        String messageLabel = bundle.getString("google.c.a.m_l");
        // Label and channel are skipped when empty as well as when absent. Campaign id and name
        // are copied whenever they are non-null, even if empty.
        if (!TextUtils.isEmpty(messageLabel)) {
            bundle2.putString("label", messageLabel);
        }
        String messageChannel = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(messageChannel)) {
            bundle2.putString("message_channel", messageChannel);
        }
        String from = bundle.getString("from");
        // Only a sender that starts with /topics/ is recorded, as the whole string:
        // from=/topics/news gives _nt=/topics/news, while any other sender adds no _nt entry.
        String topicStr = (from == null || !from.startsWith("/topics/")) ? null : from;
        if (topicStr != null) {
            bundle2.putString("_nt", topicStr);
        }
        // A timestamp that does not parse as an int, for example one with too many digits for 32
        // bits, is logged as a warning and left out; the rest of the event is still logged.
        String ts = bundle.getString("google.c.a.ts");
        if (ts != null) {
            try {
                bundle2.putInt("_nmt", Integer.parseInt(ts));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }
        // Checking containsKey first means a missing key and a key mapped to null both leave udt
        // null, so no _ndt entry is written.
        String udt = bundle.containsKey("google.c.a.udt")
                ? bundle.getString("google.c.a.udt")
                : null;
        if (udt != null) {
            try {
                bundle2.putInt("_ndt", Integer.parseInt(udt));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e);
            }
        }
        // The display or data origin is computed for every event but attached as _nmc only to _nr
        // and _nf.
        String originName = SessionHolder2.isDisplayMessage(bundle) ? "display" : "data";
        if ("_nr".equals(eventName) || "_nf".equals(eventName)) {
            bundle2.putString("_nmc", originName);
        }
        // Level 3 is Log.DEBUG, so the payload dump is built only when debug logging is on for
        // this tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                    "FirebaseMessaging",
                    "Logging to scion event=" + eventName + " scionPayload=" + bundle2);
        }
        // If no analytics hook is registered, the event is dropped with a warning instead of
        // failing.
        AnalyticsHook analyticsHook = (AnalyticsHook) AppRegistry.getInstance().get(AnalyticsHook.class);
        if (analyticsHook != null) {
            ((AnalyticsHookImpl) analyticsHook).logEvent("fcm", eventName, bundle2);
        } else {
            Log.w(
                    "FirebaseMessaging",
                    "Unable to log event: analytics library is missing");
        }
    }

    public static JobHandle createDefaultHolder() {
        return new JobHandle(null);
    }

    /**
     * Only the attest method is handled. A missing or empty method returns at once, and any other
     * value falls through and does nothing. The hash test only runs before the equals check.
     */
    public static void handleOmidUrl(Uri uri) {
        try {
            String queryParameter = uri.getQueryParameter("method");
            if (TextUtils.isEmpty(queryParameter)) {
                uri.toString();
                return;
            }
            if (queryParameter.hashCode() == -1407254715
                    && queryParameter.equals("attest")) {
                // Every query parameter name is copied into the map with getQueryParameter's first
                // value. The mechanism entry goes to attest separately, and the whole map goes
                // with it.
                HashMap hashMap = new HashMap();
                for (String name : uri.getQueryParameterNames()) {
                    hashMap.put(name, uri.getQueryParameter(name));
                }
                // An attestation failure is logged here and does not reach the outer catch. The
                // outer catch covers failures while reading the URI itself.
                try {
                    String mechanism =
                            (String) hashMap.get(
                                    "mechanism");
                    Preconditions3.attest(
                            ads_mobile_sdk.bk1.b.a.getApplicationContext(),
                            mechanism,
                            new ads_mobile_sdk.ra(
                                    hashMap));
                } catch (Exception e) {
                    Log.e(
                            "OMIDLIB",
                            "Error processing attestation request in OmidNativeUrlHandler",
                            e);
                }
            }
        } catch (Exception e) {
            Log.e(
                    "OMIDLIB",
                    "OmidNativeUrlHandler failed to handle url [" + uri.toString() + "]",
                    e);
        }
    }

    /**
     * Two modifiers are chained onto the input. First comes the vertical or horizontal drag
     * configuration chosen by orientation. Then comes a DraggableModifier built from the remaining
     * arguments, with false as its last flag.
     */
    public static final ComposableFilter applyDraggableModifier(
            ComposableFilter modifier,
            DraggableThresholds draggableState,
            Orientation orientation,
            RippleSpec enabled,
            boolean startImmediately,
            TypographySpec mutableInteractionSource,
            EventEmitter reverseDirection,
            DragSource bringIntoViewSpec) {
        return modifier
                .chain(
                        orientation == Orientation.Vertical
                                ? DocUtils.withModifier(
                                        NoModifier.INSTANCE, DragConfig.VERTICAL)
                                : DocUtils.withModifier(
                                        NoModifier.INSTANCE, DragConfig.HORIZONTAL))
                .chain(
                        new DraggableModifier(
                                enabled,
                                bringIntoViewSpec,
                                mutableInteractionSource,
                                reverseDirection,
                                draggableState,
                                orientation,
                                startImmediately,
                                false));
    }

    /**
     * Rebuilds output from a source archive and a patch stream. After the header, each opcode
     * either inserts literal bytes from the patch or copies a range of the source, until opcode 0
     * ends the patch.
     */
    public static void applyPatch(
            SlicedFileArchive slicedFileArchive,
            InputStream inputStream,
            PatchOutput patchOutputStream,
            long maxOutputLength) throws IOException {
        // One 16384-byte buffer is shared by every insert and copy, while the patch input gets its
        // own 4096-byte buffering.
        byte[] buffer = new byte[16384];
        DataInputStream dataInputStream =
                new DataInputStream(
                        new BufferedInputStream(inputStream, 4096));
        // The patch must start with a fixed magic int and then a version byte of 4. Any other
        // header is rejected before any output is written.
        int magic = dataInputStream.readInt();
        if (magic != -771763713) {
            throw new com.google.android.play.core.assetpacks.internal.al(
                    "Unexpected magic="
                            .concat(String.format("%x", Integer.valueOf(magic))));
        }
        int version = dataInputStream.read();
        if (version != 4) {
            throw new com.google.android.play.core.assetpacks.internal.al(
                    StringHelper.concatIntPrefix(version, "Unexpected version="));
        }
        // written counts output bytes so far, and remaining caps each step so the total never
        // exceeds maxOutputLength. For example, with a maximum of 100 and 90 bytes written, an op
        // of length 20 is refused.
        long written = 0;
        try {
            while (true) {
                long remaining = maxOutputLength - written;
                int opcode = dataInputStream.read();
                // If the stream ends before the terminating 0 opcode, the patch is incomplete and
                // an overrun is reported.
                if (opcode == -1) {
                    throw new IOException("Patch file overrun");
                }
                if (opcode == 0) {
                    break;
                }
                // Opcodes 1..246 insert that many literal bytes; 247/248 insert with an explicit length;
                // 249..255 copy a range of the source with offset and length of varying widths.
                int length;
                if (opcode == 247) {
                    // An unsigned short gives 0..65535. The int read for 248 can be negative, and
                    // copyPatchInsert's length check refuses that.
                    length = dataInputStream.readUnsignedShort();
                    copyPatchInsert(buffer, dataInputStream, patchOutputStream, length, remaining);
                } else if (opcode == 248) {
                    length = dataInputStream.readInt();
                    copyPatchInsert(buffer, dataInputStream, patchOutputStream, length, remaining);
                } else if (opcode == 249) {
                    // Offset and length widths by opcode: 249 short/byte, 250 short/short, 251
                    // short/int, 252 int/byte, 253 int/short, 254 int/int, 255 long/int, where
                    // short means unsigned 16-bit.
                    long offset = dataInputStream.readUnsignedShort();
                    length = dataInputStream.read();
                    if (length == -1) {
                        throw new IOException("Unexpected end of patch");
                    }
                    copyPatchFromSource(
                            buffer,
                            slicedFileArchive,
                            patchOutputStream,
                            offset,
                            length,
                            remaining);
                } else if (opcode == 255) {
                    long offset = dataInputStream.readLong();
                    length = dataInputStream.readInt();
                    copyPatchFromSource(
                            buffer,
                            slicedFileArchive,
                            patchOutputStream,
                            offset,
                            length,
                            remaining);
                } else if (opcode == 254) {
                    // Offsets read with readInt are signed, so a top bit set gives a negative
                    // offset, and copyPatchFromSource refuses it.
                    long offset = dataInputStream.readInt();
                    length = dataInputStream.readInt();
                    copyPatchFromSource(
                            buffer,
                            slicedFileArchive,
                            patchOutputStream,
                            offset,
                            length,
                            remaining);
                } else if (opcode == 253) {
                    long offset = dataInputStream.readInt();
                    length = dataInputStream.readUnsignedShort();
                    copyPatchFromSource(
                            buffer,
                            slicedFileArchive,
                            patchOutputStream,
                            offset,
                            length,
                            remaining);
                } else if (opcode == 252) {
                    long offset = dataInputStream.readInt();
                    length = dataInputStream.read();
                    if (length == -1) {
                        throw new IOException("Unexpected end of patch");
                    }
                    copyPatchFromSource(
                            buffer,
                            slicedFileArchive,
                            patchOutputStream,
                            offset,
                            length,
                            remaining);
                } else if (opcode == 251) {
                    long offset = dataInputStream.readUnsignedShort();
                    length = dataInputStream.readInt();
                    copyPatchFromSource(
                            buffer,
                            slicedFileArchive,
                            patchOutputStream,
                            offset,
                            length,
                            remaining);
                } else if (opcode != 250) {
                    // Any opcode left here lies in 1..246 and is itself the count of literal
                    // bytes; opcode 5, for example, copies the next five patch bytes to the
                    // output.
                    length = opcode;
                    copyPatchInsert(buffer, dataInputStream, patchOutputStream, length, remaining);
                } else {
                    long offset = dataInputStream.readUnsignedShort();
                    length = dataInputStream.readUnsignedShort();
                    copyPatchFromSource(
                            buffer,
                            slicedFileArchive,
                            patchOutputStream,
                            offset,
                            length,
                            remaining);
                }
                // written grows by the length of the op just applied, whether it inserted literal
                // bytes or copied a source range.
                written += length;
            }
        } catch (Throwable th) {
            // The output is flushed on failure too, so bytes already written reach it before the
            // error propagates.
            patchOutputStream.flush();
            throw th;
        }
        patchOutputStream.flush();
    }

    /**
     * Copies length bytes of the source archive, starting at offset, to the output in chunks of at
     * most 16384 bytes through the shared buffer.
     */
    public static void copyPatchFromSource(
            byte[] buffer,
            SlicedFileArchive slicedFileArchive,
            PatchOutput patchOutputStream,
            long offset,
            int length,
            long remaining) throws IOException {
        // A negative length or offset, or a length above remaining, is passed to
        // AppLog.throwIOException before anything is read from the source.
        if (length < 0) {
            AppLog.throwIOException("copyLength negative");
            return;
        }
        if (offset < 0) {
            AppLog.throwIOException("inputOffset negative");
            return;
        }
        if (length > remaining) {
            AppLog.throwIOException("Output length overrun");
            return;
        }
        try {
            // The slice covers offset to offset plus length. Its stream spans the slice from start
            // to end and is opened under the slice's lock.
            PatchSlice patchSlice = new PatchSlice(slicedFileArchive, offset, length);
            InputStream stream;
            synchronized (patchSlice) {
                stream = patchSlice.openStream(0L, patchSlice.end - patchSlice.start);
            }
            try {
                while (length > 0) {
                    int min = Math.min(length, 16384);
                    int filled = 0;
                    // A read may return fewer bytes than asked, so each chunk is filled in a loop.
                    // Reaching the end before the chunk is full means the source is shorter than
                    // offset plus length.
                    do {
                        int read = stream.read(buffer, filled, min - filled);
                        if (read != -1) {
                            filled += read;
                        } else {
                            throw new IOException("truncated input stream");
                        }
                    } while (filled < min);
                    patchOutputStream.write(buffer, 0, min);
                    length -= min;
                }
            } catch (Throwable th) {
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    th.addSuppressed(closeError);
                }
                throw th;
            }
            stream.close();
        } catch (EOFException e) {
            Errors.throwWithCause("patch underrun", e);
        }
    }

    /**
     * Inserts length literal bytes from the patch stream in chunks of at most 16384. readFully
     * either fills a chunk or throws EOF, which is reported as patch underrun.
     */
    public static void copyPatchInsert(
            byte[] buffer,
            DataInputStream dataInputStream,
            PatchOutput patchOutputStream,
            int length,
            long remaining) throws IOException {
        if (length < 0) {
            AppLog.throwIOException("copyLength negative");
            return;
        }
        if (length > remaining) {
            AppLog.throwIOException("Output length overrun");
            return;
        }
        while (length > 0) {
            try {
                int min = Math.min(length, 16384);
                dataInputStream.readFully(buffer, 0, min);
                patchOutputStream.write(buffer, 0, min);
                length -= min;
            } catch (EOFException unused) {
                AppLog.throwIOException("patch underrun");
                return;
            }
        }
    }

    /**
     * Cancels the context's job with the given cause, and does nothing when the context holds no
     * job.
     */
    public static final void cancelJobIfPresent(
            Continuation4 context, CancellationException cancellationException) {
        Callback5 job = (Callback5) context.get(ItemId.KEY);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    /**
     * Cancels without a cause, then joins. A suspended join hands COROUTINE_SUSPENDED back to the
     * caller; a join that finished at once yields Unit.
     */
    public static final Object awaitJobCompletion(
            Callback5 job, ContinuationImpl continuation) {
        job.cancel(null);
        Object result = job.join(continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Element indices must lie in 0..size-1, so index 3 with size 3 fails, as does any negative
     * index.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            Errors.throwIndexError(Utils2.buildIntPair(index, size, "index: ", ", size: "));
        }
    }

    /**
     * A position index may equal size, as the slot after the last element, so index 3 with size 3
     * passes and 4 fails.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            Errors.throwIndexError(Utils2.buildIntPair(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Bounds are checked before order. fromIndex 2, toIndex 5, size 4 fails on bounds; fromIndex
     * 3, toIndex 2, size 4 fails as reversed. Equal indices form an empty range and pass.
     */
    public static final void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            DismissListener.throwRangeError(
                    size,
                    Utils2.buildIntBuilder(
                            fromIndex,
                            toIndex,
                            "fromIndex: ",
                            ", toIndex: ",
                            ", size: "));
        } else if (fromIndex > toIndex) {
            CoroutineErrors.throwIllegalArgumentMessage(
                    Utils2.buildIntPair(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Only the upper bound is checked, and toIndex equal to size passes.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            Errors.throwIndexError(Utils2.buildIntTriple(toIndex, size, "toIndex (", ") is greater than size (", ")."));
        }
    }

    /**
     * A job in the context that is no longer active has its cancellation exception thrown; a
     * context without a job passes.
     */
    public static final void ensureJobActive(Continuation4 context) {
        Callback5 job = (Callback5) context.get(ItemId.KEY);
        if (job != null
                && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * getClass() fails fast on a null session. The statement is stepped once and closed either
     * way, and closeWithCause gets the failure when stepping threw.
     */
    public static final void executeWithSession(
            SqlSession sqlSession, String sql) {
        sqlSession.getClass();
        SqlStatement statement = sqlSession.prepare(sql);
        try {
            statement.step();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                DebugFlags.closeWithCause(statement, th);
            }
        }
        DebugFlags.closeWithCause(statement, null);
    }

    /**
     * Unlike isJobActive, a missing job is not treated as active: throwMissingElement gets the
     * context and a message naming the missing Job.
     */
    public static final Callback5 getCurrentJob(Continuation4 context) {
        Callback5 job = (Callback5) context.get(ItemId.KEY);
        if (job != null) {
            return job;
        }
        DismissListener.throwMissingElement(
                context, "Current context doesn't contain Job in it: ");
        return null;
    }

    public static ImageVector imageVector;

    /**
     * nextId supplies the long ids that logSourceInfo, logTransfer and logProgress take alongside
     * their payloads.
     */
    public abstract long nextId();

    public abstract void logSourceInfo(CronetLogger.CronetSource source, long id, boolean flag, boolean secondFlag);

    public abstract void logFeatureFlags(FeatureFlags featureFlags);

    public abstract void logPolicyChange(PolicyChange policyChange);

    public abstract void logTransfer(long id, TransferRequest transferRequest, TransferResponse transferResponse, CronetLogger.CronetSource source);

    public abstract void logRequestEvent(RequestEvent requestEvent);

    public abstract void logProgress(long id, ProgressInfo progressInfo);

    // read nowhere (ads-SDK supplier hub)
    public static final ServiceFactory cache = new ServiceFactory(8);

// CoroutineContextCheck.showPremiumDialog(AppMainActivity): no caller (screens call DialogHelper.showPremiumDialog); CircularIndicatorHelper.attachTo/ItemSpacing/layout inflate_premium_layout exist nowhere
    public static void showPremiumDialog(AppMainActivity context) {
        // Unless INTERNAL_SHOW_PREMIUM_DIALOG_ALWAYS is set, paid users are skipped and
        // shouldShowPremiumDialog decides from the stored count of earlier showings. With the flag
        // set, neither the check nor the count applies.
        try {
            if (!ModuleAppConfig.instance
                    .getPreferenceHelper()
                    .prefs
                    .getBoolean(
                            "INTERNAL_SHOW_PREMIUM_DIALOG_ALWAYS", false)) {
                if (SubscriptionStatus.hasPaidFeatures()) {
                    return;
                }
                long shownCount =
                        ModuleAppConfig.instance
                                .getPreferenceHelper()
                                .prefs
                                .getLong("PREMIUM_REQUEST_DIALOG_VISIBLE_COUNT_KEY", 0L);
                if (!shouldShowPremiumDialog(shownCount)) {
                    return;
                }
                // The count is raised before the dialog is built, so a failure further down still
                // counts as a showing.
                ModuleAppConfig.instance
                        .getPreferenceHelper()
                        .putLong("PREMIUM_REQUEST_DIALOG_VISIBLE_COUNT_KEY", shownCount + 1);
            }
            View inflate =
                    context.getLayoutInflater()
                            .inflate(
                                    R.layout.inflate_premium_layout,
                                    null);
            RecyclerView recyclerView =
                    (RecyclerView)
                            inflate.findViewById(
                                    R.id.premium_dialog_recycler_view);
            IconicsImageView closeImg =
                    (IconicsImageView)
                            inflate.findViewById(
                                    R.id.close_img);
            TextView premiumBtn =
                    (TextView)
                            inflate.findViewById(
                                    R.id.premium_btn);
            // The feature list is a horizontal list, since orientation 0 is
            // LinearLayoutManager.HORIZONTAL, and selection is turned off on both the adapter and
            // its select extension.
            com.mikepenz.fastadapter.commons.adapters.FastItemAdapter itemAdapter2 = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter();
            itemAdapter2.set(buildPremiumFeatures());
            recyclerView.setAdapter(itemAdapter2);
            itemAdapter2.withSelectable(false);
            itemAdapter2.getSelectExtension().withSelectable(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            // The indicator is attached to the list with an ItemSpacing, uses the premium orange
            // for the selected dot and starts at position 1.
            CircularIndicatorHelper circularIndicatorHelper =
                    (CircularIndicatorHelper)
                            inflate.findViewById(R.id.indicator);
            circularIndicatorHelper.getClass();
            circularIndicatorHelper.attachTo(recyclerView, new ItemSpacing());
            circularIndicatorHelper.setSelectedDotColor(
                    androidx.core.content.ContextCompat.getColor(ModuleAppConfig.instance, R.color.prem_orange_new));
            circularIndicatorHelper.setCurrentPosition(1);
            // setCancelable(false) keeps back presses and outside touches from closing the dialog,
            // leaving the close image (DismissClickListener kind 2) and the premium button
            // (WatermarkMenuCallback kind 17) to act on it.
            com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 0);
            alertDialogBuilder.setView(inflate);
            alertDialogBuilder.setCancelable(false);
            androidx.appcompat.app.AlertDialog alertDialogHandle = alertDialogBuilder.create();
            closeImg.setOnClickListener(new DismissClickListener(alertDialogHandle, 2));
            premiumBtn.setOnClickListener(
                    new WatermarkMenuCallback(17, alertDialogHandle, context));
        } catch (Throwable th) {
            // Any failure while reading preferences or building the dialog is logged and
            // swallowed, so the caller never sees it.
            ErrorLogger.log(th);
        }
    }

