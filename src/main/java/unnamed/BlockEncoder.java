/*
 * Writes per-sample data from EncryptionEntry records to a SampleOutput while stepping through
 * samples. It tracks a global sample position and, once started, the current run and the count
 * within it. getFlags and getMatchedEntry read either the sample tables or the fragment state,
 * depending on started. writeBlock emits a one-byte header, the entry's data bytes and optional
 * update or subsample bytes, and advance moves to the next sample. reset clears all of this and
 * also runs at construction.
 */
package unnamed;

public final class BlockEncoder {
    public final SampleOutput writer;
    public final FragmentRun state;
    public SampleTable tables;
    public SampleDefaults ref;

    /**
     * Reusable buffer for the 8-byte update block or for a patched copy of the subsample data.
     */
    public final ByteBuffer2 buffer;
    /**
     * One-byte buffer reused for every block header.
     */
    public final ByteBuffer2 header;

    /**
     * Wraps the entry's default data when the entry has no inline size.
     */
    public final ByteBuffer2 scratch;

    /**
     * Index of the current sample, counted across all runs.
     */
    public int position;

    /**
     * Index into state.runLengths for the current run.
     */
    public int blockIndex;

    /**
     * Samples already consumed in the current run.
     */
    public int count;

    public int lastValue;

    public final VideoFormat format;

    /**
     * When true, the fragment state is read instead of the tables.
     */
    public boolean started;

    public BlockEncoder(SampleOutput writer,
                 SampleTable tables,
                 SampleDefaults ref,
                 VideoFormat format) {
        this.state = new FragmentRun();
        this.writer = writer;
        this.tables = tables;
        this.ref = ref;
        this.buffer = new ByteBuffer2();
        this.header = new ByteBuffer2(1);
        this.scratch = new ByteBuffer2();
        this.format = format;
        this.tables = tables;
        this.ref = ref;
        writer.setFormat(format);
        reset();
    }

    /**
     * Before starting, the tables' flags at position are used as they are; after starting, only
     * bit 1 comes from keyFlags. 0x40000000 is added whenever an enabled entry matches.
     */
    public final int getFlags() {
        int flags = 0;
        if (!started) {
            flags |= this.tables.flags[position];
        } else  if (state.keyFlags[position]) {
            flags |= 1;
        }
        if (null != getMatchedEntry()) {
            flags |= 0x40000000;
        }
        return flags;
    }

    /**
     * Prefers the fragment's override entry, and otherwise takes the track's entry at
     * defaults.entryIndex; a missing or disabled entry, or not having started, gives null.
     */
    public final EncryptionEntry getMatchedEntry() {
        if (started) {
            SampleDefaults defaults = state.defaults;
            String platform = PlatformInfo.name;
            int index = defaults.entryIndex;
            EncryptionEntry e = state.overrideEntry;
            if (e == null) {
                e = tables.track.encryptionEntries[index];
            }
            if (e != null && e.enabled) {
                return e;
            }
        }
        return null;
    }

    /**
     * position always advances, and the result says whether the current run continues. With
     * runLengths[0] = 3, three calls after starting return true, true, false, and the third call
     * moves blockIndex to 1 and resets count to 0.
     */
    public final boolean advance() {
        position ++;
        if (!started) {
            return false;
        }
        count ++;

        /* last entry of the current run: move on to the next run */
        if (count == state.runLengths[blockIndex]) {
            blockIndex ++;
            count = 0;
            return false;
        }
        return true;
    }

    /**
     * Returns the bytes written: 0 with no match, 1 + size with no update, 9 + size for the 8-byte
     * block, and 1 + size + delta with subsample data.
     */
    public final int writeBlock(int timestamp, int lastSize) {
        ByteBuffer2 core;
        EncryptionEntry m = getMatchedEntry();

        if (null == m) {
            return 0;
        }
        int size = m.inlineSize;

        // A nonzero inline size takes the bytes from the fragment's sample data; otherwise the
        // entry's default data is wrapped in scratch and its length becomes the size.
        if (size != 0) {
            core = state.sampleData;
        } else {
            byte []data = m.defaultData;
            String platform = PlatformInfo.name;
            int len = data.length;
            core = scratch;
            core.setData(len, data);
            size = data.length;
        }
        boolean chunked = state.hasSubsampleData && state.subsampleFlags[position];
        // An update follows when this sample has subsample data or when a nonzero lastSize is
        // given.
        boolean update = chunked || lastSize != 0;

        /*
         * header byte: flag 0x80 when update data follows, plus the data size
         */
        header.data[0] = (byte) ((update ? 0x80 : 0) | size);

        // Rewinds the header buffer so that each block writes byte 0 again.
        header.setPosition(0);
        writer.writeData(header, 1, 1);

        writer.writeData(core, size, 1);

        int blockTotalSize = 1 + size;
        if (!update) {
            return blockTotalSize;
        }

        // Eight bytes: a 16-bit count of 1, lastSize as a big-endian 16-bit value, then
        // timestamp as a big-endian 32-bit int.
        if (!chunked) {
            buffer.resize(8);
            byte[] a = buffer.data;
            a[0] = 0;
            a[1] = 1;
            a[2] = (byte) ((lastSize >> 8) & 0xFF);
            a[3] = (byte) (lastSize & 0xFF);
            a[4] = (byte) ((timestamp >> 24) & 0xFF);
            a[5] = (byte) ((timestamp >> 16) & 0xFF);
            a[6] = (byte) ((timestamp >> 8) & 0xFF);
            a[7] = (byte) ((timestamp) & 0xFF);
            writer.writeData(buffer, 8, 1);
            /* package size includes header (+update header 8) */
            return 9 + size;
        }
        ByteBuffer2 subsamples = state.sampleData;
        /* peek the entry count, then step back over it */
        int count = subsamples.readUnsignedShort();
        subsamples.skipBytes(-2);

        // Each subsample entry takes 6 bytes after the 2-byte count, so 3 entries give a delta of
        // 20.
        int delta = 2 + count * 6;
        if (lastSize != 0) {
            buffer.resize(delta);
            byte[] a = buffer.data;
            subsamples.readBytes(0, delta, a);
            // lastSize is added to the first entry's 16-bit field at bytes 2 and 3 in the copy,
            // leaving the source unchanged: a first value of 10 and a lastSize of 4 give 14.
            int refSize = ((a[2] & 0xFF) << 8 | a[3] & 0xFF) + lastSize;
            a[2] = (byte) ((refSize >> 8) & 0xFF);
            a[3] = (byte) (refSize & 0xFF);
            core = buffer;
        } else {
            core = subsamples;
        }
        writer.writeData(core, delta, 1);

        return 1 + size + delta;
    }

    /**
     * Clears the fragment state and all counters; with started set to false, getFlags falls back
     * to the tables and advance stops counting runs.
     */
    public final void reset() {
        FragmentRun state = this.state;
        state.runCount = 0;
        state.decodeTime = 0L;
        state.decodeTimeSet = false;
        state.hasSubsampleData = false;
        state.pending = false;
        state.overrideEntry = null;
        position = 0;
        blockIndex = 0;
        count = 0;
        lastValue = 0;
        started = false;
    }
}
