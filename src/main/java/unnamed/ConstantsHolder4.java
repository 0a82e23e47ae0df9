/*
 * Holds a single shared IntList, DEFAULT, built with argument 0.
 */
package unnamed;

public abstract class ConstantsHolder4 {

    public static final IntList DEFAULT = new IntList(0);
}
