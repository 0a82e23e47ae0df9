package unnamed;

import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * UI-thread continuation that shows a counted number in a TextView (kind 1 is the folder menu's document count, SupplierTask kind 4).
 */
public final class CountTextCallback implements ValueMapper {
    public final int kind;
    public final TextView textView;

    public CountTextCallback(int kind, TextView textView) {
        this.kind = kind;
        this.textView = textView;
    }

    @Override
    public final Object map(TaskResult result) {
        if (result.isFaulted()) {
            ErrorLogger.log(result.getError());
            textView.setText("");
            return null;
        }
        textView.setText(result.getResult() + " " + ModuleAppConfig.instance.getString(R.string.documents));
        return null;
    }
}
