/*
 * Predicate that decides whether a list adapter item matches a given character sequence.
 */
package unnamed;

public interface ItemFilter {
    boolean matches(com.mikepenz.fastadapter.IItem adapterItem, CharSequence charSequence);
}
