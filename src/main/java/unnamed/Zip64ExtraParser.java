/*
 * Handles one ZIP extra field per call, given its header id and data size, and fills holders
 * shared with the caller. Id 1 (zip64) replaces 32-bit entry fields marked as overflowed with
 * 64-bit values read from input. Id 10 (NTFS) skips a 4-byte reserved block and hands the rest to
 * NtfsTimesReader, which fills the three time states. Other ids are ignored, and Unit is returned.
 */
package unnamed;

public final class Zip64ExtraParser extends ComposeNodeBase implements CoroutineFunction {
    public final BooleanHolder2 sawZip64;
    public final long minExtraLength;
    public final LongHolder uncompressedSize;
    public final ByteSource input;
    public final LongHolder compressedSize;
    public final LongHolder headerOffset;
    public final ConsentState ntfsMtime;
    public final ConsentState ntfsAtime;
    public final ConsentState ntfsCtime;

    public Zip64ExtraParser(BooleanHolder2 booleanHolder, long minExtraLength, LongHolder uncompressedSize, ByteSource input, LongHolder compressedSize, LongHolder headerOffset, ConsentState consentState, ConsentState consentState2, ConsentState consentState3) {
        super(2);
        this.sawZip64 = booleanHolder;
        this.minExtraLength = minExtraLength;
        this.uncompressedSize = uncompressedSize;
        this.input = input;
        this.compressedSize = compressedSize;
        this.headerOffset = headerOffset;
        this.ntfsMtime = consentState;
        this.ntfsAtime = consentState2;
        this.ntfsCtime = consentState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        long longValue = ((Number) obj2).longValue();
        ByteSource source = this.input;
        if (intValue == 1) {
            // The flag is set before the length check, so a second zip64 field is reported as
            // repeated even if the first one was too short.
            if (this.sawZip64.value) {
                AppLog.throwIOException("bad zip: zip64 extra repeated");
                return null;
            }
            this.sawZip64.value = true;
            if (longValue < this.minExtraLength) {
                AppLog.throwIOException("bad zip: zip64 extra too short");
                return null;
            }
            LongHolder uncompressed = this.uncompressedSize;
            long size = uncompressed.value;
            // 4294967295 is 0xFFFFFFFF, the ZIP marker meaning the real value is in this extra.
            // The values are read in the fixed order uncompressed size, compressed size, header
            // offset, and each is read only when marked.
            if (size == 4294967295L) {
                size = source.readLong();
            }
            uncompressed.value = size;
            LongHolder compressed = this.compressedSize;
            compressed.value = compressed.value == 4294967295L ? source.readLong() : 0L;
            LongHolder offset = this.headerOffset;
            offset.value = offset.value == 4294967295L ? source.readLong() : 0L;
        } else if (intValue == 10) {
            if (longValue < 4) {
                AppLog.throwIOException("bad zip: NTFS extra too short");
                return null;
            }
            source.skip(4L);
            ConsentState consentState = this.ntfsAtime;
            ConsentState consentState2 = this.ntfsCtime;
            ConsentState consentState3 = this.ntfsMtime;
            // Only what remains after the reserved block is passed on; for example, a data size of
            // 32 leaves 28 bytes of fields.
            SaveDialogHelper.forEachField(source, (int) (longValue - 4), new NtfsTimesReader(consentState3, source, consentState, consentState2));
        }
        return Unit.INSTANCE;
    }
}
