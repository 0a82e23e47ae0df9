/*
 * Parses an AVC decoder configuration record into the values a video format needs: the
 * length-prefix size, the parameter sets rewritten with a start code, and picture details taken
 * from the first sequence parameter set. parse reads the buffer strictly in record order and
 * collects every SPS and then every PPS into one list. It then hands that list and the decoded
 * values to the constructor, which only stores them.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.util.ArrayList;

/**
 * AVC configuration data.
 */
public final class AvcConfig {

  /** The NAL unit length in bytes. */
  public final int nalLengthSize;

  /**
 * The parameter set NAL units, each prefixed with a start code. */
  public final ArrayList initData;
  /**
 * The RFC 6381 codecs string. */
  public final String codecs;
  /**
   * Frame width from the first SPS, or -1 when the record carries no SPS; height follows the same
   * rule.
   */
  public final int width;
  public final int height;
  /**
   * Sample aspect ratio from the first SPS, 1 when there is no SPS.
   */
  public final float pixelWidthHeightRatio;
  /**
 * The pixel width aspect ratio. */
  public final int pixelWidthAspectRatio;
  /**
 * The pixel height aspect ratio. */
  public final int pixelHeightAspectRatio;
  /**
   * Chroma format and luma/chroma bit depths come from the first SPS and stay -1 without one.
   */
  public final int chromaFormat;
  public final int bitDepthLuma;
  public final int bitDepthChroma;
  /**
   * Maximum number of reordered frames; 16 when no SPS is present.
   */
  public final int maxNumReorderFrames;

  /**
   * Stores each argument unchanged; the list is kept by reference, not copied.
   */
  public AvcConfig(
          ArrayList initializationData,
          int nalUnitLengthFieldLength,
          int width,
          int height,
          int pixelWidthAspectRatio,
          int pixelHeightAspectRatio,
      int chromaFormat,
      int bitDepthLuma,
      int bitDepthChroma,
          int maxReorderFrames,
      float pixelWidthHeightRatio,
          String codecs) {
    initData = initializationData;
    nalLengthSize = nalUnitLengthFieldLength;
    this.width = width;
    this.height = height;
    this.pixelWidthAspectRatio = pixelWidthAspectRatio;
    this.pixelHeightAspectRatio = pixelHeightAspectRatio;
    this.chromaFormat = chromaFormat;
    this.bitDepthLuma = bitDepthLuma;
    this.bitDepthChroma = bitDepthChroma;
    maxNumReorderFrames = maxReorderFrames;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    this.codecs = codecs;
  }

  /**
   * Reads from the buffer's current position and advances it past every parameter set; a truncated
   * buffer surfaces as ArrayIndexOutOfBoundsException, which is rethrown as a ParserException.
   */
  public static AvcConfig parse(ByteBuffer2 data) throws ParserException {
    try {
      data.skipBytes(4); // Skip the four leading header bytes.
      // Only the low two bits hold the length size minus one, so the result is 1 to 4; a byte of
      // 0xFF gives 3 + 1 = 4.
      int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
      // A size of 3 is rejected; this IllegalStateException is not caught below, so it leaves
      // parse as it is.
      if (nalUnitLengthFieldLength == 3) {
        throw new IllegalStateException();
      }

      // Read the sequence parameter sets, each prefixed with a start code.
      ArrayList<byte[]> initialization = new ArrayList<>();
      // Only the low five bits count SPS entries, allowing 0 to 31.
      int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
      for (int i = 0; i < numSequenceParameterSets; i++) {
        int length = data.readUnsignedShort();
        // The payload start is remembered before skipping, then copied from the backing array into
        // the slot behind the start code.
        int offset = data.position;
        data.skipBytes(length);
        byte[] nalUnit = new byte[length + 4];
        System.arraycopy(NalUnitHelper.START_CODE, 0, nalUnit, 0, 4);
        System.arraycopy(data.data, offset, nalUnit, 4, length);
        initialization.add(nalUnit);
      }

      // Read the picture parameter sets.
      int numPictureParameterSets = data.readUnsignedByte();
      // The PPS count uses the whole byte, unlike the SPS count, and PPS entries land in the same
      // list after the SPS entries.
      for (int i = 0; i < numPictureParameterSets; i++) {
        int length = data.readUnsignedShort();
        int offset = data.position;
        data.skipBytes(length);
        byte[] nalUnit = new byte[length + 4];
        System.arraycopy(NalUnitHelper.START_CODE, 0, nalUnit, 0, 4);
        System.arraycopy(data.data, offset, nalUnit, 4, length);
        initialization.add(nalUnit);
      }

      // Defaults kept when the record has no SPS.
      int width = -1;
      int height = -1;
      int pixelWidthAspectRatio = -1;
      int pixelHeightAspectRatio = -1;
      int chromaFormat = -1;
      int bitDepthLuma = -1;
      int bitDepthChroma = -1;
      int maxNumReorderFrames = 16;
      float pixelWidthHeightRatio = 1;
      String codecs = null;

      if (numSequenceParameterSets > 0) {
        byte[] sps = (byte[]) initialization.get(0); // Only look at the first SPS.
        // Parsing starts at offset 4 to skip the start code that was just prepended.
        SequenceParameterSet parsedSps = NalUnitParser.parseSps(
                4, sps.length, sps);
        width = parsedSps.width;
        height = parsedSps.height;
        pixelWidthAspectRatio = parsedSps.pixelWidthAspectRatioMinus8 + 8;
        pixelHeightAspectRatio = parsedSps.pixelHeightAspectRatioMinus8 + 8;
        chromaFormat = parsedSps.chromaFormat;
        bitDepthLuma = parsedSps.bitDepthLuma;
        bitDepthChroma = parsedSps.bitDepthChroma;
        maxNumReorderFrames = parsedSps.maxNumReorderFrames;
        pixelWidthHeightRatio = parsedSps.pixelWidthHeightRatio;
        // Profile, constraint flags and level become two hex digits each: profile 100, constraints
        // 0 and level 31 give "avc1.64001F".
        codecs = String.format("avc1.%02X%02X%02X", parsedSps.profile, parsedSps.constraints, parsedSps.level);
      }

      return new AvcConfig(
              initialization,
              nalUnitLengthFieldLength,
              width,
              height,
              pixelWidthAspectRatio,
              pixelHeightAspectRatio,
              chromaFormat,
              bitDepthLuma,
              bitDepthChroma,
              maxNumReorderFrames,
              pixelWidthHeightRatio,
              codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw ParserException.a("Error parsing AVC config", e);
    }
  }
}
