// library cases of DocScannerUtils that no app code reaches; kept out of the build

    /**
     * Reads the whole input into one array of at most 2147483639 bytes. Input longer than that
     * throws OutOfMemoryError.
     */
    public static byte[] readStreamToBytes(ReadableInput input) throws IOException {
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // This evaluates to 128, because highestOneBit(0) is 0 and the max() raises the result to
        // its floor.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            arrayDeque.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = input.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return concatChunks(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Chunk sizes grow fourfold while below 4096 and double after that: 128, 512, 2048,
            // 8192, 16384 and so on. The wider long arithmetic catches overflow.
            long next = (long) bufferSize * (bufferSize < 4096 ? 4 : 2);
            if (next > 2147483647L) {
                bufferSize = Integer.MAX_VALUE;
                continue;
            }
            if (next < -2147483648L) {
                bufferSize = Integer.MIN_VALUE;
                continue;
            }
            bufferSize = (int) next;
        }
        // One more byte after the cap means the input cannot fit in a Java array.
        if (input.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(arrayDeque, 2147483639);
    }

    /**
     * Always reports COROUTINE_SUSPENDED. When the call finishes without suspending, it resumes
     * the block's continuation itself so the caller still gets resumed.
     */
    public static final CoroutineSingletons runSuspending(ResourceLock resource, SuspendBlock block) {
        Object invokeSuspend = CoroutineHelpers.invokeSuspend(SuspendDispatcher.DEFAULT, resource, block);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (invokeSuspend != coroutineSingletons) {
            CoroutineHelpers.getContinuation(block).resumeWith(UnitValue.INSTANCE);
        }
        return coroutineSingletons;
    }

    /**
     * Accepts only tags of class 128 (CONTEXT) and fails parsing on any other class.
     */
    public static void check(TagInfo tagInfo) {
        int tagClass = tagInfo.tagClass;
        if (tagClass == 128) {
            return;
        }
        ErrorHelper.failParsing(StringHelper.concatFour("Expected ", "CONTEXT", " tag but found ",
                tagClass != 64 ? tagClass != 128 ? tagClass != 192 ? "UNIVERSAL" : "PRIVATE" : "CONTEXT"
                        : "APPLICATION"));
    }

    public abstract void handleCommand(CommandPayload payload);

    public abstract void handleEvent(EventPayload payload);
