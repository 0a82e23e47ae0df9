/*
 * Fixed defaults for image decoding: hardware use, inexact sizing and quality over speed are all
 * enabled, parallelism is capped at 4, and Coil's RESPECT_PERFORMANCE EXIF orientation policy
 * applies.
 */
package unnamed;

import coil.decode.ExifOrientationPolicy;

/**
 * Default set of image decoding options.
 */
public final class DecodeOptions {
    public final boolean allowHardware;
    public final boolean allowInexactSize;
    public final boolean preferQualityOverSpeed;
    public final int maxParallelism;
    public final ExifOrientationPolicy exifPolicy;

    public DecodeOptions() {
        ExifOrientationPolicy policy = ExifOrientationPolicy.RESPECT_PERFORMANCE;
        this.allowHardware = true;
        this.allowInexactSize = true;
        this.preferQualityOverSpeed = true;
        this.maxParallelism = 4;
        this.exifPolicy = policy;
    }
}
