package unnamed;

/**
 * Close button styling read from JSON under the given keys.
 */
public class CloseButtonStyle {

    @JsonKey("close_btn_bg_color")
    public String closeButtonBgColor = "";

    @JsonKey("close_btn_icon_color")
    public String closeButtonIconColor;

    @JsonKey("close_btn_size")
    public int closeButtonSize;

    @JsonKey("icon_padding")
    public int iconPadding;

    /**
     * An empty array means no margins when the key is absent.
     */
    @JsonKey("btn_margin")
    public int[] buttonMargin = new int[0];
}
