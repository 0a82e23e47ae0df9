package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.cv.bellafen.advancepdfpreview.activity.PageAdjustmentActivity;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Taps of the page-adjustment screen. On the page grid (before the
 * adapter's own handling): while the selection's action mode is open a tap toggles that page and
 * the title count follows; otherwise the tap is left to the adapter. On the option bar: share the
 * selected pages (all pages when none is selected) as images, add pages from the image picker
 * (request 1, which onActivityResult imports), delete the selected pages (to the trash or for
 * good, as the page screen does), done closes the screen (the order is stored as pages are dropped).
 */
public final class PageClickListener implements OnClickListener {
    public final PageAdjustmentActivity activity;

    public PageClickListener(PageAdjustmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClick(View view, IAdapter adapter, IItem item, int position) {
        if (item instanceof PageOption) {
            onOption(((PageOption) item).option);
            return true;
        }
        if (activity.actionMode != null) {
            activity.pageLayoutConfig.toggleSelection(position);
            activity.updateSelectionTitle();
            return true;
        }
        return false;
    }

    private ArrayList<FileDataModel> selectedPages(boolean allWhenNone) {
        ArrayList<FileDataModel> pages = new ArrayList<>();
        for (Object selected : activity.pageLayoutConfig.getSelectedItems()) {
            if (selected instanceof PageItem) {
                pages.add(((PageItem) selected).image);
            }
        }
        if (pages.isEmpty() && allWhenNone) {
            for (Object page : activity.pageAdapter.getAdapterItems()) {
                if (page instanceof PageItem) {
                    pages.add(((PageItem) page).image);
                }
            }
        }
        return pages;
    }

    private void onOption(com.cv.bellafen.advancepdfpreview.helper.PageAdjustmentEnum option) {
        switch (option) {
            case SHARE: {
                ArrayList<File> files = new ArrayList<>();
                for (FileDataModel page : selectedPages(true)) {
                    files.add(page.getFile());
                }
                String title = activity.folder.baseName;
                ShareHelper.shareImages(activity, files, title, new SuccessInfoModel(title), false);
                return;
            }
            case ADD_PAGE: {
                Intent intent;
                if (ApiCompatHelper.isPhotoPickerExtensionAvailable()) {
                    intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                activity.startActivityForResult(intent, 1);
                return;
            }
            case DELETE: {
                ArrayList<FileDataModel> pages = selectedPages(false);
                if (pages.isEmpty()) {
                    Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.please_select_any_image), Toast.LENGTH_SHORT).show();
                    return;
                }
                ImageActionModeCallback.deletePages(activity, pages, () -> {
                    if (activity.actionMode != null) {
                        activity.actionMode.finish();
                    }
                    activity.reloadPages();
                });
                return;
            }
            default:
                activity.finish();
        }
    }
}
