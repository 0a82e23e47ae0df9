/*
 * Loads an adapter class by name, creates it through its no-argument constructor and wraps it
 * according to which adapter interfaces it implements, returning null when nothing fits or when
 * loading or construction throws. Bits of mask first replace some arguments with fixed values.
 */
package unnamed;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public final class AdapterFactory {
   public static AdapterWrapper createAdapter$default(AdapterFactory factory, String className, boolean isRtb, ads_mobile_sdk.a83 format, int mask) {
      if ((mask & 2) != 0) {
         isRtb = false;
      }

      // With bit 4 of the mask clear the legacy mediation adapter path is skipped
      boolean skipLegacyAdapter = false;
      if ((mask & 4) == 0) {
         skipLegacyAdapter = true;
      }

      // Bit 8 forces the UNKNOWN format. For example, mask 6 keeps the passed format, forces the
      // non-RTB path and leaves the legacy path open.
      if ((mask & 8) != 0) {
         format = ads_mobile_sdk.a83.UNKNOWN;
      }

      // These getClass calls throw NullPointerException if factory, className or format is null,
      // before any class loading.
      factory.getClass();
      className.getClass();
      format.getClass();

      try {
         Object instance = Class.forName(className).getDeclaredConstructor().newInstance();
         // On the RTB path, an instance that is not an RtbAdapter yields null; there is no
         // fallback to the other wrappers.
         if (isRtb) {
            if (instance instanceof RtbAdapter) {
               return new ads_mobile_sdk.lb3((RtbAdapter)instance);
            }
         } else {
            if (instance instanceof MediationAdapter) {
               MediationAdapter adapter = (MediationAdapter)instance;
               // The legacy wrapper needs the format to match the adapter's banner, interstitial
               // or native interface. UNKNOWN never matches, so that case falls through to the
               // Adapter check below.
               if ((format == ads_mobile_sdk.a83.BANNER && adapter instanceof MediationBannerAdapter || format == ads_mobile_sdk.a83.INTERSTITIAL && adapter instanceof MediationInterstitialAdapter || format == ads_mobile_sdk.a83.NATIVE && adapter instanceof MediationNativeAdapter) && !skipLegacyAdapter) {
                  return new ads_mobile_sdk.gf2((MediationAdapter)instance);
               }
            }

            if (instance instanceof Adapter) {
               return new ads_mobile_sdk.fy1((Adapter)instance);
            }
         }
      } catch (Exception e) {
         // A class that cannot be loaded or instantiated yields no adapter
      }

      return null;
   }
}
