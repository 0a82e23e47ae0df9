/*
 * Draws a straight shadow edge along the line from (startX, startY) to the point held in start. A
 * rectangle as long as the line and cornerSize thick is turned to the line's angle. It is then
 * filled with a gradient across its thickness that uses the painter's three edge colours.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class ShadowGradientOp extends ShadowOperation {

  public final LinePathOperation start;
  public final float startX;
  public final float startY;

  public ShadowGradientOp(LinePathOperation start, float startX, float startY) {
    this.start = start;
    this.startX = startX;
    this.startY = startY;
  }

  @Override
  public void draw(
      Matrix transform, ShadowPainter shadowCornerShape, int cornerSize, Canvas canvas) {
    // length holds the y difference and end holds the x difference, and only their hypotenuse is
    // used. For example, dx 3 and dy 4 give a rectangle 5 long.
    float length = start.y - startY;
    float end = start.x - startX;
    float offsetLength =
        (float) Math.hypot(length, end);
    RectF rect = new RectF(0, 0, offsetLength, 0);
    Matrix shadowTransform = this.renderMatrix;
    // The shared renderMatrix is reset to the caller's transform, then moved to the start point
    // and rotated. This puts the rectangle's x axis along the line.
    shadowTransform.set(transform);
    shadowTransform.preTranslate(startX, startY);
    shadowTransform.preRotate(computeAngle());
    shadowCornerShape.getClass();
    // After these two steps the rectangle spans y from -cornerSize to 0. The gradient runs top to
    // bottom across that band.
    rect.bottom += (float) cornerSize;
    rect.offset(0, -cornerSize);
    // The static colour array is shared, and its contents are replaced on every draw.
    int[] colors = ShadowPainter.edgeColors;
    colors[0] = shadowCornerShape.startColor;
    colors[1] = shadowCornerShape.middleColor;
    colors[2] = shadowCornerShape.endColor;
    Paint shadowPaint = (Paint) shadowCornerShape.edgeShadowPaint;
    shadowPaint.setShader(
        new LinearGradient(
            rect.left,
            rect.top,
            rect.left,
            rect.bottom,
            colors,
            ShadowPainter.edgePositions,
            Shader.TileMode.CLAMP));
    // save and restore keep the concatenated shadow transform from affecting later drawing on the
    // canvas.
    canvas.save();
    canvas.concat(shadowTransform);
    canvas.drawRect(rect, shadowPaint);
    canvas.restore();
  }
  
  public final float computeAngle() {
    // The result lies between -90 and 90 degrees. For example, dx 1 and dy 1 give 45.
    return (float)
        Math.toDegrees(Math.atan((start.y - startY) / (start.x - startX)));
  }
}
