/*
 * Marks immutable lists whose elements support fast index access.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomList extends ImmutableList implements RandomAccess
{
}
