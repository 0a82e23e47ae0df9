package unnamed;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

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
