/*
 * Abstract subtype of IntentUtils that adds no members of its own.
 */
package unnamed;

public abstract class ContextualSource extends IntentUtils {
}
