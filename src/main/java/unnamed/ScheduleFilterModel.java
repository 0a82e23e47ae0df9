package unnamed;

import com.microsoft.graph.models.AssignmentScheduleFilterByCurrentUserOptions;

public class ScheduleFilterModel {
    /**
     * Both the lower- and upper-case key spellings are listed for this field.
     */
    @tb9(value = "on", alternate = {"On"})
    @jy3
    public AssignmentScheduleFilterByCurrentUserOptions filterOptions;
}
