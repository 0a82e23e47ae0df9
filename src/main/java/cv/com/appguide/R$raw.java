/*
 * Names two raw resources (type byte 0x12, adjacent entries 0x36 and 0x37), usable with
 * Resources.openRawResource.
 */
package cv.com.appguide;

public final class R$raw {
  public static int com_android_billingclient_heterodyne_info=0x7f120036;
  public static int com_android_billingclient_registration_info=0x7f120037;
}
