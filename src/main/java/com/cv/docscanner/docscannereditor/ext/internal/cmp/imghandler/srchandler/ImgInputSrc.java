package com.cv.docscanner.docscannereditor.ext.internal.cmp.imghandler.srchandler;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.docscanner.CvUtility.AppConfig;
import com.cv.docscanner.docscannereditor.ext.internal.core.image.ImageMetadata;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.types.image.FilterChain;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.types.image.ImageSignature;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.utils.FilterStateController;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.utils.ResourceValidator;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.imghandler.ImageProvider;
import com.cv.docscanner.docscannereditor.ext.internal.cmp.imghandler.provider.ResourceProvider;
import com.cv.docscanner.exceptions.ErrorReporter;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wrapper-Class that represents the Input-Source (uri or resource)
 */
public class ImgInputSrc implements Parcelable {
    /**
     * Both keys are registered once when the class loads, so every instance schedules its work
     * under the same two shared keys.
     */
    private static int
            // register cache-keys here
            fileCacheKey = FilterStateController.registerKey("imageSourceFileCache"),
            infoCacheKey = FilterStateController.registerKey("imageSourceInfoPreCache");

    /**
     * Read once when the class loads; a later change to the cache level does not reach this flag.
     */
    private static boolean cacheEnabled =
            FilterStateController.cacheLevel > 1;

    public static final Creator<ImgInputSrc> CREATOR = new Creator<ImgInputSrc>() {
        @Override
        public ImgInputSrc createFromParcel(Parcel in) {
            return new ImgInputSrc(in);
        }

        @Override
        public ImgInputSrc[] newArray(int size) {
            return new ImgInputSrc[size];
        }
    };

    /**
     * Supported Source Types
     */
    private final SourceType sourceType;

    /**
     * The input States
     */
    private InputState[] states;

    /**
     * The Filter Chains that are used
     * to resolve the state for a slice
     */
    private FilterChain[] chains;

    /**
     * The Provider (Uri or Resource Brocker) that
     * is responsible for loading the source
     */
    private ImageProvider provider;

    /**
     * The ImageMetadata describes the
     * properties of the source
     */
    private ImageMetadata metadata = null;

    /**
     * An id that identifies the source as
     * a static resource
     */
    private int resourceId = 0;

    /**
     * The source uri
     */
    private Uri uri = null;

    /**
     * A flag that indicates if the format of
     * the image is transparency compatible
     */
    private Boolean hasAlpha = null;

    /**
     * A flag that indicates if the source
     * is effected by a missing resource
     */
    private Boolean unresolved = null;

    /**
     * Left null until getFormat first runs, then kept for the life of the instance.
     */
    private ImageFormat format;

    /**
     * Constructor of resource-id input sources
     *
     * @param resourceId: a static res-id
     */
    private ImgInputSrc(int resourceId) {
        // A resource id of 0 produces a NON source, which later renders through a ResourceProvider
        // with id 0 and reports UNSUPPORTED as its format.
        this.sourceType = (resourceId == 0 ? SourceType.NON : SourceType.RESOURCE);
        this.resourceId = resourceId;

        // Work is scheduled from the constructor, so the tasks may run against an instance whose
        // lazy fields are still unset.
        this.registerCache();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImgInputSrc that = (ImgInputSrc) o;

        // Identity is only the resource id plus the uri; source type, states and metadata are
        // ignored, so a resource source and a uri source with the same values compare equal.
        if (resourceId != that.resourceId) return false;
        return uri != null ? uri.equals(that.uri) : that.uri == null;

    }

    @Override
    public int hashCode() {
        // Must use the same fields as equals, resourceId and uri, to keep equal objects in the
        // same hash bucket.
        int result = resourceId;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        return result;
    }

    /**
     * Creates a resource-id driven Input-Source
     *
     * @param resourceId a static res-id
     * @return the new Input-Source
     */
    public static ImgInputSrc of(int resourceId) {
        return new ImgInputSrc(resourceId);
    }

    private void registerCache() {
        FilterStateController.getInstance().schedule(infoCacheKey, new FilterStateController.Task() {
            @Override
            public void run() {
                // check the resource resolution direct after loading
                ImgInputSrc.this.isUnresolved();

                if (cacheEnabled) { // file cache is enabled
                    // The file-cache task is scheduled from inside the info task, so preloading
                    // never starts before the resolution check.
                    FilterStateController.getInstance().schedule(fileCacheKey, new FilterStateController.Task() {
                        @Override
                        public void run() {
                            // pre-cache uri sources
                            if (ImgInputSrc.this.sourceType == SourceType.URI) {
                                ImgInputSrc.this.getProvider().preload();
                            }
                        }
                    });
                }
            }
        });
    }

    protected ImgInputSrc(Parcel in) {
        int tmpSourceType = in.readInt();
        // An ordinal of -1 stands for a null type and must match writeToParcel; reordering
        // SourceType breaks any parcel already written.
        this.sourceType = tmpSourceType == -1 ? null : SourceType.values()[tmpSourceType];
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.resourceId = in.readInt();
        // Only type, uri, resource id and metadata survive parcelling; states, chains, provider,
        // format and flags are rebuilt lazily, and no cache task is scheduled for a restored
        // source.
        this.metadata = in.readParcelable(ImageMetadata.class.getClassLoader());
    }

    /**
     * Returns the ImageMetadata of the source
     * On the first call the ImageMeta is loaded
     * and returned after that
     *
     * @return The Metadata of this source
     */
    public ImageMetadata getMetadata() {
        if (metadata == null) {
            // The provider is called only when metadata is still null, so metadata that came in
            // through a parcel is reused without reloading.
            this.metadata = getProvider().loadMetadata();
        }

        return metadata;
    }

    protected ImageProvider getProvider() {
        if (this.provider == null) {
            ImageProvider imageProvider = null;
            // use source-types to instantiate the correct handler
            switch (sourceType) {
                case RESOURCE:
                    imageProvider = getFormat().provide(resourceId);
                    break;
                case URI:
                    imageProvider = getFormat().provide(uri);
                    break;
                case STATE_SET:
                    assert this.states != null;
                    // Only the first state is used; an empty states array throws here.
                    imageProvider = getFormat().provide(states[0].source);
                    break;
                case NON:
                    // NON sources get a provider for resource id 0 instead of null, so callers
                    // never receive a null provider.
                    imageProvider = new ResourceProvider(getResources(), 0);
                    break;
            }
            this.provider = imageProvider;
        }

        return this.provider;
    }

    protected ImageProvider getProvider(FilterChain slice) {
        ImageProvider imageProvider = null;
        // use source-types to instantiate the correct handler
        if (sourceType != SourceType.STATE_SET) {
            imageProvider = getProvider();
        } else {
            // resolve state by filter chain
            assert this.states != null;
            // Whether a matching slot is found or not, states[0] is used both times; the lookup
            // only decides which return path is taken.
            FilterChain slot = FilterChain.find(slice, chains);

            if (slot != null && states.length > 0) {
                InputState state = states[0];
                return getFormat().provide(state.source);
            }

            imageProvider = getFormat().provide(states[0].source);
        }

        return imageProvider;
    }

    /**
     * Detects the format of the source file
     * and returns it as {@link ImageFormat}
     *
     * @return the image format
     */
    public ImageFormat getFormat() {
        if (format == null) {
            try {
                // use source-types to instantiate the correct handler
                switch (sourceType) {
                    case RESOURCE:
                        format = detectResourceFormat(resourceId);
                        break;
                    case URI:
                        try (InputStream uriStream = ImageProvider.openUri(uri)) {
                            format = detectFormat(uriStream);
                        }
                        break;
                    case NON:
                        format = ImageFormat.UNSUPPORTED;
                        break;
                }
            } catch (IOException e) {
                ErrorReporter.report(e);
                format = ImageFormat.UNSUPPORTED;
            }
        }


        return format;
    }

    /**
     * Detects the image format based on
     * the leading bytes of the given input stream
     * The read bytes are reset on the
     * buffered stream afterwards
     *
     * @param is: the image input stream
     * @return the detected format
     * @throws IOException if a reading error comes up
     */
    public static ImageFormat detectFormat(InputStream is) throws IOException {
        ImageFormat format;
        // Wrapping guarantees mark and reset are supported, which a raw content stream may not
        // offer.
        if (!(is instanceof BufferedInputStream)) {
            is = new BufferedInputStream(is);
        }

        // The mark limit is unbounded, so reset always succeeds after reading the 12 signature
        // bytes.
        is.mark(Integer.MAX_VALUE);
        byte[] signature = new byte[12];
        // The return value is ignored; a file shorter than 12 bytes leaves the rest of the array
        // zero-filled.
        is.read(signature, 0, signature.length);
        is.reset();

        ImageSignature sig = ImageSignature.detect(signature);
        if (sig == null) {
            // could be a xml based vector drawable
            format = ImageFormat.XML_DRAWABLE;
        } else {
            switch (sig) {
                case PNG_TYPE:
                    format = ImageFormat.PNG;
                    break;
                case JPEG_RAW_TYPE:
                case JPEG_EXIF_TYPE:
                case JPEG_JFIF_TYPE:
                    format = ImageFormat.JPEG;
                    break;
                case WEBP_TYPE:
                    format = ImageFormat.WEBP;
                    break;
                case BMP_TYPE:
                    format = ImageFormat.BMP;
                    break;
                case GIF87a_TYPE:
                case GIF89a_TYPE:
                    format = ImageFormat.GIF;
                    break;
                case XML_TYPE:
                    format = ImageFormat.XML_DRAWABLE;
                    break;
                default:
                    format = ImageFormat.UNSUPPORTED;
                    break;
            }
        }

        return format;
    }

    /**
     * Detects the format of the given resource id
     *
     * @return the format of the resource
     */
    public static ImageFormat detectResourceFormat(int id) throws IOException {
        try (InputStream resourceStream =
                     ImageProvider.openUri(ImageProvider.openResource(getResources(), id))) {
            return detectFormat(resourceStream);
        }
    }

    /**
     * Resolves the app resources
     *
     * @return the app resources
     */
    private static Resources getResources() {
        return AppConfig.getAppResources();
    }

    /**
     * Returns the asset as a bitmap
     *
     * @param targetWidth:  the desired width
     * @param targetHeight: the desired height
     * @param alpha:        the alpha flag passed to the provider
     * @return The Bitmap
     */
    public Bitmap getBitmap(int targetWidth, int targetHeight, boolean alpha) {
        return this.getBitmap(targetWidth, targetHeight, alpha, null);
    }

    /**
     * Returns the asset as a bitmap
     *
     * @param targetWidth:  the desired width
     * @param targetHeight: the desired height
     * @param alpha:        the alpha flag passed to the provider
     * @param slice:        the filter-slice for the state image
     * @return The Bitmap
     */
    public Bitmap getBitmap(int targetWidth, int targetHeight, boolean alpha, FilterChain slice) {
        return this.getProvider(slice).render(
                targetWidth,
                targetHeight,
                alpha,
                slice
        );
    }

    /**
     * Returns true as long as the source
     * is not resolvable
     *
     * @return true if not resolvable else false
     */
    public boolean isUnresolved() {
        if (unresolved == null) {
            // Only resource sources can be unresolved; a uri or NON source always reports false.
            this.unresolved = (sourceType == SourceType.RESOURCE && !ResourceValidator.check(resourceId));
        }

        return unresolved;
    }

    /**
     * True if the source supports transparency
     *
     * @return Supports transparency
     */
    public boolean supportsAlpha() {
        if (hasAlpha == null) {
            hasAlpha = getProvider().supportsAlpha();
        }

        return hasAlpha;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: type, uri, resource id,
        // metadata.
        dest.writeInt(this.sourceType == null ? -1 : this.sourceType.ordinal());
        dest.writeParcelable(this.uri, flags);
        dest.writeInt(this.resourceId);
        dest.writeParcelable(this.metadata, flags);
    }

    /**
     * Exception class that indicates an error cause
     * by a not supported source
     */
    public static final class UnsupportedSourceException extends RuntimeException {
        public UnsupportedSourceException() {
            super("Unsupported Input-Source Type");
        }
    }

    /**
     * Exception class that indicates an error cause
     * by a not supported image format
     */
    public static final class UnsupportedFormatException extends RuntimeException {
        public UnsupportedFormatException() {
            super("Unsupported Format");
        }
    }

    public static final class NonStaticResourceException extends RuntimeException {
        public NonStaticResourceException() {
            super("resource id not found");
        }
    }

    /**
     * Private Enum class that represents the possible
     * Input-Source Types
     */
    private enum SourceType {
        STATE_SET,
        RESOURCE,
        URI,
        NON,
    }
}
