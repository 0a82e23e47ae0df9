/*
 * Gson target for a list of Microsoft Graph sites, read from the JSON key "value" or "Value".
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.Site;

import java.util.List;

public class SiteListResponse {
	@Expose
	@SerializedName(value = "value", alternate = { "Value" })
	public List<Site> sites;
}
