/*
 * Builds a banner model from images bundled in the app's assets. The app enum picks an asset
 * folder and a package name. The package name is stored first. Every file in that folder is then
 * turned into an asset URL. A null enum makes the switch throw NullPointerException.
 */
package unnamed;

import android.app.Activity;

import com.cv.docscanner.model.BannerModel;
import com.cv.bellafen.common.enums.OurAppEnum;

import java.io.IOException;
import java.util.ArrayList;

public abstract class BannerLoader {

    public static BannerModel buildBanner(Activity c, OurAppEnum ourAppEnum) {
        BannerModel bannerModel = new BannerModel();
        String folderName;
        String padName;
        try {
            // DOC_SCANNER_IOS has its own folder; every other enum value falls to the default
            // pair.
            switch (ourAppEnum) {
                case DOC_SCANNER_IOS:
                    folderName = "doc_scanner";
                    padName = "com.cv.docscanner";
                    break;
                default:
                    folderName = "sfm_banner";
                    padName = "com.cvinfo.filemanager";
                    break;
            }
            // Set before the asset listing, so the model keeps the package name even if listing
            // throws.
            bannerModel.setPackageName(padName);
            String[] fileName = c.getAssets().list(folderName);
            if (fileName != null && fileName.length > 0) {
                ArrayList<String> imageList = new ArrayList<>();
                for (String fName : fileName) {
                    imageList.add("file:///android_asset/" + folderName + "/" + fName);
                }
                bannerModel.setImagePathList(imageList);
            }
        } catch (IOException e) {
            // The error is only logged; the partly filled model is still returned.
            ErrorLogger.log(e);
        }
        return bannerModel;
    }
}
