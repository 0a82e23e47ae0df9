// Library cases of MultiHandler that no app code reaches (not compiled).
    public MultiHandler(OwnerModule module) { this.type = 14; }

    @Override
    public Object create(ComponentProvider container) {
        // Casts the container to the restricted provider type and returns whatever
        // TransportRegistrar.a builds from it.
        return TransportRegistrar.a((RestrictedComponentProvider) container);
    }

    @Override
    public Iterator iterateMatches(TextSplitter splitter, CharSequence charSequence) {
        // Each call returns a fresh iterator over the given splitter and text, so separate
        // iterations do not share a position.
        return new SplitIterator(splitter, charSequence);
    }

    @Override
    public Descriptor[] createDescriptors() {
        TimeAdjuster timeAdjuster = new TimeAdjuster(0L);
        FormatList formats = FormatLists.DEFAULT;
        ImmutableArrayList captionFormats = ImmutableArrayList.DEFAULT;
        CaptionTrackParser captionParser = new CaptionTrackParser(captionFormats);
        ParserFactory parserFactory = ParserFactories.defaultFactory;
        // Returns exactly one descriptor: a TrackReader built with 1, the default parser factory,
        // a time adjuster created with 0L, and a caption parser over the default caption formats.
        return new Descriptor[]{
                new TrackReader(1, parserFactory, timeAdjuster, captionParser)
        };
    }

    /**
     * Never returns normally. The message is followed by the value's string form (for example, msg
     * "bad " and value 5 give "bad 5"). The caught exception is passed to rethrowUnchecked, and
     * its result is thrown.
     */
    public static void throwJsonParse(StreamParser parser, Object value, String msg) {
        try {
            throw new JsonParseException(parser, new StringBuilder(msg).append(value).toString());
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

// Kinds and methods of MultiHandler that no app code constructs or calls (not compiled).
    @Override
    public boolean matches(com.mikepenz.fastadapter.IItem item, CharSequence charSequence) {
        int i = TrashActivity.DEFAULT_INT;
        try {
            // Only ModelListItem entries can match. The text compared is chosen by model type
            // (bucket name, folder base name, file name or QR content) and tested as a
            // case-insensitive substring. For example, "Invoice" matches the query "VOI".
            if (item instanceof ModelListItem) {
                BaseModel obj = ((ModelListItem) item).model;
                String s = obj != null
                        ? (obj instanceof BucketItem2 ? ((BucketItem2) obj).name
                        : obj instanceof FolderListItem ? ((FolderListItem) obj).baseName
                        : obj instanceof FileDataModel ? ((FileDataModel) obj).name
                        : obj instanceof MyQRData ? ((MyQRData) obj).getQrContent()
                        : null)
                        : null;
                return s.toLowerCase().contains(charSequence.toString().toLowerCase());
            }
            return false;
        } catch (Exception e) {
            ErrorLogger.log(e);
            return false;
        }
    }
