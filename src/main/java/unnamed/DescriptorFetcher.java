/*
 * Opens, types and closes file descriptors for a content URI, choosing between AssetFileDescriptor
 * and ParcelFileDescriptor by descriptorType: 0 selects the asset form, and 1 or any other value
 * selects the parcel form. Both open paths first get an AssetFileDescriptor. They use
 * MediaStoreHelper when media-store APIs are enabled and the URI and platform allow it, and
 * otherwise the resolver in read mode; type 1 then unwraps the ParcelFileDescriptor.
 * getDescriptorClass, openDescriptor and closeDescriptor must agree on the type, because
 * closeDescriptor casts by the same switch.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DescriptorFetcher extends ContentUriFetcher {
    /**
     * Fixed at construction; selects the descriptor form that all three overridden methods use, so
     * an object returned by openDescriptor always matches the cast in closeDescriptor.
     */
    public final int descriptorType;

    public DescriptorFetcher(ContentResolver resolver, Uri uri, boolean useContentMetaData, int descriptorType) {
        super(resolver, uri, useContentMetaData);
        this.descriptorType = descriptorType;
    }

    @Override
    public Class getDescriptorClass() {
        switch (descriptorType) {
            case 0:
                return AssetFileDescriptor.class;
            case 1:
            default:
                return ParcelFileDescriptor.class;
        }
    }

    /**
     * The cast follows descriptorType, so only objects produced by this instance's openDescriptor
     * should be passed in; a different descriptor class throws ClassCastException.
     */
    @Override
    public void closeDescriptor(@Nullable Object parcelFileDescriptor) throws IOException {
        switch (descriptorType) {
            case 0:
                ((AssetFileDescriptor)parcelFileDescriptor).close();
                return;
            case 1:
            default:
                ((ParcelFileDescriptor)parcelFileDescriptor).close();
        }
    }

    /**
     * Ignores the resolver argument c and uses the inherited contentResolver. A null open result
     * is reported through ErrorLogger2 and null is returned rather than an exception.
     */
    @Override
    public Object openDescriptor(ContentResolver c, Uri imageUri) throws FileNotFoundException {
        AssetFileDescriptor fd;
        Object descriptor = null;
        boolean isImageStream = this.useMediaStoreApis;
        ContentResolver resolver = this.contentResolver;
        switch (this.descriptorType) {
            case 0:
                if (isImageStream && MediaStoreHelper.isMediaStoreUri(imageUri) && MediaStoreHelper.isOpenFileApiAvailable()) {
                    fd = MediaStoreHelper.openAssetFileDescriptor(resolver, imageUri);
                } else {
                    fd = resolver.openAssetFileDescriptor(imageUri, "r");
                }

                if (fd != null) {
                    descriptor = fd;
                } else {
                    ErrorLogger2.reportError("FileDescriptor is null for: " + imageUri);
                }
                return descriptor;
            case 1:
            default:
                if (isImageStream && MediaStoreHelper.isMediaStoreUri(imageUri) && MediaStoreHelper.isOpenFileApiAvailable()) {
                    fd = MediaStoreHelper.openAssetFileDescriptor(resolver, imageUri);
                } else {
                    fd = resolver.openAssetFileDescriptor(imageUri, "r");
                }
                if (fd != null) {
                    // The parcel form is taken out of the asset descriptor, so both branches share
                    // the same open logic.
                    descriptor = fd.getParcelFileDescriptor();
                } else {
                    ErrorLogger2.reportError("FileDescriptor is null for: " + imageUri);
                }
        }
        return descriptor;
    }
}
