/*
 * Immutable value pairing a time value with a position, compared field by field, with ZERO as a
 * shared origin instance.
 */
package unnamed;

@SuppressWarnings("unused")
public final class TimePosition {
    
    public static final TimePosition ZERO = new TimePosition(0L, 0L);
    public final long timeUs;
    public final long position;
    
    public TimePosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
    
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        // Exact class match, so equality holds only between TimePosition objects.
        if (o == null || getClass() != o.getClass())
            return false;
        
        TimePosition that = (TimePosition) o;
        return timeUs == that.timeUs &&
               position == that.position;
    }
    
    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits, so values differing only in high bits collide;
        // timeUs 1 and position 2 give 31*1+2 = 33.
        int result = (int) timeUs;
        result = 31 * result + (int) position;
        return result;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[timeUs=").append(timeUs).append(", position=");
        return TextBuilders.appendTail(position, "]", sb);
    }
    
}
