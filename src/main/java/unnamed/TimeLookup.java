/*
 * Adds a time, an offset-based lookup and flags on top of PositionMap.
 */
package unnamed;

public interface TimeLookup extends PositionMap {
    long getTimeMillis();

    long getAtOffset(long viewportHorizontalCenterOffset);

    int getFlags();
}
