/*
 * Declares an empty final subclass of WatermarkDrawerBase that adds no members.
 */
package unnamed;

public final class WatermarkStyledDrawer extends WatermarkDrawerBase {
}
