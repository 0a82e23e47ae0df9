/*
 * Parses an H.265 elementary stream: it writes the raw bytes straight to the sample output, finds
 * NAL unit start codes, and tells the payload state where samples begin and end. Until a format is
 * emitted it collects VPS, SPS and PPS units, and once all three are complete it joins them into
 * initialization data and parses the SPS to build the video format. Prefix and suffix SEI units
 * are unescaped and fed to the shared SEI queue. createTracks must run before consume or finish
 * because it sets output and payloadState, and packetStarted supplies the time used for units that
 * start after it.
 */
package unnamed;

import java.util.Collections;

public final class HevcReader implements AudioStreamReader {
	public final NalBuffer suffixSeiBuffer;
	public final NalBuffer spsBuffer;
	public PayloadState payloadState;
	public String formatId;
	public final TrackContext context;
	public long totalBytes;
	public final boolean[] prefixFlags;
	public long firstSampleTimeUs;
	public final NalBuffer prefixSeiBuffer;
	public final ByteBuffer2 scratch;
	public SampleOutput output;
	public boolean hasOutputFormat;
	public final NalBuffer vpsBuffer;
	public final NalBuffer ppsBuffer;

	public HevcReader(TrackContext trackContext) {
		this.context = trackContext;
		// Start-code search state passed to findNalUnit on every call and cleared by seek.
		this.prefixFlags = new boolean[3];
		// Each buffer collects one HEVC NAL unit type: 32 VPS, 33 SPS, 34 PPS, 39 prefix SEI and
		// 40 suffix SEI.
		this.vpsBuffer = new NalBuffer(32);
		this.spsBuffer = new NalBuffer(33);
		this.ppsBuffer = new NalBuffer(34);
		this.prefixSeiBuffer = new NalBuffer(39);
		this.suffixSeiBuffer = new NalBuffer(40);
		// Time used until packetStarted sets one; seek restores the same value.
		this.firstSampleTimeUs = -9223372036854775807L;
		this.scratch = new ByteBuffer2();
	}

	@Override
	public final void consume(ByteBuffer2 byteBuffer) {
		this.output.getClass();
		String str = StringHelper.DEFAULT_STRING;
		while (byteBuffer.bytesLeft() > 0) {
			int i = byteBuffer.position;
			int i2 = byteBuffer.limit;
			byte[] data = byteBuffer.data;
			// totalBytes is advanced before scanning, so a boundary's absolute position is
			// totalBytes minus the bytes still ahead of it.
			this.totalBytes += (long) byteBuffer.bytesLeft();
			this.output.writeData(byteBuffer.bytesLeft(), byteBuffer);
			int nalOffset;
			int startCodeLength;
			// At each start code, bytes before it are appended to the open unit, emitAccessUnit
			// closes that unit, and startNalUnit opens the new one. When no start code remains,
			// the tail is appended and the method returns.
			for (; i < i2; i = nalOffset + startCodeLength) {
				nalOffset = DebugFlags.findNalUnit(data, i, i2, this.prefixFlags);
				if (nalOffset == i2) {
					appendNalData(i, i2, data);
					return;
				}
				// The unit type is bits 1–6 of the header byte after the 3-byte start code. For
				// example, byte 0x40 gives (64 & 126) >> 1 = 32.
				int i3 = (data[nalOffset + 3] & 126) >> 1;
				// A zero byte before the 3-byte code makes a 4-byte start code, so the offset
				// moves back one.
				if (nalOffset > 0 && data[nalOffset - 1] == 0) {
					nalOffset--;
					startCodeLength = 4;
				} else {
					startCodeLength = 3;
				}
				// i4 is negative only if the found offset lies before i. In that case -i4 is
				// passed to emitAccessUnit, otherwise 0.
				int i4 = nalOffset - i;
				if (i4 > 0) {
					appendNalData(i, nalOffset, data);
				}
				// i5 is the count from the start code to the buffer end, and j is its absolute
				// position. For example, totalBytes 1000 with i5 = 200 gives j = 800.
				int i5 = i2 - nalOffset;
				long j = this.totalBytes - ((long) i5);
				emitAccessUnit(i5, i4 < 0 ? -i4 : 0, j, this.firstSampleTimeUs);
				startNalUnit(i5, i3, j, this.firstSampleTimeUs);
			}
		}
	}

	public final void emitAccessUnit(int i, int i2, long j, long j2) {
		SeiQueue seiQueue = this.context.seiQueue;
		PayloadState payloadState = this.payloadState;
		boolean z2 = this.hasOutputFormat;
		// A first slice inside a prefix only records the keyframe status. A first slice or first
		// prefix unit otherwise closes the pending sample, when a format exists, and opens a new
		// one at the position, time and keyframe status of the unit just ended.
		if (payloadState.readingPrefix && payloadState.firstSlice) {
			payloadState.sampleIsKeyframe = payloadState.nalHasKeyframe;
			payloadState.readingPrefix = false;
		} else if (payloadState.firstPrefixNal || payloadState.firstSlice) {
			if (z2 && payloadState.readingSample) {
				// The argument is i plus the distance from the ended unit's start to the boundary.
				// For example, nalPosition 500, j 800 and i 200 give 200 + 300 = 500.
				payloadState.outputSample(i + ((int) (j - payloadState.nalPosition)));
			}
			payloadState.samplePosition = payloadState.nalPosition;
			payloadState.sampleTimeUs = payloadState.nalTimeUs;
			payloadState.sampleIsKeyframe = payloadState.nalHasKeyframe;
			payloadState.readingSample = true;
		}
		if (!this.hasOutputFormat) {
			NalBuffer nalBuffer = this.vpsBuffer;
			nalBuffer.end(i2);
			NalBuffer nalBuffer2 = this.spsBuffer;
			nalBuffer2.end(i2);
			NalBuffer nalBuffer3 = this.ppsBuffer;
			nalBuffer3.end(i2);
			// The format is built once, after all three parameter sets are complete, with their
			// bytes concatenated VPS, SPS, PPS as a single initialization entry.
			if (nalBuffer.completed && nalBuffer2.completed && nalBuffer3.completed) {
				String str = this.formatId;
				int vpsLength = nalBuffer.length;
				byte[] bArr = new byte[nalBuffer2.length + vpsLength + nalBuffer3.length];
				System.arraycopy((byte[]) nalBuffer.data, 0, bArr, 0, vpsLength);
				System.arraycopy((byte[]) nalBuffer2.data, 0, bArr, nalBuffer.length, nalBuffer2.length);
				System.arraycopy((byte[]) nalBuffer3.data, 0, bArr, nalBuffer.length + nalBuffer2.length, nalBuffer3.length);
				ParsedSps sps = DebugFlags.parseSps((byte[]) nalBuffer2.data, 3, nalBuffer2.length, null);
				SpsProfile spsProfile = sps.profile;
				String codecs = spsProfile != null
						? CodecsUtil.buildCodecString(spsProfile.profileSpace, spsProfile.tierFlag, spsProfile.profileIdc,
								spsProfile.compatibilityFlags, spsProfile.constraintBytes, spsProfile.levelIdc)
						: null;
				FormatBuilder formatBuilder = new FormatBuilder();
				formatBuilder.id = str;
				formatBuilder.containerMimeType = MimeTypeUtil.normalize("video/mp2t");
				formatBuilder.sampleMimeType = MimeTypeUtil.normalize("video/hevc");
				formatBuilder.codecs = codecs;
				formatBuilder.width = sps.width;
				formatBuilder.height = sps.height;
				formatBuilder.decodedWidth = sps.decodedWidth;
				formatBuilder.decodedHeight = sps.decodedHeight;
				int colorSpace = sps.colorSpace;
				int colorRange = sps.colorRange;
				int colorTransfer = sps.colorTransfer;
				// Bit depths are stored minus 8, so 0 gives 8 and 2 gives 10.
				int lumaBitDepth = sps.lumaBitDepthMinus8 + 8;
				int chromaBitDepth = sps.chromaBitDepthMinus8 + 8;
				formatBuilder.colorInfo = new ColorSettings(colorSpace, colorRange, colorTransfer, null, lumaBitDepth,
						chromaBitDepth);
				formatBuilder.pixelWidthHeightRatio = sps.pixelWidthHeightRatio;
				formatBuilder.maxNumReorderSamples = sps.maxNumReorderPics;
				formatBuilder.maxSubLayers = sps.maxSubLayersMinus1 + 1;
				formatBuilder.initializationData = Collections.singletonList(bArr);
				VideoFormat format = new VideoFormat(formatBuilder);
				this.output.setFormat(format);
				int reorderSamples = format.maxNumReorderSamples;
				// A reorder count of -1 fails checkState before the SEI queue is sized.
				StateChecks.checkState(reorderSamples != -1);
				seiQueue.setSize(reorderSamples);
				this.hasOutputFormat = true;
			}
		}
		NalBuffer nalBuffer4 = this.prefixSeiBuffer;
		boolean z = nalBuffer4.end(i2);
		ByteBuffer2 byteBuffer2 = this.scratch;
		if (z) {
			byte[] bArr2 = (byte[]) nalBuffer4.data;
			// unescape returns the shortened length that bounds the scratch buffer, and 5 bytes
			// are skipped before the queue reads it.
			byteBuffer2.setFrom(DebugFlags.unescape(nalBuffer4.length, bArr2), (byte[]) nalBuffer4.data);
			byteBuffer2.skip(5);
			seiQueue.consume(j2, byteBuffer2);
		}
		NalBuffer nalBuffer5 = this.suffixSeiBuffer;
		if (!nalBuffer5.end(i2)) {
			return;
		}
		byte[] bArr3 = (byte[]) nalBuffer5.data;
		byteBuffer2.setFrom(DebugFlags.unescape(nalBuffer5.length, bArr3), (byte[]) nalBuffer5.data);
		byteBuffer2.skip(5);
		seiQueue.consume(j2, byteBuffer2);
	}

	@Override
	public final void seek() {
		// Clears all parse state, including the byte count, time, search flags, every NAL buffer
		// and the SEI queue. payloadState is null if createTracks has not run. hasOutputFormat is
		// kept, so the format is not rebuilt after a seek.
		this.totalBytes = 0;
		this.firstSampleTimeUs = -9223372036854775807L;
		DebugFlags.clearPrefixFlags(this.prefixFlags);
		this.vpsBuffer.reset();
		this.spsBuffer.reset();
		this.ppsBuffer.reset();
		this.prefixSeiBuffer.reset();
		this.suffixSeiBuffer.reset();
		this.context.seiQueue.flush(0);
		PayloadState payloadState = this.payloadState;
		if (payloadState != null) {
			payloadState.lookingForFirstSlice = false;
			payloadState.firstSlice = false;
			payloadState.firstPrefixNal = false;
			payloadState.readingSample = false;
			payloadState.readingPrefix = false;
		}
	}

	@Override
	public final void finish(boolean z) {
		this.output.getClass();
		String str = StringHelper.DEFAULT_STRING;
		// Only at end of input: the open unit is closed at totalBytes, then a type-48 unit is
		// started. That unit takes the i2 >= 32 branch, which outputs any pending non-prefix
		// sample, and lies outside 32–35 and 39, so no prefix begins.
		if (z) {
			this.context.seiQueue.flush(0);
			emitAccessUnit(0, 0, this.totalBytes, this.firstSampleTimeUs);
			startNalUnit(0, 48, this.totalBytes, this.firstSampleTimeUs);
		}
	}

	@Override
	public final void createTracks(ExtractorTrackOutput extractorTrackOutput, IdGenerator idGenerator) {
		// The generated name becomes the format id and the generated id opens a track of type 2.
		// The context then gets the same generator.
		idGenerator.generateNewId2();
		idGenerator.ensureGenerated();
		this.formatId = idGenerator.currentName;
		idGenerator.ensureGenerated();
		this.output = extractorTrackOutput.track(idGenerator.currentId, 2);
		this.payloadState = new PayloadState(this.output);
		this.context.createTracks(extractorTrackOutput, idGenerator);
	}

	@Override
	public final void packetStarted(int i, long j) {
		this.firstSampleTimeUs = j;
	}

	public final void appendNalData(int i, int i2, byte[] bArr) {
		PayloadState payloadState = this.payloadState;
		// While looking for the first slice, it reads the top bit of the byte two past the unit
		// start (first_slice_segment_in_pic_flag). If that byte lies beyond this chunk,
		// nalBytesRead carries the progress into the next chunk. For example, with nalBytesRead 1
		// and i 0, headerOffset = 0 + 2 - 1 = 1.
		if (payloadState.lookingForFirstSlice) {
			int i3 = payloadState.nalBytesRead;
			int headerOffset = (i + 2) - i3;
			if (headerOffset < i2) {
				boolean z;
				if ((bArr[headerOffset] & 128) != 0) {
					z = true;
				} else {
					z = false;
				}
				payloadState.firstSlice = z;
				payloadState.lookingForFirstSlice = false;
			} else {
				payloadState.nalBytesRead = i3 + (i2 - i);
			}
		}
		// Parameter-set buffers stop collecting once the format is out.
		if (!this.hasOutputFormat) {
			this.vpsBuffer.append(i, i2, bArr);
			this.spsBuffer.append(i, i2, bArr);
			this.ppsBuffer.append(i, i2, bArr);
		}
		this.prefixSeiBuffer.append(i, i2, bArr);
		this.suffixSeiBuffer.append(i, i2, bArr);
	}

	public final void startNalUnit(int i, int i2, long j, long j2) {
		PayloadState payloadState = this.payloadState;
		boolean z = this.hasOutputFormat;
		payloadState.firstSlice = false;
		payloadState.firstPrefixNal = false;
		payloadState.nalTimeUs = j2;
		payloadState.nalBytesRead = 0;
		payloadState.nalPosition = j;
		// Types 32 and up, other than 40, end a pending non-prefix sample. Types 32–35 and 39
		// start or continue a prefix, and firstPrefixNal marks the first of a run.
		if (i2 >= 32 && i2 != 40) {
			if (payloadState.readingSample && !payloadState.readingPrefix) {
				if (z) {
					payloadState.outputSample(i);
				}
				payloadState.readingSample = false;
			}
			if ((32 <= i2 && i2 <= 35) || i2 == 39) {
				payloadState.firstPrefixNal = !payloadState.readingPrefix;
				payloadState.readingPrefix = true;
			}
		}
		// Types 16–21 are keyframes. lookingForFirstSlice is set for those and for types 0–9, so
		// appendNalData reads their first-slice flag.
		boolean z2 = i2 >= 16 && i2 <= 21;
		payloadState.nalHasKeyframe = z2;
		z2 = z2 || i2 <= 9;
		payloadState.lookingForFirstSlice = z2;
		if (!this.hasOutputFormat) {
			this.vpsBuffer.start(i2);
			this.spsBuffer.start(i2);
			this.ppsBuffer.start(i2);
		}
		this.prefixSeiBuffer.start(i2);
		this.suffixSeiBuffer.start(i2);
	}
}
