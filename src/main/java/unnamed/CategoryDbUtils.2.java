// Library cases of CategoryDbUtils that no app code reaches (not compiled).
    public static final LockHandle dispatchLock = new LockHandle();
    public static SessionHandle sessionHandle;
    public static final MutexHandle mutexHolder = new MutexHandle(14);

    /**
     * Returns the chain extended through then() with a KeyedNodeElement built from the given
     * function.
     */
    public static final ModifierChain withCallback(ModifierChain modifier, ActionFunction contentDrawScope) {
        return modifier.then(new KeyedNodeElement(contentDrawScope));
    }

    public static final ModifierChain withStyleNode(ModifierChain applyStyle) {
        StyleSource source = new StyleSource(0);
        return applyStyle.then(new StyleNodeElement(source));
    }

    /**
     * With no additions, the target comes back unchanged. Otherwise a target whose shared flag is
     * false is copied first, then prepared for writing, and then the additions are put into it, so
     * entries with equal keys take the source's values.
     */
    public static final CopyOnWriteMap mergeMaps(Object target, Object source) {
        CopyOnWriteMap result = (CopyOnWriteMap) target;
        CopyOnWriteMap additions = (CopyOnWriteMap) source;
        if (!additions.isEmpty()) {
            if (!result.shared) {
                result = result.copy();
            }
            result.prepareWrite();
            if (!additions.isEmpty()) {
                result.putAll(additions);
            }
        }
        return result;
    }

    public static SuspendingChannel createChannel(int capacity, BufferOverflow onBufferOverflow, ActionFunction onUndeliveredElement, int defaultsMask) {
        // Bits of defaultsMask restore defaults before the capacity is examined: bit 1 sets
        // capacity 0, bit 2 sets SUSPEND and bit 4 drops the undelivered callback. For example,
        // mask 3 with capacity 10 becomes capacity 0 with SUSPEND, which yields
        // SuspendingChannel(0).
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        if ((defaultsMask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((defaultsMask & 4) != 0) {
            onUndeliveredElement = null;
        }
        // Capacity -2 uses ChannelDefaults.capacity when suspending, and otherwise a one-slot
        // OverflowChannel with the requested overflow policy.
        if (capacity == -2) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                int defaultCapacity = ChannelDefaults.capacity;
                return new SuspendingChannel(defaultCapacity, onUndeliveredElement);
            } else {
                return new OverflowChannel(1, onBufferOverflow, onUndeliveredElement);
            }
        } else if (capacity == -1) {
            // Capacity -1 only accepts SUSPEND, which becomes a one-slot channel dropping the
            // oldest element. Any other policy is reported as an error.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new OverflowChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
            } else {
                CoroutineErrors.reportError("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                return null;
            }
        } else if (capacity == 0) {
            // Capacity 0 suspends with no buffer, but with a non-suspending policy it needs one
            // slot to drop into.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new SuspendingChannel(0, onUndeliveredElement);
            } else {
                return new OverflowChannel(1, onBufferOverflow, onUndeliveredElement);
            }
        } else if (capacity == Integer.MAX_VALUE) {
            // Integer.MAX_VALUE ignores the overflow policy, since an unbounded buffer never
            // overflows.
            return new SuspendingChannel(Integer.MAX_VALUE, onUndeliveredElement);
        } else {
            // Any other positive capacity keeps its size: SUSPEND gives a SuspendingChannel, and
            // other policies give an OverflowChannel.
            return onBufferOverflow == BufferOverflow.SUSPEND ? new SuspendingChannel(capacity, onUndeliveredElement) : new OverflowChannel(capacity, onBufferOverflow, onUndeliveredElement);
        }
    }

    public static Object invokeIfNotBlank(String text, ActionFunction callback) {
        // The callback runs only for non-null, non-blank text, and its result is returned.
        // Otherwise the result is null.
        return !StringChecks.isNullOrBlank(text) ? callback.invoke(text) : null;
    }

    public static void bindItemListener(ViewHolderBinder hook, androidx.recyclerview.widget.s viewHolder, View view) {
        // The checks run in order, so a hook implementing several callback types gets only the
        // first matching listener. A hook matching none leaves the view without a listener.
        if (hook instanceof ClickCallback) {
            view.setOnClickListener(new ClickListener(viewHolder, hook, false, 2));
        } else if (hook instanceof LongClickCallback) {
            view.setOnLongClickListener(new LongClickListener(viewHolder, hook));
        } else if (hook instanceof NullItemViewCreator) {
            view.setOnTouchListener(new TouchDispatchListener(viewHolder, hook));
        }
    }

    public static final AnimVector copyVector(AnimVector source) {
        AnimVector copy = source.newInstance();
        // The loop runs to the new instance's size and reads the source at the same indices, so
        // the source must hold at least that many entries.
        int size = copy.getSize();
        for (int i = 0; i < size; i++) {
            copy.set(source.get(i), i);
        }
        return copy;
    }

    public static final WorkGenerationalId copyOf(WorkSpecSnapshot workSpec) {
        return new WorkGenerationalId(workSpec.workSpecId, workSpec.generation);
    }

    public static final long resolveDuration(TransitionState state, boolean lowerBound) {
        long startNanos = state.startNanos;
        // The end value is the start plus the duration through addDuration. Without lowerBound, a
        // finished state yields 0 instead.
        long value = FloatVector.addDuration(state.durationNanos, startNanos);
        if (lowerBound) {
            return value;
        } else {
            return state.isFinished() ? 0L : value;
        }
    }

    public static ArrayList parseTaggedRecords(ByteBuffer buffer) {
        // Parsing reads from a read-only duplicate, so the caller's buffer keeps its position and
        // limit.
        ByteBuffer duplicate = buffer.asReadOnlyBuffer();
        ArrayList records = new ArrayList();
        while (duplicate.hasRemaining()) {
            int recordType;
            int payloadLength;
            try {
                // header: bits 3-6 record type, bit 2 extra byte follows, bit 1 explicit length follows
                byte header = duplicate.get();
                // For example, header 0x1A gives record type 3; bit 2 is clear, so no extra byte
                // is skipped, and bit 1 is set, so a length follows. A following byte 0x05 then
                // gives a five-byte payload.
                recordType = (header >> 3) & 0xf;
                if (((header >> 2) & 1) != 0) {
                    duplicate.get();
                }
                if (((header >> 1) & 1) != 0) {
                    payloadLength = 0;
                    // The length is little-endian, 7 bits per byte, up to 8 bytes. A byte whose
                    // top bit is clear ends it.
                    for (int i = 0; i < 8; i++) {
                        byte currentByte = duplicate.get();
                        payloadLength |= (currentByte & 0x7f) << (i * 7);
                        if ((currentByte & 0x80) == 0) {
                            break;
                        }
                    }
                } else {
                    // Without an explicit length, the record takes the rest of the buffer.
                    payloadLength = duplicate.remaining();
                }
            } catch (BufferUnderflowException e) {
                // A header or length cut short by the end of the buffer ends parsing and keeps the
                // records already read.
                return records;
            }
            // A payload that would run past the limit stops parsing without adding that record.
            if (duplicate.position() + payloadLength > duplicate.limit()) {
                break;
            }
            // The payload view shares the buffer's content and is limited to this record's bytes.
            // The read position then skips past it to the next header.
            ByteBuffer payloadView = duplicate.duplicate();
            ((Buffer) payloadView).limit(duplicate.position() + payloadLength);
            records.add(new TaggedRecord(recordType, payloadView));
            ((Buffer) duplicate).position(duplicate.position() + payloadLength);
        }
        return records;
    }

    public static final boolean isPendingOnly(TransitionState state) {
        // True when the state is waiting but not active.
        return !state.active && state.waiting;
    }

    public static final boolean isStalled(TransitionState state) {
        // True only for an unfinished state that is active and not waiting.
        return !state.isFinished() && state.active && !state.waiting;
    }

    public static final boolean isPending(TransitionState state) {
        // Same as isStalled but also true for a finished state.
        return state.active && !state.waiting;
    }

    public static final SwitchSupplier2 workerPool = new SwitchSupplier2(10);

    // moved from CategoryDbUtils: Compose graphicsLayer(shape, clip, shadow) element copy; its only callers, DocUtils.withModifier/withDefaults, now call androidx.compose.ui.draw.ClipKt.clip/clipToBounds
    public static final Modifier withTransitionSpec(Modifier modifier, float contentType, float key, float skipDuration, float delayMillis, long definition1, Shape definition2, boolean enabled, long primaryValue, long secondaryValue) {
        // All arguments pass unchanged, in order, into a TransitionNodeElement appended with
        // then().
        return modifier.then(new TransitionNodeElement(contentType, key, skipDuration, delayMillis, definition1, definition2, enabled, primaryValue, secondaryValue));
    }

    public static Modifier withDefaultSpec(Modifier modifier, float value, Shape outline, int mask) {
        // Bits 1 and 2 set the first two values to 1.0 instead of 1.75, and bit 4 replaces value
        // with 1.0. Bit 0x800 swaps the given shape for DEFAULT_INTERPOLATOR, and bit 0x1000 turns
        // enabled off. For example, mask 0x1001 gives 1.0, 1.75 and value, with enabled false.
        return withTransitionSpec(
                modifier,
                (mask & 1) != 0 ? 1.0f : 1.75f,
                (mask & 2) != 0 ? 1.0f : 1.75f,
                (mask & 4) != 0 ? 1.0f : value,
                0.0f,
                SpecDefaults.origin,
                (mask & 0x800) != 0 ? BackupFileUtils.DEFAULT_INTERPOLATOR : outline,
                (mask & 0x1000) == 0,
                Constants.defaultValue,
                Constants.defaultValue);
    }
