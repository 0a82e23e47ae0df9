package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Sets up an input dialog: its title, its buttons and their listeners, and the content view class
 * (such as TextInputView) that shows the bundle's values; build() makes the dialog fragment.
 */
public class InputDialogBuilder {
    public Context context;
    public Activity activity;
    /** The positive button shows even when no text was given for it ("OK" then). */
    public boolean forcePositiveButton;
    public String title;
    public String positiveButtonText;
    public DialogPositiveListener positiveListener;
    public DialogNegativeListener negativeListener;
    public Bundle bundle;
    public Class contentClass;

    public void addBundle(Bundle bundle, Class contentClass) {
        this.bundle = bundle;
        this.contentClass = contentClass;
    }

    public InputDialogFragment build() {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        String positiveText = positiveButtonText;
        if (positiveText == null && forcePositiveButton) {
            positiveText = (activity != null ? activity : context).getString(com.cv.docscanner.R.string.ok);
        }
        arguments.putString("positiveText", positiveText);
        arguments.putBundle("values", bundle);
        arguments.putString("contentClass", contentClass.getName());
        InputDialogFragment fragment = new InputDialogFragment();
        fragment.setArguments(arguments);
        fragment.positiveListener = positiveListener;
        fragment.negativeListener = negativeListener;
        return fragment;
    }
}
