/*
 * Draw callback that first draws the target's own content and then draws the renderer with the
 * stored start, end and config through DrawOps.drawPainter, returning the unit value.
 */
package unnamed;

public final class TimedDrawAction implements ActionFunction {
    public final PaintBrush renderer;
    public final long startTime;
    public final long endTime;
    public final DrawConfig config;

    public TimedDrawAction(SolidPaintBrush renderer, long startTime, long endTime, DrawConfig config) {
        this.renderer = renderer;
        this.startTime = startTime;
        this.endTime = endTime;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawTarget drawContext = (ContentDrawTarget) obj;
        // Content is drawn first so the painter's output lands on top of it.
        drawContext.drawContent();
        DrawOps.drawPainter(drawContext, this.renderer, this.startTime, this.endTime, 0.0f, this.config, 104);
        return UnitValue.INSTANCE;
    }
}
