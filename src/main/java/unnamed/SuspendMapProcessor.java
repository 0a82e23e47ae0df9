/*
 * Lets a map processor serve as an AdResponseParser: execute ignores the response, runs
 * processSuspend, and passes the suspension marker through or otherwise returns UnitValue.VALUE.
 */
package unnamed;

import java.util.Map;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public interface SuspendMapProcessor extends AdResponseParser {

  Object processSuspend(Map data, ContinuationHandle continuation);

  @Override
  public default Object execute(
      ads_mobile_sdk.s41 adResponse, Map data, ContinuationHandle continuation) {
    Object result = processSuspend(data, continuation);
    return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : UnitValue.VALUE;
  }
}
