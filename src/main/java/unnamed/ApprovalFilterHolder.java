/*
 * Holds one filter option that Gson reads from the JSON key "on", also accepting "On".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.ApprovalFilterByCurrentUserOptions;

public class ApprovalFilterHolder {
   @Expose
   @SerializedName(
      alternate = {"On"},
      value = "on"
   )
   public ApprovalFilterByCurrentUserOptions filterOption;
}
