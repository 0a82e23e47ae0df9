/*
 * Computes powers of two modulo an odd number by Montgomery reduction, reads protobuf fields a
 * message does not declare into an UnknownFieldSet, builds a camera2 OutputConfiguration from
 * CameraX-style options, and implements small gzip, bitmap and layout callbacks. The constructor
 * derives the inverse that montgomeryPow expects as its second argument, so those two work as a
 * pair. parseUnknownField recurses into itself for groups, and ensureUnknownFields supplies the
 * writable set such parsing fills. createOutputConfiguration stands alone and checks each option
 * against the running API level. Of the instance methods, only convertValue reads state: the type
 * field the constructor sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.compose.ui.unit.LayoutDirection;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.PDFOperation;
import com.google.api.client.util.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.RequestBody;

/**
 * Library internals that share MiscHelper's name (protobuf's unknown-field parsing, a
 * Montgomery modular power and its precomputing constructor, CameraX's camera2 output configuration,
 * two unused media/settings cache fields). The app calls none of them;
 * the libraries come from their published artifacts, and this file is not compiled.
 */
public class MiscHelper {
    /**
     * Returns a value congruent to 2 to the power -reg_cond modulo name, provided reg_store is the
     * inverse of -name modulo 2^32, as the constructor passes it. Each loop step removes 32 bits;
     * the final expression removes the 1 to 31 bits left over.
     */
    public static int montgomeryPow(int name, int reg_store, int reg_cond) {
        int tmp0 = 1;
        while (reg_cond >= 32) {
            // m = reg_store·tmp0 mod 2^32 makes m·name + tmp0 a multiple of 2^32, so the unsigned
            // shift drops only zero bits and divides by 2^32 modulo name.
            tmp0 = (int)((((long)reg_store * (long)tmp0 & 4294967295L) * (long)name + (long)tmp0) >>> 32);
            reg_cond -= 32;
        }

        // Java masks int shift counts to five bits, so -1 >>> -reg_cond shifts by 32 - reg_cond
        // and leaves a mask of the low reg_cond bits. For reg_cond 40, one loop step leaves 8,
        // giving mask 0xFF and a final shift of 8; for 64 the loop ends at 0 and tmp0 is returned
        // as is.
        return reg_cond > 0 ? (int)((((long)reg_store * (long)tmp0 & (long)(-1 >>> -reg_cond)) * (long)name + (long)tmp0) >>> reg_cond) : tmp0;
    }
    /**
     * noInRight is the group nesting depth, 0 at the top level. The result is true when a field
     * was stored and false on an error or a group's end tag, which the enclosing group loop
     * checks.
     */
    public static boolean parseUnknownField(int noInRight, ParseInput input, Object unknownFields) throws IOException {
        InputReader in = (InputReader)input.reader;
        int tag = input.tag;
        // The low three bits are the wire type and the rest is the field number: tag 43 gives
        // field 5, wire type 3 (start group), whose end tag is 44.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        switch(wireType) {
            case 0:
                input.requireWireType(0);
                final long value = in.readVarint64();
                ((UnknownFieldSet)unknownFields).storeField(fieldNumber << 3 | 0, Long.valueOf(value));
                return true;
            case 1:
                input.requireWireType(1);
                final long value_1 = in.readFixed64();
                ((UnknownFieldSet)unknownFields).storeField(fieldNumber << 3 | 1, Long.valueOf(value_1));
                return true;
            case 2:
                final LengthDelimited value_2 = input.readBytes();
                ((UnknownFieldSet)unknownFields).storeField(fieldNumber << 3 | 2, value_2);
                return true;
            case 3:
                final UnknownFieldSet subFields = new UnknownFieldSet(0,new int[8],new Object[8], true);
                final int endTag = fieldNumber << 3 | 4;
                // Nesting is capped: at depth 99 another group would reach 100 and is rejected
                // instead of recursing.
                if (noInRight + 1 >= 100) {
                    ErrorReporter.invalidProtocolMessage("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    return false;
                } else {
                    while(true) {
                        // Nested fields are read into subFields until a nested parse fails, which
                        // an end-group tag causes, or readFieldNumber returns Integer.MAX_VALUE.
                        if (input.readFieldNumber() != Integer.MAX_VALUE && parseUnknownField(noInRight + 1, input, subFields)) {
                            continue;
                        }

                        // The loop stopped on some tag; only the end tag paired with this group's
                        // field number closes it, and any other stop is an error.
                        if (endTag == input.tag) {
                            // The nested set is made read-only before it is stored in the parent.
                            if (subFields.mutable) {
                                subFields.mutable = false;
                            }

                            ((UnknownFieldSet)unknownFields).storeField(fieldNumber << 3 | 3, subFields);
                            return true;
                        }

                        ErrorReporter.invalidProtocolMessage("Protocol message end-group tag did not match expected tag.");
                        return false;
                    }
                }
            case 4:
                // Inside a group, an end tag returns false so the group's loop above can match it;
                // at depth 0 no group is open, so it is an error.
                if (noInRight != 0) {
                    return false;
                } else {
                    ErrorReporter.invalidProtocolMessage("Protocol message end-group tag did not match expected tag.");
                    return false;
                }
            case 5:
                input.requireWireType(5);
                final int value_3 = in.readFixed32();
                ((UnknownFieldSet)unknownFields).storeField(fieldNumber << 3 | 5, Integer.valueOf(value_3));
                return true;
            default:
                ErrorReporter.invalidWireType();
                return false;
        }
    }
    /**
     * The EMPTY instance is compared by identity and not written to here; a fresh writable set
     * with room for 8 entries replaces it on the message, and later calls return that set.
     */
    public static UnknownFieldSet ensureUnknownFields(Object message) {
        GeneratedMessage msg = (GeneratedMessage)message;
        UnknownFieldSet f = msg.unknownFields;
        if (f == UnknownFieldSet.EMPTY) {
            f = new UnknownFieldSet(0,new int[8],new Object[8], true);
            msg.unknownFields = f;
        }

        return (UnknownFieldSet)f;
    }
    /**
     * Set bits of defaultSurfaceGroupId reset arguments: 2 clears cameraId, 4 forces SURFACE, 512
     * clears finalize, 1024 sets defaultCameraId to -1. Each failed requirement goes to an error
     * helper, after which the code returns null. physicalCameraIds must not be null.
     */
    public static OutputConfigType createOutputConfiguration(Surface surface, Integer cameraId, OutputType outputType, MirrorMode mirrorMode, DynamicRange dynamicRange, StreamUseCase streamUseCase, List physicalCameraIds, Size surfaceSizeClass, boolean finalize, int defaultCameraId, String finalizeOutputConfiguration, int defaultSurfaceGroupId) {
        // set bits of defaultSurfaceGroupId make the matching arguments fall back to their defaults
        if ((defaultSurfaceGroupId & 2) != 0) {
            cameraId = null;
        }

        if ((defaultSurfaceGroupId & 4) != 0) {
            outputType = OutputType.SURFACE;
        }

        if ((defaultSurfaceGroupId & 512) != 0) {
            finalize = false;
        }

        if ((defaultSurfaceGroupId & 1024) != 0) {
            defaultCameraId = -1;
        }

        OutputConfiguration outputConfig;
        Class surfaceClass;
        int sdkLevel;
        // IMAGE_READER gets its own configuration only from API 35, and needs cameraId and a size;
        // below 35 it falls into the deferred branch below.
        if (outputType != OutputType.IMAGE_READER || Build.VERSION.SDK_INT < 35) {
            if (outputType != OutputType.SURFACE) {
                sdkLevel = Build.VERSION.SDK_INT;
                if (sdkLevel < 26) {
                        CoroutineErrors.fail(StringFormatter.concat(
                                "Deferred OutputConfigurations are not supported on API ", sdkLevel,
                                " (requires API 26)"));
                        return null;
                }

                if (surfaceSizeClass == null) {
                        CoroutineErrors.fail("Size must defined when creating a deferred OutputConfiguration.");
                        return null;
                }

                // Deferred configurations are keyed by the class of the consumer that will supply
                // the surface later, with the given size.
                if (outputType == OutputType.SURFACE_TEXTURE) {
                    surfaceClass = SurfaceTexture.class;
                } else if (outputType == OutputType.SURFACE_HOLDER) {
                    surfaceClass = SurfaceHolder.class;
                } else if (outputType == OutputType.MEDIA_CODEC) {
                    if (sdkLevel < 35) {
                        CoroutineErrors.fail("OutputType.MEDIA_CODEC requires API 35 or higher.");
                        return null;
                    }

                    surfaceClass = MediaCodec.class;
                } else {
                    if (outputType != OutputType.MEDIA_RECORDER) {
                        ValueErrors.unsupportedValue(outputType, "Unsupported OutputType: ");
                        return null;
                    }

                    if (sdkLevel < 35) {
                        CoroutineErrors.fail("OutputType.MEDIA_RECORDER requires API 35 or higher.");
                        return null;
                    }

                    surfaceClass = MediaRecorder.class;
                }

                outputConfig = DeferredOutputConfigs.create(surfaceSizeClass, surfaceClass);
            } else {
                if (surface == null) {
                    CoroutineErrors.fail("non-null surface!");
                    return null;
                }

                try {
                    // -1 means no group: a value other than -1 goes to the platform constructor
                    // that takes a surface group id with the surface.
                    if (defaultCameraId != -1) {
                        outputConfig = new OutputConfiguration(defaultCameraId, surface);
                    } else {
                        outputConfig = new OutputConfiguration(surface);
                    }
                } catch (Throwable e) {
                    Log.w("CXCP", "Failed to create an OutputConfiguration for " + surface + "!", e);
                    return null;
                }
            }
        } else {
            if (cameraId == null) {
                CoroutineErrors.fail("Required value was null.");
                return null;
            }

            if (surfaceSizeClass == null) {
                CoroutineErrors.fail("Required value was null.");
                return null;
            }

            outputConfig = FormatOutputConfigs.create(cameraId, surfaceSizeClass);
        }

        // Surface sharing is switched on only from API 26; below that, finalize has no effect.
        if (finalize && Build.VERSION.SDK_INT >= 26) {
            SurfaceSharingCompat.enableSurfaceSharing(outputConfig);
        }

        // finalizeOutputConfiguration is used as a physical camera id and needs API 28; below that
        // the method fails.
        if (finalizeOutputConfiguration != null) {
            sdkLevel = Build.VERSION.SDK_INT;
            if (sdkLevel < 28) {
                ErrorLogger2.invalidArgument(StringFormatter.concat("physicalCameraId is not supported on API ", sdkLevel,
                        " (requires API 28)"));
                        return null;
            }

            if (sdkLevel >= 28) {
                CameraApi28Compat.setPhysicalCameraId(outputConfig, finalizeOutputConfiguration);
            }
        }

        int sdkLevel2;
        if (mirrorMode != null) {
            sdkLevel = mirrorMode.value;
            sdkLevel2 = Build.VERSION.SDK_INT;
            // Below API 33 the mirror mode cannot be set; only a non-default request (not 0) logs
            // a warning.
            if (sdkLevel2 >= 33) {
                ApiCompat.setMirrorMode(outputConfig, sdkLevel);
            } else if (sdkLevel != 0) {
                Log.w(
                        "CXCP",
                        StringFormatter.builderOf(sdkLevel2,
                                "Cannot set mirrorMode to a non-default value on API ",
                                ". This may result in unexpected behavior. Requested ")
                        .append((Object) MirrorMode.describe(sdkLevel))
                        .toString());
            }
        }

        if (dynamicRange != null) {
            long profile = dynamicRange.value;
            int apiLevel = Build.VERSION.SDK_INT;
            // Below API 33 only a profile other than 1, which the warning treats as the default,
            // is logged.
            if (apiLevel >= 33) {
                ApiCompat.setDynamicRangeProfile(outputConfig, profile);
            } else if (profile != 1L) {
                Log.w(
                        "CXCP",
                        StringFormatter.builderOf(apiLevel,
                                "Cannot set dynamicRangeProfile to a non-default value on API ",
                                ". This may result in unexpected behavior. Requested ")
                        .append((Object) DynamicRange.describe(profile))
                        .toString());
            }
        }

        // Below API 33 a stream use case is dropped without a warning.
        if (streamUseCase != null && Build.VERSION.SDK_INT >= 33) {
            ApiCompat.setStreamUseCase(outputConfig, streamUseCase.value);
        }

        if (!physicalCameraIds.isEmpty()) {
            sdkLevel = Build.VERSION.SDK_INT;
            if (sdkLevel >= 31) {
                Iterator iterator = physicalCameraIds.iterator();
                // From API 31, each requested mode is added to the configuration.
                while (iterator.hasNext()) {
                    // Each Integer in the list is added as a sensor pixel mode.
                    outputConfig.addSensorPixelModeUsed(((Integer) iterator.next()).intValue());
                }
            } else {
                Log.w(
                        "CXCP",
                        "Cannot add sensorPixelModeUsed value on API " + sdkLevel +
                        ". This may result in unexpected behavior. Requested " + physicalCameraIds);
            }
        }

        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the configuration is completed before it is wrapped and returned.
            CameraApi28Compat.finishConfiguration(outputConfig);
        }

        return new OutputConfigType(outputConfig);
    }
    /**
     * Expects an odd modulus. Computes the Montgomery inverse, then the powers of two of -64 and
     * below that an exponent walk over the bits of modulus - 2 would need.
     */
    public MiscHelper(int modulus) {
        this.type = 15;
        HashMap cache = new HashMap();
        int mMinusTwo = modulus - 2;
        int bitLength = 32 - Integer.numberOfLeadingZeros(mMinusTwo);
        int negM = -modulus;
        // inverse of -modulus modulo 2^32 by Newton iteration
        int inv = (2 - negM * negM) * negM;
        inv *= 2 - negM * inv;
        inv *= 2 - negM * inv;
        inv *= 2 - negM * inv;
        int cacheStart = 1;

        // For modulus 257, modulus - 2 = 255 and bitLength = 8; bits 1 to 7 give keys 1, 2, …, 64
        // and lower parts 3, 7, …, 127, and only 64 and 127 reach the 64 threshold and get an
        // entry.
        for(int bit = cacheStart; bit < bitLength; ++bit) {
            int key = 1 << bit - 1;
            if (key >= 64 && !cache.containsKey(key)) {
                cache.put(key, montgomeryPow(modulus, inv, key));
            }

            // When this bit of modulus - 2 is set, other becomes the part of modulus - 2 below it.
            int other = 1 << bit;
            if ((mMinusTwo & other) != 0) {
                other -= 1;
                other &= mMinusTwo;
                if (other >= 64 && !cache.containsKey(other)) {
                    cache.put(other, montgomeryPow(modulus, inv, other));
                }
            }
        }
    }

    // reduces 32 bits per step, then the remaining bits
    public static MediaCache mediaCache;
    public static SettingsCache settingsCache;
    /**
     * Picks convertValue's branch; the constructor sets 15.
     */
    private int type;
    // library interface methods of MiscHelper (gzip codec, bitmap pool, Compose arrangements, protobuf writer); no app code calls them
    @Override
    public Object convertValue(Object fieldValue) {
        // Type 0 turns the value into its string; any other type, 15 included, returns it as a
        // RequestBody.
        switch (type) {
            case 0:
                return fieldValue.toString();
            default:
                return (RequestBody)fieldValue;
        }
    }

    @Override
    public void reset(int i) {

    }

    @Override
    public float defaultFloat() {
        return 0.0F;
    }

    @Override
    public OutputStream openOutputStream(OutputStream sink) throws IOException {
        // The codec wraps streams without buffering or closing them here; the name reported below
        // is "gzip".
        return new GZIPOutputStream(sink);
    }

    @Override
    public String getName() {
        return "gzip";
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        // No pooling: bitmaps are always created new, and clear has nothing to drop.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        // Recycles the bitmap at once, so it must not be drawn again.
        bitmap.recycle();
    }

    @Override
    public Bitmap createEmptyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void clear() {

    }

    @Override
    public void dispatchLayout(LayoutState viewHolder) {

    }

    @Override
    public void bindViewAt(int position, LayoutState holder, BindPayload payload) {
        holder.getClass();
    }

    @Override
    public void layoutHorizontal(int totalSpace, MeasureScopeNode measureScope, int[] sizes, int[] outPositions) {
        CategoryDbUtils.placeSpaceBetween(totalSpace, sizes, outPositions, false);
    }

    @Override
    public Class getElementType() {
        return InputStream.class;
    }

    @Override
    public InputStream openInputStream(InputStream source) throws IOException {
        return new GZIPInputStream(source);
    }

    @Override
    public byte[] copyBytes(int offset, int length, byte[] source) {
        // Copies length bytes from offset into a new array; a range past the source's end throws
        // from System.arraycopy.
        final byte[] bArr = new byte[length];
        System.arraycopy(source, offset, bArr, 0, length);
        return bArr;
    }

    @Override
    public Object wrapBytes(byte[] byteArray) {
        return new ByteArrayInputStream(byteArray);
    }

    @Override
    public int writeChunk(ByteOutput codedOutput, int fieldNumber, Object value, int dataSize) {
        codedOutput.write(dataSize, fieldNumber, (byte[])value);
        // The returned size is dataSize plus fieldNumber.
        return dataSize + fieldNumber;
    }

    @Override
    public void arrange(BiasAlignmentScope density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Space-between placement; for right-to-left layouts the true flag is passed to
        // CategoryDbUtils.placeSpaceBetween.
        if (layoutDirection == LayoutDirection.Ltr) {
            CategoryDbUtils.placeSpaceBetween(totalSize, sizes, outPositions, false);
        } else {
            CategoryDbUtils.placeSpaceBetween(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public PointF pointFor(RelativePoint point, int i) {
        float f = point.y;
        float f2 = point.x;
        // Mode 1 mirrors the point horizontally: (0.2, 0.5) becomes (0.8, 0.5). Other modes keep
        // it.
        if (i == 1) {
            return new PointF(1.0F - f2, f);
        }
        return new PointF(f2, f);
    }

    @Override
    public void release() {

    }

}
