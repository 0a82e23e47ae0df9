/*
 * Callback that receives the banner model when a banner fetch succeeds.
 */
package unnamed;

import com.cv.docscanner.model.BannerModel;

public interface BannerDataListener {
    void onDataFetchSuccessfull(BannerModel bannerModel);
}
