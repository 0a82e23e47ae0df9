/*
 * Nine named constants, SLOT_ONE to SLOT_NINE, each a separate instance built with the same
 * argument.
 */
package unnamed;

public final class WatermarkType extends MediaUtilityBase {
  /**
   * Every constant passes 18, so the constants are told apart only as distinct objects.
   */
  public static final WatermarkType SLOT_ONE = new WatermarkType(18);
  public static final WatermarkType SLOT_TWO = new WatermarkType(18);
  public static final WatermarkType SLOT_THREE = new WatermarkType(18);
  public static final WatermarkType SLOT_FOUR = new WatermarkType(18);
  public static final WatermarkType SLOT_FIVE = new WatermarkType(18);
  public static final WatermarkType SLOT_SIX = new WatermarkType(18);
  public static final WatermarkType SLOT_SEVEN = new WatermarkType(18);
  public static final WatermarkType SLOT_EIGHT = new WatermarkType(18);
  public static final WatermarkType SLOT_NINE = new WatermarkType(18);

  /**
   * Forwards the int unchanged to the MediaUtilityBase constructor.
   */
  public WatermarkType(int i) {
    super(i);
  }
}
