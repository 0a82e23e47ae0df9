/*
 * Builds the full list of OCR languages offered for selection. It starts with a fixed set of
 * entries marked as downloaded, then adds one not-downloaded entry per item in two parallel
 * string-array resources. Each call creates new model objects and reads localized strings through
 * ModuleAppConfig.instance, so that instance must already be set.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OLanguageAllData {
    /**
     * Returns a new list on each call, with the fixed entries first and then the resource-array
     * entries in array order.
     */
    public static ArrayList<OtherLanguageModel> getAllOLData() {
        ArrayList<OtherLanguageModel> otherLanguageModels = new ArrayList<>();

        // Arguments are identifier, English name, display name and downloaded flag. German and
        // Romanian pass a literal English name as their display text instead of a resource string.
        otherLanguageModels.add(new OtherLanguageModel("google01", "English", ModuleAppConfig.instance.getString(R.string.english), true));
        otherLanguageModels.add(new OtherLanguageModel("google2", "German", "German", true));
        otherLanguageModels.add(new OtherLanguageModel("google3", "Romanian", "Romanian", true));
        otherLanguageModels.add(new OtherLanguageModel("google4", "Turkish", ModuleAppConfig.instance.getString(R.string.turkish), true));
        otherLanguageModels.add(new OtherLanguageModel("google5", "Spanish", ModuleAppConfig.instance.getString(R.string.spanish), true));
        otherLanguageModels.add(new OtherLanguageModel("google6", "Portuguese", ModuleAppConfig.instance.getString(R.string.portuguese), true));
        otherLanguageModels.add(new OtherLanguageModel("google7", "Italian", ModuleAppConfig.instance.getString(R.string.italian), true));
        otherLanguageModels.add(new OtherLanguageModel("google8", "French", ModuleAppConfig.instance.getString(R.string.french), true));
        otherLanguageModels.add(new OtherLanguageModel("google9", "Dutch", ModuleAppConfig.instance.getString(R.string.dutch), true));
        otherLanguageModels.add(new OtherLanguageModel("google10", "Swedish", ModuleAppConfig.instance.getString(R.string.swedish), true));
        otherLanguageModels.add(new OtherLanguageModel("google11", "Finnish", ModuleAppConfig.instance.getString(R.string.finnish), true));
        otherLanguageModels.add(new OtherLanguageModel("google12", "Danish", ModuleAppConfig.instance.getString(R.string.danish), true));
        otherLanguageModels.add(new OtherLanguageModel("google13", "Norwegian", ModuleAppConfig.instance.getString(R.string.norwegian), true));
        otherLanguageModels.add(new OtherLanguageModel("google14", "Hungarian", ModuleAppConfig.instance.getString(R.string.hungarian), true));

        // mTitles supplies display names and mValueTitles the matching values, paired by index.
        // The value array must have at least as many items as the title array, or get(i) throws
        // IndexOutOfBoundsException.
        List<String> mTitles = Arrays.asList(ModuleAppConfig.instance.getResources().getStringArray(R.array.ocr_engine_lanuage));
        List<String> mValueTitles = Arrays.asList(ModuleAppConfig.instance.getResources().getStringArray(R.array.ocr_engine_language_value));

        ArrayList<String> otherLName = new ArrayList<>(mTitles);
        ArrayList<String> otherVNName = new ArrayList<>(mValueTitles);

        // Languages not yet downloaded, identified by their trained data file name
        for (int i = 0; i < otherLName.size(); i++) {
            // For a value of "abc" the identifier becomes "abc.traineddata", which
            // OtherLanguageModel uses as the file name under the tessdata directory. The title
            // fills both name fields.
            otherLanguageModels.add(new OtherLanguageModel(otherVNName.get(i) + ".traineddata", otherLName.get(i), otherLName.get(i), false));
        }
        return otherLanguageModels;

    }
}
