// Library cases of AppUtils4 that no app code reaches (not compiled).
import ads_mobile_sdk.ee2;
import ads_mobile_sdk.fe2;
import ads_mobile_sdk.su1;
    /**
     * Gathers independent static helpers that share no calls with one another: reading impression
     * and click flags, wrapping maps, finding a view's lifecycle owner, caching app locales,
     * boxing primitive classes, unpacking packed sizes, looking up a frame clock, creating parent
     * directories, checking a component graph for cycles, building an arrow icon, matching a
     * device, and writing bytes to a file. The only state kept across calls is in the static
     * fields: the lazily built icon in arrowBackIcon and the locale list cached in
     * PlatformLocales.cache. None of the methods needs to be called in a particular order.
     */
    public static volatile SharedComponent sharedInstance;
    public static final ComposableBlock defaultConfig;
    public static final WorkerPool threadPool;
    public static CallHolder cachedLoader;
        defaultConfig = new ComposableBlock(-1683743726, false, new ComposableBody(1));
        threadPool = new WorkerPool(22);

    public static fe2 parseImpressionConfig(AdParamsBuilder om) {
        su1 flagReader = su1.a;
        try {
            ee2.a.getClass();
            // su1.a reads an int flag with default 0, and the nested ternary maps it: 0 gives
            // UNDEFINED, 1 gives CLICK, 2 gives NOTIFICATION_CLICK, and any other value (for
            // example 5) falls back to UNDEFINED.
            int impressionValue = su1.a(om,"impression_prerequisite", 0);
            ee2 impressionPrerequisite = impressionValue != 0 ? impressionValue != 1 ? impressionValue != 2 ? ee2.UNDEFINED : ee2.NOTIFICATION_CLICK : ee2.CLICK : ee2.UNDEFINED;
            int clickValue = su1.a(om,"click_prerequisite", 0);
            ee2 clickPrerequisite = clickValue != 0 ? clickValue != 1 ? clickValue != 2 ? ee2.UNDEFINED : ee2.NOTIFICATION_CLICK : ee2.CLICK : ee2.UNDEFINED;
            boolean togglefriendly = su1.a(om,"notification_flow_enabled", false);
            return new fe2(impressionPrerequisite, clickPrerequisite, togglefriendly);
        } catch (Exception e) {
            String message = e.getMessage();
            // A failure is recorded with its message, or with the exception's class name when the
            // message is null, and then null is returned, so callers must handle a missing config.
            CommonHelpers.reportFor(e).messages.add(message == null ? e.getClass().getName() : message);
            return null;
        }
    }

    public static MutableValueMap ensureMutable(ValueMap map) {
        // getClass() throws NullPointerException on a null map before any wrapping is tried.
        map.getClass();
        MutableValueMap mutableMap;
        if (map instanceof MutableValueMap) {
            mutableMap = (MutableValueMap) map;
        } else {
            // A map that is not already mutable is wrapped rather than cast, so callers always
            // receive a MutableValueMap.
            mutableMap = new MutableValueMapWrapper(map);
        }
        return mutableMap;
    }

    public static final ViewLifecycleOwner findLifecycleOwner(View $this$findViewTreeLifecycleOwner) {
        $this$findViewTreeLifecycleOwner.getClass();
        View currentView = $this$findViewTreeLifecycleOwner;
        // Walks from the view up through its ancestors and returns the first lifecycle owner
        // stored in a view tag; the walk ends when a parent is not a View, such as at the root,
        // and then gives null.
        while (currentView != null) {
            Object tag = currentView.getTag(R.id.view_tree_lifecycle_owner);
            ViewLifecycleOwner found = tag instanceof ViewLifecycleOwner ? (ViewLifecycleOwner) tag : null;
            if (found != null) {
                return found;
            }
            ViewParent viewParent = ViewTreeHelper.parentOf(currentView);
            currentView = viewParent instanceof View ? (View) viewParent : null;
        }
        return null;
    }

    public static AppLocaleList getAppLocales() {
        LocaleCache cache = PlatformLocales.cache;
        cache.getClass();
        LocaleList locales = LocaleList.getDefault();
        // The read, rebuild and store happen under cache.holder, so the list and the key it was
        // built from are always updated together.
        synchronized (cache.holder) {
            AppLocaleList cached = (AppLocaleList) cache.buffer;
            // The cache is reused only while LocaleList.getDefault() returns the very same object
            // (an identity check), so any new default list causes a rebuild.
            if (cached != null && locales == cache.delegate) {
                return cached;
            }
            ArrayList items = new ArrayList(locales.size());
            for (int i = 0; i < locales.size(); i++) {
                items.add(new AppLocale(locales.get(i)));
            }
            AppLocaleList created = new AppLocaleList(items);
            cache.delegate = locales;
            cache.buffer = created;
            return created;
        }
    }

    public static final Class wrapPrimitiveClass(ClassReference $this$wrapPrimitiveClass) {
        Class jClass;
        $this$wrapPrimitiveClass.getClass();
        Class javaClass = $this$wrapPrimitiveClass.getJavaClass();
        // Only primitive classes are swapped for their box, for example int becomes Integer.class;
        // a non-primitive class such as String is returned as it is.
        if (javaClass.isPrimitive()) {
            String name = javaClass.getName();
            // The cases switch on String.hashCode() of the primitive's name, and each case
            // confirms the match with equals, so a colliding name keeps the original class.
            switch (name.hashCode()) {
                case -1325958191:
                    if (name.equals("double")) {
                        jClass = Double.class;
                        break;
                    }
                    jClass = javaClass;
                    break;
                case 104431:
                    if (name.equals("int")) {
                        jClass = Integer.class;
                        break;
                    }
                    jClass = javaClass;
                    break;
                case 3039496:
                    if (name.equals("byte")) {
                        jClass = Byte.class;
                        break;
                    }
                    jClass = javaClass;
                    break;
                case 3052374:
                    if (name.equals("char")) {
                        jClass = Character.class;
                        break;
                    }
                    jClass = javaClass;
                    break;
                case 3327612:
                    if (name.equals("long")) {
                        jClass = Long.class;
                        break;
                    }
                    jClass = javaClass;
                    break;
                case 3625364:
                    if (name.equals("void")) {
                        jClass = Void.class;
                        break;
                    }
                    jClass = javaClass;
                    break;
                case 64711720:
                    if (name.equals("boolean")) {
                        jClass = Boolean.class;
                        break;
                    }
                    jClass = javaClass;
                    break;
                case 97526364:
                    if (name.equals("float")) {
                        jClass = Float.class;
                        break;
                    }
                    jClass = javaClass;
                    break;
                case 109413500:
                    if (name.equals("short")) {
                        jClass = Short.class;
                        break;
                    }
                    jClass = javaClass;
                    break;
                default:
                    jClass = javaClass;
                    break;
            }
        } else {
            jClass = javaClass;
        }
        return jClass;
    }

    public static final int getMainAxisSize(MeasuredItemInfo $this$mainAxisSize) {
        // size() packs two 32-bit values into one long: a vertical item uses the low half and any
        // other orientation uses the high half, so for size = (100L << 32) | 50 the result is 50
        // when vertical and 100 otherwise.
        return (int) ($this$mainAxisSize.orientation == Orientation.Vertical
                ? ($this$mainAxisSize.size() & 0xffffffffL)
                : ($this$mainAxisSize.size() >> 32));
    }

    public static final FrameClock getMonotonicFrameClock(CoroutineContextHolder $this$monotonicFrameClock) {
        FrameClock clock = (FrameClock) $this$monotonicFrameClock.get(FrameClockKeys.key);
        if (clock != null) {
            return clock;
        }
        // When the context holds no frame clock, the message is handed to dk0.throwIllegalState;
        // the null below is what callers get only if that call returns.
        dk0.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }
    public static CacheHolder arrowBackIcon;

    public static void ensureParentDirectory(File file) throws IOException {
        file.getClass();
        // The canonical form resolves relative paths, so a bare file name still has a real parent
        // directory; a file at the filesystem root has no parent, and then nothing is done.
        File parent = file.getCanonicalFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
            // The result of mkdirs() is ignored because it is false when the directory already
            // exists; isDirectory() is what decides success.
            if (parent.isDirectory()) {
                return;
            }
            IoFailure.raise(TextPrefixer.prefix(file, "Unable to create parent directories of "));
        }
    }

    public static void resolveDependencyGraph(ArrayList list) {
        int i;
        HashMap hashMap = new HashMap<>(list.size());
        for (ComponentSpec component : (ArrayList<ComponentSpec>) list) {
            ComponentNode node = new ComponentNode(component);
            for (Class cls : (Set<Class>) component.providedInterfaces) {
                // Components of type 0 are keyed with the flag false and all others with true, so
                // the same interface can be provided both ways without a clash.
                boolean isValue = component.type == 0;
                ComponentKey key = new ComponentKey(cls, !isValue);
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new HashSet<>());
                }
                Set set = (Set) hashMap.get(key);
                // Only type-0 providers must be unique: for a second type-0 component offering an
                // interface already in its set, the call goes to the error helper.
                if (!set.isEmpty() && isValue) {
                    dk0.throwIllegalArgument(TextWrapper.wrap(cls, "Multiple components provide ", "."));
                    return;
                }
                set.add(node);
            }
        }
        for (Set set2 : (Collection<Set>) hashMap.values()) {
            Iterator it = set2.iterator();
            while (it.hasNext()) {
                ComponentNode next = (ComponentNode) it.next();
                Iterator it2 = next.component.requirements.iterator();
                while (it2.hasNext()) {
                    ComponentDependency dependency = (ComponentDependency) it2.next();
                    if (dependency.injection == 0) {
                        // Only dependencies with injection 0 add edges; kind 2 looks up the
                        // set-style key, and a dependency that no component provides adds no edge.
                        Set set3 = (Set) hashMap.get(new ComponentKey(dependency.target, dependency.kind == 2));
                        if (set3 != null) {
                            for (ComponentNode next2 : (Set<ComponentNode>) set3) {
                                next.dependencies.add(next2);
                                next2.dependents.add(next);
                            }
                        }
                    }
                }
            }
        }
        Set<ComponentNode> hashSet2 = new HashSet<>();
        for (Collection collection : (Collection<Collection>) hashMap.values()) {
            hashSet2.addAll(collection);
        }
        Set<ComponentNode> hashSet3 = new HashSet<>();
        for (ComponentNode node : hashSet2) {
            // Kahn-style ordering starts from nodes that nothing depends on; each removal can free
            // its dependencies once their last dependent is gone.
            if (node.dependents.isEmpty()) {
                hashSet3.add(node);
            }
        }
        i = 0;
        while (!hashSet3.isEmpty()) {
            ComponentNode next3 = hashSet3.iterator().next();
            hashSet3.remove(next3);
            i++;
            for (ComponentNode dependency : (Set<ComponentNode>) next3.dependencies) {
                dependency.dependents.remove(next3);
                if (dependency.dependents.isEmpty()) {
                    hashSet3.add(dependency);
                }
            }
        }
        // If every component was removed the graph has no cycle; for example, if A requires B and
        // B requires A, neither is ever freed, the count stays 0 against 2, and both end up in the
        // report.
        if (i == list.size()) {
            return;
        }
        ArrayList cycle = new ArrayList<>();
        for (ComponentNode node : hashSet2) {
            // Only nodes that still have both dependents and dependencies are reported, which
            // leaves out nodes that merely hang off a cycle at either end.
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cycle.add(node.component);
            }
        }
        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
    }

    public static final CacheHolder buildArrowBackIcon() {
        // The built icon is kept in arrowBackIcon, so the path is built only on the first call.
        if (arrowBackIcon != null) {
            return arrowBackIcon;
        }
        VectorIconBuilder iconBuilder = new VectorIconBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int fillType = VectorDefaults.fillType;
        SolidFill fill = new SolidFill(android.graphics.Color.BLACK);
        VectorPathBuilder pathBuilder = new VectorPathBuilder(1);
        // On the 24 by 24 viewport the path runs from (20,11) left to (7.83,11), up diagonally to
        // (13.42,5.41) and (12,4), down to the tip at (4,12), then to (12,20) and (13.41,18.59),
        // back to (7.83,13), right to (20,13), and up 2 to close.
        pathBuilder.moveTo(20.0f, 11.0f);
        pathBuilder.horizontalLineTo(7.83f);
        pathBuilder.lineToRelative(5.59f, -5.59f);
        pathBuilder.lineTo(12.0f, 4.0f);
        pathBuilder.lineToRelative(-8.0f, 8.0f);
        pathBuilder.lineToRelative(8.0f, 8.0f);
        pathBuilder.lineToRelative(1.41f, -1.41f);
        pathBuilder.lineTo(7.83f, 13.0f);
        pathBuilder.horizontalLineTo(20.0f);
        pathBuilder.verticalLineToRelative(-2.0f);
        pathBuilder.close();
        VectorIconBuilder.addPath(iconBuilder, pathBuilder.nodes, fill);
        return arrowBackIcon = iconBuilder.build();
    }

    public static boolean isSamsungM55() {
        // The manufacturer or the brand may match, compared ignoring case; only then is the device
        // name checked.
        if (Build.MANUFACTURER.equalsIgnoreCase("Samsung") ||
                Build.BRAND.equalsIgnoreCase("Samsung")) {
            return StringMatching.matches(Build.DEVICE, "m55xq", true);
        }
        return false;
    }

    public static void writeBytesToFile(byte[] from, File to) throws IOException {
        // With an empty mode array APPEND is never present, so FileOutputStream opens with append
        // false and replaces any existing content.
        FileWriteMode[] fileWriteModeArr = new FileWriteMode[0];
        to.getClass();
        WriteModeSet forArray = WriteModeSets.of(fileWriteModeArr);
        // try-with-resources closes the stream even when write throws.
        try (OutputStream fileOutputStream = new FileOutputStream(to, forArray.contains(FileWriteMode.APPEND))) {
            fileOutputStream.write(from);
        }
    }

    // static read nowhere (an image-decoder factory supplier of a library, kind 7); moved from AppUtils4
    public static final TaskScheduler scheduler;
    static {
        scheduler = new TaskScheduler(7);
    }
