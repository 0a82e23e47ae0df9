/*
 * Gson model holding a list of group IDs, read from either "groupIds" or "GroupIds" in JSON.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GroupIdsContainer {
    @Expose
    @SerializedName(value="groupIds", alternate={"GroupIds"})
    public List<String> groupIds;
}
