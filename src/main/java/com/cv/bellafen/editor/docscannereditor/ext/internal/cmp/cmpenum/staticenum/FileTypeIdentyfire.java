package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.staticenum;

/**
 * Image file types told apart by the first bytes of the file (ImgInputSrc reads 12). Each type
 * is a byte pattern at an offset; a WEBP file needs two ("RIFF" at 0 and "WEBP" at 8). TIFF is
 * recognised so that it is reported as a known but unsupported type rather than as XML.
 */
public enum FileTypeIdentyfire {
    BMP_TYPE(new int[][]{{0, 0x42, 0x4D}}),
    GIF87a_TYPE(new int[][]{{0, 'G', 'I', 'F', '8', '7', 'a'}}),
    GIF89a_TYPE(new int[][]{{0, 'G', 'I', 'F', '8', '9', 'a'}}),
    PNG_TYPE(new int[][]{{0, 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A}}),
    JPEG_EXIF_TYPE(new int[][]{{0, 0xFF, 0xD8, 0xFF, 0xE1}}),
    JPEG_JFIF_TYPE(new int[][]{{0, 0xFF, 0xD8, 0xFF, 0xE0}}),
    JPEG_RAW_TYPE(new int[][]{{0, 0xFF, 0xD8, 0xFF}}),
    XML_TYPE(new int[][]{{0, '<', '?', 'x', 'm', 'l'}}),
    WEBP_TYPE(new int[][]{{0, 'R', 'I', 'F', 'F'}, {8, 'W', 'E', 'B', 'P'}}),
    TIFF_LE_TYPE(new int[][]{{0, 'I', 'I', 0x2A, 0x00}}),
    TIFF_BE_TYPE(new int[][]{{0, 'M', 'M', 0x00, 0x2A}});

    /** Each row: the offset, then the bytes expected from there. */
    private final int[][] patterns;

    FileTypeIdentyfire(int[][] patterns) {
        this.patterns = patterns;
    }

    private boolean matches(byte[] header) {
        for (int[] pattern : patterns) {
            int offset = pattern[0];
            if (header == null || header.length < offset + pattern.length - 1) {
                return false;
            }
            for (int i = 1; i < pattern.length; i++) {
                if ((header[offset + i - 1] & 0xFF) != pattern[i]) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The type whose signature the header starts with, or null. The JPEG kinds are tried from the
     * most specific (EXIF, JFIF) to the plain start-of-image marker.
     */
    public static FileTypeIdentyfire readSignature(byte[] header) {
        for (FileTypeIdentyfire type : values()) {
            if (type.matches(header)) {
                return type;
            }
        }
        return null;
    }
}
