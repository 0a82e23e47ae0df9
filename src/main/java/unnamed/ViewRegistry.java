/*
 * Binds an adapter host to two initially empty hash sets for pending and active items.
 */
package unnamed;

import java.util.HashSet;

public final class ViewRegistry {
	public final AdapterHost host;
	public final HashSet pendingItems;
	public final HashSet activeItems;

	public ViewRegistry(AdapterHost adapterHost) {
		this.pendingItems = new HashSet();
		this.activeItems = new HashSet();
		this.host = adapterHost;
	}
}
