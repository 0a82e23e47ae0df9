/*
 * Resolves three hidden list-selection methods on AbsListView and AdapterView once, at class load,
 * and publishes them as static fields so callers can invoke them through reflection. The lookups
 * run in a fixed order and stop at the first method that is missing, whose stack trace is printed.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class AbsListViewReflection {
  public static final Method positionSelectorMethod;
  public static final Method setNextSelectedPositionIntMethod;
  public static final Method setSelectedPositionIntMethod;
  /**
   * True only when all three lookups succeed; after a failure, methods found before it stay set
   * and later ones stay null, so callers should test this flag rather than single fields.
   */
  public static final boolean reflectionAvailable;

  // Hidden list methods; each stays null when the device does not have it.
  static {
    Method positionSelectorMethod1 = null;
    Method setSelectedPositionIntMethod1 = null;
    Method setNextSelectedPositionIntMethod1 = null;
    boolean reflectionAvailable1 = false;
    try {
      positionSelectorMethod1 =
              AbsListView.class.getDeclaredMethod("positionSelector", new Class[] {
                      Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE
              });
      // setAccessible is called right after each lookup because these members are not public and
      // could not be invoked otherwise.
      positionSelectorMethod1.setAccessible(true);
      setSelectedPositionIntMethod1 =
              AdapterView.class.getDeclaredMethod(
                      "setSelectedPositionInt", new Class[] {Integer.TYPE});
      setSelectedPositionIntMethod1.setAccessible(true);
      setNextSelectedPositionIntMethod1 =
              AdapterView.class.getDeclaredMethod(
                      "setNextSelectedPositionInt", new Class[] {Integer.TYPE});
      setNextSelectedPositionIntMethod1.setAccessible(true);
      reflectionAvailable1 = true;
    } catch (NoSuchMethodException exception) {
      exception.printStackTrace();
    }
    positionSelectorMethod = positionSelectorMethod1;
    setSelectedPositionIntMethod = setSelectedPositionIntMethod1;
    setNextSelectedPositionIntMethod = setNextSelectedPositionIntMethod1;
    reflectionAvailable = reflectionAvailable1;
  }
}
