/*
 * Gson model with one listId field, also read from the key ListId.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListIdHolder {

    @Expose
    @SerializedName(value = "listId", alternate = {"ListId"})
    public String listId;
}
