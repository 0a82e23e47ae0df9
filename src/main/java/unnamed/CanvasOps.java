/*
 * Declares the drawing operations a canvas backend must supply: shapes, lines, paths, text and
 * images drawn with a DocumentSet as paint, path building with moveTo and lineTo, and transform
 * and clip state handled through rotate, setMatrix, clipRect, clipPath, save, restore and reset.
 */
package unnamed;

public interface CanvasOps {
    void drawRect(float left, float top, float right, float bottom, DocumentSet paint);

    void drawOval(float left, float top, float right, float bottom, float start, float sweep, DocumentSet paint);

    void drawArc(float left, float top, float right, float bottom, float start, float sweep, DocumentSet paint);

    /**
     * Takes its two points as long offsets, unlike the float coordinates of the other shape calls.
     */
    void drawLine(long p1Offset, long p2Offset, DocumentSet paint);

    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void drawText(BoundsF boundsF, DocumentSet documentSet);

    void rotate(float degrees);

    void drawPath(PathWrapper path, DocumentSet paint);

    void reset();

    void save();

    void restore();

    void clipRect(float left, float top, float right, float bottom, int mode);

    void clipPath(PathWrapper path);

    void setMatrix(float[] matrixValues);

    void drawImage(BitmapHandle image, long srcOffset, long srcSize, long dstOffset, DocumentSet paint);

    void drawColor(float a, long color, DocumentSet paint);

    void close();
}
