package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a serialized scope.
 */
public class ScopedName {

    /**
     * The scope.
     */
    @Expose
    @SerializedName(value = "scope", alternate = "Scope")
    public String scope;
}
