/*
 * Declares a paint source that supplies separate start and end paint handles.
 */
package unnamed;

public interface DualPaintSource extends PaintSource {
    PaintHandle startPaint();

    PaintHandle endPaint();
}
