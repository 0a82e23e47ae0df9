/*
 * Lists seven onboarding slides, each pairing an image file name with a message text loaded from
 * string resources.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum BlasterBladeSlideEnum {
    SLIDE_1("Slide1.webp", R.string.amazing_visuals),
    SLIDE_2("Slide2.webp", R.string.use_yr_combat_skill),
    SLIDE_3("Slide3.webp", R.string.engaging_game_play),
    SLIDE_4("Slide4.webp", R.string.combat_with_menancing_demon),
    SLIDE_5("Slide5.webp", R.string.achievement_with_awards),
    SLIDE_6("Slide6.webp", R.string.get_super_ammo_and_sield),
    SLIDE_7("Slide7.webp", R.string.unlock_unique_character_and_ammo);

    public String imagePath;
    public String message;

    BlasterBladeSlideEnum(String imgPath, int msgId) {
        this.imagePath = imgPath;
        // The text is looked up once, when the enum class is first initialized, so
        // ModuleAppConfig.instance must already be set then, and later locale changes do not
        // update these messages.
        this.message = ModuleAppConfig.instance.getString(msgId);
    }
}
