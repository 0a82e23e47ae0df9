/*
 * An interface with two methods that each take an untyped source object.
 */
package unnamed;

public interface bu6 {
  au6 a(Object source, int width, int height, tg7 options);

  boolean b(Object source);
}
