// Library cases of DismissAction2 that no app code reaches (not compiled).

    /**
     * A value of "1e" gives "Malformed numeric value (1e)", with exc kept as the cause.
     */
    public static void throwMalformedNumber(Object obj, StreamParser jsonReader, Exception exc) throws JsonParseException {
        throw new JsonParseException(jsonReader, "Malformed numeric value (" + obj + ")", exc);
    }

    /**
     * Returns a new array holding one ContainerExtractor on each call.
     */
    @Override
    public final ExtractorFactory[] createExtractors() {
        return new ExtractorFactory[]{new ContainerExtractor()};
    }
