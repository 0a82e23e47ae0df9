/*
 * Reuses one set of fields for unrelated jobs, chosen by the constructor and the mode value. For
 * the bottom and side sheet modes, target is the behavior and buffer is a runnable. bufferPos
 * holds the last requested position, and forEncryption marks that a runnable is already posted.
 * Mode 1 wraps a gesture detector and keeps the listener in buffer. Elsewhere the same fields hold
 * a padded block-cipher finisher over a FeedbackCipherMode with a 16-byte buffer, or the text,
 * barcode format and size for a QR bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.lang.ref.Reference;
import java.util.EnumMap;
import java.util.Map;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;

// Shared holder whose fields are used differently depending on the constructor (mode).
public final class MultiModeHelper {
    public final int mode;
    public Object target;
    public boolean forEncryption;
    public Object buffer;
    public int bufferPos;

    public MultiModeHelper(int mode) {
        this.mode = mode;
    }

    public MultiModeHelper(BottomSheetBehavior behavior) {
        mode = 0;
        this.target = behavior;
        buffer = new IndexedRunnable(this, 13);
    }

    public MultiModeHelper(Context context, FocusAndHandlerAction listener) {
        mode = 1;
        buffer = listener;
        bufferPos = 0;
        target = new GestureDetector(context, new HelperGestureListener(this));
    }

    public MultiModeHelper(SideSheetBehavior behavior) {
        mode = 4;
        this.target = behavior;
        buffer = new IndexedTask(this, 16);
    }

    /**
     * Returns null for null or whitespace-only input, so callers see a single "no value" case; for
     * example " ab " becomes "ab" and "  " becomes null.
     */
    public static String trimToNull(String str) {
        if (str == null) {
            return null;
        }
        String trimmed = str.trim();
        if (trimmed.length() == 0) {
            return null;
        }
        return trimmed;
    }

    /**
     * Mode 0 treats target as a BottomSheetBehavior, and any other mode as a SideSheetBehavior.
     */
    public void requestUpdate(int position) {
        switch (mode) {
            case 0: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                Reference viewRef = behavior.W;
                // Nothing is recorded while the behavior has no live view.
                if (viewRef != null && viewRef.get() != null) {
                    // The latest position always overwrites the stored one, but the runnable is
                    // posted only while forEncryption is false. Calls made while it is set just
                    // update bufferPos for the runnable already posted.
                    bufferPos = position;
                    if (!forEncryption) {
                        ((View) ((BottomSheetBehavior) target).W.get()).postOnAnimation((IndexedRunnable) buffer);
                        forEncryption = true;
                    }
                }
                break;
            }
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                Reference viewRef = behavior.p;
                if (viewRef != null && viewRef.get() != null) {
                    bufferPos = position;
                    if (!forEncryption) {
                        ((View) ((SideSheetBehavior) target).p.get()).postOnAnimation((IndexedTask) buffer);
                        forEncryption = true;
                    }
                }
                break;
            }
        }
    }

    /**
     * Ends padded block processing. With forEncryption set, the remaining buffered bytes are
     * padded and encrypted. Otherwise one full block is decrypted and its padding checked and
     * stripped. The return value is the number of bytes written to out.
     */
    public int doFinal(byte[] out) throws InvalidCipherTextException {
        FeedbackCipherMode cipher = (FeedbackCipherMode) target;
        boolean enc = forEncryption;
        int pos = bufferPos;
        if (enc) {
            int resultLen = 0;
            // A full buffer must be flushed as its own block before padding, because padding
            // always adds at least one byte. That makes 32 output bytes in total.
            if (pos == 16) {
                if (32 > out.length) {
                    resetBuffer();
                    throw new OutputLengthException("output buffer too short");
                }
                cipher.processFeedbackBlock((byte[]) buffer, 0, 0, out);
                bufferPos = 0;
                resultLen = 16;
            }
            byte[] buf = (byte[]) buffer;
            int i = bufferPos;
            // Each pad byte holds the pad length: with 5 bytes buffered, bytes 5 to 15 become 0x0B
            // and 16 is returned; with a full buffer, a whole block of 0x10 follows the flushed
            // one, returning 32.
            byte pad = (byte) (buf.length - i);
            while (i < buf.length) {
                buf[i] = pad;
                i++;
            }
            ((FeedbackCipherMode) target).processFeedbackBlock((byte[]) buffer, 0, resultLen, out);
            resetBuffer();
            return 16 + resultLen;
        }

        // Decryption accepts only a completely filled final block.
        if (pos != 16) {
            resetBuffer();
            throw new DataLengthException("last block incomplete in decryption");
        }
        byte[] buf = (byte[]) buffer;
        cipher.processFeedbackBlock(buf, 0, 0, buf);
        bufferPos = 0;
        try {
            byte[] b = (byte[]) buffer;
            byte lastByte = b[b.length - 1];
            int padLen = lastByte & 0xFF;
            int offset = b.length - padLen;
            // bad becomes -1 when padLen is 0 (padLen-1 is negative) or larger than the block
            // (offset negative), since the arithmetic shift spreads the sign bit.
            int bad = (padLen - 1) | offset;
            bad >>= 31;
            for (int i = 0; i < b.length; i++) {
                // note the use of lastByte instead of 0 in the constant time
                // xor calculation below
                bad |= (b[i] ^ lastByte) & ~((i - offset) >> 31);
            }
            if (bad != 0) {
                throw new InvalidCipherTextException("pad block corrupted");
            }
            int resultLen = 16 - padLen;
            System.arraycopy((byte[]) buffer, 0, out, 0, resultLen);
            return resultLen;
        } finally {
            // The buffer is wiped and the cipher's feedback state reset on both success and
            // failure, so decrypted bytes do not stay in the buffer.
            resetBuffer();
        }
    }

    public Bitmap encodeQrBitmap() throws WriterException {
        // In this use forEncryption gates whether there is content to encode; without it, no
        // bitmap is made.
        if (!forEncryption) {
            return null;
        }
        String contents = (String) buffer;
        String encoding = null;
        for (int i = 0; i < contents.length(); i++) {
            // Any character above 0xFF gets a UTF-8 character-set hint; otherwise no hints are
            // passed.
            if (contents.charAt(i) > 0xFF) {
                encoding = "UTF-8";
                break;
            }
        }
        Map<EncodeHintType, Object> hints = null;
        if (encoding != null) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }
        MatrixEncoder writer = new MatrixEncoder((byte) 0, 22);
        // bufferPos is used as both the width and the height, so the requested code is square.
        CodeMatrix matrix = writer.encode((String) buffer, (BarcodeFormat) target, bufferPos, bufferPos, hints);
        int width = matrix.width;
        int height = matrix.height;
        int[] pixels = new int[width * height];
        // The pixels are filled row by row at y * width + x, black where the matrix bit is set, to
        // match the stride passed to setPixels.
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Zeroes every buffer byte, resets the fill position and resets the cipher's feedback state,
     * readying the helper for a new message.
     */
    public void resetBuffer() {
        for (int i = 0; i < ((byte[]) buffer).length; i++) {
            ((byte[]) buffer)[i] = 0;
        }
        bufferPos = 0;
        ((FeedbackCipherMode) target).resetFeedbackState();
    }
}
