/*
 * Base class holding a fixed string array; subclasses implement collectInto, which receives a Set.
 */
package unnamed;

import java.util.Set;

public abstract class StringArrayCollector
{
    public final String[] values;
    
    public StringArrayCollector(final String[] values) {
        this.values = values;
    }
    
    public abstract void collectInto(final Set p0);
}
