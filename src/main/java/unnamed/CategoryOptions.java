/*
 * Gson model with one category string, read from key category or Category.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryOptions {
    @SerializedName(value = "category", alternate = {"Category"})
    @Expose
    public String category;
}
