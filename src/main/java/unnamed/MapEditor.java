package unnamed;

import ads_mobile_sdk.r1;
import ads_mobile_sdk.ry0;
import ads_mobile_sdk.v01;
import ads_mobile_sdk.v01$a;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

/**
 * Edits the string-keyed map held by the draft being built.
 */
public final class MapEditor extends v01$a {

  public MapEditor(v01 draft) {
    super(draft);
  }

  /** Get the key value pairs in the Map. */
  public final Map getMap() {
    r1 stringRy0MapDraft = (r1) b;
    // Returns a read-only view, so changes must go through put2 and remove3.
    return Collections.unmodifiableMap(Collections.unmodifiableMap(r1.e(stringRy0MapDraft)));
  }

  /** Put a key value pair in the Map. */
  public final void put2(String key, ry0 value) {
    Objects.requireNonNull(key);
    d$4();
    r1 stringRy0MapDraft = (r1) b;
    // If the map is not mutable, it is replaced with a mutable copy before it is changed.
    if (!r1.e(stringRy0MapDraft).d()) {
      r1.i(stringRy0MapDraft, r1.e(stringRy0MapDraft).f());
    }
    r1.e(stringRy0MapDraft).put(key, value);
  }

  /** Remove a key value pair from the Map. */
  public final void remove3(String key) {
    Objects.requireNonNull(key);
    d$4();
    r1 stringRy0MapDraft = (r1) b;
    if (!r1.e(stringRy0MapDraft).d()) {
      r1.i(stringRy0MapDraft, r1.e(stringRy0MapDraft).f());
    }
    r1.e(stringRy0MapDraft).remove(key);
  }
}
