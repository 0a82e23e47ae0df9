/*
 * Bundles unrelated stateless callbacks behind many interfaces. The bulk handles ChaCha20-Poly1305
 * keys: building the cipher primitive, and turning keys and parameters into proto-backed records
 * and back again. The parse methods accept only the type URL that the serialize methods write.
 * Other callbacks set up a camera surface, stop a sync when the thread is interrupted, store a
 * preference, log a request error, report a watermark item's selection and dismiss a dialog.
 * Static helpers throw prepared exceptions. The class has no fields, so its callbacks share no
 * state.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.android.volley.VolleyError;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.mikepenz.fastadapter.IItem;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class SharedCallbacks implements PrimitiveFactory, SurfaceRequestListener, SyncCancellationCheck, ParametersSerializerFn, ParametersParserFn, KeySerializerFn, KeyParserFn, ValueChangeListener, Disposable, RequestErrorListener, ItemSelectionCheck, DialogButtonCallback {
    @Override
    public Object getPrimitive(CryptoKey key) throws GeneralSecurityException {
        ChaChaKey chaChaKey = (ChaChaKey) key;
        // The first cipherInstance call only probes whether a platform cipher can be obtained; if
        // it throws, the fallback branch takes over.
        try {
            ChaChaAead.cipherInstance();
        } catch (GeneralSecurityException unavailable) {
            // No usable platform cipher: use the fallback implementation
            byte[] fallbackKey = ((SecretKeyBytes) chaChaKey.keyMaterial.value).toBytes();
            // The key access is verified before any primitive is returned, in both the fallback
            // and platform branches.
            chaChaKey.keyAccess.verify();
            FallbackChaChaAead fallback = new FallbackChaChaAead();
            new ByteRange(fallbackKey, 0);
            return fallback;
        }
        Cipher cipher = ChaChaAead.cipherInstance();
        byte[] keyBytes = ((SecretKeyBytes) chaChaKey.keyMaterial.value).toBytes();
        chaChaKey.keyAccess.verify();
        cipher.getProvider();
        ChaChaAead aead = new ChaChaAead();
        // The platform AEAD is returned only when the FIPS status check passes; otherwise
        // ErrorHelper.raise is called with the FIPS message.
        if (ChaChaAead.fipsStatus.isCompatible()) {
            // ChaCha20 uses a 256-bit key, so any length other than 32 bytes is rejected with
            // InvalidKeyException.
            if (keyBytes.length != 32) {
                throw new InvalidKeyException(
                    "The key length in bytes must be 32.");
            }
            new SecretKeySpec(keyBytes, "ChaCha20");
            return aead;
        }
        ErrorHelper.raise("Can not use ChaCha20Poly1305 in FIPS-mode.");
        return null;
    }

    @Override
    public void setupSurface(CameraSurfaceRequest request) {
        // The texture size is set to the requested resolution, so the surface's buffers match what
        // the camera request asked for.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(request.resolution.getWidth(),
            request.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The cleanup object is given both the surface and its texture, and the direct executor
        // runs it on whichever thread completes the request.
        request.provideSurface(surface, AbstractFutureHelper.directExecutor(), new SurfaceCleanup(0, surface, surfaceTexture));
    }

    @Override
    public void cancel() {
    }

    @Override
    public void check() {
        // isInterrupted does not clear the interrupt flag, so every later check on the same thread
        // also throws.
        if (Thread.currentThread().isInterrupted()) {
            // The InterruptedIOException is checked but leaves this method undeclared through
            // sneakyThrow.
            throw sneakyThrow(new InterruptedIOException("Sync cancelled"));
        }
    }

    @Override
    public boolean setAutoAddCloudSync(Object obj) {
        // The value must be a Boolean or the cast throws ClassCastException; the method always
        // returns true after storing it.
        ModuleAppConfig.instance.getPreferenceHelper()
            .putBoolean("AUTO_ADD_CLOUD_SYNC",
                (Boolean) obj);
        return true;
    }

    @Override
    public KeyInfo getSerializedKey(
        CryptoKey key) throws GeneralSecurityException {
        ChaChaKey chaChaKey = (ChaChaKey) key;
        BaseMessageBuilder builder = ChaChaKeyProto.newBuilder();
        byte[] keyBytes = ((SecretKeyBytes) chaChaKey.keyMaterial.value).toBytes();
        // Copies the whole key array, from offset 0 to its full length, into the proto byte value.
        LiteralProtoBytes keyValue = ProtoBytes.copyFrom(0, keyBytes.length, keyBytes);
        // The mutable copy is ensured before setKeyValue writes to builder.instance directly, so
        // the field is set on the builder's own message.
        builder.ensureMutableCopy();
        ChaChaKeyProto.setKeyValue((ChaChaKeyProto) builder.instance, keyValue);
        // The record carries the key proto bytes, the symmetric material type, an output prefix
        // derived from the key's variant, and the key's id requirement.
        return KeyInfo.create(
            "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
            ((ChaChaKeyProto) builder.build()).toByteString(),
            KeyData.KeyMaterialType.SYMMETRIC, VariantConverter.toOutputPrefix(chaChaKey.parameters.variant),
            chaChaKey.idRequirement);
    }

    @Override
    public ToolPanel serializeParameters(
        KeyParameters parameters) {
        ChaChaParameters chaChaParameters = (ChaChaParameters) parameters;
        TemplateProtoBuilder builder = TemplateProto.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        // ChaCha parameters carry only a variant, so the stored format is the default, empty
        // key-format message and the variant travels as the output prefix type.
        builder.setValue(ChaChaKeyFormatProto.getDefaultInstance().toByteString());
        builder.setOutputPrefixType(VariantConverter.toOutputPrefix(chaChaParameters.variant));
        return ToolPanel.of((TemplateProto) builder.build());
    }

    @Override
    public KeyParameters parseParameters(
        ToolPanel toolPanel) throws GeneralSecurityException {
        TemplateProto template = (TemplateProto) toolPanel.keyTemplate;
        if (template.getTypeUrl().equals(
            "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                // The parsed format is discarded; parsing here only checks that the value is
                // well-formed, and a failure is rewrapped as GeneralSecurityException.
                ChaChaKeyFormatProto.parseFrom(template.getValue(), ProtoRegistry.getEmpty());
                Variant variant = VariantConverter.toVariant(template.getOutputPrefixType());
                return new ChaChaParameters(variant);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException(
                    "Parsing ChaCha20Poly1305Parameters failed: ", e);
            }
        } else {
            // Any other type URL is reported through ErrorFormatter with the offending URL
            // attached.
            ErrorFormatter.throwWithValue(template.getTypeUrl(),
                "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ");
            return null;
        }
    }

    @Override
    public CryptoKey parseKey(SerializedForm serialized) throws GeneralSecurityException {
        KeyInfo keyInfo = (KeyInfo) serialized;
        if (keyInfo.typeUrl.equals(
            "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                ChaChaKeyProto keyProto =
                    ChaChaKeyProto.parseFrom(keyInfo.keyFormat, ProtoRegistry.getEmpty());
                // Only keys whose version field is 0 are accepted; any other version is rejected
                // before the variant or key bytes are read.
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                Variant variant = VariantConverter.toVariant(keyInfo.outputPrefixType);
                byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                // The key bytes are wrapped as secret bytes, and the id requirement is taken
                // unchanged from the serialized record.
                return ChaChaKey.create(variant,
                    new KeyMaterial(SecretKeyBytes.of(keyBytes), 15),
                    keyInfo.idRequirement);
            } catch (InvalidProtocolBufferException e) {
                ErrorHelper.raise("Parsing ChaCha20Poly1305Key failed");
                return null;
            }
        } else {
            // A wrong type URL fails here with IllegalArgumentException, unlike parseParameters,
            // which reports through ErrorFormatter.
            throwIllegalArgument(
                "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
            return null;
        }
    }

    public static void throwAssertionError(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwCheckedException(String message) {
        throw sneakyThrow(new Exception(message));
    }

    public static void throwEofUnchecked() {
        throw sneakyThrow(new EOFException());
    }

    public static void throwIllegalArgument(String s) {
        throw new IllegalArgumentException(s);
    }

    public static void throwIllegalArgumentForObject(Object o) {
        // A null argument fails with NullPointerException from toString before any
        // IllegalArgumentException is built.
        throw new IllegalArgumentException(o.toString());
    }

    public static void throwIllegalArgumentWithArgs(int i, String str, Object obj, Object obj2, Object obj3) {
        // Parts are joined in order with the char last; for example "bad (" with "a", "b", "c" and
        // i = 41 gives "bad (abc)".
        throw new IllegalArgumentException(str + obj + obj2 + obj3 + ((char) i));
    }

    public static void throwIllegalState(String s) {
        throw new IllegalStateException(s);
    }

    public static void throwIllegalStateWithBuilder(StringBuilder sb, Object obj, Object obj2) {
        // Appends to the caller's builder, so that builder keeps the extra text after the
        // exception is thrown.
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwNumberFormat(String s) {
        throw new NumberFormatException(s);
    }

    public static void throwFragmentAlreadyAttached(androidx.fragment.app.Fragment fragment, String prefix) {
        throw new IllegalStateException(prefix + fragment.toString() + " is already attached to a FragmentManager.");
    }

    public static ImageDecoder.Source asImageDecoderSource(Object source) {
        // Plain cast; an object of another type fails with ClassCastException.
        return (ImageDecoder.Source) source;
    }

    public static CameraExtensionCharacteristics asCameraExtensionCharacteristics(Object characteristics) {
        return (CameraExtensionCharacteristics) characteristics;
    }

    @Override
    public void onSyncHelpUnavailable(com.android.volley.VolleyError volleyError) {
        // The VolleyError is not inspected; every failure produces the same debug log line.
        Log.d("CloudSync", "sync_help_unavailable using_bundled_answers=true");
    }

    @Override
    public boolean isItemSelected(View view, RecyclerAdapter recyclerAdapter, IItem listItem, int position) {
        // Only the item's own selection flag counts; the view, adapter and position are ignored,
        // and a non-WatermarkColor item fails the cast.
        WatermarkColor watermarkColor = (WatermarkColor) listItem;
        return watermarkColor.isSelected();
    }

    @Override
    public void onButtonClicked(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        // The dialog is dismissed whichever button was pressed.
        dialog.dismiss();
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime and T is inferred as unchecked at call sites, so a
        // checked exception escapes undeclared. Callers write throw sneakyThrow(...) so the
        // compiler sees the statement end.
        throw (T) thrown;
    }
}
