/*
 * Chooses the active resolver factory. updateBackendSelection rebuilds result and currentBackend
 * from the registered factories while holding the object's lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.logging.Logger;

public final class ResolverSelector {

  public static final Logger LOGGER = Logger.getLogger(ResolverSelector.class.getName());
  public final SelectorCallback backendListener = new SelectorCallback(this);
  public String currentBackend = "unknown";

  public final LinkedHashSet factories = new LinkedHashSet<>();

  public ProviderMap result = ProviderMap.EMPTY;

  public final synchronized void updateBackendSelection() {

    HashMap selected = new HashMap<>();
    String highestPriorityBackend = "unknown";
    int highestPriority = Integer.MIN_VALUE;

    // Every factory gets priority 5 and the name dns, so the first factory in insertion order
    // fills the dns slot and later ones change nothing.
    for (Object entry : this.factories) {
      ResolverProvider factory = (ResolverProvider) entry;
      int priority = 5;
      ResolverProvider registeredFactory = (ResolverProvider) selected.get("dns");

      if (registeredFactory == null) {
        selected.put("dns", factory);
      }

      if (highestPriority < priority) {
        highestPriority = priority;
        highestPriorityBackend = "dns";
      }
    }

    this.result = ProviderMap.of(selected);
    // With no factories the backend stays unknown, and result is built from an empty map.
    this.currentBackend = highestPriorityBackend;
  }

  public static ResolverSelector instance;

}
