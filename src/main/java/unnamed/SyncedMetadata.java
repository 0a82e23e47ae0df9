/*
 * Gson model holding one nullable sync flag.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SyncedMetadata {

    /**
     * Written as isSyncedFromOnPremises, and reading also accepts the capitalised name.
     */
    @SerializedName(alternate = {"IsSyncedFromOnPremises"}, value = "isSyncedFromOnPremises")
    @Expose
    public Boolean isSyncedFromOnPremises;
}
