/*
 * Immutable record of one pointer's state in an input event: id, uptime, down flag, pressure,
 * pointer type, hover flag, historical samples, and several positions and deltas stored as longs.
 * equals checks all eleven fields in a fixed order and stops at the first mismatch, and hashCode
 * folds in the same eleven fields, so the two stay consistent. The long positions are compared and
 * printed through FloatVector's offset helpers, the id through ColorUtils, and the type through
 * PointerType.typeToString, rather than as raw numbers.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * equals compares this list with ArrayList.equals, so the same samples in a different order
     * make two records unequal.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final long originalEventPosition;

    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, long originalEventPosition) {
        super();
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }

    /**
     * The identity check returns true at once, and any object that is not a PointerInputEventData
     * returns false before any field is checked.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PointerInputEventData) {
                PointerInputEventData that = (PointerInputEventData)other;
                if (!ColorUtils.idEquals(this.id, that.id)) {
                    return false;
                }

                if (this.uptime != that.uptime) {
                    return false;
                }

                if (!FloatVector.offsetEquals(this.positionOnScreen, that.positionOnScreen)) {
                    return false;
                }

                if (!FloatVector.offsetEquals(this.position, that.position)) {
                    return false;
                }

                if (this.down != that.down) {
                    return false;
                }

                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike ==.
                if (Float.compare(this.pressure, that.pressure) != 0) {
                    return false;
                }

                if (this.type != that.type) {
                    return false;
                }

                if (this.activeHover != that.activeHover) {
                    return false;
                }

                if (!this.historical.equals(that.historical)) {
                    return false;
                }

                if (!FloatVector.offsetEquals(this.scrollDelta, that.scrollDelta)) {
                    return false;
                }

                if (!FloatVector.offsetEquals(this.originalEventPosition, that.originalEventPosition)) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order equals checks them, each through a helper given the
        // factor 31; the last field, originalEventPosition, is added directly.
        int result = ToastHelper.combine(Utils2.hashMixLong(Utils2.hashMixLong(Utils2.hashMixLong(Long.hashCode(this.id) * 31, 31, this.uptime), 31, this.positionOnScreen), 31, this.position), 31, this.down);
        result = StringHelper.hashFloat(this.pressure, result, 31);
        result = ToastHelper.hashMixBoolean(Utils2.hashMixInt(this.type, result, 31), 31, this.activeHover);
        result = Utils2.hashMixLong(StringHelper.hashMixList(this.historical, result, 31), 31, this.scrollDelta);
        return Long.hashCode(this.originalEventPosition) + result;
    }

    /**
     * The id and the long positions print through ColorUtils.idToString and
     * FloatVector.offsetToString, so the text shows their formatted forms, not the raw longs.
     */
    @Override
    public String toString() {
        String id = ColorUtils.idToString(this.id);
        String timestamp = Long.toString(this.uptime);
        String positionOnScreen = FloatVector.offsetToString(this.positionOnScreen);
        String position = FloatVector.offsetToString(this.position);
        String pressure = Float.toString(this.pressure);
        String scroll = FloatVector.offsetToString(this.scrollDelta);
        String originalPosition = FloatVector.offsetToString(this.originalEventPosition);
        return "PointerInputEventData(id=" + id + ", uptime=" + timestamp + ", positionOnScreen=" + positionOnScreen + ", position=" + position + ", down=" + this.down + ", pressure=" + pressure + ", type=" + PointerType.typeToString(this.type) + ", activeHover=" + this.activeHover + ", historical=" + this.historical + ", scrollDelta=" + scroll + ", originalEventPosition=" + originalPosition + ")";
    }

}
