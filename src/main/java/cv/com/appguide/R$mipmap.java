/*
 * Names two mipmap resources with adjacent IDs, type byte 0x10, entries 4 and 5.
 */
package cv.com.appguide;

public final class R$mipmap {
  public static int ic_launcher=0x7f100004;
  public static int ic_launcher_round=0x7f100005;
}
