package unnamed;

import com.microsoft.graph.models.Site;

import java.util.List;

/**
 * Graph response body listing sites; accepts "value" or "Value".
 */
public class SiteListResponse {
	@JsonExposed
	@JsonName(value = "value", alternate = { "Value" })
	public List<Site> sites;
}
