// library cases of AppUtils4 that no app code reaches; kept out of the build
import ads_mobile_sdk.ee2;
import ads_mobile_sdk.fe2;
import ads_mobile_sdk.su1;
    public static volatile SharedComponent sharedInstance;
    public static final ComposableBlock defaultConfig;
    public static final WorkerPool threadPool;
    public static CallHolder cachedLoader;
        defaultConfig = new ComposableBlock(-1683743726, false, new ComposableBody(1));
        threadPool = new WorkerPool(22);

    /**
     * Reads the three ad flags from om. For both prerequisites, 1 maps to CLICK, 2 to
     * NOTIFICATION_CLICK, and 0 or any other value to UNDEFINED. Any exception is recorded and
     * null is returned, so callers must handle null.
     */
    public static fe2 parseImpressionConfig(AdParamsBuilder om) {
        su1 flagReader = su1.a;
        try {
            ee2.a.getClass();
            int impressionValue = su1.a(om,"impression_prerequisite", 0);
            ee2 impressionPrerequisite = impressionValue != 0 ? impressionValue != 1 ? impressionValue != 2 ? ee2.UNDEFINED : ee2.NOTIFICATION_CLICK : ee2.CLICK : ee2.UNDEFINED;
            int clickValue = su1.a(om,"click_prerequisite", 0);
            ee2 clickPrerequisite = clickValue != 0 ? clickValue != 1 ? clickValue != 2 ? ee2.UNDEFINED : ee2.NOTIFICATION_CLICK : ee2.CLICK : ee2.UNDEFINED;
            boolean togglefriendly = su1.a(om,"notification_flow_enabled", false);
            return new fe2(impressionPrerequisite, clickPrerequisite, togglefriendly);
        } catch (Exception e) {
            String message = e.getMessage();
            // Uses the class name when the exception has no message, so the recorded entry is
            // never null.
            CommonHelpers.reportFor(e).messages.add(message == null ? e.getClass().getName() : message);
            return null;
        }
    }

    /**
     * Returns map itself when it is already mutable, otherwise a wrapper around it. A null map
     * fails at getClass().
     */
    public static MutableValueMap ensureMutable(ValueMap map) {
        map.getClass();
        MutableValueMap mutableMap;
        if (map instanceof MutableValueMap) {
            mutableMap = (MutableValueMap) map;
        } else {
            mutableMap = new MutableValueMapWrapper(map);
        }
        return mutableMap;
    }

    /**
     * Checks the view itself first, then each ancestor. A tag of any other type is skipped.
     * Returns null when the root is reached without a match.
     */
    public static final ViewLifecycleOwner findLifecycleOwner(View $this$findViewTreeLifecycleOwner) {
        $this$findViewTreeLifecycleOwner.getClass();
        View currentView = $this$findViewTreeLifecycleOwner;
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

    /**
     * The cached list is reused only while the platform returns the same LocaleList instance; any
     * other instance rebuilds it.
     */
    public static AppLocaleList getAppLocales() {
        LocaleCache cache = PlatformLocales.cache;
        cache.getClass();
        LocaleList locales = LocaleList.getDefault();
        // The lock keeps delegate and buffer updated as a pair, so a list is never returned for
        // the wrong locales.
        synchronized (cache.holder) {
            AppLocaleList cached = (AppLocaleList) cache.buffer;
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

    /**
     * Maps primitive classes to their boxed types, e.g. int to Integer and void to Void.
     * Non-primitive classes come back unchanged.
     */
    public static final Class wrapPrimitiveClass(ClassReference $this$wrapPrimitiveClass) {
        Class jClass;
        $this$wrapPrimitiveClass.getClass();
        Class javaClass = $this$wrapPrimitiveClass.getJavaClass();
        if (javaClass.isPrimitive()) {
            String name = javaClass.getName();
            // Each case also compares the full name, so a hash collision falls back to the
            // original class.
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

    /**
     * size() packs two 32-bit halves. Vertical uses the low half and horizontal the high half. For
     * example, 0x00000064_000000C8 gives 200 vertically and 100 horizontally.
     */
    public static final int getMainAxisSize(MeasuredItemInfo $this$mainAxisSize) {
        return (int) ($this$mainAxisSize.orientation == Orientation.Vertical
                ? ($this$mainAxisSize.size() & 0xffffffffL)
                : ($this$mainAxisSize.size() >> 32));
    }

    public static final FrameClock getMonotonicFrameClock(CoroutineContextHolder $this$monotonicFrameClock) {
        FrameClock clock = (FrameClock) $this$monotonicFrameClock.get(FrameClockKeys.key);
        if (clock != null) {
            return clock;
        }
        // Taken only when the context has no clock under FrameClockKeys.key.
        dk0.throwIllegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }
