/*
 * Abstract indexed float sequence; size, copying and resetting are left to subclasses.
 */
package unnamed;

public abstract class ScanTrack {

    public abstract float getValueAt(int idx);

    public abstract void setValueAt(float value, int idx);

    public abstract int size();

    public abstract ScanTrack copy();

    public abstract void reset();

}
