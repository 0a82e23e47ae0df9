package unnamed;

/**
 * Decides whether an adapter item matches the given filter text.
 */
public interface ItemFilter {
    boolean matches(AdapterItem adapterItem, CharSequence charSequence);
}
