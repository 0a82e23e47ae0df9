/*
 * Holds four shared ConfigOptions constants. Each pairs a flag value with either null defaults or
 * OptionDefaults.DEFAULT.
 */
package unnamed;

public abstract class DefaultOptions {
   public static final ConfigOptions EMPTY = new ConfigOptions(null, false);
   public static final ConfigOptions EMPTY_FLAGGED = new ConfigOptions(null, true);
   public static final ConfigOptions DEFAULT;
   public static final ConfigOptions DEFAULT_FLAGGED;

   static {
      // This is read once, so both default constants share the same instance.
      OptionDefaults defaultValue = OptionDefaults.DEFAULT;
      DEFAULT = new ConfigOptions(defaultValue, false);
      DEFAULT_FLAGGED = new ConfigOptions(defaultValue, true);
   }
}
