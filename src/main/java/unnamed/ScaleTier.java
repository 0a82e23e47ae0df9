/*
 * Two shared DelayUtils instances, both built with the same value, 19.
 */
package unnamed;

public final class ScaleTier extends DelayUtils {
    public static final ScaleTier TIER_ONE = new ScaleTier(19);
    public static final ScaleTier TIER_TWO = new ScaleTier(19);

    public ScaleTier(int i) {
        super(i);
    }
}
