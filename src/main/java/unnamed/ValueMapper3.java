/*
 * Names a raw Function and adds no members of its own.
 */
package unnamed;

import java.util.function.Function;

public interface ValueMapper3 extends Function {
}
