/*
 * Lists related apps, each with a display title, a drawable resource id for its icon and a URL to
 * a JSON banner resource; all three fields are public and mutable.
 */
package bellafen.common.enums;

import bellafen.common.R;

public enum OurAppEnum {
    Snap_Image_Editor("Snap Image Editor", R.drawable.photo_editor, "http://banner-host.example/api/photoeditorapi/banner.json"),
    FileManager("File Manager - Local and Cloud File Explorer", R.drawable.file_maneger, "http://banner-host.example/api/filemanagerapi/banner.json");


    public String name;
    public int icon;
    public String path;

    OurAppEnum(String name, int icon, String path) {
        this.name = name;
        this.icon = icon;
        this.path = path;
    }
}
