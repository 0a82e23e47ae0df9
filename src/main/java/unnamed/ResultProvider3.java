/*
 * Declares five ways to obtain an Object: with no input, from a ProviderState, from
 * ProviderParams, as a fallback, or from a boolean flag.
 */
package unnamed;

public interface ResultProvider3 {
    Object provide();
    Object provideFrom(ProviderState state);
    Object provideWith(ProviderParams params);
    Object provideFallback();
    Object provideFlag(boolean flag);
}
