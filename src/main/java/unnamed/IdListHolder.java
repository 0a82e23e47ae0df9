/*
 * A Gson binding for a list of id strings, read from "ids" or the alternate "Ids".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class IdListHolder {
    @Expose
    @SerializedName(value = "ids", alternate = "Ids")
    public List<String> ids;
}
