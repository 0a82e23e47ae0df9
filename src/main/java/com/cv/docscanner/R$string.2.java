/*
 * Maps each string resource name to the int ID that Android's resource system uses to look up that
 * string's text at run time, so code passes one of these fields to a call such as
 * Context.getString(int) rather than holding the text itself. Each value packs a package byte
 * (0x7f), a type byte (0x13) and a 16-bit entry index, and the entry index rises by one from each
 * field to the next in the order shown. The fields are ordered by the byte values of their names,
 * so an uppercase letter sorts before a lowercase one and an underscore sorts before a letter. The
 * class holds no state besides these fields and needs no call order, because it has no methods and
 * nothing to initialise beyond the field values.
 */
package com.cv.docscanner;

/**
 * Declared final, so it cannot be subclassed, but it has only static members, so callers read the
 * fields through the class name and never need an instance. The fields are not final, so none of
 * them is a compile-time constant. Each read therefore loads the field's current value instead of
 * having a number copied into the calling code, and a value assigned at run time is seen by every
 * later read.
 */
public final class R$string {

    /**
     * Decoding the value: 0x7f13053a splits into package byte 0x7f, type byte 0x13 and entry index
     * 0x053a, which is 1338. Every later field in this class repeats 0x7f13 and differs only in
     * the low 16 bits.
     */
    public static int japanese = 0x7f13053a;

    public static int join_now = 0x7f13053b;

    public static int join_our_community = 0x7f13053c;

    public static int jpeg = 0x7f13053d;

    public static int jump = 0x7f13053e;

    public static int jump_to = 0x7f13053f;

    public static int jun_11_2024_12_22_pm = 0x7f130540;

    /**
     * These three IDs sit at consecutive entries 0x541, 0x542 and 0x543 because their names sort
     * next to each other. Callers must still refer to them by name, since adding or removing any
     * resource that sorts earlier shifts every entry index after it.
     */
    public static int keep_cloud_version = 0x7f130541;

    public static int keep_local_changes = 0x7f130542;

    public static int keep_local_version = 0x7f130543;

    public static int keep_original_document_after_split = 0x7f130544;

    public static int korean = 0x7f130545;

    public static int label_2 = 0x7f130546;

    public static int landingpage_default_close = 0x7f130547;

    public static int landingpage_default_return = 0x7f130548;

    public static int landscape = 0x7f130549;

    public static int landscape_mode = 0x7f13054a;

    public static int language_settings = 0x7f13054b;

    /**
     * larg_size sorts before large_file_cloud_sync_limit because the underscore (0x5F) has a lower
     * code than the letter e (0x65). That comparison is what places it at entry 0x54c and the
     * longer name at 0x54d.
     */
    public static int larg_size = 0x7f13054c;

    public static int large_file_cloud_sync_limit = 0x7f13054d;

    public static int last_modified = 0x7f13054e;

    public static int last_modify = 0x7f13054f;

    /**
     * The ascending and descending IDs differ by exactly one entry (0x550 and 0x551). That follows
     * only from the sort order of their names. Nothing in the numbers connects a pair, so code
     * that picks one of them has to choose it by name.
     */
    public static int last_modify_ascending_date = 0x7f130550;

    public static int last_modify_descending_date = 0x7f130551;

    public static int last_selected_path = 0x7f130552;

    public static int last_sync_time = 0x7f130553;

    public static int later_spacing = 0x7f130554;

    public static int latest_doc = 0x7f130555;

    public static int learn_more = 0x7f130556;

    public static int leave_this_page = 0x7f130557;

    public static int left = 0x7f130558;

    public static int left_margin = 0x7f130559;

    public static int less = 0x7f13055a;

    public static int lib_name = 0x7f13055b;

    /**
     * The AndroidIconics group begins at entry 0x55c, which is 1372. It sorts ahead of the
     * fastadapter group because the uppercase A (0x41) has a lower code than the lowercase f
     * (0x66). It holds author, website, open-source flag, description, name, version, site,
     * license, owner, repository and year entries, each with its own ID.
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

    public static int library_AndroidIconics_year = 0x7f130566;

    /**
     * The MaterialDesignIcons group has no owner field, so its IDs run one shorter than the
     * AndroidIconics group: it runs from 0x567 to 0x570 instead of eleven entries. Any code that
     * builds one of these names from a library prefix plus a key finds no owner ID for this group.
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
     * The fastadapter group again carries all eleven keys, owner included, at entries 0x571 to
     * 0x57b. The fastadapter, materialdrawer and materialize groups keep the same key order, so
     * the same key sits at the same offset from each group's first ID.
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
     * The materialstyleddialogs group has no libraryVersion or owner field, so its eight IDs run
     * from 0x592 to 0x599. Code that assumes every library group has the same keys would find none
     * for those two here.
     */
    public static int library_materialstyleddialogs_author = 0x7f130592;

    public static int library_materialstyleddialogs_authorWebsite = 0x7f130593;

    public static int library_materialstyleddialogs_isOpenSource = 0x7f130594;

    public static int library_materialstyleddialogs_libraryDescription = 0x7f130595;

    public static int library_materialstyleddialogs_libraryName = 0x7f130596;

    public static int library_materialstyleddialogs_libraryWebsite = 0x7f130597;

    public static int library_materialstyleddialogs_licenseId = 0x7f130598;

    public static int library_materialstyleddialogs_repositoryLink = 0x7f130599;

    /**
     * With the library groups ended at 0x599, the next name, life_time_premium_access, takes the
     * following entry, 0x59a. The sequence of indexes has no gap between unrelated groups of
     * names.
     */
    public static int life_time_premium_access = 0x7f13059a;

    public static int lifetime_plan = 0x7f13059b;

    public static int lifetime_plan_terms = 0x7f13059c;

    public static int lifetime_subscription_available = 0x7f13059d;

    public static int lifetime_text = 0x7f13059e;

    public static int light_sketch = 0x7f13059f;

    public static int lighten = 0x7f1305a0;

    public static int like = 0x7f1305a1;

    public static int like_us_on = 0x7f1305a2;

    public static int limit_exceeded = 0x7f1305a3;

    public static int limited_backup_enabled = 0x7f1305a4;

    public static int limited_offer = 0x7f1305a5;

    public static int limited_time_offer = 0x7f1305a6;

    public static int line_sketch = 0x7f1305a7;

    /**
     * linear sorts before linear_burn, linear_dodge and linear_light because a shorter name that
     * is a prefix of a longer one comes first. So linear takes 0x5a8, ahead of the three longer
     * names at 0x5a9 to 0x5ab.
     */
    public static int linear = 0x7f1305a8;

    public static int linear_burn = 0x7f1305a9;

    public static int linear_dodge = 0x7f1305aa;

    public static int linear_light = 0x7f1305ab;

    public static int link = 0x7f1305ac;

    public static int link_added_msg = 0x7f1305ad;

    public static int link_title = 0x7f1305ae;

    public static int link_title_empty = 0x7f1305af;

    public static int link_url = 0x7f1305b0;

    public static int link_url_empty = 0x7f1305b1;

    public static int list = 0x7f1305b2;

    public static int list_compact = 0x7f1305b3;

    public static int load_more = 0x7f1305b4;

    public static int loading = 0x7f1305b5;

    public static int loading_image = 0x7f1305b6;

    public static int loading_message = 0x7f1305b7;

    public static int loading_with_dots = 0x7f1305b8;

    /**
     * The local_backup names form one block of consecutive IDs, from 0x5b9 (1465) to 0x5dd. Inside
     * the block, entries follow the alphabetical order of the words after the prefix, not any
     * order of use. For example, automatic comes before banner and clear_confirm.
     */
    public static int local_backup_automatic = 0x7f1305b9;

    public static int local_backup_banner = 0x7f1305ba;

    public static int local_backup_clear_confirm = 0x7f1305bb;

    public static int local_backup_clear_failed = 0x7f1305bc;

    public static int local_backup_clear_summary = 0x7f1305bd;

    public static int local_backup_clear_title = 0x7f1305be;

    public static int local_backup_created_successfully = 0x7f1305bf;

    public static int local_backup_deleted_successfully = 0x7f1305c0;

    public static int local_backup_folder_access_required = 0x7f1305c1;

    public static int local_backup_folder_summary = 0x7f1305c2;

    public static int local_backup_info = 0x7f1305c3;

    public static int local_backup_last_saved = 0x7f1305c4;

    public static int local_backup_later = 0x7f1305c5;

    public static int local_backup_limit_reached = 0x7f1305c6;

    /**
     * Each field stores only an ID, so a long name like this one costs no more in the class than a
     * short one. Renaming it changes which field code refers to, and possibly the entry index of
     * names around it, but not the text it resolves to.
     */
    public static int local_backup_limited_delete_intro_dialog_description = 0x7f1305c7;

    public static int local_backup_mode_full = 0x7f1305c8;

    public static int local_backup_mode_limited = 0x7f1305c9;

    public static int local_backup_mode_off = 0x7f1305ca;

    public static int local_backup_no_complete_documents = 0x7f1305cb;

    public static int local_backup_no_verified_copy = 0x7f1305cc;

    public static int local_backup_nothing_to_restore = 0x7f1305cd;

    public static int local_backup_now = 0x7f1305ce;

    public static int local_backup_now_summary = 0x7f1305cf;

    public static int local_backup_restore_failed = 0x7f1305d0;

    public static int local_backup_restore_legacy_preview = 0x7f1305d1;

    public static int local_backup_restore_preview = 0x7f1305d2;

    public static int local_backup_restore_summary = 0x7f1305d3;

    public static int local_backup_restore_title = 0x7f1305d4;

    public static int local_backup_restored_count = 0x7f1305d5;

    public static int local_backup_restored_successfully = 0x7f1305d6;

    public static int local_backup_saved_summary = 0x7f1305d7;

    public static int local_backup_screen_title = 0x7f1305d8;

    public static int local_backup_select_restore_folder = 0x7f1305d9;

    public static int local_backup_status_title = 0x7f1305da;

    public static int local_backup_storage_full = 0x7f1305db;

    public static int local_backup_storage_title = 0x7f1305dc;

    public static int local_backup_update_failed = 0x7f1305dd;

    /**
     * These six localized date-time IDs differ only in the 12h or 24h suffix and the long or
     * medium word. They alternate between 12h and 24h, running from 0x5de to 0x5e3, because within
     * each pair the digit 1 sorts before 2.
     */
    public static int localized_date_time_12h = 0x7f1305de;

    public static int localized_date_time_24h = 0x7f1305df;

    public static int localized_long_date_time_12h = 0x7f1305e0;

    public static int localized_long_date_time_24h = 0x7f1305e1;

    public static int localized_medium_date_time_12h = 0x7f1305e2;

    public static int localized_medium_date_time_24h = 0x7f1305e3;

    public static int location = 0x7f1305e4;

    public static int location_found_in_qr = 0x7f1305e5;

    public static int lock = 0x7f1305e6;

    public static int lock_doc_scanner = 0x7f1305e7;

    public static int login = 0x7f1305e8;

    public static int login_again = 0x7f1305e9;

    /**
     * The four login_to names sit at entries 0x5ea to 0x5ed. They are picked apart purely by the
     * word after the prefix, and nothing in the ID records which service each one is for.
     */
    public static int login_to_box_drive = 0x7f1305ea;

    public static int login_to_drop_box = 0x7f1305eb;

    public static int login_to_google_drive = 0x7f1305ec;

    public static int login_to_one_drive = 0x7f1305ed;

    public static int logout = 0x7f1305ee;

    public static int logout_confirmation = 0x7f1305ef;

    public static int logout_existing_account_info = 0x7f1305f0;

    public static int logout_from = 0x7f1305f1;

    public static int logout_info = 0x7f1305f2;

    public static int logout_success = 0x7f1305f3;

    public static int long_date = 0x7f1305f4;

    public static int long_date_format = 0x7f1305f5;

    public static int long_image = 0x7f1305f6;

    public static int long_press_info = 0x7f1305f7;

    public static int long_press_on_search = 0x7f1305f8;

    public static int long_press_to_copy_text = 0x7f1305f9;

    public static int long_process_save_quality_warning = 0x7f1305fa;

    public static int low = 0x7f1305fb;

    public static int low_quality = 0x7f1305fc;

    /**
     * The m3_ names come before every m3c_ name, because the underscore after m3 (0x5F) sorts
     * before c (0x63). That splits what might look like one prefix into two separate blocks,
     * starting at 0x5fd and 0x60e.
     */
    public static int m3_exceed_max_badge_text_suffix = 0x7f1305fd;

    public static int m3_loading_indicator_content_description = 0x7f1305fe;

    /**
     * Passing from m3_ref_typeface_brand_medium at 0x7f1305ff to this field at 0x7f130600 is an
     * ordinary increment of the 16-bit entry index, from 1535 to 1536. The carry stays inside the
     * low 16 bits and leaves the type byte 0x13 unchanged.
     */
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
     * The m3c block starts at entry 0x60e (1550) and holds bottom sheet, date input, date picker,
     * range picker, dropdown, toolbar, search, snackbar, time picker, tooltip and navigation rail
     * names. They are ordered by full name, so, for example, every date_input entry comes before
     * every date_picker entry.
     */
    public static int m3c_bottom_sheet_collapse_description = 0x7f13060e;

    public static int m3c_bottom_sheet_dismiss_description = 0x7f13060f;

    public static int m3c_bottom_sheet_drag_handle_description = 0x7f130610;

    public static int m3c_bottom_sheet_expand_description = 0x7f130611;

    public static int m3c_bottom_sheet_pane_title = 0x7f130612;

    public static int m3c_date_input_headline = 0x7f130613;

    public static int m3c_date_input_headline_description = 0x7f130614;

    public static int m3c_date_input_invalid_for_pattern = 0x7f130615;

    public static int m3c_date_input_invalid_not_allowed = 0x7f130616;

    public static int m3c_date_input_invalid_year_range = 0x7f130617;

    public static int m3c_date_input_label = 0x7f130618;

    public static int m3c_date_input_no_input_description = 0x7f130619;

    public static int m3c_date_input_title = 0x7f13061a;

    public static int m3c_date_picker_headline = 0x7f13061b;

    public static int m3c_date_picker_headline_description = 0x7f13061c;

    public static int m3c_date_picker_navigate_to_year_description = 0x7f13061d;

    public static int m3c_date_picker_no_selection_description = 0x7f13061e;

    public static int m3c_date_picker_scroll_to_earlier_years = 0x7f13061f;

    public static int m3c_date_picker_scroll_to_later_years = 0x7f130620;

    public static int m3c_date_picker_switch_to_calendar_mode = 0x7f130621;

    public static int m3c_date_picker_switch_to_day_selection = 0x7f130622;

    public static int m3c_date_picker_switch_to_input_mode = 0x7f130623;

    public static int m3c_date_picker_switch_to_next_month = 0x7f130624;

    public static int m3c_date_picker_switch_to_previous_month = 0x7f130625;

    public static int m3c_date_picker_switch_to_year_selection = 0x7f130626;

    public static int m3c_date_picker_title = 0x7f130627;

    public static int m3c_date_picker_today_description = 0x7f130628;

    public static int m3c_date_picker_year_picker_pane_title = 0x7f130629;

    public static int m3c_date_range_input_invalid_range_input = 0x7f13062a;

    public static int m3c_date_range_input_title = 0x7f13062b;

    public static int m3c_date_range_picker_day_in_range = 0x7f13062c;

    public static int m3c_date_range_picker_end_headline = 0x7f13062d;

    public static int m3c_date_range_picker_scroll_to_next_month = 0x7f13062e;

    public static int m3c_date_range_picker_scroll_to_previous_month = 0x7f13062f;

    public static int m3c_date_range_picker_start_headline = 0x7f130630;

    public static int m3c_date_range_picker_title = 0x7f130631;

    public static int m3c_dialog = 0x7f130632;

    public static int m3c_dropdown_menu_collapsed = 0x7f130633;

    public static int m3c_dropdown_menu_expanded = 0x7f130634;

    public static int m3c_dropdown_menu_toggle = 0x7f130635;

    public static int m3c_floating_toolbar_collapse = 0x7f130636;

    public static int m3c_floating_toolbar_expand = 0x7f130637;

    public static int m3c_search_bar_search = 0x7f130638;

    public static int m3c_snackbar_dismiss = 0x7f130639;

    public static int m3c_snackbar_pane_title = 0x7f13063a;

    public static int m3c_suggestions_available = 0x7f13063b;

    public static int m3c_time_input_dialog_title = 0x7f13063c;

    /**
     * m3c_time_picker_am and m3c_time_picker_pm are not adjacent (0x63d and 0x649). Every hour and
     * minute name sorts between them, so code cannot step from one to the other by adding a fixed
     * offset.
     */
    public static int m3c_time_picker_am = 0x7f13063d;

    public static int m3c_time_picker_dialog_title = 0x7f13063e;

    public static int m3c_time_picker_hour = 0x7f13063f;

    public static int m3c_time_picker_hour_24h_suffix = 0x7f130640;

    public static int m3c_time_picker_hour_selection = 0x7f130641;

    public static int m3c_time_picker_hour_suffix = 0x7f130642;

    public static int m3c_time_picker_hour_text_field = 0x7f130643;

    public static int m3c_time_picker_minute = 0x7f130644;

    public static int m3c_time_picker_minute_selection = 0x7f130645;

    public static int m3c_time_picker_minute_suffix = 0x7f130646;

    public static int m3c_time_picker_minute_text_field = 0x7f130647;

    public static int m3c_time_picker_period_toggle_description = 0x7f130648;

    public static int m3c_time_picker_pm = 0x7f130649;

    public static int m3c_time_picker_toggle_keyboard = 0x7f13064a;

    public static int m3c_time_picker_toggle_touch = 0x7f13064b;

    public static int m3c_tooltip_long_press_label = 0x7f13064c;

    public static int m3c_tooltip_pane_description = 0x7f13064d;

    public static int m3c_wide_navigation_rail_close_rail = 0x7f13064e;

    public static int m3c_wide_navigation_rail_pane_title = 0x7f13064f;

    public static int magic_eraser = 0x7f130650;

    public static int manage_documents = 0x7f130651;

    public static int manage_subscription = 0x7f130652;

    public static int manage_subscription_setting = 0x7f130653;

    public static int manage_tags = 0x7f130654;

    public static int manage_tags_link = 0x7f130655;

    public static int manual = 0x7f130656;

    public static int manual_auto_process_desc = 0x7f130657;

    public static int manual_edit = 0x7f130658;

    public static int manual_edit_subtitle = 0x7f130659;

    public static int manual_ordering = 0x7f13065a;

    public static int manually = 0x7f13065b;

    public static int manually_recommended = 0x7f13065c;

    public static int map = 0x7f13065d;

    public static int margin_between_body_and_header_footer = 0x7f13065e;

    public static int mark_default_folder_text = 0x7f13065f;

    public static int marked_as_favourite = 0x7f130660;

    public static int marked_as_unfavourite = 0x7f130661;

    public static int marker = 0x7f130662;

    /**
     * The material_ names start at 0x663 (1635), after all the m3c_ names, because in the third
     * character the letter a sorts after the digit 3. They are a different block from the m3_
     * names despite the shared leading m.
     */
    public static int material_clock_display_divider = 0x7f130663;

    public static int material_clock_toggle_content_description = 0x7f130664;

    public static int material_drawer_close = 0x7f130665;

    public static int material_drawer_open = 0x7f130666;

    public static int material_hour_24h_suffix = 0x7f130667;

    public static int material_hour_selection = 0x7f130668;

    public static int material_hour_suffix = 0x7f130669;

    /**
     * The three material_icon names are plain string IDs like every other field here. Whatever
     * glyph or text they stand for is decided by the resource table, not by this class.
     */
    public static int material_icon_chrome = 0x7f13066a;

    public static int material_icon_cross_close = 0x7f13066b;

    public static int material_icon_facebook = 0x7f13066c;

    public static int material_minute_selection = 0x7f13066d;

    public static int material_minute_suffix = 0x7f13066e;

    /**
     * The material_motion_easing IDs (0x66f to 0x673) are separate entries from the
     * m3_sys_motion_easing IDs earlier in the file. Swapping one for the other resolves to a
     * different string resource even where the final words match.
     */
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
     * materialdrawer_lib_version and materialize_lib_version are separate from the
     * library_materialdrawer_libraryVersion and library_materialize_libraryVersion IDs above. Each
     * of these names has its own entry and resolves on its own.
     */
    public static int materialdrawer_lib_version = 0x7f13067e;

    public static int materialize_lib_version = 0x7f13067f;

    /**
     * max_dpi_info, max_height_info and max_width_info are not contiguous. Other max_ names sort
     * between height and width, so their indexes are 0x680, 0x681 and 0x686.
     */
    public static int max_dpi_info = 0x7f130680;

    public static int max_height_info = 0x7f130681;

    public static int max_resolution_of_scan_image = 0x7f130682;

    public static int max_selection_image_message = 0x7f130683;

    public static int max_selection_message = 0x7f130684;

    public static int max_selection_reached = 0x7f130685;

    public static int max_width_info = 0x7f130686;

    public static int maximum_collage_item = 0x7f130687;

    /**
     * The md_ labels sit between maximum_collage_item and medium_date because d sorts before e and
     * after a in the second character. So their IDs fall inside the run of m names, at 0x688 to
     * 0x68f.
     */
    public static int md_back_label = 0x7f130688;

    public static int md_cancel_label = 0x7f130689;

    public static int md_choose_label = 0x7f13068a;

    public static int md_custom_label = 0x7f13068b;

    public static int md_done_label = 0x7f13068c;

    public static int md_error_label = 0x7f13068d;

    public static int md_presets_label = 0x7f13068e;

    public static int md_storage_perm_error = 0x7f13068f;

    public static int medium_date = 0x7f130690;

    public static int medium_date_format = 0x7f130691;

    public static int medium_quality = 0x7f130692;

    public static int medium_text = 0x7f130693;

    public static int merge = 0x7f130694;

    public static int merge_and_share = 0x7f130695;

    public static int merge_document = 0x7f130696;

    public static int merge_document_into_one_document = 0x7f130697;

    public static int merge_multiple_pdfs_into_single_pdf = 0x7f130698;

    public static int merge_open_pdf = 0x7f130699;

    public static int message = 0x7f13069a;

    public static int message_preparing = 0x7f13069b;

    /**
     * millimeters, mm and the mm_ date-pattern names each get their own ID. Code that needs one of
     * these strings has to pick the field by exact name, since the numbers give no grouping beyond
     * sort order.
     */
    public static int millimeters = 0x7f13069c;

    public static int mini_date_format = 0x7f13069d;

    public static int minimum_and_maximum_value_is = 0x7f13069e;

    public static int minute = 0x7f13069f;

    /**
     * mm at 0x6a0 comes before every mm_ name, and the last mm_ name, mm_t at 0x6a8, still comes
     * before mmm_dd_yyyy at 0x6a9. That is because the underscore sorts below the letter m.
     */
    public static int mm = 0x7f1306a0;

    public static int mm_20_300 = 0x7f1306a1;

    public static int mm_d = 0x7f1306a2;

    public static int mm_dd_yyyy = 0x7f1306a3;

    public static int mm_dd_yyyy_slash = 0x7f1306a4;

    public static int mm_dd_yyyy_time_12h = 0x7f1306a5;

    public static int mm_dd_yyyy_time_24h = 0x7f1306a6;

    public static int mm_hh_ss = 0x7f1306a7;

    public static int mm_t = 0x7f1306a8;

    /**
     * An ID maps to text at run time only if the resource table built with this class has an entry
     * for it. Passing a value that has no entry to Resources.getString throws
     * Resources.NotFoundException instead of returning null or an empty string.
     */
    public static int mmm_dd_yyyy = 0x7f1306a9;

    public static int mobile = 0x7f1306aa;

    public static int mobile_number = 0x7f1306ab;

    public static int monthly = 0x7f1306ac;

    public static int more = 0x7f1306ad;

    public static int more_details = 0x7f1306ae;

    public static int more_option = 0x7f1306af;

    public static int more_videos = 0x7f1306b0;

    public static int move = 0x7f1306b1;

    public static int move_document = 0x7f1306b2;

    public static int move_file_with_new_document = 0x7f1306b3;

    public static int move_here = 0x7f1306b4;

    public static int move_page = 0x7f1306b5;

    public static int move_position = 0x7f1306b6;

    public static int move_to_location = 0x7f1306b7;

    public static int move_to_position = 0x7f1306b8;

    public static int move_to_trash = 0x7f1306b9;

    public static int moved_successfully = 0x7f1306ba;

    public static int moved_to_trash = 0x7f1306bb;

    /**
     * The mraid names are ordered by the words after the prefix, alert before allow before create
     * before save. That gives them entries 0x6bc to 0x6c1.
     */
    public static int mraid_alert_accept = 0x7f1306bc;

    public static int mraid_alert_decline = 0x7f1306bd;

    public static int mraid_allow_calendar_event = 0x7f1306be;

    public static int mraid_allow_store_picture = 0x7f1306bf;

    public static int mraid_create_calendar_event = 0x7f1306c0;

    public static int mraid_save_image = 0x7f1306c1;

    public static int msg_alert_cleared = 0x7f1306c2;

    public static int msg_no_alert_showing = 0x7f1306c3;

    /**
     * The mtrl names begin at 0x6c4, after msg, because t sorts after s in the second character.
     * They continue past the end of this file's range.
     */
    public static int mtrl_badge_numberless_content_description = 0x7f1306c4;

    public static int mtrl_button_collapsed_content_description = 0x7f1306c5;

    public static int mtrl_button_expanded_content_description = 0x7f1306c6;

    public static int mtrl_checkbox_button_icon_path_checked = 0x7f1306c7;

    public static int mtrl_checkbox_button_icon_path_group_name = 0x7f1306c8;

    public static int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1306c9;

    /**
     * The last field, at entry 0x6ca (1738), ends this file's run of consecutive IDs. A new string
     * whose name sorts after it would take the next free index, 0x6cb, without changing the value
     * of any field shown here.
     */
    public static int mtrl_checkbox_button_icon_path_name = 0x7f1306ca;
}
