/*
 * Final subclass of TransportFactoryBase that adds no members of its own.
 */
package unnamed;

public final class DefaultTransportFactory extends TransportFactoryBase {}
