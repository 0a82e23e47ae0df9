/*
 * Maps each string resource name of the app package to the int ID that a resource lookup takes, so
 * calling code refers to text by field instead of by raw number. The class holds only public
 * static int fields, with no methods and no instance state; code reads a field and passes its
 * value to the lookup. Names run in ASCII order, with upper-case letters before lower-case, and
 * the values rise strictly with that order, so no two fields share an ID. Every value begins
 * 0x7f13, and no field is final.
 */
package cv.com.appguide;

/**
 * Final with no declared constructor, so it cannot be subclassed while Java still supplies a
 * public no-argument constructor; no instance is needed because every member is static.
 */
public final class R$string {

    /**
     * In Android's packed resource ID layout, 0x7f13000f splits into 0x7f for the app package,
     * 0x13 for the resource type that every field here shares, and 0x000f as the entry index; only
     * the entry index varies within this class.
     */
    public static int abc_action_bar_home_description = 0x7f13000f;

    /**
     * Being non-final, the field is not a constant expression: it cannot serve as a switch case
     * label, each use reads it from the class at run time, and an assignment anywhere would change
     * the ID every later reader sees.
     */
    public static int abc_action_bar_up_description = 0x7f130010;

    public static int abc_action_menu_overflow_description = 0x7f130011;

    public static int abc_action_mode_done = 0x7f130012;

    public static int abc_activity_chooser_view_see_all = 0x7f130013;

    public static int abc_activitychooserview_choose_application = 0x7f130014;

    public static int abc_capital_off = 0x7f130015;

    public static int abc_capital_on = 0x7f130016;

    public static int abc_menu_alt_shortcut_label = 0x7f130017;

    public static int abc_menu_ctrl_shortcut_label = 0x7f130018;

    public static int abc_menu_delete_shortcut_label = 0x7f130019;

    public static int abc_menu_enter_shortcut_label = 0x7f13001a;

    public static int abc_menu_function_shortcut_label = 0x7f13001b;

    public static int abc_menu_meta_shortcut_label = 0x7f13001c;

    public static int abc_menu_shift_shortcut_label = 0x7f13001d;

    public static int abc_menu_space_shortcut_label = 0x7f13001e;

    public static int abc_menu_sym_shortcut_label = 0x7f13001f;

    public static int abc_prepend_shortcut_label = 0x7f130020;

    public static int abc_search_hint = 0x7f130021;

    public static int abc_searchview_description_clear = 0x7f130022;

    public static int abc_searchview_description_query = 0x7f130023;

    public static int abc_searchview_description_search = 0x7f130024;

    public static int abc_searchview_description_submit = 0x7f130025;

    public static int abc_searchview_description_voice = 0x7f130026;

    public static int abc_shareactionprovider_share_with = 0x7f130027;

    public static int abc_shareactionprovider_share_with_application = 0x7f130028;

    /**
     * The 27 abc_ fields run from 0x7f13000f to this one at 0x7f130029 without a gap: 0x29 minus
     * 0x0f is 26, plus one for the first entry.
     */
    public static int abc_toolbar_collapse_description = 0x7f130029;

    /**
     * The value jumps 15 entries, from 0x7f130029 to 0x7f130038, so an ID cannot be computed by
     * adding an offset to a neighbouring field; each must be read by name.
     */
    public static int activation_restart_info = 0x7f130038;

    /**
     * app_name sits at 0x7f130098 and the next field at 0x7f13009c, four entries on, which is
     * another gap that rules out index arithmetic between adjacent names.
     */
    public static int app_name = 0x7f130098;

    public static int appbar_scrolling_view_behavior = 0x7f13009c;

    /**
     * best_choice at 0x7f1300f8 and billed_annually at 0x7f1300fb are three apart, while
     * billed_annually and billed_quarterly are adjacent at 0xfb and 0xfc.
     */
    public static int best_choice = 0x7f1300f8;

    public static int billed_annually = 0x7f1300fb;

    public static int billed_quarterly = 0x7f1300fc;

    /**
     * Five entries fill 0x7f13010d to 0x7f130111 in a row, and the bottomsheet_ names sort after
     * bottom_sheet_behavior because '_' (0x5f) is below 's' (0x73).
     */
    public static int bottom_sheet_behavior = 0x7f13010d;

    public static int bottomsheet_action_collapse = 0x7f13010e;

    public static int bottomsheet_action_expand = 0x7f13010f;

    public static int bottomsheet_action_expand_halfway = 0x7f130110;

    public static int bottomsheet_drag_handle_content_description = 0x7f130111;

    public static int buy_now = 0x7f130155;

    /**
     * The seven call_notification_ fields take 0x7f13015a through 0x7f130160 consecutively, in the
     * ASCII order of their suffixes.
     */
    public static int call_notification_answer_action = 0x7f13015a;

    public static int call_notification_answer_video_action = 0x7f13015b;

    public static int call_notification_decline_action = 0x7f13015c;

    public static int call_notification_hang_up_action = 0x7f13015d;

    public static int call_notification_incoming_text = 0x7f13015e;

    public static int call_notification_ongoing_text = 0x7f13015f;

    public static int call_notification_screening_text = 0x7f130160;

    /**
     * character_counter_content_description precedes the overflowed entry because 'c' sorts below
     * 'o'; the three character_counter_ fields fill 0x188 to 0x18a.
     */
    public static int character_counter_content_description = 0x7f130188;

    public static int character_counter_overflowed_content_description = 0x7f130189;

    public static int character_counter_pattern = 0x7f13018a;

    public static int clear_text_end_icon_content_description = 0x7f130196;

    /**
     * The five click_ fields do not form one block: 0x1a8, 0x1a9 and 0x1aa run together, then
     * 0x1ae and 0x1b0 skip entries, and close follows at 0x1b1.
     */
    public static int click_ok_to_restore_purchase = 0x7f1301a8;

    public static int click_to_buy_lifetime_premium_plan = 0x7f1301a9;

    public static int click_to_buy_lifetime_vip_plan = 0x7f1301aa;

    public static int click_to_pay = 0x7f1301ae;

    public static int click_to_upgrade = 0x7f1301b0;

    public static int close = 0x7f1301b1;

    public static int cloud_support = 0x7f1301ed;

    public static int comment = 0x7f130212;

    /**
     * The 18 common_ fields run unbroken from 0x7f130213 to 0x7f130224: 0x224 minus 0x213 is 17,
     * plus one.
     */
    public static int common_google_play_services_enable_button = 0x7f130213;

    public static int common_google_play_services_enable_text = 0x7f130214;

    public static int common_google_play_services_enable_title = 0x7f130215;

    public static int common_google_play_services_install_button = 0x7f130216;

    public static int common_google_play_services_install_text = 0x7f130217;

    public static int common_google_play_services_install_title = 0x7f130218;

    public static int common_google_play_services_notification_channel_name = 0x7f130219;

    public static int common_google_play_services_notification_ticker = 0x7f13021a;

    public static int common_google_play_services_unknown_issue = 0x7f13021b;

    public static int common_google_play_services_unsupported_text = 0x7f13021c;

    public static int common_google_play_services_update_button = 0x7f13021d;

    public static int common_google_play_services_update_text = 0x7f13021e;

    public static int common_google_play_services_update_title = 0x7f13021f;

    public static int common_google_play_services_updating_text = 0x7f130220;

    public static int common_google_play_services_wear_update_text = 0x7f130221;

    public static int common_open_on_phone = 0x7f130222;

    public static int common_signin_button_text = 0x7f130223;

    public static int common_signin_button_text_long = 0x7f130224;

    /**
     * community_material_version at 0x226 leaves one unused entry after 0x224, and copy then jumps
     * to 0x255.
     */
    public static int community_material_version = 0x7f130226;

    public static int copy = 0x7f130255;

    public static int days_free_trial = 0x7f1302ae;

    public static int default_icon = 0x7f1302bc;

    /**
     * define_ names with upper-case initials sort first, so the two at 0x2c4 and 0x2c5 come before
     * define_fastadapter at 0x2c6.
     */
    public static int define_AndroidIconics = 0x7f1302c4;

    public static int define_MaterialDesignIcons = 0x7f1302c5;

    public static int define_fastadapter = 0x7f1302c6;

    public static int define_font_cds_font = 0x7f1302c7;

    public static int define_font_community_material = 0x7f1302c8;

    public static int define_materialdrawer = 0x7f1302c9;

    public static int define_materialize = 0x7f1302ca;

    /**
     * define_processor_blink_alpha is 0x2cc after define_materialize at 0x2ca, skipping 0x2cb, so
     * the define_ fields are not one contiguous block.
     */
    public static int define_processor_blink_alpha = 0x7f1302cc;

    public static int define_processor_blink_scale = 0x7f1302cd;

    public static int define_processor_spin = 0x7f1302ce;

    public static int details = 0x7f1302db;

    /**
     * do_you_Want_to_buy_theme precedes do_you_know because upper-case 'W' sorts below lower-case
     * 'k'; listing the names alphabetically without regard to case gives a different order than
     * the IDs.
     */
    public static int do_you_Want_to_buy_theme = 0x7f1302ef;

    public static int do_you_know = 0x7f1302f1;

    public static int do_you_know_no_debit_credit_terms = 0x7f1302f2;

    public static int doc_scanner_premium = 0x7f1302fe;

    public static int donated = 0x7f130328;

    public static int donation_quotes4 = 0x7f130329;

    /**
     * error, error_a11y_label and error_icon_content_description take 0x3b1, 0x3b2 and 0x3b6, so a
     * range check from the first to the last would also admit IDs not declared here.
     */
    public static int error = 0x7f1303b1;

    public static int error_a11y_label = 0x7f1303b2;

    public static int error_icon_content_description = 0x7f1303b6;

    public static int expand_button_title = 0x7f1303cc;

    public static int exposed_dropdown_menu_content_description = 0x7f1303da;

    public static int fab_transformation_scrim_behavior = 0x7f1303e3;

    public static int fab_transformation_sheet_behavior = 0x7f1303e4;

    public static int faq = 0x7f1303f0;

    public static int fastadapter_lib_version = 0x7f1303f1;

    public static int free = 0x7f130460;

    public static int free_templates = 0x7f130461;

    public static int free_trial_not_available = 0x7f130462;

    public static int get_access_to_doc_scanner_premium_features_at_very_affordable_cost = 0x7f13047a;

    public static int hello_blank_fragment = 0x7f1304ad;

    public static int help_premium_restore_subtitle_msg = 0x7f1304b2;

    public static int hide_bottom_view_on_scroll_behavior = 0x7f1304bf;

    public static int icon_content_description = 0x7f1304d8;

    public static int iconics_lib_version = 0x7f1304da;

    public static int item_view_role_description = 0x7f130538;

    /**
     * The library_ fields form one gap-free run of 54 IDs, 0x7f13055c to 0x7f130591, grouped by
     * library name in ASCII order, and each group's attributes are sorted the same way.
     */
    public static int library_AndroidIconics_author = 0x7f13055c;

    public static int library_AndroidIconics_authorWebsite = 0x7f13055d;

    public static int library_AndroidIconics_isOpenSource = 0x7f13055e;

    public static int library_AndroidIconics_libraryDescription = 0x7f13055f;

    public static int library_AndroidIconics_libraryName = 0x7f130560;

    public static int library_AndroidIconics_libraryVersion = 0x7f130561;

    public static int library_AndroidIconics_libraryWebsite = 0x7f130562;

    public static int library_AndroidIconics_licenseId = 0x7f130563;

    public static int library_AndroidIconics_owner = 0x7f130564;

    public static int library_AndroidIconics_repositoryLink = 0x7f130565;

    /**
     * This closes the library_AndroidIconics_ group of 11 entries, 0x55c through 0x566.
     */
    public static int library_AndroidIconics_year = 0x7f130566;

    /**
     * The library_MaterialDesignIcons_ group has 10 entries, 0x567 through 0x570, one fewer than
     * each other group because it declares no _owner field; building an _owner name for every
     * library finds no matching field for this one.
     */
    public static int library_MaterialDesignIcons_author = 0x7f130567;

    public static int library_MaterialDesignIcons_authorWebsite = 0x7f130568;

    public static int library_MaterialDesignIcons_isOpenSource = 0x7f130569;

    public static int library_MaterialDesignIcons_libraryDescription = 0x7f13056a;

    public static int library_MaterialDesignIcons_libraryName = 0x7f13056b;

    public static int library_MaterialDesignIcons_libraryVersion = 0x7f13056c;

    public static int library_MaterialDesignIcons_libraryWebsite = 0x7f13056d;

    public static int library_MaterialDesignIcons_licenseId = 0x7f13056e;

    public static int library_MaterialDesignIcons_repositoryLink = 0x7f13056f;

    public static int library_MaterialDesignIcons_year = 0x7f130570;

    /**
     * library_fastadapter_ starts at 0x571, directly after the previous group's year at 0x570, and
     * its 11 entries end at 0x57b.
     */
    public static int library_fastadapter_author = 0x7f130571;

    public static int library_fastadapter_authorWebsite = 0x7f130572;

    public static int library_fastadapter_isOpenSource = 0x7f130573;

    public static int library_fastadapter_libraryDescription = 0x7f130574;

    public static int library_fastadapter_libraryName = 0x7f130575;

    public static int library_fastadapter_libraryVersion = 0x7f130576;

    public static int library_fastadapter_libraryWebsite = 0x7f130577;

    public static int library_fastadapter_licenseId = 0x7f130578;

    public static int library_fastadapter_owner = 0x7f130579;

    public static int library_fastadapter_repositoryLink = 0x7f13057a;

    public static int library_fastadapter_year = 0x7f13057b;

    /**
     * library_materialdrawer_ spans 0x57c to 0x586, 11 entries.
     */
    public static int library_materialdrawer_author = 0x7f13057c;

    public static int library_materialdrawer_authorWebsite = 0x7f13057d;

    public static int library_materialdrawer_isOpenSource = 0x7f13057e;

    public static int library_materialdrawer_libraryDescription = 0x7f13057f;

    public static int library_materialdrawer_libraryName = 0x7f130580;

    public static int library_materialdrawer_libraryVersion = 0x7f130581;

    public static int library_materialdrawer_libraryWebsite = 0x7f130582;

    public static int library_materialdrawer_licenseId = 0x7f130583;

    public static int library_materialdrawer_owner = 0x7f130584;

    public static int library_materialdrawer_repositoryLink = 0x7f130585;

    public static int library_materialdrawer_year = 0x7f130586;

    /**
     * library_materialize_ fills 0x587 through 0x591; the group sizes 11 + 10 + 11 + 11 + 11 give
     * the 54 IDs of the whole library_ run.
     */
    public static int library_materialize_author = 0x7f130587;

    public static int library_materialize_authorWebsite = 0x7f130588;

    public static int library_materialize_isOpenSource = 0x7f130589;

    public static int library_materialize_libraryDescription = 0x7f13058a;

    public static int library_materialize_libraryName = 0x7f13058b;

    public static int library_materialize_libraryVersion = 0x7f13058c;

    public static int library_materialize_libraryWebsite = 0x7f13058d;

    public static int library_materialize_licenseId = 0x7f13058e;

    public static int library_materialize_owner = 0x7f13058f;

    public static int library_materialize_repositoryLink = 0x7f130590;

    public static int library_materialize_year = 0x7f130591;

    /**
     * life_time_premium_access at 0x59a sorts before lifetime_plan at 0x59b because '_' (0x5f) is
     * below 't' (0x74).
     */
    public static int life_time_premium_access = 0x7f13059a;

    public static int lifetime_plan = 0x7f13059b;

    public static int lifetime_plan_terms = 0x7f13059c;

    /**
     * lifetime_text is 0x59e, skipping 0x59d after lifetime_plan_terms at 0x59c.
     */
    public static int lifetime_text = 0x7f13059e;

    public static int limited_offer = 0x7f1305a5;

    public static int loading = 0x7f1305b5;

    /**
     * The 17 m3_ fields run without a gap from 0x7f1305fd to 0x7f13060d: 0x60d minus 0x5fd is 16,
     * plus one.
     */
    public static int m3_exceed_max_badge_text_suffix = 0x7f1305fd;

    public static int m3_loading_indicator_content_description = 0x7f1305fe;

    public static int m3_ref_typeface_brand_medium = 0x7f1305ff;

    public static int m3_ref_typeface_brand_regular = 0x7f130600;

    public static int m3_ref_typeface_plain_medium = 0x7f130601;

    public static int m3_ref_typeface_plain_regular = 0x7f130602;

    public static int m3_sys_motion_easing_emphasized = 0x7f130603;

    public static int m3_sys_motion_easing_emphasized_accelerate = 0x7f130604;

    public static int m3_sys_motion_easing_emphasized_decelerate = 0x7f130605;

    public static int m3_sys_motion_easing_emphasized_path_data = 0x7f130606;

    public static int m3_sys_motion_easing_legacy = 0x7f130607;

    public static int m3_sys_motion_easing_legacy_accelerate = 0x7f130608;

    public static int m3_sys_motion_easing_legacy_decelerate = 0x7f130609;

    public static int m3_sys_motion_easing_linear = 0x7f13060a;

    public static int m3_sys_motion_easing_standard = 0x7f13060b;

    public static int m3_sys_motion_easing_standard_accelerate = 0x7f13060c;

    public static int m3_sys_motion_easing_standard_decelerate = 0x7f13060d;

    /**
     * manage_subscription at 0x652 sits between the m3_ run and the material_ run, which begins at
     * 0x663.
     */
    public static int manage_subscription = 0x7f130652;

    public static int material_clock_display_divider = 0x7f130663;

    public static int material_clock_toggle_content_description = 0x7f130664;

    public static int material_drawer_close = 0x7f130665;

    public static int material_drawer_open = 0x7f130666;

    public static int material_hour_24h_suffix = 0x7f130667;

    public static int material_hour_selection = 0x7f130668;

    public static int material_hour_suffix = 0x7f130669;

    /**
     * material_minute_selection at 0x66d follows material_hour_suffix at 0x669, leaving three
     * entries, 0x66a to 0x66c, with no field here.
     */
    public static int material_minute_selection = 0x7f13066d;

    public static int material_minute_suffix = 0x7f13066e;

    public static int material_motion_easing_accelerated = 0x7f13066f;

    public static int material_motion_easing_decelerated = 0x7f130670;

    public static int material_motion_easing_emphasized = 0x7f130671;

    public static int material_motion_easing_linear = 0x7f130672;

    public static int material_motion_easing_standard = 0x7f130673;

    public static int material_slider_range_end = 0x7f130674;

    public static int material_slider_range_start = 0x7f130675;

    public static int material_slider_value = 0x7f130676;

    public static int material_timepicker_am = 0x7f130677;

    public static int material_timepicker_clock_mode_description = 0x7f130678;

    public static int material_timepicker_hour = 0x7f130679;

    public static int material_timepicker_minute = 0x7f13067a;

    public static int material_timepicker_pm = 0x7f13067b;

    public static int material_timepicker_select_time = 0x7f13067c;

    public static int material_timepicker_text_input_mode_description = 0x7f13067d;

    /**
     * The two _lib_version fields at 0x67e and 0x67f come straight after the material_ run, since
     * 'd' and 'i' both sort above '_'.
     */
    public static int materialdrawer_lib_version = 0x7f13067e;

    public static int materialize_lib_version = 0x7f13067f;

    /**
     * The eight md_ fields occupy 0x688 to 0x68f consecutively.
     */
    public static int md_back_label = 0x7f130688;

    public static int md_cancel_label = 0x7f130689;

    public static int md_choose_label = 0x7f13068a;

    public static int md_custom_label = 0x7f13068b;

    public static int md_done_label = 0x7f13068c;

    public static int md_error_label = 0x7f13068d;

    public static int md_presets_label = 0x7f13068e;

    public static int md_storage_perm_error = 0x7f13068f;

    public static int more = 0x7f1306ad;

    /**
     * The 66 mtrl_ fields form the longest gap-free run here, 0x7f1306c4 to 0x7f130705: 0x705
     * minus 0x6c4 is 65, plus one.
     */
    public static int mtrl_badge_numberless_content_description = 0x7f1306c4;

    public static int mtrl_button_collapsed_content_description = 0x7f1306c5;

    public static int mtrl_button_expanded_content_description = 0x7f1306c6;

    public static int mtrl_checkbox_button_icon_path_checked = 0x7f1306c7;

    public static int mtrl_checkbox_button_icon_path_group_name = 0x7f1306c8;

    public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1306c9;

    public static int mtrl_checkbox_button_icon_path_name = 0x7f1306ca;

    public static int mtrl_checkbox_button_path_checked = 0x7f1306cb;

    public static int mtrl_checkbox_button_path_group_name = 0x7f1306cc;

    public static int mtrl_checkbox_button_path_name = 0x7f1306cd;

    public static int mtrl_checkbox_button_path_unchecked = 0x7f1306ce;

    public static int mtrl_checkbox_state_description_checked = 0x7f1306cf;

    public static int mtrl_checkbox_state_description_indeterminate = 0x7f1306d0;

    public static int mtrl_checkbox_state_description_unchecked = 0x7f1306d1;

    public static int mtrl_chip_close_icon_content_description = 0x7f1306d2;

    public static int mtrl_exceed_max_badge_number_content_description = 0x7f1306d3;

    public static int mtrl_exceed_max_badge_number_suffix = 0x7f1306d4;

    /**
     * The mtrl_picker_ entries take 0x6d5 through 0x6fb, 39 in a row: 0x6fb minus 0x6d5 is 38,
     * plus one.
     */
    public static int mtrl_picker_a11y_next_month = 0x7f1306d5;

    public static int mtrl_picker_a11y_prev_month = 0x7f1306d6;

    public static int mtrl_picker_announce_current_range_selection = 0x7f1306d7;

    public static int mtrl_picker_announce_current_selection = 0x7f1306d8;

    public static int mtrl_picker_announce_current_selection_none = 0x7f1306d9;

    public static int mtrl_picker_cancel = 0x7f1306da;

    public static int mtrl_picker_confirm = 0x7f1306db;

    public static int mtrl_picker_date_header_selected = 0x7f1306dc;

    public static int mtrl_picker_date_header_title = 0x7f1306dd;

    public static int mtrl_picker_date_header_unselected = 0x7f1306de;

    public static int mtrl_picker_day_of_week_column_header = 0x7f1306df;

    public static int mtrl_picker_end_date_description = 0x7f1306e0;

    public static int mtrl_picker_invalid_format = 0x7f1306e1;

    public static int mtrl_picker_invalid_format_example = 0x7f1306e2;

    public static int mtrl_picker_invalid_format_use = 0x7f1306e3;

    public static int mtrl_picker_invalid_range = 0x7f1306e4;

    public static int mtrl_picker_navigate_to_current_year_description = 0x7f1306e5;

    public static int mtrl_picker_navigate_to_year_description = 0x7f1306e6;

    public static int mtrl_picker_out_of_range = 0x7f1306e7;

    public static int mtrl_picker_range_header_only_end_selected = 0x7f1306e8;

    public static int mtrl_picker_range_header_only_start_selected = 0x7f1306e9;

    public static int mtrl_picker_range_header_selected = 0x7f1306ea;

    public static int mtrl_picker_range_header_title = 0x7f1306eb;

    public static int mtrl_picker_range_header_unselected = 0x7f1306ec;

    public static int mtrl_picker_save = 0x7f1306ed;

    public static int mtrl_picker_start_date_description = 0x7f1306ee;

    public static int mtrl_picker_text_input_date_hint = 0x7f1306ef;

    public static int mtrl_picker_text_input_date_range_end_hint = 0x7f1306f0;

    public static int mtrl_picker_text_input_date_range_start_hint = 0x7f1306f1;

    public static int mtrl_picker_text_input_day_abbr = 0x7f1306f2;

    public static int mtrl_picker_text_input_month_abbr = 0x7f1306f3;

    public static int mtrl_picker_text_input_year_abbr = 0x7f1306f4;

    public static int mtrl_picker_today_description = 0x7f1306f5;

    public static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1306f6;

    public static int mtrl_picker_toggle_to_day_selection = 0x7f1306f7;

    public static int mtrl_picker_toggle_to_text_input_mode = 0x7f1306f8;

    public static int mtrl_picker_toggle_to_year_selection = 0x7f1306f9;

    public static int mtrl_picker_toggled_to_day_selection = 0x7f1306fa;

    public static int mtrl_picker_toggled_to_year_selection = 0x7f1306fb;

    /**
     * Eight mtrl_switch_ entries follow at 0x6fc to 0x703, and the two mtrl_timepicker_ fields end
     * the run at 0x704 and 0x705.
     */
    public static int mtrl_switch_thumb_group_name = 0x7f1306fc;

    public static int mtrl_switch_thumb_path_checked = 0x7f1306fd;

    public static int mtrl_switch_thumb_path_morphing = 0x7f1306fe;

    public static int mtrl_switch_thumb_path_name = 0x7f1306ff;

    public static int mtrl_switch_thumb_path_pressed = 0x7f130700;

    public static int mtrl_switch_thumb_path_unchecked = 0x7f130701;

    public static int mtrl_switch_track_decoration_path = 0x7f130702;

    public static int mtrl_switch_track_path = 0x7f130703;

    public static int mtrl_timepicker_cancel = 0x7f130704;

    public static int mtrl_timepicker_confirm = 0x7f130705;

    /**
     * The nav_rail_ fields at 0x720 and 0x721 leave 26 unused entries, 0x706 to 0x71f, after the
     * mtrl_ run.
     */
    public static int nav_rail_collapsed_a11y_label = 0x7f130720;

    public static int nav_rail_expanded_a11y_label = 0x7f130721;

    public static int need_help_on_premium_restore = 0x7f130724;

    public static int network_not_available = 0x7f130728;

    public static int new_folder = 0x7f13072f;

    public static int no_debit_credit_terms = 0x7f130748;

    public static int no_thanks = 0x7f130760;

    public static int not_set = 0x7f13076c;

    /**
     * one_month is 0x798 and one_week 0x79d, while one_week, one_year and one_year_plan are
     * adjacent at 0x79d to 0x79f, the shorter prefix name first.
     */
    public static int one_month = 0x7f130798;

    public static int one_week = 0x7f13079d;

    public static int one_year = 0x7f13079e;

    public static int one_year_plan = 0x7f13079f;

    public static int password_toggle_content_description = 0x7f1307ed;

    /**
     * The four path_password_ fields and pay_once_use_forever run together from 0x7f1 to 0x7f5;
     * 'path' sorts before 'pay' because 't' is below 'y'.
     */
    public static int path_password_eye = 0x7f1307f1;

    public static int path_password_eye_mask_strike_through = 0x7f1307f2;

    public static int path_password_eye_mask_visible = 0x7f1307f3;

    public static int path_password_strike_through = 0x7f1307f4;

    public static int pay_once_use_forever = 0x7f1307f5;

    public static int pending_transaction = 0x7f130843;

    /**
     * percent_25_off at 0x844 sorts before percent_off at 0x845 because the digit '2' is below
     * 'o'.
     */
    public static int percent_25_off = 0x7f130844;

    public static int percent_off = 0x7f130845;

    public static int plans = 0x7f13085f;

    public static int preference_copied = 0x7f130881;

    public static int premium = 0x7f130884;

    public static int premium_features = 0x7f130885;

    public static int premium_theme = 0x7f130886;

    public static int preview = 0x7f130889;

    public static int pro = 0x7f130891;

    public static int processed_successfully = 0x7f130892;

    /**
     * purchase_restored_sucessfully at 0x8a4 precedes purchased at 0x8a5 because '_' is below 'd'.
     */
    public static int purchase_restored_sucessfully = 0x7f1308a4;

    public static int purchased = 0x7f1308a5;

    public static int read_more = 0x7f1308d1;

    public static int recurring_payment_cancel_anytime = 0x7f1308e0;

    public static int remove_ads = 0x7f1308eb;

    /**
     * The three restore fields are adjacent from 0x938 to 0x93a, and retry follows at 0x93e.
     */
    public static int restore_purchase = 0x7f130938;

    public static int restored_not_sucessfully = 0x7f130939;

    public static int restored_sucessfully = 0x7f13093a;

    public static int retry = 0x7f13093e;

    public static int reviews = 0x7f130941;

    /**
     * search_menu_title at 0x99e is three entries before the searchbar_ field at 0x9a1, and the
     * two searchview_ fields follow at 0x9a2 and 0x9a3.
     */
    public static int search_menu_title = 0x7f13099e;

    public static int searchbar_scrolling_view_behavior = 0x7f1309a1;

    public static int searchview_clear_text_content_description = 0x7f1309a2;

    public static int searchview_navigation_content_description = 0x7f1309a3;

    /**
     * The side_sheet_ fields at 0xa6f and 0xa70 follow 203 unused entries after 0x9a3, since 0xa6f
     * minus 0x9a3 is 204.
     */
    public static int side_sheet_accessibility_pane_title = 0x7f130a6f;

    public static int side_sheet_behavior = 0x7f130a70;

    public static int six_months = 0x7f130a8b;

    public static int source_reviews = 0x7f130ad9;

    /**
     * status_bar_notification_info_overflow is 0xaf6 and subscribed is 0xb05, so consecutive names
     * can be 15 entries apart.
     */
    public static int status_bar_notification_info_overflow = 0x7f130af6;

    public static int subscribed = 0x7f130b05;

    public static int subscription_plan = 0x7f130b08;

    public static int subscription_plan_terms = 0x7f130b09;

    public static int success_support_development_info = 0x7f130b0d;

    public static int success_theme_purchase_msg = 0x7f130b0e;

    public static int summary_collapsed_preference_list = 0x7f130b14;

    public static int support_development = 0x7f130b1d;

    public static int support_development_description_info = 0x7f130b1e;

    /**
     * system_theme at 0xb60 is followed by terms_and_privacy_policy at 0xb73, then theme and
     * theme_preview sit adjacent at 0xb83 and 0xb84.
     */
    public static int system_theme = 0x7f130b60;

    public static int terms_and_privacy_policy = 0x7f130b73;

    public static int theme = 0x7f130b83;

    public static int theme_preview = 0x7f130b84;

    public static int this_option_is_not_available = 0x7f130b8a;

    public static int three_month_plan = 0x7f130b8b;

    public static int three_months = 0x7f130b8c;

    public static int transaction_successful = 0x7f130baf;

    /**
     * twelve_months at 0xc60 lies 177 entries past transaction_successful at 0xbaf.
     */
    public static int twelve_months = 0x7f130c60;

    public static int unable_to_connect_billing_server = 0x7f130c6a;

    public static int unable_to_load_ad = 0x7f130c76;

    public static int unknown_purchase_error_occurred = 0x7f130c82;

    public static int unlocked_success = 0x7f130c88;

    /**
     * v7_preference_off and v7_preference_on are adjacent at 0xcbd and 0xcbe, with off first
     * because 'f' sorts below 'n'.
     */
    public static int v7_preference_off = 0x7f130cbd;

    public static int v7_preference_on = 0x7f130cbe;

    public static int view_ad = 0x7f130cc7;

    public static int vip = 0x7f130cd2;

    public static int vip_support = 0x7f130cd4;

    public static int watch_video = 0x7f130ce0;

    public static int watch_video_to_unlock = 0x7f130ce1;

    /**
     * you_have_an_active_premium_plan is 0xd07 and the next field is 0xd09, with 0xd08 not
     * declared here.
     */
    public static int you_have_an_active_premium_plan = 0x7f130d07;

    public static int you_have_to_life_time_purchaes = 0x7f130d09;

    /**
     * The last field holds the highest value, 0x7f130d14; entry indices from 0x00f to 0xd14 span
     * 3,334 slots, yet the class declares only 374 fields, so most indices in that span have no
     * field here.
     */
    public static int your_purchase_is_in_pending_state = 0x7f130d14;
}
