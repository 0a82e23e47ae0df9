/*
 * Resolves an id through the primary resolver first and wraps any hit together with this resolver;
 * on a miss it asks the fallback resolver, and returns null when neither finds one.
 */
package unnamed;

public final class CompositeResolver implements Resolver {

	public final Resolver fallback;
	public final Resolver primary;
	public final ActionFunction policy;

	public CompositeResolver(Resolver fallback, Resolver primary, ActionFunction policy) {
		// getClass() on each resolver throws NullPointerException at construction when it is null;
		// policy is stored unchecked.
		fallback.getClass();
		primary.getClass();
		this.fallback = fallback;
		this.primary = primary;
		this.policy = policy;
	}

	@Override
	public final EntryFactory resolve(String id) {
		id.getClass();
		EntryFactory primaryUnit = this.primary.resolve(id);

		if (primaryUnit != null) {
			return new ads_mobile_sdk.s22(primaryUnit, this);
		}

		Resolver fallback = this.fallback;

		// A successful fallback is asked twice, and the factory returned is the one from the
		// second call.
		if (fallback.resolve(id) != null) {
			return fallback.resolve(id);
		}

		return null;
	}
}
