/*
 * Lists IDs for array resources, type byte 0x03, twenty entries indexed 0 to 0x13. Each ID is
 * resolved to its array contents at runtime through Resources getters such as getStringArray or
 * getIntArray.
 */
package com.cv.docscanner;

public final class R$array {
    public static int assume_strong_biometrics_models=0x7f030000;

    public static int cloud_connections=0x7f030001;

    public static int crypto_fingerprint_fallback_prefixes=0x7f030002;

    public static int crypto_fingerprint_fallback_vendors=0x7f030003;

    public static int delay_showing_prompt_models=0x7f030004;

    public static int feedback_support_options=0x7f030005;

    public static int hide_fingerprint_instantly_prefixes=0x7f030006;

    public static int language_code=0x7f030007;

    public static int language_list=0x7f030008;

    public static int listArray=0x7f030009;

    public static int material_colors=0x7f03000a;

    public static int ocr_engine_language_value=0x7f03000b;

    /**
     * The misspelled name is the field's real identifier and must be used exactly as written.
     */
    public static int ocr_engine_lanuage=0x7f03000c;

    public static int reply_entries=0x7f03000d;

    public static int reply_values=0x7f03000e;

    public static int security_questions_list=0x7f03000f;

    public static int sortby=0x7f030010;

    public static int sync_over_network_list=0x7f030011;

    public static int sync_over_network_values_list=0x7f030012;

    public static int zui_avatar_view__background_color_palette=0x7f030013;
}
