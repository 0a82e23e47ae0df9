package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The text a text layer draws into its texture, double buffered: the layout thread writes the
 * pending* fields under lock and sets hasPendingUpdate; the render task takes them over with
 * applyPending() and draws the taken copy with draw(Canvas), so a layout never changes the text
 * while it is being drawn.
 */
public final class TextCallback {
    public final ReentrantLock lock = new ReentrantLock();

    public String pendingText = "";
    public int pendingMaxWidth;
    public final TextPaint pendingPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final RectF pendingBounds = new RectF();
    public int[][] pendingLineRanges = new int[0][2];
    public volatile boolean hasPendingUpdate;

    public String text = "";
    public int maxWidth;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();
    public int[][] lineRanges = new int[0][2];

    /** Takes over the pending text, if any (render thread). */
    public void applyPending() {
        if (hasPendingUpdate) {
            lock.lock();
            try {
                text = pendingText;
                maxWidth = pendingMaxWidth;
                textPaint.set(pendingPaint);
                bounds.set(pendingBounds);
                lineRanges = new int[pendingLineRanges.length][];
                for (int i = 0; i < pendingLineRanges.length; i++) {
                    lineRanges[i] = pendingLineRanges[i].clone();
                }
                hasPendingUpdate = false;
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Draws the lines (up to the -1 end marker), one line height apart from the top of the
     * bounds, placed in the wrap width by the paint's alignment.
     */
    public void draw(Canvas canvas) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.bottom - fm.top;
        float x;
        switch (textPaint.getTextAlign()) {
            case CENTER:
                x = maxWidth / 2f;
                break;
            case RIGHT:
                x = maxWidth;
                break;
            default:
                x = 0f;
                break;
        }
        for (int i = 0; i < lineRanges.length; i++) {
            int[] range = lineRanges[i];
            if (range[0] == -1) {
                break;
            }
            float baseline = i * lineHeight - fm.top;
            // Trailing line breaks and spaces are not drawn.
            int end = range[1];
            while (end > range[0] && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }
            canvas.drawText(text, range[0], end, x, baseline, textPaint);
        }
    }
}
