/*
 * Holds two unrelated routines on one set of fields. Built from a BitMatrix, it starts with a
 * small square around a point, and findCornerPoints pushes each side outward until it has crossed
 * black pixels and reached a white line. It repeats while any side grew, then searches diagonally
 * in from each corner for a black point and returns four slightly shifted corners. A side reaching
 * the image border, or a corner with no black point, throws NotFoundException. Built with no
 * arguments, parseFrameHeader decodes a 32-bit MPEG audio frame header into the same fields.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class RectangleBoundsDetector {
    // parseFrameHeader reuses these fields for the decoded frame header values
    public Object image;
    public int height;
    public int width;
    public int left;
    public int right;
    public int top;
    public int bottom;


    /**
     * Uses a 10-pixel starting square centred on the image. For example, a 100x80 image gives left
     * 45, right 55, top 35 and bottom 45.
     */
    public RectangleBoundsDetector(BitMatrix image) throws NotFoundException {
        this(image, 10, image.width / 2, image.height / 2);
    }

    /**
     * i is the square's side, and i2 and i3 are its centre x and y. Half the side is truncated, so
     * sides 10 and 11 give the same box. Throws NotFoundException unless the box lies fully inside
     * the image.
     */
    public RectangleBoundsDetector(BitMatrix image, int i, int i2, int i3) throws NotFoundException {
        this.image = image;
        int i5 = image.height;
        this.height = i5;
        int i6 = image.width;
        this.width = i6;
        int i7 = i / 2;
        this.left = i2 - i7;
        this.right = i2 + i7;
        this.top = i3 - i7;
        this.bottom = i3 + i7;
        if (this.top < 0 || this.left < 0 || this.bottom >= i5 || this.right >= i6) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public RectangleBoundsDetector() {}

    /**
     * Scans i through i2 inclusive. With z true it walks x along row i3, otherwise y down column
     * i3. An empty range, where i > i2, returns false.
     */
    public boolean containsBlackPixel(int i, int i2, int i3, boolean z) {
        BitMatrix bitMatrix = (BitMatrix) this.image;
        if (z) {
            while (i <= i2) {
                if (bitMatrix.get(i, i3)) {
                    return true;
                }
                i++;
            }
            return false;
        }
        while (i <= i2) {
            if (bitMatrix.get(i3, i)) {
                return true;
            }
            i++;
        }
        return false;
    }

    public ResultPoint[] findCornerPoints() throws NotFoundException {
        int height = this.height;
        int width = this.width;
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        // z records that a side hit the image border. z4, z3, z2 and z10 record that the right,
        // bottom, left and top sides have met black, and they persist across passes.
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        boolean z10 = false;
        // z5 is set whenever a side moved over a black line, which forces another pass over all
        // four sides.
        boolean z5 = true;
        while (z5) {
            z5 = false;
            boolean z6 = true;
            // Until the right side has seen black, it keeps stepping even over white columns;
            // after that it stops at the first white column. Example: starting at right=55 with
            // columns 55 white, 56 black and 57 white, right ends at 57.
            while ((z6 || !z4) && right < width) {
                z6 = containsBlackPixel(top, bottom, right, false);
                if (z6) {
                    right++;
                    z4 = true;
                    z5 = true;
                } else if (!z4) {
                    right++;
                }
            }
            // Reaching the border means no enclosing white line was found, so the loop stops and
            // the method throws below.
            if (right >= width) {
                z = true;
                break;
            }
            boolean z7 = true;
            while ((z7 || !z3) && bottom < height) {
                z7 = containsBlackPixel(left, right, bottom, true);
                if (z7) {
                    bottom++;
                    z3 = true;
                    z5 = true;
                } else if (!z3) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                z = true;
                break;
            }
            boolean z8 = true;
            while ((z8 || !z2) && left >= 0) {
                z8 = containsBlackPixel(top, bottom, left, false);
                if (z8) {
                    left--;
                    z2 = true;
                    z5 = true;
                } else if (!z2) {
                    left--;
                }
            }
            if (left < 0) {
                z = true;
                break;
            }
            boolean z9 = true;
            while ((z9 || !z10) && top >= 0) {
                z9 = containsBlackPixel(left, right, top, true);
                if (z9) {
                    top--;
                    z10 = true;
                    z5 = true;
                } else if (!z10) {
                    top--;
                }
            }
            if (top < 0) {
                z = true;
                break;
            }
        }
        if (z) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The box width caps the diagonal search length for each corner.
        int i = right - left;
        ResultPoint bottomLeft = null;
        // Tries ever longer diagonals cutting off the bottom-left corner, from (left, bottom-i2)
        // to (left+i2, bottom), and keeps the first black point found.
        for (int i2 = 1; bottomLeft == null && i2 < i; i2++) {
            bottomLeft = findBlackPointOnLine(left, bottom - i2, left + i2, bottom);
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The other three corners use the same search, mirrored toward top-left, top-right and
        // bottom-right.
        ResultPoint topLeft = null;
        for (int i4 = 1; topLeft == null && i4 < i; i4++) {
            topLeft = findBlackPointOnLine(left, top + i4, left + i4, top);
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topRight = null;
        for (int i5 = 1; topRight == null && i5 < i; i5++) {
            topRight = findBlackPointOnLine(right, top + i5, right - i5, top);
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint bottomRight = null;
        for (int i6 = 1; bottomRight == null && i6 < i; i6++) {
            bottomRight = findBlackPointOnLine(right, bottom - i6, right - i6, bottom);
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float f = bottomRight.x;
        float f2 = bottomRight.y;
        float f3 = bottomLeft.x;
        float f4 = bottomLeft.y;
        float f5 = topRight.x;
        float f6 = topRight.y;
        float f7 = topLeft.x;
        float f8 = topLeft.y;
        // Returns topLeft, bottomLeft, topRight, bottomRight, each moved one pixel on each axis.
        // Which set of shifts applies depends on whether bottomRight.x lies left of the image's
        // middle. Example: with width 100 and bottomRight.x 60, the second set moves every point
        // one pixel toward the inside of the box.
        return f < ((float) width) / 2.0f ? new ResultPoint[]{new ResultPoint(f7 - 1.0f, f8 + 1.0f), new ResultPoint(f3 + 1.0f, f4 + 1.0f), new ResultPoint(f5 - 1.0f, f6 - 1.0f), new ResultPoint(f + 1.0f, f2 - 1.0f)} : new ResultPoint[]{new ResultPoint(f7 + 1.0f, f8 + 1.0f), new ResultPoint(f3 + 1.0f, f4 - 1.0f), new ResultPoint(f5 - 1.0f, f6 + 1.0f), new ResultPoint(f - 1.0f, f2 - 1.0f)};
    }

    /**
     * Samples round(distance) evenly spaced points from (f, f2) toward (f3, f4), excluding the end
     * point, and returns the first black one or null. If the distance rounds to 0, nothing is
     * sampled and null is returned.
     */
    public ResultPoint findBlackPointOnLine(float f, float f2, float f3, float f4) {
        int steps = DrawableLoader.round(DrawableLoader.distance(f, f2, f3, f4));
        float f5 = steps;
        float f6 = (f3 - f) / f5;
        float f7 = (f4 - f2) / f5;
        for (int i = 0; i < steps; i++) {
            float f8 = i;
            int x = DrawableLoader.round((f8 * f6) + f);
            int y = DrawableLoader.round((f8 * f7) + f2);
            if (((BitMatrix) this.image).get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }

    /**
     * A header that fails any check returns false without touching any field. On success it stores
     * version in height, a MIME type in image, sample rate in left, samples per frame in top,
     * bitrate in bottom, frame size in width and channel count in right.
     */
    public boolean parseFrameHeader(int i) {
        // The top 11 bits must all be set: ~0x1fffff keeps bits 21 to 31, and -2097152 is exactly
        // those bits set.
        if ((i & ~0x1fffff) != -2097152) {
            return false;
        }
        int version = (i >>> 19) & 3;
        // Rejects version code 1, layer code 0, bitrate indexes 0 and 15, and sample rate index 3.
        if (version == 1) {
            return false;
        }
        int layer = (i >>> 17) & 3;
        if (layer == 0) {
            return false;
        }
        int bitrateIndex = (i >>> 12) & 0xf;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false;
        }
        int sampleRateIndex = (i >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return false;
        }
        this.height = version;
        // Layer codes 3, 2 and 1 select table entries 0, 1 and 2.
        this.image = MpegAudioTables.mimeTypesByLayer[3 - layer];
        int sampleRate = MpegAudioTables.sampleRates[sampleRateIndex];
        this.left = sampleRate;
        // The table rate r is kept for version 3, halved for version 2 and quartered for version
        // 0.
        if (version == 2) {
            this.left = sampleRate / 2;
        } else if (version == 0) {
            this.left = sampleRate / 4;
        }
        int padding = (i >>> 9) & 1;
        // Samples per frame are 384 for layer code 3 and 1152 for layer code 2. For layer code 1
        // they are 1152 with version 3 and 576 otherwise.
        int samplesPerFrame = 1152;
        if (layer != 1) {
            if (layer != 2) {
                if (layer != 3) {
                    StateChecks.unexpected();
                    return false;
                }
                samplesPerFrame = 384;
            }
        } else if (version != 3) {
            samplesPerFrame = 576;
        }
        this.top = samplesPerFrame;
        // Layer code 3 counts the frame in 4-byte slots: (bitrate*12/rate + padding)*4.
        if (layer == 3) {
            int bitrate;
            if (version == 3) {
                bitrate = MpegAudioTables.bitratesV1Layer1[bitrateIndex - 1];
            } else {
                bitrate = MpegAudioTables.bitratesV2Layer1[bitrateIndex - 1];
            }
            this.bottom = bitrate;
            this.width = (bitrate * 12 / this.left + padding) * 4;
        } else if (version == 3) {
            int bitrate;
            if (layer == 2) {
                bitrate = MpegAudioTables.bitratesV1Layer2[bitrateIndex - 1];
            } else {
                bitrate = MpegAudioTables.bitratesV1Layer3[bitrateIndex - 1];
            }
            this.bottom = bitrate;
            // Example: bitrate 128000 and rate 44100 with no padding give 18432000/44100 = 417 by
            // integer division.
            this.width = bitrate * 144 / this.left + padding;
        } else {
            this.bottom = MpegAudioTables.bitratesV2[bitrateIndex - 1];
            // Versions 0 and 2 share one bitrate table, and layer code 1 uses 72 where the other
            // layers use 144.
            this.width = (layer == 1 ? 72 : 144) * this.bottom / this.left + padding;
        }
        // A channel mode of 3 in bits 6 and 7 means one channel; every other mode counts as two.
        this.right = ((i >> 6) & 3) == 3 ? 1 : 2;

        return true;
    }
}
