/*
 * Holds the contents of empty-screen placeholders: a title, a description, two link texts, an
 * image and whether a demo button appears. Only the title is resolved to text here; the other
 * getters return raw resource ids.
 */
package com.cv.bellafen.common.enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum EmptyStateEnum {
    /**
     * A value of 0 marks a missing text; 0 is never a valid Android resource id, so callers must
     * check for it before looking the id up.
     */
    BUCKET_DEFAULT(R.string.other_tag_empty_state_title, 0, 0, 0, R.drawable.empty_folder_doc3, true),
    TAG_DEFAULT(R.string.other_tag_empty_state_title, R.string.other_tag_empty_state_description, R.string.tap_to_know_more, R.string.how_to_manage_tags, R.drawable.empty_folder_doc3, true),
    RECENT_TAG(R.string.recent_tag_empty_state_title, R.string.recent_tag_empty_state_description, 0, 0, R.drawable.recent_empty_image, false),
    FAVOURITE_TAG(R.string.favourite_tag_empty_state_title, R.string.favourite_tag_empty_state_description, 0, 0, R.drawable.favrouite_empty_image, false);

    final int title;
    final int description;
    final int linkTextL;
    final int linkTextR;
    final int image;
    final boolean isDemoBtnEnabled;

    EmptyStateEnum(int title, int description, int linkTextL, int linkTextR, int image, boolean isDemoBtnEnabled) {
        this.title = title;
        this.description = description;
        this.linkTextL = linkTextL;
        this.linkTextR = linkTextR;
        this.image = image;
        this.isDemoBtnEnabled = isDemoBtnEnabled;
    }

    public int getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }

    public int getLinkTextL() {
        return linkTextL;
    }

    public int getLinkTextR() {
        return linkTextR;
    }

    public String getTitle() {
        return ModuleAppConfig.instance.getString(title);
    }

    public boolean isDemoBtnEnabled() {
        return isDemoBtnEnabled;
    }
}
