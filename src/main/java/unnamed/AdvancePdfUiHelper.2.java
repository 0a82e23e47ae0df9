// showInterstitialThen of AdvancePdfUiHelper: no file calls it (interstitial before a share; ads are stand-ins); not compiled.
    /**
     * When the feature flag is on and a premium manager exists, the premium path runs the callback
     * and the interstitial ad is skipped. Otherwise the callback runs through the ad helper.
     */
    public void showInterstitialThen(final SaveOptions options) {
        final AdvancePDFActivity activity = this.activity;

        if (FeatureFlags.isEnabled() && bellafen.common.ads.InterstitialAdHelper.get(activity) != null) {

            ShareCallback saveOptionsCb = new ShareCallback(this,options,2);
            bellafen.common.ads.InterstitialAdHelper.get(activity).runAction(saveOptionsCb);
            return;
        }



      ShareCallback saveOptionsCb = new ShareCallback(this,options,3);

        activity.adHelper.showInterstitial(saveOptionsCb);
    }

// showConfirmDialog(String, boolean, ShareCallback) of AdvancePdfUiHelper: no file calls it; not compiled.
    /**
     * The Cancel button exists only when showCancel is true. Only the OK button is wired to
     * onOkayClick.
     */
    public void showConfirmDialog(String message, final boolean showCancel, final ShareCallback onOkayClick) {

        com.afollestad.materialdialogs.MaterialDialog.Builder dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
        dialog.title(R.string.save_changes);
        dialog.content(message);

        dialog.positiveText(R.string.ok);

        if (showCancel) {
            dialog.negativeText(R.string.cancel);
        }






        dialog.onPositive(new DialogCallback2(onOkayClick,3));

        dialog.show();
    }
