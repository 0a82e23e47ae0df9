package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.RoleEligibilityScheduleInstanceFilterByCurrentUserOptions;

/**
 * A holder for filtering role eligibility by the current user
 */
public class CurrentUserFilterHolder2 {

    /**
     * Filter role eligibility by the current user
     */
    @Expose
    @SerializedName(alternate = "On", value = "on")
    public RoleEligibilityScheduleInstanceFilterByCurrentUserOptions currentUserOptions;
}
