/*
 * Describes one level of a JSON nesting path: kind 0 is the root, 1 an array and 2 an object, and
 * index holds the current position. toString renders the level as "/", "[index]" or a braced,
 * quoted name taken from the subclass's getName, escaping that name through shared tables.
 */
package unnamed;

public abstract class JsonContext
{
  public int kind;
  
  /**
   * toString prints a negative index as 0.
   */
  public int index;

  
  public int length;
    

  
  public final boolean isArray() { return kind == 1 ; }
  public final boolean isObject() { return kind == 2 ; }
  public final boolean isRoot() { return kind ==  0 ; }

  
  public abstract String getName();

  
  public final String getTypeName()
  {
      switch (kind)
      {
      case 0:  return "root";
      case 2: return "Object";
      case 1:  return "Array";
      }
    // Any kind outside 0 to 2 yields "?".
    return "?";
  }

  
  @Override
  public final String toString()
  {
      StringBuilder sb = new StringBuilder(64);

      switch (kind)
      {
      case 0:
        sb.append("/");
        break;
          
      case 1:
          sb.append('[');
          sb.append(index >= 0 ? index : 0);
          sb.append(']');
          break;
          
      case 2:
      // Unknown kinds fall through to the object form.
      default:
      
      sb.append('{');

      String currName = getName();
      
      if (currName != null)
      {
          sb.append('"');
          
          int[] escCodes = DebugFlags2.escapeChars;
          
          int escCodeCount = escCodes.length;
          int i = 0, len = currName.length();

          while (i < len)
          {
          char c = currName.charAt(i);
          if ((c >= escCodeCount) || (escCodes[c] == 0))
          { 
              sb.append(c);
              ++i;
          } else {
          c = currName.charAt(i++);
          sb.append('\\');
          int escCode = escCodes[c];
          if (escCode < 0)
              {
              sb.append('u');
              sb.append('0');
              sb.append('0');
              
              char[] hexArray = DebugFlags2.hexUpperChars;
              sb.append(hexArray[c >> 4]);
              sb.append(hexArray[c & 0xF]);
          } else {
              sb.append((char) escCode);
          }
          }
      }
          sb.append('"');
      } else {
      // A null name renders as {?}.
      sb.append('?');
      }
      sb.append('}');
          
      break;
      }
      
      return sb.toString();
  }

}
