package unnamed;
import com.afollestad.materialdialogs.MaterialDialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.preference.Preference;

import com.cv.docscanner.R;

/**
 * One class serves two roles. What each field holds depends on which constructor ran, and each
 * method casts the fields to the types from its own constructor. Calling the other role's method
 * fails with a ClassCastException.
 */
public final class InputDialogListener implements FeedbackCallback, ResultMapper {
    public final Object context;
    public final int position;
    public final Object target;
    public final Object value;
    public final Object extra;

    public InputDialogListener(Activity activity, String str, String str2, int i, Preference preference) {
        this.context = activity;
        this.target = str;
        this.value = str2;
        this.position = i;
        this.extra = preference;
    }

    @Override
    public final Future2 apply(Object obj) {
        CaptureSession captureSession = (CaptureSession) this.context;
        RequestHolder requestHolder = (RequestHolder) this.target;
        OutputConfig outputConfig = (OutputConfig) this.value;
        OutputConfig outputConfig2 = (OutputConfig) this.extra;
        Surface surface = (Surface) obj;
        // These calls throw NullPointerException for a null session or surface before any work
        // starts.
        captureSession.getClass();
        surface.getClass();
        try {
            requestHolder.checkOpen();
        } catch (DeferrableSurface.SurfaceClosedException e) {
            // A closed request holder gives back a failed result that carries the exception,
            // rather than throwing.
            return new EmptyDeferred(e, 1);
        }
        ConsumerHolder consumerHolder = new ConsumerHolder(surface, this.position, captureSession.config.size, outputConfig, outputConfig2);
        SurfaceListener surfaceListener = new SurfaceListener(requestHolder, 1);
        Completer completer = CaptureSessionStore.directExecutor();
        consumerHolder.pipeline.future.addListener(surfaceListener, completer);
        // A request holder takes exactly one consumer, and a second link fails here.
        ThreadUtil.checkState("Consumer can only be linked once.", requestHolder.consumer == null);
        requestHolder.consumer = consumerHolder;
        return CompositeBase.immediate(consumerHolder);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // The stored integer preference is shown as the starting text.
        String intPref = String.valueOf(PdfDefaults.getIntPref(this.position, (String) this.value));
        MultiActionListener listener = new MultiActionListener((Preference) this.extra, (String) this.value, this.position, 8);
        Object obj = this.value;
        Activity activity = (Activity) this.context;
        View inflate = LayoutInflater.from(activity).inflate(R.layout.inflate_simple_input_dialog, (ViewGroup) null);
        EditText editText = (EditText) inflate.findViewById(R.id.simple_edittext);
        // Input type 2 is the plain number class, so the keyboard offers digits.
        editText.setInputType(2);
        if (!TextUtils.isEmpty(intPref)) {
            editText.setText(intPref);
        }
        InputValidator inputValidator = new InputValidator();
        InputValidator.attach(editText);
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        dialogBuilder.setTitle((String) this.target);
        // The dialog can only be closed through its buttons.
        dialogBuilder.setCancelable(false);
        dialogBuilder.canceledOnTouchOutside = false;
        dialogBuilder.setView(inflate, false);
        dialogBuilder.setPositiveButton(R.string.ok);
        dialogBuilder.positiveListener = new SettingsDialogHandler(inputValidator, editText, activity, (String) obj, listener, 6);
        dialogBuilder.setNegativeButton(R.string.close);
        dialogBuilder.negativeListener = new NegativeHandler(inputValidator, editText, 11);
        dialogBuilder.show();
        inputValidator.detach(editText);
        // Returning false reports the click as not handled by this listener.
        return false;
    }

    public InputDialogListener(CaptureSession captureSession, RequestHolder requestHolder, int i, OutputConfig outputConfig, OutputConfig outputConfig2) {
        this.context = captureSession;
        this.target = requestHolder;
        this.position = i;
        this.value = outputConfig;
        this.extra = outputConfig2;
    }
}
