/*
 * Single-method interface whose provideValue takes no argument and returns an Object.
 */
package unnamed;

public interface ValueProvider
{
    Object provideValue();
}
