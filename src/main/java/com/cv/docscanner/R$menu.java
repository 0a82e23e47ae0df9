/*
 * Lists IDs for menu resources, type byte 0x0f, fifty-six entries from 0 to 0x37 in alphabetical
 * name order. A screen passes one of these IDs to MenuInflater.inflate, and the items that appear
 * come from the resource, not from this class. Item clicks arrive with item IDs, which belong to a
 * separate resource type and cannot be matched against these menu IDs.
 */
package com.cv.docscanner;

/**
 * The fields are non-final statics, so code that branches on menu IDs must use if-else comparisons
 * instead of switch case labels.
 */
public final class R$menu {
    public static int app_main_toolbar=0x7f0f0000;

    public static int auto_upload_history_menu=0x7f0f0001;

    public static int bucket_bottom_menu=0x7f0f0002;

    public static int camera_main=0x7f0f0003;

    public static int cloud_history_menu=0x7f0f0004;

    public static int crop_image_menu=0x7f0f0005;

    public static int date_drop_down_menu=0x7f0f0006;

    public static int delete_menu=0x7f0f0007;

    public static int dm_document_home_menu=0x7f0f0008;

    public static int dm_pdf_select_menu=0x7f0f0009;

    public static int fav_multi_select_menu=0x7f0f000a;

    public static int fav_screen_menu=0x7f0f000b;

    public static int file_type_menu=0x7f0f000c;

    public static int flash_light_popup_menu=0x7f0f000d;

    public static int folder_bottom_menu=0x7f0f000e;

    public static int folder_select_menu=0x7f0f000f;

    public static int gallery_menu=0x7f0f0010;

    public static int gallery_new_menu=0x7f0f0011;

    public static int history_item_menu=0x7f0f0012;

    public static int image_bottom_menu=0x7f0f0013;

    /**
     * The spelling image_fragement_menu is the real field name and must be referenced exactly so.
     */
    public static int image_fragement_menu=0x7f0f0014;

    public static int image_list_bottom_menu=0x7f0f0015;

    public static int image_select_menu=0x7f0f0016;

    public static int language_bottom_menu=0x7f0f0017;

    public static int main_menu_pdfeditor=0x7f0f0018;

    public static int menu_fragment_search=0x7f0f0019;

    public static int menu_native_setting=0x7f0f001a;

    public static int menu_qr_share=0x7f0f001b;

    public static int move_menu=0x7f0f001c;

    public static int mult_image=0x7f0f001d;

    public static int navigation=0x7f0f001e;

    public static int note_menu=0x7f0f001f;

    public static int ocr_header_menu=0x7f0f0020;

    public static int ocr_menu=0x7f0f0021;

    public static int page_adjustment_menu=0x7f0f0022;

    public static int pdf_dashboard_search_menu=0x7f0f0023;

    public static int pdf_more_bottom_menu=0x7f0f0024;

    public static int pdf_select_text_menu=0x7f0f0025;

    public static int pdf_viewer_menu=0x7f0f0026;

    public static int qr_edit_menu=0x7f0f0027;

    public static int recent_menu_option=0x7f0f0028;

    public static int save_dialog_menu=0x7f0f0029;

    public static int saved_watermark_menu=0x7f0f002a;

    public static int search_menu=0x7f0f002b;

    public static int search_refresh_menu=0x7f0f002c;

    public static int single_image_menu=0x7f0f002d;

    public static int sorting=0x7f0f002e;

    public static int tag_linker_activity_menu=0x7f0f002f;

    public static int tag_option_menu=0x7f0f0030;

    public static int theme_menu=0x7f0f0031;

    public static int time_drop_down_menu=0x7f0f0032;

    public static int trash_folder_menu=0x7f0f0033;

    public static int view_mode=0x7f0f0034;

    /**
     * Worked example: 0x7f0f0035 is type 0x0f, entry 53. The two following fields take 54 and 55,
     * the last index.
     */
    public static int zs_fragment_help_menu_conversations=0x7f0f0035;

    public static int zs_view_request_conversations_disabled_menu=0x7f0f0036;

    public static int zui_message_options_copy_retry_delete=0x7f0f0037;
}
