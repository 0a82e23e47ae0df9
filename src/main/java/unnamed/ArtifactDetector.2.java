// ArtifactDetector's library roles (SSL session logging, Tink/gRPC/emoji2/webkit/cipher helpers and the interfaces of its header: EngineFactory, ItemFilter, AsciiMarshaller, SecurityInfo, ConnectionSecurity, PriorityAccessor, InitializeService, ScaleConverter, PrefetchOperationCallbackBoundaryInterface)
// that no app file builds or calls (EdgeDetector builds kind 21 for detectArtifacts; the emoji/output-stream callers name members that
// exist nowhere); not compiled.
    public ArtifactDetector(SSLSession session) {
        // Sets kind 14 and reads the cipher suite, the local certificate chain and the peer
        // certificate chain. getLocalCertificates returns null when no local certificate was sent,
        // so only a non-null chain is indexed.
        this.type = 14;
        session.getCipherSuite();
        Certificate[] localCertificates = session.getLocalCertificates();
        if (localCertificates != null) {
            Certificate localCertificate = localCertificates[0];
        }
        try {
            // getPeerCertificates throws SSLPeerUnverifiedException when the peer's identity was
            // not verified. That case is caught and logged below, so the constructor still
            // completes.
            Certificate[] peerCertificates = session.getPeerCertificates();
            if (peerCertificates != null) {
                Certificate peerCertificate = peerCertificates[0];
            }
        } catch (SSLPeerUnverifiedException e) {
            // Logged at FINE with the peer host, so an unverified peer is recorded without
            // failing.
            SecurityLogging.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.getPeerHost(), e);
        }
    }

    /**
     * Kind 20 reads the default registry and the initial state, and stores neither.
     */
    public ArtifactDetector() {
        this.type = 20;
        Registry registry = Registries.DEFAULT;
        State state = State.INITIAL;
    }

    public ArtifactDetector(ScreenHost host, androidx.fragment.app.z fragmentPart) {
        this.type = 17;
    }

    public ArtifactDetector(Router router) {
        this.type = 27;
    }

    /**
     * Clamps the requested size to the range 4096 to 1048576. For example, 100 becomes 4096, 8192
     * stays 8192, and 2000000 becomes 1048576.
     */
    public static BoundedBuffer newBoundedBuffer(int size) {
        int clampedSize = Math.min(1048576, Math.max(4096, size));
        return new BoundedBuffer(clampedSize, new BufferStore());
    }

    /**
     * Values are in nanoseconds: the initial backoff is 1 s and the cap is 120 s, with a
     * multiplier of 1.6 and a jitter of 0.2. Each policy gets its own Random.
     */
    public static BackoffPolicy newBackoffPolicy() {
        BackoffPolicy policy = new BackoffPolicy();
        policy.random = new Random();
        policy.maxBackoffNanos = 120000000000L;
        policy.multiplier = 1.6;
        policy.jitter = 0.2;
        policy.initialBackoffNanos = 1000000000L;
        return policy;
    }

    /**
     * Returns false and deletes nothing when the editable is null, a length is negative, there is
     * no selection, or the selection is not collapsed. It also does nothing when the computed
     * range contains no EmojiMarkerSpan. When it does delete, it removes the whole range, widened
     * to cover every span it touches.
     */
    public static boolean deleteSurroundingText(BatchEditor connection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Only a collapsed cursor qualifies; -1 means the editable has no selection.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // Walk back over code points, rejecting unpaired surrogates
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    backward: {
                        // A start outside the text falls through to the invalid marker below.
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            invalidBackward: while (true) {
                                boolean pendingLow = false;
                                while (true) {
                                    // All requested code points are consumed, and selectionStart
                                    // now holds the new range start.
                                    if (remaining == 0) {
                                        break backward;
                                    }
                                    // Running past the start of the text while a low surrogate is
                                    // still waiting for its high half is invalid. Otherwise the
                                    // range simply stops at 0, even if fewer code points than
                                    // requested were found.
                                    if (--selectionStart < 0) {
                                        if (pendingLow) {
                                            break invalidBackward;
                                        }
                                        selectionStart = 0;
                                        break backward;
                                    }
                                    char current = editable.charAt(selectionStart);
                                    // After a low surrogate, the preceding char must be its high
                                    // half. The pair counts as one code point, and breaking the
                                    // inner loop resets pendingLow. Example: with text "a😀" and
                                    // the cursor at 3, beforeLength 1 steps over the low half at 2
                                    // and the high half at 1, giving a start of 1.
                                    if (pendingLow) {
                                        if (!Character.isHighSurrogate(current)) {
                                            break invalidBackward;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(current)) {
                                        remaining--;
                                        continue;
                                    }
                                    // Walking backward, a high surrogate with no low half after it
                                    // is unpaired, which makes the range invalid.
                                    if (Character.isHighSurrogate(current)) {
                                        break invalidBackward;
                                    }
                                    pendingLow = true;
                                }
                            }
                        }
                        // Reached by the guard failing or by an unpaired surrogate; -1 later makes
                        // the method return false.
                        selectionStart = -1;
                    }
                    // Walk forward over code points, rejecting unpaired surrogates
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    forward: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidForward: while (true) {
                                boolean pendingHigh = false;
                                while (true) {
                                    // All requested code points are consumed, so the end is the
                                    // current scan position.
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break forward;
                                    }
                                    // The text ended while a high surrogate still awaited its low
                                    // half, which is invalid. Otherwise end keeps the text length,
                                    // so the range is clamped.
                                    if (selectionEnd >= end) {
                                        if (pendingHigh) {
                                            break invalidForward;
                                        }
                                        break forward;
                                    }
                                    char current = editable.charAt(selectionEnd);
                                    // A high surrogate must be followed by a low surrogate; the
                                    // pair advances two chars and counts one code point.
                                    if (pendingHigh) {
                                        if (!Character.isLowSurrogate(current)) {
                                            break invalidForward;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(current)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    // A low surrogate with no high surrogate before it is
                                    // unpaired.
                                    if (Character.isLowSurrogate(current)) {
                                        break invalidForward;
                                    }
                                    selectionEnd++;
                                    pendingHigh = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    // Any unpaired surrogate on either side cancels the whole deletion.
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // In char-unit mode the range is clamped to the text. For example, a cursor at
                    // 2 with beforeLength 5 gives a start of 0.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                EmojiMarkerSpan[] spans = editable.getSpans(selectionStart, end, EmojiMarkerSpan.class);
                if (spans != null && spans.length > 0) {
                    // Widen the range so whole spans are removed
                    for (EmojiMarkerSpan span : spans) {
                        // Example: for a span covering 3 to 5 and a cursor range of 4 to 4, the
                        // range grows to 3 to 5, so the span's text goes in one piece.
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // Clamped again so the widened range stays within the current text.
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    connection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only parsing is supported here; encoding always throws UnsupportedOperationException.
     */
    @Override
    public byte[] toAsciiBytes(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getInstance(String transformation, Provider provider) {
        try {
            // A null provider falls back to the platform's default lookup. Any failure, including
            // the checked exceptions of Cipher.getInstance, goes through sneakyThrow, so no throws
            // clause is needed.
            return provider == null ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean matches(FilterEntry entry, CharSequence query) {
        // Both branches perform the same case-insensitive substring test on the entry's title. An
        // empty query matches every title, because contains("") is true.
        switch (this.type) {
            case 6:
                return ((TitledEntry) entry).item.title.toLowerCase().contains(query.toString().toLowerCase());
            default:
                return ((TitledEntry) entry).item.title.toLowerCase().contains(query.toString().toLowerCase());
        }
    }

    @Override
    public void onFailure(int type, String message, int code) {
        // The code argument is not used. Type 1 maps to the network-specific exception and every
        // other type maps to the general one.
        if (type == 1) {
            throw sneakyThrow(new PrefetchNetworkException(message));
        } else {
            throw sneakyThrow(new PrefetchException(message));
        }
    }

    @Override
    public void onResult(int result) {
        // Result 0 is success and is ignored. Result 1 reports a duplicate request. Any other
        // value goes to CoroutineUtils.raise, and the return after it runs only if raise returns.
        if (result == 0) {
            return;
        }
        if (result != 1) {
            CoroutineUtils.raise("Given type isn't defined.");
            return;
        }
        throw sneakyThrow(new PrefetchNetworkException("Duplicate prefetch request"));
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public boolean isAvailable(Object provider) {
        return true;
    }

    @Override
    public int getPriority(Object provider) {
        // Higher priority when running on Android
        ClassLoader classLoader = PlatformChannelProvider.class.getClassLoader();
        // Passing false for initialize checks that the class exists without running its static
        // initializers. The result is 8 where the Android framework class loads and 3 elsewhere.
        try {
            Class.forName("android.app.Application", false, classLoader);
            return 8;
        } catch (Exception unused) {
            return 3;
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"PREFETCH_WITH_CALLBACK_RESULT_V1"};
    }

    @Override
    public Object parseAsciiBytes(byte[] input) {
        // Reads only the first three bytes as ASCII digits; extra bytes are ignored. For "404",
        // the first byte gives (52 - 48) * 100 = 400, Digits.accumulate folds in the middle digit,
        // and the last adds 52 - 48 = 4.
        if (input.length >= 3) {
            int hundreds = (input[0] - 48) * 100;
            int partial = Digits.accumulate(input[1], 48, 10, hundreds);
            return input[2] - 48 + partial;
        }
        // Input shorter than three bytes is reported with its text decoded. Null is returned only
        // if raiseFormat returns.
        CoroutineUtils.raiseFormat("Malformed status code ".concat(new String(input, Charsets.DEFAULT)));
        int i = 6 | 0;
        return null;
    }

