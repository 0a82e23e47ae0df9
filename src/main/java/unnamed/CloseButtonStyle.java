/*
 * Close-button styling read from JSON through Gson, with each field bound to the snake_case key
 * named in its annotation.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CloseButtonStyle {

    @SerializedName("close_btn_bg_color")
    public String closeButtonBgColor = "";

    @SerializedName("close_btn_icon_color")
    public String closeButtonIconColor;

    @SerializedName("close_btn_size")
    public int closeButtonSize;

    @SerializedName("icon_padding")
    public int iconPadding;

    @SerializedName("btn_margin")
    public int[] buttonMargin = new int[0];
}
