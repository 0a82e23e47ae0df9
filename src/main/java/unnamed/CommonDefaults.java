/*
 * Holds two shared static defaults, created once when the class loads.
 */
package unnamed;

public abstract class CommonDefaults {
	public static final HolderType defaultConfig = new HolderType(new ActionRouter(6));
	public static final DefaultRegistry defaultRegistry = new DefaultRegistry();
}
