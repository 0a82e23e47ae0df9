/*
 * Lists IDs for six plural string resources, type byte 0x11. They are resolved with
 * Resources.getQuantityString(id, count, args), which picks the wording for the given count.
 */
package com.cv.docscanner;

public final class R$plurals {
    public static int mtrl_badge_content_description=0x7f110000;

    public static int pdf_import_failed_title=0x7f110001;

    public static int share_success_archive_entries=0x7f110002;

    public static int share_success_files=0x7f110003;

    public static int share_success_pages=0x7f110004;

    public static int share_success_remaining_files=0x7f110005;
}
