/*
 * Interface that extends Marker2 and declares no methods of its own.
 */
package unnamed;

public interface ScanListener extends Marker2 {
}
