/*
 * Predicate whose kind picks one of the GPP encoder segment checks: 0 tests a List, while 1, 2 and
 * any other value test a Character.
 */
package unnamed;

import com.iab.gpp.encoder.segment.UsVaCoreSegment;
import com.iab.gpp.encoder.segment.UspV1CoreSegment;

import java.util.List;
import java.util.function.Predicate;

public final class SegmentPredicate implements Predicate {
  public final int kind;

  public SegmentPredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean test(Object value) {
    // The argument is cast before the check, so an argument of the wrong type throws
    // ClassCastException instead of returning false.
    switch (kind) {
      case 0:
        return UsVaCoreSegment.a(
            (List) value);
      case 1:
        return UspV1CoreSegment.c(
            (Character) value);
      case 2:
        return UspV1CoreSegment.a(
            (Character) value);
      default:
        return UspV1CoreSegment.b(
            (Character) value);
    }
  }
}
