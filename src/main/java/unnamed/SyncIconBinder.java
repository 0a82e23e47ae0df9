/*
 * Static helpers that set the visibility and icon of small status views in list rows. Each one
 * either hides its view (GONE) or shows it with a new IconDrawable built on the app instance. The
 * sync and selection icons stay hidden whenever the auto_sync preference is off.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

public abstract class SyncIconBinder {
    public static void updateSyncIcon(IconicsImageView syncView, FolderStats details, FolderListItem folderiItem) {
        if (!ModuleAppConfig.instance.getPreferenceHelper().getBoolean("auto_sync")) {
            syncView.setVisibility(View.GONE);
        } else if (ExportHelper.isFileDocument(folderiItem)) {
            // File documents take their state from heightHint: 1 shows a cloud-check icon, -1 a
            // cloud-alert icon tinted -65536, and any other value hides the view.
            if (folderiItem.heightHint == 1) {
                syncView.setVisibility(View.VISIBLE);
                IconDrawable d = new IconDrawable(ModuleAppConfig.instance);
                d.icon(CommunityMaterial.Icon.cmd_cloud_check);
                d.color(ThemeColors.secondaryColor);
                syncView.setIcon(d);
            } else if (folderiItem.heightHint == -1)  {
                syncView.setVisibility(View.VISIBLE);
                IconDrawable d = new IconDrawable(ModuleAppConfig.instance);
                d.icon(CommunityMaterial.Icon.cmd_cloud_alert);
                d.color(-65536);
                syncView.setIcon(d);
            } else {
                syncView.setVisibility(View.GONE);
            }
        } else {
            // Other items compare counts. syncedCount 5 of totalCount 5 shows the check and 4 of 5
            // hides it; 0 of 0 also shows it, because equality is enough.
            if (details.syncedCount >= details.totalCount) {
                syncView.setVisibility(View.VISIBLE);
                IconDrawable d = new IconDrawable(ModuleAppConfig.instance);
                d.icon(CommunityMaterial.Icon.cmd_cloud_check);
                d.color(ThemeColors.secondaryColor);
                syncView.setIcon(d);
            } else {
                syncView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The view is hidden inside any activity whose class name matches favoriteActivityClass,
     * whatever the type. Elsewhere, type 1 shows a heart icon and any other type hides it.
     */
    public static void updateFavoriteIcon(IconicsImageView favoriteView, int type) {
        Activity activity = ActivityUtils.findActivity(favoriteView.getContext());
        if (activity != null && activity.getClass().getName().equals(ModuleAppConfig.favoriteActivityClass.getName())) {
            favoriteView.setVisibility(View.GONE);
        } else if (type == 1) {
            favoriteView.setVisibility(View.VISIBLE);
            IconDrawable d = new IconDrawable(ModuleAppConfig.instance);
            d.icon(CommunityMaterial.Icon2.cmd_heart);
            d.color(ThemeColors.secondaryColor);
            favoriteView.setIcon(d);
        } else {
            favoriteView.setVisibility(View.GONE);
        }
    }

    /**
     * Any non-empty doc string shows a document icon with 1 dp padding; a null or empty string
     * hides it.
     */
    public static void updateDocumentIcon(IconicsImageView docIcon, String doc) {
        if (!TextUtils.isEmpty(doc)) {
            docIcon.setVisibility(View.VISIBLE);
            IconDrawable d = new IconDrawable(ModuleAppConfig.instance);
            d.icon(CommunityMaterial.Icon2.cmd_file_document_outline);
            d.color(ThemeColors.secondaryColor);
            d.paddingDp(1);
            docIcon.setIcon(d);
        } else {
            docIcon.setVisibility(View.GONE);
        }
    }

    public static void updatePinIcon(IconicsImageView pinView, boolean isPinned) {
        if (isPinned) {
            pinView.setVisibility(View.VISIBLE);
            IconDrawable d = new IconDrawable(ModuleAppConfig.instance);
            d.icon(CommunityMaterial.Icon3.cmd_pin);
            d.color(ThemeColors.secondaryColor);
            pinView.setIcon(d);
        } else {
            pinView.setVisibility(View.GONE);
        }
    }

    /**
     * Only select value 1 can show the cloud-check icon, and only while auto_sync is on.
     */
    public static void updateSelectionIcon(IconicsImageView selectionView, int select) {
        if (select == 1) {
            if (!ModuleAppConfig.instance.getPreferenceHelper().getBoolean("auto_sync")) {
                selectionView.setVisibility(View.GONE);
            } else {
                selectionView.setVisibility(View.VISIBLE);
                IconDrawable d = new IconDrawable(ModuleAppConfig.instance);
                d.icon(CommunityMaterial.Icon.cmd_cloud_check);
                d.color(ThemeColors.secondaryColor);
                selectionView.setIcon(d);
            }
        } else {
            selectionView.setVisibility(View.GONE);
        }
    }
}
