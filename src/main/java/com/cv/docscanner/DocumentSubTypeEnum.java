package com.cv.docscanner;

/**
 * The file type of an imported (non-scanned) document, stored by name in the document_subtype
 * column; extension is the file name's ending without the dot. DEFAULT stands for any other file.
 */
public enum DocumentSubTypeEnum {
    PDF("pdf"),
    TXT("txt"),
    DOC("doc"),
    DOCX("docx"),
    PPT("ppt"),
    PPTX("pptx"),
    XLS("xls"),
    XLSX("xlsx"),
    ODT("odt"),
    DEFAULT("");

    public final String extension;

    DocumentSubTypeEnum(String extension) {
        this.extension = extension;
    }

    /** The type whose extension equals ext (case ignored), or null for any other extension. */
    public static DocumentSubTypeEnum fromExtensionString(String ext) {
        for (DocumentSubTypeEnum type : values()) {
            if (type.extension.equalsIgnoreCase(ext)) {
                return type;
            }
        }
        return null;
    }
}
