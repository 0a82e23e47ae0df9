package com.cv.bellafen.cloudsystem;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.greenrobot.eventbus.EventBus;

import unnamed.CloudAccount;

/**
 * The Remove button of the "remove this account?" confirmation on the cloud sync settings. The
 * account's connection row is deleted; when it was the default sync account the default is
 * cleared and auto-sync switched off (as the default-account removal in ActionHandler does), and
 * the settings screen is refreshed.
 */
public final class RemoveAccountClickListener implements DialogInterface.OnClickListener {
    public final CloudAccount account;
    public final CloudSyncSetting.SyncSettingsFragment fragment;
    public final FragmentActivity activity;

    public RemoveAccountClickListener(CloudAccount account, CloudSyncSetting.SyncSettingsFragment fragment, FragmentActivity activity) {
        this.account = account;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String defaultAccount = ModuleAppConfig.instance.getPreferenceHelper().getString("DEFAULT_ACCOUNT");
        if (TextUtils.equals(defaultAccount, account.buildKey())) {
            ModuleAppConfig.instance.getPreferenceHelper().putString("DEFAULT_ACCOUNT", "");
            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("auto_sync", false);
        }
        CVDatabaseHandler.getInstance().deleteCloudConnection(account);
        LocalDatabase.getInstance().flushChanges();
        fragment.refreshState();
        EventBus.getDefault().post(new UtilBusEvent.RefreshDrawerHeader());
    }
}
