/*
 * Holds one public static int per named dimension resource, each an identifier that platform
 * lookups such as Resources.getDimension or getDimensionPixelSize take to fetch a dimension value.
 * There are no methods and no instance state; the only shared data is this table of static fields,
 * read directly by name. The 1548 values run without gaps from 0x7f070000 to 0x7f07060b, one step
 * per field in listing order, so every identifier here is distinct. The fields are not final, so
 * callers read them from this class at run time instead of having them folded in as constants.
 */
package com.cv.docscanner;

/**
 * Marked final, so no subclass can add or shadow entries. With no declared constructor, Java
 * supplies a public no-argument one, but an instance holds nothing because every field is static.
 * The fields are plain static ints, not static final, so none is a constant expression. A switch
 * cannot use them as case labels, and code that branches on an identifier has to compare it with
 * == in if-else chains instead.
 */
public final class R$dimen {
  /**
   * _20_ sits at offset 0 and holds the base value 0x7f070000, the smallest in the table. Each
   * later field adds one, so a field's value minus 0x7f070000 equals its position in the listing
   * counted from zero. For example, abc_action_bar_content_inset_material is third, at position 3,
   * and holds 0x7f070003.
   */
  public static int _20_ = 0x7f070000;
  
  /**
   * Names are listed in character-code order, and values rise in that same order. _50_ and _55dp
   * share their first two characters, so the third decides: '0' comes before '5'. That puts _50_
   * at 0x7f070001 and _55dp at 0x7f070002. An underscore (0x5f) also sorts below any lowercase
   * letter, which places all three underscore names ahead of the abc_ entries.
   */
  public static int _50_ = 0x7f070001;
  
  public static int _55dp = 0x7f070002;
  
  /**
   * Opens the abc_ run, which holds 81 consecutive identifiers from 0x7f070003 to 0x7f070053 (0x53
   * − 0x03 + 1 = 81). The entries sit together only because they share a prefix under
   * character-code ordering; nothing else in the class groups them.
   */
  public static int abc_action_bar_content_inset_material = 0x7f070003;
  
  public static int abc_action_bar_content_inset_with_nav = 0x7f070004;
  
  public static int abc_action_bar_default_height_material = 0x7f070005;
  
  public static int abc_action_bar_default_padding_end_material = 0x7f070006;
  
  public static int abc_action_bar_default_padding_start_material = 0x7f070007;
  
  public static int abc_action_bar_elevation_material = 0x7f070008;
  
  public static int abc_action_bar_icon_vertical_padding_material = 0x7f070009;
  
  public static int abc_action_bar_overflow_padding_end_material = 0x7f07000a;
  
  public static int abc_action_bar_overflow_padding_start_material = 0x7f07000b;
  
  public static int abc_action_bar_stacked_max_height = 0x7f07000c;
  
  public static int abc_action_bar_stacked_tab_max_width = 0x7f07000d;
  
  public static int abc_action_bar_subtitle_bottom_margin_material = 0x7f07000e;
  
  public static int abc_action_bar_subtitle_top_margin_material = 0x7f07000f;
  
  public static int abc_action_button_min_height_material = 0x7f070010;
  
  public static int abc_action_button_min_width_material = 0x7f070011;
  
  public static int abc_action_button_min_width_overflow_material = 0x7f070012;
  
  public static int abc_alert_dialog_button_bar_height = 0x7f070013;
  
  public static int abc_alert_dialog_button_dimen = 0x7f070014;
  
  public static int abc_button_inset_horizontal_material = 0x7f070015;
  
  public static int abc_button_inset_vertical_material = 0x7f070016;
  
  public static int abc_button_padding_horizontal_material = 0x7f070017;
  
  public static int abc_button_padding_vertical_material = 0x7f070018;
  
  public static int abc_cascading_menus_min_smallest_width = 0x7f070019;
  
  public static int abc_config_prefDialogWidth = 0x7f07001a;
  
  public static int abc_control_corner_material = 0x7f07001b;
  
  public static int abc_control_inset_material = 0x7f07001c;
  
  public static int abc_control_padding_material = 0x7f07001d;
  
  public static int abc_dialog_corner_radius_material = 0x7f07001e;
  
  public static int abc_dialog_fixed_height_major = 0x7f07001f;
  
  public static int abc_dialog_fixed_height_minor = 0x7f070020;
  
  public static int abc_dialog_fixed_width_major = 0x7f070021;
  
  public static int abc_dialog_fixed_width_minor = 0x7f070022;
  
  public static int abc_dialog_list_padding_bottom_no_buttons = 0x7f070023;
  
  public static int abc_dialog_list_padding_top_no_title = 0x7f070024;
  
  public static int abc_dialog_min_width_major = 0x7f070025;
  
  public static int abc_dialog_min_width_minor = 0x7f070026;
  
  public static int abc_dialog_padding_material = 0x7f070027;
  
  public static int abc_dialog_padding_top_material = 0x7f070028;
  
  public static int abc_dialog_title_divider_material = 0x7f070029;
  
  public static int abc_disabled_alpha_material_dark = 0x7f07002a;
  
  public static int abc_disabled_alpha_material_light = 0x7f07002b;
  
  public static int abc_dropdownitem_icon_width = 0x7f07002c;
  
  public static int abc_dropdownitem_text_padding_left = 0x7f07002d;
  
  public static int abc_dropdownitem_text_padding_right = 0x7f07002e;
  
  public static int abc_edit_text_inset_bottom_material = 0x7f07002f;
  
  public static int abc_edit_text_inset_horizontal_material = 0x7f070030;
  
  public static int abc_edit_text_inset_top_material = 0x7f070031;
  
  public static int abc_floating_window_z = 0x7f070032;
  
  public static int abc_list_item_height_large_material = 0x7f070033;
  
  public static int abc_list_item_height_material = 0x7f070034;
  
  public static int abc_list_item_height_small_material = 0x7f070035;
  
  public static int abc_list_item_padding_horizontal_material = 0x7f070036;
  
  public static int abc_panel_menu_list_width = 0x7f070037;
  
  public static int abc_progress_bar_height_material = 0x7f070038;
  
  public static int abc_search_view_preferred_height = 0x7f070039;
  
  public static int abc_search_view_preferred_width = 0x7f07003a;
  
  public static int abc_seekbar_track_background_height_material = 0x7f07003b;
  
  public static int abc_seekbar_track_progress_height_material = 0x7f07003c;
  
  public static int abc_select_dialog_padding_start_material = 0x7f07003d;
  
  public static int abc_star_big = 0x7f07003e;
  
  public static int abc_star_medium = 0x7f07003f;
  
  public static int abc_star_small = 0x7f070040;
  
  public static int abc_switch_padding = 0x7f070041;
  
  public static int abc_text_size_body_1_material = 0x7f070042;
  
  public static int abc_text_size_body_2_material = 0x7f070043;
  
  public static int abc_text_size_button_material = 0x7f070044;
  
  public static int abc_text_size_caption_material = 0x7f070045;
  
  /**
   * The four display sizes run display_1 through display_4 at 0x7f070046 to 0x7f070049. Single
   * digits sort in numeric order here, which does not hold once a suffix reaches two digits (see
   * the materialize_baseline_grid_x10 entry).
   */
  public static int abc_text_size_display_1_material = 0x7f070046;
  
  public static int abc_text_size_display_2_material = 0x7f070047;
  
  public static int abc_text_size_display_3_material = 0x7f070048;
  
  public static int abc_text_size_display_4_material = 0x7f070049;
  
  public static int abc_text_size_headline_material = 0x7f07004a;
  
  public static int abc_text_size_large_material = 0x7f07004b;
  
  public static int abc_text_size_medium_material = 0x7f07004c;
  
  public static int abc_text_size_menu_header_material = 0x7f07004d;
  
  public static int abc_text_size_menu_material = 0x7f07004e;
  
  public static int abc_text_size_small_material = 0x7f07004f;
  
  public static int abc_text_size_subhead_material = 0x7f070050;
  
  public static int abc_text_size_subtitle_material_toolbar = 0x7f070051;
  
  public static int abc_text_size_title_material = 0x7f070052;
  
  public static int abc_text_size_title_material_toolbar = 0x7f070053;
  
  /**
   * The about_ entries fill seven consecutive slots, 0x7f070054 to 0x7f07005a, between the last
   * abc_ name and activity_horizontal_margin.
   */
  public static int about_group_item_text_size = 0x7f070054;
  
  public static int about_group_text_padding = 0x7f070055;
  
  public static int about_icon_padding = 0x7f070056;
  
  public static int about_icon_size = 0x7f070057;
  
  public static int about_item_text_size = 0x7f070058;
  
  public static int about_separator_height = 0x7f070059;
  
  public static int about_text_padding = 0x7f07005a;
  
  public static int activity_horizontal_margin = 0x7f07005b;
  
  public static int activity_vertical_margin = 0x7f07005c;
  
  public static int ad_divider_thickness = 0x7f07005d;
  
  public static int album_title_padding = 0x7f07005e;
  
  /**
   * The alerter_ run covers 15 identifiers, 0x7f07005f to 0x7f07006d (0x6d − 0x5f + 1 = 15).
   */
  public static int alerter_activity_horizontal_margin = 0x7f07005f;
  
  public static int alerter_activity_vertical_margin = 0x7f070060;
  
  public static int alerter_alert_icn_size = 0x7f070061;
  
  public static int alerter_alert_max_height = 0x7f070062;
  
  public static int alerter_alert_min_height = 0x7f070063;
  
  public static int alerter_alert_negative_margin_top = 0x7f070064;
  
  public static int alerter_alert_padding = 0x7f070065;
  
  public static int alerter_alert_progress_size = 0x7f070066;
  
  public static int alerter_alert_view_padding_top = 0x7f070067;
  
  public static int alerter_padding_default = 0x7f070068;
  
  public static int alerter_padding_half = 0x7f070069;
  
  public static int alerter_padding_small = 0x7f07006a;
  
  public static int alerter_progress_bar_size = 0x7f07006b;
  
  public static int alerter_text_medium = 0x7f07006c;
  
  public static int alerter_text_small = 0x7f07006d;
  
  public static int app_info_layout_height = 0x7f07006e;
  
  public static int appcompat_dialog_background_inset = 0x7f07006f;
  
  /**
   * The bottomsheet_ run covers 13 identifiers, 0x7f070070 to 0x7f07007c. It is a different set of
   * names from design_bottom_sheet_ and m3_bottom_sheet_ further down, so each of those holds its
   * own distinct identifier.
   */
  public static int bottomsheet_elevation = 0x7f070070;
  
  public static int bottomsheet_grid_horizontal_margin = 0x7f070071;
  
  public static int bottomsheet_grid_margin_top = 0x7f070072;
  
  public static int bottomsheet_grid_padding_bottom = 0x7f070073;
  
  public static int bottomsheet_horizontal_margin = 0x7f070074;
  
  public static int bottomsheet_item_textsize = 0x7f070075;
  
  public static int bottomsheet_landscape_peek = 0x7f070076;
  
  public static int bottomsheet_list_icon_width = 0x7f070077;
  
  public static int bottomsheet_list_item_height = 0x7f070078;
  
  public static int bottomsheet_title_size = 0x7f070079;
  
  public static int bottomsheet_title_vertical_margin = 0x7f07007a;
  
  public static int bottomsheet_vertical_margin = 0x7f07007b;
  
  public static int bottomsheet_width = 0x7f07007c;
  
  public static int box_body_material = 0x7f07007d;
  
  public static int box_text_size_subhead_material = 0x7f07007e;
  
  public static int box_text_size_title_material = 0x7f07007f;
  
  public static int browser_actions_context_menu_max_width = 0x7f070080;
  
  public static int browser_actions_context_menu_min_padding = 0x7f070081;
  
  public static int cam_capture_mode_width = 0x7f070082;
  
  public static int camera_msg_view_height = 0x7f070083;
  
  public static int camera_msg_view_radius = 0x7f070084;
  
  public static int camerax_bottom_header_height = 0x7f070085;
  
  public static int cardview_compat_inset_shadow = 0x7f070086;
  
  public static int cardview_default_elevation = 0x7f070087;
  
  public static int cardview_default_radius = 0x7f070088;
  
  public static int ccp_padding = 0x7f070089;
  
  public static int check_icon_padding = 0x7f07008a;
  
  public static int check_icon_size_grid = 0x7f07008b;
  
  public static int circular_progress_border = 0x7f07008c;
  
  public static int clock_face_margin_start = 0x7f07008d;
  
  public static int collaboration_cell_height = 0x7f07008e;
  
  public static int collaboration_thumb_size = 0x7f07008f;
  
  public static int color_bottom_height = 0x7f070090;
  
  /**
   * The compact_ entries (ten, 0x7f070091 to 0x7f07009a) come before the compat_ entries (seven,
   * 0x7f07009b to 0x7f0700a1). At the sixth character, "compac" has 'c' where "compat" has 't',
   * and 'c' sorts first.
   */
  public static int compact_check_icon_padding = 0x7f070091;
  
  public static int compact_check_icon_size_grid = 0x7f070092;
  
  /**
   * compact_minimal_icon_parent_width (0x7f070093) and minimal_icon_parent_width (0x7f07042a) are
   * separate identifiers 0x397 apart. A lookup through one returns only the entry for that
   * identifier. The same split holds for the other compact_minimal_ and compact_normal_ names and
   * their unprefixed twins.
   */
  public static int compact_minimal_icon_parent_width = 0x7f070093;
  
  public static int compact_minimal_icon_size = 0x7f070094;
  
  public static int compact_minimal_material_padding = 0x7f070095;
  
  public static int compact_minimal_row_size = 0x7f070096;
  
  public static int compact_normal_icon_parent_width = 0x7f070097;
  
  public static int compact_normal_icon_size = 0x7f070098;
  
  public static int compact_normal_icon_text_size = 0x7f070099;
  
  public static int compact_normal_row_size = 0x7f07009a;
  
  public static int compat_button_inset_horizontal_material = 0x7f07009b;
  
  public static int compat_button_inset_vertical_material = 0x7f07009c;
  
  public static int compat_button_padding_horizontal_material = 0x7f07009d;
  
  public static int compat_button_padding_vertical_material = 0x7f07009e;
  
  public static int compat_control_corner_material = 0x7f07009f;
  
  public static int compat_notification_large_icon_max_height = 0x7f0700a0;
  
  public static int compat_notification_large_icon_max_width = 0x7f0700a1;
  
  public static int corner_radius = 0x7f0700a2;
  
  /**
   * The cpv_ run has eight entries, 0x7f0700a3 to 0x7f0700aa. It follows corner_radius
   * (0x7f0700a2) because "co" sorts before "cp".
   */
  public static int cpv_color_preference_large = 0x7f0700a3;
  
  public static int cpv_color_preference_normal = 0x7f0700a4;
  
  public static int cpv_column_width = 0x7f0700a5;
  
  public static int cpv_dialog_preview_height = 0x7f0700a6;
  
  public static int cpv_dialog_preview_width = 0x7f0700a7;
  
  public static int cpv_item_horizontal_padding = 0x7f0700a8;
  
  public static int cpv_item_size = 0x7f0700a9;
  
  public static int cpv_required_padding = 0x7f0700aa;
  
  public static int def_drawer_elevation = 0x7f0700ab;
  
  public static int default_handle_padding = 0x7f0700ac;
  
  public static int default_handle_size = 0x7f0700ad;
  
  public static int default_navigation_active_text_size = 0x7f0700ae;
  
  public static int default_navigation_text_size = 0x7f0700af;
  
  public static int default_popup_padding = 0x7f0700b0;
  
  /**
   * The design_ run is 48 identifiers, 0x7f0700b1 to 0x7f0700e0 (0xe0 − 0xb1 + 1 = 48), covering
   * bottom navigation, fab, navigation, snackbar, tab and text-input names.
   */
  public static int design_appbar_elevation = 0x7f0700b1;
  
  public static int design_bottom_navigation_active_item_max_width = 0x7f0700b2;
  
  public static int design_bottom_navigation_active_item_min_width = 0x7f0700b3;
  
  public static int design_bottom_navigation_active_text_size = 0x7f0700b4;
  
  public static int design_bottom_navigation_elevation = 0x7f0700b5;
  
  public static int design_bottom_navigation_height = 0x7f0700b6;
  
  public static int design_bottom_navigation_icon_size = 0x7f0700b7;
  
  public static int design_bottom_navigation_item_max_width = 0x7f0700b8;
  
  public static int design_bottom_navigation_item_min_width = 0x7f0700b9;
  
  public static int design_bottom_navigation_label_padding = 0x7f0700ba;
  
  public static int design_bottom_navigation_margin = 0x7f0700bb;
  
  public static int design_bottom_navigation_shadow_height = 0x7f0700bc;
  
  public static int design_bottom_navigation_text_size = 0x7f0700bd;
  
  public static int design_bottom_sheet_elevation = 0x7f0700be;
  
  public static int design_bottom_sheet_modal_elevation = 0x7f0700bf;
  
  public static int design_bottom_sheet_peek_height_min = 0x7f0700c0;
  
  public static int design_fab_border_width = 0x7f0700c1;
  
  public static int design_fab_elevation = 0x7f0700c2;
  
  public static int design_fab_image_size = 0x7f0700c3;
  
  public static int design_fab_size_mini = 0x7f0700c4;
  
  public static int design_fab_size_normal = 0x7f0700c5;
  
  public static int design_fab_translation_z_hovered_focused = 0x7f0700c6;
  
  public static int design_fab_translation_z_pressed = 0x7f0700c7;
  
  public static int design_navigation_elevation = 0x7f0700c8;
  
  public static int design_navigation_icon_padding = 0x7f0700c9;
  
  public static int design_navigation_icon_size = 0x7f0700ca;
  
  public static int design_navigation_item_horizontal_padding = 0x7f0700cb;
  
  public static int design_navigation_item_icon_padding = 0x7f0700cc;
  
  public static int design_navigation_item_vertical_padding = 0x7f0700cd;
  
  public static int design_navigation_max_width = 0x7f0700ce;
  
  public static int design_navigation_padding_bottom = 0x7f0700cf;
  
  public static int design_navigation_separator_vertical_padding = 0x7f0700d0;
  
  public static int design_snackbar_action_inline_max_width = 0x7f0700d1;
  
  public static int design_snackbar_action_text_color_alpha = 0x7f0700d2;
  
  public static int design_snackbar_background_corner_radius = 0x7f0700d3;
  
  public static int design_snackbar_elevation = 0x7f0700d4;
  
  public static int design_snackbar_extra_spacing_horizontal = 0x7f0700d5;
  
  public static int design_snackbar_max_width = 0x7f0700d6;
  
  public static int design_snackbar_min_width = 0x7f0700d7;
  
  public static int design_snackbar_padding_horizontal = 0x7f0700d8;
  
  public static int design_snackbar_padding_vertical = 0x7f0700d9;
  
  public static int design_snackbar_padding_vertical_2lines = 0x7f0700da;
  
  public static int design_snackbar_text_size = 0x7f0700db;
  
  public static int design_tab_max_width = 0x7f0700dc;
  
  public static int design_tab_scrollable_min_width = 0x7f0700dd;
  
  public static int design_tab_text_size = 0x7f0700de;
  
  public static int design_tab_text_size_2line = 0x7f0700df;
  
  public static int design_textinput_caption_translate_y = 0x7f0700e0;
  
  /**
   * disabled_alpha_material_dark (0x7f0700e1) is not the same identifier as
   * abc_disabled_alpha_material_dark (0x7f07002a); they are 0xb7 = 183 apart. Code that fetches
   * one gets only that entry. The _light pair is split the same way, at 0x7f0700e2 against
   * 0x7f07002b.
   */
  public static int disabled_alpha_material_dark = 0x7f0700e1;
  
  public static int disabled_alpha_material_light = 0x7f0700e2;
  
  /**
   * dsrv_defaultHotspotHeight keeps its mixed case. It lands after disabled_alpha_material_light
   * because the second characters compare as 'i' before 's'.
   */
  public static int dsrv_defaultHotspotHeight = 0x7f0700e3;
  
  public static int fab_elevation = 0x7f0700e4;
  
  public static int fab_margin = 0x7f0700e5;
  
  public static int fab_sheet_elevation = 0x7f0700e6;
  
  public static int fab_spacing = 0x7f0700e7;
  
  /**
   * The eight fastscroll__ names with a double underscore (0x7f0700e8 to 0x7f0700ef) come before
   * the three fastscroll_ names (0x7f0700f0 to 0x7f0700f2). At the twelfth character, '_' (0x5f)
   * is below 'd' (0x64) and 'm' (0x6d).
   */
  public static int fastscroll__bubble_corner = 0x7f0700e8;
  
  public static int fastscroll__bubble_size = 0x7f0700e9;
  
  public static int fastscroll__handle_clickable_width = 0x7f0700ea;
  
  public static int fastscroll__handle_corner = 0x7f0700eb;
  
  public static int fastscroll__handle_height = 0x7f0700ec;
  
  public static int fastscroll__handle_inset = 0x7f0700ed;
  
  public static int fastscroll__handle_padding = 0x7f0700ee;
  
  public static int fastscroll__handle_width = 0x7f0700ef;
  
  public static int fastscroll_default_thickness = 0x7f0700f0;
  
  public static int fastscroll_margin = 0x7f0700f1;
  
  public static int fastscroll_minimum_range = 0x7f0700f2;
  
  public static int favourite_grid_overflowHeader_width = 0x7f0700f3;
  
  public static int favourite_grid_padding = 0x7f0700f4;
  
  public static int fingerprint_icon_size = 0x7f0700f5;
  
  public static int font_height = 0x7f0700f6;
  
  public static int font_text_height = 0x7f0700f7;
  
  public static int font_width = 0x7f0700f8;
  
  /**
   * framew sits between font_width (0x7f0700f8) and gallery_picker_item_height (0x7f0700fa),
   * holding 0x7f0700f9 by the same one-step rule as every neighbour.
   */
  public static int framew = 0x7f0700f9;
  
  public static int gallery_picker_item_height = 0x7f0700fa;
  
  public static int gallery_picker_item_width = 0x7f0700fb;
  
  public static int gallery_picker_left_part_width = 0x7f0700fc;
  
  public static int google_1x = 0x7f0700fd;
  
  public static int grid_layout_main_card_margin = 0x7f0700fe;
  
  public static int grid_text_container_padding_left_right = 0x7f0700ff;
  
  /**
   * This is the field at position 256: 0x7f070100 − 0x7f070000 = 0x100 = 256, so exactly 256
   * fields are declared before it.
   */
  public static int grid_text_container_padding_top_bottom = 0x7f070100;
  
  public static int header_icon_height = 0x7f070101;
  
  public static int header_icon_width = 0x7f070102;
  
  public static int highlight_alpha_material_colored = 0x7f070103;
  
  public static int highlight_alpha_material_dark = 0x7f070104;
  
  public static int highlight_alpha_material_light = 0x7f070105;
  
  public static int hint_alpha_material_dark = 0x7f070106;
  
  public static int hint_alpha_material_light = 0x7f070107;
  
  public static int hint_pressed_alpha_material_dark = 0x7f070108;
  
  public static int hint_pressed_alpha_material_light = 0x7f070109;
  
  public static int http_auth_dialog_padding_bottom = 0x7f07010a;
  
  public static int http_auth_dialog_padding_left = 0x7f07010b;
  
  public static int http_auth_dialog_padding_right = 0x7f07010c;
  
  public static int http_auth_dialog_padding_top = 0x7f07010d;
  
  public static int imageview_height = 0x7f07010e;
  
  public static int imageview_width = 0x7f07010f;
  
  public static int intro_screen_bottom_bar_height = 0x7f070110;
  
  public static int item_filter_height = 0x7f070111;
  
  public static int item_filter_width = 0x7f070112;
  
  public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f070113;
  
  public static int item_touch_helper_swipe_escape_max_velocity = 0x7f070114;
  
  public static int item_touch_helper_swipe_escape_velocity = 0x7f070115;
  
  public static int keyline_margin = 0x7f070116;
  
  public static int keyline_spacing = 0x7f070117;
  
  public static int layout_width = 0x7f070118;
  
  /**
   * list_Width_35_size and list_Width_65_size come ahead of list_view_height because capital 'W'
   * (0x57) is below lowercase 'v' (0x76). The ordering is by raw character code, not case-blind.
   */
  public static int list_Width_35_size = 0x7f070119;
  
  public static int list_Width_65_size = 0x7f07011a;
  
  public static int list_view_height = 0x7f07011b;
  
  /**
   * Opens the m3_ run, the largest prefix group: 614 identifiers from 0x7f07011c to 0x7f070381
   * (897 − 284 + 1 = 614). "m3" sorts ahead of "margin" because '3' (0x33) is below 'a' (0x61), so
   * margin_start takes 0x7f070382 right after the last m3_ entry.
   */
  public static int m3_alert_dialog_action_bottom_padding = 0x7f07011c;
  
  public static int m3_alert_dialog_action_top_padding = 0x7f07011d;
  
  public static int m3_alert_dialog_corner_size = 0x7f07011e;
  
  public static int m3_alert_dialog_elevation = 0x7f07011f;
  
  public static int m3_alert_dialog_icon_margin = 0x7f070120;
  
  public static int m3_alert_dialog_icon_size = 0x7f070121;
  
  public static int m3_alert_dialog_title_bottom_margin = 0x7f070122;
  
  public static int m3_appbar_expanded_title_margin_bottom = 0x7f070123;
  
  public static int m3_appbar_expanded_title_margin_horizontal = 0x7f070124;
  
  public static int m3_appbar_scrim_height_trigger = 0x7f070125;
  
  public static int m3_appbar_scrim_height_trigger_large = 0x7f070126;
  
  public static int m3_appbar_scrim_height_trigger_medium = 0x7f070127;
  
  /**
   * m3_appbar_size_large (0x7f070129) comes before m3_appbar_size_large_with_subtitle (0x7f07012a)
   * because a name that is a prefix of another sorts first. The same holds for the medium pair at
   * 0x7f07012b and 0x7f07012c.
   */
  public static int m3_appbar_size_compact = 0x7f070128;
  
  public static int m3_appbar_size_large = 0x7f070129;
  
  public static int m3_appbar_size_large_with_subtitle = 0x7f07012a;
  
  public static int m3_appbar_size_medium = 0x7f07012b;
  
  public static int m3_appbar_size_medium_with_subtitle = 0x7f07012c;
  
  public static int m3_back_progress_bottom_container_max_scale_x_distance = 0x7f07012d;
  
  public static int m3_back_progress_bottom_container_max_scale_y_distance = 0x7f07012e;
  
  public static int m3_back_progress_main_container_max_translation_y = 0x7f07012f;
  
  public static int m3_back_progress_main_container_min_edge_gap = 0x7f070130;
  
  public static int m3_back_progress_side_container_max_scale_x_distance_grow = 0x7f070131;
  
  public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 0x7f070132;
  
  public static int m3_back_progress_side_container_max_scale_y_distance = 0x7f070133;
  
  public static int m3_badge_horizontal_offset = 0x7f070134;
  
  public static int m3_badge_offset = 0x7f070135;
  
  public static int m3_badge_size = 0x7f070136;
  
  public static int m3_badge_vertical_offset = 0x7f070137;
  
  public static int m3_badge_with_text_horizontal_offset = 0x7f070138;
  
  public static int m3_badge_with_text_offset = 0x7f070139;
  
  public static int m3_badge_with_text_size = 0x7f07013a;
  
  public static int m3_badge_with_text_vertical_offset = 0x7f07013b;
  
  public static int m3_badge_with_text_vertical_padding = 0x7f07013c;
  
  public static int m3_bottom_nav_item_active_indicator_height = 0x7f07013d;
  
  public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7f07013e;
  
  public static int m3_bottom_nav_item_active_indicator_width = 0x7f07013f;
  
  public static int m3_bottom_nav_item_expanded_active_indicator_height = 0x7f070140;
  
  public static int m3_bottom_nav_item_padding_bottom = 0x7f070141;
  
  public static int m3_bottom_nav_item_padding_top = 0x7f070142;
  
  public static int m3_bottom_nav_min_height = 0x7f070143;
  
  public static int m3_bottom_sheet_drag_handle_bottom_padding = 0x7f070144;
  
  public static int m3_bottom_sheet_elevation = 0x7f070145;
  
  public static int m3_bottom_sheet_modal_elevation = 0x7f070146;
  
  public static int m3_bottomappbar_fab_cradle_margin = 0x7f070147;
  
  public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070148;
  
  public static int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f070149;
  
  public static int m3_bottomappbar_fab_end_margin = 0x7f07014a;
  
  public static int m3_bottomappbar_height = 0x7f07014b;
  
  public static int m3_bottomappbar_horizontal_padding = 0x7f07014c;
  
  public static int m3_btn_dialog_btn_min_width = 0x7f07014d;
  
  public static int m3_btn_dialog_btn_spacing = 0x7f07014e;
  
  public static int m3_btn_disabled_elevation = 0x7f07014f;
  
  public static int m3_btn_disabled_translation_z = 0x7f070150;
  
  public static int m3_btn_elevated_translation_z_hovered = 0x7f070151;
  
  public static int m3_btn_elevation = 0x7f070152;
  
  public static int m3_btn_icon_btn_padding_left = 0x7f070153;
  
  public static int m3_btn_icon_btn_padding_right = 0x7f070154;
  
  public static int m3_btn_icon_only_default_padding = 0x7f070155;
  
  public static int m3_btn_icon_only_default_size = 0x7f070156;
  
  public static int m3_btn_icon_only_icon_padding = 0x7f070157;
  
  public static int m3_btn_icon_only_min_width = 0x7f070158;
  
  public static int m3_btn_inset = 0x7f070159;
  
  public static int m3_btn_max_width = 0x7f07015a;
  
  public static int m3_btn_padding_bottom = 0x7f07015b;
  
  public static int m3_btn_padding_left = 0x7f07015c;
  
  public static int m3_btn_padding_right = 0x7f07015d;
  
  public static int m3_btn_padding_top = 0x7f07015e;
  
  public static int m3_btn_stroke_size = 0x7f07015f;
  
  public static int m3_btn_text_btn_icon_padding_left = 0x7f070160;
  
  public static int m3_btn_text_btn_icon_padding_right = 0x7f070161;
  
  public static int m3_btn_text_btn_padding_left = 0x7f070162;
  
  public static int m3_btn_text_btn_padding_right = 0x7f070163;
  
  public static int m3_btn_translation_z_base = 0x7f070164;
  
  public static int m3_btn_translation_z_hovered = 0x7f070165;
  
  public static int m3_card_disabled_z = 0x7f070166;
  
  public static int m3_card_dragged_z = 0x7f070167;
  
  public static int m3_card_elevated_disabled_z = 0x7f070168;
  
  public static int m3_card_elevated_dragged_z = 0x7f070169;
  
  public static int m3_card_elevated_elevation = 0x7f07016a;
  
  public static int m3_card_elevated_hovered_z = 0x7f07016b;
  
  public static int m3_card_elevation = 0x7f07016c;
  
  public static int m3_card_hovered_z = 0x7f07016d;
  
  public static int m3_card_stroke_width = 0x7f07016e;
  
  public static int m3_carousel_debug_keyline_width = 0x7f07016f;
  
  public static int m3_carousel_extra_small_item_size = 0x7f070170;
  
  public static int m3_carousel_gone_size = 0x7f070171;
  
  public static int m3_carousel_small_item_default_corner_size = 0x7f070172;
  
  public static int m3_carousel_small_item_size_max = 0x7f070173;
  
  public static int m3_carousel_small_item_size_min = 0x7f070174;
  
  public static int m3_chip_checked_hovered_translation_z = 0x7f070175;
  
  public static int m3_chip_corner_size = 0x7f070176;
  
  public static int m3_chip_disabled_translation_z = 0x7f070177;
  
  public static int m3_chip_dragged_translation_z = 0x7f070178;
  
  public static int m3_chip_elevated_elevation = 0x7f070179;
  
  public static int m3_chip_hovered_translation_z = 0x7f07017a;
  
  public static int m3_chip_icon_size = 0x7f07017b;
  
  /**
   * Opens the m3_comp_ subgroup: 350 identifiers from 0x7f07017c to 0x7f0702d9 (729 − 380 + 1 =
   * 350). It is a block inside the 614 m3_ entries, not a separate range.
   */
  public static int m3_comp_app_bar_container_elevation = 0x7f07017c;
  
  public static int m3_comp_app_bar_large_container_height = 0x7f07017d;
  
  public static int m3_comp_app_bar_large_flexible_container_height = 0x7f07017e;
  
  public static int m3_comp_app_bar_medium_container_height = 0x7f07017f;
  
  public static int m3_comp_app_bar_medium_flexible_container_height = 0x7f070180;
  
  public static int m3_comp_app_bar_on_scroll_container_elevation = 0x7f070181;
  
  public static int m3_comp_app_bar_small_container_height = 0x7f070182;
  
  public static int m3_comp_assist_chip_container_height = 0x7f070183;
  
  public static int m3_comp_assist_chip_elevated_container_elevation = 0x7f070184;
  
  public static int m3_comp_assist_chip_flat_container_elevation = 0x7f070185;
  
  public static int m3_comp_assist_chip_flat_outline_width = 0x7f070186;
  
  public static int m3_comp_assist_chip_with_icon_icon_size = 0x7f070187;
  
  /**
   * m3_comp_badge_large_size (0x7f070188) precedes m3_comp_badge_size (0x7f070189) because 'l'
   * sorts before 's'. Listing order therefore does not follow any size ordering in the names.
   */
  public static int m3_comp_badge_large_size = 0x7f070188;
  
  public static int m3_comp_badge_size = 0x7f070189;
  
  public static int m3_comp_bottom_app_bar_container_elevation = 0x7f07018a;
  
  public static int m3_comp_bottom_app_bar_container_height = 0x7f07018b;
  
  public static int m3_comp_button_elevated_container_elevation = 0x7f07018c;
  
  public static int m3_comp_button_elevated_disabled_container_elevation = 0x7f07018d;
  
  public static int m3_comp_button_filled_container_elevation = 0x7f07018e;
  
  public static int m3_comp_button_filled_disabled_container_elevation = 0x7f07018f;
  
  public static int m3_comp_button_group_connected_small_between_space = 0x7f070190;
  
  public static int m3_comp_button_group_standard_small_between_space = 0x7f070191;
  
  public static int m3_comp_button_large_icon_label_space = 0x7f070192;
  
  public static int m3_comp_button_large_icon_size = 0x7f070193;
  
  public static int m3_comp_button_large_leading_space = 0x7f070194;
  
  public static int m3_comp_button_large_outlined_outline_width = 0x7f070195;
  
  public static int m3_comp_button_large_trailing_space = 0x7f070196;
  
  public static int m3_comp_button_medium_icon_label_space = 0x7f070197;
  
  public static int m3_comp_button_medium_icon_size = 0x7f070198;
  
  public static int m3_comp_button_medium_leading_space = 0x7f070199;
  
  public static int m3_comp_button_medium_outlined_outline_width = 0x7f07019a;
  
  public static int m3_comp_button_medium_trailing_space = 0x7f07019b;
  
  public static int m3_comp_button_outlined_focused_state_layer_opacity = 0x7f07019c;
  
  public static int m3_comp_button_outlined_hovered_state_layer_opacity = 0x7f07019d;
  
  public static int m3_comp_button_outlined_pressed_state_layer_opacity = 0x7f07019e;
  
  public static int m3_comp_button_small_icon_label_space = 0x7f07019f;
  
  public static int m3_comp_button_small_icon_size = 0x7f0701a0;
  
  public static int m3_comp_button_small_leading_space = 0x7f0701a1;
  
  public static int m3_comp_button_small_outlined_outline_width = 0x7f0701a2;
  
  public static int m3_comp_button_small_trailing_space = 0x7f0701a3;
  
  public static int m3_comp_button_text_focused_state_layer_opacity = 0x7f0701a4;
  
  public static int m3_comp_button_text_hovered_state_layer_opacity = 0x7f0701a5;
  
  public static int m3_comp_button_text_pressed_state_layer_opacity = 0x7f0701a6;
  
  public static int m3_comp_button_tonal_container_elevation = 0x7f0701a7;
  
  /**
   * The xlarge button names (0x7f0701a8 to 0x7f0701ac) follow the tonal one and come before the
   * xsmall ones (0x7f0701ad to 0x7f0701b1). After the shared 'x', 'l' sorts before 's', so size
   * order is again not preserved.
   */
  public static int m3_comp_button_xlarge_icon_label_space = 0x7f0701a8;
  
  public static int m3_comp_button_xlarge_icon_size = 0x7f0701a9;
  
  public static int m3_comp_button_xlarge_leading_space = 0x7f0701aa;
  
  public static int m3_comp_button_xlarge_outlined_outline_width = 0x7f0701ab;
  
  public static int m3_comp_button_xlarge_trailing_space = 0x7f0701ac;
  
  public static int m3_comp_button_xsmall_icon_label_space = 0x7f0701ad;
  
  public static int m3_comp_button_xsmall_icon_size = 0x7f0701ae;
  
  public static int m3_comp_button_xsmall_leading_space = 0x7f0701af;
  
  public static int m3_comp_button_xsmall_outlined_outline_width = 0x7f0701b0;
  
  public static int m3_comp_button_xsmall_trailing_space = 0x7f0701b1;
  
  public static int m3_comp_checkbox_selected_disabled_container_opacity = 0x7f0701b2;
  
  public static int m3_comp_date_picker_modal_date_today_container_outline_width = 0x7f0701b3;
  
  public static int m3_comp_date_picker_modal_header_container_height = 0x7f0701b4;
  
  public static int m3_comp_date_picker_modal_range_selection_header_container_height = 0x7f0701b5;
  
  public static int m3_comp_divider_thickness = 0x7f0701b6;
  
  public static int m3_comp_elevated_card_container_elevation = 0x7f0701b7;
  
  public static int m3_comp_elevated_card_icon_size = 0x7f0701b8;
  
  public static int m3_comp_extended_fab_large_container_height = 0x7f0701b9;
  
  public static int m3_comp_extended_fab_large_icon_label_space = 0x7f0701ba;
  
  public static int m3_comp_extended_fab_large_icon_size = 0x7f0701bb;
  
  public static int m3_comp_extended_fab_large_leading_space = 0x7f0701bc;
  
  public static int m3_comp_extended_fab_large_trailing_space = 0x7f0701bd;
  
  public static int m3_comp_extended_fab_medium_container_height = 0x7f0701be;
  
  public static int m3_comp_extended_fab_medium_icon_label_space = 0x7f0701bf;
  
  public static int m3_comp_extended_fab_medium_icon_size = 0x7f0701c0;
  
  public static int m3_comp_extended_fab_medium_leading_space = 0x7f0701c1;
  
  public static int m3_comp_extended_fab_medium_trailing_space = 0x7f0701c2;
  
  public static int m3_comp_extended_fab_primary_container_container_elevation = 0x7f0701c3;
  
  public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 0x7f0701c4;
  
  public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 0x7f0701c5;
  
  public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 0x7f0701c6;
  
  public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 0x7f0701c7;
  
  public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 0x7f0701c8;
  
  public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 0x7f0701c9;
  
  public static int m3_comp_extended_fab_small_container_height = 0x7f0701ca;
  
  public static int m3_comp_extended_fab_small_icon_label_space = 0x7f0701cb;
  
  public static int m3_comp_extended_fab_small_icon_size = 0x7f0701cc;
  
  public static int m3_comp_extended_fab_small_leading_space = 0x7f0701cd;
  
  public static int m3_comp_extended_fab_small_trailing_space = 0x7f0701ce;
  
  public static int m3_comp_fab_container_height = 0x7f0701cf;
  
  public static int m3_comp_fab_icon_size = 0x7f0701d0;
  
  public static int m3_comp_fab_large_container_height = 0x7f0701d1;
  
  public static int m3_comp_fab_large_icon_size = 0x7f0701d2;
  
  public static int m3_comp_fab_medium_container_height = 0x7f0701d3;
  
  public static int m3_comp_fab_medium_icon_size = 0x7f0701d4;
  
  public static int m3_comp_fab_primary_container_container_elevation = 0x7f0701d5;
  
  public static int m3_comp_fab_primary_container_focused_container_elevation = 0x7f0701d6;
  
  public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 0x7f0701d7;
  
  public static int m3_comp_fab_primary_container_hovered_container_elevation = 0x7f0701d8;
  
  public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 0x7f0701d9;
  
  public static int m3_comp_fab_primary_container_pressed_container_elevation = 0x7f0701da;
  
  public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 0x7f0701db;
  
  public static int m3_comp_fab_small_container_height = 0x7f0701dc;
  
  public static int m3_comp_fab_small_icon_size = 0x7f0701dd;
  
  public static int m3_comp_filled_autocomplete_menu_container_elevation = 0x7f0701de;
  
  public static int m3_comp_filled_card_container_elevation = 0x7f0701df;
  
  public static int m3_comp_filled_card_dragged_state_layer_opacity = 0x7f0701e0;
  
  public static int m3_comp_filled_card_focus_state_layer_opacity = 0x7f0701e1;
  
  public static int m3_comp_filled_card_hover_state_layer_opacity = 0x7f0701e2;
  
  public static int m3_comp_filled_card_icon_size = 0x7f0701e3;
  
  public static int m3_comp_filled_card_pressed_state_layer_opacity = 0x7f0701e4;
  
  public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 0x7f0701e5;
  
  public static int m3_comp_filter_chip_container_height = 0x7f0701e6;
  
  public static int m3_comp_filter_chip_elevated_container_elevation = 0x7f0701e7;
  
  public static int m3_comp_filter_chip_flat_container_elevation = 0x7f0701e8;
  
  public static int m3_comp_filter_chip_flat_unselected_outline_width = 0x7f0701e9;
  
  public static int m3_comp_filter_chip_with_icon_icon_size = 0x7f0701ea;
  
  public static int m3_comp_icon_button_large_default_leading_space = 0x7f0701eb;
  
  public static int m3_comp_icon_button_large_default_trailing_space = 0x7f0701ec;
  
  public static int m3_comp_icon_button_large_icon_size = 0x7f0701ed;
  
  public static int m3_comp_icon_button_large_narrow_leading_space = 0x7f0701ee;
  
  public static int m3_comp_icon_button_large_narrow_trailing_space = 0x7f0701ef;
  
  public static int m3_comp_icon_button_large_outlined_outline_width = 0x7f0701f0;
  
  public static int m3_comp_icon_button_large_wide_leading_space = 0x7f0701f1;
  
  public static int m3_comp_icon_button_large_wide_trailing_space = 0x7f0701f2;
  
  public static int m3_comp_icon_button_medium_default_leading_space = 0x7f0701f3;
  
  public static int m3_comp_icon_button_medium_default_trailing_space = 0x7f0701f4;
  
  public static int m3_comp_icon_button_medium_icon_size = 0x7f0701f5;
  
  public static int m3_comp_icon_button_medium_narrow_leading_space = 0x7f0701f6;
  
  public static int m3_comp_icon_button_medium_narrow_trailing_space = 0x7f0701f7;
  
  public static int m3_comp_icon_button_medium_outlined_outline_width = 0x7f0701f8;
  
  public static int m3_comp_icon_button_medium_wide_leading_space = 0x7f0701f9;
  
  public static int m3_comp_icon_button_medium_wide_trailing_space = 0x7f0701fa;
  
  public static int m3_comp_icon_button_small_default_leading_space = 0x7f0701fb;
  
  public static int m3_comp_icon_button_small_default_trailing_space = 0x7f0701fc;
  
  public static int m3_comp_icon_button_small_icon_size = 0x7f0701fd;
  
  public static int m3_comp_icon_button_small_narrow_leading_space = 0x7f0701fe;
  
  public static int m3_comp_icon_button_small_narrow_trailing_space = 0x7f0701ff;
  
  /**
   * This is the field at position 512: 0x7f070200 − 0x7f070000 = 0x200 = 512.
   */
  public static int m3_comp_icon_button_small_outlined_outline_width = 0x7f070200;
  
  public static int m3_comp_icon_button_small_wide_leading_space = 0x7f070201;
  
  public static int m3_comp_icon_button_small_wide_trailing_space = 0x7f070202;
  
  public static int m3_comp_icon_button_xlarge_default_leading_space = 0x7f070203;
  
  public static int m3_comp_icon_button_xlarge_default_trailing_space = 0x7f070204;
  
  public static int m3_comp_icon_button_xlarge_icon_size = 0x7f070205;
  
  public static int m3_comp_icon_button_xlarge_narrow_leading_space = 0x7f070206;
  
  public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 0x7f070207;
  
  public static int m3_comp_icon_button_xlarge_outlined_outline_width = 0x7f070208;
  
  public static int m3_comp_icon_button_xlarge_wide_leading_space = 0x7f070209;
  
  public static int m3_comp_icon_button_xlarge_wide_trailing_space = 0x7f07020a;
  
  public static int m3_comp_icon_button_xsmall_default_leading_space = 0x7f07020b;
  
  public static int m3_comp_icon_button_xsmall_default_trailing_space = 0x7f07020c;
  
  public static int m3_comp_icon_button_xsmall_icon_size = 0x7f07020d;
  
  public static int m3_comp_icon_button_xsmall_narrow_leading_space = 0x7f07020e;
  
  public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 0x7f07020f;
  
  public static int m3_comp_icon_button_xsmall_outlined_outline_width = 0x7f070210;
  
  public static int m3_comp_icon_button_xsmall_wide_leading_space = 0x7f070211;
  
  public static int m3_comp_icon_button_xsmall_wide_trailing_space = 0x7f070212;
  
  public static int m3_comp_input_chip_container_elevation = 0x7f070213;
  
  public static int m3_comp_input_chip_container_height = 0x7f070214;
  
  public static int m3_comp_input_chip_unselected_outline_width = 0x7f070215;
  
  public static int m3_comp_input_chip_with_avatar_avatar_size = 0x7f070216;
  
  public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 0x7f070217;
  
  public static int m3_comp_loading_indicator_container_height = 0x7f070218;
  
  public static int m3_comp_loading_indicator_container_width = 0x7f070219;
  
  public static int m3_comp_menu_container_elevation = 0x7f07021a;
  
  public static int m3_comp_nav_bar_container_elevation = 0x7f07021b;
  
  public static int m3_comp_nav_bar_container_height = 0x7f07021c;
  
  public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 0x7f07021d;
  
  public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 0x7f07021e;
  
  public static int m3_comp_nav_bar_item_icon_size = 0x7f07021f;
  
  public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 0x7f070220;
  
  public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 0x7f070221;
  
  public static int m3_comp_nav_bar_item_vertical_container_between_space = 0x7f070222;
  
  public static int m3_comp_nav_rail_collapsed_container_elevation = 0x7f070223;
  
  public static int m3_comp_nav_rail_collapsed_container_width = 0x7f070224;
  
  public static int m3_comp_nav_rail_collapsed_item_vertical_space = 0x7f070225;
  
  public static int m3_comp_nav_rail_collapsed_narrow_container_width = 0x7f070226;
  
  public static int m3_comp_nav_rail_collapsed_top_space = 0x7f070227;
  
  public static int m3_comp_nav_rail_expanded_container_width_maximum = 0x7f070228;
  
  public static int m3_comp_nav_rail_expanded_container_width_minimum = 0x7f070229;
  
  public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 0x7f07022a;
  
  public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 0x7f07022b;
  
  public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 0x7f07022c;
  
  public static int m3_comp_nav_rail_item_container_height = 0x7f07022d;
  
  public static int m3_comp_nav_rail_item_container_vertical_space = 0x7f07022e;
  
  public static int m3_comp_nav_rail_item_header_space_minimum = 0x7f07022f;
  
  public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 0x7f070230;
  
  public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 0x7f070231;
  
  public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 0x7f070232;
  
  public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 0x7f070233;
  
  public static int m3_comp_nav_rail_item_icon_size = 0x7f070234;
  
  public static int m3_comp_nav_rail_item_short_container_height = 0x7f070235;
  
  public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 0x7f070236;
  
  public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 0x7f070237;
  
  public static int m3_comp_nav_rail_item_vertical_icon_label_space = 0x7f070238;
  
  public static int m3_comp_nav_rail_item_vertical_leading_space = 0x7f070239;
  
  public static int m3_comp_nav_rail_item_vertical_trailing_space = 0x7f07023a;
  
  public static int m3_comp_navigation_drawer_container_width = 0x7f07023b;
  
  public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 0x7f07023c;
  
  public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 0x7f07023d;
  
  public static int m3_comp_navigation_drawer_icon_size = 0x7f07023e;
  
  public static int m3_comp_navigation_drawer_modal_container_elevation = 0x7f07023f;
  
  public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 0x7f070240;
  
  public static int m3_comp_navigation_drawer_standard_container_elevation = 0x7f070241;
  
  public static int m3_comp_outlined_autocomplete_menu_container_elevation = 0x7f070242;
  
  public static int m3_comp_outlined_card_container_elevation = 0x7f070243;
  
  public static int m3_comp_outlined_card_disabled_outline_opacity = 0x7f070244;
  
  public static int m3_comp_outlined_card_icon_size = 0x7f070245;
  
  public static int m3_comp_outlined_card_outline_width = 0x7f070246;
  
  public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 0x7f070247;
  
  public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 0x7f070248;
  
  public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 0x7f070249;
  
  public static int m3_comp_outlined_text_field_focus_outline_width = 0x7f07024a;
  
  public static int m3_comp_outlined_text_field_outline_width = 0x7f07024b;
  
  public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7f07024c;
  
  public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7f07024d;
  
  public static int m3_comp_primary_navigation_tab_active_indicator_height = 0x7f07024e;
  
  public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7f07024f;
  
  public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7f070250;
  
  public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7f070251;
  
  public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7f070252;
  
  public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7f070253;
  
  public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 0x7f070254;
  
  public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 0x7f070255;
  
  public static int m3_comp_progress_indicator_circular_size = 0x7f070256;
  
  public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 0x7f070257;
  
  public static int m3_comp_progress_indicator_circular_track_thickness = 0x7f070258;
  
  public static int m3_comp_progress_indicator_circular_with_wave_size = 0x7f070259;
  
  public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 0x7f07025a;
  
  public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 0x7f07025b;
  
  public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 0x7f07025c;
  
  public static int m3_comp_progress_indicator_linear_stop_indicator_size = 0x7f07025d;
  
  public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 0x7f07025e;
  
  public static int m3_comp_progress_indicator_linear_track_thickness = 0x7f07025f;
  
  public static int m3_comp_radio_button_disabled_selected_icon_opacity = 0x7f070260;
  
  public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 0x7f070261;
  
  public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 0x7f070262;
  
  public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 0x7f070263;
  
  public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 0x7f070264;
  
  public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 0x7f070265;
  
  public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 0x7f070266;
  
  public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 0x7f070267;
  
  public static int m3_comp_scrim_container_opacity = 0x7f070268;
  
  public static int m3_comp_search_bar_avatar_size = 0x7f070269;
  
  public static int m3_comp_search_bar_container_elevation = 0x7f07026a;
  
  public static int m3_comp_search_bar_container_height = 0x7f07026b;
  
  public static int m3_comp_search_bar_hover_state_layer_opacity = 0x7f07026c;
  
  public static int m3_comp_search_bar_pressed_state_layer_opacity = 0x7f07026d;
  
  public static int m3_comp_search_view_container_elevation = 0x7f07026e;
  
  public static int m3_comp_search_view_docked_header_container_height = 0x7f07026f;
  
  public static int m3_comp_search_view_full_screen_header_container_height = 0x7f070270;
  
  public static int m3_comp_secondary_navigation_tab_active_indicator_height = 0x7f070271;
  
  public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 0x7f070272;
  
  public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 0x7f070273;
  
  public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 0x7f070274;
  
  public static int m3_comp_sheet_bottom_docked_drag_handle_height = 0x7f070275;
  
  public static int m3_comp_sheet_bottom_docked_drag_handle_width = 0x7f070276;
  
  public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 0x7f070277;
  
  public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 0x7f070278;
  
  public static int m3_comp_sheet_side_docked_container_width = 0x7f070279;
  
  public static int m3_comp_sheet_side_docked_modal_container_elevation = 0x7f07027a;
  
  public static int m3_comp_sheet_side_docked_standard_container_elevation = 0x7f07027b;
  
  public static int m3_comp_slider_active_handle_height = 0x7f07027c;
  
  public static int m3_comp_slider_active_handle_leading_space = 0x7f07027d;
  
  public static int m3_comp_slider_active_handle_width = 0x7f07027e;
  
  public static int m3_comp_slider_active_stop_indicator_container_opacity = 0x7f07027f;
  
  public static int m3_comp_slider_disabled_active_track_opacity = 0x7f070280;
  
  public static int m3_comp_slider_disabled_handle_opacity = 0x7f070281;
  
  public static int m3_comp_slider_disabled_inactive_track_opacity = 0x7f070282;
  
  public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 0x7f070283;
  
  public static int m3_comp_slider_inactive_track_height = 0x7f070284;
  
  public static int m3_comp_slider_large_active_handle_height = 0x7f070285;
  
  public static int m3_comp_slider_large_active_track_height = 0x7f070286;
  
  public static int m3_comp_slider_large_active_track_shape_leading = 0x7f070287;
  
  public static int m3_comp_slider_large_icon_size = 0x7f070288;
  
  public static int m3_comp_slider_medium_active_handle_height = 0x7f070289;
  
  public static int m3_comp_slider_medium_active_track_height = 0x7f07028a;
  
  public static int m3_comp_slider_medium_active_track_shape_leading = 0x7f07028b;
  
  public static int m3_comp_slider_medium_icon_size = 0x7f07028c;
  
  public static int m3_comp_slider_small_active_handle_height = 0x7f07028d;
  
  public static int m3_comp_slider_small_active_track_height = 0x7f07028e;
  
  public static int m3_comp_slider_small_active_track_shape_leading = 0x7f07028f;
  
  public static int m3_comp_slider_stop_indicator_size = 0x7f070290;
  
  public static int m3_comp_slider_value_indicator_active_bottom_space = 0x7f070291;
  
  public static int m3_comp_slider_xlarge_active_handle_height = 0x7f070292;
  
  public static int m3_comp_slider_xlarge_active_track_height = 0x7f070293;
  
  public static int m3_comp_slider_xlarge_active_track_shape_leading = 0x7f070294;
  
  public static int m3_comp_slider_xlarge_icon_size = 0x7f070295;
  
  public static int m3_comp_slider_xsmall_active_handle_height = 0x7f070296;
  
  public static int m3_comp_slider_xsmall_active_track_height = 0x7f070297;
  
  public static int m3_comp_slider_xsmall_active_track_shape_leading = 0x7f070298;
  
  public static int m3_comp_snackbar_container_elevation = 0x7f070299;
  
  public static int m3_comp_split_button_large_leading_button_leading_space = 0x7f07029a;
  
  public static int m3_comp_split_button_large_leading_button_trailing_space = 0x7f07029b;
  
  public static int m3_comp_split_button_large_trailing_button_icon_size = 0x7f07029c;
  
  public static int m3_comp_split_button_large_trailing_button_leading_space = 0x7f07029d;
  
  public static int m3_comp_split_button_large_trailing_button_trailing_space = 0x7f07029e;
  
  public static int m3_comp_split_button_medium_leading_button_leading_space = 0x7f07029f;
  
  public static int m3_comp_split_button_medium_leading_button_trailing_space = 0x7f0702a0;
  
  public static int m3_comp_split_button_medium_trailing_button_icon_size = 0x7f0702a1;
  
  public static int m3_comp_split_button_medium_trailing_button_leading_space = 0x7f0702a2;
  
  public static int m3_comp_split_button_medium_trailing_button_trailing_space = 0x7f0702a3;
  
  public static int m3_comp_split_button_small_leading_button_leading_space = 0x7f0702a4;
  
  public static int m3_comp_split_button_small_leading_button_trailing_space = 0x7f0702a5;
  
  public static int m3_comp_split_button_small_trailing_button_icon_size = 0x7f0702a6;
  
  public static int m3_comp_split_button_small_trailing_button_leading_space = 0x7f0702a7;
  
  public static int m3_comp_split_button_small_trailing_button_trailing_space = 0x7f0702a8;
  
  public static int m3_comp_split_button_xlarge_leading_button_leading_space = 0x7f0702a9;
  
  public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 0x7f0702aa;
  
  public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 0x7f0702ab;
  
  public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 0x7f0702ac;
  
  public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 0x7f0702ad;
  
  public static int m3_comp_split_button_xsmall_leading_button_leading_space = 0x7f0702ae;
  
  public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 0x7f0702af;
  
  public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 0x7f0702b0;
  
  public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 0x7f0702b1;
  
  public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 0x7f0702b2;
  
  public static int m3_comp_suggestion_chip_container_height = 0x7f0702b3;
  
  public static int m3_comp_suggestion_chip_elevated_container_elevation = 0x7f0702b4;
  
  public static int m3_comp_suggestion_chip_flat_container_elevation = 0x7f0702b5;
  
  public static int m3_comp_suggestion_chip_flat_outline_width = 0x7f0702b6;
  
  public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 0x7f0702b7;
  
  public static int m3_comp_switch_disabled_selected_handle_opacity = 0x7f0702b8;
  
  public static int m3_comp_switch_disabled_selected_icon_opacity = 0x7f0702b9;
  
  public static int m3_comp_switch_disabled_track_opacity = 0x7f0702ba;
  
  public static int m3_comp_switch_disabled_unselected_handle_opacity = 0x7f0702bb;
  
  public static int m3_comp_switch_disabled_unselected_icon_opacity = 0x7f0702bc;
  
  public static int m3_comp_switch_selected_focus_state_layer_opacity = 0x7f0702bd;
  
  public static int m3_comp_switch_selected_hover_state_layer_opacity = 0x7f0702be;
  
  public static int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7f0702bf;
  
  /**
   * m3_comp_switch_track_height (0x7f0702c0) and mtrl_switch_track_height (0x7f0704e1) are
   * distinct identifiers 0x221 = 545 apart, as are the two track_width names. Each lookup returns
   * only its own entry.
   */
  public static int m3_comp_switch_track_height = 0x7f0702c0;
  
  public static int m3_comp_switch_track_width = 0x7f0702c1;
  
  public static int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7f0702c2;
  
  public static int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7f0702c3;
  
  public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7f0702c4;
  
  public static int m3_comp_time_input_time_input_field_focus_outline_width = 0x7f0702c5;
  
  public static int m3_comp_time_picker_container_elevation = 0x7f0702c6;
  
  public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 0x7f0702c7;
  
  public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 0x7f0702c8;
  
  public static int m3_comp_time_picker_period_selector_outline_width = 0x7f0702c9;
  
  public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 0x7f0702ca;
  
  public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 0x7f0702cb;
  
  public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 0x7f0702cc;
  
  public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 0x7f0702cd;
  
  public static int m3_comp_toolbar_docked_container_height = 0x7f0702ce;
  
  public static int m3_comp_toolbar_docked_container_leading_space = 0x7f0702cf;
  
  public static int m3_comp_toolbar_docked_container_trailing_space = 0x7f0702d0;
  
  public static int m3_comp_toolbar_floating_container_elevation = 0x7f0702d1;
  
  public static int m3_comp_toolbar_floating_container_leading_space = 0x7f0702d2;
  
  public static int m3_comp_toolbar_floating_container_trailing_space = 0x7f0702d3;
  
  public static int m3_comp_toolbar_floating_horizontal_container_height = 0x7f0702d4;
  
  public static int m3_comp_toolbar_floating_vertical_container_width = 0x7f0702d5;
  
  public static int m3_comp_toolbar_standard_disabled_icon_opacity = 0x7f0702d6;
  
  public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 0x7f0702d7;
  
  public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 0x7f0702d8;
  
  public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 0x7f0702d9;
  
  public static int m3_datepicker_elevation = 0x7f0702da;
  
  public static int m3_divider_heavy_thickness = 0x7f0702db;
  
  public static int m3_extended_fab_bottom_padding = 0x7f0702dc;
  
  public static int m3_extended_fab_disabled_elevation = 0x7f0702dd;
  
  public static int m3_extended_fab_disabled_translation_z = 0x7f0702de;
  
  public static int m3_extended_fab_end_padding = 0x7f0702df;
  
  public static int m3_extended_fab_icon_padding = 0x7f0702e0;
  
  public static int m3_extended_fab_min_height = 0x7f0702e1;
  
  public static int m3_extended_fab_start_padding = 0x7f0702e2;
  
  public static int m3_extended_fab_top_padding = 0x7f0702e3;
  
  public static int m3_extended_fab_translation_z_base = 0x7f0702e4;
  
  public static int m3_extended_fab_translation_z_focused = 0x7f0702e5;
  
  public static int m3_extended_fab_translation_z_hovered = 0x7f0702e6;
  
  public static int m3_extended_fab_translation_z_pressed = 0x7f0702e7;
  
  public static int m3_fab_border_width = 0x7f0702e8;
  
  public static int m3_fab_corner_size = 0x7f0702e9;
  
  public static int m3_fab_disabled_elevation = 0x7f0702ea;
  
  public static int m3_fab_disabled_translation_z = 0x7f0702eb;
  
  public static int m3_fab_translation_z_base = 0x7f0702ec;
  
  public static int m3_fab_translation_z_focused = 0x7f0702ed;
  
  public static int m3_fab_translation_z_hovered = 0x7f0702ee;
  
  public static int m3_fab_translation_z_pressed = 0x7f0702ef;
  
  public static int m3_floatingtoolbar_min_height = 0x7f0702f0;
  
  public static int m3_floatingtoolbar_min_width = 0x7f0702f1;
  
  public static int m3_large_fab_max_image_size = 0x7f0702f2;
  
  public static int m3_large_fab_size = 0x7f0702f3;
  
  public static int m3_large_text_vertical_offset_adjustment = 0x7f0702f4;
  
  public static int m3_loading_indicator_container_size = 0x7f0702f5;
  
  public static int m3_loading_indicator_shape_size = 0x7f0702f6;
  
  public static int m3_menu_elevation = 0x7f0702f7;
  
  public static int m3_multiline_hint_filled_text_extra_space = 0x7f0702f8;
  
  public static int m3_nav_badge_with_text_vertical_offset = 0x7f0702f9;
  
  public static int m3_navigation_content_horizontal_margin = 0x7f0702fa;
  
  public static int m3_navigation_divider_bottom_margin = 0x7f0702fb;
  
  public static int m3_navigation_divider_top_margin = 0x7f0702fc;
  
  public static int m3_navigation_drawer_layout_corner_size = 0x7f0702fd;
  
  public static int m3_navigation_item_active_indicator_label_padding = 0x7f0702fe;
  
  public static int m3_navigation_item_expanded_active_indicator_height_default = 0x7f0702ff;
  
  /**
   * This is the field at position 768: 0x7f070300 − 0x7f070000 = 0x300 = 768.
   */
  public static int m3_navigation_item_horizontal_padding = 0x7f070300;
  
  public static int m3_navigation_item_icon_padding = 0x7f070301;
  
  public static int m3_navigation_item_leading_trailing_space = 0x7f070302;
  
  public static int m3_navigation_item_shape_inset_bottom = 0x7f070303;
  
  public static int m3_navigation_item_shape_inset_end = 0x7f070304;
  
  public static int m3_navigation_item_shape_inset_start = 0x7f070305;
  
  public static int m3_navigation_item_shape_inset_top = 0x7f070306;
  
  public static int m3_navigation_item_vertical_padding = 0x7f070307;
  
  public static int m3_navigation_menu_divider_horizontal_padding = 0x7f070308;
  
  public static int m3_navigation_menu_headline_horizontal_padding = 0x7f070309;
  
  public static int m3_navigation_rail_default_width = 0x7f07030a;
  
  public static int m3_navigation_rail_elevation = 0x7f07030b;
  
  public static int m3_navigation_rail_expanded_active_indicator_height = 0x7f07030c;
  
  public static int m3_navigation_rail_expanded_item_spacing = 0x7f07030d;
  
  public static int m3_navigation_rail_expanded_leading_trailing_space = 0x7f07030e;
  
  public static int m3_navigation_rail_icon_label_horizontal_padding = 0x7f07030f;
  
  public static int m3_navigation_rail_icon_label_padding = 0x7f070310;
  
  public static int m3_navigation_rail_icon_size = 0x7f070311;
  
  public static int m3_navigation_rail_item_active_indicator_height = 0x7f070312;
  
  public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7f070313;
  
  public static int m3_navigation_rail_item_active_indicator_width = 0x7f070314;
  
  public static int m3_navigation_rail_item_min_height = 0x7f070315;
  
  public static int m3_navigation_rail_item_padding_bottom = 0x7f070316;
  
  public static int m3_navigation_rail_item_padding_bottom_with_large_font = 0x7f070317;
  
  public static int m3_navigation_rail_item_padding_top = 0x7f070318;
  
  public static int m3_navigation_rail_item_padding_top_with_large_font = 0x7f070319;
  
  public static int m3_navigation_rail_label_padding_horizontal = 0x7f07031a;
  
  public static int m3_navigation_rail_max_expanded_width = 0x7f07031b;
  
  public static int m3_navigation_rail_min_expanded_width = 0x7f07031c;
  
  public static int m3_navigation_subheader_horizontal_padding = 0x7f07031d;
  
  public static int m3_navigation_subheader_top_margin = 0x7f07031e;
  
  public static int m3_navigation_subheader_vertical_padding = 0x7f07031f;
  
  /**
   * The five m3_ripple_ alpha names (0x7f070320 to 0x7f070324) do not share identifiers with the
   * mtrl_high_ripple_ and mtrl_low_ripple_ names later on; all thirteen values are distinct.
   */
  public static int m3_ripple_default_alpha = 0x7f070320;
  
  public static int m3_ripple_focused_alpha = 0x7f070321;
  
  public static int m3_ripple_hovered_alpha = 0x7f070322;
  
  public static int m3_ripple_pressed_alpha = 0x7f070323;
  
  public static int m3_ripple_selectable_pressed_alpha = 0x7f070324;
  
  public static int m3_searchbar_elevation = 0x7f070325;
  
  public static int m3_searchbar_height = 0x7f070326;
  
  public static int m3_searchbar_margin_horizontal = 0x7f070327;
  
  public static int m3_searchbar_margin_vertical = 0x7f070328;
  
  public static int m3_searchbar_outlined_stroke_width = 0x7f070329;
  
  public static int m3_searchbar_padding_start = 0x7f07032a;
  
  public static int m3_searchbar_text_margin_start_no_navigation_icon = 0x7f07032b;
  
  public static int m3_searchbar_text_size = 0x7f07032c;
  
  public static int m3_searchview_divider_size = 0x7f07032d;
  
  public static int m3_searchview_elevation = 0x7f07032e;
  
  public static int m3_searchview_height = 0x7f07032f;
  
  public static int m3_side_sheet_margin_detached = 0x7f070330;
  
  public static int m3_side_sheet_modal_elevation = 0x7f070331;
  
  public static int m3_side_sheet_standard_elevation = 0x7f070332;
  
  public static int m3_side_sheet_width = 0x7f070333;
  
  public static int m3_simple_item_color_hovered_alpha = 0x7f070334;
  
  public static int m3_simple_item_color_selected_alpha = 0x7f070335;
  
  public static int m3_slider_thumb_elevation = 0x7f070336;
  
  public static int m3_slider_track_icon_padding = 0x7f070337;
  
  public static int m3_small_fab_max_image_size = 0x7f070338;
  
  public static int m3_small_fab_size = 0x7f070339;
  
  public static int m3_snackbar_action_text_color_alpha = 0x7f07033a;
  
  public static int m3_snackbar_margin = 0x7f07033b;
  
  /**
   * Opens the m3_sys_ subgroup: 67 identifiers from 0x7f07033c to 0x7f07037e. The six elevation
   * levels, level0 to level5, take six consecutive values, 0x7f07033c to 0x7f070341.
   */
  public static int m3_sys_elevation_level0 = 0x7f07033c;
  
  public static int m3_sys_elevation_level1 = 0x7f07033d;
  
  public static int m3_sys_elevation_level2 = 0x7f07033e;
  
  public static int m3_sys_elevation_level3 = 0x7f07033f;
  
  public static int m3_sys_elevation_level4 = 0x7f070340;
  
  public static int m3_sys_elevation_level5 = 0x7f070341;
  
  /**
   * The easing control points come in blocks of four ordered x1, x2, y1, y2. Nine easing names
   * times four gives 36 entries, 0x7f070342 to 0x7f070365 (0x365 − 0x342 + 1 = 0x24 = 36).
   * legacy_accelerate lands before plain legacy because "legacy_a" sorts below "legacy_c".
   */
  public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7f070342;
  
  public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7f070343;
  
  public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7f070344;
  
  public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7f070345;
  
  public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7f070346;
  
  public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7f070347;
  
  public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7f070348;
  
  public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7f070349;
  
  public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7f07034a;
  
  public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7f07034b;
  
  public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7f07034c;
  
  public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7f07034d;
  
  public static int m3_sys_motion_easing_legacy_control_x1 = 0x7f07034e;
  
  public static int m3_sys_motion_easing_legacy_control_x2 = 0x7f07034f;
  
  public static int m3_sys_motion_easing_legacy_control_y1 = 0x7f070350;
  
  public static int m3_sys_motion_easing_legacy_control_y2 = 0x7f070351;
  
  public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f070352;
  
  public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f070353;
  
  public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f070354;
  
  public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f070355;
  
  public static int m3_sys_motion_easing_linear_control_x1 = 0x7f070356;
  
  public static int m3_sys_motion_easing_linear_control_x2 = 0x7f070357;
  
  public static int m3_sys_motion_easing_linear_control_y1 = 0x7f070358;
  
  public static int m3_sys_motion_easing_linear_control_y2 = 0x7f070359;
  
  public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7f07035a;
  
  public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7f07035b;
  
  public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7f07035c;
  
  public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7f07035d;
  
  public static int m3_sys_motion_easing_standard_control_x1 = 0x7f07035e;
  
  public static int m3_sys_motion_easing_standard_control_x2 = 0x7f07035f;
  
  public static int m3_sys_motion_easing_standard_control_y1 = 0x7f070360;
  
  public static int m3_sys_motion_easing_standard_control_y2 = 0x7f070361;
  
  public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7f070362;
  
  public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7f070363;
  
  public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7f070364;
  
  public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7f070365;
  
  /**
   * The spring entries form a 3 × 2 × 2 grid: speeds default, fast, slow; axes effects and
   * spatial; and damping and stiffness. Together they are 12 consecutive values, 0x7f070366 to
   * 0x7f070371.
   */
  public static int m3_sys_motion_standard_spring_default_effects_damping = 0x7f070366;
  
  public static int m3_sys_motion_standard_spring_default_effects_stiffness = 0x7f070367;
  
  public static int m3_sys_motion_standard_spring_default_spatial_damping = 0x7f070368;
  
  public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 0x7f070369;
  
  public static int m3_sys_motion_standard_spring_fast_effects_damping = 0x7f07036a;
  
  public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 0x7f07036b;
  
  public static int m3_sys_motion_standard_spring_fast_spatial_damping = 0x7f07036c;
  
  public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 0x7f07036d;
  
  public static int m3_sys_motion_standard_spring_slow_effects_damping = 0x7f07036e;
  
  public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 0x7f07036f;
  
  public static int m3_sys_motion_standard_spring_slow_spatial_damping = 0x7f070370;
  
  public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 0x7f070371;
  
  /**
   * The nine corner values run from 0x7f070372 to 0x7f07037a. extra_extra_large comes before
   * extra_large because "extra_e" sorts below "extra_l", so this block is not in size order.
   */
  public static int m3_sys_shape_corner_value_extra_extra_large = 0x7f070372;
  
  public static int m3_sys_shape_corner_value_extra_large = 0x7f070373;
  
  public static int m3_sys_shape_corner_value_extra_large_increased = 0x7f070374;
  
  public static int m3_sys_shape_corner_value_extra_small = 0x7f070375;
  
  public static int m3_sys_shape_corner_value_large = 0x7f070376;
  
  public static int m3_sys_shape_corner_value_large_increased = 0x7f070377;
  
  public static int m3_sys_shape_corner_value_medium = 0x7f070378;
  
  public static int m3_sys_shape_corner_value_none = 0x7f070379;
  
  public static int m3_sys_shape_corner_value_small = 0x7f07037a;
  
  public static int m3_sys_state_dragged_state_layer_opacity = 0x7f07037b;
  
  public static int m3_sys_state_focus_state_layer_opacity = 0x7f07037c;
  
  public static int m3_sys_state_hover_state_layer_opacity = 0x7f07037d;
  
  public static int m3_sys_state_pressed_state_layer_opacity = 0x7f07037e;
  
  public static int m3_timepicker_display_stroke_width = 0x7f07037f;
  
  public static int m3_timepicker_window_elevation = 0x7f070380;
  
  public static int m3_toolbar_text_size_title = 0x7f070381;
  
  public static int margin_start = 0x7f070382;
  
  /**
   * Opens the material_ run: 91 identifiers from 0x7f070383 to 0x7f0703dd (989 − 899 + 1 = 91). It
   * ends before the materialize_ names because "material_" has '_' (0x5f) where "materiali" has
   * 'i' (0x69).
   */
  public static int material_bottom_sheet_max_width = 0x7f070383;
  
  public static int material_clock_display_height = 0x7f070384;
  
  public static int material_clock_display_padding = 0x7f070385;
  
  public static int material_clock_display_width = 0x7f070386;
  
  public static int material_clock_face_margin_bottom = 0x7f070387;
  
  public static int material_clock_face_margin_top = 0x7f070388;
  
  public static int material_clock_hand_center_dot_radius = 0x7f070389;
  
  public static int material_clock_hand_padding = 0x7f07038a;
  
  public static int material_clock_hand_stroke_width = 0x7f07038b;
  
  public static int material_clock_number_text_size = 0x7f07038c;
  
  public static int material_clock_period_toggle_height = 0x7f07038d;
  
  public static int material_clock_period_toggle_horizontal_gap = 0x7f07038e;
  
  public static int material_clock_period_toggle_vertical_gap = 0x7f07038f;
  
  public static int material_clock_period_toggle_width = 0x7f070390;
  
  public static int material_clock_size = 0x7f070391;
  
  public static int material_cursor_inset = 0x7f070392;
  
  public static int material_cursor_width = 0x7f070393;
  
  public static int material_divider_thickness = 0x7f070394;
  
  /**
   * The material_drawer_ names inside the material_ run span 0x7f070395 to 0x7f0703c1, which is
   * 0x2d = 45 identifiers.
   */
  public static int material_drawer_account_header_compact = 0x7f070395;
  
  public static int material_drawer_account_header_dropdown = 0x7f070396;
  
  public static int material_drawer_account_header_dropdown_guideline = 0x7f070397;
  
  public static int material_drawer_account_header_dropdown_margin_bottom = 0x7f070398;
  
  public static int material_drawer_account_header_dropdown_padding = 0x7f070399;
  
  public static int material_drawer_account_header_height = 0x7f07039a;
  
  public static int material_drawer_account_header_height_compact = 0x7f07039b;
  
  public static int material_drawer_account_header_horizontal_bottom = 0x7f07039c;
  
  public static int material_drawer_account_header_horizontal_top = 0x7f07039d;
  
  public static int material_drawer_account_header_non_compact_padding = 0x7f07039e;
  
  public static int material_drawer_account_header_secondary = 0x7f07039f;
  
  public static int material_drawer_account_header_selected = 0x7f0703a0;
  
  public static int material_drawer_account_header_subtext = 0x7f0703a1;
  
  public static int material_drawer_account_header_title = 0x7f0703a2;
  
  public static int material_drawer_item_background_padding_start_end = 0x7f0703a3;
  
  public static int material_drawer_item_background_padding_top_bottom = 0x7f0703a4;
  
  public static int material_drawer_item_corner_radius = 0x7f0703a5;
  
  public static int material_drawer_item_padding = 0x7f0703a6;
  
  public static int material_drawer_item_primary = 0x7f0703a7;
  
  public static int material_drawer_item_primary_description = 0x7f0703a8;
  
  public static int material_drawer_item_primary_icon = 0x7f0703a9;
  
  public static int material_drawer_item_primary_icon_padding = 0x7f0703aa;
  
  public static int material_drawer_item_primary_icon_padding_right = 0x7f0703ab;
  
  public static int material_drawer_item_primary_text = 0x7f0703ac;
  
  public static int material_drawer_item_profile = 0x7f0703ad;
  
  public static int material_drawer_item_profile_description = 0x7f0703ae;
  
  public static int material_drawer_item_profile_icon = 0x7f0703af;
  
  public static int material_drawer_item_profile_icon_padding = 0x7f0703b0;
  
  public static int material_drawer_item_profile_icon_padding_right = 0x7f0703b1;
  
  public static int material_drawer_item_profile_icon_width = 0x7f0703b2;
  
  public static int material_drawer_item_profile_setting_icon_padding = 0x7f0703b3;
  
  public static int material_drawer_item_profile_text = 0x7f0703b4;
  
  public static int material_drawer_item_secondary = 0x7f0703b5;
  
  public static int material_drawer_item_secondary_description = 0x7f0703b6;
  
  public static int material_drawer_item_secondary_extra_text = 0x7f0703b7;
  
  public static int material_drawer_item_secondary_icon = 0x7f0703b8;
  
  public static int material_drawer_item_secondary_icon_padding = 0x7f0703b9;
  
  public static int material_drawer_item_secondary_icon_padding_right = 0x7f0703ba;
  
  public static int material_drawer_item_secondary_text = 0x7f0703bb;
  
  public static int material_drawer_item_section_text = 0x7f0703bc;
  
  public static int material_drawer_margin = 0x7f0703bd;
  
  public static int material_drawer_padding = 0x7f0703be;
  
  public static int material_drawer_sticky_footer_elevation = 0x7f0703bf;
  
  public static int material_drawer_vertical_padding = 0x7f0703c0;
  
  public static int material_drawer_width = 0x7f0703c1;
  
  public static int material_emphasis_disabled = 0x7f0703c2;
  
  public static int material_emphasis_disabled_background = 0x7f0703c3;
  
  public static int material_emphasis_high_type = 0x7f0703c4;
  
  public static int material_emphasis_medium = 0x7f0703c5;
  
  public static int material_filled_edittext_font_1_3_padding_bottom = 0x7f0703c6;
  
  public static int material_filled_edittext_font_1_3_padding_top = 0x7f0703c7;
  
  public static int material_filled_edittext_font_2_0_padding_bottom = 0x7f0703c8;
  
  public static int material_filled_edittext_font_2_0_padding_top = 0x7f0703c9;
  
  public static int material_font_1_3_box_collapsed_padding_top = 0x7f0703ca;
  
  public static int material_font_2_0_box_collapsed_padding_top = 0x7f0703cb;
  
  public static int material_helper_text_default_padding_top = 0x7f0703cc;
  
  public static int material_helper_text_font_1_3_padding_horizontal = 0x7f0703cd;
  
  public static int material_helper_text_font_1_3_padding_top = 0x7f0703ce;
  
  public static int material_input_text_to_prefix_suffix_padding = 0x7f0703cf;
  
  public static int material_mini_drawer_item = 0x7f0703d0;
  
  public static int material_mini_drawer_item_badge_text = 0x7f0703d1;
  
  public static int material_mini_drawer_item_icon = 0x7f0703d2;
  
  public static int material_mini_drawer_item_icon_padding = 0x7f0703d3;
  
  public static int material_mini_drawer_item_padding = 0x7f0703d4;
  
  public static int material_mini_drawer_item_padding_sides = 0x7f0703d5;
  
  public static int material_mini_drawer_item_profile_icon = 0x7f0703d6;
  
  public static int material_mini_drawer_item_profile_icon_padding = 0x7f0703d7;
  
  public static int material_textinput_default_width = 0x7f0703d8;
  
  public static int material_textinput_max_width = 0x7f0703d9;
  
  public static int material_textinput_min_width = 0x7f0703da;
  
  public static int material_textinput_min_width_with_label = 0x7f0703db;
  
  public static int material_time_picker_minimum_screen_height = 0x7f0703dc;
  
  public static int material_time_picker_minimum_screen_width = 0x7f0703dd;
  
  /**
   * The materialize_ run holds 29 identifiers, 0x7f0703de to 0x7f0703fa (1018 − 990 + 1 = 29).
   */
  public static int materialize_avatar = 0x7f0703de;
  
  public static int materialize_baseline_grid = 0x7f0703df;
  
  public static int materialize_baseline_grid_small = 0x7f0703e0;
  
  /**
   * materialize_baseline_grid_x10 holds 0x7f0703e1, between baseline_grid_small (0x7f0703e0) and
   * baseline_grid_x2 (0x7f0703e2). Digits compare one character at a time, so '1' sorts before '2'
   * and the x-series is not in numeric order.
   */
  public static int materialize_baseline_grid_x10 = 0x7f0703e1;
  
  public static int materialize_baseline_grid_x2 = 0x7f0703e2;
  
  public static int materialize_baseline_grid_x3 = 0x7f0703e3;
  
  public static int materialize_baseline_grid_x4 = 0x7f0703e4;
  
  public static int materialize_baseline_grid_x5 = 0x7f0703e5;
  
  public static int materialize_baseline_grid_x6 = 0x7f0703e6;
  
  public static int materialize_baseline_grid_x7 = 0x7f0703e7;
  
  public static int materialize_baseline_grid_x8 = 0x7f0703e8;
  
  public static int materialize_baseline_grid_x9 = 0x7f0703e9;
  
  public static int materialize_content_margin_with_icon = 0x7f0703ea;
  
  public static int materialize_icon = 0x7f0703eb;
  
  public static int materialize_listitem = 0x7f0703ec;
  
  public static int materialize_right_side_icon_margin = 0x7f0703ed;
  
  public static int materialize_screen_edge = 0x7f0703ee;
  
  public static int materialize_spacing = 0x7f0703ef;
  
  public static int materialize_statusbar = 0x7f0703f0;
  
  public static int materialize_subtitle = 0x7f0703f1;
  
  public static int materialize_toolbar = 0x7f0703f2;
  
  public static int materialize_touch_target = 0x7f0703f3;
  
  public static int materialize_typography_body1 = 0x7f0703f4;
  
  public static int materialize_typography_body2 = 0x7f0703f5;
  
  public static int materialize_typography_caption = 0x7f0703f6;
  
  public static int materialize_typography_display1 = 0x7f0703f7;
  
  public static int materialize_typography_headline = 0x7f0703f8;
  
  public static int materialize_typography_subheading = 0x7f0703f9;
  
  public static int materialize_typography_title = 0x7f0703fa;
  
  /**
   * The md_ run holds 46 identifiers, 0x7f0703fb to 0x7f070428 (1064 − 1019 + 1 = 46).
   */
  public static int md_action_corner_radius = 0x7f0703fb;
  
  public static int md_bg_corner_radius = 0x7f0703fc;
  
  public static int md_button_frame_vertical_padding = 0x7f0703fd;
  
  public static int md_button_height = 0x7f0703fe;
  
  public static int md_button_inset_horizontal = 0x7f0703ff;
  
  /**
   * This is the field at position 1024: 0x7f070400 − 0x7f070000 = 0x400 = 1024.
   */
  public static int md_button_inset_vertical = 0x7f070400;
  
  public static int md_button_min_width = 0x7f070401;
  
  public static int md_button_padding_frame_side = 0x7f070402;
  
  public static int md_button_padding_horizontal = 0x7f070403;
  
  public static int md_button_padding_horizontal_internalexternal = 0x7f070404;
  
  public static int md_button_padding_vertical = 0x7f070405;
  
  public static int md_button_textpadding_horizontal = 0x7f070406;
  
  public static int md_button_textsize = 0x7f070407;
  
  public static int md_colorchooser_circlesize = 0x7f070408;
  
  public static int md_content_padding_bottom = 0x7f070409;
  
  public static int md_content_padding_top = 0x7f07040a;
  
  public static int md_content_textsize = 0x7f07040b;
  
  public static int md_dialog_frame_margin = 0x7f07040c;
  
  public static int md_dialog_horizontal_margin = 0x7f07040d;
  
  public static int md_dialog_max_width = 0x7f07040e;
  
  public static int md_dialog_vertical_margin = 0x7f07040f;
  
  public static int md_divider_height = 0x7f070410;
  
  public static int md_icon_margin = 0x7f070411;
  
  public static int md_icon_max_size = 0x7f070412;
  
  public static int md_listitem_control_margin = 0x7f070413;
  
  public static int md_listitem_height = 0x7f070414;
  
  public static int md_listitem_margin_left = 0x7f070415;
  
  public static int md_listitem_textsize = 0x7f070416;
  
  public static int md_listitem_vertical_margin = 0x7f070417;
  
  public static int md_listitem_vertical_margin_choice = 0x7f070418;
  
  public static int md_neutral_button_margin = 0x7f070419;
  
  public static int md_notitle_vertical_padding = 0x7f07041a;
  
  public static int md_notitle_vertical_padding_more = 0x7f07041b;
  
  public static int md_preference_content_inset = 0x7f07041c;
  
  public static int md_simpleitem_height = 0x7f07041d;
  
  public static int md_simplelist_icon = 0x7f07041e;
  
  public static int md_simplelist_icon_margin = 0x7f07041f;
  
  public static int md_simplelist_textsize = 0x7f070420;
  
  public static int md_simplelistitem_padding_top = 0x7f070421;
  
  public static int md_styled_dialog_header = 0x7f070422;
  
  public static int md_styled_pic_size = 0x7f070423;
  
  public static int md_styled_text_description = 0x7f070424;
  
  public static int md_styled_text_title = 0x7f070425;
  
  public static int md_title_frame_margin_bottom = 0x7f070426;
  
  public static int md_title_frame_margin_bottom_less = 0x7f070427;
  
  public static int md_title_textsize = 0x7f070428;
  
  public static int menu_header_height = 0x7f070429;
  
  public static int minimal_icon_parent_width = 0x7f07042a;
  
  public static int minimal_icon_size = 0x7f07042b;
  
  public static int minimal_material_padding = 0x7f07042c;
  
  public static int minimal_row_size = 0x7f07042d;
  
  /**
   * Opens the mtrl_ run: 197 identifiers from 0x7f07042e to 0x7f0704f2 (1266 − 1070 + 1 = 197).
   */
  public static int mtrl_alert_dialog_background_inset_bottom = 0x7f07042e;
  
  public static int mtrl_alert_dialog_background_inset_end = 0x7f07042f;
  
  public static int mtrl_alert_dialog_background_inset_start = 0x7f070430;
  
  public static int mtrl_alert_dialog_background_inset_top = 0x7f070431;
  
  public static int mtrl_alert_dialog_picker_background_inset = 0x7f070432;
  
  public static int mtrl_badge_horizontal_edge_offset = 0x7f070433;
  
  public static int mtrl_badge_long_text_horizontal_padding = 0x7f070434;
  
  public static int mtrl_badge_size = 0x7f070435;
  
  public static int mtrl_badge_text_horizontal_edge_offset = 0x7f070436;
  
  public static int mtrl_badge_text_size = 0x7f070437;
  
  public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f070438;
  
  public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f070439;
  
  public static int mtrl_badge_with_text_size = 0x7f07043a;
  
  /**
   * mtrl_bottomappbar_fabOffsetEndMode (0x7f07043b) precedes mtrl_bottomappbar_fab_bottom_margin
   * (0x7f07043c). After the shared "fab", capital 'O' (0x4f) is below '_' (0x5f).
   */
  public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f07043b;
  
  public static int mtrl_bottomappbar_fab_bottom_margin = 0x7f07043c;
  
  public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f07043d;
  
  public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f07043e;
  
  public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07043f;
  
  public static int mtrl_bottomappbar_height = 0x7f070440;
  
  public static int mtrl_btn_corner_radius = 0x7f070441;
  
  public static int mtrl_btn_dialog_btn_min_width = 0x7f070442;
  
  public static int mtrl_btn_disabled_elevation = 0x7f070443;
  
  public static int mtrl_btn_disabled_z = 0x7f070444;
  
  /**
   * mtrl_btn_elevation (0x7f070445) and m3_btn_elevation (0x7f070152) are distinct identifiers
   * 0x2f3 = 755 apart. Swapping one for the other in a lookup fetches a different entry.
   */
  public static int mtrl_btn_elevation = 0x7f070445;
  
  public static int mtrl_btn_focused_z = 0x7f070446;
  
  public static int mtrl_btn_hovered_z = 0x7f070447;
  
  public static int mtrl_btn_icon_btn_padding_left = 0x7f070448;
  
  public static int mtrl_btn_icon_padding = 0x7f070449;
  
  public static int mtrl_btn_inset = 0x7f07044a;
  
  public static int mtrl_btn_letter_spacing = 0x7f07044b;
  
  public static int mtrl_btn_max_width = 0x7f07044c;
  
  public static int mtrl_btn_padding_bottom = 0x7f07044d;
  
  public static int mtrl_btn_padding_left = 0x7f07044e;
  
  public static int mtrl_btn_padding_right = 0x7f07044f;
  
  public static int mtrl_btn_padding_top = 0x7f070450;
  
  public static int mtrl_btn_pressed_z = 0x7f070451;
  
  public static int mtrl_btn_snackbar_margin_horizontal = 0x7f070452;
  
  public static int mtrl_btn_stroke_size = 0x7f070453;
  
  public static int mtrl_btn_text_btn_icon_padding = 0x7f070454;
  
  public static int mtrl_btn_text_btn_padding_left = 0x7f070455;
  
  public static int mtrl_btn_text_btn_padding_right = 0x7f070456;
  
  public static int mtrl_btn_text_size = 0x7f070457;
  
  public static int mtrl_btn_z = 0x7f070458;
  
  public static int mtrl_calendar_action_confirm_button_min_width = 0x7f070459;
  
  public static int mtrl_calendar_action_height = 0x7f07045a;
  
  public static int mtrl_calendar_action_padding = 0x7f07045b;
  
  public static int mtrl_calendar_bottom_padding = 0x7f07045c;
  
  public static int mtrl_calendar_content_padding = 0x7f07045d;
  
  public static int mtrl_calendar_day_corner = 0x7f07045e;
  
  public static int mtrl_calendar_day_height = 0x7f07045f;
  
  public static int mtrl_calendar_day_horizontal_padding = 0x7f070460;
  
  public static int mtrl_calendar_day_today_stroke = 0x7f070461;
  
  public static int mtrl_calendar_day_vertical_padding = 0x7f070462;
  
  public static int mtrl_calendar_day_width = 0x7f070463;
  
  public static int mtrl_calendar_days_of_week_height = 0x7f070464;
  
  public static int mtrl_calendar_dialog_background_inset = 0x7f070465;
  
  public static int mtrl_calendar_header_content_padding = 0x7f070466;
  
  public static int mtrl_calendar_header_content_padding_fullscreen = 0x7f070467;
  
  public static int mtrl_calendar_header_divider_thickness = 0x7f070468;
  
  public static int mtrl_calendar_header_height = 0x7f070469;
  
  public static int mtrl_calendar_header_height_fullscreen = 0x7f07046a;
  
  public static int mtrl_calendar_header_selection_line_height = 0x7f07046b;
  
  public static int mtrl_calendar_header_text_padding = 0x7f07046c;
  
  public static int mtrl_calendar_header_toggle_margin_bottom = 0x7f07046d;
  
  public static int mtrl_calendar_header_toggle_margin_top = 0x7f07046e;
  
  public static int mtrl_calendar_landscape_header_width = 0x7f07046f;
  
  public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070470;
  
  public static int mtrl_calendar_month_horizontal_padding = 0x7f070471;
  
  public static int mtrl_calendar_month_vertical_padding = 0x7f070472;
  
  public static int mtrl_calendar_navigation_bottom_padding = 0x7f070473;
  
  public static int mtrl_calendar_navigation_height = 0x7f070474;
  
  public static int mtrl_calendar_navigation_top_padding = 0x7f070475;
  
  public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070476;
  
  public static int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070477;
  
  public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070478;
  
  public static int mtrl_calendar_selection_text_baseline_to_top = 0x7f070479;
  
  public static int mtrl_calendar_text_input_padding_top = 0x7f07047a;
  
  public static int mtrl_calendar_title_baseline_to_top = 0x7f07047b;
  
  public static int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f07047c;
  
  public static int mtrl_calendar_year_corner = 0x7f07047d;
  
  public static int mtrl_calendar_year_height = 0x7f07047e;
  
  public static int mtrl_calendar_year_horizontal_padding = 0x7f07047f;
  
  public static int mtrl_calendar_year_vertical_padding = 0x7f070480;
  
  public static int mtrl_calendar_year_width = 0x7f070481;
  
  public static int mtrl_card_checked_icon_margin = 0x7f070482;
  
  public static int mtrl_card_checked_icon_size = 0x7f070483;
  
  public static int mtrl_card_corner_radius = 0x7f070484;
  
  public static int mtrl_card_dragged_z = 0x7f070485;
  
  public static int mtrl_card_elevation = 0x7f070486;
  
  public static int mtrl_card_spacing = 0x7f070487;
  
  public static int mtrl_chip_pressed_translation_z = 0x7f070488;
  
  public static int mtrl_chip_text_size = 0x7f070489;
  
  public static int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f07048a;
  
  public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f07048b;
  
  public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f07048c;
  
  public static int mtrl_extended_fab_bottom_padding = 0x7f07048d;
  
  public static int mtrl_extended_fab_disabled_elevation = 0x7f07048e;
  
  public static int mtrl_extended_fab_disabled_translation_z = 0x7f07048f;
  
  public static int mtrl_extended_fab_elevation = 0x7f070490;
  
  public static int mtrl_extended_fab_end_padding = 0x7f070491;
  
  public static int mtrl_extended_fab_end_padding_icon = 0x7f070492;
  
  public static int mtrl_extended_fab_icon_size = 0x7f070493;
  
  public static int mtrl_extended_fab_icon_text_spacing = 0x7f070494;
  
  public static int mtrl_extended_fab_min_height = 0x7f070495;
  
  public static int mtrl_extended_fab_min_width = 0x7f070496;
  
  public static int mtrl_extended_fab_start_padding = 0x7f070497;
  
  public static int mtrl_extended_fab_start_padding_icon = 0x7f070498;
  
  public static int mtrl_extended_fab_top_padding = 0x7f070499;
  
  public static int mtrl_extended_fab_translation_z_base = 0x7f07049a;
  
  public static int mtrl_extended_fab_translation_z_hovered_focused = 0x7f07049b;
  
  public static int mtrl_extended_fab_translation_z_pressed = 0x7f07049c;
  
  public static int mtrl_fab_elevation = 0x7f07049d;
  
  public static int mtrl_fab_min_touch_target = 0x7f07049e;
  
  public static int mtrl_fab_translation_z_hovered_focused = 0x7f07049f;
  
  public static int mtrl_fab_translation_z_pressed = 0x7f0704a0;
  
  /**
   * The high and low ripple names form two blocks of four, each ordered default, focused, hovered,
   * pressed: 0x7f0704a1 to 0x7f0704a4, then 0x7f0704a5 to 0x7f0704a8. "high" sorts before "low".
   */
  public static int mtrl_high_ripple_default_alpha = 0x7f0704a1;
  
  public static int mtrl_high_ripple_focused_alpha = 0x7f0704a2;
  
  public static int mtrl_high_ripple_hovered_alpha = 0x7f0704a3;
  
  public static int mtrl_high_ripple_pressed_alpha = 0x7f0704a4;
  
  public static int mtrl_low_ripple_default_alpha = 0x7f0704a5;
  
  public static int mtrl_low_ripple_focused_alpha = 0x7f0704a6;
  
  public static int mtrl_low_ripple_hovered_alpha = 0x7f0704a7;
  
  public static int mtrl_low_ripple_pressed_alpha = 0x7f0704a8;
  
  public static int mtrl_min_touch_target_size = 0x7f0704a9;
  
  public static int mtrl_navigation_bar_item_default_icon_size = 0x7f0704aa;
  
  public static int mtrl_navigation_bar_item_default_margin = 0x7f0704ab;
  
  public static int mtrl_navigation_elevation = 0x7f0704ac;
  
  public static int mtrl_navigation_item_horizontal_padding = 0x7f0704ad;
  
  public static int mtrl_navigation_item_icon_padding = 0x7f0704ae;
  
  public static int mtrl_navigation_item_icon_size = 0x7f0704af;
  
  public static int mtrl_navigation_item_shape_horizontal_margin = 0x7f0704b0;
  
  public static int mtrl_navigation_item_shape_vertical_margin = 0x7f0704b1;
  
  public static int mtrl_navigation_rail_active_text_size = 0x7f0704b2;
  
  public static int mtrl_navigation_rail_compact_width = 0x7f0704b3;
  
  public static int mtrl_navigation_rail_default_width = 0x7f0704b4;
  
  public static int mtrl_navigation_rail_elevation = 0x7f0704b5;
  
  public static int mtrl_navigation_rail_icon_margin = 0x7f0704b6;
  
  public static int mtrl_navigation_rail_icon_size = 0x7f0704b7;
  
  public static int mtrl_navigation_rail_margin = 0x7f0704b8;
  
  public static int mtrl_navigation_rail_text_bottom_margin = 0x7f0704b9;
  
  public static int mtrl_navigation_rail_text_size = 0x7f0704ba;
  
  /**
   * The circular progress insets run inset, inset_extra_small, inset_medium, inset_small at
   * 0x7f0704bb to 0x7f0704be. The bare name sorts first as a prefix, and the suffixes follow
   * alphabetically rather than by size.
   */
  public static int mtrl_progress_circular_inset = 0x7f0704bb;
  
  public static int mtrl_progress_circular_inset_extra_small = 0x7f0704bc;
  
  public static int mtrl_progress_circular_inset_medium = 0x7f0704bd;
  
  public static int mtrl_progress_circular_inset_small = 0x7f0704be;
  
  public static int mtrl_progress_circular_radius = 0x7f0704bf;
  
  public static int mtrl_progress_circular_size = 0x7f0704c0;
  
  public static int mtrl_progress_circular_size_extra_small = 0x7f0704c1;
  
  public static int mtrl_progress_circular_size_medium = 0x7f0704c2;
  
  public static int mtrl_progress_circular_size_small = 0x7f0704c3;
  
  public static int mtrl_progress_circular_track_thickness_extra_small = 0x7f0704c4;
  
  public static int mtrl_progress_circular_track_thickness_medium = 0x7f0704c5;
  
  public static int mtrl_progress_circular_track_thickness_small = 0x7f0704c6;
  
  public static int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f0704c7;
  
  public static int mtrl_progress_track_thickness = 0x7f0704c8;
  
  public static int mtrl_shape_corner_size_large_component = 0x7f0704c9;
  
  public static int mtrl_shape_corner_size_medium_component = 0x7f0704ca;
  
  public static int mtrl_shape_corner_size_small_component = 0x7f0704cb;
  
  public static int mtrl_slider_halo_radius = 0x7f0704cc;
  
  public static int mtrl_slider_label_padding = 0x7f0704cd;
  
  public static int mtrl_slider_label_radius = 0x7f0704ce;
  
  public static int mtrl_slider_label_square_side = 0x7f0704cf;
  
  public static int mtrl_slider_thumb_elevation = 0x7f0704d0;
  
  public static int mtrl_slider_thumb_radius = 0x7f0704d1;
  
  public static int mtrl_slider_tick_min_spacing = 0x7f0704d2;
  
  public static int mtrl_slider_tick_radius = 0x7f0704d3;
  
  public static int mtrl_slider_track_height = 0x7f0704d4;
  
  public static int mtrl_slider_track_side_padding = 0x7f0704d5;
  
  public static int mtrl_slider_widget_height = 0x7f0704d6;
  
  public static int mtrl_snackbar_action_text_color_alpha = 0x7f0704d7;
  
  public static int mtrl_snackbar_background_corner_radius = 0x7f0704d8;
  
  public static int mtrl_snackbar_background_overlay_color_alpha = 0x7f0704d9;
  
  public static int mtrl_snackbar_margin = 0x7f0704da;
  
  public static int mtrl_snackbar_message_margin_horizontal = 0x7f0704db;
  
  public static int mtrl_snackbar_padding_horizontal = 0x7f0704dc;
  
  public static int mtrl_switch_text_padding = 0x7f0704dd;
  
  public static int mtrl_switch_thumb_elevation = 0x7f0704de;
  
  public static int mtrl_switch_thumb_icon_size = 0x7f0704df;
  
  public static int mtrl_switch_thumb_size = 0x7f0704e0;
  
  public static int mtrl_switch_track_height = 0x7f0704e1;
  
  public static int mtrl_switch_track_width = 0x7f0704e2;
  
  public static int mtrl_textinput_box_corner_radius_medium = 0x7f0704e3;
  
  public static int mtrl_textinput_box_corner_radius_small = 0x7f0704e4;
  
  public static int mtrl_textinput_box_label_cutout_padding = 0x7f0704e5;
  
  public static int mtrl_textinput_box_stroke_width_default = 0x7f0704e6;
  
  public static int mtrl_textinput_box_stroke_width_focused = 0x7f0704e7;
  
  public static int mtrl_textinput_counter_margin_start = 0x7f0704e8;
  
  public static int mtrl_textinput_end_icon_margin_start = 0x7f0704e9;
  
  public static int mtrl_textinput_outline_box_expanded_padding = 0x7f0704ea;
  
  public static int mtrl_textinput_start_icon_margin_end = 0x7f0704eb;
  
  public static int mtrl_toolbar_default_height = 0x7f0704ec;
  
  public static int mtrl_tooltip_arrowSize = 0x7f0704ed;
  
  public static int mtrl_tooltip_cornerSize = 0x7f0704ee;
  
  public static int mtrl_tooltip_minHeight = 0x7f0704ef;
  
  public static int mtrl_tooltip_minWidth = 0x7f0704f0;
  
  public static int mtrl_tooltip_padding = 0x7f0704f1;
  
  public static int mtrl_transition_shared_axis_slide_distance = 0x7f0704f2;
  
  /**
   * normal_icon_parent_width (0x7f0704f3) is a separate identifier from
   * compact_normal_icon_parent_width (0x7f070097). The four normal_ names here each have a
   * compact_normal_ twin with its own value.
   */
  public static int normal_icon_parent_width = 0x7f0704f3;
  
  public static int normal_icon_size = 0x7f0704f4;
  
  public static int normal_icon_text_size = 0x7f0704f5;
  
  public static int normal_row_size = 0x7f0704f6;
  
  /**
   * The notification_ run holds 15 identifiers, 0x7f0704f7 to 0x7f070505 (1285 − 1271 + 1 = 15).
   */
  public static int notification_action_icon_size = 0x7f0704f7;
  
  public static int notification_action_text_size = 0x7f0704f8;
  
  public static int notification_big_circle_margin = 0x7f0704f9;
  
  public static int notification_content_margin_start = 0x7f0704fa;
  
  public static int notification_large_icon_height = 0x7f0704fb;
  
  public static int notification_large_icon_width = 0x7f0704fc;
  
  public static int notification_main_column_padding_top = 0x7f0704fd;
  
  public static int notification_media_narrow_margin = 0x7f0704fe;
  
  public static int notification_right_icon_size = 0x7f0704ff;
  
  /**
   * This is the field at position 1280: 0x7f070500 − 0x7f070000 = 0x500 = 1280.
   */
  public static int notification_right_side_padding_top = 0x7f070500;
  
  public static int notification_small_icon_background_padding = 0x7f070501;
  
  public static int notification_small_icon_size_as_large = 0x7f070502;
  
  public static int notification_subtext_size = 0x7f070503;
  
  public static int notification_top_pad = 0x7f070504;
  
  public static int notification_top_pad_large_text = 0x7f070505;
  
  public static int page_vertical_list_main_icon_height = 0x7f070506;
  
  public static int page_vertical_list_main_icon_width = 0x7f070507;
  
  public static int page_vertical_list_main_left_right_margin = 0x7f070508;
  
  public static int page_vertical_list_row_height = 0x7f070509;
  
  public static int panel_tool_list_view_height = 0x7f07050a;
  
  public static int pen_size = 0x7f07050b;
  
  /**
   * The five polygonView names keep their mixed case and fill 0x7f07050c to 0x7f070510. They sit
   * after pen_size because "pe" sorts below "po", and before preference_ because 'o' sorts below
   * 'r'.
   */
  public static int polygonViewBubblePadding = 0x7f07050c;
  
  public static int polygonViewCircleWidth = 0x7f07050d;
  
  public static int polygonViewSquareHeight = 0x7f07050e;
  
  public static int polygonViewSquareWidth = 0x7f07050f;
  
  public static int polygonViewStrokeWidth = 0x7f070510;
  
  public static int preference_dropdown_padding_start = 0x7f070511;
  
  public static int preference_icon_minWidth = 0x7f070512;
  
  public static int preference_seekbar_padding_horizontal = 0x7f070513;
  
  public static int preference_seekbar_padding_vertical = 0x7f070514;
  
  public static int preference_seekbar_value_minWidth = 0x7f070515;
  
  public static int preferences_detail_width = 0x7f070516;
  
  public static int preferences_header_width = 0x7f070517;
  
  public static int quick_option_height = 0x7f070518;
  
  public static int quick_option_width = 0x7f070519;
  
  /**
   * scanPadding (0x7f07051a) precedes sdk_hsdp_loading_ui_height because the second characters
   * compare as 'c' before 'd'; its capital 'P' plays no part in that comparison.
   */
  public static int scanPadding = 0x7f07051a;
  
  public static int sdk_hsdp_loading_ui_height = 0x7f07051b;
  
  public static int sheet_item_image_spacing = 0x7f07051c;
  
  public static int sheet_item_spacing = 0x7f07051d;
  
  public static int sheet_item_textsize = 0x7f07051e;
  
  public static int sheet_spacing = 0x7f07051f;
  
  public static int sheet_width = 0x7f070520;
  
  public static int simpletooltip_animation_padding = 0x7f070521;
  
  public static int simpletooltip_arrow_height = 0x7f070522;
  
  public static int simpletooltip_arrow_width = 0x7f070523;
  
  public static int simpletooltip_margin = 0x7f070524;
  
  public static int simpletooltip_overlay_offset = 0x7f070525;
  
  public static int simpletooltip_padding = 0x7f070526;
  
  public static int sktch_tool_height = 0x7f070527;
  
  public static int songs_count = 0x7f070528;
  
  public static int songs_count_padding_bottom = 0x7f070529;
  
  /**
   * The seven splashscreen_ entries, 0x7f07052a to 0x7f070530, put mask_size and mask_stroke
   * before the plain icon_size names because "icon_m" sorts below "icon_s".
   */
  public static int splashscreen_icon_mask_size_no_background = 0x7f07052a;
  
  public static int splashscreen_icon_mask_size_with_background = 0x7f07052b;
  
  public static int splashscreen_icon_mask_stroke_no_background = 0x7f07052c;
  
  public static int splashscreen_icon_mask_stroke_with_background = 0x7f07052d;
  
  public static int splashscreen_icon_size = 0x7f07052e;
  
  public static int splashscreen_icon_size_no_background = 0x7f07052f;
  
  public static int splashscreen_icon_size_with_background = 0x7f070530;
  
  public static int sticker_height = 0x7f070531;
  
  public static int sticker_width = 0x7f070532;
  
  public static int subtitle_corner_radius = 0x7f070533;
  
  public static int subtitle_outline_width = 0x7f070534;
  
  public static int subtitle_shadow_offset = 0x7f070535;
  
  public static int subtitle_shadow_radius = 0x7f070536;
  
  public static int success_screen_local_banner_height = 0x7f070537;
  
  public static int tab_gallery_picker_item_width = 0x7f070538;
  
  public static int tag_chip_stroke = 0x7f070539;
  
  /**
   * The text_grid_ and text_list_ names (six, 0x7f07053a to 0x7f07053f) come before texture_width
   * (0x7f070540) because "text_" has '_' (0x5f) where "textu" has 'u' (0x75).
   */
  public static int text_grid_first_line_size = 0x7f07053a;
  
  public static int text_grid_second_line_one = 0x7f07053b;
  
  public static int text_grid_second_line_two = 0x7f07053c;
  
  public static int text_list_first_line_size = 0x7f07053d;
  
  public static int text_list_second_line_one = 0x7f07053e;
  
  public static int text_list_second_line_two = 0x7f07053f;
  
  public static int texture_width = 0x7f070540;
  
  /**
   * tool_bar_top_padding, tool_item_width and tool_width (0x7f070541 to 0x7f070543) precede
   * toolbar_height (0x7f070544) because '_' sorts below 'b' at the fifth character.
   */
  public static int tool_bar_top_padding = 0x7f070541;
  
  public static int tool_item_width = 0x7f070542;
  
  public static int tool_width = 0x7f070543;
  
  public static int toolbar_height = 0x7f070544;
  
  /**
   * The eight tooltip_ names take 0x7f070545 to 0x7f07054c. The four ttlm_ names follow at
   * 0x7f07054d to 0x7f070550 because "to" sorts below "tt".
   */
  public static int tooltip_corner_radius = 0x7f070545;
  
  public static int tooltip_horizontal_padding = 0x7f070546;
  
  public static int tooltip_margin = 0x7f070547;
  
  public static int tooltip_precise_anchor_extra_offset = 0x7f070548;
  
  public static int tooltip_precise_anchor_threshold = 0x7f070549;
  
  public static int tooltip_vertical_padding = 0x7f07054a;
  
  public static int tooltip_y_offset_non_touch = 0x7f07054b;
  
  public static int tooltip_y_offset_touch = 0x7f07054c;
  
  public static int ttlm_default_corner_radius = 0x7f07054d;
  
  public static int ttlm_default_elevation = 0x7f07054e;
  
  public static int ttlm_default_padding = 0x7f07054f;
  
  public static int ttlm_default_stroke_weight = 0x7f070550;
  
  public static int vertical_list_elevation = 0x7f070551;
  
  public static int vertical_list_main_icon_height = 0x7f070552;
  
  public static int vertical_list_main_icon_width = 0x7f070553;
  
  public static int vertical_list_main_left_right_margin = 0x7f070554;
  
  public static int vertical_list_main_top_bottom_margin = 0x7f070555;
  
  public static int vertical_list_row_height = 0x7f070556;
  
  public static int vertical_property_icon_margin = 0x7f070557;
  
  /**
   * The welcome_ run holds 14 identifiers, 0x7f070558 to 0x7f070565. welcome_images_marginTop
   * (0x7f07055d), marginTop_bottom (0x7f07055e) and margin_top (0x7f07055f) are three distinct
   * entries. 'T' (0x54) sorts below '_' (0x5f), and a prefix sorts before its extensions.
   */
  public static int welcome_content = 0x7f070558;
  
  public static int welcome_heading = 0x7f070559;
  
  public static int welcome_images_height = 0x7f07055a;
  
  public static int welcome_images_image_height = 0x7f07055b;
  
  public static int welcome_images_image_width = 0x7f07055c;
  
  public static int welcome_images_marginTop = 0x7f07055d;
  
  public static int welcome_images_marginTop_bottom = 0x7f07055e;
  
  public static int welcome_images_margin_top = 0x7f07055f;
  
  public static int welcome_images_size = 0x7f070560;
  
  public static int welcome_images_size_bottom = 0x7f070561;
  
  public static int welcome_images_text_size_bottom = 0x7f070562;
  
  public static int welcome_images_text_size_top = 0x7f070563;
  
  public static int welcome_layer_images_size = 0x7f070564;
  
  public static int welcome_text_margin = 0x7f070565;
  
  public static int width_100dp = 0x7f070566;
  
  public static int yubikit_otp_activity_margin = 0x7f070567;
  
  public static int yubikit_otp_text_margin = 0x7f070568;
  
  /**
   * Opens the zs_ run: 90 identifiers from 0x7f070569 to 0x7f0705c2 (1474 − 1385 + 1 = 90).
   */
  public static int zs_article_attachment_list_divider_height = 0x7f070569;
  
  public static int zs_article_attachment_row_filename_margin_left = 0x7f07056a;
  
  public static int zs_article_attachment_row_filename_margin_right = 0x7f07056b;
  
  public static int zs_article_attachment_row_filesize_margin_right = 0x7f07056c;
  
  public static int zs_article_attachment_row_minimum_height = 0x7f07056d;
  
  public static int zs_article_voting_horizontal_margin = 0x7f07056e;
  
  public static int zs_fab_margin = 0x7f07056f;
  
  public static int zs_help_recycler_view_bottom_padding = 0x7f070570;
  
  public static int zs_help_row_action_min_height = 0x7f070571;
  
  public static int zs_help_row_action_padding_bottom = 0x7f070572;
  
  public static int zs_help_row_action_padding_end = 0x7f070573;
  
  public static int zs_help_row_action_padding_start = 0x7f070574;
  
  public static int zs_help_row_action_padding_top = 0x7f070575;
  
  public static int zs_help_row_article_min_height = 0x7f070576;
  
  public static int zs_help_row_article_padding_bottom = 0x7f070577;
  
  public static int zs_help_row_article_padding_end = 0x7f070578;
  
  public static int zs_help_row_article_padding_start = 0x7f070579;
  
  public static int zs_help_row_article_padding_top = 0x7f07057a;
  
  public static int zs_help_row_category_padding_bottom = 0x7f07057b;
  
  public static int zs_help_row_category_padding_end = 0x7f07057c;
  
  public static int zs_help_row_category_padding_start = 0x7f07057d;
  
  public static int zs_help_row_category_padding_top = 0x7f07057e;
  
  public static int zs_help_row_section_min_height = 0x7f07057f;
  
  public static int zs_help_row_section_padding_bottom = 0x7f070580;
  
  public static int zs_help_row_section_padding_end = 0x7f070581;
  
  public static int zs_help_row_section_padding_start = 0x7f070582;
  
  public static int zs_help_row_section_padding_top = 0x7f070583;
  
  public static int zs_help_search_row_min_height = 0x7f070584;
  
  public static int zs_help_search_row_padding_bottom = 0x7f070585;
  
  public static int zs_help_search_row_padding_end = 0x7f070586;
  
  public static int zs_help_search_row_padding_start = 0x7f070587;
  
  public static int zs_help_search_row_padding_top = 0x7f070588;
  
  public static int zs_help_voting_button_border_corner_radius = 0x7f070589;
  
  public static int zs_help_voting_button_border_width = 0x7f07058a;
  
  public static int zs_help_voting_button_height = 0x7f07058b;
  
  public static int zs_help_voting_button_icon_padding = 0x7f07058c;
  
  public static int zs_help_voting_button_margin_bottom = 0x7f07058d;
  
  public static int zs_help_voting_button_margin_top = 0x7f07058e;
  
  public static int zs_help_voting_button_width = 0x7f07058f;
  
  public static int zs_help_voting_padding_bottom = 0x7f070590;
  
  public static int zs_help_voting_padding_end = 0x7f070591;
  
  public static int zs_help_voting_padding_start = 0x7f070592;
  
  public static int zs_help_voting_padding_start_inverse = 0x7f070593;
  
  public static int zs_help_voting_padding_top = 0x7f070594;
  
  public static int zs_help_voting_prompt_margin_top = 0x7f070595;
  
  public static int zs_help_voting_prompt_text_size = 0x7f070596;
  
  public static int zs_progress_bar_normal = 0x7f070597;
  
  public static int zs_progress_bar_small = 0x7f070598;
  
  public static int zs_request_agent_message_bottom_padding = 0x7f070599;
  
  public static int zs_request_attachment_content_margin = 0x7f07059a;
  
  public static int zs_request_attachment_corner_radius = 0x7f07059b;
  
  public static int zs_request_attachment_elevation = 0x7f07059c;
  
  public static int zs_request_attachment_generic_height = 0x7f07059d;
  
  public static int zs_request_attachment_generic_icon_size = 0x7f07059e;
  
  public static int zs_request_attachment_generic_padding = 0x7f07059f;
  
  public static int zs_request_attachment_generic_padding_bottom = 0x7f0705a0;
  
  public static int zs_request_attachment_generic_width = 0x7f0705a1;
  
  /**
   * The five zs_request_attachment_indicator_ names (0x7f0705a2 to 0x7f0705a6) and the five
   * zui_attachment_indicator_ names (0x7f0705c4 to 0x7f0705c8) share suffixes but not identifiers.
   * Each matching pair is 0x22 = 34 apart, for example 0x5c4 − 0x5a2.
   */
  public static int zs_request_attachment_indicator_bottom_border_height = 0x7f0705a2;
  
  public static int zs_request_attachment_indicator_bottom_border_width = 0x7f0705a3;
  
  public static int zs_request_attachment_indicator_counter_border_thickness = 0x7f0705a4;
  
  public static int zs_request_attachment_indicator_counter_width_double_digit = 0x7f0705a5;
  
  public static int zs_request_attachment_indicator_counter_width_single_digit = 0x7f0705a6;
  
  public static int zs_request_conversations_disabled_message_field_min_height = 0x7f0705a7;
  
  public static int zs_request_list_avatar_radius = 0x7f0705a8;
  
  public static int zs_request_message_composer_button_height = 0x7f0705a9;
  
  public static int zs_request_message_composer_button_icon_size = 0x7f0705aa;
  
  public static int zs_request_message_composer_button_margin_side = 0x7f0705ab;
  
  public static int zs_request_message_composer_button_width = 0x7f0705ac;
  
  public static int zs_request_message_composer_collapsed_height = 0x7f0705ad;
  
  public static int zs_request_message_composer_collapsed_side_margin = 0x7f0705ae;
  
  public static int zs_request_message_composer_collapsed_top_padding = 0x7f0705af;
  
  public static int zs_request_message_composer_expanded_bottom_padding = 0x7f0705b0;
  
  public static int zs_request_message_composer_expanded_min_height = 0x7f0705b1;
  
  public static int zs_request_message_composer_expanded_side_margin = 0x7f0705b2;
  
  public static int zs_request_message_composer_expanded_top_padding = 0x7f0705b3;
  
  public static int zs_request_message_composer_send_button_padding = 0x7f0705b4;
  
  public static int zs_request_message_group_margin_vertical = 0x7f0705b5;
  
  public static int zs_request_message_inset_agent_attachment_bottom = 0x7f0705b6;
  
  public static int zs_request_message_inset_agent_bottom = 0x7f0705b7;
  
  public static int zs_request_message_inset_agent_top = 0x7f0705b8;
  
  public static int zs_request_message_inset_user_bottom = 0x7f0705b9;
  
  public static int zs_request_message_margin_side = 0x7f0705ba;
  
  public static int zs_request_message_margin_vertical = 0x7f0705bb;
  
  public static int zs_request_recycler_padding_bottom = 0x7f0705bc;
  
  public static int zs_request_toolbar_avatar_radius = 0x7f0705bd;
  
  public static int zs_request_toolbar_avatar_stroke_width = 0x7f0705be;
  
  public static int zs_request_toolbar_progress_bar_height = 0x7f0705bf;
  
  public static int zs_request_toolbar_shadow_space = 0x7f0705c0;
  
  public static int zs_request_user_message_bottom_padding = 0x7f0705c1;
  
  public static int zs_see_all_section_text = 0x7f0705c2;
  
  /**
   * Opens the zui_ run: 68 identifiers from 0x7f0705c3 to 0x7f070606 (1542 − 1475 + 1 = 68).
   */
  public static int zui_attachment_generic_icon_size = 0x7f0705c3;
  
  public static int zui_attachment_indicator_bottom_border_height = 0x7f0705c4;
  
  public static int zui_attachment_indicator_bottom_border_width = 0x7f0705c5;
  
  public static int zui_attachment_indicator_counter_border_thickness = 0x7f0705c6;
  
  public static int zui_attachment_indicator_counter_width_double_digit = 0x7f0705c7;
  
  public static int zui_attachment_indicator_counter_width_single_digit = 0x7f0705c8;
  
  public static int zui_avatar_spacing = 0x7f0705c9;
  
  public static int zui_avatar_view_outline = 0x7f0705ca;
  
  public static int zui_avatar_view_size = 0x7f0705cb;
  
  public static int zui_cell_article_line_spacing_extra = 0x7f0705cc;
  
  public static int zui_cell_border_radius = 0x7f0705cd;
  
  public static int zui_cell_bubble_corner_radius = 0x7f0705ce;
  
  public static int zui_cell_bubble_elevation = 0x7f0705cf;
  
  public static int zui_cell_bubble_margin_side_large = 0x7f0705d0;
  
  public static int zui_cell_bubble_margin_side_small = 0x7f0705d1;
  
  public static int zui_cell_file_border_width = 0x7f0705d2;
  
  public static int zui_cell_file_name_max_width = 0x7f0705d3;
  
  public static int zui_cell_label_field_size = 0x7f0705d4;
  
  public static int zui_cell_message_status_icon_size = 0x7f0705d5;
  
  public static int zui_cell_response_option_min_width = 0x7f0705d6;
  
  public static int zui_cell_response_option_stacked_divider_size = 0x7f0705d7;
  
  public static int zui_cell_response_option_stroke_width = 0x7f0705d8;
  
  public static int zui_cell_response_options_height = 0x7f0705d9;
  
  public static int zui_cell_response_options_horizontal_spacing = 0x7f0705da;
  
  public static int zui_cell_supplementary_label_corner_radius = 0x7f0705db;
  
  public static int zui_cell_supplementary_label_height = 0x7f0705dc;
  
  public static int zui_cell_supplementary_label_spacing = 0x7f0705dd;
  
  public static int zui_cell_text_field_letter_spacing = 0x7f0705de;
  
  public static int zui_cell_text_field_padding_horizontal = 0x7f0705df;
  
  public static int zui_cell_text_field_padding_vertical = 0x7f0705e0;
  
  public static int zui_cell_transfer_option_margin = 0x7f0705e1;
  
  public static int zui_cell_typing_indicator_dot_size = 0x7f0705e2;
  
  public static int zui_cell_typing_indicator_height = 0x7f0705e3;
  
  public static int zui_cell_typing_indicator_width = 0x7f0705e4;
  
  public static int zui_cell_vertical_spacing_default = 0x7f0705e5;
  
  public static int zui_cell_vertical_spacing_group = 0x7f0705e6;
  
  public static int zui_image_cell_height = 0x7f0705e7;
  
  public static int zui_image_cell_width = 0x7f0705e8;
  
  public static int zui_input_box_button_height = 0x7f0705e9;
  
  public static int zui_input_box_button_icon_size = 0x7f0705ea;
  
  public static int zui_input_box_button_margin_side = 0x7f0705eb;
  
  public static int zui_input_box_button_width = 0x7f0705ec;
  
  public static int zui_input_box_collapsed_height = 0x7f0705ed;
  
  public static int zui_input_box_collapsed_side_margin = 0x7f0705ee;
  
  public static int zui_input_box_collapsed_vertical_padding = 0x7f0705ef;
  
  public static int zui_input_box_expanded_bottom_padding = 0x7f0705f0;
  
  public static int zui_input_box_expanded_side_margin = 0x7f0705f1;
  
  public static int zui_input_box_expanded_top_padding = 0x7f0705f2;
  
  public static int zui_input_box_send_button_padding = 0x7f0705f3;
  
  public static int zui_layout_avatar = 0x7f0705f4;
  
  public static int zui_layout_button_height = 0x7f0705f5;
  
  public static int zui_layout_divider_size = 0x7f0705f6;
  
  public static int zui_layout_icon = 0x7f0705f7;
  
  public static int zui_layout_keylines_screen_edge_margin = 0x7f0705f8;
  
  public static int zui_layout_margin_medium = 0x7f0705f9;
  
  public static int zui_layout_touch_target = 0x7f0705fa;
  
  public static int zui_list_item_header_height = 0x7f0705fb;
  
  public static int zui_list_item_text_padding = 0x7f0705fc;
  
  public static int zui_text_size_large = 0x7f0705fd;
  
  public static int zui_text_size_medium = 0x7f0705fe;
  
  public static int zui_text_size_small = 0x7f0705ff;
  
  /**
   * This is the field at position 1536: 0x7f070600 − 0x7f070000 = 0x600 = 1536.
   */
  public static int zui_text_size_xlarge = 0x7f070600;
  
  public static int zui_text_size_xsmall = 0x7f070601;
  
  public static int zui_text_size_xxlarge = 0x7f070602;
  
  public static int zui_toolbar_compat_shadow_space = 0x7f070603;
  
  public static int zui_toolbar_height = 0x7f070604;
  
  public static int zui_toolbar_progress_bar_height = 0x7f070605;
  
  public static int zui_toolbar_shadow_height = 0x7f070606;
  
  /**
   * The five zuia_ names (0x7f070607 to 0x7f07060b) come after every zui_ name because "zui_" has
   * '_' (0x5f) where "zuia" has 'a' (0x61).
   */
  public static int zuia_header_title_text_size = 0x7f070607;
  
  public static int zuia_spacing_medium = 0x7f070608;
  
  public static int zuia_spacing_small = 0x7f070609;
  
  public static int zuia_spacing_xlarge = 0x7f07060a;
  
  /**
   * This is the last and largest identifier. 0x7f07060b − 0x7f070000 = 0x60b = 1547, so with the
   * first field at position 0 the class declares 1548 fields, and that count matches the field
   * declarations one for one.
   */
  public static int zuia_spacing_xsmall = 0x7f07060b;
}
