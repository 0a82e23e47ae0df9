/*
 * Single-method contract turning a MappableRecord into a Map.
 */
package unnamed;

import java.util.Map;

public interface MapConverter {
    Map convert(MappableRecord source);
}
