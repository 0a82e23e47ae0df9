/*
 * Names the integer resources of the app package and gives each one its int resource ID, which
 * calls such as Resources.getInteger take to look the value up. The fields hold these IDs, not the
 * integer values. Each ID here has the form 0x7f0bEEEE: the top byte 0x7f marks the app package,
 * the next byte 0x0b is the type shared by the whole class, and the low 16 bits are the entry
 * index. Fields are listed in alphabetical order of name, and their IDs rise in the same order.
 */
package cv.com.appguide;

/**
 * The fields are static but not final, so they are not compile-time constants. Each use reads the
 * field at run time, and none of them can serve as a case label in a switch statement.
 */
public final class R$integer {
  /**
   * Worked example: 0x7f0b0000 splits into package 0x7f, type 0x0b and entry 0, the lowest entry
   * index in this class.
   */
  public static int abc_config_activityDefaultDur=0x7f0b0000;
  public static int abc_config_activityShortDur=0x7f0b0001;
  public static int app_bar_elevation_anim_duration=0x7f0b0002;
  public static int bottom_sheet_slide_duration=0x7f0b0003;
  public static int bottomsheet_grid_columns=0x7f0b0004;
  public static int cancel_button_image_alpha=0x7f0b0005;
  public static int config_tooltipAnimTime=0x7f0b0006;
  public static int default_background_color=0x7f0b0007;
  public static int default_color=0x7f0b0008;
  public static int default_contour_color=0x7f0b0009;
  public static int default_contour_width=0x7f0b000a;
  public static int default_corner_radius=0x7f0b000b;
  public static int default_icon_animation_duration=0x7f0b000c;
  public static int default_padding=0x7f0b000d;
  public static int default_size=0x7f0b000e;
  public static int design_snackbar_text_max_lines=0x7f0b000f;
  public static int design_tab_indicator_anim_duration_ms=0x7f0b0010;
  /**
   * Entry indices jump from 0x0010 to 0x0014 here, so an ID cannot be worked out by adding one to
   * its neighbour; refer to the named field instead.
   */
  public static int google_play_services_version=0x7f0b0014;
  public static int hide_password_duration=0x7f0b0015;
  public static int m3_badge_max_number=0x7f0b0016;
  public static int m3_btn_anim_delay_ms=0x7f0b0017;
  public static int m3_btn_anim_duration_ms=0x7f0b0018;
  public static int m3_card_anim_delay_ms=0x7f0b0019;
  public static int m3_card_anim_duration_ms=0x7f0b001a;
  public static int m3_chip_anim_duration=0x7f0b001b;
  public static int m3_sys_motion_duration_extra_long1=0x7f0b001c;
  public static int m3_sys_motion_duration_extra_long2=0x7f0b001d;
  public static int m3_sys_motion_duration_extra_long3=0x7f0b001e;
  public static int m3_sys_motion_duration_extra_long4=0x7f0b001f;
  public static int m3_sys_motion_duration_long1=0x7f0b0020;
  public static int m3_sys_motion_duration_long2=0x7f0b0021;
  public static int m3_sys_motion_duration_long3=0x7f0b0022;
  public static int m3_sys_motion_duration_long4=0x7f0b0023;
  public static int m3_sys_motion_duration_medium1=0x7f0b0024;
  public static int m3_sys_motion_duration_medium2=0x7f0b0025;
  public static int m3_sys_motion_duration_medium3=0x7f0b0026;
  public static int m3_sys_motion_duration_medium4=0x7f0b0027;
  public static int m3_sys_motion_duration_short1=0x7f0b0028;
  public static int m3_sys_motion_duration_short2=0x7f0b0029;
  public static int m3_sys_motion_duration_short3=0x7f0b002a;
  public static int m3_sys_motion_duration_short4=0x7f0b002b;
  /**
   * 0x7f0b002c is entry 0x2c, which is 44. The field only identifies the resource, so its actual
   * value must be fetched through the resource API.
   */
  public static int m3_sys_motion_path=0x7f0b002c;
  public static int m3_sys_shape_corner_extra_extra_large_corner_family=0x7f0b002d;
  public static int m3_sys_shape_corner_extra_large_corner_family=0x7f0b002e;
  public static int m3_sys_shape_corner_extra_large_increased_corner_family=0x7f0b002f;
  public static int m3_sys_shape_corner_extra_small_corner_family=0x7f0b0030;
  public static int m3_sys_shape_corner_full_corner_family=0x7f0b0031;
  public static int m3_sys_shape_corner_large_corner_family=0x7f0b0032;
  public static int m3_sys_shape_corner_large_increased_corner_family=0x7f0b0033;
  public static int m3_sys_shape_corner_medium_corner_family=0x7f0b0034;
  public static int m3_sys_shape_corner_small_corner_family=0x7f0b0035;
  /**
   * Another jump in entry indices, from 0x0035 to 0x0037.
   */
  public static int material_motion_duration_long_1=0x7f0b0037;
  public static int material_motion_duration_long_2=0x7f0b0038;
  public static int material_motion_duration_medium_1=0x7f0b0039;
  public static int material_motion_duration_medium_2=0x7f0b003a;
  public static int material_motion_duration_short_1=0x7f0b003b;
  public static int material_motion_duration_short_2=0x7f0b003c;
  public static int material_motion_path=0x7f0b003d;
  public static int mtrl_badge_max_character_count=0x7f0b003e;
  public static int mtrl_btn_anim_delay_ms=0x7f0b003f;
  public static int mtrl_btn_anim_duration_ms=0x7f0b0040;
  public static int mtrl_calendar_header_orientation=0x7f0b0041;
  public static int mtrl_calendar_selection_text_lines=0x7f0b0042;
  public static int mtrl_calendar_year_selector_span=0x7f0b0043;
  public static int mtrl_card_anim_delay_ms=0x7f0b0044;
  public static int mtrl_card_anim_duration_ms=0x7f0b0045;
  public static int mtrl_chip_anim_duration=0x7f0b0046;
  public static int mtrl_switch_thumb_motion_duration=0x7f0b0047;
  public static int mtrl_switch_thumb_post_morphing_duration=0x7f0b0048;
  public static int mtrl_switch_thumb_pre_morphing_duration=0x7f0b0049;
  public static int mtrl_switch_thumb_pressed_duration=0x7f0b004a;
  public static int mtrl_switch_thumb_viewport_center_coordinate=0x7f0b004b;
  public static int mtrl_switch_thumb_viewport_size=0x7f0b004c;
  public static int mtrl_switch_track_viewport_height=0x7f0b004d;
  public static int mtrl_switch_track_viewport_width=0x7f0b004e;
  public static int mtrl_tab_indicator_anim_duration_ms=0x7f0b004f;
  /**
   * Each of these three holds a resource ID such as 0x7f0b0050, not the integer value itself. The
   * value has to be read through Resources.getInteger before it is used.
   */
  public static int mtrl_view_gone=0x7f0b0050;
  public static int mtrl_view_invisible=0x7f0b0051;
  public static int mtrl_view_visible=0x7f0b0052;
  public static int preferences_detail_pane_weight=0x7f0b0053;
  public static int preferences_header_pane_weight=0x7f0b0054;
  public static int show_password_duration=0x7f0b0055;
  /**
   * This is the last field, entry 0x58 (88). It follows 0x0055 with a gap of three indices.
   */
  public static int status_bar_notification_info_maxnum=0x7f0b0058;
}
