package unnamed;

import android.widget.TextView;

/**
 * UI-thread continuation that shows a background task's text result in a TextView, replacing its
 * placeholder (kind 0 is the document menu's size, SupplierTask kind 3).
 */
public final class TextViewResultCallback implements ValueMapper {
    public final int kind;
    public final TextView textView;

    public TextViewResultCallback(int kind, TextView textView) {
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
        textView.setText(String.valueOf(result.getResult()));
        return null;
    }
}
