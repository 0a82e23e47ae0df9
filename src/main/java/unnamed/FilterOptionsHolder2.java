package unnamed;

import com.microsoft.graph.models.AssignmentScheduleRequestFilterByCurrentUserOptions;

public class FilterOptionsHolder2 {
    @Annotation2
    @AlternateName(alternate = "On", value = "on")
    public AssignmentScheduleRequestFilterByCurrentUserOptions filterByCurrentUser;
}
