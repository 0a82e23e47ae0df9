/*
 * Serves the font's icon names through three enums whose constants each carry one glyph char and
 * report the single font object that getInstance creates on first call. getIcons walks Icon, Icon2
 * and Icon3 in that order, and getCharacters folds that list once into a map that later calls
 * reuse. getIcon resolves a name by trying each enum's valueOf in the same order. The typeface is
 * read from the assets on the first call that succeeds and is then kept for every later call.
 */
package com.mikepenz.community_material_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

import unnamed.IconFont;
import unnamed.MaterialIcon;

/**
 * Stand-in for the font class of the Iconics Community Material typeface library: the "cmd"
 * icon font whose glyphs the app names through the constants of Icon, Icon2 and Icon3.
 * Iconics finds it through the string resource define_font_community_material. The font file is a
 * copy of DejaVu Sans, so each constant's char is a symbol that font draws: a placeholder glyph,
 * one distinct glyph per icon name.
 */
public class CommunityMaterial implements IconFont {

    /** Asset file name, resolved under "fonts/" in the app's assets. */
    private static final String TTF_FILE = "communitymaterial-font-v1.0.0.ttf";
    private static Typeface typeface = null;
    private static HashMap<String, Character> mChars;
    private static IconFont instance;

    /** The one font object that every constant reports as its typeface. */
    static IconFont getInstance() {
        if (instance == null) {
            instance = new CommunityMaterial();
        }
        return instance;
    }

    @Override
    public String getMappingPrefix() {
        return "cmd";
    }

    public String getFontName() {
        return "Community Material";
    }

    public String getVersion() {
        return "1.0.0";
    }

    /**
     * Unlike the library, where each name sits in one enum, six names here sit in two enums:
     * cmd_flash, cmd_flash_auto, cmd_flash_off, cmd_grid and cmd_image in Icon and Icon2, and
     * cmd_timelapse in Icon and Icon3. The map keeps one entry per name, so this count is six
     * below getIcons().size().
     */
    public int getIconCount() {
        return getCharacters().size();
    }

    /** Names of every constant of Icon, Icon2 and Icon3, in that order; a new list on each call. */
    public Collection<String> getIcons() {
        // Duplicated names are added once for each enum that holds them, so this list can name an
        // icon twice.
        Collection<String> icons = new LinkedList<String>();
        for (MaterialIcon[] group : new MaterialIcon[][]{Icon.values(), Icon2.values(), Icon3.values()}) {
            for (MaterialIcon icon : group) {
                icons.add(icon.getName());
            }
        }
        return icons;
    }

    public String getAuthor() {
        return "Austin Andrews";
    }

    public String getUrl() {
        return "https://materialdesignicons.com/";
    }

    public String getDescription() {
        return "Material Design Icons, community icon collection";
    }

    public String getLicense() {
        return "SIL OFL 1.1";
    }

    public String getLicenseUrl() {
        return "http://scripts.sil.org/OFL";
    }

    /** Loaded once from the assets; null (and retried on the next call) when the asset can't be read. */
    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + TTF_FILE);
            } catch (Exception e) {
                return null;
            }
        }
        return typeface;
    }

    /** Name-to-glyph map of all three enums, built on first use and shared. */
    public HashMap<String, Character> getCharacters() {
        if (mChars == null) {
            HashMap<String, Character> aChars = new HashMap<String, Character>();
            for (String name : getIcons()) {
                // A duplicated name comes up twice here, but getIcon resolves it to Icon's
                // constant both times, so its entry is written twice with the same char.
                aChars.put(name, getIcon(name).getCharacter());
            }
            mChars = aChars;
        }
        return mChars;
    }

    /**
     * The key is the exact constant name, as in "cmd_camera", looked up in Icon, then Icon2, then
     * Icon3; an unknown name throws IllegalArgumentException.
     */
    @Override
    public MaterialIcon getIcon(String key) {
        // Because Icon is tried first, a duplicated name such as cmd_image gives Icon.cmd_image,
        // and the copies in Icon2 or Icon3 are never returned from here; their chars match Icon's,
        // so the glyph drawn is the same.
        try {
            return Icon.valueOf(key);
        } catch (IllegalArgumentException e) {
            try {
                return Icon2.valueOf(key);
            } catch (IllegalArgumentException e2) {
                // Only this last lookup's IllegalArgumentException leaves the method; the two
                // before it are caught and lead to the next enum.
                return Icon3.valueOf(key);
            }
        }
    }

    public enum Icon implements MaterialIcon {
        cmd_account_group('\u25a0'),
        cmd_account_group_outline('\u25a1'),
        cmd_align_horizontal_center('\u25a2'),
        cmd_align_horizontal_left('\u25a3'),
        cmd_align_horizontal_right('\u25a4'),
        cmd_align_vertical_bottom('\u25a5'),
        cmd_align_vertical_center('\u25a6'),
        cmd_align_vertical_top('\u25a7'),
        cmd_alpha_p_box('\u25a8'),
        cmd_alpha_r_circle_outline('\u25a9'),
        cmd_apple('\u25aa'),
        cmd_arrange_bring_to_front('\u25ab'),
        cmd_arrow_all('\u25ac'),
        cmd_arrow_bottom_left('\u25ad'),
        cmd_arrow_bottom_right('\u25ae'),
        cmd_arrow_collapse('\u25af'),
        cmd_arrow_collapse_all('\u25b0'),
        cmd_arrow_down('\u25b1'),
        cmd_arrow_expand('\u25b2'),
        cmd_arrow_expand_all('\u25b3'),
        cmd_arrow_expand_horizontal('\u25b4'),
        cmd_arrow_left('\u25b5'),
        cmd_arrow_left_right('\u25b6'),
        cmd_arrow_right('\u25b7'),
        cmd_arrow_top_left('\u25b8'),
        cmd_arrow_top_right('\u25b9'),
        cmd_arrow_up('\u25ba'),
        cmd_arrow_up_down('\u25bb'),
        cmd_aspect_ratio('\u25bc'),
        cmd_auto_fix('\u25bd'),
        cmd_backup_restore('\u25be'),
        cmd_badge_account_horizontal_outline('\u25bf'),
        cmd_bell_outline('\u25c0'),
        cmd_blender('\u25c1'),
        cmd_block_helper('\u25c2'),
        cmd_blur('\u25c3'),
        cmd_blur_linear('\u25c4'),
        cmd_blur_off('\u25c5'),
        cmd_blur_radial('\u25c6'),
        cmd_book_open_variant('\u25c7'),
        cmd_border_bottom('\u25c8'),
        cmd_bowling('\u25c9'),
        cmd_box_shadow('\u25ca'),
        cmd_bread_slice('\u25cb'),
        cmd_brightness_2('\u25cc'),
        cmd_brightness_5('\u25cd'),
        cmd_brightness_7('\u25ce'),
        cmd_brush('\u25cf'),
        cmd_buffer('\u25d0'),
        cmd_calendar('\u25d1'),
        cmd_calendar_blank('\u25d2'),
        cmd_calendar_edit('\u25d3'),
        cmd_calendar_month('\u25d4'),
        cmd_call_split('\u25d5'),
        cmd_camera('\u25d6'),
        cmd_camera_account('\u25d7'),
        cmd_camera_image('\u25d8'),
        cmd_camera_iris('\u25d9'),
        cmd_camera_outline('\u25da'),
        cmd_camera_retake('\u25db'),
        cmd_camera_switch('\u25dc'),
        cmd_camera_timer('\u25dd'),
        cmd_cancel('\u25de'),
        cmd_candle('\u25df'),
        cmd_cannabis('\u25e0'),
        cmd_card_account_details('\u25e1'),
        cmd_card_account_details_outline('\u25e2'),
        cmd_card_text('\u25e3'),
        cmd_card_text_outline('\u25e4'),
        cmd_cards('\u25e5'),
        cmd_cash_100('\u25e6'),
        cmd_cash_usd('\u25e7'),
        cmd_cellphone_android('\u25e8'),
        cmd_cellphone_arrow_down('\u25e9'),
        cmd_cellphone_sound('\u25ea'),
        cmd_chart_gantt('\u25eb'),
        cmd_check('\u25ec'),
        cmd_check_all('\u25ed'),
        cmd_check_circle('\u25ee'),
        cmd_check_decagram('\u25ef'),
        cmd_checkbox_marked('\u25f0'),
        cmd_checkbox_multiple_marked_circle_outline('\u25f1'),
        cmd_chevron_down('\u25f2'),
        cmd_chevron_left('\u25f3'),
        cmd_chevron_right('\u25f4'),
        cmd_chevron_up('\u25f5'),
        cmd_chili_hot('\u25f6'),
        cmd_chili_mild('\u25f7'),
        cmd_circle('\u25f8'),
        cmd_circle_edit_outline('\u25f9'),
        cmd_circle_outline('\u25fa'),
        cmd_circle_slice_4('\u25fb'),
        cmd_circle_slice_8('\u25fc'),
        cmd_clipboard_edit_outline('\u25fd'),
        cmd_clipboard_text_outline('\u25fe'),
        cmd_clock('\u25ff'),
        cmd_close('\u2600'),
        cmd_close_circle('\u2601'),
        cmd_close_circle_outline('\u2602'),
        cmd_cloud_alert('\u2603'),
        cmd_cloud_check('\u2604'),
        cmd_cloud_sync('\u2605'),
        cmd_cloud_upload('\u2606'),
        cmd_cloud_upload_outline('\u2607'),
        cmd_cog('\u2608'),
        cmd_cog_outline('\u2609'),
        cmd_cogs('\u260a'),
        cmd_collage('\u260b'),
        cmd_color_helper('\u260c'),
        cmd_compare('\u260d'),
        cmd_contacts('\u260e'),
        cmd_content_copy('\u260f'),
        cmd_content_save('\u2610'),
        cmd_content_save_all('\u2611'),
        cmd_content_save_all_outline('\u2612'),
        cmd_contrast_circle('\u2613'),
        cmd_creation('\u2614'),
        cmd_credit_card_multiple_outline('\u2615'),
        cmd_crop('\u2616'),
        cmd_crop_free('\u2617'),
        cmd_crop_landscape('\u2618'),
        cmd_crop_portrait('\u2619'),
        cmd_crop_rotate('\u261a'),
        cmd_crop_square('\u261b'),
        cmd_crown('\u261c'),
        cmd_cursor_default('\u261d'),
        cmd_cursor_move('\u261e'),
        cmd_cursor_pointer('\u261f'),
        cmd_decagram('\u2620'),
        cmd_delete('\u2621'),
        cmd_delete_empty('\u2622'),
        cmd_do_not_disturb('\u2623'),
        cmd_dots_horizontal('\u2624'),
        cmd_dots_vertical('\u2625'),
        cmd_dots_vertical_circle('\u2626'),
        cmd_download('\u2627'),
        cmd_download_multiple('\u2628'),
        cmd_draw('\u2629'),
        cmd_email('\u262a'),
        cmd_email_outline('\u262b'),
        cmd_eraser('\u262c'),
        cmd_export('\u262d'),
        cmd_eye('\u262e'),
        cmd_eyedropper('\u262f'),
        cmd_file_pdf('\u2643'),
        cmd_flash('\u2652'),
        cmd_flash_auto('\u2653'),
        cmd_flash_off('\u2654'),
        cmd_grid('\u2686'),
        cmd_grid_off('\u2688'),
        cmd_image('\u2693'),
        cmd_timelapse('\u276c');

        char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public char getCharacter() {
            return character;
        }

        public String getName() {
            return name();
        }

        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public IconFont getTypeface() {
            return CommunityMaterial.getInstance();
        }
    }

    public enum Icon2 implements MaterialIcon {
        cmd_face('\u2630'),
        cmd_facebook('\u2631'),
        cmd_facebook_messenger('\u2632'),
        cmd_file('\u2633'),
        cmd_file_alert('\u2634'),
        cmd_file_document('\u2635'),
        cmd_file_document_edit('\u2636'),
        cmd_file_document_edit_outline('\u2637'),
        cmd_file_document_multiple('\u2638'),
        cmd_file_document_multiple_outline('\u2639'),
        cmd_file_document_outline('\u263a'),
        cmd_file_edit('\u263b'),
        cmd_file_edit_outline('\u263c'),
        cmd_file_excel('\u263d'),
        cmd_file_excel_outline('\u263e'),
        cmd_file_export('\u263f'),
        cmd_file_image('\u2640'),
        cmd_file_image_outline('\u2641'),
        cmd_file_multiple('\u2642'),
        cmd_file_plus('\u2644'),
        cmd_file_powerpoint('\u2645'),
        cmd_file_powerpoint_outline('\u2646'),
        cmd_file_replace_outline('\u2647'),
        cmd_file_swap_outline('\u2648'),
        cmd_file_upload('\u2649'),
        cmd_file_upload_outline('\u264a'),
        cmd_file_word('\u264b'),
        cmd_file_word_box('\u264c'),
        cmd_file_word_box_outline('\u264d'),
        cmd_file_word_outline('\u264e'),
        cmd_finance('\u264f'),
        cmd_fingerprint('\u2650'),
        cmd_fire('\u2651'),
        cmd_flash('\u2652'),
        cmd_flash_auto('\u2653'),
        cmd_flash_off('\u2654'),
        cmd_flashlight('\u2655'),
        cmd_flip_horizontal('\u2656'),
        cmd_flip_to_back('\u2657'),
        cmd_flip_to_front('\u2658'),
        cmd_flower('\u2659'),
        cmd_folder('\u265a'),
        cmd_folder_image('\u265b'),
        cmd_folder_multiple_image('\u265c'),
        cmd_folder_outline('\u265d'),
        cmd_folder_upload('\u265e'),
        cmd_folder_zip('\u265f'),
        cmd_format_align_center('\u2660'),
        cmd_format_align_left('\u2661'),
        cmd_format_align_middle('\u2662'),
        cmd_format_align_right('\u2663'),
        cmd_format_bold('\u2664'),
        cmd_format_color_fill('\u2665'),
        cmd_format_color_text('\u2666'),
        cmd_format_columns('\u2667'),
        cmd_format_font('\u2668'),
        cmd_format_header_1('\u2669'),
        cmd_format_header_2('\u266a'),
        cmd_format_header_3('\u266b'),
        cmd_format_header_4('\u266c'),
        cmd_format_header_5('\u266d'),
        cmd_format_header_6('\u266e'),
        cmd_format_indent_decrease('\u266f'),
        cmd_format_indent_increase('\u2670'),
        cmd_format_italic('\u2671'),
        cmd_format_list_bulleted('\u2672'),
        cmd_format_list_numbered('\u2673'),
        cmd_format_page_break('\u2674'),
        cmd_format_size('\u2675'),
        cmd_format_strikethrough('\u2676'),
        cmd_format_subscript('\u2677'),
        cmd_format_superscript('\u2678'),
        cmd_format_text('\u2679'),
        cmd_format_text_rotation_none('\u267a'),
        cmd_format_title('\u267b'),
        cmd_format_underline('\u267c'),
        cmd_format_wrap_top_bottom('\u267d'),
        cmd_fountain_pen_tip('\u267e'),
        cmd_fullscreen('\u267f'),
        cmd_gamepad('\u2680'),
        cmd_gesture_tap('\u2681'),
        cmd_google_drive('\u2682'),
        cmd_google_play('\u2683'),
        cmd_google_translate('\u2684'),
        cmd_gradient('\u2685'),
        cmd_grid('\u2686'),
        cmd_grid_large('\u2687'),
        cmd_heart('\u2689'),
        cmd_heart_outline('\u268a'),
        cmd_help('\u268b'),
        cmd_help_box('\u268c'),
        cmd_help_circle('\u268d'),
        cmd_hexagon_multiple('\u268e'),
        cmd_history('\u268f'),
        cmd_home('\u2690'),
        cmd_home_export_outline('\u2691'),
        cmd_home_floor_1('\u2692'),
        cmd_image('\u2693'),
        cmd_image_area('\u2694'),
        cmd_image_broken_variant('\u2695'),
        cmd_image_edit('\u2696'),
        cmd_image_filter_black_white('\u2697'),
        cmd_image_filter_center_focus('\u2698'),
        cmd_image_filter_center_focus_weak('\u2699'),
        cmd_image_filter_none('\u269a'),
        cmd_image_filter_vintage('\u269b'),
        cmd_image_move('\u269c'),
        cmd_image_multiple_outline('\u269e'),
        cmd_image_outline('\u269f'),
        cmd_image_plus('\u26a0'),
        cmd_image_remove('\u26a1'),
        cmd_image_search('\u26a2'),
        cmd_image_search_outline('\u26a3'),
        cmd_image_size_select_large('\u26a4'),
        cmd_import('\u26a5'),
        cmd_information('\u26a6'),
        cmd_information_outline('\u26a7'),
        cmd_instagram('\u26a8'),
        cmd_invert_colors('\u26a9'),
        cmd_key_plus('\u26aa'),
        cmd_keyboard_backspace('\u26ab'),
        cmd_language_html5('\u26ac'),
        cmd_lightbulb_on('\u26ad'),
        cmd_lightbulb_on_outline('\u26ae'),
        cmd_lightbulb_outline('\u26af'),
        cmd_link('\u26b0'),
        cmd_link_variant_plus('\u26b1'),
        cmd_linkedin('\u26b2'),
        cmd_lock('\u26b3'),
        cmd_lock_open('\u26b4'),
        cmd_lock_open_outline('\u26b5'),
        cmd_lock_plus('\u26b6'),
        cmd_lock_reset('\u26b7');

        char character;

        Icon2(char character) {
            this.character = character;
        }

        @Override
        public char getCharacter() {
            return character;
        }

        public String getName() {
            return name();
        }

        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public IconFont getTypeface() {
            return CommunityMaterial.getInstance();
        }
    }

    public enum Icon3 implements MaterialIcon {
        cmd_magnify('\u26b8'),
        cmd_mail('\u26c0'),
        cmd_map_marker('\u26c1'),
        cmd_marker('\u26c2'),
        cmd_menu('\u26c3'),
        cmd_message_alert('\u26e2'),
        cmd_message_text('\u2701'),
        cmd_microsoft_word('\u2702'),
        cmd_minus('\u2703'),
        cmd_note_plus('\u2704'),
        cmd_notebook_edit_outline('\u2706'),
        cmd_ocr('\u2707'),
        cmd_opacity('\u2708'),
        cmd_open_in_new('\u2709'),
        cmd_orbit('\u270c'),
        cmd_overscan('\u270d'),
        cmd_page_layout_body('\u270e'),
        cmd_page_next('\u270f'),
        cmd_palette('\u2710'),
        cmd_palette_swatch('\u2711'),
        cmd_panorama('\u2712'),
        cmd_pdf_box('\u2713'),
        cmd_pen('\u2714'),
        cmd_pencil('\u2715'),
        cmd_pencil_box_multiple('\u2716'),
        cmd_pencil_outline('\u2717'),
        cmd_phone('\u2718'),
        cmd_phone_rotate_landscape('\u2719'),
        cmd_pin('\u271a'),
        cmd_pin_outline('\u271b'),
        cmd_plus('\u271c'),
        cmd_plus_box('\u271d'),
        cmd_plus_circle_outline('\u271e'),
        cmd_pot_mix('\u271f'),
        cmd_printer('\u2720'),
        cmd_progress_upload('\u2721'),
        cmd_projector_screen('\u2722'),
        cmd_qrcode_edit('\u2723'),
        cmd_qrcode_plus('\u2724'),
        cmd_qrcode_scan('\u2725'),
        cmd_quality_high('\u2726'),
        cmd_redo('\u2727'),
        cmd_rename_box('\u2729'),
        cmd_resize('\u272a'),
        cmd_rhombus_split('\u272b'),
        cmd_rotate_3d_variant('\u272c'),
        cmd_rotate_left('\u272d'),
        cmd_rotate_right('\u272e'),
        cmd_ruler('\u272f'),
        cmd_scan_helper('\u2730'),
        cmd_scissors_cutting('\u2731'),
        cmd_screen_rotation('\u2732'),
        cmd_search_web('\u2733'),
        cmd_security('\u2734'),
        cmd_send('\u2735'),
        cmd_set_left_center('\u2736'),
        cmd_set_left_right('\u2737'),
        cmd_set_none('\u2738'),
        cmd_set_right('\u2739'),
        cmd_shape('\u273a'),
        cmd_shape_circle_plus('\u273b'),
        cmd_share('\u273c'),
        cmd_share_all('\u273d'),
        cmd_share_variant('\u273e'),
        cmd_share_variant_outline('\u273f'),
        cmd_shield_lock('\u2740'),
        cmd_shield_search('\u2741'),
        cmd_shopping('\u2742'),
        cmd_signal_cellular_2('\u2743'),
        cmd_signature_freehand('\u2744'),
        cmd_signature_image('\u2745'),
        cmd_signature_text('\u2746'),
        cmd_sort('\u2747'),
        cmd_sort_ascending('\u2748'),
        cmd_sort_descending('\u2749'),
        cmd_square_edit_outline('\u274a'),
        cmd_stamper('\u274b'),
        cmd_star('\u274d'),
        cmd_sticker_emoji('\u274f'),
        cmd_swap_horizontal('\u2750'),
        cmd_swap_vertical('\u2751'),
        cmd_sync('\u2752'),
        cmd_sync_off('\u2756'),
        cmd_table_column_width('\u2758'),
        cmd_table_merge_cells('\u2759'),
        cmd_table_row_height('\u275a'),
        cmd_table_split_cell('\u275b'),
        cmd_tag_faces('\u275c'),
        cmd_tag_outline('\u275d'),
        cmd_tag_plus('+'),
        cmd_tag_text_outline('\u2761'),
        cmd_text('\u2762'),
        cmd_text_box('\u2763'),
        cmd_text_box_multiple('\u2764'),
        cmd_text_box_outline('\u2765'),
        cmd_text_box_remove('\u2766'),
        cmd_text_search('\u2767'),
        cmd_text_shadow('\u2768'),
        cmd_texture('\u2769'),
        cmd_theme_light_dark('\u276a'),
        cmd_thermometer('\u276b'),
        cmd_timelapse('\u276c'),
        cmd_timer('\u276d'),
        cmd_timer_sand_full('\u276e'),
        cmd_toolbox('\u276f'),
        cmd_tools('\u2770'),
        cmd_tooltip_image_outline('\u2771'),
        cmd_tooltip_plus_outline('\u2772'),
        cmd_translate('\u2773'),
        cmd_trash_can_outline('\u2774'),
        cmd_tune('\u2775'),
        cmd_tune_vertical('\u2776'),
        cmd_twitter('\u2777'),
        cmd_undo('\u2778'),
        cmd_upload('\u2779'),
        cmd_upload_multiple('\u277a'),
        cmd_vector_arrange_below('\u277b'),
        cmd_vector_difference('\u277c'),
        cmd_vector_difference_ab('\u277d'),
        cmd_video('\u277e'),
        cmd_view_comfy('\u277f'),
        cmd_view_dashboard('\u2780'),
        cmd_view_day('\u2781'),
        cmd_view_grid('\u2782'),
        cmd_view_grid_outline('\u2783'),
        cmd_view_grid_plus_outline('\u2784'),
        cmd_view_list('\u2785'),
        cmd_view_week('\u2786'),
        cmd_watermark('\u2787'),
        cmd_weather_sunny('\u2788'),
        cmd_web('\u2789'),
        cmd_whatsapp('\u278a'),
        cmd_white_balance_iridescent('\u278b'),
        cmd_wifi('\u278c'),
        cmd_youtube('\u278d'),
        cmd_zip_box('\u278e');

        char character;

        Icon3(char character) {
            this.character = character;
        }

        @Override
        public char getCharacter() {
            return character;
        }

        public String getName() {
            return name();
        }

        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public IconFont getTypeface() {
            return CommunityMaterial.getInstance();
        }
    }
}
