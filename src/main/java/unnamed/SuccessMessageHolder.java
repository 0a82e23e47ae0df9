package unnamed;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.SuccessInfoModel;

/**
 * Holder for the save-success message and the number of files it reports.
 */
public final class SuccessMessageHolder {
    public int fileCount = 0;
    public final SuccessInfoModel model;

    public SuccessMessageHolder() {
        this.model = new SuccessInfoModel(ModuleAppConfig.instance.getString(R.string.saved_successfully));
    }
}
