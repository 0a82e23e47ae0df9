/*
 * Gson model holding the current-user assignment schedule filter options, read from JSON key on or
 * On.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.AssignmentScheduleFilterByCurrentUserOptions;

public class ScheduleFilterModel {
    @SerializedName(value = "on", alternate = {"On"})
    @Expose
    public AssignmentScheduleFilterByCurrentUserOptions filterOptions;
}
