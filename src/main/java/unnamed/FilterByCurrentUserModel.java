package unnamed;

import com.microsoft.graph.models.AccessReviewInstanceFilterByCurrentUserOptions;

public class FilterByCurrentUserModel {

    /**
     * Written as "on"; "On" is also accepted when reading.
     */
    @JsonName(alternate = "On", value = "on")
    @JsonExposed
    public AccessReviewInstanceFilterByCurrentUserOptions filterByCurrentUserOptions;
}
