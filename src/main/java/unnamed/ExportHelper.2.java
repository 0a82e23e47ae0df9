/*
 * Holds fixed-size integer arithmetic for a prime field stored as ten signed 64-bit limbs of
 * alternating 26 and 25 bits (unpack from bytes, add, subtract, multiply, square, reduce, invert,
 * pack back to bytes), plus small unrelated helpers: a row-count query, a bundle read, a
 * packed-float clamp, keyed binary search, slot writes, span replacement, ad attestation and
 * parameters, and two composable lifecycle effects. Field values flow from unpackBytesToLimbs
 * through mulFieldElement and squareFieldElement, which share mulLimbs-style products and
 * reduceAndCopy, to packLimbsToBytes. The composables pass change flags from
 * LifecycleObserverEffect down to BindLifecycleObserver, and the composer must receive its group
 * calls in the order shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.misc.ExportModeEnum;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Library internals that share ExportHelper's name (Curve25519 field arithmetic, the
 * androidx SQLite driver's changes() read, androidx.browser prefetch options, Compose slot tables,
 * lifecycle effects and modifiers, the ads SDK's OMID attestation and ad parameters). The app calls
 * none of them; these libraries come from their published artifacts, and this file is
 * not compiled.
 */
public abstract class ExportHelper {
    public static final byte[] bytesConst = {-96, 0, 0, 3, 8};
    /**
     * The byte at which each limb starts in the 32-byte encoding; together with bitShifts it
     * places limb i at bit byteOffsets[i]*8 + bitShifts[i], e.g. limb 1 at 3*8+2 = 26 and limb 9
     * at 28*8+6 = 230.
     */
    public static final int[] byteOffsets = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    /**
     * Limb widths by parity: even limbs hold 26 bits and odd limbs 25, so the ten limbs cover 255
     * bits.
     */
    public static final int[] limbBits = {26, 25};
    public static final int[] bitShifts = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    /**
     * Masks of 2^26-1 and 2^25-1, indexed by limb parity like limbBits.
     */
    public static final int[] bitMasks = {67108863, 33554431};
    public static final ObjectPool arrayPool = new ObjectPool(10);
    public static SharedState sharedState;
    /**
     * Returns the number of rows changed by the last statement on the connection.
     */
    public static final int getChangedRowCount(SqliteDatabase connection) {
        // The cursor is closed on both the success and the failure path; on failure the thrown
        // error is handed to the close helper and then rethrown. The long count is narrowed to int
        // on return.
        SqliteCursor cursor = connection.prepare("SELECT changes()");
        long changes;
        try {
            cursor.step();
            changes = cursor.getLong(0);
        } catch (Throwable e) {
            CloseHelper.closeFinally(cursor, e);
            throw e;
        }

        CloseHelper.closeFinally(cursor, null);
        return (int) changes;
    }
    /**
     * The input needs at least 32 bytes. Each limb reads four little-endian bytes from its offset,
     * shifts right to its start bit and masks to its width; limb 9 reads bytes 28..31, shifts by 6
     * and keeps 25 bits, so bit 255 of the input is dropped.
     */
    public static long[] unpackBytesToLimbs(byte[] in) {
        long[] out = new long[10];
        for (int i = 0; i < 10; i++) {
            int j = byteOffsets[i];
            out[i] = (
                    ((long) in[j] & 0xFF)
                            | ((long) (in[j + 1] & 0xFF) << 8)
                            | ((long) (in[j + 2] & 0xFF) << 16)
                            | ((long) (in[j + 3] & 0xFF) << 24)
            ) >> bitShifts[i] & bitMasks[i & 1];
        }
        return out;
    }
    public static void readPrefetchSourceOrigin(Bundle bundle) {
        if (Build.VERSION.SDK_INT >= 33) {
            Uri sourceOrigin = (Uri) BundleHelper.getParcelableCompat(bundle, "androidx.browser.customtabs.PrefetchOptions.KEY_SOURCE_ORIGIN");
        } else {
            Uri sourceOrigin = (Uri) bundle.getParcelable("androidx.browser.customtabs.PrefetchOptions.KEY_SOURCE_ORIGIN");
        }

        boolean requiresAnonymousIpWhenCrossOrigin = bundle.getBoolean("androidx.browser.customtabs.PrefetchOptions.KEY_REQUIRES_ANONYMOUS_IP_WHEN_CROSS_ORIGIN");
    }
    /**
     * Fully reduces a field element and encodes it as 32 little-endian bytes.
     */
    public static byte[] packLimbsToBytes(long[] in) {
        // Works on a copy, so the caller's limbs are left unchanged.
        long[] fm = Arrays.copyOf(in, 10);
        // Move negative values up so that every limb becomes non-negative.
        for (int p = 0; p < 2; p++) {
            for (int i = 0; i < 9; i++) {
                long fi = fm[i];
                int bitsi = limbBits[i & 1];
                // (fi >> 31) & fi is zero for a small non-negative limb and roughly fi for a
                // negative one, so carry counts how many units of 2^bits are borrowed from the
                // next limb; for fi = -5 and 26 bits, carry = 1, fi becomes 2^26-5 and the next
                // limb loses 1.
                int carry = -(int) (((fi >> 31) & fi) >> bitsi);
                fm[i] = fi + (carry << bitsi);
                fm[i + 1] -= carry;
            }
            long f9 = fm[9];
            // The top limb borrows from limb 0 with factor 19 because 2^255 is congruent to 19
            // modulo the prime 2^255-19; that can push limb 0 negative again, which is why the
            // pass runs twice and limb 0 gets one more fix below.
            int carry = -(int) (((f9 >> 31) & f9) >> 25);
            fm[9] = f9 + (carry << 25);
            fm[0] -= carry * 19L;
        }
        long f0 = fm[0];
        int carry = -(int) (((f0 >> 31) & f0) >> 26);
        fm[0] = f0 + (carry << 26);
        fm[1] -= carry;

        // Now that every limb is non-negative, two passes move the bits above each limb's width
        // into the next limb, and the overflow of limb 9 is folded into limb 0 times 19.
        for (int i = 0; i < 2; i++) {
            for (int iteration = 0; iteration < 9; iteration++) {
                long fi = fm[iteration];
                int bitsi = iteration & 1;
                int bitsiNext = limbBits[bitsi];
                fm[iteration] = fi & bitMasks[bitsi];
                fm[iteration + 1] += (int) (fi >> bitsiNext);
            }
        }
        long f9A = fm[9];
        fm[9] = f9A & 33554431;
        fm[0] += (int) (f9A >> 25) * 19L;

        // All ones when the value is at least the field prime, zero otherwise.
        int maskh = ~(((int) fm[0] - 67108845) >> 31);
        for (int i = 1; i < 10; i++) {
            // ~(x ^ mask) is all ones only when the limb equals its full mask; the shift-and
            // cascade carries that all-ones test into bit 31, so the arithmetic shift by 31 yields
            // -1 or 0 and maskh stays all ones only if every higher limb is full.
            int nowFm = ~((int) fm[i] ^ bitMasks[i & 1]);
            nowFm &= nowFm << 16;
            nowFm &= nowFm << 8;
            nowFm &= nowFm << 4;
            nowFm &= nowFm << 2;
            nowFm &= nowFm << 1;
            maskh &= nowFm >> 31;
        }

        // Subtracts the prime limb by limb when maskh is all ones and nothing otherwise, without
        // branching on the value.
        int maskp = 67108845 & maskh;
        int maskq = 33554431 & maskh;
        fm[0] -= maskp;
        fm[1] -= maskq;

        for (int i = 2; i < 10; i += 2) {
            fm[i] -= 67108863 & maskh;
            fm[i + 1] -= maskq;
        }

        // Aligns each limb to its bit position inside its four-byte window before the bytes are
        // ORed in; neighbouring limbs share a byte, e.g. byte 3 takes bits 24..25 of limb 0 and
        // the low six bits of limb 1 shifted by 2.
        for (int i = 0; i < 10; i++) {
            fm[i] <<= bitShifts[i];
        }

        byte[] out = new byte[32];
        for (int i = 0; i < 10; i++) {
            int offset = byteOffsets[i];
            out[offset] = (byte) ((long) out[offset] | fm[i] & 255);
            out[offset + 1] = (byte) ((long) out[offset + 1] | fm[i] >> 8 & 255);
            out[offset + 2] = (byte) ((long) out[offset + 2] | fm[i] >> 16 & 255);
            out[offset + 3] = (byte) ((long) out[offset + 3] | fm[i] >> 24 & 255);
        }
        return out;
    }
    /**
     * Computes the multiplicative inverse of x by raising it to p - 2.
     */
    public static void invertFieldElement(long[] out, long[] x) {
        // Raises x to 2^255-21 by Fermat's little theorem; a zero input yields zero.
        long[] z2 = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2_5_0 = new long[10];
        long[] z2_10_0 = new long[10];
        long[] z2_20_0 = new long[10];
        long[] z2_50_0 = new long[10];
        long[] z2_100_0 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        squareFieldElement(z2, x);
        squareFieldElement(t1, z2);
        squareFieldElement(t0, t1);
        // Exponent trace: z2 = x^2, t0 = x^8, z9 = x^9, z11 = x^11, then x^22 times z9 gives
        // z2_5_0 = x^(2^5-1).
        mulFieldElement(z9, t0, x);
        mulFieldElement(z11, z9, z2);
        squareFieldElement(t0, z11);
        mulFieldElement(z2_5_0, t0, z9);
        squareFieldElement(t0, z2_5_0);
        squareFieldElement(t1, t0);
        squareFieldElement(t0, t1);
        squareFieldElement(t1, t0);
        squareFieldElement(t0, t1);
        // Each block below squares n times, which multiplies the exponent by 2^n, then multiplies
        // by a saved power to refill the low bits: 2^10-1, 2^20-1, 2^40-1, 2^50-1, 2^100-1,
        // 2^200-1, 2^250-1.
        mulFieldElement(z2_10_0, t0, z2_5_0);
        squareFieldElement(t0, z2_10_0);
        squareFieldElement(t1, t0);
        // Two squarings before the loop plus four iterations of two make the ten squarings that
        // turn 2^10-1 into 2^20-2^10.
        for (int i = 2; i < 10; i += 2) {
            squareFieldElement(t0, t1);
            squareFieldElement(t1, t0);
        }

        mulFieldElement(z2_20_0, t1, z2_10_0);
        squareFieldElement(t0, z2_20_0);
        squareFieldElement(t1, t0);

        for (int i = 2; i < 20; i += 2) {
            squareFieldElement(t0, t1);
            squareFieldElement(t1, t0);
        }

        mulFieldElement(t0, t1, z2_20_0);
        squareFieldElement(t1, t0);
        squareFieldElement(t0, t1);

        for (int i = 2; i < 10; i += 2) {
            squareFieldElement(t1, t0);
            squareFieldElement(t0, t1);
        }

        mulFieldElement(z2_50_0, t0, z2_10_0);
        squareFieldElement(t0, z2_50_0);
        squareFieldElement(t1, t0);

        for (int i = 2; i < 50; i += 2) {
            squareFieldElement(t0, t1);
            squareFieldElement(t1, t0);
        }

        mulFieldElement(z2_100_0, t1, z2_50_0);
        squareFieldElement(t1, z2_100_0);
        squareFieldElement(t0, t1);

        for (int i = 2; i < 100; i += 2) {
            squareFieldElement(t1, t0);
            squareFieldElement(t0, t1);
        }

        mulFieldElement(t1, t0, z2_100_0);
        squareFieldElement(t0, t1);
        squareFieldElement(t1, t0);

        for (int i = 2; i < 50; i += 2) {
            squareFieldElement(t0, t1);
            squareFieldElement(t1, t0);
        }

        mulFieldElement(t0, t1, z2_50_0);
        squareFieldElement(t1, t0);
        squareFieldElement(t0, t1);
        squareFieldElement(t1, t0);
        squareFieldElement(t0, t1);
        squareFieldElement(t1, t0);

        // Five squarings of x^(2^250-1) give x^(2^255-32); multiplying by z11 gives 2^255-32+11 =
        // 2^255-21, which is p-2.
        mulFieldElement(out, t1, z11);
    }
    /**
     * Brings limbs back to 26/25 bits, folding the overflow of the top limb back with factor 19.
     */
    public static void carryPropagate(long[] out) {
        // The array needs at least 11 slots; slot 10 catches the carry out of limb 9 and is
        // cleared again after it is folded.
        out[10] = 0;

        for (int i = 0; i < 10; i += 2) {
            long u = out[i];
            // Division truncates toward zero, so a negative limb keeps a negative remainder
            // instead of borrowing; the limbs end near their widths but are not forced
            // non-negative.
            long h = u / 67108864;
            out[i] = u - (h << 26);
            out[i + 1] += h;
            u = out[i + 1];
            h = u / 33554432;
            out[i + 1] = u - (h << 25);
            out[i + 2] += h;
        }

        // Adds 16, 2 and 1 times the overflow, i.e. 19 times, to limb 0, then carries limb 0 once
        // more into limb 1.
        out[0] += out[10] << 4;
        out[0] += out[10] << 1;
        out[0] += out[10];
        out[10] = 0;
        long carry = out[0] / 67108864;
        out[0] -= carry << 26;
        out[1] += carry;
    }
    /**
     * Adds 19 times each of the limbs 10..18 to the limbs 0..8.
     */
    public static void foldHighLimbs(long[] t) {
        // Each high limb is folded with shifts by 4 and 1 plus itself, i.e. times 16+2+1 = 19,
        // since limb 10 sits 2^255 above limb 0. Limb 9 has no partner and is left alone; the
        // array needs 19 slots.
        t[8] += t[18] << 4;
        t[8] += t[18] << 1;
        t[8] += t[18];
        t[7] += t[17] << 4;
        t[7] += t[17] << 1;
        t[7] += t[17];
        t[6] += t[16] << 4;
        t[6] += t[16] << 1;
        t[6] += t[16];
        t[5] += t[15] << 4;
        t[5] += t[15] << 1;
        t[5] += t[15];
        t[4] += t[14] << 4;
        t[4] += t[14] << 1;
        t[4] += t[14];
        t[3] += t[13] << 4;
        t[3] += t[13] << 1;
        t[3] += t[13];
        t[2] += t[12] << 4;
        t[2] += t[12] << 1;
        t[2] += t[12];
        t[1] += t[11] << 4;
        t[1] += t[11] << 1;
        t[1] += t[11];
        t[0] += t[10] << 4;
        t[0] += t[10] << 1;
        t[0] += t[10];
    }
    public static void mulFieldElement(long[] result, long[] fa, long[] fb) {
        // The product goes to a fresh 19-limb buffer, and mulLimbs reads every input limb into
        // locals first, so result may be the same array as fa or fb.
        long[] t = new long[19];
        mulLimbs(t, fa, fb);
        reduceAndCopy(t, result);
    }
    public static void squareFieldElement(long[] result, long[] f) {
        long f0 = f[0];
        long f0_2 = f0 * 2;
        long f1 = f[1];
        long f2 = f[2];
        long f3 = f[3];
        long f4 = f[4];
        long f5 = f[5];
        long f6 = f[6];
        long f7 = f[7];
        long f8 = f[8];
        long f9 = f[9];
        // Same sums as mulLimbs with g equal to f, with mirrored terms merged; e.g. slot 2 is
        // 2*f0*f2 + 2*f1*f1, matching f0*g2 + 2*f1*g1 + f2*g0. All limbs are read into locals
        // first, so result may be f itself.
        long[] t = new long[]{f0 * f0,
                f0_2 * f1,
                (f0 * f2 + f1 * f1) * 2,
                (f0 * f3 + f1 * f2) * 2,
                f0_2 * f4 + f1 * 4 * f3 + f2 * f2,
                (f0 * f5 + f1 * f4 + f2 * f3) * 2,
                (f1 * 2 * f5 + f0 * f6 + f2 * f4 + f3 * f3) * 2,
                (f0 * f7 + f1 * f6 + f2 * f5 + f3 * f4) * 2,
                ((f3 * f5 + f1 * f7) * 2 + f0 * f8 + f2 * f6) * 2 + f4 * f4,
                (f0 * f9 + f1 * f8 + f2 * f7 + f3 * f6 + f4 * f5) * 2,
                ((f1 * f9 + f3 * f7) * 2 + f2 * f8 + f4 * f6 + f5 * f5) * 2,
                (f2 * f9 + f3 * f8 + f4 * f7 + f5 * f6) * 2,
                ((f3 * f9 + f5 * f7) * 2 + f4 * f8) * 2 + f6 * f6,
                (f4 * f9 + f5 * f8 + f6 * f7) * 2,
                (f5 * 2 * f9 + f6 * f8 + f7 * f7) * 2,
                (f6 * f9 + f7 * f8) * 2,
                f7 * 4 * f9 + f8 * f8,
                f8 * 2 * f9,
                2 * f9 * f9};
        reduceAndCopy(t, result);
    }
    public static void reduceAndCopy(long[] t, long[] f) {
        // Shorter product arrays are padded with zero limbs to 19 so the fold and carry can index
        // up to 18; squareFieldElement and mulFieldElement already pass 19.
        if (t.length != 19) {
            long[] ta = new long[19];
            System.arraycopy(t, 0, ta, 0, t.length);

            t = ta;
        }

        foldHighLimbs(t);
        carryPropagate(t);
        // Only the ten reduced low limbs are copied out; the upper slots of t are scratch.
        System.arraycopy(t, 0, f, 0, 10);
    }
    /**
     * Multiplies two 10-limb values into 19 unreduced limbs; odd-by-odd products are doubled.
     */
    public static void mulLimbs(long[] z, long[] f, long[] g) {
        long f0 = f[0];
        long f1 = f[1];
        long f2 = f[2];
        long f3 = f[3];
        long f4 = f[4];
        long f5 = f[5];
        long f6 = f[6];
        long f7 = f[7];
        long f8 = f[8];
        long f9 = f[9];
        long g0 = g[0];
        long g1 = g[1];
        long g2 = g[2];
        long g3 = g[3];
        long g4 = g[4];
        long g5 = g[5];
        long g6 = g[6];
        long g7 = g[7];
        long g8 = g[8];
        long g9 = g[9];
        // Limb i weighs 2^ceil(25.5*i), so odd-by-odd products land one bit short of their slot
        // and are doubled: f1*g1 weighs 2^52 but slot 2 weighs 2^51.
        z[0] = f0 * g0;
        z[1] = f0 * g1 + f1 * g0;
        z[2] = f0 * g2 + 2 * f1 * g1 + f2 * g0;
        z[3] = f0 * g3 + f1 * g2 + f2 * g1 + f3 * g0;
        z[4] = f0 * g4 + 2 * (f1 * g3 + f3 * g1) + f2 * g2 + f4 * g0;
        z[5] = f0 * g5 + f1 * g4 + f2 * g3 + f3 * g2 + f4 * g1 + f5 * g0;
        z[6] = f0 * g6 + 2 * (f1 * g5 + f3 * g3 + f5 * g1) + f2 * g4 + f4 * g2 + f6 * g0;
        z[7] = f0 * g7 + f1 * g6 + f2 * g5 + f3 * g4 + f4 * g3 + f5 * g2 + f6 * g1 + f7 * g0;
        z[8] = f0 * g8 + 2 * (f1 * g7 + f3 * g5 + f5 * g3 + f7 * g1) + f2 * g6 + f4 * g4 + f6 * g2 + f8 * g0;
        z[9] = f0 * g9 + f1 * g8 + f2 * g7 + f3 * g6 + f4 * g5 + f5 * g4 + f6 * g3 + f7 * g2 + f8 * g1 + f9 * g0;
        z[10] = 2 * (f1 * g9 + f3 * g7 + f5 * g5 + f7 * g3 + f9 * g1) + f2 * g8 + f4 * g6 + f6 * g4 + f8 * g2;
        z[11] = f2 * g9 + f3 * g8 + f4 * g7 + f5 * g6 + f6 * g5 + f7 * g4 + f8 * g3 + f9 * g2;
        z[12] = 2 * (f3 * g9 + f5 * g7 + f7 * g5 + f9 * g3) + f4 * g8 + f6 * g6 + f8 * g4;
        z[13] = f4 * g9 + f5 * g8 + f6 * g7 + f7 * g6 + f8 * g5 + f9 * g4;
        z[14] = 2 * (f5 * g9 + f7 * g7 + f9 * g5) + f6 * g8 + f8 * g6;
        z[15] = f6 * g9 + f7 * g8 + f8 * g7 + f9 * g6;
        z[16] = 2 * (f7 * g9 + f9 * g7) + f8 * g8;
        z[17] = f8 * g9 + f9 * g8;
        z[18] = 2 * f9 * g9;
    }
    public static void addLimbs(long[] out, long[] a, long[] b) {
        // No carry is done, so sums may exceed the limb widths; results must pass through a
        // reduction before packing.
        for (int i = 0; i < 10; i++) {
            out[i] = a[i] + b[i];
        }
    }
    public static void subtractLimbs(long[] z, long[] x, long[] y) {
        // Limbs may go negative here; packLimbsToBytes and the carry code handle negative limbs
        // later.
        int i = 0;
        while (i < 10) {
            z[i] = x[i] - y[i];
            i++;
        }
    }
    /**
     * Subtracts offset from both packed floats, clamping each at zero.
     */
    public static final long subtractClampedFloats(long packedA, float offset) {
        // The first float sits in the high 32 bits and the second in the low 32; e.g. (3.0, 1.0)
        // with offset 2 gives (1.0, 0.0).
        long shadow = packedA & 0xffffffffL;
        float x = Math.max(0f, Float.intBitsToFloat((int) (packedA >> 32)) - offset);
        float y = Math.max(0f, Float.intBitsToFloat((int) shadow) - offset);

        // Masking the low word stops a negative bit pattern from sign-extending over the high
        // float.
        return ((long) Float.floatToRawIntBits(x)) << 32 |
                Float.floatToRawIntBits(y) & 0xffffffffL;
    }
    public static final int binarySearchIndex(int key, SortedEntries sortedEntries) {
        // With no entries high is -1, the loop is skipped and 0 is returned.
        int high = sortedEntries.count - 1;
        int low = 0;

        while (low < high) {
            int mid = BinarySearchUtil.find(high, low, 2, low);
            Object[] items = sortedEntries.entries;
            int midKey = ((KeyedEntry) items[mid]).key;

            if (midKey == key) {
                return mid;
            } else if (midKey >= key) {
                high = mid - 1;
            } else {
                low = mid + 1;

                // After moving low up, if the next entry's key already exceeds the search key, mid
                // is the last entry below it and is returned at once.
                if (key < ((KeyedEntry) items[low]).key) {
                    return mid;
                }
            }
        }

        return low;
    }
    public static final void setSlot(final SlotStorage storage, int index, Object value) {
        int slotCount = storage.slotCount;
        int groupStart = storage.groups[storage.groupCount - 1].start;
        // index counts from the start of the current group, offset by the slot count; e.g.
        // slotCount 10, group start 4 and index 1 write slot 7.
        storage.slots[slotCount - groupStart + index] = value;
    }
    public static final void setSlotPair(
            final SlotStorage storage,
            int index1,
            Object value1,
            int index2,
            Object value2
    ) {
        int slotCount = storage.slotCount;
        int groupStart = storage.groups[storage.groupCount - 1].start;
        int slotIndex1 = slotCount - groupStart + index1;
        int slotIndex2 = slotCount - groupStart + index2;
        Object[] slots = storage.slots;
        slots[slotIndex1] = value1;
        slots[slotIndex2] = value2;
    }
    public static void setSingleSpan(
            final SpannableStringBuilder s,
            Object span,
            int start,
            int end
    ) {
        // getSpans returns every span of that class overlapping the range, so each one is checked
        // for the exact same start, end and flags before removal.
        Object[] spans = s.getSpans(start, end, span.getClass());

        for (Object existingSpan : spans) {
            if (s.getSpanStart(existingSpan) == start
                    && s.getSpanEnd(existingSpan) == end
                    && s.getSpanFlags(existingSpan) == 33) {
                s.removeSpan(existingSpan);
            }
        }

        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; removing exact matches first keeps repeated
        // calls from stacking identical spans.
        s.setSpan(span, start, end, 33);
    }
    public static void startOmidAttestation(Context context, String vendorKey, ads_mobile_sdk.ra callback) {
        try {
            // Null context, null key or a blank key skips attestation; any exception in the chain
            // is logged instead of thrown.
            if (context != null && vendorKey != null && !vendorKey.trim().isEmpty()) {
                ads_mobile_sdk.no.a(context);
                ads_mobile_sdk.at0 mechanism = (ads_mobile_sdk.at0) ads_mobile_sdk.no.d.get(vendorKey);
                // The attestation object is built and started only when the lookup for vendorKey
                // finds an entry and that entry's check returns true.
                if (mechanism != null && mechanism.a()) {
                    ads_mobile_sdk.zs0 attestMechanism = AttestationMechanismFactory.create(context, vendorKey);
                    if (attestMechanism != null) {
                        attestMechanism.a(callback);
                    }

                }
            }
        } catch (Exception e) {
            Log.e(
                    "OMIDLIB",
                    "Error during attestation with mechanism: " + vendorKey,
                    e
            );
        }
    }
    public static final void putAdSlotValue(AdParamsBuilder builder, ads_mobile_sdk.z21 key, ads_mobile_sdk.fp3 value) {
        // The key's number, written as a decimal string, becomes the parameter key.
        builder.put(String.valueOf(key.getNumber()), ValueEncoder.encode(value.a));
    }
    public static final boolean equalLongs(long a, long b) {
        return a == b;
    }
    public abstract void updateBounds(DrawTarget drawTarget, float width, float height);
    public static final void LifecycleObserverEffect(
            Boolean enabled,
            final Object key,
            LifecycleOwnerHost lifecycleOwner,
            ContentFunction onEvent,
            final ComposerBase $composer,
            int $changed
    ) {
        int $dirty = $changed;

        ComposerImpl $composer2 = (ComposerImpl) $composer;

        $composer2.startGroup(696924721);

        // Each parameter owns a three-bit field of $changed (6, 48, 384, 3072); when the caller
        // left it unknown, the composer's comparison sets 4 for changed or 2 for same, and the
        // next fields use the same pattern shifted by three bits.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(enabled) ? 4 : 2;
        }

        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(key) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            // The lifecycle owner is marked as the same because it is read from the composition
            // local below rather than taken as given.
            $dirty |= 128;
        }

        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(onEvent) ? 2048 : 1024;
        }

        // 1170 is the all-same pattern 2+16+128+1024, so the body runs when any input changed or
        // the composer decides to run regardless, judged from the low bit.
        if (!$composer2.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            $composer2.skipToGroupEnd();
        } else {
            $composer2.startDefaults();

            if (($changed & 1) != 0 && !$composer2.getSkipping()) {
                $composer2.skipToGroupEnd();
            } else {
                lifecycleOwner = (LifecycleOwnerHost)
                        $composer2.consume(
                                LocalLifecycleOwnerKey.key
                        );
            }

            // Clears the owner's field after defaults are resolved, since its value may now differ
            // from the one passed in.
            $dirty &= ~896;

            $composer2.endDefaults();


            boolean invalid = $composer2.changedInstance(enabled)
                    | $composer2.changedInstance(key)
                    | $composer2.changedInstance(lifecycleOwner);
            Object observer = $composer2.rememberedValue();

            // A new observer is made on first composition, when no value is remembered yet, or
            // when enabled, key or the owner changed, and it is stored for later recompositions.
            if (invalid || observer == EmptySlot.value) {
                observer = new LifecycleObserverImpl(lifecycleOwner.getLifecycle());
                $composer2.updateRememberedValue(observer);
            }

            LifecycleObserverImpl observer1 = (LifecycleObserverImpl) observer;
            // Moves onEvent's field (1024/2048) down three bits to 128/256, the third-parameter
            // slot BindLifecycleObserver uses for onEvent; the other fields are dropped.
            int newChanged = $dirty >> 3 & 896;

            BindLifecycleObserver(lifecycleOwner, observer1, onEvent, $composer2, newChanged);
        }

        ScopeUpdateRecord scope = $composer2.endRestartGroup();

        if (scope != null) {
            // Stores a callback so a restart of this scope calls the effect again with the same
            // arguments.
            scope.block = new RecomposeCallback(enabled, key, lifecycleOwner, onEvent, $changed, 0);
        }
    }
    public static final void BindLifecycleObserver(
            final LifecycleOwnerHost lifecycleOwner,
            final LifecycleObserverImpl observer,
            final ContentFunction onEvent,
            final ComposerBase $composer,
            int $changed
    ) {
        int $dirty = $changed;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startGroup(228371534);

        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(lifecycleOwner) ? 4 : 2;
        }

        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(observer) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(onEvent) ? 256 : 128;
        }

        if (!$composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            $composer2.skipToGroupEnd();
        } else {
            boolean invalid = $composer2.changed(observer);

            // A value of 256 in onEvent's field means the caller reported it changed, which also
            // forces a new effect.
            invalid |= ($dirty & 896) == 256;
            invalid |= $composer2.changed(lifecycleOwner);
            Object effect = $composer2.rememberedValue();

            if (invalid || effect == EmptySlot.value) {
                // The effect is rebuilt only when the observer, the owner or onEvent changed, or
                // nothing is remembered yet.
                effect = new ContinuationDispatcher(lifecycleOwner, observer, onEvent, 6);

                $composer2.updateRememberedValue(effect);
            }

            LifecycleEffectRunner.run(lifecycleOwner, observer, (ContentFunction) effect, $composer2);
        }

        ScopeUpdateRecord scope = $composer2.endRestartGroup();

        if (scope != null) {
            scope.block =
                    new BindObserverRestartCallback(
                            $changed,
                            3,
                            lifecycleOwner,
                            observer,
                            onEvent
                    );
        }
    }
    public static final ComposeModifier addClickModifier(ComposeModifier modifier, ClickCallback callback) {
        // The click wrapper is appended after the existing modifier chain.
        return modifier.then(new ClickListenerWrapper(callback));
    }
    public static final FloatValueHolder fromFloat(final float value) {
        return new FloatValueImpl(value);
    }
}
