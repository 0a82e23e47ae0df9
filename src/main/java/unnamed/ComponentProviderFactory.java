/*
 * Builds a new component on every get call: PrimaryComponent when kind is 0, SecondaryComponent
 * for any other value. Some constructor arguments are fetched from their providers at once and
 * cast to the expected type. Others are passed on as fresh CachedProvider wrappers around a
 * WrapperDelegate built with 17.
 */
package unnamed;

public final class ComponentProviderFactory implements ComponentProvider {
	public final int kind;
	public final CachedProvider identityProvider;
	public final InstanceFactory converterSource;
	public final CachedProvider secondaryProvider;
	public final CachedProvider tertiaryProvider;
	public final CachedProvider quaternaryProvider;

	public ComponentProviderFactory(CachedProvider identityProvider, InstanceFactory converterSource, CachedProvider secondaryProvider, CachedProvider tertiaryProvider, CachedProvider quaternaryProvider, int i) {
		this.kind = i;
		this.identityProvider = identityProvider;
		this.converterSource = converterSource;
		this.secondaryProvider = secondaryProvider;
		this.tertiaryProvider = tertiaryProvider;
		this.quaternaryProvider = quaternaryProvider;
	}

	@Override
	public final Object get() {
		int i = this.kind;
		CachedProvider quaternary = this.quaternaryProvider;
		CachedProvider tertiary = this.tertiaryProvider;
		CachedProvider secondary = this.secondaryProvider;
		InstanceFactory converter = this.converterSource;
		CachedProvider identity = this.identityProvider;
		// The same provider fields fill different slots per kind. For kind 0 the secondary
		// provider is wrapped and the third and fourth are resolved. Otherwise the secondary is
		// resolved as a StateDependency and the tertiary is wrapped.
		switch (i) {
			case 0:
				return new PrimaryComponent((PackStorage) identity.get(), new CachedProvider(new WrapperDelegate(converter, 17)), new CachedProvider(new WrapperDelegate(secondary, 17)), (SharedDependency) tertiary.get(), (ExtraDependency) quaternary.get());
			default:
				return new SecondaryComponent((PackStorage) identity.get(), new CachedProvider(new WrapperDelegate(converter, 17)), (StateDependency) secondary.get(), new CachedProvider(new WrapperDelegate(tertiary, 17)), (SharedDependency) quaternary.get());
		}
	}
}
