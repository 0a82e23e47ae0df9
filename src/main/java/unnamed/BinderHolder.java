/*
 * Returns whatever binder was last stored in its public field, or null.
 */
package unnamed;

import android.os.IBinder;

/**
 * Holds an {@link android.os.IBinder}.
 */
public final class BinderHolder implements BinderInterface {
  public IBinder binder;

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
