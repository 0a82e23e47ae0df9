// library statics of AbstractTaggedDecoder that nothing reads; not compiled.

// statics that nothing reads, holding library hubs (Crashlytics OrderingComparator, ExecutorFactory, GMA ServiceFactory)
    public static final OrderingComparator bufferPool = new OrderingComparator(24);
    public static final ExecutorFactory lookupCache = new ExecutorFactory(2);
    public static final ServiceFactory gate = new ServiceFactory(10);
