/*
 * Maps each animation resource name to the int ID that Android APIs such as
 * AnimationUtils.loadAnimation take, with one public static field per resource and no other logic
 * or state. Every ID follows the platform's 0xPPTTEEEE layout: the high byte 0x7f marks the app
 * package, the next byte 0x01 marks this resource type, and the low 16 bits are the entry index.
 * Indices here run without gaps from 0x0000 to 0x0059, ninety entries, rising in the same order as
 * the alphabetically sorted names.
 */
package com.cv.docscanner;

/**
 * The fields are static but not final, so they are not compile-time constants. A switch statement
 * cannot use them as case labels, and each read fetches the current field value instead of a value
 * inlined at the call site. Nothing here stops a caller from reassigning one, which would redirect
 * every later lookup by that name.
 */
public final class R$anim {
    /**
     * First entry, index 0 of type 0x01. Passing the field rather than its hex literal keeps the
     * name-to-ID mapping in this one place.
     */
    public static int abc_fade_in=0x7f010000;

    public static int abc_fade_out=0x7f010001;

    public static int abc_grow_fade_in_from_bottom=0x7f010002;

    public static int abc_popup_enter=0x7f010003;

    public static int abc_popup_exit=0x7f010004;

    public static int abc_shrink_fade_out_from_bottom=0x7f010005;

    public static int abc_slide_in_bottom=0x7f010006;

    public static int abc_slide_in_top=0x7f010007;

    public static int abc_slide_out_bottom=0x7f010008;

    public static int abc_slide_out_top=0x7f010009;

    public static int abc_tooltip_enter=0x7f01000a;

    public static int abc_tooltip_exit=0x7f01000b;

    /**
     * Worked example of the layout: 0x7f01000c splits into package 0x7f, type 0x01 and entry
     * 0x000c, which is 12, the thirteenth field in this class.
     */
    public static int alerter_pulse=0x7f01000c;

    public static int alerter_slide_in_from_bottom=0x7f01000d;

    public static int alerter_slide_in_from_left=0x7f01000e;

    public static int alerter_slide_in_from_top=0x7f01000f;

    public static int alerter_slide_out_to_bottom=0x7f010010;

    public static int alerter_slide_out_to_right=0x7f010011;

    public static int alerter_slide_out_to_top=0x7f010012;

    public static int btn_checkbox_to_checked_box_inner_merged_animation=0x7f010013;

    public static int btn_checkbox_to_checked_box_outer_merged_animation=0x7f010014;

    public static int btn_checkbox_to_checked_icon_null_animation=0x7f010015;

    public static int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f010016;

    public static int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f010017;

    public static int btn_checkbox_to_unchecked_icon_null_animation=0x7f010018;

    public static int btn_radio_to_off_mtrl_dot_group_animation=0x7f010019;

    public static int btn_radio_to_off_mtrl_ring_outer_animation=0x7f01001a;

    public static int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f01001b;

    public static int btn_radio_to_on_mtrl_dot_group_animation=0x7f01001c;

    public static int btn_radio_to_on_mtrl_ring_outer_animation=0x7f01001d;

    public static int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f01001e;

    public static int crop_dialog_fade_in=0x7f01001f;

    public static int crop_dialog_fade_out=0x7f010020;

    public static int custom_fast_fade_in=0x7f010021;

    public static int custom_fast_fade_out=0x7f010022;

    public static int custom_tooltip_anim_enter=0x7f010023;

    public static int custom_tooltip_anim_exit=0x7f010024;

    public static int decelerate_cubic=0x7f010025;

    public static int design_bottom_sheet_slide_in=0x7f010026;

    public static int design_bottom_sheet_slide_out=0x7f010027;

    public static int design_snackbar_in=0x7f010028;

    public static int design_snackbar_out=0x7f010029;

    public static int fade_in=0x7f01002a;

    public static int fade_out=0x7f01002b;

    public static int fragment_fast_out_extra_slow_in=0x7f01002c;

    public static int fragment_slide_in_left=0x7f01002d;

    public static int fragment_slide_in_right=0x7f01002e;

    public static int fragment_slide_in_up=0x7f01002f;

    public static int fragment_slide_out_down=0x7f010030;

    public static int fragment_slide_out_left=0x7f010031;

    public static int fragment_slide_out_right=0x7f010032;

    public static int interpolator_slight_anticipate=0x7f010033;

    public static int interpolator_slight_overshoot=0x7f010034;

    public static int linear_indeterminate_line1_head_interpolator=0x7f010035;

    public static int linear_indeterminate_line1_tail_interpolator=0x7f010036;

    public static int linear_indeterminate_line2_head_interpolator=0x7f010037;

    public static int linear_indeterminate_line2_tail_interpolator=0x7f010038;

    public static int m3_bottom_sheet_slide_in=0x7f010039;

    public static int m3_bottom_sheet_slide_out=0x7f01003a;

    public static int m3_motion_fade_enter=0x7f01003b;

    public static int m3_motion_fade_exit=0x7f01003c;

    public static int m3_side_sheet_enter_from_left=0x7f01003d;

    public static int m3_side_sheet_enter_from_right=0x7f01003e;

    public static int m3_side_sheet_exit_to_left=0x7f01003f;

    public static int m3_side_sheet_exit_to_right=0x7f010040;

    public static int md_styled_slide_down_fast=0x7f010041;

    public static int md_styled_slide_down_normal=0x7f010042;

    public static int md_styled_slide_down_slow=0x7f010043;

    public static int md_styled_slide_up_fast=0x7f010044;

    public static int md_styled_slide_up_normal=0x7f010045;

    public static int md_styled_slide_up_slow=0x7f010046;

    public static int md_styled_zoom_in=0x7f010047;

    public static int md_styled_zoom_out=0x7f010048;

    public static int mtrl_bottom_sheet_slide_in=0x7f010049;

    public static int mtrl_bottom_sheet_slide_out=0x7f01004a;

    public static int mtrl_card_lowers_interpolator=0x7f01004b;

    /**
     * Despite its name, this is an ordinary nonzero ID for an animation resource, not a null or
     * absent marker. The platform uses 0 for no resource, and this field is not 0.
     */
    public static int none=0x7f01004c;

    public static int popup_enter=0x7f01004d;

    public static int popup_exit=0x7f01004e;

    public static int slide_in_bottom=0x7f01004f;

    public static int slide_out_bottom=0x7f010050;

    public static int tt_dislike_animation_dismiss=0x7f010051;

    public static int tt_dislike_animation_show=0x7f010052;

    public static int tt_fade_out=0x7f010053;

    public static int tt_loading_two_icon_scale=0x7f010054;

    public static int tt_text_animation_x_in=0x7f010055;

    public static int tt_text_animation_y_in=0x7f010056;

    public static int tt_text_animation_y_out=0x7f010057;

    public static int ttlm_tooltip_anim_enter=0x7f010058;

    /**
     * Last entry: 0x0059 is 89, so indices 0 through 89 give the ninety fields above.
     */
    public static int ttlm_tooltip_anim_exit=0x7f010059;
}
