/*
 * Maps five XML resource names to int IDs beginning 0x7f16; values rise with name order but skip
 * 0x7f160003 through 0x7f160006.
 */
package cv.com.appguide;

public final class R$xml {

    public static int com_android_billingclient_phenotype = 0x7f160002;

    public static int m3_button_group_child_size_change = 0x7f160007;

    public static int m3_split_button_inner_corner_size_state_list = 0x7f160008;

    public static int m3expressive_button_shape_state_list = 0x7f160009;

    public static int m3expressive_connected_buttons_inner_corner_size_state_list = 0x7f16000a;
}
