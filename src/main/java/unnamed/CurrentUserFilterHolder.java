/*
 * A Gson binding for one options object, read from the key "on" or the alternate "On".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.RoleAssignmentScheduleRequestFilterByCurrentUserOptions;

public class CurrentUserFilterHolder {
    @Expose
    @SerializedName(alternate = "On", value = "on")
    public RoleAssignmentScheduleRequestFilterByCurrentUserOptions options;
}
