/*
 * A Gson model holding a role string, read from either "role" or "Role".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoleModel {
    @Expose
    @SerializedName(value = "role", alternate = {"Role"})
    public String role;
}
