/*
 * Maps preference keys to icon models and sets those icons on an androidx preference tree. A
 * static initializer fills a shared HashMap once, when the class is first used, so the table is
 * complete before any lookup. applyIcons then walks a preference and its descendants depth-first.
 * For each preference that is not a group, it looks the key up in that map and, on a hit, sets an
 * icon built from the model's icon. Preferences whose keys are not in the map, and all groups,
 * keep whatever icon they already had.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.cv.docscanner.model.PreferenceIconModel;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.HashMap;

/**
 * Declared abstract and holds only static members, so it is never instantiated; callers reach the
 * map and applyIcons through the class name.
 */
public abstract class PreferenceIconRegistry {
    /**
     * Key-to-model table shared by every caller. In each entry the map key equals the first
     * PreferenceIconModel argument. The second argument is the icon that applyIcons later reads
     * back through getIcon. The third is a comma-separated string kept in the model, which nothing
     * in this class reads. The map is public and mutable, so entries added or replaced elsewhere
     * change which icons later calls to applyIcons set.
     */
    public static final HashMap<String, PreferenceIconModel> iconModels = new HashMap<>();

    static {
        // The JVM runs this block once, during class initialization, before the first call to
        // applyIcons or the first read of iconModels, so lookups never see a partly filled table.
        // Entries are plain puts: putting a key a second time replaces its earlier model rather
        // than adding another. One icon may serve several keys, as cmd_swap_vertical does here and
        // again for import_export_option.
        iconModels.put("dlp_backup_internal_option", new PreferenceIconModel("dlp_backup_internal_option", CommunityMaterial.Icon3.cmd_swap_vertical, "backup, restore, document backup"));
        iconModels.put("pdf_setting_pref_key", new PreferenceIconModel("pdf_setting_pref_key", CommunityMaterial.Icon.cmd_cogs, "document settings, configuration"));
        iconModels.put("ocr_setting_key", new PreferenceIconModel("ocr_setting_key", CommunityMaterial.Icon2.cmd_format_text, "recognition, text, language"));
        iconModels.put("recent_item_key", new PreferenceIconModel("recent_item_key", CommunityMaterial.Icon2.cmd_history, "history, viewed"));
        iconModels.put("tag_item_key", new PreferenceIconModel("tag_item_key", CommunityMaterial.Icon3.cmd_tag_text_outline, "categories, labels"));
        iconModels.put("tool_shortcut_key", new PreferenceIconModel("tool_shortcut_key", CommunityMaterial.Icon3.cmd_tooltip_plus_outline, "quick access"));

        // Keys are compared with String equality, which is case-sensitive. The upper-case
        // CAMERAX_VOLUME_BUTTONS_CAPTURE entry below, and SYNC_OVER_NETWORK later, only match
        // preferences whose keys use exactly that casing.
        iconModels.put("date_and_time_setting", new PreferenceIconModel("date_and_time_setting", CommunityMaterial.Icon.cmd_calendar_month, "Date, Clock, Time, hour"));
        iconModels.put("favourite_item_key", new PreferenceIconModel("favourite_item_key", CommunityMaterial.Icon2.cmd_heart, "saved items"));
        iconModels.put("start_screen", new PreferenceIconModel("start_screen", CommunityMaterial.Icon2.cmd_home, "camera, start, default, home screen"));
        iconModels.put("camera_option", new PreferenceIconModel("camera_option", CommunityMaterial.Icon.cmd_camera_outline, "camera, system, capture, single document"));
        iconModels.put("camera_sound", new PreferenceIconModel("camera_sound", CommunityMaterial.Icon.cmd_cellphone_sound, "Camera, Sound, Capture, shutter, effect"));
        iconModels.put("CAMERAX_VOLUME_BUTTONS_CAPTURE", new PreferenceIconModel("CAMERAX_VOLUME_BUTTONS_CAPTURE", CommunityMaterial.Icon.cmd_camera_iris, "camera, volume button, capture, shortcut"));
        iconModels.put("change_filter", new PreferenceIconModel("change_filter", CommunityMaterial.Icon2.cmd_image_filter_black_white, "Image, Color Filter, selection"));
        iconModels.put("feedback_via_email", new PreferenceIconModel("feedback_via_email", CommunityMaterial.Icon3.cmd_message_alert, "contact, response"));
        iconModels.put("privacy_policy", new PreferenceIconModel("privacy_policy", CommunityMaterial.Icon3.cmd_security, "security, terms"));
        iconModels.put("send_to_me", new PreferenceIconModel("send_to_me", CommunityMaterial.Icon3.cmd_send, "contact, address"));
        iconModels.put("recent_number", new PreferenceIconModel("recent_number", CommunityMaterial.Icon2.cmd_file_document_multiple, "limit, number, recent items"));
        iconModels.put("language_settings", new PreferenceIconModel("language_settings", CommunityMaterial.Icon3.cmd_translate, "region, locale"));
        iconModels.put("analytics_setting", new PreferenceIconModel("analytics_setting", CommunityMaterial.Icon2.cmd_finance, "tracking, data, usage"));
        iconModels.put("create_filename", new PreferenceIconModel("create_filename", CommunityMaterial.Icon2.cmd_file_document_edit, "filename"));
        iconModels.put("support_development_setting_link_key", new PreferenceIconModel("support_development_setting_link_key", CommunityMaterial.Icon.cmd_cash_100, "contribute"));

        // cmd_cloud_upload is used here and again for auto_sync. Each put builds its own model, so
        // changing the icon in one of these entries leaves the other unchanged.
        iconModels.put("cloud_storage", new PreferenceIconModel("cloud_storage", CommunityMaterial.Icon.cmd_cloud_upload, "storage, upload"));
        iconModels.put("import_export_option", new PreferenceIconModel("import_export_option", CommunityMaterial.Icon3.cmd_swap_vertical, "transfer"));
        iconModels.put("custom_theme", new PreferenceIconModel("custom_theme", CommunityMaterial.Icon3.cmd_palette_swatch, "appearance design"));
        iconModels.put("protect_document", new PreferenceIconModel("protect_document", CommunityMaterial.Icon2.cmd_lock, "security, encryption"));
        iconModels.put("document_storage_location", new PreferenceIconModel("document_storage_location", CommunityMaterial.Icon.cmd_content_save, "save location, file path"));
        iconModels.put("auto_save_gallery", new PreferenceIconModel("auto_save_gallery", CommunityMaterial.Icon.cmd_content_save_all, "document, pictures, automatically, photo, images"));
        iconModels.put("start_gallery_screen", new PreferenceIconModel("start_gallery_screen", CommunityMaterial.Icon2.cmd_folder_multiple_image, "default, system, media"));
        iconModels.put("show_breadcrumb", new PreferenceIconModel("show_breadcrumb", CommunityMaterial.Icon.cmd_bread_slice, "Breadcrumb, slider, navigation, path"));
        iconModels.put("reset_setting", new PreferenceIconModel("reset_setting", CommunityMaterial.Icon.cmd_cursor_default, "defaults, restore"));

        // An icon appears only if a preference declares the identical key string. Renaming a key
        // in the preference definitions without renaming it here leaves that preference without an
        // icon, and no error is raised.
        iconModels.put("pdf_quality", new PreferenceIconModel("pdf_quality", CommunityMaterial.Icon3.cmd_quality_high, "resolution"));
        iconModels.put("ocr_choice", new PreferenceIconModel("ocr_choice", CommunityMaterial.Icon2.cmd_image_filter_center_focus_weak, "Choice, Ocr, text recognition"));
        iconModels.put("ocr_language_key", new PreferenceIconModel("ocr_language_key", CommunityMaterial.Icon2.cmd_image_search_outline, "language, last selection, remove, text"));
        iconModels.put("fast_ocr_key", new PreferenceIconModel("fast_ocr_key", CommunityMaterial.Icon3.cmd_text, "quick detection"));

        iconModels.put("pdf_margin", new PreferenceIconModel("pdf_margin", CommunityMaterial.Icon2.cmd_file_document_outline, "layout, page"));
        iconModels.put("pdf_page_size", new PreferenceIconModel("pdf_page_size", CommunityMaterial.Icon2.cmd_format_page_break, "A4, layout, document"));
        iconModels.put("pdf_orientation_key", new PreferenceIconModel("pdf_orientation_key", CommunityMaterial.Icon3.cmd_phone_rotate_landscape, "page orientation, landscape, portrait"));
        iconModels.put("pdf_searchable_text_key", new PreferenceIconModel("pdf_searchable_text_key", CommunityMaterial.Icon.cmd_card_text, "searchable, text, document search"));
        iconModels.put("pdf_global_watermark_key", new PreferenceIconModel("pdf_global_watermark_key", CommunityMaterial.Icon3.cmd_stamper, "anti-counterfeit, security"));
        iconModels.put("pdf_hf_setting", new PreferenceIconModel("pdf_hf_setting", CommunityMaterial.Icon3.cmd_page_layout_body, "customization, layout"));

        // backup_data here and backup_local_data further down both use cmd_export, so two
        // different preferences can show the same icon.
        iconModels.put("backup_data", new PreferenceIconModel("backup_data", CommunityMaterial.Icon.cmd_export, "backup data files"));
        iconModels.put("restore_data", new PreferenceIconModel("restore_data", CommunityMaterial.Icon2.cmd_import, "restore data"));
        iconModels.put("import_other_app", new PreferenceIconModel("import_other_app", CommunityMaterial.Icon.cmd_cellphone_arrow_down, "import external app"));
        iconModels.put("export_pdf_files", new PreferenceIconModel("export_pdf_files", CommunityMaterial.Icon2.cmd_file_export, "export pdf files, convert"));

        // Keys here are matched independently. Whether one of these preferences gets its icon
        // never depends on whether another key in the same screen is present.
        iconModels.put("enable_disable_protection", new PreferenceIconModel("enable_disable_protection", CommunityMaterial.Icon3.cmd_shield_lock, "protect, security, document, encryption"));
        iconModels.put("update_doc_password", new PreferenceIconModel("update_doc_password", CommunityMaterial.Icon3.cmd_rename_box, "password, change, update, security"));
        iconModels.put("enable_biometric_protection", new PreferenceIconModel("enable_biometric_protection", CommunityMaterial.Icon2.cmd_fingerprint, "fingerprint, security, lock"));

        iconModels.put("auto_sync", new PreferenceIconModel("auto_sync", CommunityMaterial.Icon.cmd_cloud_upload, "synchronisation, cloud, auto, upload, backup"));
        iconModels.put("select_default_sync_account", new PreferenceIconModel("select_default_sync_account", CommunityMaterial.Icon2.cmd_key_plus, "default, select, cloud, upload"));
        iconModels.put("SYNC_OVER_NETWORK", new PreferenceIconModel("SYNC_OVER_NETWORK", CommunityMaterial.Icon3.cmd_signal_cellular_2, "network, wifi, cellular, connection"));
        iconModels.put("delete_sync_account", new PreferenceIconModel("delete_sync_account", CommunityMaterial.Icon3.cmd_sync_off, "account, logout, remove, cloud"));
        iconModels.put("sync_notifications", new PreferenceIconModel("sync_notifications", CommunityMaterial.Icon.cmd_bell_outline, "sync, notifications, progress"));

        // open_upload_history reuses cmd_history, which recent_item_key also uses near the top of
        // the table.
        iconModels.put("auto_add_cloud_sync", new PreferenceIconModel("auto_add_cloud_sync", CommunityMaterial.Icon2.cmd_file_upload_outline, "add cloud automatically"));
        iconModels.put("open_auto_upload_setting", new PreferenceIconModel("open_auto_upload_setting", CommunityMaterial.Icon3.cmd_progress_upload, "JPEG, cloud"));
        iconModels.put("open_upload_history", new PreferenceIconModel("open_upload_history", CommunityMaterial.Icon2.cmd_history, "history, upload, cloud, view"));

        // pdf_margin was already put earlier with the same icon and different keyword text.
        // HashMap.put replaces the value, so the map keeps the model built on this line, and edits
        // to the earlier pdf_margin line have no effect on the stored entry.
        iconModels.put("pdf_margin", new PreferenceIconModel("pdf_margin", CommunityMaterial.Icon2.cmd_file_document_outline, "page, add"));
        iconModels.put("margin_all_sides", new PreferenceIconModel("margin_all_sides", CommunityMaterial.Icon.cmd_crop_free, "margin all slide pdf"));

        // The numbering icons cmd_eye, cmd_home_floor_1, cmd_format_size, cmd_format_font and
        // cmd_format_wrap_top_bottom recur in the header and footer entries below. As a result,
        // the corresponding rows in those three groups show matching icons.
        iconModels.put("numbering_key", new PreferenceIconModel("numbering_key", CommunityMaterial.Icon.cmd_eye, "start, page, sequence"));
        iconModels.put("show_on_first_page_key", new PreferenceIconModel("show_on_first_page_key", CommunityMaterial.Icon2.cmd_home_floor_1, "page, first, numbering, show"));
        iconModels.put("header_numbering_key", new PreferenceIconModel("header_numbering_key", CommunityMaterial.Icon2.cmd_format_list_numbered, "header page number"));
        iconModels.put("pattern_key", new PreferenceIconModel("pattern_key", CommunityMaterial.Icon2.cmd_format_columns, "style"));
        iconModels.put("text_size_key", new PreferenceIconModel("text_size_key", CommunityMaterial.Icon2.cmd_format_size, "numbering, size, text"));
        iconModels.put("font_style_key", new PreferenceIconModel("font_style_key", CommunityMaterial.Icon2.cmd_format_font, "style, family, text"));
        iconModels.put("numbering_place", new PreferenceIconModel("numbering_place", CommunityMaterial.Icon2.cmd_format_wrap_top_bottom, "position, page"));
        iconModels.put("numbering_text_color", new PreferenceIconModel("numbering_text_color", CommunityMaterial.Icon.cmd_circle, "numbering, color, title, text"));

        // Header entries reuse the numbering icons for corresponding rows, for example cmd_eye for
        // the show toggle and cmd_home_floor_1 for the first-page switch.
        iconModels.put("header_key", new PreferenceIconModel("header_key", CommunityMaterial.Icon.cmd_eye, "show header, enable, PDF"));
        iconModels.put("show_header_on_first_page_key", new PreferenceIconModel("show_header_on_first_page_key", CommunityMaterial.Icon2.cmd_home_floor_1, "header, first page, show"));
        iconModels.put("header_title_key", new PreferenceIconModel("header_title_key", CommunityMaterial.Icon2.cmd_format_title, "set"));
        iconModels.put("header_text_size", new PreferenceIconModel("header_text_size", CommunityMaterial.Icon2.cmd_format_size, "title text, size"));
        iconModels.put("header_title_place_key", new PreferenceIconModel("header_title_place_key", CommunityMaterial.Icon2.cmd_format_wrap_top_bottom, "placement"));
        iconModels.put("header_title_text_color", new PreferenceIconModel("header_title_text_color", CommunityMaterial.Icon2.cmd_format_title, "header, color, text, title"));
        iconModels.put("header_sub_title_key", new PreferenceIconModel("header_sub_title_key", CommunityMaterial.Icon2.cmd_format_title, "set, text"));
        iconModels.put("header_sub_title_size", new PreferenceIconModel("header_sub_title_size", CommunityMaterial.Icon2.cmd_format_size, "size, header"));
        iconModels.put("header_sub_title_alignment_key", new PreferenceIconModel("header_sub_title_alignment_key", CommunityMaterial.Icon2.cmd_format_wrap_top_bottom, "alignment, header"));
        iconModels.put("header_sub_title_text_color", new PreferenceIconModel("header_sub_title_text_color", CommunityMaterial.Icon.cmd_circle, "header subtitle color"));
        iconModels.put("header_font_style_key", new PreferenceIconModel("header_font_style_key", CommunityMaterial.Icon2.cmd_format_font, "header font style"));
        iconModels.put("body_and_header_footer_margin_key", new PreferenceIconModel("body_and_header_footer_margin_key", CommunityMaterial.Icon.cmd_border_bottom, "body header footer margin"));
        iconModels.put("header_overlap_on_document", new PreferenceIconModel("header_overlap_on_document", CommunityMaterial.Icon3.cmd_vector_arrange_below, "header overlap"));

        // Footer entries repeat the header's icons row for row, including cmd_vector_arrange_below
        // for the overlap setting.
        iconModels.put("footer_key", new PreferenceIconModel("footer_key", CommunityMaterial.Icon.cmd_eye, "show footer"));
        iconModels.put("show_footer_on_first_page_key", new PreferenceIconModel("show_footer_on_first_page_key", CommunityMaterial.Icon2.cmd_home_floor_1, "show footer on first page"));
        iconModels.put("footer_title", new PreferenceIconModel("footer_title", CommunityMaterial.Icon2.cmd_format_title, "footer title"));
        iconModels.put("footer_text_size", new PreferenceIconModel("footer_text_size", CommunityMaterial.Icon2.cmd_format_size, "footer title size"));
        iconModels.put("footer_title_place_key", new PreferenceIconModel("footer_title_place_key", CommunityMaterial.Icon2.cmd_format_wrap_top_bottom, "footer title place"));
        iconModels.put("footer_title_text_color", new PreferenceIconModel("footer_title_text_color", CommunityMaterial.Icon.cmd_circle, "footer title color"));
        iconModels.put("footer_sub_title_key", new PreferenceIconModel("footer_sub_title_key", CommunityMaterial.Icon2.cmd_format_title, "footer sub title"));
        iconModels.put("footer_sub_title_alignment_key", new PreferenceIconModel("footer_sub_title_alignment_key", CommunityMaterial.Icon2.cmd_format_wrap_top_bottom, "footer sub title alignment"));
        iconModels.put("footer_sub_title_text_color", new PreferenceIconModel("footer_sub_title_text_color", CommunityMaterial.Icon.cmd_circle, "footer sub title color"));
        iconModels.put("footer_font_style_key", new PreferenceIconModel("footer_font_style_key", CommunityMaterial.Icon2.cmd_format_font, "footer font style"));
        iconModels.put("footer_overlap_on_document", new PreferenceIconModel("footer_overlap_on_document", CommunityMaterial.Icon3.cmd_vector_arrange_below, "footer overlap"));

        // Local backup entries close the table. Any entry added after them is still in place
        // before applyIcons runs, because the whole block completes during class initialization.
        iconModels.put("local_backup_type", new PreferenceIconModel("local_backup_type", CommunityMaterial.Icon3.cmd_sync, "backup type"));
        iconModels.put("backup_local_data", new PreferenceIconModel("backup_local_data", CommunityMaterial.Icon.cmd_export, "backup all documents"));
        iconModels.put("restore_local_backup_data", new PreferenceIconModel("restore_local_backup_data", CommunityMaterial.Icon.cmd_backup_restore, "restore document, backup"));
        iconModels.put("clear_local_backup_data", new PreferenceIconModel("clear_local_backup_data", CommunityMaterial.Icon.cmd_delete_empty, "clear backup documents"));
    }

    // Walks the preference tree and sets the mapped icon on every leaf preference by its key.
    public static void applyIcons(Preference preference) {
        // A null root or child ends that branch without error, so the walk continues with the
        // remaining siblings.
        if (preference == null) return;

        // Groups are tested first. A group whose own key is in the map still gets no icon, because
        // only the else branch calls setIcon.
        if (preference instanceof PreferenceGroup) {
            PreferenceGroup group = (PreferenceGroup) preference;
            // Children are visited in index order, and each nested group adds one level of
            // recursion. So the stack depth matches the tree's nesting depth, not its total number
            // of preferences.
            for (int i = 0; i < group.getPreferenceCount(); i++) {
                applyIcons(group.getPreference(i));
            }
        }else{
            // getKey returns null for a preference that has no key. HashMap.get(null) returns null
            // here because no put uses a null key, so such preferences are skipped. For example,
            // key "ocr_setting_key" finds the model built with cmd_format_text and gets that icon,
            // while a key such as "unknown" finds nothing and keeps its current icon.
            String key = preference.getKey();
            PreferenceIconModel model = iconModels.get(key);
            // A miss leaves the existing icon untouched rather than clearing it. So a preference
            // that already has an icon keeps it, and calling applyIcons twice on the same tree
            // sets the same icons again.
            if (model != null) {
                // The cast requires each model's icon to be a MaterialIcon. An icon of another
                // type throws ClassCastException here, which ends the walk, so preferences not yet
                // reached get no icon from this call.
                preference.setIcon(IconFactory.createAccentIcon((MaterialIcon) model.getIcon()));
            }
        }
    }

}
