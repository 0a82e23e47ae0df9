/*
 * Holds the settings for a native ad request. The shared request data goes to the base config, and
 * the native-specific choices are kept in final fields. Getters expose these choices through the
 * marker and options interfaces. The lists and media content are stored by reference, so the
 * getters return the same objects the creator passed in.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$NativeMediaAspectRatio;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd$SwipeGestureDirection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NativeAdConfig extends BaseNativeConfig implements NativeAdMarker, NativeAdOptions {
    /**
     * Stored as given, so later changes made through the caller's list are seen through getImages;
     * the same holds for texts and customTexts.
     */
    public final List images;
    public final List texts;
    public final boolean multipleImagesEnabled;
    /**
     * Aspect ratio preference for the ad's main media, using the ads SDK's enum.
     */
    public final NativeAd$NativeMediaAspectRatio mediaAspectRatio;
    /**
     * Placement value for the AdChoices overlay, using the ads SDK's type.
     */
    public final AdChoicesPlacement adChoicesPlacement;
    public final VideoOptions videoOptions;
    public final NativeAd$SwipeGestureDirection swipeGestureDirection;
    public final boolean customClickEnabled;
    public final boolean startMuted;
    /**
     * Media content supplied at construction; getMediaContent returns this same object.
     */
    public final MediaContent mediaContent;
    public final List customTexts;
    public final boolean requestCustomDimensions;
    public final boolean adChoicesEnabled;

    public NativeAdConfig(String id, Set set, String text, Map map, Bundle bundle, Set otherSet, Set thirdSet, LinkedHashMap linkedMap, String extraText, List images, List texts, boolean multipleImagesEnabled, NativeAd$NativeMediaAspectRatio mediaAspectRatio, AdChoicesPlacement adChoicesPlacement, VideoOptions videoOptions, NativeAd$SwipeGestureDirection swipeGestureDirection, boolean customClickEnabled, boolean startMuted, MediaContent mediaContent, List customTexts, boolean requestCustomDimensions, boolean adChoicesEnabled) {
        // The first nine arguments go to the base config in order; the remaining thirteen set this
        // class's fields.
        super(id, set, text, map, bundle, otherSet, thirdSet, linkedMap, extraText);
        this.images = images;
        this.texts = texts;
        this.multipleImagesEnabled = multipleImagesEnabled;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.swipeGestureDirection = swipeGestureDirection;
        this.customClickEnabled = customClickEnabled;
        this.startMuted = startMuted;
        this.mediaContent = mediaContent;
        this.customTexts = customTexts;
        this.requestCustomDimensions = requestCustomDimensions;
        this.adChoicesEnabled = adChoicesEnabled;
    }

    @Override
    public final List getTexts() {
        return this.texts;
    }

    @Override
    public final NativeAd$SwipeGestureDirection getSwipeGestureDirection() {
        return this.swipeGestureDirection;
    }

    @Override
    public final VideoOptions getVideoOptions() {
        return this.videoOptions;
    }

    @Override
    public final List getImages() {
        return this.images;
    }

    @Override
    public final AdChoicesPlacement getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    @Override
    public final boolean isCustomClickEnabled() {
        return this.customClickEnabled;
    }

    @Override
    public final boolean isRequestCustomDimensions() {
        return this.requestCustomDimensions;
    }

    @Override
    public final List getCustomTexts() {
        return this.customTexts;
    }

    @Override
    public final boolean isMultipleImagesEnabled() {
        return this.multipleImagesEnabled;
    }

    @Override
    public final NativeAd$NativeMediaAspectRatio getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    @Override
    public final boolean isStartMuted() {
        return this.startMuted;
    }

    @Override
    public final MediaContent getMediaContent() {
        return this.mediaContent;
    }
}
