/*
 * Bundles several providers and a tracker; closing it closes only the connection provider's value.
 */
package unnamed;

import java.io.Closeable;

public final class ResourceHolder2 implements Closeable {
    public ValueProvider3 primaryProvider;
    public ItemClickListener settings;
    public ValueProvider3 secondaryProvider;
    public Tracker tracker;
    public ValueProvider3 connectionProvider;
    public ValueProvider3 cacheProvider;

    @Override
    public final void close() {
        // Throws NullPointerException if connectionProvider is unset, and ClassCastException if
        // its value is not a ConnectionProvider4.
        ConnectionProvider4 connections = (ConnectionProvider4) this.connectionProvider.get();
        connections.close();
    }
}
