package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A page of {@link TrashEntry} results together with the cursor for the next request.
 */
public final class EntryPage {

    /**
     * The {@link TrashEntry} results on the current page. Must not contain {@code null} items.
     */
    public final List<TrashEntry> entries;

    /**
     * The cursor used to traverse the paginated response. Must not be empty.
     */
    public final String cursor;

    /**
     * Whether there are more results to fetch with the {@link #cursor} value.
     */
    public final boolean hasMore;

    /**
     * Sole constructor.
     *
     * @param cursor {@link #cursor}
     * @param entries {@link #entries}
     * @param hasMore {@link #hasMore}
     */
    public EntryPage(final String cursor,
                     final List<TrashEntry> entries,
                     final boolean hasMore) {
        // Every item is checked before any field is assigned, so a list holding a null fails
        // construction without leaving a partly built page.
        for (TrashEntry entry : entries) {
            if (entry == null) {
                ValidationErrors.raise("An item in list 'entries' is null");
                // Reached only if the raise call returns; the throw keeps the constructor from
                // finishing with an invalid item.
                throw null;
            }
        }
        this.entries = entries;
        // A null cursor fails here with a NullPointerException; an empty one is rejected, so a
        // stored cursor always has at least one character.
        if (cursor.length() < 1) {
            ValidationErrors.raise("String 'cursor' is shorter than 1");
            throw null;
        }
        this.cursor = cursor;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(final Object other) {
        // Exact class comparison keeps subclasses from ever equalling an EntryPage, so equality
        // stays symmetric.
        return ((other == this) || ((other != null) &&
                other.getClass().equals(EntryPage.class) &&
                this.entries.equals(((EntryPage) other).entries) &&
                this.cursor.equals(((EntryPage) other).cursor) &&
                (this.hasMore == ((EntryPage) other).hasMore)));
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal pages give equal hash codes.
        return Arrays.hashCode(new Object[] { this.entries, this.cursor, this.hasMore });
    }

    @Override
    public final String toString() {
        return ToStringStyles.DEFAULT.format(this, false);
    }
}
