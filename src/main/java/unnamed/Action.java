/*
 * Single callback with no arguments and no result; execute runs the work.
 */
package unnamed;

public interface Action {
  void execute();
}
