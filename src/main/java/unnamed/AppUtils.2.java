/*
 * Provides static helpers that share no state apart from the folder-zip icon cached in
 * folderZipIcon and two constant fields. The largest part is a direct constraint solver:
 * solveHorizontalChain and solveVerticalChain place the dependents of a widget's resolved anchors
 * from those anchors' positions and recurse into each placed widget, directly or through the
 * center and match helpers, while canResolveDimensions decides which widgets join the layout
 * system. Base64 encoding and decoding are driven by flag bits, and the JSON readers convert
 * primitives by target class. The rest are independent: GF(2^128) doubling, Compose shadow and
 * state, map and node helpers, line lookup and a database move.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.NewDocumentDateFormatEnum;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;
import com.cv.bellafen.common.enums.PassportUnitEnum;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;
import org.greenrobot.eventbus.EventBus;

/**
 * Library internals that share AppUtils' name (constraint-layout's Direct chain solver,
 * Jetpack Compose modifier/composer helpers and the FolderZip icon, Tink's GF(128) doubling, a JSON
 * reader, android.util.Base64's codec, WorkManager's database migration). The app calls none of
 * them; the build takes these libraries from their published artifacts, and this file stays out of
 * the build.
 */
public abstract class AppUtils {
    /**
     * Null until getFolderZipIcon first runs; after that it holds the built icon, which later
     * calls return without rebuilding.
     */
    public static CacheHolder folderZipIcon;
    public static final ConstraintCache SHARED_CACHE = new ConstraintCache();
    public static final Token DEFAULT_TOKEN = new Token(23);
    /**
     * Adds a shadow only for positive elevation. clip is true exactly when elevation is above 0,
     * so the early return covers every elevation at or below 0. An elevation of 0 returns the
     * modifier unchanged, while 4 appends a ShadowElement with clipping on. The default shadow
     * color is passed for both color arguments.
     */
    public static UiModifier applyShadow(UiModifier modifier, float elevation) {
        boolean clip = DpMath.compare(elevation, 0.0F) > 0;
        long shadowColor = ShadowDefaults.DEFAULT_COLOR;
        if (DpMath.compare(elevation, 0.0F) <= 0 && !clip) {
            return modifier;
        }
        return modifier.then(new ShadowElement(elevation, clip, shadowColor, shadowColor));
    }
    /**
     * Returns the PersistentState kept in this group's slot, creating it on first composition. The
     * group is started before the slot is read and ended after it, so the slot stays tied to group
     * key 206. A new state captures the composer's compound key hash, composition, group depth and
     * parent context data. On every call, new or reused, the state's local map is replaced by the
     * composer's current one.
     */
    public static final PersistentState rememberPersistentState(UiComposer composer) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startGroup(206, GroupKeys.PERSISTENT_STATE_KEY);
        if (composerImpl.inserting) {
            SlotTableUtils.clearSlot(composerImpl.insertTable);
        }
        Object slot = composerImpl.nextSlot();
        RememberedEntry entry;
        // A slot value that is not a RememberedEntry is treated as empty and replaced by a new
        // entry through updateSlot.
        if (slot instanceof RememberedEntry) {
            entry = (RememberedEntry) slot;
        } else {
            entry = null;
        }
        if (entry == null) {
            entry = new RememberedEntryImpl(new PersistentStateHolder(new PersistentState(
                    composerImpl,
                    composerImpl.compoundKeyHash,
                    composerImpl.composition,
                    composerImpl.groupDepth,
                    composerImpl.parentContext.contextData)), -1);
            composerImpl.updateSlot(entry);
        }
        SlotHolder holder = entry.holder;
        PersistentState state = ((PersistentStateHolder) holder).state;
        LocalValueMap localMap = composerImpl.currentLocalMap();
        ((MutableStateImpl) state.localMapState).setValue(localMap);
        composerImpl.endGroup(false);
        return state;
    }
    /**
     * Doubles a 16-byte block in GF(2^128). The block is shifted left one bit as a big-endian
     * number, and when the bit shifted out of byte 0 was set, the last byte is XORed with 0x87.
     * Any other length goes to throwIllegalArgument, and the null return is reached only if that
     * call returns.
     */
    public static byte[] doubleBlockGf128(byte[] block)
    {
        if (block.length == 16)
        {
            byte[] result = new byte[16];
            for (int i = 0; i < 16; i++)
            {
                // Masking with 0xfe drops the sign-extended bits of the shift. The next byte's top
                // bit is then carried into bit 0, except for byte 15, which has no next byte.
                result[i] = (byte)(((block[i] << 1) & 0xfe));
                if( i < 15) {
                    result[i] = (byte)(result[i] | (byte)((block[i+1] >> 7) & 1));
                }
            }
            // Java bytes are signed, so block[0] >> 7 is -1 when its top bit is set and 0
            // otherwise, and the AND with 0x87 yields 0x87 or 0. For block[0] = 0x80 the last byte
            // is XORed with 0x87.
            result[15] = (byte)(result[15] ^  ( (block[0] >> 7) & 0x87 ));

            return result;
        }
        ErrorUtils.throwIllegalArgument("value must be a block.");
        return null;
    }
    public static Object readOptionalValue(@Nullable JsonValue json, Class targetType) {
        if (json == null) {
            return null;
        }
        if (json instanceof JsonPrimitiveValue) {
            return convertJsonValue(json, targetType);
        }
        if (json instanceof AdParamsBuilder) {
            JsonValue data = json.getAsJsonObject().get("@odata.null");
            if (data!=null && data instanceof JsonPrimitiveValue) {
                return convertJsonValue(data, targetType);
            }
        }
        return null;
    }
    /**
     * Matches the target class by identity against boxed types, so Integer.class converts through
     * getAsInt while int.class and any unlisted class give null. UUID targets are parsed from the
     * string form, and UUID.fromString throws IllegalArgumentException for text that is not a
     * UUID.
     */
    public static Object convertJsonValue(JsonValue value, Class targetType) {
        if (targetType == Boolean.class) {
            return value.getAsBoolean();
        } else if (targetType == String.class) {
            return value.getAsString();
        } else if (targetType == Integer.class) {
            return value.getAsInt();
        } else if (targetType == UUID.class) {
            return UUID.fromString(value.getAsString());
        } else if (targetType == Long.class) {
            return value.getAsLong();
        } else if (targetType == Float.class){
            return value.getAsFloat();
        } else if (targetType == BigDecimal.class) {
            return value.getAsBigDecimal();
        }
        return null;
    }
    /**
     * Wraps encodeBase64 with the same flags and decodes its bytes as US-ASCII. Every Java
     * platform must support US-ASCII, so the catch branch, which hands the exception to
     * throwAssertionError, is not expected to run.
     */
    public static String encodeBase64ToString(int flags, byte[] input) {
        try {
            return new String(encodeBase64(flags, input), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            ErrorUtils.throwAssertionError(e);
            return null;
        }
    }
    /**
     * Encodes using bit flags: bit 1 suppresses '=' padding, bit 2 suppresses newlines and bit 8
     * selects the URL-safe table. With newlines on, a newline (byte 10) follows every 19 groups of
     * four characters (57 input bytes) and also ends any non-empty output. For 5 bytes with
     * padding and newlines, one full group gives 4 characters and the 2-byte tail gives 3
     * characters plus '='. One newline follows, for 9 bytes in all.
     */
    public static byte[] encodeBase64(int flags, byte[] input) {
        int length = input.length;
        int position = 0;
        boolean doPadding = (flags & 1) == 0;
        boolean doNewline = (flags & 2) == 0;
        byte[] alphabet;
        if ((flags & 8) == 0) {
            alphabet = Base64Tables.ENCODE_STANDARD;
        } else {
            alphabet = Base64Tables.ENCODE_URL_SAFE;
        }
        // When newlines are off, the countdown starts at -1 and only moves further from 0, so it
        // never triggers a newline.
        int lineCount = doNewline ? 19 : -1;
        // Each full 3-byte group takes 4 characters; a 1- or 2-byte tail takes 4 with padding, or
        // 2 or 3 without.
        int outputLength = length / 3 * 4;
        if (doPadding) {
            if (length % 3 > 0) {
                outputLength += 4;
            }
        } else {
            int remainder = length % 3;
            if (remainder == 1) {
                outputLength += 2;
            } else if (remainder == 2) {
                outputLength += 3;
            }
        }
        // One newline slot is reserved per started 57-byte line: 5 bytes need (5-1)/57+1 = 1 and
        // 58 bytes need 2. Empty input reserves none.
        byte[] output = new byte[doNewline && length > 0 ? outputLength + ((length - 1) / 57 + 1) : outputLength];
        int outputPosition = 0;
        while (position + 3 <= length) {
            // Three bytes are packed into a 24-bit value and cut into four 6-bit table indexes,
            // high bits first.
            int value = (input[position] & 0xff) << 16 | (input[position + 1] & 0xff) << 8 | input[position + 2] & 0xff;
            output[outputPosition] = alphabet[value >> 18 & 0x3f];
            output[outputPosition + 1] = alphabet[value >> 12 & 0x3f];
            output[outputPosition + 2] = alphabet[value >> 6 & 0x3f];
            output[outputPosition + 3] = alphabet[value & 0x3f];
            outputPosition += 4;
            if (--lineCount == 0) {
                output[outputPosition++] = 10;
                lineCount = 19;
            }
            position += 3;
        }
        if (position == length - 1) {
            // A 1-byte tail is shifted left 4 to make 12 bits, which gives two indexes. Byte 0x4D
            // gives 0x4D0, so the indexes are 19 and 16.
            int value = (input[position] & 0xff) << 4;
            output[outputPosition] = alphabet[value >> 6 & 0x3f];
            output[outputPosition + 1] = alphabet[value & 0x3f];
            int next = outputPosition + 2;
            if (doPadding) {
                output[next] = 61;
                output[outputPosition + 3] = 61;
                next = outputPosition + 4;
            }
            if (doNewline) {
                output[next] = 10;
            }
        } else if (position == length - 2) {
            // A 2-byte tail is shifted to 18 bits, which gives three indexes; the padding then
            // adds one '=' here, where a 1-byte tail adds two.
            int value = (input[position] & 0xff) << 10 | (input[position + 1] & 0xff) << 2;
            output[outputPosition] = alphabet[value >> 12 & 0x3f];
            output[outputPosition + 1] = alphabet[value >> 6 & 0x3f];
            output[outputPosition + 2] = alphabet[value & 0x3f];
            int next = outputPosition + 3;
            if (doPadding) {
                output[next] = 61;
                next = outputPosition + 4;
            }
            if (doNewline) {
                output[next] = 10;
            }
        } else if (doNewline && outputPosition > 0 && lineCount != 19) {
            output[outputPosition] = 10;
        }
        return output;
    }
    /**
     * Converts a long read as unsigned. The top 53 bits, shifted right without sign, are scaled by
     * 2048 and the low 11 bits are added, so both parts are non-negative. For -1 this is (2^53 -
     * 1) * 2048 + 2047 = 2^64 - 1, which rounds to the double 2^64.
     */
    public static final double unsignedLongToDouble(long value) {
        return (value >>> 11) * 2048.0 + (value & 0x7ffL);
    }
    /**
     * Runs a reflection check and reports any failure as false. A false result is logged with the
     * message under the ReflectionGuard tag. ClassNotFoundException, NoSuchMethodException and
     * NoSuchFieldException are each logged with a prefix naming them, for example "NoSuchMethod: "
     * plus the message. Other exceptions pass through. The if (false) throws let the catch clauses
     * for these checked exceptions compile.
     */
    public static final boolean checkReflection(String message, CheckBlock block) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (NoSuchFieldException) null;
            }
            boolean result = (Boolean) block.invoke();
            if (!result) {
                Log.e("ReflectionGuard", message);
            }
            return result;
        } catch (ClassNotFoundException e) {
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(message));
        } catch (NoSuchMethodException e) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(message));
        } catch (NoSuchFieldException e) {
            Log.e("ReflectionGuard", "NoSuchField: ".concat(message));
        }
        return false;
    }
    /**
     * Merges source into target and returns the map to keep. An empty source returns target
     * itself, unchanged. Otherwise a target not marked mutable is first replaced by its mutable
     * copy, and the source entries are then put in, so the source value wins on a shared key.
     */
    public static final LiteMapField mergeMaps(Object target, Object source) {
        LiteMapField targetMap = (LiteMapField) target;
        AbstractMap sourceMap = (LiteMapField) source;
        if (!sourceMap.isEmpty()) {
            if (!targetMap.mutable) {
                targetMap = targetMap.mutableCopy();
            }
            targetMap.ensureMutable();
            if (!sourceMap.isEmpty()) {
                targetMap.putAll(sourceMap);
            }
        }
        return targetMap;
    }
    /**
     * Finds the first node below owner's node whose kind set shares a bit with kindMask. The first
     * child's aggregateKindSet is checked first; when it shares no bit with the mask, null is
     * returned without walking. During the walk, a node whose kind set has the bit of value 2 ends
     * the search with null, even if later nodes would match.
     */
    public static final ModifierNode findChildOfKind(NodeOwner owner, int kindMask) {
        ModifierNode child = ((ModifierNode) owner).node.child;
        if (child != null && (child.aggregateKindSet & kindMask) != 0) {
            for (; child != null; child = child.child) {
                int kindSet = child.kindSet;
                if ((kindSet & 2) != 0) {
                    return null;
                }
                if ((kindSet & kindMask) != 0) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }
    /**
     * Equal when map and other are the same object, or when other is any Map with an equal entry
     * set; anything else, including null, is unequal.
     */
    public static boolean mapEquals(Object other, Map map) {
        if (map == other) {
            return true;
        }
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            return map.entrySet().equals(otherMap.entrySet());
        }
        return false;
    }
    /**
     * Folds the composer's 64-bit compound key hash to an int with Long.hashCode, which XORs its
     * high and low halves.
     */
    public static final int compoundKeyHash(UiComposer composer) {
        return Long.hashCode(((UiComposerImpl) composer).compoundKeyHash);
    }
    /**
     * Builds the 24 by 24 vector icon on the first call and caches it in folderZipIcon; later
     * calls return the cached instance. All three closed subpaths share one black solid fill and
     * are added as a single path.
     */
    public static final CacheHolder getFolderZipIcon() {
        CacheHolder icon = AppUtils.folderZipIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Outlined.FolderZip", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = PathFill.DEFAULT_TYPE;
        SolidFill fill = new SolidFill(ColorPalette.BLACK);
        IconPathBuilder path = new IconPathBuilder(1);
        // Relative steps start from the current point: from (20,6), -8 across reaches (12,6) and
        // (-2,-2) then reaches (10,4).
        path.moveTo(20.0F, 6.0F);
        path.horizontalLineToRelative(-8.0F);
        path.lineToRelative(-2.0F, -2.0F);
        path.horizontalLineTo(4.0F);
        path.curveTo(2.9F, 4.0F, 2.01F, 4.9F, 2.01F, 6.0F);
        path.lineTo(2.0F, 18.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(16.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.verticalLineTo(8.0F);
        path.curveTo(22.0F, 6.9F, 21.1F, 6.0F, 20.0F, 6.0F);
        path.close();
        path.moveTo(16.0F, 16.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineTo(8.0F);
        path.horizontalLineToRelative(4.0F);
        path.verticalLineToRelative(10.0F);
        path.horizontalLineToRelative(-4.0F);
        path.verticalLineTo(16.0F);
        path.close();
        path.moveTo(16.0F, 16.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineTo(4.0F);
        path.verticalLineTo(6.0F);
        path.horizontalLineToRelative(5.17F);
        path.lineToRelative(2.0F, 2.0F);
        path.horizontalLineTo(14.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineTo(16.0F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, fill);
        return AppUtils.folderZipIcon = builder.build();
    }
    /**
     * Decodes text, with bit 8 of flags selecting the URL-safe table. Table values at or above 0
     * are 6-bit digits, -1 marks a character to skip and -2 marks padding; any other negative
     * value fails with "bad base-64". States 0 to 3 count the digits of the current quad. State 4
     * means one padding after two digits, and state 5 means padding is complete, after which only
     * skipped characters are allowed. Missing padding is accepted.
     */
    public static byte[] decodeBase64(int flags, String str) {
        byte[] input = str.getBytes();
        int length = input.length;
        // Every 4 characters give at most 3 bytes, so this bounds the output; skipped characters
        // and padding only make the result smaller, and the array is trimmed at the end.
        int capacity = length * 3 / 4;
        byte[] output = new byte[capacity];
        int[] alphabet;
        if ((flags & 8) == 0) {
            alphabet = Base64Tables.DECODE_STANDARD;
        } else {
            alphabet = Base64Tables.DECODE_URL_SAFE;
        }
        int position = 0;
        int state = 0;
        int value = 0;
        int outputPosition = 0;
        while (position < length) {
            if (state == 0) {
                // fast path: four valid characters at a time
                while (position + 4 <= length) {
                    // ORing the four lookups gives a negative value if any one is negative, so a
                    // single test sends padding, skipped or bad characters to the per-character
                    // path below.
                    value = alphabet[input[position] & 0xff] << 18 | alphabet[input[position + 1] & 0xff] << 12
                            | alphabet[input[position + 2] & 0xff] << 6 | alphabet[input[position + 3] & 0xff];
                    if (value < 0) {
                        break;
                    }
                    output[outputPosition + 2] = (byte) value;
                    output[outputPosition + 1] = (byte) (value >> 8);
                    output[outputPosition] = (byte) (value >> 16);
                    outputPosition += 3;
                    position += 4;
                }
                if (position >= length) {
                    break;
                }
            }
            // The per-character path also takes the characters left when fewer than four remain
            // for the fast loop.
            int digit = alphabet[input[position++] & 0xff];
            if (state == 0) {
                if (digit >= 0) {
                    value = digit;
                    state++;
                } else if (digit != -1) {
                    ErrorUtils.throwIllegalArgument("bad base-64");
                    return null;
                }
            } else if (state == 1) {
                if (digit >= 0) {
                    value = digit | value << 6;
                    state++;
                } else if (digit != -1) {
                    ErrorUtils.throwIllegalArgument("bad base-64");
                    return null;
                }
            } else if (state == 2) {
                if (digit >= 0) {
                    value = digit | value << 6;
                    state++;
                } else if (digit == -2) {
                    // After two digits, the 12-bit value holds one byte in its top 8 bits, so
                    // value >> 4 is written and a second padding is then required.
                    output[outputPosition++] = (byte) (value >> 4);
                    state = 4;
                } else if (digit != -1) {
                    ErrorUtils.throwIllegalArgument("bad base-64");
                    return null;
                }
            } else if (state == 3) {
                if (digit >= 0) {
                    value = digit | value << 6;
                    output[outputPosition + 2] = (byte) value;
                    output[outputPosition + 1] = (byte) (value >> 8);
                    output[outputPosition] = (byte) (value >> 16);
                    outputPosition += 3;
                    state = 0;
                } else if (digit == -2) {
                    // After three digits, the 18 bits hold two bytes: value >> 10 and value >> 2.
                    output[outputPosition + 1] = (byte) (value >> 2);
                    output[outputPosition] = (byte) (value >> 10);
                    outputPosition += 2;
                    state = 5;
                } else if (digit != -1) {
                    ErrorUtils.throwIllegalArgument("bad base-64");
                    return null;
                }
            } else if (state == 4) {
                if (digit == -2) {
                    state++;
                } else if (digit != -1) {
                    ErrorUtils.throwIllegalArgument("bad base-64");
                    return null;
                }
            } else if (state == 5) {
                if (digit != -1) {
                    ErrorUtils.throwIllegalArgument("bad base-64");
                    return null;
                }
            }
        }
        // Ending after a single digit, or after one padding that still needs its partner, is an
        // error.
        if (state == 1 || state == 4) {
            ErrorUtils.throwIllegalArgument("bad base-64");
            return null;
        }
        // Unpadded tails are flushed like padded ones: two digits give one byte and three give
        // two. For 6 characters the capacity is 4; the fast path yields 3 bytes and the last two
        // digits yield 1 more, so the array is returned as is.
        if (state == 2) {
            output[outputPosition++] = (byte) (value >> 4);
        } else if (state == 3) {
            output[outputPosition++] = (byte) (value >> 10);
            output[outputPosition++] = (byte) (value >> 2);
        }
        if (outputPosition == capacity) {
            return output;
        }
        // A shorter result is copied into an array of exact size; for example, four characters
        // ending in one padding give 2 bytes against a capacity of 3.
        byte[] temp = new byte[outputPosition];
        System.arraycopy(output, 0, temp, 0, outputPosition);
        return temp;
    }
    public static final int findLineForOffset(Layout $this$findCurrentContinuousLineForOffset, int offset, boolean end) {
        int lineForOffset;
        if (offset <= 0) {
            lineForOffset = 0;
        } else if (offset >= $this$findCurrentContinuousLineForOffset.getText().length()) {
            lineForOffset = $this$findCurrentContinuousLineForOffset.getLineCount() - 1;
        } else {
            lineForOffset = $this$findCurrentContinuousLineForOffset.getLineForOffset(offset);
            int lineStart = $this$findCurrentContinuousLineForOffset.getLineStart(lineForOffset);
            int lineEnd = $this$findCurrentContinuousLineForOffset.getLineEnd(lineForOffset);
            if (lineStart == offset || lineEnd == offset) {
                if (lineStart == offset) {
                    if (end) {
                        lineForOffset--;
                    }
                } else if (!end) {
                    lineForOffset++;
                }
            }
        }
        return lineForOffset;
    }
    /**
     * Propagates horizontal positions from a widget whose anchors are placed. Each dependent
     * anchored to its left or right anchor is positioned from that anchor's position and then
     * solved in turn, with level rising by 1 per step. A dependent tied on one side keeps its
     * width and sits a margin away. One tied on both sides, with its other target resolved, goes
     * to solveHorizontalCenter, or to solveHorizontalMatch when its width is match-constraint and
     * not yet resolvable.
     */
    public static void solveHorizontalChain(int level, LayoutSystem system, LayoutWidget widget, boolean forward) {
        // The verticalResolved flag marks a widget whose dependents were already walked; it is set
        // at the end of this method and never for a LayoutGuideline.
        if (widget.verticalResolved) {
            return;
        }

        // A non-container widget that still needs resolving, and whose size canResolveDimensions
        // accepts, is added to the layout system with a new cache.
        if (!(widget instanceof LayoutContainer) && widget.needsResolve() && canResolveDimensions(widget)) {
            LayoutContainer.addToSystem(widget, system, new ConstraintCache());
        }

        LayoutAnchor leftAnchor = widget.getAnchor(ConstraintAnchor.Type.LEFT);
        LayoutAnchor rightAnchor = widget.getAnchor(ConstraintAnchor.Type.RIGHT);
        int leftPos = leftAnchor.getPosition();
        int rightPos = rightAnchor.getPosition();

        if (leftAnchor.dependents != null && leftAnchor.resolved) {
            for (LayoutAnchor anchor : leftAnchor.dependents) {
                LayoutWidget wid = anchor.owner;
                int nextLevel = level + 1;
                boolean dimResolved = canResolveDimensions(wid);
                LayoutAnchor opposite = wid.left;
                LayoutAnchor opposite2 = wid.right;

                if (wid.needsResolve() && dimResolved) {
                    LayoutContainer.addToSystem(wid, system, new ConstraintCache());
                }

                // isOriginal is true when the dependent's other horizontal anchor has a resolved
                // target, so both of its sides are known.
                boolean isOriginal = (anchor == opposite && opposite2.target != null && opposite2.target.resolved) ||
                        (anchor == opposite2 && opposite.target != null && opposite.target.resolved);

                if (wid.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && !dimResolved) {
                    if (wid.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                            wid.horizontalMax >= 0 && wid.horizontalMin >= 0 &&
                            (wid.visibility == 8 || (wid.horizontalMatchStyle == 0 && wid.dimensionRatio == 0.0f)) &&
                            !wid.isHorizontalConstrained() && !wid.boundsFixed &&
                            isOriginal && !wid.isHorizontalConstrained()) {
                        solveHorizontalMatch(nextLevel, widget, system, wid, forward);
                    }
                    continue;
                }

                if (wid.needsResolve()) {
                    continue;
                }

                // With the left side tied only, leftPos 100, margin 8 and width 50 give bounds
                // [108, 158]. With the right side tied only, the right edge is leftPos minus the
                // margin, and the width is taken off it.
                if (anchor == opposite && opposite2.target == null) {
                    int left = leftPos + opposite.getMargin();
                    wid.setHorizontalBounds(left, wid.getWidth() + left);
                    solveHorizontalChain(nextLevel, system, wid, forward);
                } else if (anchor == opposite2 && opposite.target == null) {
                    int right = leftPos - opposite2.getMargin();
                    wid.setHorizontalBounds(right - wid.getWidth(), right);
                    solveHorizontalChain(nextLevel, system, wid, forward);
                } else if (isOriginal && !wid.isHorizontalConstrained()) {
                    solveHorizontalCenter(nextLevel, system, wid, forward);
                }
            }
        }

        // A guideline's right-anchor dependents are not walked and its flag is not set, so a later
        // call walks its left dependents again.
        if (!(widget instanceof LayoutGuideline)) {
            if (rightAnchor.dependents != null && rightAnchor.resolved) {
                for (LayoutAnchor anchor : rightAnchor.dependents) {
                    LayoutWidget wid = anchor.owner;
                    int nextLevel = level + 1;
                    boolean dimResolved = canResolveDimensions(wid);
                    LayoutAnchor opposite = wid.left;
                    LayoutAnchor opposite2 = wid.right;

                    if (wid.needsResolve() && dimResolved) {
                        LayoutContainer.addToSystem(wid, system, new ConstraintCache());
                    }

                    boolean isOriginal = (anchor == opposite && opposite2.target != null && opposite2.target.resolved) ||
                            (anchor == opposite2 && opposite.target != null && opposite.target.resolved);

                    if (wid.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && !dimResolved) {
                        if (wid.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                                wid.horizontalMax >= 0 && wid.horizontalMin >= 0 &&
                                (wid.visibility == 8 || (wid.horizontalMatchStyle == 0 && wid.dimensionRatio == 0.0f)) &&
                                !wid.isHorizontalConstrained() && !wid.boundsFixed &&
                                isOriginal && !wid.isHorizontalConstrained()) {
                            solveHorizontalMatch(nextLevel, widget, system, wid, forward);
                        }
                        continue;
                    }

                    if (wid.needsResolve()) {
                        continue;
                    }

                    // Same placement as in the left loop, measured from rightPos: rightPos 300,
                    // margin 8 and width 50 give [308, 358] for a left-tied dependent.
                    if (anchor == opposite && opposite2.target == null) {
                        int left = rightPos + opposite.getMargin();
                        wid.setHorizontalBounds(left, wid.getWidth() + left);
                        solveHorizontalChain(nextLevel, system, wid, forward);
                    } else if (anchor == opposite2 && opposite.target == null) {
                        int right = rightPos - opposite2.getMargin();
                        wid.setHorizontalBounds(right - wid.getWidth(), right);
                        solveHorizontalChain(nextLevel, system, wid, forward);
                    } else if (isOriginal && !wid.isHorizontalConstrained()) {
                        solveHorizontalCenter(nextLevel, system, wid, forward);
                    }
                }
            }

            widget.verticalResolved = true;
        }
    }
    /**
     * Checks whether a widget's size is known without the solver. An axis qualifies when it is
     * FIXED or reported fixed, or WRAP_CONTENT. It also qualifies as match-constraint with match
     * style 0, no ratio and an anchor on that axis, or as match-constraint with match style 1 and
     * a valid size. A positive dimension ratio needs one qualifying axis; otherwise both must
     * qualify. Ratio 1.5 with a fixed width and a match-constraint height returns true.
     */
    public static boolean canResolveDimensions(LayoutWidget widget) {
        ConstraintWidget.DimensionBehaviour[] behaviors = widget.dimensionBehaviours;
        ConstraintWidget.DimensionBehaviour horiz = behaviors[0];
        ConstraintWidget.DimensionBehaviour vert = behaviors[1];
        LayoutWidget parentObj = widget.parent;
        LayoutContainer parent = parentObj != null ? (LayoutContainer) parentObj : null;
        ConstraintWidget.DimensionBehaviour parentHorizontal = parent != null ? parent.dimensionBehaviours[0] : null;
        ConstraintWidget.DimensionBehaviour parentVertical = parent != null ? parent.dimensionBehaviours[1] : null;

        boolean horizOk = (horiz == ConstraintWidget.DimensionBehaviour.FIXED || widget.isHorizontalFixed()) ||
                horiz == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT ||
                (horiz == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                        widget.horizontalMatchStyle == 0 && widget.dimensionRatio == 0.0f &&
                        widget.hasAnchorOnAxis(0)) ||
                (horiz == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                        widget.horizontalMatchStyle == 1 && widget.isSizeValid(0, widget.getWidth()));

        boolean vertOk = (vert == ConstraintWidget.DimensionBehaviour.FIXED || widget.isVerticalFixed()) ||
                vert == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT ||
                (vert == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                        widget.verticalMatchStyle == 0 && widget.dimensionRatio == 0.0f &&
                        widget.hasAnchorOnAxis(1)) ||
                (vert == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                        widget.verticalMatchStyle == 1 && widget.isSizeValid(1, widget.getHeight()));

        return (widget.dimensionRatio > 0.0f && (horizOk || vertOk)) || (horizOk && vertOk);
    }
    /**
     * Places a widget tied on both sides between its targets by horizontal bias, then continues
     * the chain from it. Targets at the same position force bias 0.5 and ignore margins. Positive
     * free space is rounded half up and negative space truncated. Targets 0 and 200, margins 10,
     * width 80 and bias 0.3 give free space 100, offset 30 and bounds [40, 120]. Width 200 gives
     * -20, offset -6 and bounds [4, 204].
     */
    public static void solveHorizontalCenter(int level, LayoutSystem system, LayoutWidget widget, boolean forward) {
        float bias = widget.horizontalBias;
        int lPos = widget.left.target.getPosition();
        int rPos = widget.right.target.getPosition();
        int left = widget.left.getMargin() + lPos;
        int right = rPos - widget.right.getMargin();
        if (lPos == rPos) {
            bias = 0.5f;
        } else {
            lPos = left;
            rPos = right;
        }
        int w = widget.getWidth();
        int diff = rPos - lPos - w;
        // When the left reference lies to the right of the right one, the free space is measured
        // the other way and the widget extends leftward from lPos + amt.
        if (lPos > rPos) diff = lPos - rPos - w;
        int amt = (diff > 0) ? (int)(bias * diff + 0.5f) : (int)(bias * diff);
        int left2 = lPos + amt;
        int right2 = lPos > rPos ? left2 - w : left2 + w;
        widget.setHorizontalBounds(left2, right2);
        solveHorizontalChain(level + 1, system, widget, forward);
    }
    /**
     * Sizes and places a match-constraint widget between its targets, and a negative gap leaves it
     * untouched and stops there. A gone widget (visibility 8) keeps its width. Otherwise style 2
     * uses horizontalBias * 0.5 times the parent width, taken from rootWidget if it is a container
     * and from its parent if not. Style 0 fills the gap. The width is then raised to horizontalMin
     * and, when horizontalMax is positive, capped by it.
     */
    public static void solveHorizontalMatch(int level, LayoutWidget rootWidget, LayoutSystem system, LayoutWidget widget, boolean forward) {
        float bias = widget.horizontalBias;
        int left = widget.left.target.getPosition() + widget.left.getMargin();
        int right = widget.right.target.getPosition() - widget.right.getMargin();
        if (right < left) return;
        int w = widget.getWidth();
        if (widget.visibility != 8) {
            if (widget.horizontalMatchStyle == 2) {
                int pw = rootWidget instanceof LayoutContainer ? rootWidget.getWidth() : rootWidget.parent.getWidth();
                w = (int)(widget.horizontalBias * 0.5f * pw);
            } else if (widget.horizontalMatchStyle == 0) {
                w = right - left;
            }
            w = Math.max(widget.horizontalMin, w);
            if (widget.horizontalMax > 0) w = Math.min(widget.horizontalMax, w);
        }
        // Leftover space is split by the bias and rounded half up. A gap from 10 to 190 with style
        // 0, min 0 and max 150 gives width 150, and bias 0.5 shifts it by 15, for bounds [25,
        // 175].
        left += (int)((bias * (right - left - w)) + 0.5f);
        right = left + w;
        widget.setHorizontalBounds(left, right);
        solveHorizontalChain(level + 1, system, widget, forward);
    }
    /**
     * Vertical counterpart of solveHorizontalChain, guarded by the horizontalResolved flag.
     * Dependents of the top and bottom anchors are placed the same way, using heights, and
     * dependents of the baseline anchor are also aligned to its position.
     */
    public static void solveVerticalChain(int level, LayoutSystem system, LayoutWidget widget) {
        if (widget.horizontalResolved) {
            return;
        }

        if (!(widget instanceof LayoutContainer) && widget.needsResolve() && canResolveDimensions(widget)) {
            LayoutContainer.addToSystem(widget, system, new ConstraintCache());
        }

        LayoutAnchor topAnchor = widget.getAnchor(ConstraintAnchor.Type.TOP);
        LayoutAnchor bottomAnchor = widget.getAnchor(ConstraintAnchor.Type.BOTTOM);
        int topPos = topAnchor.getPosition();
        int bottomPos = bottomAnchor.getPosition();

        if (topAnchor.dependents != null && topAnchor.resolved) {
            for (LayoutAnchor anchor : topAnchor.dependents) {
                LayoutWidget wid = anchor.owner;
                int nextLevel = level + 1;
                boolean dimResolved = canResolveDimensions(wid);
                LayoutAnchor opposite = wid.top;
                LayoutAnchor opposite2 = wid.bottom;
                if (wid.needsResolve() && dimResolved) {
                    LayoutContainer.addToSystem(wid, system, new ConstraintCache());
                }
                boolean isOppositeValid = (anchor == opposite && opposite2.target != null && opposite2.target.resolved) ||
                        (anchor == opposite2 && opposite.target != null && opposite.target.resolved);

                if (wid.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && !dimResolved) {
                    if (wid.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                            wid.verticalMax >= 0 && wid.verticalMin >= 0 &&
                            (wid.visibility == 8 || (wid.verticalMatchStyle == 0 && wid.dimensionRatio == 0.0f)) &&
                            !wid.isVerticalConstrained() && !wid.boundsFixed &&
                            isOppositeValid && !wid.isVerticalConstrained()) {
                        solveVerticalMatch(nextLevel, widget, system, wid);
                    }
                    continue;
                }

                if (wid.needsResolve()) {
                    continue;
                }
                if (anchor == opposite && opposite2.target == null) {
                    int y = opposite.getMargin() + topPos;
                    wid.setVerticalBounds(y, y + wid.getHeight());
                    solveVerticalChain(nextLevel, system, wid);
                    continue;
                }
                if (anchor == opposite2 && opposite.target == null) {
                    int y = topPos - opposite2.getMargin();
                    wid.setVerticalBounds(y - wid.getHeight(), y);
                    solveVerticalChain(nextLevel, system, wid);
                    continue;
                }
                if (isOppositeValid && !wid.isVerticalConstrained()) {
                    solveVerticalCenter(nextLevel, system, wid);
                }
            }
        }

        if (!(widget instanceof LayoutGuideline)) {
            if (bottomAnchor.dependents != null && bottomAnchor.resolved) {
                for (LayoutAnchor anchor : bottomAnchor.dependents) {
                    LayoutWidget wid = anchor.owner;
                    int nextLevel = level + 1;
                    boolean dimResolved = canResolveDimensions(wid);
                    LayoutAnchor opposite = wid.top;
                    LayoutAnchor opposite2 = wid.bottom;
                    if (wid.needsResolve() && dimResolved) {
                        LayoutContainer.addToSystem(wid, system, new ConstraintCache());
                    }
                    boolean isOppositeValid = (anchor == opposite && opposite2.target != null && opposite2.target.resolved) ||
                            (anchor == opposite2 && opposite.target != null && opposite.target.resolved);

                    if (wid.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && !dimResolved) {
                        if (wid.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                                wid.verticalMax >= 0 && wid.verticalMin >= 0 &&
                                (wid.visibility == 8 || (wid.verticalMatchStyle == 0 && wid.dimensionRatio == 0.0f)) &&
                                !wid.isVerticalConstrained() && !wid.boundsFixed &&
                                isOppositeValid && !wid.isVerticalConstrained()) {
                            solveVerticalMatch(nextLevel, widget, system, wid);
                        }
                        continue;
                    }

                    if (wid.needsResolve()) {
                        continue;
                    }
                    if (anchor == opposite && opposite2.target == null) {
                        int y = opposite.getMargin() + bottomPos;
                        wid.setVerticalBounds(y, y + wid.getHeight());
                        solveVerticalChain(nextLevel, system, wid);
                        continue;
                    }
                    if (anchor == opposite2 && opposite.target == null) {
                        int y = bottomPos - opposite2.getMargin();
                        wid.setVerticalBounds(y - wid.getHeight(), y);
                        solveVerticalChain(nextLevel, system, wid);
                        continue;
                    }
                    if (isOppositeValid && !wid.isVerticalConstrained()) {
                        solveVerticalCenter(nextLevel, system, wid);
                    }
                }
            }
            // Baseline dependents are handled only for non-guideline widgets. A dependent tied by
            // its baseline that needs the fix gets top = baseline position + margin -
            // baselineOffset and bottom = top + height. Position 100, margin 0, offset 12 and
            // height 40 give [88, 128]. Its chain is solved whether or not the fix applied.
            LayoutAnchor baselineAnchor = widget.getAnchor(ConstraintAnchor.Type.BASELINE);
            if (baselineAnchor.dependents != null && baselineAnchor.resolved) {
                int baselinePos = baselineAnchor.getPosition();
                for (LayoutAnchor anchor : baselineAnchor.dependents) {
                    LayoutWidget wid = anchor.owner;
                    int nextLevel = level + 1;
                    boolean dimResolved = canResolveDimensions(wid);
                    LayoutAnchor opposite = wid.baseline;
                    if (wid.needsResolve() && dimResolved) {
                        LayoutContainer.addToSystem(wid, system, new ConstraintCache());
                    }
                    // Unlike in the top and bottom loops, an unresolvable match-constraint height
                    // here is skipped with no match solving.
                    if (wid.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && !dimResolved) {
                        continue;
                    }
                    if (wid.needsResolve()) {
                        continue;
                    }
                    if (anchor == opposite) {
                        int posDiff = baselinePos + anchor.getMargin();
                        if (wid.needsBaselineFix) {
                            int offset = wid.baselineOffset;
                            int top = posDiff - offset;
                            int bottom = top + wid.height;
                            wid.baselineTop = top;
                            wid.top.setPosition(top);
                            wid.bottom.setPosition(bottom);
                            opposite.setPosition(posDiff);
                            wid.isResolved = true;
                        }
                        solveVerticalChain(nextLevel, system, wid);
                    }
                }
            }
            widget.horizontalResolved = true;
        }
    }
    /**
     * Vertical counterpart of solveHorizontalCenter, using verticalBias. Targets 0 and 300,
     * margins 0, height 100 and bias 0.5 give free space 200, offset 100 and bounds [100, 200].
     * When the top reference lies below the bottom one, top is the reference minus the offset and
     * bottom lies h above it.
     */
    public static void solveVerticalCenter(int level, LayoutSystem system, LayoutWidget widget) {
        float bias = widget.verticalBias;
        int topSec = widget.top.target.getPosition();
        int bottomSec = widget.bottom.target.getPosition();
        int topPos = widget.top.getMargin() + topSec;
        int bottomPos = bottomSec - widget.bottom.getMargin();
        if (topSec == bottomSec) {
            bias = 0.5f;
        } else {
            topSec = topPos;
            bottomSec = bottomPos;
        }
        int h = widget.getHeight();
        int diff = bottomSec - topSec - h;
        if (topSec > bottomSec) diff = topSec - bottomSec - h;
        int amt = (diff > 0) ? (int)(bias * diff + 0.5f) : (int)(bias * diff);
        int top = topSec + amt;
        int bottom = top + h;
        if (topSec > bottomSec) {
            top = topSec - amt;
            bottom = top - h;
        }
        widget.setVerticalBounds(top, bottom);
        solveVerticalChain(level + 1, system, widget);
    }
    /**
     * Vertical counterpart of solveHorizontalMatch, with the same gap check, gone handling, style
     * 2 and style 0 sizes, min and max clamp and half-up bias split. It uses verticalBias,
     * verticalMin, verticalMax and the parent height.
     */
    public static void solveVerticalMatch(int level, LayoutWidget rootWidget, LayoutSystem system, LayoutWidget widget) {
        float bias = widget.verticalBias;
        int top = widget.top.target.getPosition() + widget.top.getMargin();
        int bottom = widget.bottom.target.getPosition() - widget.bottom.getMargin();
        if (bottom < top) return;
        int h = widget.getHeight();
        if (widget.visibility != 8) {
            if (widget.verticalMatchStyle == 2) {
                int ph = rootWidget instanceof LayoutContainer ? rootWidget.getHeight() : rootWidget.parent.getHeight();
                h = (int)(widget.verticalBias * 0.5f * ph);
            } else if (widget.verticalMatchStyle == 0) {
                h = bottom - top;
            }
            h = Math.max(widget.verticalMin, h);
            if (widget.verticalMax > 0) h = Math.min(widget.verticalMax, h);
        }
        top += (int)((bias * (bottom - top - h)) + 0.5f);
        bottom = top + h;
        widget.setVerticalBounds(top, bottom);
        solveVerticalChain(level + 1, system, widget);
    }
    /**
     * Moves the work database from the default database directory into the no-backup files
     * directory, and does nothing when no database exists there. The extra files (database path
     * plus each DATABASE_EXTRA_FILES suffix) move first and the main file last, since the
     * LinkedHashMap keeps insertion order. Each existing source is renamed; an existing
     * destination is logged as overwritten, and a failed rename is logged, not thrown.
     */
    public static final void migrateWorkDatabase(Context context) {
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        if (databasePath.exists()) {
            WorkLogger.get().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory");
            File databaseFile = context.getDatabasePath("androidx.work.workdb");
            File noBackupFilesDir = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
            String[] extraFiles = WorkDatabasePaths.DATABASE_EXTRA_FILES;
            // The capacity from mapCapacity is raised to at least 16 before the map is created.
            int capacity = MapUtils.mapCapacity(extraFiles.length);
            Map<File, File> paths = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (String suffix : extraFiles) {
                paths.put(new File(databaseFile.getPath() + suffix), new File(noBackupFilesDir.getPath() + suffix));
            }
            Map<File, File> migrationPaths;
            if (paths.isEmpty()) {
                migrationPaths = Collections.singletonMap(databaseFile, noBackupFilesDir);
            } else {
                LinkedHashMap<File, File> allPaths = new LinkedHashMap<>(paths);
                allPaths.put(databaseFile, noBackupFilesDir);
                migrationPaths = allPaths;
            }
            for (Map.Entry<File, File> entry : migrationPaths.entrySet()) {
                File source = entry.getKey();
                File destination = entry.getValue();
                if (source.exists()) {
                    if (destination.exists()) {
                        WorkLogger.get().warning(WorkDatabasePaths.TAG, "Over-writing contents of " + destination);
                    }
                    String message = source.renameTo(destination) ? "Migrated " + source + "to " + destination
                            : "Renaming " + source + " to " + destination + " failed";
                    WorkLogger.get().debug(WorkDatabasePaths.TAG, message);
                }
            }
        }
    }
}
