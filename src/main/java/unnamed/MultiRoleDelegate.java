package unnamed;

import android.media.MediaCodecInfo;
import android.os.Build;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.activity.ManualUploadHistoryActivity;
import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.bellafen.imagepicker.NewGalleryActivity;
import com.fasterxml.jackson.core.JsonParseException;
import com.google.crypto.tink.proto.KeyData;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.microsoft.identity.common.components.MockPlatformComponentsFactory;
import com.microsoft.identity.common.java.commands.parameters.InteractiveTokenCommandParameters;
import com.microsoft.identity.common.java.providers.oauth2.IAuthorizationStrategy;
import com.microsoft.identity.common.java.strategies.IAuthorizationStrategyFactory;
import com.microsoft.identity.common.java.util.IBroadcaster;
import com.microsoft.identity.common.java.util.ported.PropertyBag;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.LinkOption;
import java.security.GeneralSecurityException;
import java.util.concurrent.ExecutorService;

/**
 * One class serving many single-method interfaces; kind selects the branch where an interface
 * method has several behaviours.
 */
public final class MultiRoleDelegate implements KeyEncoder, PrimitiveFactory, ValueConsumer, ValueFunction, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, CodecScorer, EncodingOptions, IBroadcaster, IAuthorizationStrategyFactory, ItemFilter, Id3FramePredicate, ExtractorFactory, ItemLongClickCallback {
    public final int kind;

    public MultiRoleDelegate(int kind) {
        this.kind = kind;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint asPerformancePoint(Object o) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) o;
    }

    public static LinkOption noFollowLinks() {
        return LinkOption.NOFOLLOW_LINKS;
    }

    public static void throwChannelMismatch(int count, int channels) {
        String s = "Provided data element number (" + count + ") should be multiple of the Mat channels count (" + channels + ")";
        throw new UnsupportedOperationException(s);
    }

    public static void throwNullSubfield(int index, Object value) {
        String s = "Source subfield " + index + " is present but null: " + value;
        throw new IllegalStateException(s);
    }

    public static void throwParseException(JsonInput input, String message) {
        try {
            throw new JsonParseException(input, message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void throwIllegalState(String prefix, Object first, Object second) {
        String s = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(s);
    }

    public static void throwIllegalStateDetailed(String prefix, Object first, Object second, Object third, Object fourth) {
        String s = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(s.toString());
    }

    public static void throwIllegalArgument(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String s = builder.toString();
        throw new IllegalArgumentException(s.toString());
    }

    @Override
    public void accept(Object o) {
        ((ExecutorService) o).shutdown();
    }

    @Override
    public Object apply(Object obj) {
        // Encoding errors are swallowed, so a failed encode returns whatever bytes were written,
        // possibly an empty array.
        EventRecord record = (EventRecord) obj;
        RecordEncoder encoder = RecordEncoders.DEFAULT;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            encoder.encode(record, byteArrayOutputStream);
        } catch (IOException ignored) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    // accepts the COMM and MLLT frames
    @Override
    public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // 67,79,77,77 are the ASCII codes of "COMM" and 77,76,76,84 of "MLLT"; in version 2 the
        // fourth id byte is not checked.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public KeySerialization encodeKey(CryptoKey key) throws GeneralSecurityException {
        // Kind 0 serializes a KMS envelope key as REMOTE key material; any other kind returns the
        // already-held legacy serialization after validating it.
        switch (kind) {
            case 0: {
                KmsEnvelopeKey envelopeKey = (KmsEnvelopeKey) key;
                MessageBuilder builder = KmsEnvelopeKeyProto.newBuilder();
                KmsEnvelopeKeyFormat format = KmsEnvelopeSerializer.toKeyFormat(envelopeKey.parameters);
                // copyOnWrite must precede the direct write into builder.instance so the change
                // does not touch a shared instance.
                builder.copyOnWrite();
                KmsEnvelopeKeyProto.setParams((KmsEnvelopeKeyProto) builder.instance, format);
                return KeySerialization.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", ((KmsEnvelopeKeyProto) builder.build()).toByteString(), KeyData.KeyMaterialType.REMOTE, KmsEnvelopeSerializer.toOutputPrefixType(envelopeKey.parameters.variant), envelopeKey.idRequirement);
            }
            default: {
                KeySerialization serialization = ((LegacyKey) key).serialization;
                LegacyKey.validate(serialization);
                return serialization;
            }
        }
    }

    @Override
    public Object createPrimitive(CryptoKey key) {
        KeySerialization serialization = ((LegacyKey) key).serialization;
        LegacyKey.validate(serialization);
        Integer idRequirement = serialization.idRequirement;
        // The primitive is looked up by type URL from the global registry before the prefix type
        // is checked.
        LegacyPrimitive primitive = (LegacyPrimitive) KeyManagerRegistry.GLOBAL.getKeyManager(LegacyPrimitive.class, serialization.typeUrl).getPrimitive(serialization.value);
        OutputPrefixType outputPrefixType = serialization.outputPrefixType;
        // Each known prefix type computes its prefix bytes; an unknown type fails and returns
        // null.
        switch (outputPrefixType) {
            case RAW:
                OutputPrefixBytes.EMPTY.toBytes();
                break;
            case LEGACY:
            case CRUNCHY:
                OutputPrefixBytes.legacy(idRequirement).toBytes();
                break;
            case TINK:
                OutputPrefixBytes.tink(idRequirement).toBytes();
                break;
            default:
                ErrorLogger2.fail("unknown output prefix type");
                return null;
        }
        return new LegacyPrimitive();
    }

    @Override
    public IAuthorizationStrategy getAuthorizationStrategy(InteractiveTokenCommandParameters interactiveTokenCommandParameters) {
        return MockPlatformComponentsFactory.a(interactiveTokenCommandParameters);
    }

    @Override
    public ContainerExtractor[] createExtractors() {
        return new ContainerExtractor[]{new DefaultContainerExtractor(ExtractorDefaults.DEFAULT, 16)};
    }

    @Override
    public void onComplete() {
        int marker = NewGalleryActivity.initMarker;
    }

    @Override
    public boolean filter(com.mikepenz.fastadapter.IItem adapterItem, CharSequence charSequence) {
        switch (kind) {
            case 16:
                FolderListItem folderListItem = (FolderListItem) adapterItem;
                return DocScannerUtils2.matchesQuery(folderListItem.name, String.valueOf(charSequence));
            default:
                GalleryImageItem galleryImageItem = (GalleryImageItem) adapterItem;
                // The query "0" matches every gallery image; otherwise the bucket id must equal
                // the query text exactly.
                return charSequence.equals("0") || TextUtils.equals(String.valueOf(galleryImageItem.bucketId), charSequence);
        }
    }

    /**
     * Ranks codecs: Google/Android software codecs score 1, others 0, and the raw MTK audio
     * decoder below API 26 scores -1.
     */
    @Override
    public int score(Object o) {
        String name = ((CodecDescriptor) o).name;
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (Build.VERSION.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    @Override
    public CryptoKey parseKey(SerializedForm form) {
        try {
            KeySerialization serialization = (KeySerialization) form;
            // Only the KMS envelope type URL is accepted; any other URL fails.
            if (serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    KmsEnvelopeKeyProto proto = KmsEnvelopeKeyProto.parseFrom(serialization.value, ExtensionRegistryProvider.empty());
                    // Only version 0 keys are accepted; any other version throws
                    // GeneralSecurityException.
                    if (proto.getVersion() != 0) {
                        throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + proto);
                    }
                    return KmsEnvelopeKey.create(KmsEnvelopeSerializer.toParameters(proto.getParams(), serialization.outputPrefixType), serialization.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e);
                }
            }
            CoroutineErrors.fail("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
            return null;
        } catch (Throwable t) {
            // Checked exceptions such as GeneralSecurityException leave this method undeclared
            // through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void sendBroadcast(String str, PropertyBag propertyBag) {
        MockPlatformComponentsFactory.b(str, propertyBag);
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
        // Every kind only reads an activity marker and dismisses the dialog.
        switch (kind) {
            case 6: {
                int marker = ManualUploadHistoryActivity.initMarker;
                dialog.dismiss();
                return;
            }
            case 15: {
                int marker = MoveDocumentsActivity.initMarker;
                dialog.dismiss();
                return;
            }
            case 22: {
                int marker = NewBatchEditorActivity.initMarker;
                dialog.dismiss();
                return;
            }
            case 24: {
                int marker = NewGalleryActivity.initMarker;
                dialog.dismiss();
                return;
            }
            default: {
                int marker = NewGalleryActivity.initMarker;
                dialog.dismiss();
                return;
            }
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; the method
        // never returns normally.
        throw (T) thrown;
    }
}
