/*
 * Loads something for a request, given an Android Context and a coroutine continuation.
 */
package unnamed;

import android.content.Context;

public interface AdLoader {
  Object load(Context context, ads_mobile_sdk.ne request, CoroutineContinuation continuation);
}
