/*
 * Gson model with one exposed flag, read from either securityEnabledOnly or SecurityEnabledOnly.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityOptions {

    /**
     * Boxed, so a JSON object without the key leaves it null rather than false.
     */
    @Expose
    @SerializedName(alternate={"SecurityEnabledOnly"}, value="securityEnabledOnly")
    public Boolean securityEnabledOnly;
}
