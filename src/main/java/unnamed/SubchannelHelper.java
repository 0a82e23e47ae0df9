/*
 * Abstract contract for requesting a connection, reading the ConnectivityState, publishing a state
 * with a picker, and returning a child helper.
 */
package unnamed;

import io.grpc.ConnectivityState;

public abstract class SubchannelHelper extends ErrorLogger {

  public abstract void requestConnection();

  public abstract ConnectivityState getState();

  public abstract void updateState(ConnectivityState state, SubchannelPicker picker);

  public abstract SubchannelHelper getChildHelper();

}
