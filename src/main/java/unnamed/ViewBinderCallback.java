/*
 * Base for view binding callbacks. onAttachView does nothing unless overridden, while both bind
 * methods must be implemented.
 */
package unnamed;

import android.view.View;

/**
 * callbacks for view Binders.
 */

public abstract class ViewBinderCallback {
  public void onAttachView(View view) {

  }

  public abstract void onBindView(View vieww);

  public abstract void onBindViewAt(final int position, View view);

}
