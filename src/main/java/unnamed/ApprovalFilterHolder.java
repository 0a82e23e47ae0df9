package unnamed;

import com.microsoft.graph.models.ApprovalFilterByCurrentUserOptions;

public class ApprovalFilterHolder {
   /**
    * Mapped to the JSON name "on", with "On" listed as an alternate.
    */
   @Exposed
   @JsonName(
      alternate = {"On"},
      value = "on"
   )
   public ApprovalFilterByCurrentUserOptions filterOption;
}
