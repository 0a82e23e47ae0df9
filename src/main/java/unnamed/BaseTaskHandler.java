/*
 * Abstract, empty subclass of IntentUtils that inherits everything unchanged.
 */
package unnamed;

public abstract class BaseTaskHandler extends IntentUtils {

}
