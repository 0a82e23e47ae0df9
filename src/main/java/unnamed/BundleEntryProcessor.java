/*
 * apply walks the key/handler pairs of the inherited entries map in its iteration order. For each
 * pair it passes the inherited scope and a new BundleEntryTask, carrying the key, the handler and
 * the bundle, to sy3.a, and then returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class BundleEntryProcessor extends BaseRequest implements BundleAction {

  @Override
  public final Object apply(Bundle bundle, Continuation continuation) {
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) entries).entrySet()) {
      String key = (String) entry.getKey();
      BundleEntryHandler value = (BundleEntryHandler) entry.getValue();
      ads_mobile_sdk.sy3.a((CoroutineScope) scope, null, new BundleEntryTask(key, value, null, bundle, 27), 3);
    }
    return Unit.INSTANCE;
  }

  public BundleEntryProcessor(CoroutineScope coroutineScope, Map map, ads_mobile_sdk.kh3 source) {
    super(coroutineScope, map, source);
  }
}
