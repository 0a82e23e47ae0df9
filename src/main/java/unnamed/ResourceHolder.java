/*
 * Holds three untyped slots whose meaning is set by an integer role code, and carries the logic
 * for several of those roles. In role 14 it builds decoded text. appendRawByte stores bytes as
 * chars in the pending builder in primary, flushBuilder decodes them with the charset in tertiary
 * into the result builder in secondary, and setCharset flushes before each charset switch. In role
 * 24 it keeps the Paint in secondary colored from the ColorStateList in primary for the state set
 * in tertiary. Other methods read the slots as Tink key parts or copy three long arrays.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ClipDescription;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.camera.camera2.impl.UseCaseCameraRequestControl;
import androidx.compose.ui.node.Invalidation;
import androidx.core.graphics.drawable.IconCompat;
import androidx.media3.common.audio.AudioProcessor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.cv.bellafen.common.activity.InternalSettingsActivity;
import com.dropbox.core.BadResponseException;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.NetworkIOException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.util.SecretBytes;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.ImageDownload;
import com.google.zxing.FormatException;
import com.google.zxing.common.CharacterSetECI;

import io.grpc.MethodDescriptor;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResourceHolder {
    // Selects which of the roles this instance plays; the three slots are interpreted accordingly.
    public int type;
    /**
     * Each role decides the slot types: role 14 uses StringBuilder, StringBuilder and Charset;
     * role 24 uses ColorStateList, Paint and int[]; the key builders use parameters, key material
     * and an Integer ID requirement.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Copies another holder whose three slots must each be a long[], or the casts throw
     * ClassCastException. Arrays.copyOf pads shorter arrays with zeros and cuts longer ones to 10
     * entries, so each new slot has exactly 10 elements and is a separate array from the source.
     */
    public ResourceHolder(ResourceHolder cl) {
        this.type = 16;
        this.primary = Arrays.copyOf((long[]) cl.primary, 10);
        this.secondary = Arrays.copyOf((long[]) cl.secondary, 10);
        this.tertiary = Arrays.copyOf((long[]) cl.tertiary, 10);
    }

    private void clearPending() {
    }

    private void clearState() {
    }

    public ResourceHolder(char marker, int type) {
        this.type = type;
    }

    /**
     * Stores the slots in the order given, unlike the other multi-argument constructors, which
     * take their arguments in a different order.
     */
    public ResourceHolder(Object primary, Object secondary, Object tertiary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * The argument order differs from the slot order: the first argument goes to tertiary and the
     * next two go to primary and secondary.
     */
    public ResourceHolder(Object tertiary, Object primary, Object secondary, boolean marker, int type) {
        this.type = type;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The unchecked cast lets any Throwable, including a checked one, leave a method that does not
     * declare it. The RuntimeException return type lets callers write "throw sneakyThrow(th)" so
     * the compiler treats the call as ending the path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * The wrapper goes to secondary, not to the first slot its position suggests.
     */
    public ResourceHolder(ContextWrapper contextWrapper, Object tertiary, Object primary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = contextWrapper;
        this.tertiary = tertiary;
    }

    public ResourceHolder(Paint paint) {
        this.type = 24;
        this.secondary = paint;
    }

    /**
     * Starts in role 14 with ISO-8859-1 as the charset and an empty pending builder; secondary
     * stays null until the first flush that has text to move.
     */
    public ResourceHolder(int capacity) {
        this.type = 14;
        this.tertiary = StandardCharsets.ISO_8859_1;
        this.primary = new StringBuilder(capacity);
    }

    public void appendRawByte(char c) {
        ((StringBuilder) this.primary).append((char) (c & 255));
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 14:
                flushBuilder();
                // Flushing first makes sure pending chars appear in the result; if nothing was
                // ever flushed, secondary is null and the text is empty.
                StringBuilder sb = (StringBuilder) this.secondary;
                return sb == null ? "" : sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Remembers the given state set and recolors the paint for it, returning true only when the
     * paint's color actually changed.
     */
    public boolean updateColor(int[] iArr) {
        Paint paint = (Paint) this.secondary;
        this.tertiary = iArr;
        ColorStateList colorStateList = (ColorStateList) this.primary;
        // With no ColorStateList the color falls back to 0, so the paint becomes fully
        // transparent.
        int i = 0;
        if (colorStateList != null) {
            int defaultColor = colorStateList.getDefaultColor();
            ColorStateList stateColors = (ColorStateList) this.primary;
            if (stateColors != null) {
                defaultColor = stateColors.getColorForState((int[]) this.tertiary, defaultColor);
            }
            i = defaultColor;
        }
        // The old color is read before setting, so the result reports a change, for example from
        // 0xFF000000 to 0 gives true, and setting the same value gives false.
        int color = paint.getColor();
        paint.setColor(i);
        return paint.getColor() != color;
    }

    public void flushBuilder() {
        // When the current charset is ISO-8859-1, the pending chars are already final text and are
        // moved as they are. For any other charset, the pending chars each stand for one byte (see
        // appendRawByte) and are decoded as a whole with that charset. This is why flushing must happen
        // before the charset changes.
        if (((Charset) this.tertiary).equals(StandardCharsets.ISO_8859_1)) {
            // An empty pending builder leaves everything unchanged.
            if (((StringBuilder) this.primary).length() > 0) {
                StringBuilder sb = (StringBuilder) this.secondary;
                StringBuilder pendingChars = (StringBuilder) this.primary;
                // On the first flush the pending builder itself becomes the result, with no copy,
                // and a fresh builder takes its place for later bytes.
                if (sb == null) {
                    this.secondary = pendingChars;
                    this.primary = new StringBuilder();
                    return;
                }
                sb.append(pendingChars);
                this.primary = new StringBuilder();
                return;
            }
            return;
        }
        if (((StringBuilder) this.primary).length() > 0) {
            // Encoding as ISO-8859-1 turns each char from 0 to 255 back into exactly one byte.
            // Decoding then joins multibyte sequences, for example the bytes 0xC3 0xA9 with UTF-8
            // become "é".
            byte[] bytes = ((StringBuilder) this.primary).toString().getBytes(StandardCharsets.ISO_8859_1);
            this.primary = new StringBuilder();
            StringBuilder resultText = (StringBuilder) this.secondary;
            Charset charset = (Charset) this.tertiary;
            if (resultText == null) {
                this.secondary = new StringBuilder(new String(bytes, charset));
            } else {
                resultText.append(new String(bytes, charset));
            }
        }
    }

    /**
     * Pending bytes are decoded with the old charset before the new one takes effect.
     */
    public void setCharset(int i) {
        try {
            flushBuilder();
            CharacterSetECI characterSetECIByValue = CharacterSetECI.getCharacterSetECIByValue(i);
            if (characterSetECIByValue != null) {
                this.tertiary = characterSetECIByValue.getCharset();
            } else {
                // An ECI value with no known charset raises FormatException, and the previous
                // charset stays in place.
                throw FormatException.getFormatInstance();
            }
        } catch (Throwable th) {
            // Every failure, checked or not, is rethrown unchanged without being wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * True only when a ColorStateList is set and its color depends on state, which tells callers
     * whether updateColor can have any effect.
     */
    public boolean hasStatefulColor() {
        ColorStateList colorStateList = (ColorStateList) this.primary;
        return colorStateList != null && colorStateList.isStateful();
    }

    /**
     * Casts primary to HmacParameters, secondary to SecretBytes and tertiary to Integer; a wrong
     * type throws ClassCastException before the builder runs.
     */
    public HmacKey buildHmacKey() throws GeneralSecurityException {
        return HmacKey.builder().setParameters((HmacParameters) this.primary).setKeyBytes((SecretBytes) this.secondary).setIdRequirement((Integer) this.tertiary).build();
    }

    /**
     * Uses the same slot layout as buildHmacKey, with the public curve point in secondary.
     */
    public EcdsaPublicKey buildEcdsaKey() throws GeneralSecurityException {
        return EcdsaPublicKey.builder().setParameters((EcdsaParameters) this.primary).setPublicPoint((ECPoint) this.secondary).setIdRequirement((Integer) this.tertiary).build();
    }
}
