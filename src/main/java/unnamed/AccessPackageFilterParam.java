package unnamed;

import com.microsoft.graph.models.AccessPackageFilterByCurrentUserOptions;

/**
 * Access Package Filter By Current User Parameter Set
 */
public class AccessPackageFilterParam {

    /**
     * The filterOptions parameter
     */
    @JsonExpose
    @SerializedJsonName(value = "on", alternate = {"On"})
    public AccessPackageFilterByCurrentUserOptions filterOptions;


}
