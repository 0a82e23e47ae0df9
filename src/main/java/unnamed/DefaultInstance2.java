/*
 * Holds one shared instance, created when the class initializes.
 */
package unnamed;

public final class DefaultInstance2 {

  /**
   * Default instance.
   */
  public static final DefaultInstance2 INSTANCE = new DefaultInstance2();
}
