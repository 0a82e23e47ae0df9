/*
 * Names one plurals resource (type byte 0x11, entry 0), for use with Resources.getQuantityString.
 */
package cv.com.appguide;

public final class R$plurals {
  public static int mtrl_badge_content_description=0x7f110000;
}
