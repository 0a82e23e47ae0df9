package unnamed;

import java.util.List;

/**
 * Accepts the key "ids" or "Ids" on input.
 */
public class IdListHolder {
    @Annotation2
    @SerializedName(value = "ids", alternate = "Ids")
    public List<String> ids;
}
