// Library cases of SubtitleFactoryStub that no app code reaches (not compiled).
// (parser-state/digest/clock/byte-range suppliers, a media3 subtitle parser factory and scroll-feedback
// callbacks of library copies; app code uses only the item filter)

    @Override
    public Object createParserState() {
        // Each call returns a new SubscriberSet, so no parser state carries over from one call to
        // the next.
        return new SubscriberSet();
    }

    @Override
    public byte[] copyRange(int n, int n2, byte[] arrby) {
        // Copies n2 bytes, starting at offset n, into a new array of length n2. For n = 2 and n2 =
        // 3 on a six-byte array, it returns bytes 2 to 4. A negative n2, or n + n2 past the
        // array's end, throws before anything is returned.
        byte[] arrby2 = new byte[n2];
        System.arraycopy(arrby, n, arrby2, 0, n2);
        return arrby2;
    }

    @Override
    public Object createDigest() {
        try {
            // SHA-256 is looked up among the platform's providers. If none offers it, the
            // exception is reported and null is returned, so a caller can receive a null digest.
            DigestWrapper digestWrapper = new DigestWrapper(MessageDigest.getInstance("SHA-256"));
            return digestWrapper;
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            AppLog.report(noSuchAlgorithmException);
            return null;
        }
    }

    @Override
    public long currentTime() {
        // Wall-clock time in milliseconds, so values can jump when the device clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public boolean supportsFormat(TextRecord textRecord) {
        // The factory supports no format: supportsFormat answers false and createParser throws, so
        // createParser only fails when it is called despite that answer.
        return false;
    }

    @Override
    public BlockProcessor createParser(TextRecord textRecord) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public int getPriority(TextRecord textRecord) {
        return 1;
    }

    @Override
    public void onScrollLimit(int n, int n2, int n3, boolean bl) {
    }

    @Override
    public void onScrollProgress(int n, int n2, int n3, int n4) {
    }

// (static resetE/H/I/K/L: a library's registry reset over StubRegistry.stubs; nothing calls it)
    public static void resetE() {
        SubtitleFactoryStub[] arrsubtitleFactoryStub = StubRegistry.stubs;
        int n = arrsubtitleFactoryStub.length;
        int n2 = 0;
        do {
            // Walks StubRegistry.stubs by index up to its length, and with an empty registry the
            // first check returns at once. getClass() throws NullPointerException on a null entry
            // before anything else is done with it.
            if (n2 >= n) return;
            arrsubtitleFactoryStub[n2].getClass();
            resetE();
            ++n2;
        } while (true);
    }

    public static void resetH() {
        // Same walk over the same registry as resetE, with resetH in place of resetE.
        SubtitleFactoryStub[] arrsubtitleFactoryStub = StubRegistry.stubs;
        int n = arrsubtitleFactoryStub.length;
        int n2 = 0;
        do {
            if (n2 >= n) return;
            arrsubtitleFactoryStub[n2].getClass();
            resetH();
            ++n2;
        } while (true);
    }

    public static void resetI() {
        SubtitleFactoryStub[] arrsubtitleFactoryStub = StubRegistry.stubs;
        int n = arrsubtitleFactoryStub.length;
        int n2 = 0;
        do {
            if (n2 >= n) return;
            arrsubtitleFactoryStub[n2].getClass();
            resetI();
            ++n2;
        } while (true);
    }

    public static void resetK() {
        SubtitleFactoryStub[] arrsubtitleFactoryStub = StubRegistry.stubs;
        int n = arrsubtitleFactoryStub.length;
        int n2 = 0;
        do {
            if (n2 >= n) return;
            arrsubtitleFactoryStub[n2].getClass();
            resetK();
            ++n2;
        } while (true);
    }

    public static void resetL() {
        SubtitleFactoryStub[] arrsubtitleFactoryStub = StubRegistry.stubs;
        int n = arrsubtitleFactoryStub.length;
        int n2 = 0;
        do {
            if (n2 >= n) return;
            arrsubtitleFactoryStub[n2].getClass();
            resetL();
            ++n2;
        } while (true);
    }

