package unnamed;

import com.microsoft.graph.models.RoleAssignmentScheduleRequestFilterByCurrentUserOptions;

/**
 * Accepts the key "on" or "On" on input.
 */
public class CurrentUserFilterHolder {
    @Annotation2
    @SerializedName(alternate = "On", value = "on")
    public RoleAssignmentScheduleRequestFilterByCurrentUserOptions options;
}
