package unnamed;

import com.microsoft.graph.models.EligibilityScheduleRequestFilterByCurrentUserOptions;

public class FilterOptionsHolder {

    /**
     * Bound to the JSON key "on", with "On" also accepted as an alternate key.
     */
    @JsonKey(alternate = "On", value = "on")
    @JsonExposed
    public EligibilityScheduleRequestFilterByCurrentUserOptions filterOptions;
}
