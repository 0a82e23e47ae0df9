/*
 * Mutable holder for two untyped lists, both null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class ListPair {

  public ArrayList first;
  public ArrayList second;
}
