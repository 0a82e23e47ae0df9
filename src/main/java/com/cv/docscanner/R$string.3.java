/*
 * Holds 456 public static int fields and nothing else: no methods, constructors or logic. Each
 * field pairs a name with a hexadecimal id, and the ids run from 0x7f13087d to 0x7f130a44 with no
 * gaps. The fields are declared in ASCII order of their names, and each value is exactly one more
 * than the value above it, so list order and numeric order match. None of the fields is final, so
 * callers read the current value at run time instead of having it copied into their own code when
 * compiled.
 */
package com.cv.docscanner;

/*
 * Resource identifiers for the app's string entries.
 */
public final class R$string {

    /**
     * First and lowest id. Every later field adds one per declaration, so a field's id is
     * 0x7f13087d plus its offset from here. For example, save sits 213 declarations down and gets
     * 0x7f13087d + 213 = 0x7f130952.
     */
    public static int position = 0x7f13087d;

    /**
     * Names are compared character by character. postfix_folder_name comes before postfix_name
     * because at the first differing character 'f' comes before 'n', so its id is one lower
     * (0x7f13087e against 0x7f13087f).
     */
    public static int postfix_folder_name = 0x7f13087e;

    /**
     * These fields are not final, so they are not constant variables in the Java sense. They
     * cannot serve as case labels in a switch, and code that wants to branch on them has to use
     * if/else comparisons.
     */
    public static int postfix_name = 0x7f13087f;

    public static int pptx_to_pdf = 0x7f130880;

    public static int preference_copied = 0x7f130881;

    public static int prefix_folder_name = 0x7f130882;

    public static int prefix_name = 0x7f130883;

    public static int premium = 0x7f130884;

    public static int premium_features = 0x7f130885;

    public static int premium_theme = 0x7f130886;

    public static int pressagain = 0x7f130887;

    public static int prevent_unauthorised_file_access = 0x7f130888;

    public static int preview = 0x7f130889;

    public static int previous = 0x7f13088a;

    public static int print = 0x7f13088b;

    public static int print_not_supported = 0x7f13088c;

    public static int privacy_default_close = 0x7f13088d;

    public static int privacy_default_return = 0x7f13088e;

    public static int privacy_policy = 0x7f13088f;

    public static int privacy_protection_using_safeBox = 0x7f130890;

    /**
     * A name that is a prefix of another sorts first. pro (0x7f130891) therefore precedes
     * processed_successfully (0x7f130892).
     */
    public static int pro = 0x7f130891;

    public static int processed_successfully = 0x7f130892;

    /**
     * processed_successfully and processing first differ at 'e' against 'i', which puts processing
     * one id later at 0x7f130893.
     */
    public static int processing = 0x7f130893;

    public static int processing_image = 0x7f130894;

    public static int progress = 0x7f130895;

    public static int progress_has_been_cancelled = 0x7f130896;

    public static int project_id = 0x7f130897;

    public static int protect_document = 0x7f130898;

    public static int protect_document_summary = 0x7f130899;

    public static int prumium_support = 0x7f13089a;

    /**
     * The eight pse_mode_ fields run from 0x7f13089b to 0x7f1308a2, in letter order of their last
     * word. pse_name_overlay follows at 0x7f1308a3 because "mode" sorts before "name".
     */
    public static int pse_mode_color_burn = 0x7f13089b;

    public static int pse_mode_darken = 0x7f13089c;

    public static int pse_mode_hard_light = 0x7f13089d;

    public static int pse_mode_lighten = 0x7f13089e;

    public static int pse_mode_multiply = 0x7f13089f;

    public static int pse_mode_normal = 0x7f1308a0;

    public static int pse_mode_screen = 0x7f1308a1;

    public static int pse_mode_soft_light = 0x7f1308a2;

    public static int pse_name_overlay = 0x7f1308a3;

    public static int purchase_restored_sucessfully = 0x7f1308a4;

    public static int purchased = 0x7f1308a5;

    public static int pwd_and_conf_password_does_not_match = 0x7f1308a6;

    public static int px = 0x7f1308a7;

    /**
     * The 26 fields from qr_and_barcode_reader through qr_type_youtube take ids 0x7f1308a8 to
     * 0x7f1308c1. The difference is 0x19 = 25, which is one step per declaration after the first.
     */
    public static int qr_and_barcode_reader = 0x7f1308a8;

    public static int qr_code_history = 0x7f1308a9;

    public static int qr_code_reader_subtitle = 0x7f1308aa;

    public static int qr_code_type = 0x7f1308ab;

    public static int qr_codes = 0x7f1308ac;

    public static int qr_empty_text = 0x7f1308ad;

    public static int qr_generate = 0x7f1308ae;

    public static int qr_reader = 0x7f1308af;

    /**
     * The 18 qr_type_ fields are ordered by the word after the prefix, from bhim_upi at 0x7f1308b0
     * to youtube at 0x7f1308c1. Adding a field in the middle would change the sorted position of
     * every field after it.
     */
    public static int qr_type_bhim_upi = 0x7f1308b0;

    public static int qr_type_calender = 0x7f1308b1;

    public static int qr_type_contact = 0x7f1308b2;

    public static int qr_type_email = 0x7f1308b3;

    public static int qr_type_facebook = 0x7f1308b4;

    public static int qr_type_google_pay = 0x7f1308b5;

    public static int qr_type_instagram = 0x7f1308b6;

    public static int qr_type_linked_in = 0x7f1308b7;

    public static int qr_type_location = 0x7f1308b8;

    public static int qr_type_phone = 0x7f1308b9;

    public static int qr_type_phone_pe = 0x7f1308ba;

    public static int qr_type_sms = 0x7f1308bb;

    public static int qr_type_text = 0x7f1308bc;

    public static int qr_type_twitter = 0x7f1308bd;

    public static int qr_type_website = 0x7f1308be;

    public static int qr_type_whatsapp = 0x7f1308bf;

    public static int qr_type_wifi = 0x7f1308c0;

    public static int qr_type_youtube = 0x7f1308c1;

    public static int query_limit_exceeded_msg = 0x7f1308c2;

    public static int quick_access = 0x7f1308c3;

    public static int quick_access_disable_info = 0x7f1308c4;

    public static int radial = 0x7f1308c5;

    /**
     * Digits sort before lowercase letters in ASCII. That puts range_1 and range_2 (0x7f1308c6,
     * 0x7f1308c7) ahead of range_end and range_start.
     */
    public static int range_1 = 0x7f1308c6;

    public static int range_2 = 0x7f1308c7;

    /**
     * range_end precedes range_start because 'e' comes before 's', so the end id (0x7f1308c8) is
     * one lower than the start id (0x7f1308c9).
     */
    public static int range_end = 0x7f1308c8;

    public static int range_start = 0x7f1308c9;

    public static int rate_share = 0x7f1308ca;

    public static int rate_us = 0x7f1308cb;

    public static int rationale_ask = 0x7f1308cc;

    public static int rationale_ask_again = 0x7f1308cd;

    public static int re_edit = 0x7f1308ce;

    public static int re_scan = 0x7f1308cf;

    public static int reached_max_character_limit = 0x7f1308d0;

    public static int read_more = 0x7f1308d1;

    public static int reading_mode = 0x7f1308d2;

    public static int reading_mode_premium_msg = 0x7f1308d3;

    public static int rearrange = 0x7f1308d4;

    public static int recent = 0x7f1308d5;

    public static int recent_documents = 0x7f1308d6;

    public static int recent_tag_empty_state_description = 0x7f1308d7;

    public static int recent_tag_empty_state_title = 0x7f1308d8;

    public static int recent_tag_subtitle = 0x7f1308d9;

    public static int recognition_result = 0x7f1308da;

    public static int recognize = 0x7f1308db;

    public static int recognize_ful_page = 0x7f1308dc;

    public static int recognize_selected_area = 0x7f1308dd;

    public static int recognizing_text = 0x7f1308de;

    public static int rectangle = 0x7f1308df;

    public static int recurring_payment_cancel_anytime = 0x7f1308e0;

    public static int redo = 0x7f1308e1;

    public static int reduce_quality_to_avoid_memory_error = 0x7f1308e2;

    public static int reflect = 0x7f1308e3;

    public static int refresh = 0x7f1308e4;

    public static int refresh_ocr = 0x7f1308e5;

    public static int relative_time_format = 0x7f1308e6;

    public static int remember_my_mychoice = 0x7f1308e7;

    public static int remember_my_password = 0x7f1308e8;

    /**
     * The 17 remove fields, from remove at 0x7f1308e9 to remove_text at 0x7f1308f9, sit in one
     * contiguous block. Each prefixed variant follows the bare name.
     */
    public static int remove = 0x7f1308e9;

    public static int remove_account = 0x7f1308ea;

    public static int remove_ads = 0x7f1308eb;

    public static int remove_blank_page = 0x7f1308ec;

    public static int remove_confirm = 0x7f1308ed;

    public static int remove_image = 0x7f1308ee;

    public static int remove_margin_pdf = 0x7f1308ef;

    public static int remove_pages = 0x7f1308f0;

    public static int remove_password = 0x7f1308f1;

    public static int remove_pdf_page_complete_msg = 0x7f1308f2;

    public static int remove_pdf_page_dialog_msg = 0x7f1308f3;

    public static int remove_pdf_pages = 0x7f1308f4;

    public static int remove_pdf_password_msg = 0x7f1308f5;

    public static int remove_saved_location_from_list_warning = 0x7f1308f6;

    public static int remove_special_char_msg = 0x7f1308f7;

    public static int remove_sucessfully = 0x7f1308f8;

    public static int remove_text = 0x7f1308f9;

    public static int rename = 0x7f1308fa;

    public static int rename_document = 0x7f1308fb;

    public static int rename_page = 0x7f1308fc;

    public static int rename_setting = 0x7f1308fd;

    public static int rename_success = 0x7f1308fe;

    /**
     * rename_tag ends the low byte at 0xff. The next field carries into the next hex digit
     * (0x7f1308ff + 1 = 0x7f130900), and the ids stay one apart.
     */
    public static int rename_tag = 0x7f1308ff;

    /**
     * This is the first id above 0x7f1308ff. A carry like this does not mark any change in the
     * pattern.
     */
    public static int reorder_pdf_pages_by_drag_and_drop = 0x7f130900;

    public static int repeat_image = 0x7f130901;

    public static int repeat_text = 0x7f130902;

    public static int repeat_watermark = 0x7f130903;

    public static int replace_in_app = 0x7f130904;

    public static int replace_not_allowed_for_img_type = 0x7f130905;

    public static int report_bug = 0x7f130906;

    /**
     * The 32 fields that start with request_ run from 0x7f130907 to 0x7f130926. The span 0x1f = 31
     * equals the number of steps between the first and last declaration.
     */
    public static int request_activity_title = 0x7f130907;

    public static int request_attachment_generic_unknown_app = 0x7f130908;

    public static int request_dialog_body_unsaved_changes = 0x7f130909;

    public static int request_dialog_button_label_cancel = 0x7f13090a;

    public static int request_dialog_button_label_delete = 0x7f13090b;

    public static int request_dialog_title_unsaved_changes = 0x7f13090c;

    public static int request_email_entry_hint = 0x7f13090d;

    public static int request_error_create_request = 0x7f13090e;

    public static int request_error_load_comments = 0x7f13090f;

    public static int request_file_attachment_download_in_progress = 0x7f130910;

    public static int request_list_activity_title = 0x7f130911;

    public static int request_list_empty_start_conversation = 0x7f130912;

    public static int request_list_empty_text = 0x7f130913;

    public static int request_list_error_message = 0x7f130914;

    public static int request_list_fragment_error_message = 0x7f130915;

    public static int request_list_me = 0x7f130916;

    /**
     * request_list_re follows request_list_me because 'm' comes before 'r'. Two names of the same
     * length are still ordered by their differing character, not by length.
     */
    public static int request_list_re = 0x7f130917;

    public static int request_list_ticket_closed = 0x7f130918;

    public static int request_menu_button_label_add_attachments = 0x7f130919;

    public static int request_menu_button_label_send = 0x7f13091a;

    public static int request_message_date_today = 0x7f13091b;

    public static int request_message_date_yesterday = 0x7f13091c;

    public static int request_message_entry_hint = 0x7f13091d;

    public static int request_message_inline_image_title_format = 0x7f13091e;

    public static int request_message_status_delivered = 0x7f13091f;

    public static int request_messages_status_error = 0x7f130920;

    public static int request_name_entry_hint = 0x7f130921;

    public static int request_retry_dialog_delete_message = 0x7f130922;

    public static int request_retry_dialog_retry = 0x7f130923;

    public static int request_system_message_closed_ticket = 0x7f130924;

    public static int request_toolbar_last_reply = 0x7f130925;

    public static int request_write_a_message = 0x7f130926;

    public static int required_pixel_between = 0x7f130927;

    public static int required_pixel_is_120_5000 = 0x7f130928;

    /**
     * reset comes before reset_all_save_settings_from_app because it is a prefix of it. The
     * shorter name gets the lower id, 0x7f130929.
     */
    public static int reset = 0x7f130929;

    public static int reset_all_save_settings_from_app = 0x7f13092a;

    public static int reset_setting = 0x7f13092b;

    public static int reset_text = 0x7f13092c;

    public static int resize = 0x7f13092d;

    public static int resize_image = 0x7f13092e;

    public static int resolution = 0x7f13092f;

    /**
     * The restore block starts at 0x7f130930 with the bare name. restored_not_sucessfully and
     * restored_sucessfully come after restore_purchase because '_' (0x5f) sorts below 'd' (0x64).
     */
    public static int restore = 0x7f130930;

    public static int restore_all = 0x7f130931;

    public static int restore_conflict_msg = 0x7f130932;

    public static int restore_documents = 0x7f130933;

    public static int restore_existing_backups_file_msg = 0x7f130934;

    public static int restore_from_local = 0x7f130935;

    public static int restore_keep_backup_msg = 0x7f130936;

    public static int restore_keep_local_msg = 0x7f130937;

    public static int restore_purchase = 0x7f130938;

    public static int restored_not_sucessfully = 0x7f130939;

    public static int restored_sucessfully = 0x7f13093a;

    public static int results_count = 0x7f13093b;

    public static int resync_required = 0x7f13093c;

    public static int retake = 0x7f13093d;

    public static int retry = 0x7f13093e;

    public static int retry_view_button_label = 0x7f13093f;

    public static int revert_to_original_image = 0x7f130940;

    public static int reviews = 0x7f130941;

    public static int rhombus = 0x7f130942;

    public static int right = 0x7f130943;

    public static int right_margin = 0x7f130944;

    public static int rotate = 0x7f130945;

    public static int rotate_all = 0x7f130946;

    public static int rotate_image = 0x7f130947;

    /**
     * rotate_l, rotate_pdf and rotate_r take 0x7f130948, 0x7f130949 and 0x7f13094a. The suffix
     * letters 'l' < 'p' < 'r' decide the order.
     */
    public static int rotate_l = 0x7f130948;

    public static int rotate_pdf = 0x7f130949;

    public static int rotate_r = 0x7f13094a;

    public static int rotation = 0x7f13094b;

    public static int running = 0x7f13094c;

    /**
     * s_name_date_time sorts before every name starting with "sa", because '_' (0x5f) is below 'a'
     * (0x61). It also sorts after running because 'r' comes before 's'.
     */
    public static int s_name_date_time = 0x7f13094d;

    public static int same_file_copy_message = 0x7f13094e;

    public static int sample_link = 0x7f13094f;

    public static int sample_title = 0x7f130950;

    public static int saturation = 0x7f130951;

    /**
     * save at 0x7f130952 starts the save block. Longer names that extend it, such as save_all and
     * save_as, follow in ASCII order of their extra characters.
     */
    public static int save = 0x7f130952;

    public static int save_all = 0x7f130953;

    public static int save_all_pdf_msg_des = 0x7f130954;

    public static int save_and_close = 0x7f130955;

    /**
     * save_as (0x7f130956) precedes save_as_image (0x7f130957), which shows again that a shorter
     * name sharing a prefix is placed first.
     */
    public static int save_as = 0x7f130956;

    public static int save_as_image = 0x7f130957;

    public static int save_as_img_pdf_orig_pdf_warning = 0x7f130958;

    public static int save_as_jpg = 0x7f130959;

    public static int save_as_new_in_app = 0x7f13095a;

    public static int save_as_original = 0x7f13095b;

    public static int save_as_pdf = 0x7f13095c;

    public static int save_as_text = 0x7f13095d;

    public static int save_changes = 0x7f13095e;

    public static int save_compress_file_info = 0x7f13095f;

    public static int save_compressed_file_inside_application = 0x7f130960;

    public static int save_documents_to_internal_storage = 0x7f130961;

    public static int save_edited_docs_to_continue_warning = 0x7f130962;

    public static int save_entire_file = 0x7f130963;

    public static int save_existing = 0x7f130964;

    public static int save_export = 0x7f130965;

    public static int save_file_to = 0x7f130966;

    public static int save_here = 0x7f130967;

    public static int save_into_gallery = 0x7f130968;

    public static int save_jpeg = 0x7f130969;

    public static int save_jpg_of_password_is_not_allowed = 0x7f13096a;

    public static int save_new = 0x7f13096b;

    public static int save_pdf = 0x7f13096c;

    public static int save_pdf_standard = 0x7f13096d;

    public static int save_pdf_with_password = 0x7f13096e;

    public static int save_png = 0x7f13096f;

    public static int save_selected = 0x7f130970;

    public static int save_share_document = 0x7f130971;

    public static int save_share_msg = 0x7f130972;

    public static int save_share_qr_code = 0x7f130973;

    public static int save_success = 0x7f130974;

    public static int save_success_summary = 0x7f130975;

    public static int save_successfully = 0x7f130976;

    public static int save_the_document_into_gallery_automatically = 0x7f130977;

    public static int save_this_file = 0x7f130978;

    public static int save_to_cloud = 0x7f130979;

    public static int save_to_gallery = 0x7f13097a;

    public static int save_to_google_drive = 0x7f13097b;

    public static int save_to_internal = 0x7f13097c;

    public static int save_to_my_documents = 0x7f13097d;

    public static int save_transparent_png_file = 0x7f13097e;

    public static int save_watermark = 0x7f13097f;

    public static int save_with_auto_edge_and_filter = 0x7f130980;

    public static int save_with_backgroung = 0x7f130981;

    public static int save_zip_long_image_of_password_is_not_allowed = 0x7f130982;

    public static int saved_successfully = 0x7f130983;

    public static int saved_watermark = 0x7f130984;

    public static int saving_dots = 0x7f130985;

    public static int saving_image = 0x7f130986;

    public static int scan = 0x7f130987;

    public static int scan_document_or_import_from_gallery = 0x7f130988;

    public static int scan_from_camera = 0x7f130989;

    public static int scan_quality_info = 0x7f13098a;

    public static int scan_results = 0x7f13098b;

    public static int scan_signature_from_an_image_document = 0x7f13098c;

    public static int scan_suggestion = 0x7f13098d;

    public static int scan_suggestion_image = 0x7f13098e;

    public static int scanned_pdf = 0x7f13098f;

    public static int scanner_tip = 0x7f130990;

    /**
     * screen, screen1, screen1_title, screen2 follow each other. screen1_title comes before
     * screen2 because at the seventh character '1' is below '2'.
     */
    public static int screen = 0x7f130991;

    public static int screen1 = 0x7f130992;

    public static int screen1_title = 0x7f130993;

    public static int screen2 = 0x7f130994;

    public static int screen2_title = 0x7f130995;

    public static int screen3 = 0x7f130996;

    public static int screen3_title = 0x7f130997;

    public static int search = 0x7f130998;

    public static int search_and_select_camscanner_folder_in_your_internal_storage_to_import_files_from_camscanner = 0x7f130999;

    public static int search_and_select_local_folder_in_your_internal_storage_to_import_files_from_local = 0x7f13099a;

    public static int search_doc = 0x7f13099b;

    public static int search_faq = 0x7f13099c;

    public static int search_hint_text = 0x7f13099d;

    public static int search_menu_title = 0x7f13099e;

    public static int search_not_found = 0x7f13099f;

    public static int search_suggestions = 0x7f1309a0;

    public static int searchbar_scrolling_view_behavior = 0x7f1309a1;

    public static int searchview_clear_text_content_description = 0x7f1309a2;

    public static int searchview_navigation_content_description = 0x7f1309a3;

    /**
     * second_fragment_label precedes second_line_1 because 'f' comes before 'l'. second_page and
     * second_page_01 then follow in prefix order.
     */
    public static int second_fragment_label = 0x7f1309a4;

    public static int second_line_1 = 0x7f1309a5;

    public static int second_line_2 = 0x7f1309a6;

    public static int second_page = 0x7f1309a7;

    public static int second_page_01 = 0x7f1309a8;

    public static int sections_list_fragment_error_message = 0x7f1309a9;

    public static int security_question1 = 0x7f1309aa;

    public static int security_question2 = 0x7f1309ab;

    public static int security_question_info = 0x7f1309ac;

    public static int security_questions = 0x7f1309ad;

    public static int security_setting = 0x7f1309ae;

    public static int see_all = 0x7f1309af;

    /**
     * select at 0x7f1309b0 opens a block of 56 fields that ends with select_zip_file_to_import at
     * 0x7f1309e7. The difference 0x37 = 55 matches one step per declaration.
     */
    public static int select = 0x7f1309b0;

    public static int select_a_folder = 0x7f1309b1;

    /**
     * The uppercase 'F' in this name sorts below every lowercase letter. select_a_target_Folder
     * therefore takes 0x7f1309b2, ahead of select_a_target_document at 0x7f1309b3.
     */
    public static int select_a_target_Folder = 0x7f1309b2;

    public static int select_a_target_document = 0x7f1309b3;

    public static int select_all = 0x7f1309b4;

    public static int select_all_ocr_text = 0x7f1309b5;

    public static int select_all_text = 0x7f1309b6;

    public static int select_an_area = 0x7f1309b7;

    public static int select_auto_upload_type = 0x7f1309b8;

    public static int select_backup_folder_deprecated = 0x7f1309b9;

    public static int select_backup_option = 0x7f1309ba;

    public static int select_color = 0x7f1309bb;

    public static int select_color_filter = 0x7f1309bc;

    public static int select_correct_docs_scanner_backups_folder = 0x7f1309bd;

    public static int select_country = 0x7f1309be;

    public static int select_crop_options = 0x7f1309bf;

    public static int select_default_filter = 0x7f1309c0;

    public static int select_doc_size_limit = 0x7f1309c1;

    public static int select_docs = 0x7f1309c2;

    public static int select_docs_scanner_backups_folder_to_clear = 0x7f1309c3;

    public static int select_docs_scanner_backups_folder_to_restore = 0x7f1309c4;

    public static int select_document = 0x7f1309c5;

    public static int select_document_for_compress = 0x7f1309c6;

    public static int select_document_for_edit = 0x7f1309c7;

    public static int select_document_to_merge = 0x7f1309c8;

    public static int select_document_upload_type = 0x7f1309c9;

    public static int select_documents_to_export = 0x7f1309ca;

    public static int select_export_quality = 0x7f1309cb;

    public static int select_filter = 0x7f1309cc;

    public static int select_flash_option = 0x7f1309cd;

    public static int select_font_family = 0x7f1309ce;

    public static int select_for_stretch_size = 0x7f1309cf;

    public static int select_header_font_family = 0x7f1309d0;

    public static int select_image_to_save_as_img_doc = 0x7f1309d1;

    public static int select_import_data_type = 0x7f1309d2;

    public static int select_mail = 0x7f1309d3;

    public static int select_more_images = 0x7f1309d4;

    public static int select_more_tahn_one_document_for_merge_or_merge_document = 0x7f1309d5;

    public static int select_new_pdf = 0x7f1309d6;

    public static int select_ocr_mode = 0x7f1309d7;

    public static int select_one_option = 0x7f1309d8;

    public static int select_other_option = 0x7f1309d9;

    public static int select_page_size = 0x7f1309da;

    public static int select_path_from_list_to_save_your_document = 0x7f1309db;

    public static int select_pdf_file = 0x7f1309dc;

    public static int select_pdf_from = 0x7f1309dd;

    public static int select_photo_size = 0x7f1309de;

    public static int select_replace_in_app_to_save = 0x7f1309df;

    public static int select_save_as_new_to_save = 0x7f1309e0;

    public static int select_start_screen = 0x7f1309e1;

    public static int select_sync_account = 0x7f1309e2;

    public static int select_text = 0x7f1309e3;

    public static int select_text_file = 0x7f1309e4;

    public static int select_two_files_to_merge = 0x7f1309e5;

    public static int select_upload_format = 0x7f1309e6;

    public static int select_zip_file_to_import = 0x7f1309e7;

    public static int selected = 0x7f1309e8;

    public static int selected_count = 0x7f1309e9;

    public static int selected_langauge = 0x7f1309ea;

    public static int selected_size_of_passport_photo_is = 0x7f1309eb;

    public static int selected_tag_subtitle = 0x7f1309ec;

    public static int selection_location_msg = 0x7f1309ed;

    public static int send = 0x7f1309ee;

    public static int send_me = 0x7f1309ef;

    public static int send_to_email = 0x7f1309f0;

    public static int sent_successfully = 0x7f1309f1;

    public static int sepia = 0x7f1309f2;

    public static int server_error = 0x7f1309f3;

    public static int set_alignment = 0x7f1309f4;

    public static int set_breadcrumb_as_home_screen = 0x7f1309f5;

    public static int set_bucket_color = 0x7f1309f6;

    public static int set_default_cloud_storage = 0x7f1309f7;

    public static int set_default_gallery = 0x7f1309f8;

    public static int set_document_name = 0x7f1309f9;

    public static int set_margin_4_sides = 0x7f1309fa;

    public static int set_max_resolution_and_compress_quality_for_scan = 0x7f1309fb;

    public static int set_max_width_height = 0x7f1309fc;

    public static int set_new_document_name_format = 0x7f1309fd;

    public static int set_number_of_recent_items = 0x7f1309fe;

    /**
     * This id is 0x7f1309ff, and the next declaration carries into the third hex digit to
     * 0x7f130a00. Nothing else about the numbering changes there.
     */
    public static int set_number_of_recent_items_summary = 0x7f1309ff;

    public static int set_password_for_scans = 0x7f130a00;

    public static int set_password_in_pdf = 0x7f130a01;

    public static int set_password_on_document_info_activated = 0x7f130a02;

    public static int set_pdf_password = 0x7f130a03;

    /**
     * settings sorts after set_pdf_password because the fourth character '_' is below 't'. It gets
     * 0x7f130a04, right after set_pdf_password at 0x7f130a03.
     */
    public static int settings = 0x7f130a04;

    public static int setup_password_first = 0x7f130a05;

    public static int shadow = 0x7f130a06;

    public static int shadow_removal = 0x7f130a07;

    public static int shapes = 0x7f130a08;

    /**
     * share at 0x7f130a09 heads the share fields. share_all, share_app and share_as_image follow,
     * ordered by their characters after "share_".
     */
    public static int share = 0x7f130a09;

    public static int share_all = 0x7f130a0a;

    public static int share_app = 0x7f130a0b;

    public static int share_as_image = 0x7f130a0c;

    public static int share_as_pdf = 0x7f130a0d;

    public static int share_compress_image = 0x7f130a0e;

    public static int share_compress_pdf = 0x7f130a0f;

    public static int share_entire_image = 0x7f130a10;

    public static int share_image_using = 0x7f130a11;

    public static int share_jpg_with_background = 0x7f130a12;

    public static int share_on = 0x7f130a13;

    public static int share_or_saveto_gallery = 0x7f130a14;

    public static int share_pdf_using = 0x7f130a15;

    public static int share_pdf_with_ocr_text = 0x7f130a16;

    public static int share_pdf_with_password = 0x7f130a17;

    /**
     * The 45 share_success_ fields run from 0x7f130a18 to 0x7f130a44. The difference 0x2c = 44
     * matches the number of steps between the first and last.
     */
    public static int share_success_ad_label = 0x7f130a18;

    public static int share_success_archive_contents = 0x7f130a19;

    public static int share_success_aspect_ratio = 0x7f130a1a;

    public static int share_success_average_size = 0x7f130a1b;

    public static int share_success_backup_body = 0x7f130a1c;

    public static int share_success_backup_cta = 0x7f130a1d;

    public static int share_success_backup_title = 0x7f130a1e;

    public static int share_success_date = 0x7f130a1f;

    public static int share_success_dimensions = 0x7f130a20;

    public static int share_success_document_preview = 0x7f130a21;

    public static int share_success_file_count = 0x7f130a22;

    public static int share_success_file_details = 0x7f130a23;

    public static int share_success_file_size = 0x7f130a24;

    public static int share_success_hide_files = 0x7f130a25;

    public static int share_success_image_type = 0x7f130a26;

    public static int share_success_largest_file = 0x7f130a27;

    public static int share_success_lead_preview = 0x7f130a28;

    public static int share_success_letter = 0x7f130a29;

    public static int share_success_mm_dimensions = 0x7f130a2a;

    public static int share_success_named_image_type = 0x7f130a2b;

    public static int share_success_opened_in_drive = 0x7f130a2c;

    public static int share_success_opened_on = 0x7f130a2d;

    public static int share_success_original_note = 0x7f130a2e;

    public static int share_success_password_protected = 0x7f130a2f;

    public static int share_success_pdf_type = 0x7f130a30;

    public static int share_success_pixel_dimensions = 0x7f130a31;

    public static int share_success_preview_page_note = 0x7f130a32;

    public static int share_success_preview_unavailable = 0x7f130a33;

    public static int share_success_protection = 0x7f130a34;

    public static int share_success_saved_on = 0x7f130a35;

    public static int share_success_saved_to = 0x7f130a36;

    public static int share_success_shared_file_details = 0x7f130a37;

    public static int share_success_shared_files = 0x7f130a38;

    public static int share_success_shared_on = 0x7f130a39;

    /**
     * Each slide name is followed directly by the same name plus _body, for example compression at
     * 0x7f130a3a and compression_body at 0x7f130a3b. This holds because the longer name extends
     * the shorter one.
     */
    public static int share_success_slide_compression = 0x7f130a3a;

    public static int share_success_slide_compression_body = 0x7f130a3b;

    public static int share_success_slide_ocr = 0x7f130a3c;

    public static int share_success_slide_ocr_body = 0x7f130a3d;

    public static int share_success_slide_pdf_tools = 0x7f130a3e;

    public static int share_success_slide_pdf_tools_body = 0x7f130a3f;

    public static int share_success_slide_protection = 0x7f130a40;

    public static int share_success_slide_protection_body = 0x7f130a41;

    public static int share_success_slide_signature = 0x7f130a42;

    public static int share_success_slide_signature_body = 0x7f130a43;

    /**
     * Last field and highest id, 0x7f130a44. Among all 456 fields no value repeats, since each is
     * one above the one before it. A new field sorted after this one would get 0x7f130a45 under
     * the same pattern.
     */
    public static int share_success_source_preview = 0x7f130a44;
}
