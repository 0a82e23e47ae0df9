package unnamed;

import java.util.List;

public class GroupIdsContainer {
    /**
     * Bound to the "groupIds" key, with "GroupIds" as an alternate name.
     */
    @JsonExposed
    @JsonName(value="groupIds", alternate={"GroupIds"})
    public List<String> groupIds;
}
