// library cases of DispatchRunnable7 that no app code reaches; kept out of the build

import com.inmobi.ads.InMobiBanner;

import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;

            case 14:
                InMobiBanner.a((InMobiBanner) target, (ValueSupplier) argument);
                return;
            case 15:
                InlineStoreActivity.b((Map) target, (G5) argument);
                return;

            case 25:
                K9.b((InterstitialAd) target, (K9) argument);
                return;

            case 5: {
                BannerLoadCallback loadCallback = (BannerLoadCallback) target;
                BannerAdView ad = (BannerAdView) argument;
                SessionHolder sessionHolder = loadCallback.owner.session;
                // Callbacks for an ad view that is no longer current are ignored. An inactive
                // session schedules a reload. Otherwise a mismatching banner is replaced, or else
                // the refresh is logged and reported to the listener.
                if (sessionHolder.currentAdView == ad) {
                    if (!sessionHolder.isActive()) {
                        sessionHolder.scheduleReload();
                    } else {
                        BannerAdHandle bannerAd = ad.getBannerAd();
                        if (bannerAd != null && !SessionHolder.matchesLoadedAd(sessionHolder, ad,
                                ((ads_mobile_sdk.hm1) ((ads_mobile_sdk.b63) bannerAd).e.u
                                .a("The backing field has not yet been initialized.")).l())) {
                            sessionHolder.replaceAd();
                        } else {
                            Log.d("DocScannerAds", "refreshed placement=" + sessionHolder.placement);
                            BannerRefreshListener refreshListener = sessionHolder.refreshListener;
                            if (refreshListener != null) {
                                ((com.cv.docscanner.activity.BannerRefreshHandler) refreshListener).onRefreshed();
                            }
                        }
                    }
                }
                return;
            }
