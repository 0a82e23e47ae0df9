/*
 * Abstract list base tagged with the RandomAccess marker interface for indexed access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends AbstractListBase implements RandomAccess {
}
