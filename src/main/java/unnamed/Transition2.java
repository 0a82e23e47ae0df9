/*
 * Holds a transition's type, optional interpolator, duration and current progress; callers set raw
 * progress and read it back eased through the interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class Transition2 {
    public final int type;
    public final Interpolator interpolator;
    public final long duration;
    public float progress;

    public Transition2(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getScale() {
        // The base scale is 1.0; subclasses can override it.
        return 1.0f;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedProgress() {
        float f = this.progress;
        // With no interpolator the raw progress comes back unchanged, so 0.5 reads as 0.5.
        return this.interpolator != null ? this.interpolator.getInterpolation(f) : f;
    }

    public int getType() {
        return this.type;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
