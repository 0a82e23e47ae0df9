/*
 * Declares a camera handle that adds item, key, tag, state, bounds and callback queries to
 * CameraInfoView. Its default methods return the handle itself and set a process-wide dispatcher.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface CameraControlHandle extends CameraInfoView
{

    List getItems(int i);

    Set getKeys();

    Set getTags();

    default CameraControlHandle getImplementation() {
        return this;
    }

    List getChildren(int i);

    Object getValue();

    boolean isActive();

    Snapshot getState();

    String getName();

    boolean isEnabled();

    Set getSupportedModes();

    Rect getBounds();

    void addCallback(Executor executor, Callback4 callback);

    void removeObserver(Observer observer);

    default void setDispatcher(FeatureFlags dispatcher) {
        // This writes a static field, so a dispatcher set through any handle replaces the one that
        // every other handle and caller sees.
        BackupFileUtils.dispatcher = dispatcher;
    }

}
