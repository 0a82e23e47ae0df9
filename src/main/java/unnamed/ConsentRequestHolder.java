/*
 * Gson-mapped holder whose one field is read from and written to the JSON key "on", and also read
 * from "On".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.ConsentRequestFilterByCurrentUserOptions;

public class ConsentRequestHolder {
    /**
     * The Filter options.
     */
    @Expose
    @SerializedName(value = "on", alternate = {"On"})
    public ConsentRequestFilterByCurrentUserOptions filterOptions;
}
