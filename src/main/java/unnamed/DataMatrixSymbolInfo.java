/*
 * Describes each Data Matrix symbol size as an immutable record and keeps a fixed table of all
 * sizes. The table is built once when the class loads. Each entry's constructor totals its
 * codeword count from its error block list, so dataCapacity is never passed in and always agrees
 * with the blocks. Callers pick an entry from SYMBOLS and read its public fields; toString prints
 * only the id.
 */
package unnamed;

public final class DataMatrixSymbolInfo {

  /**
   * Entries run from symbolId 1 to 48 in array order. The first 24 have equal height and width,
   * and those after the rectangular marker have differing height and width. Each EntryListener
   * gives one error codeword count shared by its blocks, followed by one or more block groups;
   * only id 24 has two groups.
   */
  public static final DataMatrixSymbolInfo[] SYMBOLS = {
      new DataMatrixSymbolInfo(1, 10, 10, 8, 8, new EntryListener(5, new ImageSize2(1, 3,
          12))),
      new DataMatrixSymbolInfo(2, 12, 12, 10, 10, new EntryListener(7, new ImageSize2(1, 5,
          12))),
      new DataMatrixSymbolInfo(3, 14, 14, 12, 12, new EntryListener(10, new ImageSize2(1, 8,
          12))),
      new DataMatrixSymbolInfo(4, 16, 16, 14, 14, new EntryListener(12, new ImageSize2(1, 12,
          12))),
      new DataMatrixSymbolInfo(5, 18, 18, 16, 16, new EntryListener(14, new ImageSize2(1, 18,
          12))),
      new DataMatrixSymbolInfo(6, 20, 20, 18, 18, new EntryListener(18, new ImageSize2(1, 22,
          12))),
      new DataMatrixSymbolInfo(7, 22, 22, 20, 20, new EntryListener(20, new ImageSize2(1, 30,
          12))),
      new DataMatrixSymbolInfo(8, 24, 24, 22, 22, new EntryListener(24, new ImageSize2(1, 36,
          12))),
      new DataMatrixSymbolInfo(9, 26, 26, 24, 24, new EntryListener(28, new ImageSize2(1, 44,
          12))),
      new DataMatrixSymbolInfo(10, 32, 32, 14, 14, new EntryListener(36, new ImageSize2(1, 62,
          12))),
      new DataMatrixSymbolInfo(11, 36, 36, 16, 16, new EntryListener(42, new ImageSize2(1, 86,
          12))),
      new DataMatrixSymbolInfo(12, 40, 40, 18, 18, new EntryListener(48, new ImageSize2(1, 114,
          12))),
      new DataMatrixSymbolInfo(13, 44, 44, 20, 20, new EntryListener(56, new ImageSize2(1, 144,
          12))),
      new DataMatrixSymbolInfo(14, 48, 48, 22, 22, new EntryListener(68, new ImageSize2(1, 174,
          12))),
      new DataMatrixSymbolInfo(15, 52, 52, 24, 24, new EntryListener(42, new ImageSize2(2, 102,
          12))),
      new DataMatrixSymbolInfo(16, 64, 64, 14, 14, new EntryListener(56, new ImageSize2(2, 140,
          12))),
      new DataMatrixSymbolInfo(17, 72, 72, 16, 16, new EntryListener(36, new ImageSize2(4, 92,
          12))),
      new DataMatrixSymbolInfo(18, 80, 80, 18, 18, new EntryListener(48, new ImageSize2(4, 114,
          12))),
      new DataMatrixSymbolInfo(19, 88, 88, 20, 20, new EntryListener(56, new ImageSize2(4, 144,
          12))),
      new DataMatrixSymbolInfo(20, 96, 96, 22, 22, new EntryListener(68, new ImageSize2(4, 174,
          12))),
      new DataMatrixSymbolInfo(21, 104, 104, 24, 24, new EntryListener(56, new ImageSize2(6,
          136, 12))),
      new DataMatrixSymbolInfo(22, 120, 120, 18, 18, new EntryListener(68, new ImageSize2(6,
          175, 12))),
      new DataMatrixSymbolInfo(23, 132, 132, 20, 20, new EntryListener(62, new ImageSize2(8,
          163, 12))),
      new DataMatrixSymbolInfo(24, 144, 144, 22, 22, new EntryListener(62, new ImageSize2(8,
          156, 12), new ImageSize2(2, 155, 12))),

      // rectangular symbols
      new DataMatrixSymbolInfo(25, 8, 18, 6, 16, new EntryListener(7, new ImageSize2(1, 5, 12))),
      new DataMatrixSymbolInfo(26, 8, 32, 6, 14, new EntryListener(11, new ImageSize2(1, 10,
          12))),
      new DataMatrixSymbolInfo(27, 12, 26, 10, 24, new EntryListener(14, new ImageSize2(1, 16,
          12))),
      new DataMatrixSymbolInfo(28, 12, 36, 10, 16, new EntryListener(18, new ImageSize2(1, 22,
          12))),
      new DataMatrixSymbolInfo(29, 16, 36, 14, 16, new EntryListener(24, new ImageSize2(1, 32,
          12))),
      new DataMatrixSymbolInfo(30, 16, 48, 14, 22, new EntryListener(28, new ImageSize2(1, 49,
          12))),

      new DataMatrixSymbolInfo(31, 8, 48, 6, 22, new EntryListener(15, new ImageSize2(1, 18,
          12))),
      new DataMatrixSymbolInfo(32, 8, 64, 6, 14, new EntryListener(18, new ImageSize2(1, 24,
          12))),
      new DataMatrixSymbolInfo(33, 8, 80, 6, 18, new EntryListener(22, new ImageSize2(1, 32,
          12))),
      new DataMatrixSymbolInfo(34, 8, 96, 6, 22, new EntryListener(28, new ImageSize2(1, 38,
          12))),
      new DataMatrixSymbolInfo(35, 8, 120, 6, 18, new EntryListener(32, new ImageSize2(1, 49,
          12))),
      new DataMatrixSymbolInfo(36, 8, 144, 6, 22, new EntryListener(36, new ImageSize2(1, 63,
          12))),

      new DataMatrixSymbolInfo(37, 12, 64, 10, 14, new EntryListener(27, new ImageSize2(1, 43, 12))),
      new DataMatrixSymbolInfo(38, 12, 88, 10, 20, new EntryListener(36, new ImageSize2(1, 64, 12))),

      new DataMatrixSymbolInfo(39, 16, 64, 14, 14, new EntryListener(36, new ImageSize2(1, 62, 12))),

      new DataMatrixSymbolInfo(40, 20, 36, 18, 16, new EntryListener(28, new ImageSize2(1, 44, 12))),
      new DataMatrixSymbolInfo(41, 20, 44, 18, 20, new EntryListener(34, new ImageSize2(1, 56, 12))),
      new DataMatrixSymbolInfo(42, 20, 64, 18, 14, new EntryListener(42, new ImageSize2(1, 84, 12))),

      new DataMatrixSymbolInfo(43, 22, 48, 20, 22, new EntryListener(38, new ImageSize2(1, 72, 12))),

      new DataMatrixSymbolInfo(44, 24, 48, 22, 22, new EntryListener(41, new ImageSize2(1, 80, 12))),
      new DataMatrixSymbolInfo(45, 24, 64, 22, 14, new EntryListener(46, new ImageSize2(1, 108, 12))),

      new DataMatrixSymbolInfo(46, 26, 40, 24, 18, new EntryListener(38, new ImageSize2(1, 70, 12))),
      new DataMatrixSymbolInfo(47, 26, 48, 24, 22, new EntryListener(42, new ImageSize2(1, 90, 12))),
      new DataMatrixSymbolInfo(48, 26, 64, 24, 14, new EntryListener(50, new ImageSize2(1, 118,
          12))),
  };

  /** Symbol id. */
  public final int symbolId;
  /**
   * Outer height and width of the symbol, stored as passed; the constructor checks none of the
   * size arguments.
   */
  public final int symbolHeight;
  public final int symbolWidth;
  /**
   * Total codewords summed over every block, counting both data and error codewords, so it is
   * larger than the data payload alone.
   */
  public final int dataCapacity;
  /**
   * Height and width of the data region as passed in; for the square sizes the table gives the
   * same value for both.
   */
  public final int dataHeight;
  public final int dataWidth;
  /**
   * Kept by reference. The constructor reads its errorCodewords and its blocks, and blocks must be
   * an ImageSize2 array or the cast below throws ClassCastException.
   */
  public final EntryListener errorBlocks;

  public DataMatrixSymbolInfo(
      int symbolId,
      int symbolHeight,
      int symbolWidth,
      int dataHeight,
      int dataWidth,
      EntryListener errorBlocks) {
    this.symbolId = symbolId;
    this.symbolHeight = symbolHeight;
    this.symbolWidth = symbolWidth;
    this.dataHeight = dataHeight;
    this.dataWidth = dataWidth;
    this.errorBlocks = errorBlocks;

    // Each block group adds count times (dataCodewords plus errorCodewords). For example, with
    // errorCodewords 62, a group with count 8 and dataCodewords 156 adds 8 * 218 = 1744, and a
    // group with count 2 and dataCodewords 155 adds 2 * 217 = 434, giving 2178. An empty block
    // array leaves the total at 0.
    int dataCapacity = 0;
    int errorCodewords = errorBlocks.errorCodewords;
    for (ImageSize2 block : (ImageSize2[]) errorBlocks.blocks) {
      dataCapacity += block.count * (block.dataCodewords + errorCodewords);
    }
    this.dataCapacity = dataCapacity;
  }

  /**
   * Returns only the numeric id, so distinct sizes print differently but no dimensions appear in
   * the text.
   */
  @Override
  public String toString() {
    return String.valueOf(symbolId);
  }
}
