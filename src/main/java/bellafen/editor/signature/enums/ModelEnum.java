/*
 * Names three signature modes, each holding a display string that getText returns.
 */
package bellafen.editor.signature.enums;

public enum ModelEnum {
  CREATE("CREATE"),

  EXISTING("EXISTING"),

  FROMTEXT("SIGNATURE FROM EXT");

  private String enumName;

  ModelEnum(String enumName) {
    this.enumName = enumName;
  }

  public String getText() {
    return this.enumName;
  }
}
