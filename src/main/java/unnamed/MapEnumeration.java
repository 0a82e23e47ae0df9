/*
 * Enumerates the maps held by a MapCollection. Each element is returned as a new HashMap copy, so
 * changing a returned map leaves the stored one as it was.
 */
package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class MapEnumeration implements Enumeration {
  public final Enumeration delegate;

  public MapEnumeration(MapCollection theMap) {
    this.delegate = Collections.enumeration(theMap.maps);
  }

  @Override
  public final boolean hasMoreElements() {
    return delegate.hasMoreElements();
  }

  @Override
  public final Object nextElement() {
    Map map = (Map) delegate.nextElement();
    return new HashMap(map);
  }
}
