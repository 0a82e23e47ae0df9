/*
 * Gson binds filterOptions to the JSON key "on" and also accepts "On" when reading.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.EligibilityScheduleRequestFilterByCurrentUserOptions;

public class FilterOptionsHolder {

    @SerializedName(alternate = "On", value = "on")
    @Expose
    public EligibilityScheduleRequestFilterByCurrentUserOptions filterOptions;
}
