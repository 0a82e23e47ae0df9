/*
 * Resolves typeface requests by first adjusting the font weight, then building a lookup key and
 * loading through a shared cache. loadFont checks the cache under its lock and loads outside the
 * lock. It then stores the result under the lock again, but only if the result is cacheable and no
 * other entry arrived meanwhile.
 */
package unnamed;

/**
 * Default font resolver implementation using the provided [platformResolver], font weight
 * adjustments, and cache.
 */
public final class FontResolver implements TypefaceResolver {

    public final EmojiConfig platformResolver;
    public final FontWeightAdjustmentInterceptor fontOptions;
    public final PlanSelection cache;
    public final FontLoaderFactory fontLoaderFactory;
    public final ItemClickListener suspendLoader;
    public final PlayerControls resolveCallback;

    public FontResolver(EmojiConfig platformResolver, FontWeightAdjustmentInterceptor fontOptions) {
        // The cache and the async cache come from static FontCaches fields, so resolvers created
        // this way use the same cache objects.
        PlanSelection emptyTypefaceCache = FontCaches.requestCache;
        FontLoaderFactory fontLoaderFactoryImpl = new FontLoaderFactory(FontCaches.asyncCache);
        ItemClickListener suspendLoader = new ItemClickListener(1);
        this.platformResolver = platformResolver;
        this.fontOptions = fontOptions;
        this.cache = emptyTypefaceCache;
        this.fontLoaderFactory = fontLoaderFactoryImpl;
        this.suspendLoader = suspendLoader;
        this.resolveCallback = new PlayerControls(this, 9);
    }

    public final LoadedTypeface loadFont(TypefaceLookup typefaceRequest) {
        PlanSelection typefaceCache = this.cache;
        BoundFunction typefaceRequestCache = new BoundFunction(12, this, typefaceRequest);
        PlanSelection cache = typefaceCache;
        synchronized ((MonitorLock) cache.lock) {
            LoadedTypeface cachedTypeface = (LoadedTypeface) ((CacheMap) cache.entries).get(typefaceRequest);
            if (cachedTypeface != null) {
                // A cached entry that is no longer cacheable is evicted, and the typeface is
                // loaded again.
                if (cachedTypeface.isCacheable()) {
                    return cachedTypeface;
                } else {
                    ((CacheMap) cache.entries).remove(typefaceRequest);
                }
            }
        }

        LoadedTypeface loadedTypefaceResult = null;
        Object loaded = null;
        // Loading runs outside the lock, so other threads can read and write the cache while a
        // font loads.
        try {
            WifiUtils loadTypeface = new WifiUtils(3, cache, typefaceRequest);
            loaded = typefaceRequestCache.invoke(loadTypeface);
        } catch (Exception e) {
            ErrorReporter.logError("Could not load font", e);
            return loadedTypefaceResult;
        }
        loadedTypefaceResult = (LoadedTypeface) loaded;

        synchronized ((MonitorLock) cache.lock) {
            LoadedTypeface cacheResult = (LoadedTypeface) ((CacheMap) cache.entries).get(typefaceRequest);
            // If another thread stored an entry during the load, that entry stays, yet this call
            // still returns its own result.
            if (cacheResult == null) {
                if (loadedTypefaceResult.isCacheable()) {
                    ((CacheMap) cache.entries).put(typefaceRequest, loadedTypefaceResult);
                }
            }

        }

        return loadedTypefaceResult;
    }

    @Override
    public final LoadedTypeface resolve(TypefaceFamily typefaceRequest, FontWeightValue fontWeight, int fontStyle, int fontSynthesis) {
        FontWeightAdjustmentInterceptor fontOptions = this.fontOptions;
        // Calling getClass only makes a null value throw.
        fontOptions.getClass();
        int tmp = fontOptions.fontWeightAdjustment;
        Object fontWeight2;
        // An adjustment of 0 or Integer.MAX_VALUE leaves the weight alone; otherwise it is added
        // and clamped to 1..1000, so 900 plus 300 becomes 1000.
        if (tmp != 0 && tmp != Integer.MAX_VALUE) {
            int weight = RangeUtil.coerceIn(fontWeight.weight + tmp, 1, 1000);
            fontWeight2 = new FontWeightValue(weight);
        } else {
            fontWeight2 = fontWeight;
        }

        this.platformResolver.getClass();
        TypefaceLookup request = new TypefaceLookup(typefaceRequest, (FontWeightValue) fontWeight2, fontStyle, fontSynthesis, null);
        return loadFont(request);
    }
}
