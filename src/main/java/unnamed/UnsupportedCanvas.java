/*
 * A DrawCanvas in which each overridden drawing, clipping, path and state method throws
 * UnsupportedOperationException. Code that receives it fails on its first canvas call instead of
 * drawing silently.
 */
package unnamed;

public final class UnsupportedCanvas implements DrawCanvas {

    /**
     * Holds no state, so this one shared instance serves every use.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override // unnamed.DrawCanvas
    public final void moveTo(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawColor(float f, long j, DocumentSet paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawRoundRect(float f, float f2, float f3, float f4, float f5, float f6, DocumentSet paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawLine(long j, long j2, DocumentSet paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Clipping throws as well, so no drawing region can be set up on this canvas.
     */
    @Override // unnamed.DrawCanvas
    public final void clipRect(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void lineTo(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawPath(CanvasPath path, DocumentSet paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Both save and restore throw, so not even a balanced pair of calls can run against this
     * canvas.
     */
    @Override // unnamed.DrawCanvas
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawArc(float f, float f2, float f3, float f4, float f5, float f6, DocumentSet paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void rotate(float f) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawTextBlob(TextBlob textBlob, long j, long j2, long j3, DocumentSet paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawImage(CanvasImage image, DocumentSet paint) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    /**
     * Even flush throws, so code that flushes at the end of every draw also fails here.
     */
    @Override // unnamed.DrawCanvas
    public final void flush() {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void drawOval(float f, float f2, float f3, float f4, DocumentSet paint) {
        throw new UnsupportedOperationException();
    }

    /**
     * Matrix changes through concat and rotate are refused in the same way.
     */
    @Override // unnamed.DrawCanvas
    public final void concat(float[] fArr) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DrawCanvas
    public final void clipPath(CanvasImage path) {
        throw new UnsupportedOperationException();
    }
}
