/*
 * Implements ConsumerKey with no content: lookups and fallbacks return null, getData returns
 * tq3.a, getVersion returns 0, getFoo returns true and withValue hands back the given value.
 */
package unnamed;

import java.util.Map;

public final class EmptyConfigSource implements ConsumerKey {
    /**
     * Built once per instance, and getConfig returns this same object each time.
     */
    public final ConfigState config = new ConfigState(sq3.a, null, null, null, null, 62);

    @Override
    public final Object findValue(ConfigQuery query) {
        return null;
    }

    @Override
    public final Map getData() {
        return tq3.a;
    }

    @Override
    public final boolean getFoo() {
        return true;
    }

    @Override
    public final ConfigState getConfig() {
        return this.config;
    }

    @Override
    public final Object getFallback(ConfigKey key) {
        return null;
    }

    @Override
    public final Object withValue(ConfigKey key, ConfigValue value) {
        return value;
    }

    @Override
    public final long getVersion() {
        return 0L;
    }
}
