/*
 * Holds seek-bar settings as plain public fields and pushes them all onto a BubbleSeekBar at once.
 */
package unnamed;

import com.xw.repo.BubbleSeekBar;

public final class BubbleSeekBarState {
    public boolean snapToSegment;
    public int popupColor;
    public int popupTextSize;
    public int popupTextColor;
    public boolean keepPopupVisible;
    public long popupDelay;
    public boolean hidePopup;
    public boolean rightToLeft;
    /**
     * Must be set before apply is called, since apply writes straight into this object and would
     * throw a NullPointerException on null.
     */
    public BubbleSeekBar seekBar;
    public float minValue;
    public float maxValue;
    public float currentValue;
    public boolean floatMode;
    public int trackWidth;
    public int secondaryTrackWidth;
    public int handleRadius;
    public int handleDragRadius;
    public int trackTint;
    public int secondaryTrackTint;
    public int handleTint;
    public int segmentCount;
    public boolean showSegmentMarks;
    public boolean adjustSegmentMarks;
    public boolean showSegmentLabels;
    public int segmentLabelSize;
    public int segmentLabelColor;
    public int segmentLabelPlacement;
    public int segmentLabelStep;
    public boolean showHandleLabel;
    public int handleLabelSize;
    public int handleLabelColor;
    public boolean showFloatProgress;
    public long animationDuration;
    public boolean tapToSeek;
    public boolean stepBySegment;

    /**
     * Copies every setting onto the seek bar's own fields, then calls two of the bar's methods,
     * notifies any progress listener and finally requests a new layout. All fields are assigned
     * before any of those calls, so the calls and the listener only see the complete new
     * configuration and never a mix of old and new values. Calling apply twice with the same
     * values repeats the listener notifications, since nothing here checks whether anything
     * changed.
     */
    public final void apply() {
        BubbleSeekBar bubbleSeekBar = this.seekBar;
        bubbleSeekBar.a = this.minValue;
        bubbleSeekBar.b = this.maxValue;
        bubbleSeekBar.c = this.currentValue;
        bubbleSeekBar.d = this.floatMode;
        bubbleSeekBar.e = this.trackWidth;
        bubbleSeekBar.f = this.secondaryTrackWidth;
        bubbleSeekBar.g = this.handleRadius;
        bubbleSeekBar.h = this.handleDragRadius;
        bubbleSeekBar.i = this.trackTint;
        bubbleSeekBar.j = this.secondaryTrackTint;
        bubbleSeekBar.k = this.handleTint;
        bubbleSeekBar.l = this.segmentCount;
        bubbleSeekBar.m = this.showSegmentMarks;
        bubbleSeekBar.n = this.adjustSegmentMarks;
        bubbleSeekBar.o = this.showSegmentLabels;
        bubbleSeekBar.p = this.segmentLabelSize;
        bubbleSeekBar.q = this.segmentLabelColor;
        bubbleSeekBar.r = this.segmentLabelPlacement;
        bubbleSeekBar.s = this.segmentLabelStep;
        bubbleSeekBar.t = this.showHandleLabel;
        bubbleSeekBar.u = this.handleLabelSize;
        bubbleSeekBar.v = this.handleLabelColor;
        bubbleSeekBar.w = this.showFloatProgress;
        bubbleSeekBar.A = this.animationDuration;
        bubbleSeekBar.x = this.tapToSeek;
        bubbleSeekBar.y = this.stepBySegment;
        bubbleSeekBar.z = this.snapToSegment;
        bubbleSeekBar.F = this.popupColor;
        bubbleSeekBar.G = this.popupTextSize;
        bubbleSeekBar.H = this.popupTextColor;
        bubbleSeekBar.B = this.keepPopupVisible;
        bubbleSeekBar.C = this.popupDelay;
        bubbleSeekBar.D = this.hidePopup;
        bubbleSeekBar.E = this.rightToLeft;
        bubbleSeekBar.h();
        bubbleSeekBar.e();
        // A set progress listener T hears the new progress (a = changed, c = settled), not from the user.
        if (bubbleSeekBar.T != null) {
            bubbleSeekBar.T.a(bubbleSeekBar, bubbleSeekBar.getProgress(), bubbleSeekBar.getProgressFloat(), false);
            bubbleSeekBar.T.c(bubbleSeekBar, bubbleSeekBar.getProgress(), bubbleSeekBar.getProgressFloat(), false);
        }
        // Cleared after the listener calls and before the layout request, so the next layout pass
        // starts with this field empty.
        bubbleSeekBar.l0 = null;
        // requestLayout makes Android measure and redraw the view, which is how the new sizes and
        // colours become visible on screen.
        bubbleSeekBar.requestLayout();
    }
}
