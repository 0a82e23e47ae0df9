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

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import com.google.crypto.tink.util.SecretBytes;

/**
 * Static throw helpers plus single-method callbacks, each picked by the interface that calls it;
 * the helpers that throw checked exceptions do so without declaring them.
 */
public final class CoroutineErrors implements ComponentEventListener, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, EventListener, Cancellable, ResultMapper3, ParametersSerializationFunction, ParametersParsingFunction, KeySerializationFunction, KeyParsingFunction, PrimitiveConstructionFunction, Checkable2, KeyDataSerializer {
    public static ImageDecoder.Source asImageDecoderSource(Object obj) {
        return (ImageDecoder.Source) obj;
    }

    public static CameraExtensionCharacteristics asCameraExtensionCharacteristics(Object obj) {
        return (CameraExtensionCharacteristics) obj;
    }

    /**
     * Throws a checked EOFException through sneakyThrow, so callers need no throws clause and get
     * no compile-time warning.
     */
    public static void throwEofException() {
        try {
            throw new EOFException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The message is str, then the three objects, then i as one char; for example (41, "f(", "x",
     * ",", "y") gives "f(x,y)".
     */
    public static void throwFormattedIllegalArgument(int i, String str, Object first, Object second, Object third) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append((char) i);
        String result = sb.toString();
        throw new IllegalArgumentException(result);
    }

    /**
     * A null fragment throws NullPointerException here instead of the IllegalStateException.
     */
    public static void throwAlreadyAttachedState(androidx.fragment.app.Fragment fragment, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(fragment.toString());
        sb.append(" is already attached to a FragmentManager.");
        String result = sb.toString();
        throw new IllegalStateException(result);
    }

    public static void throwAssertionError(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwException(String str) {
        try {
            throw new Exception(str);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends to the caller's builder, so sb keeps the added text after the throw.
     */
    public static void throwIllegalStateFromBuilder(StringBuilder sb, Object first, Object second) {
        sb.append(first);
        sb.append(second);
        String result = sb.toString();
        throw new IllegalStateException(result.toString());
    }

    public static void throwIllegalArgumentForObject(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalArgumentMessage(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwIllegalStateMessage(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwNumberFormatException(String str) {
        throw new NumberFormatException(str);
    }

    @Override
    public void onEvent(CaptureRequest2 captureRequest2) {
        // Buffer size follows the requested resolution; detaching leaves the texture bound to no
        // GL context, and the surface and texture go to the callback together.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(captureRequest2.resolution.getWidth(), captureRequest2.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surfaceConsumer = new Surface(surfaceTexture);
        captureRequest2.provideSurface(surfaceConsumer, CaptureSessionStore.mainExecutor(), new CallbackConsumer(0, surfaceConsumer, surfaceTexture));
    }

    /**
     * Cancelling does nothing.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void check() {
        // Throws a checked InterruptedIOException when the current thread's interrupt flag is set;
        // isInterrupted leaves the flag set.
        try {
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedIOException("Sync cancelled");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public SerializedKey serializeKey(CryptoKey key) {
        // Any key other than ChaChaKey fails with ClassCastException.
        ChaChaKey chaChaKey = (ChaChaKey) key;
        ChaChaKeyProtoBuilder builder = ChaChaKeyProto.newBuilder();
        byte[] keyBytes = ((SecretBytes) chaChaKey.keyMaterial.payload).toByteArray();
        LiteralByteSequence keyValue = ByteSequence.copyFrom(0, keyBytes.length, keyBytes);
        // Must run before builder.instance is written directly, so a message already built from
        // this builder is not changed.
        builder.copyOnWrite();
        ChaChaKeyProto.setKeyValue((ChaChaKeyProto) builder.instance, keyValue);
        String typeUrl = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";
        return SerializedKey.create(typeUrl, ((ChaChaKeyProto) builder.build()).toByteString(), KeyData.KeyMaterialType.SYMMETRIC, OutputPrefixMapping.toProto(chaChaKey.parameters.variant), chaChaKey.idRequirement);
    }

    @Override
    public SerializedParameters serializeParameters(KeyTypeInfo parameters) {
        ChaChaParameters chaChaParameters = (ChaChaParameters) parameters;
        KeyTemplateProtoBuilder builder = KeyTemplateProto.newBuilder();
        builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        // The parameters message is always empty; only the variant is stored, as the output prefix
        // type.
        builder.setValue(ChaChaParametersProto.getDefaultInstance().toByteString());
        builder.setOutputPrefixType(OutputPrefixMapping.toProto(chaChaParameters.variant));
        return SerializedParameters.create((KeyTemplateProto) builder.build());
    }

    @Override
    public KeyTypeInfo parseParameters(SerializedParameters serialization) throws GeneralSecurityException {
        KeyTemplateProto template = (KeyTemplateProto) serialization.keyTemplate;
        if (template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            try {
                // lets the checked exception be caught although the parser does not declare it
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // Parsed only to check the bytes; the result is discarded and the parameters come
                // from the prefix type alone.
                ChaChaParametersProto.parseFrom(template.getValue(), ProtoExtensionRegistry.empty());
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
            }
            return new ChaChaParameters(OutputPrefixMapping.fromProto(template.getOutputPrefixType()));
        } else {
            // Any other type URL is rejected with the URL added to the message.
            Errors.throwWithPrefix(template.getTypeUrl(), "Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ");
        }
        return null;
    }

    @Override
    public Object transform(CryptoKey key) {
        // Every throwable, checked ones included, leaves unchanged through sneakyThrow.
        try {
            ChaChaKey chaChaKey = (ChaChaKey) key;
            try {
                // lets the checked exception be caught although the factory does not declare it
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                // If the platform cipher cannot be created, the fallback AEAD is returned instead.
                ChaChaAead.createCipher();
            } catch (GeneralSecurityException e) {
                byte[] keyBytes = ((SecretBytes) chaChaKey.keyMaterial.payload).toByteArray();
                chaChaKey.outputPrefix.toByteArray();
                FallbackChaChaAead fallback = new FallbackChaChaAead();
                new ChaChaState(keyBytes, 0);
                return fallback;
            }
            Cipher cipher = ChaChaAead.createCipher();
            byte[] keyBytes = ((SecretBytes) chaChaKey.keyMaterial.payload).toByteArray();
            chaChaKey.outputPrefix.toByteArray();
            cipher.getProvider();
            ChaChaAead aead = new ChaChaAead();
            // The 32-byte key length is checked only on this path; otherwise FIPS mode is reported
            // as unusable.
            if (ChaChaAead.fipsCompatibility.isCompatible()) {
                if (keyBytes.length != 32) {
                    throw new InvalidKeyException("The key length in bytes must be 32.");
                }
                new SecretKeySpec(keyBytes, "ChaCha20");
                return aead;
            }
            SecurityErrors.throwGeneralSecurity("Can not use ChaCha20Poly1305 in FIPS-mode.");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onPreferenceChange(Object o) {
        // A value that is not a Boolean fails the cast; returning true accepts the change.
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("AUTO_ADD_CLOUD_SYNC", (Boolean) o);
        return true;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed request is only logged; nothing is retried.
        Log.d("CloudSync", "sync_help_unavailable using_bundled_answers=true");
    }

    @Override
    public CryptoKey parseKey(SerializationRecord record) {
        // Checked exceptions leave unchanged through sneakyThrow; a wrong type URL throws an
        // unchecked IllegalArgumentException.
        try {
            SerializedKey serialization = (SerializedKey) record;
            if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                try {
                    // lets the checked exception be caught although the parser does not declare it
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    ChaChaKeyProto keyProto = ChaChaKeyProto.parseFrom(serialization.value, ProtoExtensionRegistry.empty());
                    // Only version 0 keys are read; any other version throws.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // The key bytes are copied out of the proto before wrapping.
                    return ChaChaKey.create(OutputPrefixMapping.fromProto(serialization.outputPrefixType), new ItemClickListener(SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray()), 17), serialization.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    SecurityErrors.throwGeneralSecurity("Parsing ChaCha20Poly1305Key failed");
                    return null;
                }
            }
            throwIllegalArgumentMessage("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onItemClick(View view, ItemAdapter adapter, com.mikepenz.fastadapter.IItem item, int position) {
        // The item must be a SelectableItem; the click result is its current selection state.
        return ((SelectableItem) item).isSelected();
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
