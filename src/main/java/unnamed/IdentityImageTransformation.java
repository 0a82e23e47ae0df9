/*
 * Implements ImageTransformation without changing the image. transform returns the given resource
 * whatever the target size, and a single shared INSTANCE is provided.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityImageTransformation implements ImageTransformation {
    public static final IdentityImageTransformation INSTANCE = new IdentityImageTransformation();

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Nothing is written to the digest, so this transformation adds nothing to the disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }
}
