/*
 * Resolves a key by trying the source held in the field named fallback first and wrapping any hit
 * together with this object. Only when that source yields null is primary asked; primary.resolve
 * runs a second time to produce the result.
 */
package unnamed;

import java.util.Objects;

public final class FallbackAdSource implements KeyedSource {
    public final KeyedSource primary;
    public final KeyedSource fallback;
    public final ContentFunction callback;

    public FallbackAdSource(KeyedSource primary, KeyedSource fallback, ContentFunction callback) {
        this.primary = Objects.requireNonNull(primary);
        this.fallback = Objects.requireNonNull(fallback);
        this.callback = callback;
    }

    @Override
    public final SourceEntry resolve(String str) {
        // getClass() makes a null key throw NullPointerException before either source is asked.
        str.getClass();
        SourceEntry fallbackAd = this.fallback.resolve(str);
        if (fallbackAd != null) {
            return new ads_mobile_sdk.s22(fallbackAd, this);
        } else if (this.primary.resolve(str) != null) {
            return this.primary.resolve(str);
        }
        return null;
    }
}
