package unnamed;

/**
 * Stream id, shown as "Stream-" followed by the number.
 */
public final class StreamId {

    public final int id;

    public StreamId(int id) {
        this.id = id;
    }

    /**
     * Format name.
     * @param id the id
     * @return the name
     */
    public static String formatName(int id) {
        return StringFormatter.concatIntPrefix(id, "Stream-");
    }

    /**
     * Equal when the id numbers match; consistent with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StreamId) {
            return id == ((StreamId) obj).id;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(id);
    }

    @Override
    public final String toString() {
        return formatName(id);
    }
}
