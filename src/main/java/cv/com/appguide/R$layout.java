/*
 * Names the layout resources of the app package and gives each one its int resource ID, the value
 * that calls such as Activity.setContentView or LayoutInflater.inflate take to load the layout.
 * Every ID here has the form 0x7f0dEEEE: 0x7f is the app package byte, 0x0d is the type byte for
 * this class, and the low 16 bits are the entry index. Fields appear in alphabetical order of name
 * and their IDs strictly rise in the same order, so no two fields share an ID.
 */
package cv.com.appguide;

/**
 * These are static, non-final int fields, so each use reads the field when it runs rather than
 * having the number fixed into the caller. None of them can be a case label in a switch statement,
 * so code that branches on a layout ID has to use if-else comparisons.
 */
public final class R$layout {
  /**
   * Worked example: 0x7f0d0000 splits into package 0x7f, type 0x0d and entry 0. Because the top
   * byte 0x7f keeps the sign bit clear, every ID here is a positive int, and none equals 0, the
   * value Android uses for no resource.
   */
  public static int abc_action_bar_title_item=0x7f0d0000;
  public static int abc_action_bar_up_container=0x7f0d0001;
  public static int abc_action_menu_item_layout=0x7f0d0002;
  public static int abc_action_menu_layout=0x7f0d0003;
  public static int abc_action_mode_bar=0x7f0d0004;
  public static int abc_action_mode_close_item_material=0x7f0d0005;
  public static int abc_activity_chooser_view=0x7f0d0006;
  public static int abc_activity_chooser_view_list_item=0x7f0d0007;
  public static int abc_alert_dialog_button_bar_material=0x7f0d0008;
  public static int abc_alert_dialog_material=0x7f0d0009;
  public static int abc_alert_dialog_title_material=0x7f0d000a;
  public static int abc_cascading_menu_item_layout=0x7f0d000b;
  public static int abc_dialog_title_material=0x7f0d000c;
  public static int abc_expanded_menu_layout=0x7f0d000d;
  public static int abc_list_menu_item_checkbox=0x7f0d000e;
  public static int abc_list_menu_item_icon=0x7f0d000f;
  public static int abc_list_menu_item_layout=0x7f0d0010;
  public static int abc_list_menu_item_radio=0x7f0d0011;
  public static int abc_popup_menu_header_item_layout=0x7f0d0012;
  public static int abc_popup_menu_item_layout=0x7f0d0013;
  public static int abc_screen_content_include=0x7f0d0014;
  public static int abc_screen_simple=0x7f0d0015;
  public static int abc_screen_simple_overlay_action_mode=0x7f0d0016;
  public static int abc_screen_toolbar=0x7f0d0017;
  public static int abc_search_dropdown_item_icons_2line=0x7f0d0018;
  public static int abc_search_view=0x7f0d0019;
  public static int abc_select_dialog_material=0x7f0d001a;
  public static int abc_tooltip=0x7f0d001b;
  /**
   * Entry indices jump from 0x001b to 0x0029 here, a gap of 14, so a layout ID cannot be found by
   * counting from a neighbour; always refer to the named field.
   */
  public static int activity_custom_theme=0x7f0d0029;
  public static int activity_donate=0x7f0d002e;
  public static int activity_global=0x7f0d0036;
  /**
   * This is a larger jump, from entry 0x0036 (54) to 0x00e7 (231). A field's position in this
   * class says nothing about how far its ID is from the one before.
   */
  public static int crop_video_layout=0x7f0d00e7;
  public static int custom_dialog=0x7f0d00e8;
  public static int design_bottom_navigation_item=0x7f0d00f6;
  public static int design_bottom_sheet_dialog=0x7f0d00f7;
  public static int design_layout_snackbar=0x7f0d00f8;
  public static int design_layout_snackbar_include=0x7f0d00f9;
  public static int design_layout_tab_icon=0x7f0d00fa;
  public static int design_layout_tab_text=0x7f0d00fb;
  public static int design_menu_item_action_area=0x7f0d00fc;
  public static int design_navigation_item=0x7f0d00fd;
  public static int design_navigation_item_header=0x7f0d00fe;
  public static int design_navigation_item_separator=0x7f0d00ff;
  public static int design_navigation_item_subheader=0x7f0d0100;
  public static int design_navigation_menu=0x7f0d0101;
  public static int design_navigation_menu_item=0x7f0d0102;
  public static int design_text_input_end_icon=0x7f0d0103;
  public static int design_text_input_start_icon=0x7f0d0104;
  /**
   * Alphabetical order, not grouping by purpose, decides where a name lands: donate_item_layout
   * gets entry 0x0111, well after activity_donate at 0x002e.
   */
  public static int donate_item_layout=0x7f0d0111;
  public static int expand_button=0x7f0d0126;
  public static int feature_divider_layout=0x7f0d012f;
  public static int feature_header_layout=0x7f0d0130;
  public static int feature_item_view_vertical=0x7f0d0131;
  public static int feature_normal_item_view_vertical=0x7f0d0132;
  public static int fragment_faq=0x7f0d0148;
  public static int fragment_help=0x7f0d014a;
  public static int free_fragment=0x7f0d014f;
  public static int free_template_layout=0x7f0d0150;
  /**
   * Jump of twenty entries, from 0x0150 to 0x0164.
   */
  public static int image_frame=0x7f0d0164;
  public static int ime_base_split_test_activity=0x7f0d016d;
  public static int ime_secondary_split_test_activity=0x7f0d016e;
  public static int in_app_activity=0x7f0d0170;
  public static int in_app_fag_adapter=0x7f0d0171;
  public static int inflate_custom_theme_layout=0x7f0d0189;
  public static int inflate_header_title_layout=0x7f0d0194;
  public static int inflate_paid_custom_theme_layout=0x7f0d019e;
  public static int inflate_premium_faq_layout=0x7f0d01a4;
  public static int inflate_premium_home_view_layout=0x7f0d01a5;
  public static int inflate_user_comment_layout=0x7f0d01ba;
  /**
   * The same type byte 0x0d covers every layout name, whatever its prefix, so the m3_ names here
   * and the mtrl_ names further down draw on one shared index space.
   */
  public static int m3_alert_dialog=0x7f0d01d2;
  public static int m3_alert_dialog_actions=0x7f0d01d3;
  public static int m3_alert_dialog_title=0x7f0d01d4;
  public static int m3_auto_complete_simple_item=0x7f0d01d5;
  public static int m3_navigation_menu_divider=0x7f0d01d6;
  public static int m3_navigation_menu_subheader=0x7f0d01d7;
  public static int m3_side_sheet_dialog=0x7f0d01d8;
  public static int material_chip_input_combo=0x7f0d01da;
  public static int material_clock_display=0x7f0d01db;
  public static int material_clock_display_divider=0x7f0d01dc;
  public static int material_clock_period_toggle=0x7f0d01dd;
  public static int material_clock_period_toggle_land=0x7f0d01de;
  public static int material_clockface_textview=0x7f0d01df;
  public static int material_clockface_view=0x7f0d01e0;
  /**
   * Names that share a prefix sort together, so these material_drawer entries form one consecutive
   * run from 0x01e2 to 0x01f6 with no gaps.
   */
  public static int material_drawer=0x7f0d01e2;
  public static int material_drawer_compact_header=0x7f0d01e3;
  public static int material_drawer_fits_not=0x7f0d01e4;
  public static int material_drawer_header=0x7f0d01e5;
  public static int material_drawer_item_container=0x7f0d01e6;
  public static int material_drawer_item_divider=0x7f0d01e7;
  public static int material_drawer_item_expandable=0x7f0d01e8;
  public static int material_drawer_item_expandable_badge=0x7f0d01e9;
  public static int material_drawer_item_mini=0x7f0d01ea;
  public static int material_drawer_item_mini_profile=0x7f0d01eb;
  public static int material_drawer_item_primary=0x7f0d01ec;
  public static int material_drawer_item_profile=0x7f0d01ed;
  public static int material_drawer_item_profile_setting=0x7f0d01ee;
  public static int material_drawer_item_secondary=0x7f0d01ef;
  public static int material_drawer_item_secondary_switch=0x7f0d01f0;
  public static int material_drawer_item_secondary_toggle=0x7f0d01f1;
  public static int material_drawer_item_section=0x7f0d01f2;
  public static int material_drawer_item_switch=0x7f0d01f3;
  public static int material_drawer_item_toggle=0x7f0d01f4;
  public static int material_drawer_recycler_view=0x7f0d01f5;
  public static int material_drawer_slider=0x7f0d01f6;
  public static int material_radial_view_group=0x7f0d01fa;
  public static int material_textinput_timepicker=0x7f0d01fb;
  public static int material_time_chip=0x7f0d01fc;
  public static int material_time_input=0x7f0d01fd;
  public static int material_timepicker=0x7f0d01fe;
  public static int material_timepicker_dialog=0x7f0d01ff;
  public static int material_timepicker_textinput_display=0x7f0d0200;
  /**
   * materialize sorts after material_timepicker_textinput_display because the underscore sorts
   * before the letter i at the ninth character. Its ID, 0x0201, follows 0x0200 directly.
   */
  public static int materialize=0x7f0d0201;
  /**
   * md_dialog_basic at 0x0202 begins the md_ run. That run skips 0x020d and 0x0211, so it is not
   * dense either.
   */
  public static int md_dialog_basic=0x7f0d0202;
  public static int md_dialog_basic_check=0x7f0d0203;
  public static int md_dialog_colorchooser=0x7f0d0204;
  public static int md_dialog_custom=0x7f0d0205;
  public static int md_dialog_input=0x7f0d0206;
  public static int md_dialog_input_check=0x7f0d0207;
  public static int md_dialog_list=0x7f0d0208;
  public static int md_dialog_list_check=0x7f0d0209;
  public static int md_dialog_progress=0x7f0d020a;
  public static int md_dialog_progress_indeterminate=0x7f0d020b;
  public static int md_dialog_progress_indeterminate_horizontal=0x7f0d020c;
  public static int md_listitem=0x7f0d020e;
  public static int md_listitem_multichoice=0x7f0d020f;
  public static int md_listitem_singlechoice=0x7f0d0210;
  public static int md_preference_custom=0x7f0d0212;
  public static int md_simplelist_item=0x7f0d0213;
  public static int md_stub_actionbuttons=0x7f0d0214;
  public static int md_stub_colorchooser_custom=0x7f0d0215;
  public static int md_stub_colorchooser_grid=0x7f0d0216;
  public static int md_stub_inputpref=0x7f0d0217;
  public static int md_stub_progress=0x7f0d0218;
  public static int md_stub_progress_indeterminate=0x7f0d0219;
  public static int md_stub_progress_indeterminate_horizontal=0x7f0d021a;
  public static int md_stub_titleframe=0x7f0d021b;
  public static int md_stub_titleframe_lesspadding=0x7f0d021c;
  /**
   * Entry index jumps from 0x021c to 0x0221 between the md_ and mtrl_ runs.
   */
  public static int mtrl_alert_dialog=0x7f0d0221;
  public static int mtrl_alert_dialog_actions=0x7f0d0222;
  public static int mtrl_alert_dialog_title=0x7f0d0223;
  public static int mtrl_alert_select_dialog_item=0x7f0d0224;
  public static int mtrl_alert_select_dialog_multichoice=0x7f0d0225;
  public static int mtrl_alert_select_dialog_singlechoice=0x7f0d0226;
  public static int mtrl_auto_complete_simple_item=0x7f0d0227;
  /**
   * The mtrl_calendar_ names occupy ten consecutive entries, 0x0228 to 0x0231.
   */
  public static int mtrl_calendar_day=0x7f0d0228;
  public static int mtrl_calendar_day_of_week=0x7f0d0229;
  public static int mtrl_calendar_days_of_week=0x7f0d022a;
  public static int mtrl_calendar_horizontal=0x7f0d022b;
  public static int mtrl_calendar_month=0x7f0d022c;
  public static int mtrl_calendar_month_labeled=0x7f0d022d;
  public static int mtrl_calendar_month_navigation=0x7f0d022e;
  public static int mtrl_calendar_months=0x7f0d022f;
  public static int mtrl_calendar_vertical=0x7f0d0230;
  public static int mtrl_calendar_year=0x7f0d0231;
  public static int mtrl_layout_snackbar=0x7f0d0232;
  public static int mtrl_layout_snackbar_include=0x7f0d0233;
  public static int mtrl_navigation_rail_item=0x7f0d0234;
  public static int mtrl_picker_actions=0x7f0d0235;
  public static int mtrl_picker_dialog=0x7f0d0236;
  public static int mtrl_picker_fullscreen=0x7f0d0237;
  public static int mtrl_picker_header_dialog=0x7f0d0238;
  public static int mtrl_picker_header_fullscreen=0x7f0d0239;
  public static int mtrl_picker_header_selection_text=0x7f0d023a;
  public static int mtrl_picker_header_title_text=0x7f0d023b;
  public static int mtrl_picker_header_toggle=0x7f0d023c;
  public static int mtrl_picker_text_input_date=0x7f0d023d;
  public static int mtrl_picker_text_input_date_range=0x7f0d023e;
  public static int mtrl_search_bar=0x7f0d023f;
  public static int mtrl_search_view=0x7f0d0240;
  /**
   * Entry index jumps from 0x0240 to 0x0254 (576 to 596) before the notification_ run, which then
   * runs consecutively up to 0x0262.
   */
  public static int notification_action=0x7f0d0254;
  public static int notification_action_tombstone=0x7f0d0255;
  public static int notification_media_action=0x7f0d0256;
  public static int notification_media_cancel_action=0x7f0d0257;
  public static int notification_template_big_media=0x7f0d0258;
  public static int notification_template_big_media_custom=0x7f0d0259;
  public static int notification_template_big_media_narrow=0x7f0d025a;
  public static int notification_template_big_media_narrow_custom=0x7f0d025b;
  public static int notification_template_custom_big=0x7f0d025c;
  public static int notification_template_icon_group=0x7f0d025d;
  public static int notification_template_lines_media=0x7f0d025e;
  public static int notification_template_media=0x7f0d025f;
  public static int notification_template_media_custom=0x7f0d0260;
  public static int notification_template_part_chronometer=0x7f0d0261;
  public static int notification_template_part_time=0x7f0d0262;
  /**
   * paid_template_layout at 0x026e sits twelve entries past 0x0262.
   */
  public static int paid_template_layout=0x7f0d026e;
  /**
   * preference with no suffix sorts before preference_category, so it takes the lower ID 0x02b8. A
   * name that is a prefix of another always sorts first.
   */
  public static int preference=0x7f0d02b8;
  public static int preference_category=0x7f0d02b9;
  public static int preference_category_material=0x7f0d02ba;
  public static int preference_dialog_edittext=0x7f0d02bb;
  public static int preference_dropdown=0x7f0d02bc;
  public static int preference_dropdown_material=0x7f0d02bd;
  public static int preference_information=0x7f0d02be;
  public static int preference_information_material=0x7f0d02bf;
  public static int preference_list_fragment=0x7f0d02c0;
  public static int preference_material=0x7f0d02c1;
  public static int preference_recyclerview=0x7f0d02c2;
  public static int preference_widget_checkbox=0x7f0d02c3;
  public static int preference_widget_seekbar=0x7f0d02c4;
  public static int preference_widget_seekbar_material=0x7f0d02c5;
  public static int preference_widget_switch=0x7f0d02c6;
  public static int preference_widget_switch_compat=0x7f0d02c7;
  public static int premium_missing_xml=0x7f0d02c9;
  public static int pro_fragment=0x7f0d02cd;
  public static int progress_item=0x7f0d02ce;
  public static int purchase_screen_msg_box=0x7f0d02d2;
  /**
   * Entry index jumps from 0x02d2 to 0x02e2 (722 to 738) before the select_dialog_ names.
   */
  public static int select_dialog_item_material=0x7f0d02e2;
  public static int select_dialog_multichoice_material=0x7f0d02e3;
  public static int select_dialog_singlechoice_material=0x7f0d02e4;
  /**
   * Entry index jumps from 0x02e4 to 0x02f1, thirteen entries.
   */
  public static int single_line_item=0x7f0d02f1;
  public static int splash_screen_view=0x7f0d02f4;
  public static int subs_activity=0x7f0d02ff;
  public static int subs_header_layout=0x7f0d0300;
  public static int support_simple_spinner_dropdown_item=0x7f0d0301;
  /**
   * theme_color_scheme_header_layout at 0x030f precedes three_line_item at 0x0311 because e sorts
   * before r at the third letter.
   */
  public static int theme_color_scheme_header_layout=0x7f0d030f;
  public static int three_line_item=0x7f0d0311;
  public static int two_line_item=0x7f0d0317;
  public static int video_help=0x7f0d031d;
  /**
   * This is the last field, entry 0x0321 (801), the highest layout index named here. The entry
   * part spans 16 bits, so indices up to 0xffff fit in this form.
   */
  public static int vip_in_app_fragment=0x7f0d0321;
}
