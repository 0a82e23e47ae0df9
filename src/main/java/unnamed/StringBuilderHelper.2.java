// Library cases of StringBuilderHelper that no app code reaches (not compiled).

    public static void addSurfaceConfig(SurfaceConfigSet configSet, SurfaceConfigEntry entry, SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, StreamUseCase streamUseCase) {
        // The entry is added first, then a config built from the type, size and use case, so the
        // set grows by two in that order.
        configSet.add(entry);
        configSet.add(SurfaceConfigs.create(configType, configSize, streamUseCase));
    }

    public static SurfaceConfigSet addAndCreate(ArrayList arrayList, SurfaceConfigSet configSet) {
        // The filled set is appended to the list and a new empty set is returned, so a caller
        // keeps building by reassigning its working set to the result.
        arrayList.add(configSet);
        return new SurfaceConfigSet();
    }

    public static CustomLayerMarker wrapSubscription(ComponentGraph graph, ScopedComponent component, int n) {
        // Each call builds a new GraphProvider, with 0 as its last argument, and wraps it through
        // Providers.cached.
        return Providers.cached(new GraphProvider(graph, component, n, 0));
    }

    public static CustomLayerMarker wrapObservable(AdsComponent adsComponent, int n) {
        // Each call builds a new AdsProvider for n and wraps it through Providers.cached.
        return Providers.cached(new AdsProvider(adsComponent, n));
    }

    public static com.bytedance.sdk.openadsdk.rek.wuh.ez createWithName(String str) {
        // A new instance is made on every call, and str is handed to its wuh method before it is
        // returned.
        com.bytedance.sdk.openadsdk.rek.wuh.ez instance = new com.bytedance.sdk.openadsdk.rek.wuh.ez();
        instance.wuh(str);
        return instance;
    }

    public static void registerListener(ListenerTarget target, ListenerRegistry registry) {
        registry.addListener(new VideoFormat(target));
    }

    public static Object decodeWith(SimpleTypeSerializer simpleTypeSerializer, StreamParser streamParser) {
        // Reads one value from the parser through a WrappedSerializer built with the argument 2,
        // the same one updateAndInsert uses for writing.
        return new WrappedSerializer(simpleTypeSerializer, 2).deserialize(streamParser);
    }

    public static void putIntPair(int n, HashMap hashMap, String str, int n2, String str2) {
        // If str equals str2, the second put replaces the first value.
        hashMap.put(str, BoxedValues.of(n));
        hashMap.put(str2, BoxedValues.of(n2));
    }

    public static void putNewEntry(int n, String str, HashMap hashMap, String str2) {
        hashMap.put(str2, new CodeEntry(n, str));
    }

    public static void addHeader(String str, String str2, List list) {
        list.add(new InternetHeaders.InternetHeader(str, str2));
    }

    public static int sumWithIdValue(int n, int n2, int n3, int n4) {
        // Int addition wraps on overflow; if computeSize(n) is 1 and the others are 2, 3 and 4,
        // the result is 10.
        return AbstractCodedOutput.computeSize(n) + n2 + n3 + n4;
    }

    /**
     * Validates in argument order; the first failure stops the rest.
     */
    public static void validateInts(int n, int n2, int n3, int n4, int n5) {
        RequestFactory.validate(n);
        RequestFactory.validate(n2);
        RequestFactory.validate(n3);
        RequestFactory.validate(n4);
        RequestFactory.validate(n5);
    }

    public static void updateAndInsert(StreamGenerator streamGenerator, String str, SimpleTypeSerializer simpleTypeSerializer, String str2, StreamGenerator streamGenerator2) {
        // The field name goes to the first generator, while str2 is serialized into the second
        // one.
        streamGenerator.writeFieldName(str);
        new WrappedSerializer(simpleTypeSerializer, 2).serialize(str2, streamGenerator2);
    }
