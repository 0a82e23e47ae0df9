/*
 * Mutable builder that collects the settings of one cue and turns them into a CueData in a single
 * call. Fields are assigned directly, and build can be called any number of times.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {
    public float positionLine;
    public Layout.Alignment multilineAlignment = null;
    public Layout.Alignment textAlignment = null;
    public final boolean verticalType = false;
    public final int backgroundColor = -16777216;
    public CharSequence text = null;
    public Bitmap bitmap = null;
    /**
     * Float fields start at -Float.MAX_VALUE and int fields at Integer.MIN_VALUE. Build passes
     * these extremes through unchanged when a caller leaves a field alone.
     */
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -3.4028235E38f;
    public float rotation = -3.4028235E38f;
    public final float defaultLine = -3.4028235E38f;
    public int textColor = Integer.MIN_VALUE;

    public final CueData build() {
        CharSequence charSequence = this.text;
        Layout.Alignment alignment = this.textAlignment;
        Layout.Alignment alignment2 = this.multilineAlignment;
        Bitmap bitmap = this.bitmap;
        float f = this.line;
        int i = this.lineType;
        int i2 = this.lineAnchor;
        float f2 = this.position;
        int i3 = this.positionAnchor;
        int i4 = this.textSizeType;
        float f3 = this.textSize;
        float f4 = this.rotation;
        int i5 = this.textColor;
        float f5 = this.positionLine;
        // Arguments are positional, so any new or reordered field must match the CueData
        // constructor. The three final fields go in as fixed values.
        return new CueData(charSequence, alignment, alignment2, bitmap, f, i, i2, f2, i3, i4, f3, f4, this.defaultLine, this.verticalType, this.backgroundColor, i5, f5, 0);
    }
}
