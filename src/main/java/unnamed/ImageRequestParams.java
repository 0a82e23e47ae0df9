/*
 * Holds the settings of one image load as final fields and gives them value semantics: bitmap
 * config, colour space, target, scale, the hardware, RGB565 and premultiplied flags, the memory
 * cache key, headers, transition, event listener and the three Coil cache policies. equals checks
 * the fields in turn and stops at the first mismatch. hashCode folds the fields into one int with
 * a multiply-by-31 chain.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

import coil.request.CachePolicy;
import coil.size.Scale;

import okhttp3.Headers;

public final class ImageRequestParams {
    public final Context context;
    public final Bitmap.Config config;
    /**
     * May be null, in which case it is hashed as 0; equals compares it only on API 26 and above,
     * where android.graphics.ColorSpace exists.
     */
    public final ColorSpace colorSpace;
    public final RequestTarget target;
    public final Scale scale;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    /**
     * May be null; equals handles that through ObjectUtils.areEqual, and hashCode hashes it as 0.
     */
    public final String memoryCacheKey;
    public final Headers headers;
    public final TransitionConfig transitionFactory;
    public final EventListenerConfig eventListener;
    public final CachePolicy memoryCachePolicy;
    public final CachePolicy diskCachePolicy;
    public final CachePolicy networkCachePolicy;

    public ImageRequestParams(Context context, Bitmap.Config config, ColorSpace colorSpace, RequestTarget target, Scale scale, boolean allowHardware, boolean allowRgb565, boolean premultipliedAlpha, String memoryCacheKey, Headers headers, TransitionConfig transitionFactory, EventListenerConfig eventListener, CachePolicy memoryCachePolicy, CachePolicy diskCachePolicy, CachePolicy networkCachePolicy) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.target = target;
        this.scale = scale;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.memoryCacheKey = memoryCacheKey;
        this.headers = headers;
        this.transitionFactory = transitionFactory;
        this.eventListener = eventListener;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ImageRequestParams) {
            ImageRequestParams params = (ImageRequestParams) other;
            // Object fields go through ObjectUtils.areEqual, while config, scale, the three flags
            // and the three policies are compared with == as enum constants or primitives.
            return ObjectUtils.areEqual(this.context, params.context) && this.config == params.config
                    && (Build.VERSION.SDK_INT < 26 || ObjectUtils.areEqual(this.colorSpace, params.colorSpace))
                    && ObjectUtils.areEqual(this.target, params.target) && this.scale == params.scale
                    && this.allowHardware == params.allowHardware && this.allowRgb565 == params.allowRgb565
                    && this.premultipliedAlpha == params.premultipliedAlpha
                    && ObjectUtils.areEqual(this.memoryCacheKey, params.memoryCacheKey)
                    && ObjectUtils.areEqual(this.headers, params.headers)
                    && ObjectUtils.areEqual(this.transitionFactory, params.transitionFactory)
                    && ObjectUtils.areEqual(this.eventListener, params.eventListener)
                    && this.memoryCachePolicy == params.memoryCachePolicy
                    && this.diskCachePolicy == params.diskCachePolicy
                    && this.networkCachePolicy == params.networkCachePolicy;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash to the running value and multiplies by 31; for example,
        // context hash 1 and config hash 2 give (2 + 1·31)·31 = 1023 after the second step. Every
        // field except colorSpace and memoryCacheKey is dereferenced here and must be non-null.
        int result = this.context.hashCode() * 31;
        result = (this.config.hashCode() + result) * 31;
        ColorSpace colorSpace = this.colorSpace;
        result = (result + (colorSpace != null ? colorSpace.hashCode() : 0)) * 31;
        result = (this.target.hashCode() + result) * 31;
        // The three flags are folded in the order allowHardware, allowRgb565, premultipliedAlpha,
        // each through ToastHelper.combine with factor 31.
        result = ToastHelper.combine(ToastHelper.combine(ToastHelper.combine((this.scale.hashCode() + result) * 31, 31, this.allowHardware), 31, this.allowRgb565), 31, this.premultipliedAlpha);
        String str = this.memoryCacheKey;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        result = (this.headers.hashCode() + result) * 31;
        // These two steps hash the values and entries members rather than the transition and
        // listener objects themselves.
        result = (this.transitionFactory.values.hashCode() + result) * 31;
        result = (this.eventListener.entries.hashCode() + result) * 31;
        result = (this.memoryCachePolicy.hashCode() + result) * 31;
        result = (this.diskCachePolicy.hashCode() + result) * 31;
        return this.networkCachePolicy.hashCode() + result;
    }
}
