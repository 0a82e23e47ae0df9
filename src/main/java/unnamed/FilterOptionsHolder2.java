/*
 * Gson-mapped holder for one options object, read from the JSON key "on" or "On" and marked with
 * Expose.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.AssignmentScheduleRequestFilterByCurrentUserOptions;

public class FilterOptionsHolder2 {
    @Expose
    @SerializedName(alternate = "On", value = "on")
    public AssignmentScheduleRequestFilterByCurrentUserOptions filterByCurrentUser;
}
