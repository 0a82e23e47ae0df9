/*
 * Single-method test deciding whether a value matches, given a filter context.
 */
package unnamed;

public interface ObjectFilter
{
  public boolean matches(Object value, FilterContext context);

}
