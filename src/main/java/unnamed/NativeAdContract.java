/*
 * Describes a native ad: getters for its text, images, rating and extras, ways to set the media
 * view and click handling, view registration with a map of asset views, and destroy to end its
 * use.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public interface NativeAdContract {
    void recordImpression() ;
    String getHeadline() ;
    ArrayList getImages();
    String getBody();
    NativeAdImage getIcon() ;
    String getCallToAction() ;
    String getAdvertiser() ;
    String getStore() ;
    String getPrice() ;

    Bundle getExtras() ;
    float getStarRating() ;

    boolean isInitialized();

    boolean hasOverrideClickHandling() ;

    boolean getHasVideoContent() ;

    View getMediaView() ;

    View getAdChoicesView();

    void setMediaView(View mediaView);

    void setOverrideClick(AdViewHolder clickHandlingCallback);

    void registerView(AdViewHolder viewHandler, Map assetViews);

    void destroy();
}
