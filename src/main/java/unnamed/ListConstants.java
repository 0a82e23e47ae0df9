/*
 * Holds DEFAULT_MODE, which is set to 0 when the class loads.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListConstants {
  public static final int DEFAULT_MODE;
  
  static {
    DEFAULT_MODE = 0;
    new ArrayList();
    new ArrayList();
  }
}
