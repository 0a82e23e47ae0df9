/*
 * Groups unrelated handlers that hold no state except the errorCode the constructor sets: an ASN.1
 * key reader, a merge of two lists, media codec and media source setup, a camera retry rule, flow
 * and executor factories, a failure logger and a number-to-tag lookup. Only two call chains link
 * them: parse creates its codec through createCodec, and shouldRetry asks isActiveResumeSupported
 * which default time limit applies. Every other method works only on its arguments.
 */
package unnamed;

// Library cases of FailureListener that no app code reaches (not compiled).
// (Tink ASN.1 key parsing, next-gen ads SDK merge/enum lookup, media3 codec and extractor helpers, coroutines flow, asset-pack sync failure).
public final class FailureListener {
    /**
     * Reads two keys in order: the first must be present, since its encoding is read at once to
     * build a KeyIdentifier that is then dropped; the second may be null, and then the sequence
     * walk is skipped.
     */
    public FailureListener(byte[] bArr) {
        this.errorCode = 10;
        AsnInput asnInput = new AsnInput(bArr);
        new KeyIdentifier(asnInput.readKey().getEncoded());
        AbstractKey readKey = asnInput.readKey();
        if (readKey != null) {
            // Parses each element of the encoded sequence; the results are not kept.
            Enumeration elements = AsnSequence.parse(readKey.getEncoded()).elementArray();
            while (elements.hasMoreElements()) {
                ResultProvider resultProvider = (ResultProvider) elements.nextElement();
                if (resultProvider instanceof AsnSequence) {
                    AsnSequence.parse(resultProvider);
                } else if (resultProvider instanceof TaggedElement) {
                    TaggedElement taggedElement = (TaggedElement) resultProvider;
                    DocScannerUtils.checkContextTag(taggedElement);
                    AsnType type = AsnSequence.TYPE;
                    AsnPrimitive primitive = taggedElement.readTagged(false, type);
                    type.read(primitive);
                    AsnSequence sequence = (AsnSequence) primitive;
                } else if (resultProvider instanceof Utf8ByteString) {
                    ((Utf8ByteString) resultProvider).getString();
                }
            }
        }
    }

    /**
     * Returns obj unchanged when obj2 is empty; otherwise, when d() is false, the list is first
     * replaced by what f() returns, and a is then called with obj2 on the list that is returned.
     */
    public static ads_mobile_sdk.yw1 merge(Object obj, Object obj2) {
        ads_mobile_sdk.yw1 list = (ads_mobile_sdk.yw1) obj;
        ads_mobile_sdk.yw1 other = (ads_mobile_sdk.yw1) obj2;
        if (other.isEmpty()) {
            return list;
        }
        if (!list.d()) {
            list = list.f();
        }
        list.a(other);
        return list;
    }

    public static MediaCodec createCodec(ChannelHolder channelHolder) throws IOException {
        String str = ((CodecInfo) channelHolder.codecInfo).name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return createByCodecName;
    }

    /**
     * True only on API 29 to 32 inclusive, with the flag set and error code 1, 2 or 6; for
     * example, code 6 on API 33 gives false.
     */
    public static boolean isActiveResumeSupported(int i, boolean z) {
        return Build.VERSION.SDK_INT >= 29 && Build.VERSION.SDK_INT < 33 && z && (i == 1 || i == 2 || i == 6);
    }

    public static boolean shouldRetry(int i, int i2, long j, boolean z, boolean z2, Timeout timeout) {
        boolean isActiveResumeSupported = isActiveResumeSupported(i, z2);
        if (isActiveResumeSupported) {
            Log.d("CXCP", "shouldRetry: Active resume mode is activated");
        }
        // Active resume gets the larger default limit; in either mode a supplied timeout replaces
        // the default whenever Timeout.compare of the default against its value is not -1.
        long limit;
        if (isActiveResumeSupported) {
            limit = 1800000000000L;
            if (timeout != null) {
                long j2 = timeout.value;
                if (Timeout.compare(1800000000000L, j2) != -1) {
                    limit = j2;
                }
            }
        } else {
            limit = 10000000000L;
            if (timeout != null) {
                long j3 = timeout.value;
                if (Timeout.compare(10000000000L, j3) != -1) {
                    limit = j3;
                }
            }
        }
        // Past the limit nothing is retried; within it the code decides: 2 and 4 to 7 always
        // retry, 0, 8 and 11 only while i2 is at most 1, 1 the same below API 29 but always from
        // 29, 3 refuses once i2 exceeds 1 with z set, 10 never, and 9 or any other code logs and
        // refuses.
        if (Timeout.compare(j, limit) <= 0) {
            if (i == 0) {
                return i2 <= 1;
            }
            if (i == 1) {
                return Build.VERSION.SDK_INT >= 29 || i2 <= 1;
            }
            if (i != 2) {
                if (i == 3) {
                    return (z && i2 > 1) ? false : true;
                }
                if (i == 4 || i == 5 || i == 6 || i == 7) {
                    return true;
                }
                if (i == 8) {
                    return i2 <= 1;
                }
                if (i == 10) {
                    return false;
                }
                if (i != 11) {
                    Log.e("CXCP", "Unexpected CameraError: " + CameraError.Companion);
                    return false;
                }
                return i2 <= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public FlowSource createFlow(SuspendAction suspendAction) {
        SuspendTaskContinuation suspendTaskContinuation = new SuspendTaskContinuation(suspendAction, null, 3);
        return new FlowOperator(suspendTaskContinuation, 2);
    }

    @Override
    public Object createExecutor() {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(5));
        ThemeSettings.register(newSingleThreadExecutor);
        return newSingleThreadExecutor;
    }

    @Override
    public void extractTracks(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // The start offset and length limit the source to the asset's slice of the shared file
        // descriptor; retrieveMetadata passes the same three values.
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public ParsedResult parse(ChannelHolder channelHolder) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(channelHolder);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) channelHolder.surface;
            // Flag 8 is passed only when there is no output surface, the codec info is tunneled
            // and the device runs API 35 or later; every other case configures with 0.
            mediaCodec.configure((MediaFormat) channelHolder.format, surface, (MediaCrypto) channelHolder.crypto, (surface == null && ((CodecInfo) channelHolder.codecInfo).tunneled && Build.VERSION.SDK_INT >= 35) ? 8 : 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new CodecWrapper(mediaCodec, (LoudnessCodecManager) channelHolder.codecManager);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public void retrieveMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void onFailure(Exception exc) {
        PackRequest.LOGGER.error(String.format("Could not sync active asset packs. %s", exc));
    }

    @Override
    public Object fromNumber(int i) {
        // Numbers other than 0 map to UNRECOGNIZED.
        ads_mobile_sdk.a31 tag = i == 0 ? ads_mobile_sdk.a31.TAG_UNKNOWN : null;
        return tag == null ? ads_mobile_sdk.a31.UNRECOGNIZED : tag;
    }

}
