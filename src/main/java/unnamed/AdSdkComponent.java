/*
 * Extends AdBaseComponent with getters returning an AdRequest and an ads_mobile_sdk.ql0.
 */
package unnamed;

public interface AdSdkComponent extends AdBaseComponent
{
     AdRequest getAdRequest();

     ads_mobile_sdk.ql0 getAdConfig();
}
