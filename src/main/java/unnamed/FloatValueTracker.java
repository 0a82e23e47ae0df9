/*
 * Exposes the value and minimum of a PlaceholderState and records a float per key in that state's
 * weight table, creating the table on first use. The table keeps parallel key, value and flag
 * arrays plus a used count, and keys are found with ArrayUtils.indexOf.
 */
package unnamed;

import java.util.Arrays;

public final class FloatValueTracker implements ScaleProvider {
    public final PlaceholderState state;
    public boolean active = false;
    public long packedBounds;
    public long packedOffset;

    public FloatValueTracker(PlaceholderState placeholderState) {
        this.state = placeholderState;
        this.packedBounds = 9223372034707292159L;
        this.packedOffset = 0L;
    }

    @Override
    public final float getValue() {
        return this.state.getValue();
    }

    @Override
    public final float getMin() {
        return this.state.getMin();
    }

    /**
     * A new key is appended with flag 3. The same value again resets flag 2 to 0 and leaves any
     * other flag as it is. A different value overwrites the old one and sets flag 1.
     */
    public final void setWeight(ValueKey key, float f) {
        PlaceholderState owner = this.state;
        WeightTable table = owner.weightMap;
        if (table == null) {
            WeightTable newTable = new WeightTable(3);
            owner.weightMap = newTable;
            table = newTable;
        }
        int index = ArrayUtils.indexOf(key, (ValueKey[]) table.keys);
        if (index < 0) {
            int i = table.size;
            ValueKey[] keys = (ValueKey[]) table.keys;
            // When the used count reaches the capacity, all three arrays are doubled together so
            // they stay parallel, for example from 3 slots to 6.
            if (i == keys.length) {
                table.keys = (ValueKey[]) Arrays.copyOf(keys, i * 2);
                table.values = Arrays.copyOf((float[]) table.values, i * 2);
                table.flags = Arrays.copyOf((byte[]) table.flags, i * 2);
            }
            ((ValueKey[]) table.keys)[i] = key;
            ((byte[]) table.flags)[i] = 3;
            ((float[]) table.values)[i] = f;
            table.size++;
            return;
        }
        if (((float[]) table.values)[index] == f) {
            byte[] flags = (byte[]) table.flags;
            if (flags[index] == 2) {
                flags[index] = 0;
                return;
            }
            return;
        }
        ((float[]) table.values)[index] = f;
        ((byte[]) table.flags)[index] = 1;
    }
}
