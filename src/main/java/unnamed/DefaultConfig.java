/*
 * Builds one shared RetryConfig at class load, with 15 and the standard default timeouts.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final RetryConfig defaultConfig;

    static {
        RetryConfig config = new RetryConfig(15, DefaultTimeouts.standard);
        defaultConfig = config;
    }
}
