package unnamed;

import com.microsoft.graph.models.ConsentRequestFilterByCurrentUserOptions;

/**
 * The filter options are read from "on", and "On" is also accepted.
 */
public class ConsentRequestHolder {
    /**
     * The Filter options.
     */
    @Annotation2
    @SerializedField(value = "on", alternate = {"On"})
    public ConsentRequestFilterByCurrentUserOptions filterOptions;
}
