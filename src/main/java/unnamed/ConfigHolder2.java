/*
 * Holds one ConfigMap, created with each instance and never reassigned.
 */
package unnamed;

public final class ConfigHolder2 {
    public final ConfigMap store = new ConfigMap();

    public ConfigHolder2() {
    }
}
