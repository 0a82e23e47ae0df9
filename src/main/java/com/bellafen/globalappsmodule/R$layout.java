/*
 * Lists one static int ID per layout resource of the package; each is the argument that
 * setContentView or LayoutInflater.inflate takes to build a view tree from that layout. No method
 * here does any work: callers read the fields directly, and Android's resource system turns an ID
 * into the parsed layout only at inflation time. The fields are not final, so each read fetches
 * the current value, and assigning one would make every later inflation through it load a
 * different layout or throw Resources.NotFoundException.
 */
package com.bellafen.globalappsmodule;

/**
 * Each field stands alone; there is no shared state beyond the fields themselves and no required
 * order of access. Because the values are not compile-time constants, code that maps a layout ID
 * to behaviour has to use if and == chains rather than switch case labels.
 */
public final class R$layout {
    /**
     * 2131558400 is the lowest value in this class, and values rise down the list. The ID names a
     * layout, not a number, so passing it to a lookup of another kind such as getInteger throws
     * Resources.NotFoundException rather than returning a value.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * Values jump from 2131558427 to 2131558441, a gap of 14, so the first 28 fields form one
     * contiguous block that the rest do not continue.
     */
    public static int activity_custom_theme = 2131558441;
    public static int activity_donate = 2131558446;
    public static int activity_global = 2131558454;
    /**
     * A far larger jump, from 2131558454 to 2131558632, 178 numbers; the order of the list matches
     * the order of the values but says nothing about the spacing between them.
     */
    public static int custom_dialog = 2131558632;
    /**
     * The design_ fields run without a break from 2131558646 to 2131558660, fifteen IDs for
     * fifteen fields.
     */
    public static int design_bottom_navigation_item = 2131558646;
    public static int design_bottom_sheet_dialog = 2131558647;
    public static int design_layout_snackbar = 2131558648;
    public static int design_layout_snackbar_include = 2131558649;
    public static int design_layout_tab_icon = 2131558650;
    public static int design_layout_tab_text = 2131558651;
    public static int design_menu_item_action_area = 2131558652;
    public static int design_navigation_item = 2131558653;
    public static int design_navigation_item_header = 2131558654;
    public static int design_navigation_item_separator = 2131558655;
    public static int design_navigation_item_subheader = 2131558656;
    public static int design_navigation_menu = 2131558657;
    public static int design_navigation_menu_item = 2131558658;
    public static int design_text_input_end_icon = 2131558659;
    public static int design_text_input_start_icon = 2131558660;
    /**
     * Gap of 13 after design_text_input_start_icon, which holds 2131558660.
     */
    public static int donate_item_layout = 2131558673;
    public static int expand_button = 2131558694;
    public static int feature_divider_layout = 2131558703;
    public static int feature_header_layout = 2131558704;
    public static int feature_item_view_vertical = 2131558705;
    public static int feature_normal_item_view_vertical = 2131558706;
    /**
     * Skip of 22 from 2131558706, and fragment_faq and fragment_help then differ by two,
     * 2131558728 and 2131558730, not by one.
     */
    public static int fragment_faq = 2131558728;
    public static int fragment_help = 2131558730;
    public static int free_fragment = 2131558735;
    public static int free_template_layout = 2131558736;
    public static int image_frame = 2131558756;
    public static int ime_base_split_test_activity = 2131558765;
    public static int ime_secondary_split_test_activity = 2131558766;
    public static int in_app_activity = 2131558768;
    public static int in_app_fag_adapter = 2131558769;
    /**
     * The inflate_ fields are spread apart: 2131558793, 2131558804, 2131558814, 2131558820,
     * 2131558821 and 2131558842, gaps of 11, 10, 6, 1 and 21, so they cannot be walked as a range.
     */
    public static int inflate_custom_theme_layout = 2131558793;
    public static int inflate_header_title_layout = 2131558804;
    public static int inflate_paid_custom_theme_layout = 2131558814;
    public static int inflate_premium_faq_layout = 2131558820;
    public static int inflate_premium_home_view_layout = 2131558821;
    public static int inflate_user_comment_layout = 2131558842;
    /**
     * The m3_ block holds seven consecutive IDs, 2131558866 through 2131558872.
     */
    public static int m3_alert_dialog = 2131558866;
    public static int m3_alert_dialog_actions = 2131558867;
    public static int m3_alert_dialog_title = 2131558868;
    public static int m3_auto_complete_simple_item = 2131558869;
    public static int m3_navigation_menu_divider = 2131558870;
    public static int m3_navigation_menu_subheader = 2131558871;
    public static int m3_side_sheet_dialog = 2131558872;
    public static int material_chip_input_combo = 2131558874;
    public static int material_clock_display = 2131558875;
    public static int material_clock_display_divider = 2131558876;
    public static int material_clock_period_toggle = 2131558877;
    public static int material_clock_period_toggle_land = 2131558878;
    public static int material_clockface_textview = 2131558879;
    public static int material_clockface_view = 2131558880;
    /**
     * One value is skipped after material_clockface_view at 2131558880; the material_drawer fields
     * then run unbroken to 2131558902, 21 IDs for 21 fields.
     */
    public static int material_drawer = 2131558882;
    public static int material_drawer_compact_header = 2131558883;
    public static int material_drawer_fits_not = 2131558884;
    public static int material_drawer_header = 2131558885;
    public static int material_drawer_item_container = 2131558886;
    public static int material_drawer_item_divider = 2131558887;
    public static int material_drawer_item_expandable = 2131558888;
    public static int material_drawer_item_expandable_badge = 2131558889;
    public static int material_drawer_item_mini = 2131558890;
    public static int material_drawer_item_mini_profile = 2131558891;
    public static int material_drawer_item_primary = 2131558892;
    public static int material_drawer_item_profile = 2131558893;
    public static int material_drawer_item_profile_setting = 2131558894;
    public static int material_drawer_item_secondary = 2131558895;
    public static int material_drawer_item_secondary_switch = 2131558896;
    public static int material_drawer_item_secondary_toggle = 2131558897;
    public static int material_drawer_item_section = 2131558898;
    public static int material_drawer_item_switch = 2131558899;
    public static int material_drawer_item_toggle = 2131558900;
    public static int material_drawer_recycler_view = 2131558901;
    public static int material_drawer_slider = 2131558902;
    /**
     * Gap of four after material_drawer_slider; from here the IDs are consecutive through
     * materialize at 2131558913 and on through the md_ fields to 2131558924.
     */
    public static int material_radial_view_group = 2131558906;
    public static int material_textinput_timepicker = 2131558907;
    public static int material_time_chip = 2131558908;
    public static int material_time_input = 2131558909;
    public static int material_timepicker = 2131558910;
    public static int material_timepicker_dialog = 2131558911;
    public static int material_timepicker_textinput_display = 2131558912;
    public static int materialize = 2131558913;
    public static int md_dialog_basic = 2131558914;
    public static int md_dialog_basic_check = 2131558915;
    public static int md_dialog_colorchooser = 2131558916;
    public static int md_dialog_custom = 2131558917;
    public static int md_dialog_input = 2131558918;
    public static int md_dialog_input_check = 2131558919;
    public static int md_dialog_list = 2131558920;
    public static int md_dialog_list_check = 2131558921;
    public static int md_dialog_progress = 2131558922;
    public static int md_dialog_progress_indeterminate = 2131558923;
    public static int md_dialog_progress_indeterminate_horizontal = 2131558924;
    /**
     * Within the md_ group the values skip 2131558925 here and 2131558929 two fields later, so
     * code that gathers the md_ layouts has to name each field rather than count from
     * md_dialog_basic.
     */
    public static int md_listitem = 2131558926;
    public static int md_listitem_multichoice = 2131558927;
    public static int md_listitem_singlechoice = 2131558928;
    public static int md_preference_custom = 2131558930;
    public static int md_simplelist_item = 2131558931;
    public static int md_stub_actionbuttons = 2131558932;
    public static int md_stub_colorchooser_custom = 2131558933;
    public static int md_stub_colorchooser_grid = 2131558934;
    public static int md_stub_inputpref = 2131558935;
    public static int md_stub_progress = 2131558936;
    public static int md_stub_progress_indeterminate = 2131558937;
    public static int md_stub_progress_indeterminate_horizontal = 2131558938;
    public static int md_stub_titleframe = 2131558939;
    public static int md_stub_titleframe_lesspadding = 2131558940;
    /**
     * The mtrl_ layouts start at 2131558945 after a gap of five and run unbroken to 2131558976, 32
     * IDs for 32 fields.
     */
    public static int mtrl_alert_dialog = 2131558945;
    public static int mtrl_alert_dialog_actions = 2131558946;
    public static int mtrl_alert_dialog_title = 2131558947;
    public static int mtrl_alert_select_dialog_item = 2131558948;
    public static int mtrl_alert_select_dialog_multichoice = 2131558949;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558950;
    public static int mtrl_auto_complete_simple_item = 2131558951;
    public static int mtrl_calendar_day = 2131558952;
    public static int mtrl_calendar_day_of_week = 2131558953;
    public static int mtrl_calendar_days_of_week = 2131558954;
    public static int mtrl_calendar_horizontal = 2131558955;
    public static int mtrl_calendar_month = 2131558956;
    public static int mtrl_calendar_month_labeled = 2131558957;
    public static int mtrl_calendar_month_navigation = 2131558958;
    public static int mtrl_calendar_months = 2131558959;
    public static int mtrl_calendar_vertical = 2131558960;
    public static int mtrl_calendar_year = 2131558961;
    public static int mtrl_layout_snackbar = 2131558962;
    public static int mtrl_layout_snackbar_include = 2131558963;
    public static int mtrl_navigation_rail_item = 2131558964;
    public static int mtrl_picker_actions = 2131558965;
    public static int mtrl_picker_dialog = 2131558966;
    public static int mtrl_picker_fullscreen = 2131558967;
    public static int mtrl_picker_header_dialog = 2131558968;
    public static int mtrl_picker_header_fullscreen = 2131558969;
    public static int mtrl_picker_header_selection_text = 2131558970;
    public static int mtrl_picker_header_title_text = 2131558971;
    public static int mtrl_picker_header_toggle = 2131558972;
    public static int mtrl_picker_text_input_date = 2131558973;
    public static int mtrl_picker_text_input_date_range = 2131558974;
    public static int mtrl_search_bar = 2131558975;
    public static int mtrl_search_view = 2131558976;
    /**
     * The notification_ layouts are 15 consecutive IDs, 2131558996 to 2131559010, after a gap of
     * 20.
     */
    public static int notification_action = 2131558996;
    public static int notification_action_tombstone = 2131558997;
    public static int notification_media_action = 2131558998;
    public static int notification_media_cancel_action = 2131558999;
    public static int notification_template_big_media = 2131559000;
    public static int notification_template_big_media_custom = 2131559001;
    public static int notification_template_big_media_narrow = 2131559002;
    public static int notification_template_big_media_narrow_custom = 2131559003;
    public static int notification_template_custom_big = 2131559004;
    public static int notification_template_icon_group = 2131559005;
    public static int notification_template_lines_media = 2131559006;
    public static int notification_template_media = 2131559007;
    public static int notification_template_media_custom = 2131559008;
    public static int notification_template_part_chronometer = 2131559009;
    public static int notification_template_part_time = 2131559010;
    /**
     * Gap of 12 from 2131559010, leaving this field alone between two contiguous blocks.
     */
    public static int paid_template_layout = 2131559022;
    /**
     * The preference fields hold 16 consecutive IDs starting at 2131559096, 74 past
     * paid_template_layout.
     */
    public static int preference = 2131559096;
    public static int preference_category = 2131559097;
    public static int preference_category_material = 2131559098;
    public static int preference_dialog_edittext = 2131559099;
    public static int preference_dropdown = 2131559100;
    public static int preference_dropdown_material = 2131559101;
    public static int preference_information = 2131559102;
    public static int preference_information_material = 2131559103;
    public static int preference_list_fragment = 2131559104;
    public static int preference_material = 2131559105;
    public static int preference_recyclerview = 2131559106;
    public static int preference_widget_checkbox = 2131559107;
    public static int preference_widget_seekbar = 2131559108;
    public static int preference_widget_seekbar_material = 2131559109;
    public static int preference_widget_switch = 2131559110;
    public static int preference_widget_switch_compat = 2131559111;
    /**
     * Skips 2131559112 after preference_widget_switch_compat; the next fields, pro_fragment and
     * progress_item, sit four and five further on at 2131559117 and 2131559118.
     */
    public static int premium_missing_xml = 2131559113;
    public static int pro_fragment = 2131559117;
    public static int progress_item = 2131559118;
    public static int purchase_screen_msg_box = 2131559122;
    /**
     * The three select_dialog_ fields are consecutive, 2131559138 to 2131559140, after a gap of 16
     * from purchase_screen_msg_box.
     */
    public static int select_dialog_item_material = 2131559138;
    public static int select_dialog_multichoice_material = 2131559139;
    public static int select_dialog_singlechoice_material = 2131559140;
    /**
     * The remaining fields are mostly spread apart, 2131559153, 2131559156, then 2131559167 to
     * 2131559169 in a row, 2131559183, 2131559185 and 2131559191, so none can be found by offset.
     */
    public static int single_line_item = 2131559153;
    public static int splash_screen_view = 2131559156;
    public static int subs_activity = 2131559167;
    public static int subs_header_layout = 2131559168;
    public static int support_simple_spinner_dropdown_item = 2131559169;
    public static int theme_color_scheme_header_layout = 2131559183;
    public static int three_line_item = 2131559185;
    public static int two_line_item = 2131559191;
    /**
     * Largest value, 2131559201. From 2131558400 to here spans 802 numbers, yet the class lists
     * 216 fields, so a number inside that span is not proof that it names a layout listed here.
     */
    public static int vip_in_app_fragment = 2131559201;

    /**
     * Public no-argument constructor that sets no state; the fields are reached without an
     * instance.
     */
    public R$layout() {
    }
}
