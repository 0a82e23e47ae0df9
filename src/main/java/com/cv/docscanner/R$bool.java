/*
 * Lists IDs for boolean resources, type byte 0x05, thirty-two entries from 0 to 0x1f. A field
 * holds only the ID, never the true or false setting. Code must call Resources.getBoolean with it,
 * because the int itself says nothing about the setting.
 */
package com.cv.docscanner;

public final class R$bool {
    public static int abc_action_bar_embed_tabs=0x7f050000;

    public static int abc_config_actionMenuItemAllCaps=0x7f050001;

    public static int auto_ocr_recognize_text_visibility_dv=0x7f050002;

    public static int auto_save_to_gallery_visibility_dv=0x7f050003;

    public static int camera_as_home_screen_visibility_dv=0x7f050004;

    public static int camera_auto_capture_dv=0x7f050005;

    public static int camera_sound_visibility_dv=0x7f050006;

    public static int config_materialPreferenceIconSpaceReserved=0x7f050007;

    public static int current_date_visibility_dv=0x7f050008;

    public static int current_time_visibility_dv=0x7f050009;

    public static int enable_system_alarm_service_default=0x7f05000a;

    public static int enable_system_foreground_service_default=0x7f05000b;

    public static int enable_system_job_service_default=0x7f05000c;

    public static int favourite_document_visibility_dv=0x7f05000d;

    /**
     * The ID is fixed, but the value Resources.getBoolean returns comes from whichever resource
     * variant matches the current configuration. It should be read at runtime rather than cached
     * as a constant across configuration changes.
     */
    public static int isTablet=0x7f05000e;

    public static int landscape=0x7f05000f;

    public static int mtrl_btn_textappearance_all_caps=0x7f050010;

    public static int pdf_header_footer_visibility_dv=0x7f050011;

    public static int pdf_margin_visibility_dv=0x7f050012;

    public static int pdf_watermark_visibility_dv=0x7f050013;

    public static int quick_access_visibility_dv=0x7f050014;

    public static int search_pdf_visibility_dv=0x7f050015;

    public static int show_breadcrumb_visibility_dv=0x7f050016;

    public static int system_camera_visibility_dv=0x7f050017;

    public static int system_gallery_visibility_dv=0x7f050018;

    public static int tab_visibility_dv=0x7f050019;

    public static int tablet_landscape=0x7f05001a;

    public static int tool_shortcut_visibility_dv=0x7f05001b;

    public static int trash_auto_delete_in_30_days_dv=0x7f05001c;

    public static int volume_button_capture_visibility_dv=0x7f05001d;

    public static int workmanager_test_configuration=0x7f05001e;

    public static int zs_request_image_picker_full_screen=0x7f05001f;
}
