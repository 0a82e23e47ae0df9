// library cases of CategoryDbUtils that no app code reaches; kept out of the build
    public static final LockHandle dispatchLock = new LockHandle();
    public static SessionHandle sessionHandle;
    public static final MutexHandle mutexHolder = new MutexHandle(14);

    public static final ModifierChain withCallback(ModifierChain modifier, ActionFunction contentDrawScope) {
        return modifier.then(new KeyedNodeElement(contentDrawScope));
    }

    public static final ModifierChain withStyleNode(ModifierChain applyStyle) {
        StyleSource source = new StyleSource(0);
        return applyStyle.then(new StyleNodeElement(source));
    }

    /**
     * Returns target itself when source is empty; otherwise it copies target first if target is
     * not shared, then adds all of source.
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

    /**
     * Mask bits put defaults in place of the arguments: bit 1 gives capacity 0, bit 2 gives
     * SUSPEND, and bit 4 gives no undelivered handler. Negative capacities are special modes.
     */
    public static SuspendingChannel createChannel(int capacity, BufferOverflow onBufferOverflow, ActionFunction onUndeliveredElement, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            capacity = 0;
        }
        if ((defaultsMask & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        if ((defaultsMask & 4) != 0) {
            onUndeliveredElement = null;
        }
        // Buffered mode: a suspending channel takes the default capacity, while any other overflow
        // policy uses a buffer of 1.
        if (capacity == -2) {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                int defaultCapacity = ChannelDefaults.capacity;
                return new SuspendingChannel(defaultCapacity, onUndeliveredElement);
            } else {
                return new OverflowChannel(1, onBufferOverflow, onUndeliveredElement);
            }
        } else if (capacity == -1) {
            // Conflated mode keeps only the latest element; it accepts only the SUSPEND default
            // and returns null after reporting an error.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new OverflowChannel(1, BufferOverflow.DROP_OLDEST, onUndeliveredElement);
            } else {
                CoroutineErrors.reportError("CONFLATED capacity cannot be used with non-default onBufferOverflow");
                return null;
            }
        } else if (capacity == 0) {
            // Rendezvous when suspending; with a drop policy it becomes a one-slot buffer instead.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                return new SuspendingChannel(0, onUndeliveredElement);
            } else {
                return new OverflowChannel(1, onBufferOverflow, onUndeliveredElement);
            }
        } else if (capacity == Integer.MAX_VALUE) {
            return new SuspendingChannel(Integer.MAX_VALUE, onUndeliveredElement);
        } else {
            return onBufferOverflow == BufferOverflow.SUSPEND ? new SuspendingChannel(capacity, onUndeliveredElement) : new OverflowChannel(capacity, onBufferOverflow, onUndeliveredElement);
        }
    }

    public static Object invokeIfNotBlank(String text, ActionFunction callback) {
        return !StringChecks.isNullOrBlank(text) ? callback.invoke(text) : null;
    }

    /**
     * Only the first matching callback kind is attached; any other hook leaves the view unchanged.
     */
    public static void bindItemListener(ViewHolderBinder hook, androidx.recyclerview.widget.s viewHolder, View view) {
        if (hook instanceof ClickCallback) {
            view.setOnClickListener(new ClickListener(viewHolder, hook, false, 2));
        } else if (hook instanceof LongClickCallback) {
            view.setOnLongClickListener(new LongClickListener(viewHolder, hook));
        } else if (hook instanceof NullItemViewCreator) {
            view.setOnTouchListener(new TouchDispatchListener(viewHolder, hook));
        }
    }

    public static final AnimVector copyVector(AnimVector source) {
        // Copies up to the size of the new instance, so source must have at least that many
        // entries.
        AnimVector copy = source.newInstance();
        int size = copy.getSize();
        for (int i = 0; i < size; i++) {
            copy.set(source.get(i), i);
        }
        return copy;
    }

    public static final WorkGenerationalId copyOf(WorkSpecSnapshot workSpec) {
        return new WorkGenerationalId(workSpec.workSpecId, workSpec.generation);
    }
