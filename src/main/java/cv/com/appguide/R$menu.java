/*
 * Names the single menu resource with its ID: type byte 0x0f, entry 0x31 (49).
 */
package cv.com.appguide;

public final class R$menu {
  public static int theme_menu=0x7f0f0031;
}
