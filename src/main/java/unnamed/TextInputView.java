package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

/**
 * An input dialog's text content: shows the bundle's "TEXT_INPUT" text for editing and hands the
 * edited text back under the same key.
 */
public class TextInputView extends EditText {

    public TextInputView(Context context) {
        super(context);
    }

    public void setValues(Bundle bundle) {
        setText(bundle.getString("TEXT_INPUT"));
        setSelection(getText().length());
    }

    public Bundle getValues() {
        Bundle bundle = new Bundle();
        bundle.putString("TEXT_INPUT", getText().toString());
        return bundle;
    }
}
