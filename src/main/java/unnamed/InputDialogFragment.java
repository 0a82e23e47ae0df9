package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;

/**
 * An input dialog (built by InputDialogBuilder): its content view shows the values of its
 * arguments; the positive button hands the edited values to positiveListener, the negative one
 * tells negativeListener. Its setup is kept in its arguments, so a recreated dialog shows the same.
 */
public class InputDialogFragment extends DialogFragment {
    public DialogPositiveListener positiveListener;
    public DialogNegativeListener negativeListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        TextInputView content;
        try {
            content = (TextInputView) Class.forName(arguments.getString("contentClass"))
                    .getConstructor(android.content.Context.class).newInstance(requireActivity());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Bundle values = arguments.getBundle("values");
        if (values != null) {
            content.setValues(values);
        }
        final TextInputView input = content;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(requireActivity());
        if (arguments.getString("title") != null) {
            builder.title(arguments.getString("title"));
        }
        builder.customView(input, true);
        if (arguments.getString("positiveText") != null) {
            builder.positiveText(arguments.getString("positiveText"));
            builder.onPositive((dialog, which) -> {
                if (positiveListener != null) {
                    positiveListener.onPositiveClick(input.getValues());
                }
            });
        }
        builder.negativeText(R.string.cancel);
        builder.onNegative((dialog, which) -> {
            if (negativeListener != null) {
                negativeListener.onNegativeClick();
            }
        });
        return builder.build();
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
