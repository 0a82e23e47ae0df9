/*
 * Wraps a Matcher and its input text, and exposes the groups through a collection built at
 * construction and a group list built on first request.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexGroupsView {
    public final Matcher matcher;
    public final CharSequence input;
    public final RegexGroupCollection matchResultMapper;
    public MatchGroups groupList;

    /**
     * The input must be non-null, while the matcher is stored without a check.
     */
    public RegexGroupsView(final Matcher matcher, final CharSequence input) {
        if (input == null) {
            throw new NullPointerException();
        } else {
            this.matcher = matcher;
            this.input = input;
            this.matchResultMapper = new RegexGroupCollection(this, 0);
        }
    }

    // Created lazily on first access.
    public final List getGroupList() {
        if (this.groupList == null) {
            this.groupList = new MatchGroups(this);
        }
        return this.groupList;
    }
}
