/*
 * Builds a set of ValueTable's values once, when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class StringSetHolder {

  public static final HashSet VALUES = new HashSet<>(Arrays.asList(ValueTable.INSTANCE.getValues()));
}
