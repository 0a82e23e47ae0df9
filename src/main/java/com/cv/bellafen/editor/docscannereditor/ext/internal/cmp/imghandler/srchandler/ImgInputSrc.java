/*
 * Describes where an input image comes from (an Android resource id, a content Uri, or nothing)
 * and works out its format and decoder from that source on demand. getMimeType reads the first 12
 * header bytes once and caches the result in mimeType. getDecoder then uses that type to build and
 * cache a decoder. loadBitmap decodes through that decoder for resources, or straight from a
 * content stream for Uris. Only sourceType, uri, resourceId and sourceInfo travel through a
 * Parcel, so the cached type and decoder are rebuilt after unparceling.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.imghandler.srchandler;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.DrawableBitmapState;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum.FileTypeIdentyfire;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;
import unnamed.AbstractBitmapDecoder;
import unnamed.BitmapStreamDecoder;
import unnamed.DecodedInfo;
import unnamed.DocScannerUtils2;
import unnamed.EmptyBitmapDecoder;
import unnamed.ErrorLogger;
import unnamed.GlContextManager;

/**
 * Source of input image.
 */

public class ImgInputSrc implements Parcelable {


    static {
        // Registers two identifiers with GlContextManager once, when the class is first loaded.
        GlContextManager.allocateId("imageSourceFileCache");
        GlContextManager.allocateId("imageSourceInfoPreCache");
    }

    public static final Creator<ImgInputSrc> CREATOR = new Creator<ImgInputSrc>() {

        @Override
        public ImgInputSrc createFromParcel(Parcel source) {
            return new ImgInputSrc(source);
        }

        @Override
        public ImgInputSrc[] newArray(int size) {
            return new ImgInputSrc[size];
        }
    };
    /**
     * Set once at construction and decides which branch every lazy lookup below takes; it is null
     * only when a parcel carried -1.
     */
    public final SOURCE_TYPE sourceType;
    public int resourceId = 0;
    public FileMimeType mimeType;
    public Uri uri = null;
    public AbstractBitmapDecoder decoder;
    public DecodedInfo sourceInfo = null;

    public ImgInputSrc(int resourceId) {
        // A zero id means there is no image, so the source becomes NON rather than RESOURCE.
        sourceType = (resourceId == 0 ? SOURCE_TYPE.NON : SOURCE_TYPE.RESOURCE);
        this.resourceId = resourceId;
    }

    public ImgInputSrc(Uri uri) {
        sourceType = SOURCE_TYPE.URI;
        this.uri = uri;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    public ImgInputSrc(Parcel in) {
        int tmpSourceType = in.readInt();
        // The value is ordinal-based, so reordering SOURCE_TYPE constants changes the meaning of
        // parcels already written.
        this.sourceType = tmpSourceType == -1 ? null : SOURCE_TYPE.values()[tmpSourceType];
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.resourceId = in.readInt();
        this.sourceInfo = in.readParcelable(DecodedInfo.class.getClassLoader());
    }

    /**
     * Marks the stream, copies up to 12 bytes and resets. The caller's position is kept only when
     * the stream is already a BufferedInputStream; otherwise the wrapper consumes bytes from it. A
     * short read leaves the remaining header bytes as zero. An unrecognized signature (null) is
     * treated as an XML drawable, not as unsupported.
     */
    public static FileMimeType detectMimeType(InputStream in) throws IOException {
        final BufferedInputStream bin = in instanceof BufferedInputStream ? (BufferedInputStream) in : new BufferedInputStream(in);
        bin.mark(Integer.MAX_VALUE);
        byte header[] = new byte[12];
        bin.read(header, 0, 12);
        bin.reset();
        FileTypeIdentyfire fileType = FileTypeIdentyfire.readSignature(header);

        if (fileType == null) return FileMimeType.XML_DRAWABLE;

        switch (fileType) {
            case BMP_TYPE:
                return FileMimeType.BMP;
            case GIF89a_TYPE:
            case GIF87a_TYPE:
                return FileMimeType.GIF;
            case PNG_TYPE:
                return FileMimeType.PNG;
            case JPEG_EXIF_TYPE:
            case JPEG_JFIF_TYPE:
            case JPEG_RAW_TYPE:
                return FileMimeType.JPEG;
            case XML_TYPE:
                return FileMimeType.XML_DRAWABLE;
            case WEBP_TYPE:
                return FileMimeType.WEBP;
            default:
                return FileMimeType.UNSUPPORTED;

        }

    }

    @SneakyThrows
    public final Bitmap loadBitmap(int w, int h) {
        switch (sourceType) {
            case RESOURCE:
                if (sourceType == SOURCE_TYPE.STATE_SET) {
                    DrawableBitmapState state = DrawableBitmapState.findBestMatch((DrawableBitmapState) null, (DrawableBitmapState[]) null);
                    if (state != null) {
                        throw new NullPointerException();
                    }
                    this.getMimeType();
                    throw new NullPointerException();
                }
                AbstractBitmapDecoder decoder = this.getDecoder();
                // Resource sources decode through the cached decoder, so the header is sniffed
                // only once per instance.
                return decoder.decodeBitmap(w, h, true, null);
            case URI:
                InputStream is = null;
                try {
                    is = ModuleAppConfig.instance.getContentResolver().openInputStream(uri);
                    return BitmapStreamDecoder.decodeStream(is, Math.max(w, h));
                } finally {
                    // Runs whether decoding returned or threw, so the content stream is always
                    // closed.
                    DocScannerUtils2.closeQuietly(is);
                }
            default:
                // Reached for NON and STATE_SET, which log and return null instead of throwing.
                ErrorLogger.log("Source Type not matched Exception", null);
                return null;
        }
    }

    /**
     * Builds the decoder once and keeps it in decoder. A null result from FileMimeType is stored
     * as null, so the next call tries again.
     */
    public final AbstractBitmapDecoder getDecoder() {

        if (decoder != null)
            return decoder;
        else {
            switch (sourceType) {
                case RESOURCE:
                    decoder = this.getMimeType().getDecoder(resourceId);
                    break;
                case URI:
                    decoder = this.getMimeType().getDecoder(uri);
                    break;
                case NON:

                    // NON sources get an empty decoder for resource id 0 without opening any
                    // stream.
                    decoder = new EmptyBitmapDecoder(ModuleAppConfig.instance.getResources(), 0);
                    break;
                case STATE_SET:
                    // state-set sources have no mime type, so this fails
                    decoder = this.getMimeType().getDecoder(resourceId);
                    break;

            }
            return decoder;
        }
    }


    public final boolean isResource() {
        return sourceType == SOURCE_TYPE.RESOURCE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares only resourceId and uri and ignores sourceType, mime type and decoder; hashCode
     * uses the same two fields to stay consistent with this.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImgInputSrc that = (ImgInputSrc) o;

        if (resourceId != that.resourceId) return false;
        return uri != null ? uri.equals(that.uri) : that.uri == null;

    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination, and a null uri contributes 0; for example,
        // ImgInputSrc(5) hashes to 31*5 + 0 = 155.
        int result = resourceId;
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // -1 stands for a null sourceType, and the Parcel constructor maps it back to null.
        dest.writeInt(this.sourceType == null ? -1 : this.sourceType.ordinal());
        dest.writeParcelable(this.uri, flags);
        dest.writeInt(this.resourceId);
        dest.writeParcelable(this.sourceInfo, flags);
    }

    /**
     * The constant order matters because parcels store the ordinal.
     */
    public enum SOURCE_TYPE {
        STATE_SET, RESOURCE, URI, NON

    }

    public static final class UnsupportedFormatException extends RuntimeException {
    }

    public static final class NonStaticResourceException extends RuntimeException {
    }

    public static final class UnsupportedSourceException extends RuntimeException {
        public UnsupportedSourceException(String message) {
            super(message);
        }
    }

    /**
     * The detected type is cached in mimeType. STATE_SET leaves it null, so that case returns null
     * and is evaluated again on every call.
     */
    public final FileMimeType getMimeType() {
        if (mimeType != null) {
            return mimeType;
        }

        try {


            switch (sourceType) {
                case RESOURCE: {
                    final Resources resources = ModuleAppConfig.instance.getResources();
                    // The resource id is turned into a Uri so both source kinds share the same
                    // stream-opening path.
                    final Uri uri = AbstractBitmapDecoder.getResourceUri(resources, resourceId);

                    // Only the header is read here; the stream is closed afterwards.
                    InputStream in = AbstractBitmapDecoder.openUriStream(uri);
                    try {
                        mimeType = detectMimeType(in);
                    } finally {
                        DocScannerUtils2.closeQuietly(in);
                    }
                    break;
                }
                case URI:
                    InputStream uriIn = AbstractBitmapDecoder.openUriStream(this.uri);
                    try {
                        mimeType = detectMimeType(uriIn);
                    } finally {
                        DocScannerUtils2.closeQuietly(uriIn);
                    }
                    break;
                case STATE_SET:
                    break;
                case NON:
                    mimeType = FileMimeType.UNSUPPORTED;
                    break;
            }


        } catch (IOException e) {
            ErrorLogger.log(e);
            // Any read failure falls back to UNSUPPORTED, which is then cached like a real result.
            mimeType = FileMimeType.UNSUPPORTED;
        }

        return mimeType;
    }

}
