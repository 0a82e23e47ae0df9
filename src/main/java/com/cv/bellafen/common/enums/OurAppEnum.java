/*
 * Lists promoted apps, each with a display title, an icon drawable, a remote path and a store
 * link.
 */
package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;

public enum OurAppEnum {

    DOC_SCANNER_IOS("Doc Scanner IOS", R.drawable.doc_scanner_new_icon1, "https://vendor.example/api/docscanneriosapi/banner.json", "https://apps.apple.com/in/app/document-scanner/id0000000000"),
    FileManager("File Manager - Local and Cloud File Explorer", R.drawable.file_maneger, "https://vendor.example/api/filemanagerapi/banner.json", "https://play.google.com/store/apps/details?id=com.example.filemanager&hl=en"),

    IRON_HEART("Blaster Blade - Iron Heart", R.drawable.iron_heart, "https://vendor.example/api/ironheart/banner.json", "https://play.google.com/store/apps/details?id=com.example.blasterblade_ironheart&hl=en-US"),
    BB_GAME("Blaster Blade - War of Galaxy", R.drawable.game_icon, "https://play.google.com/store/apps/details?id=com.example.blasterblade", "https://play.google.com/store/apps/details?id=com.example.blasterblade");

    /**
     * This public field is separate from Enum.name(): the field holds the display title, while
     * name() still returns the constant identifier such as FileManager. All four fields are public
     * and mutable, so a change affects every user of the constant.
     */
    public String name;
    public int icon;
    public String path;
    public String url;

    OurAppEnum(String name, int icon, String path, String url) {
        this.name = name;
        this.icon = icon;
        this.path = path;
        this.url = url;
    }
}
