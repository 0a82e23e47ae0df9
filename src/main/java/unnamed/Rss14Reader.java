/*
 * Decodes RSS-14 barcodes one image row at a time, using ZXing's result and exception types. Each
 * decodeRow call reads a left and a right data pair; every pair found is kept across calls in one
 * of two lists, with a count of how often it has been seen. Only pairs seen more than once are
 * tried in combination, so callers feed several rows and call reset between images. A pair is
 * decoded by finding a finder pattern, matching it to one of nine reference patterns, and reading
 * one data character on each side of it. Each character is read from its bar widths, which are
 * rounded and adjusted against width-sum and parity rules.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * <p>A reader that can decode RSS-14.
 */
public final class Rss14Reader extends AbstractRssReader {

  /**
   * Distinct pairs decoded from the left half (oddPairs) and from the right half (evenPairs) of
   * earlier rows; they keep growing until reset is called.
   */
  public final ArrayList<DataPair> oddPairs;
  public final ArrayList<DataPair> evenPairs;

  public Rss14Reader() {
    oddPairs = new ArrayList<DataPair>();
    evenPairs = new ArrayList<DataPair>();
  }

  @Override
  public final BarcodeResult decodeRow(int rowNumber, BitArray row, Map hints) throws NotFoundException {
    DataPair leftPair = decodePair(row, false, rowNumber, hints);
    addPair(oddPairs, leftPair);
    // The right pair is decoded from the row after this call, and the second call follows it, so
    // the row is in its altered state only between the two.
    row.advance();
    DataPair rightPair = decodePair(row, true, rowNumber, hints);
    addPair(evenPairs, rightPair);
    row.advance();

    // only pairs that were seen more than once are combined
    for (DataPair pair : oddPairs) {

      int count = pair.count;
      FinderPattern fp = pair.finderPattern;

      if (count > 1) {
        for (DataPair oePair : evenPairs) {
          int count2 = oePair.count;
          FinderPattern fp2 = oePair.finderPattern;

          if (count2 > 1) {
            // The two checksum portions are combined mod 79 and compared with a value made from
            // both finder pattern values. For left finder 8 and right finder 1, 9*8+1=73; that is
            // over 72, so it becomes 72, and over 8, so it becomes 71.
            int checkCharacter = (pair.checksumPortion + 16 * oePair.checksumPortion) % 79;
            int fpssum = fp.value * 9 + fp2.value;
            if (fpssum > 72) {
              fpssum--;
            }
            if (fpssum > 8) {
              fpssum--;
            }

            if (checkCharacter == fpssum) {
              // Joins the two pair values into one number and left-pads it with zeros to 13
              // digits. For values 1 and 2, 4537077+2=4537079, which has 7 digits and gets 6
              // leading zeros: 0000004537079.
              String s = String.valueOf(4537077L * pair.value + oePair.value);
              StringBuilder buffer = new StringBuilder(14);
              for (int i = 13 - s.length(); i > 0; i--) {
                buffer.append('0');
              }
              buffer.append(s);

              int checkDigit = 0;
              // Digits at even indices weigh 3 and odd indices weigh 1. For 0000004537079 the sum
              // is 12+5+9+7+0+7+27=67, and 10-7=3, so the result is 00000045370793.
              for (int i = 0; i < 13; i++) {
                int digit = buffer.charAt(i) - '0';
                checkDigit += (i & 0x01) == 0 ? 3 * digit : digit;
              }
              checkDigit = 10 - (checkDigit % 10);
              if (checkDigit == 10) {
                checkDigit = 0;
              }
              buffer.append(checkDigit);
              // The result points are the first two points of each finder pattern, left pattern
              // first.
              ResultPoint[] leftPoints = fp.resultPoints;
              ResultPoint[] rightPoints = fp2.resultPoints;

              BarcodeResult result = new BarcodeResult(
                  buffer.toString(),
                  null,
                  new ResultPoint[]{ leftPoints[0], leftPoints[1], rightPoints[0], rightPoints[1]},
                  BarcodeFormat.RSS_14);

              result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]e0");
              return result;
            }
          }
        }
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  /**
   * Pairs are merged by value, so a value decoded again bumps the stored pair's count instead of
   * adding a duplicate; a null pair, meaning none was decoded, is ignored.
   */
  public static void addPair(ArrayList<DataPair> pairs, DataPair pair) {
    if (pair == null) {
      return;
    }
    boolean found = false;
    for (DataPair other : pairs) {
      if (other.value == pair.value) {
        other.count++;
        found = true;
        break;
      }
    }
    if (!found) {
      pairs.add(pair);
    }
  }

  @Override
  public final void reset() {
    // Must be called between images, or pairs from an earlier image could combine with new ones.
    oddPairs .clear();
    evenPairs.clear();
  }

  /**
   * Returns null instead of throwing when there is no finder pattern or no readable character, so
   * decodeRow can still try the other side.
   */
  public final DataPair decodePair(BitArray row, boolean right, int rowNumber, Map hints) {
    try {
      int[] startEnd = findFinderPattern(row, right);
      FinderPattern pattern = buildFinderPattern(row, rowNumber, right, startEnd);

      DataCharacter leftChar = decodeDataCharacter(row, pattern, true);
      DataCharacter rightChar = decodeDataCharacter(row, pattern, false);
      // The outer character weighs 1597 and the inner one 1, and for the checksum the inner
      // character weighs 4.
      return new DataPair(1597 * leftChar.value + rightChar.value,
                          leftChar.checksumPortion + 4 * rightChar.checksumPortion,
                          pattern);

    } catch (NotFoundException ok) {
      return null;
    }
  }

  public final int[] findFinderPattern(BitArray row, boolean rightFinderPattern) throws NotFoundException {

    // Reuses the shared counters array, which also carries the last four widths into
    // buildFinderPattern.
    int[] counters = this.counters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int width = row.size;

    boolean isWhite = false;
    int rowOffset = 0;
    // Skips leading pixels until the first black one for the left pattern, or the first white one
    // for the right pattern.
    while (rowOffset < width) {
      isWhite = !row.get(rowOffset);
      if (rightFinderPattern == isWhite) {
        // Will encounter white first when searching for right finder pattern
        break;
      }
      rowOffset++;
    }

    int counterPosition = 0;
    int patternStart = rowOffset;
    // Counts widths of alternating runs. Once four runs are held and do not form a finder pattern,
    // it drops the first two, shifts the others down and moves patternStart past the dropped
    // widths, so the window slides by one dark and light pair.
    for (int x = rowOffset; x < width; x++) {
      if (row.get(x) != isWhite) {
        counters[counterPosition]++;
      } else {
        if (counterPosition == 3) {
          if (AbstractRssReader.isFinderPattern(counters)) {
            return new int[]{patternStart, x};
          }
          patternStart += counters[0] + counters[1];
          counters[0] = counters[2];
          counters[1] = counters[3];
          counters[2] = 0;
          counters[3] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  public final FinderPattern buildFinderPattern(BitArray row, int rowNumber, boolean right, int[] startEnd) throws NotFoundException {
    boolean firstIsBlack = row.get(startEnd[0]);
    // Walks left over the element that precedes the found pattern, stopping at the first pixel
    // that has the pattern's first colour again; the increment then lands on that element's first
    // pixel.
    int firstElementStart = startEnd[0] - 1;
    // Locate element before first
    while (firstElementStart >= 0 && firstIsBlack != row.get(firstElementStart)) {
      firstElementStart--;
    }
    firstElementStart++;
    int firstCounter = startEnd[0] - firstElementStart;
    // Make 'counters' hold 1-4
    int[] counters = this.counters;
    // Shifts the widths right by one, dropping the last, so the preceding element's width goes
    // first in the array.
    System.arraycopy(counters, 0, counters, 1, counters.length - 1);
    counters[0] = firstCounter;
    for (int value = 0; value < 9; value++) {
      // Takes the first of the nine reference patterns whose total variance is under 0.2, with
      // 0.45 allowed per element; its index becomes the finder value used in decodeRow's checksum.
      if (BarcodeReader.patternMatchVariance(counters, finderPatterns[value], 0.45F) < 0.2F) {
        int start = firstElementStart;
        int end = startEnd[1];
        if (right) {
          // row is actually reversed
          start = row.size - 1 - start;
          end = row.size - 1 - end;
        }
        return new FinderPattern(value,
                                 start,
                                 end,
                                 rowNumber,
                                 new int[]{firstElementStart, startEnd[1]});
      }
    }
    throw NotFoundException.getNotFoundInstance();
  }

  public final DataCharacter decodeDataCharacter(BitArray row, FinderPattern pattern, boolean outsideChar) throws NotFoundException {
    int[] counters = this.characterCounters;
    Arrays.fill(counters, 0);

    if (outsideChar) {
      // The outer character is read leftwards from the finder pattern's start.
      BarcodeReader.recordPatternInReverse(pattern.startEnd[0], row, counters);
    } else {
      // The inside character is read rightwards from the pattern end and then flipped into its
      // element order.
      BarcodeReader.recordPattern(pattern.startEnd[1], row, counters);
      // reverse it
      for (int i = 0, j = counters.length - 1; i < j; i++, j--) {
        int temp = counters[i];
        counters[i] = counters[j];
        counters[j] = temp;
      }
    }
    // The outer character spans 16 modules and the inner one 15, so dividing the total width gives
    // the width of one module. For an outer total of 32, one module is 2.0 pixels.
    float elementWidth = (float) DrawableLoader.sum(counters) / (float) (outsideChar ? 16 : 15);
    // Divide each of the counters by the total calculated.
    float[] oddRoundingErrors = this.oddRoundingErrors;
    float[] evenRoundingErrors = this.evenRoundingErrors;
    for (int i = 0; i < counters.length; i++) {
      float value = 1.0f * counters[i] / elementWidth;
      // Rounds to the nearest module count and keeps the signed error: a width of 5 at 2.0 per
      // module is 2.5, which rounds to 3 with error -0.5. Counts are then clamped to 1 through 8.
      int count = (int) (value + 0.5f); // Round
      if (count < 1) {
        count = 1;
      } else if (count > 8) {
        count = 8;
      }
      // Elements alternate between the even and odd count arrays, so element i goes to slot i/2 of
      // one of them.
      int offset = i / 2;
      if ((i & 0x01) == 0) {
        evenCounts[offset] = count;
        evenRoundingErrors[offset] = value - count;
      } else {
        oddCounts[offset] = count;
        oddRoundingErrors[offset] = value - count;
      }
    }
    int[] oddCounts = this.oddCounts;
    int[] evenCounts = this.evenCounts;
    int evenSum = DrawableLoader.sum(evenCounts);
    int oddSum = DrawableLoader.sum(oddCounts);

    boolean incEven = false;
    boolean decEven = false;
    boolean decOdd = false;
    boolean incOdd = false;
    // flag sums that are outside the allowed range
    if (outsideChar) {
      if (evenSum > 12) {
        decEven = true;
      } else if (evenSum < 4) {
        incEven = true;
      }
      if (oddSum > 12) {
        decOdd = true;
      } else if (oddSum < 4) {
        incOdd = true;
      }
    } else {
      if (evenSum > 11) {
        decEven = true;
      } else if (evenSum < 5) {
        incEven = true;
      }
      if (oddSum > 10) {
        decOdd = true;
      } else if (oddSum < 4) {
        incOdd = true;
      }
    }

    int mod = outsideChar ? 16 : 15;
    int group = outsideChar ? 1 : 0;

    int count = evenSum + oddSum;
    // The odd sum must be odd, and the even sum's parity must be 1 for outer characters and 0 for
    // inner ones.
    boolean evenParityBad = (evenSum & 0x01) != group;
    boolean oddParityBad = (oddSum & 0x01) != 1;

    // A total one module short (-1) or one module over (1) marks a single group for adjustment;
    // any other difference from 16 or 15 throws.
    switch (count - mod) {
      case -1:
        if (evenParityBad) {
          if (oddParityBad) {
            throw NotFoundException.getNotFoundInstance();
          }
          incOdd = true;
        } else {
          if (!oddParityBad) {
            throw NotFoundException.getNotFoundInstance();
          }
          incEven = true;
        }
        break;
      case 0:
        if (evenParityBad) {
          if (!oddParityBad) {
            throw NotFoundException.getNotFoundInstance();
          }
        } else {
          if (oddParityBad) {
            throw NotFoundException.getNotFoundInstance();
          }
          if (evenSum < oddSum) {
            incEven = true;
            decOdd = true;
          } else {
            decEven = true;
            incOdd = true;
          }
        }
        break;
      case 1:
        if (evenParityBad) {
          if (oddParityBad) {
            throw NotFoundException.getNotFoundInstance();
          }
          decOdd = true;
        } else {
          if (!oddParityBad) {
            throw NotFoundException.getNotFoundInstance();
          }
          decEven = true;
        }
        break;
      default:
        throw NotFoundException.getNotFoundInstance();
    }

    // Asking both to raise and to lower the same group cannot be met, so it throws; otherwise the
    // counts are adjusted using their rounding errors.
    if (incEven) {
      if (decEven) {
        throw NotFoundException.getNotFoundInstance();
      }
      AbstractRssReader.increment(evenRoundingErrors, evenCounts);
    }
    if (decEven) {
      AbstractRssReader.decrement(evenRoundingErrors, evenCounts);
    }
    if (incOdd) {
      if (decOdd) {
        throw NotFoundException.getNotFoundInstance();
      }
      AbstractRssReader.increment(oddRoundingErrors, oddCounts);
    }
    if (decOdd) {
      AbstractRssReader.decrement(oddRoundingErrors, oddCounts);
    }

    // base-9 values of both count arrays, built from the last element
    int evenValue = 0;
    int evenTotal = 0;
    for (int i = evenCounts.length - 1; i >= 0; i--) {
      int width = evenCounts[i];
      evenValue = evenValue * 9 + width;
      evenTotal += width;
    }
    int oddValue = 0;
    int oddTotal = 0;
    for (int i = oddCounts.length - 1; i >= 0; i--) {
      int width = oddCounts[i];
      oddValue = oddValue * 9 + width;
      oddTotal += width;
    }
    int checksumPortion = oddValue * 3 + evenValue;

    if (outsideChar) {
      // The even total must be even and between 4 and 12, so group3 is 0 to 4. For a total of 8,
      // group3 is 2, the even widest width is 4 and the odd widest is 9-4=5.
      if ((evenTotal & 0x01) != 0 || evenTotal > 12 || evenTotal < 4) {
        throw NotFoundException.getNotFoundInstance();
      }
      int group3 = (12 - evenTotal) / 2;
      int evenWidest = outsideOddWidths[group3];
      int vEven = CommonUtils2.countPartitions(evenCounts, evenWidest, false);
      int vOdd = CommonUtils2.countPartitions(oddCounts, 9 - evenWidest, true);
      int tEven = outsideEvenSubsets[group3];
      int gSum = insideSums[group3];
      return new DataCharacter(MathHelper.combine(vEven, tEven, vOdd, gSum), checksumPortion);
    }

    // The odd total must be even and between 4 and 10, so group3 is 0 to 3, matching the
    // four-entry tables that are indexed here.
    if ((oddTotal & 0x01) != 0 || oddTotal > 10 || oddTotal < 4) {
      throw NotFoundException.getNotFoundInstance();
    }
    int group3 = (10 - oddTotal) / 2;
    int evenWidest = insideEvenWidths[group3];
    int vEven = CommonUtils2.countPartitions(evenCounts, evenWidest, true);
    int vOdd = CommonUtils2.countPartitions(oddCounts, 9 - evenWidest, false);
    int tOdd = insideOddSubsets[group3];
    int gSum = insideGroupOffsets[group3];
    return new DataCharacter(MathHelper.combine(vOdd, tOdd, vEven, gSum), checksumPortion);

  }

  /**
   * Each table is indexed by group3. The tables used for outer characters have five entries and
   * those used for inner characters have four.
   */
  public static final int[] outsideEvenSubsets = {1,10,34,70,126};
  public static final int[] insideOddSubsets = {4,20,48,81};
  public static final int[] insideSums = {0,161,961,2015,2715};
  public static final int[] insideGroupOffsets = {0,336,1036,1516};
  public static final int[] outsideOddWidths = {8,6,4,3,1};
  public static final int[] insideEvenWidths = {2,4,6,8};

  /**
   * The nine reference width patterns; a match's index is the finder value that decodeRow uses.
   */
  public static final int[][] finderPatterns = {
      {3,8,2,1},
      {3,5,5,1},
      {3,3,7,1},
      {3,1,9,1},
      {2,7,4,1},
      {2,5,6,1},
      {2,3,8,1},
      {1,5,7,1},
      {1,3,9,1},
  };

}
