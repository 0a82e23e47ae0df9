/*
 * Gson model holding the current-user filter options for an access review instance.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.AccessReviewInstanceFilterByCurrentUserOptions;

public class FilterByCurrentUserModel {

    @SerializedName(alternate = "On", value = "on")
    @Expose
    public AccessReviewInstanceFilterByCurrentUserOptions filterByCurrentUserOptions;
}
