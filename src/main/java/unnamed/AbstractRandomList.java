/*
 * Base for ImmutableList subclasses that declare fast indexed access through RandomAccess.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList extends ImmutableList implements RandomAccess {
}
