/*
 * Holds a two-component float value behind the ScanTrack interface. v1 and v2 are reached by index
 * 0 and 1, so generic track code can read, write, clear, copy and compare it.
 */
package unnamed;

public final class AnimationVector2D extends ScanTrack {
    public float v1;
    public float v2;

    public AnimationVector2D(float v1, float v2) {
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override // unnamed.ScanTrack
    public final float getValueAt(int index) {
        // Index 0 reads v1 and index 1 reads v2; any other index, negative ones included, reads as
        // 0.0f.
        if (index == 0) {
            return this.v1;
        }
        if (index != 1) {
            return 0.0f;
        }
        return this.v2;
    }

    @Override // unnamed.ScanTrack
    public final int size() {
        return 2;
    }

    @Override // unnamed.ScanTrack
    public final ScanTrack copy() {
        // Returns a fresh vector at (0, 0), not one carrying this vector's current values.
        return new AnimationVector2D(0.0f, 0.0f);
    }

    @Override // unnamed.ScanTrack
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override // unnamed.ScanTrack
    public final void setValueAt(float value, int index) {
        // Index 0 writes v1 and index 1 writes v2; writes to any other index are ignored without
        // error.
        if (index == 0) {
            this.v1 = value;
        } else {
            if (index != 1) {
                return;
            }
            this.v2 = value;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof AnimationVector2D) && ((AnimationVector2D) obj).v1 == this.v1 && ((AnimationVector2D) obj).v2 == this.v2;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two float hashes as 31 * hash(v1) + hash(v2).
        return (Float.hashCode(this.v1) * 31) + Float.hashCode(this.v2);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }
}
