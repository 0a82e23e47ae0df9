package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cv.bellafen.cloudsystem.sync.DLPCallbackType;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Dashboard card offering to restore the documents from the local backup found on this device.
 * Restore runs the backup manager's restore (as the backup settings' restore row does); closing
 * records when the restore was last offered (DLP_LAST_CHECK_FOR_RESTORE).
 */
public final class OnDeviceBackupLayout extends RelativeLayout {
    public AppMainActivity activity;

    public OnDeviceBackupLayout(Context context) {
        super(context);
        View view = inflate(context, R.layout.info_banner_layout, this);
        ((TextView) view.findViewById(R.id.info_banner_text)).setText(R.string.on_device_backup_banner_text);
        TextView action = view.findViewById(R.id.info_banner_action);
        action.setText(R.string.restore);
        action.setOnClickListener(v -> restore());
        view.findViewById(R.id.info_banner_card).setOnClickListener(v -> restore());
        view.findViewById(R.id.info_banner_close).setOnClickListener(v -> {
            setVisibility(GONE);
            ModuleAppConfig.instance.getPreferenceHelper().putLong("DLP_LAST_CHECK_FOR_RESTORE", System.currentTimeMillis());
        });
    }

    public void restore() {
        // Without the screen (already gone) the click does nothing.
        if (activity == null || activity.syncManager == null) return;
        LocalBackupManager manager = activity.syncManager;
        setVisibility(GONE);
        manager.startRestore(manager.createCallback(DLPCallbackType.RESTORE, null));
    }
}
