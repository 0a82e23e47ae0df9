package unnamed;

import com.microsoft.graph.models.RoleEligibilityScheduleInstanceFilterByCurrentUserOptions;

/**
 * A holder for filtering role eligibility by the current user
 */
public class CurrentUserFilterHolder2 {

    /**
     * Filter role eligibility by the current user
     */
    @JsonExposed
    @JsonName(alternate = "On", value = "on")
    public RoleEligibilityScheduleInstanceFilterByCurrentUserOptions currentUserOptions;
}
