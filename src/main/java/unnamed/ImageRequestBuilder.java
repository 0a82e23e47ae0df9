/*
 * Mutable builder for image request specs. Fields hold explicitly set options, and build fills
 * each null from the request defaults or from a computed fallback before it constructs the spec.
 * The copy constructor seeds itself from an existing spec and keeps the resolved lifecycle, size
 * resolver and scale only when the new context is the same object. The context-only constructor
 * starts from DefaultOptions with nearly everything unset. build also passes the raw, possibly
 * null options to DefinedOptions, so a later copy can tell explicit settings from defaulted ones.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import coil.request.CachePolicy;
import coil.size.Precision;
import coil.size.Scale;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Headers;

public final class ImageRequestBuilder {
    public final Context context;
    public RequestDefaults defaults;
    public Object data;
    public RequestTarget fetcher;
    public final Headers.Builder headersBuilder;
    public final LinkedHashMap tags;
    public final List transformations;
    public final boolean allowHardware;
    /**
     * A null value means unset, and build then uses defaults.defaultFlag.
     */
    public Boolean useDefaultFlag;
    public final boolean allowBitmapReuse;
    /**
     * precision and size: null makes build take the value from defaults.
     */
    public Precision precision;
    public SizeOption size;
    public final ParametersBuilder parameters;
    /**
     * Explicit size resolver. build consults it before fallbackSizeResolver.
     */
    public SizeProvider sizeResolver;
    public Scale scale;
    /**
     * A null value makes build search the context chain for a lifecycle.
     */
    public AppLifecycle lifecycle;
    /**
     * fallbackSizeResolver and fallbackScale are the source spec's resolved values, kept only when
     * the builder's context is the same instance as that spec's context.
     */
    public SizeProvider fallbackSizeResolver;
    public Scale fallbackScale;

    /**
     * Explicit options are read from the spec's DefinedOptions rather than from its resolved
     * values, so options that were defaulted stay null here and are defaulted again in build.
     * Headers get a new OkHttp builder seeded from the spec's headers.
     */
    public ImageRequestBuilder(ImageRequestSpec request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.data = request.data;
        this.fetcher = request.target;
        DefinedOptions definedOptions = request.defined;
        this.precision = definedOptions.precision;
        this.transformations = request.transformations;
        this.size = definedOptions.size;
        this.headersBuilder = request.headers.newBuilder();
        this.tags = MapUtils.toLinkedMap(request.tags.map);
        this.allowHardware = request.allowHardware;
        this.useDefaultFlag = definedOptions.defaultFlag;
        this.allowBitmapReuse = request.allowBitmapReuse;
        this.parameters = new ParametersBuilder(request.parameters);
        this.sizeResolver = definedOptions.sizeResolver;
        this.scale = definedOptions.scale;
        // This is a reference comparison. Any different Context object drops the resolved
        // lifecycle, size resolver and scale, so build resolves them again for the new context.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.fallbackSizeResolver = request.sizeResolver;
            this.fallbackScale = request.scale;
        } else {
            this.lifecycle = null;
            this.fallbackSizeResolver = null;
            this.fallbackScale = null;
        }
    }

    /**
     * Only the defaults, an empty transformation list and the two true flags are set. Because
     * headers, tags and parameters are null, build uses the shared empty instances for them.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = DefaultOptions.INSTANCE;
        this.data = null;
        this.fetcher = null;
        this.precision = null;
        this.transformations = EmptyItems.INSTANCE;
        this.size = null;
        this.headersBuilder = null;
        this.tags = null;
        this.allowHardware = true;
        this.useDefaultFlag = null;
        this.allowBitmapReuse = true;
        this.parameters = null;
        this.sizeResolver = null;
        this.scale = null;
        this.lifecycle = null;
        this.fallbackSizeResolver = null;
        this.fallbackScale = null;
    }

    public final ImageRequestSpec build() {
        Context context = this.context;
        Object obj = this.data;
        // A missing data value becomes ShareHelper.EMPTY_DATA rather than null.
        if (obj == null)
            obj = ShareHelper.EMPTY_DATA;
        RequestTarget target = this.fetcher;
        RequestDefaults requestDefaults = this.defaults;
        Bitmap.Config config = requestDefaults.bitmapConfig;
        Precision precision = this.precision;
        if (precision == null)
            precision = requestDefaults.precision;
        SizeOption sizeOption = this.size;
        if (sizeOption == null)
            sizeOption = requestDefaults.size;
        Headers.Builder builder = this.headersBuilder;
        Headers headers;
        if (builder != null) {
            headers = builder.build();
        } else {
            headers = null;
        }
        // Headers can be null here only when no builder exists, and in that case the shared empty
        // Headers are used.
        if (headers == null) {
            headers = RequestUtils.EMPTY_HEADERS;
        } else {
            Bitmap.Config[] configs = RequestUtils.BITMAP_CONFIGS;
        }
        LinkedHashMap linkedHashMap = this.tags;
        RequestTags requestTags = null;
        // A null tag map gives RequestTags.EMPTY. The parameters further down follow the same
        // pattern with RequestParameters.EMPTY.
        if (linkedHashMap != null) {
            requestTags = new RequestTags(CollectionUtils.copyOf(linkedHashMap));
        }
        if (requestTags == null)
            requestTags = RequestTags.EMPTY;
        Boolean bool = this.useDefaultFlag;
        boolean booleanValue;
        // An unset Boolean defers to defaults.defaultFlag, so for example null with a true default
        // yields true.
        if (bool != null) {
            booleanValue = bool.booleanValue();
        } else {
            booleanValue = this.defaults.defaultFlag;
        }
        // Throws NullPointerException here if defaults is null, before any of its fields are read.
        this.defaults.getClass();
        RequestDefaults currentDefaults = this.defaults;
        // The cache policies and the four dispatchers always come from defaults, because this
        // builder has no fields for them.
        CachePolicy cachePolicy = currentDefaults.memoryCachePolicy;
        CachePolicy cachePolicy2 = currentDefaults.diskCachePolicy;
        CachePolicy cachePolicy3 = currentDefaults.networkCachePolicy;
        TaskDispatcher interceptorDispatcher = currentDefaults.interceptorDispatcher;
        TaskDispatcher fetcherDispatcher = currentDefaults.fetcherDispatcher;
        TaskDispatcher decoderDispatcher = currentDefaults.decoderDispatcher;
        TaskDispatcher transformationDispatcher = currentDefaults.transformationDispatcher;
        AppLifecycle appLifecycle = this.lifecycle;
        // With no lifecycle set, unwrap ContextWrapper layers until a context implements
        // LifecycleOwnerHost and use that host's lifecycle. A context that is neither a host nor a
        // wrapper, or a host that returns a null lifecycle, falls back to GlobalLifecycle.
        if (appLifecycle == null) {
            Context context2 = this.context;
            label: {
                while (!(context2 instanceof LifecycleOwnerHost)) {
                    if (!(context2 instanceof ContextWrapper)) {
                        appLifecycle = null;
                        break label;
                    }
                    context2 = ((ContextWrapper) context2).getBaseContext();
                }
                appLifecycle = ((LifecycleOwnerHost) context2).getLifecycle();
            }
            if (appLifecycle == null) {
                appLifecycle = GlobalLifecycle.INSTANCE;
            }
        }
        // Size resolver order: the explicit one, then the copied fallback, then a
        // DisplaySizeProvider for this builder's context.
        SizeProvider sizeProvider = this.sizeResolver;
        if (sizeProvider == null)
            sizeProvider = this.fallbackSizeResolver;
        if (sizeProvider == null)
            sizeProvider = new DisplaySizeProvider(this.context);
        // Scale order: the explicit scale, then the copied fallback, otherwise Scale.FIT.
        Scale scale = this.scale;
        if (scale == null) {
            scale = this.fallbackScale;
            if (scale == null) {
                SizeProvider resolver = this.sizeResolver;
                ViewSizeProvider viewSizeProvider;
                if (resolver instanceof ViewSizeProvider) {
                    viewSizeProvider = (ViewSizeProvider) resolver;
                } else {
                    viewSizeProvider = null;
                }
                scale = Scale.FIT;
            }
        }
        ParametersBuilder parametersBuilder = this.parameters;
        RequestParameters requestParameters = null;
        if (parametersBuilder != null)
            requestParameters = new RequestParameters(CollectionUtils.copyOf(parametersBuilder.entries));
        if (requestParameters == null)
            requestParameters = RequestParameters.EMPTY;
        return new ImageRequestSpec(
                context,
                obj,
                target,
                config,
                precision,
                this.transformations,
                sizeOption,
                headers,
                requestTags,
                this.allowHardware,
                booleanValue,
                false,
                this.allowBitmapReuse,
                cachePolicy,
                cachePolicy2,
                cachePolicy3,
                interceptorDispatcher,
                fetcherDispatcher,
                decoderDispatcher,
                transformationDispatcher,
                appLifecycle,
                sizeProvider,
                scale,
                requestParameters,
                new DefinedOptions(this.sizeResolver, this.scale, this.size, this.precision, this.useDefaultFlag),
                this.defaults);
    }
}
