/*
 * Holds an immutable configuration of three flags and a level, copied field by field from a
 * FlagConfigBuilder.
 */
package unnamed;

public final class FlagConfig {
    public final boolean enabled;
	public final boolean verbose;
	public final boolean strict;
	public final int level;

    static {
        // Class loading builds one config from a default builder and discards it.
        new FlagConfigBuilder().build();
    }

    public FlagConfig(FlagConfigBuilder builder) {
        this.enabled = builder.enabled;
		this.verbose = builder.verbose;
		this.strict = builder.strict;
		this.level = builder.level;
    }
}
