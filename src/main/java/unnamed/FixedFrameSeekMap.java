/*
 * Seek map for streams of equal-size blocks that start at startOffset. It converts times to
 * block-aligned byte positions and back. The block count and duration are fixed in the
 * constructor, and getSeekPoints uses the same time formula, so seek times match block boundaries.
 */
package unnamed;

import java.math.RoundingMode;

public final class FixedFrameSeekMap implements SeekMap {

	public final BlockFormat format;
	public final int frameRate;
	public final long startOffset;
	public final long blockCount;
	public final long durationUs;

	public FixedFrameSeekMap(BlockFormat format, int frameRate,
							 long startOffset, long streamEndPosition) {
		this.format = format;
		this.frameRate = frameRate;
		this.startOffset = startOffset;
		// Integer division drops a trailing partial block.
		blockCount = (streamEndPosition - startOffset) / format.blockSize;
		durationUs = timeUsAtBlock(blockCount);
	}

	@Override
	public final SeekPoints getSeekPoints(long timeUs) {
		// Inverse of timeUsAtBlock, rounded down: with sampleRate 48000 and frameRate 1000, time
		// 1,010,000 gives block 48, then clamped to the last block.
		long blockIndex = (format.sampleRate * timeUs) / (frameRate * 1000000L);
		blockIndex = MathUtil.clamp(blockIndex, 0L, blockCount - 1);
		long seekPosition = startOffset + blockIndex * format.blockSize;
		long seekTimeUs = timeUsAtBlock(blockIndex);
		TimePosition startSeekPoint = new TimePosition(seekTimeUs, seekPosition);
		// Block 48 starts at 1,000,000, before the requested time, so block 49 at 1,020,833
		// becomes the second point. An exact hit or the last block returns the same point twice.
		if (seekTimeUs < timeUs && blockIndex != blockCount - 1) {
			long secondBlockIndex = blockIndex + 1;
			long secondSeekPosition = startOffset + secondBlockIndex * format.blockSize;
			long secondSeekTimeUs = timeUsAtBlock(secondBlockIndex);
			TimePosition endSeekPoint = new TimePosition(secondSeekTimeUs, secondSeekPosition);
			return new SeekPoints(startSeekPoint, endSeekPoint);
		} else {
			return new SeekPoints(startSeekPoint, startSeekPoint);
		}
	}

	@Override
	public final boolean isSeekable() {
		return true;
	}

	@Override
	public final long getDurationUs() {
		return durationUs;
	}

	public final long timeUsAtBlock(long blockIndex) {
		// Scales the block index by frameRate, converts to microseconds and divides by sampleRate,
		// rounding down.
		return MathUtil.scaleLargeValue(blockIndex * frameRate, 1000000L, format.sampleRate, RoundingMode.DOWN);
	}

}
