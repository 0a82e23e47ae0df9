/*
 * Wraps a boolean in a kv7: the boolean constructor passes 1 to the superclass and the text "true"
 * or "false" to g.
 */
package unnamed;

public final class BooleanValue extends kv7
{
  public static final BooleanValue TRUE = new BooleanValue(true);
  public static final BooleanValue FALSE = new BooleanValue(false);
  
  public boolean value;
  
  public BooleanValue(final boolean value) { super(1); if (value) g("true"); else g("false"); this.value = value; }
  @Override public final String toString() { return value ? "true" : "false";}

  /**
   * This constructor never sets value, so it stays false whatever the content text says.
   */
  public BooleanValue(final int type, final String content) { super(type, content); }
}
