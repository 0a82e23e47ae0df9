/*
 * Handles clicks on two viewer controls, chosen by action. For action 0 it checks for paid
 * features. With them, it puts the copy-text helper in reading mode, slides out and hides the
 * container and bottom card, refreshes the helper and enters immersive mode. Without them, it
 * shows a toast asking for an upgrade. Any other action opens a jump-to-page dialog that shows the
 * total page count. The dialog's positive button is handled by a MultiActionListener that is given
 * the input field and that count.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.ViewerModeEnum;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.textfield.TextInputEditText;

public final class ViewerClickListener implements View.OnClickListener {

    // 0: switch to reading mode, otherwise: show the jump-to-page dialog
    public final int action;

    public final ImageListMenuHandler handler;

    public ViewerClickListener(ImageListMenuHandler handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isPremium2;
        int i = this.action;
        ImageListMenuHandler viewerEditorActivityHandler2 = this.handler;
        switch (i) {
            case 0:
                BatchEditorActivity batchEditorActivity = viewerEditorActivityHandler2.activity;

                // Reading mode is only entered when paid features are available.
                isPremium2 = SubscriptionStatus.hasPaidFeatures();
                if (isPremium2) {
                    viewerEditorActivityHandler2.copyTextHelper.viewerMode = ViewerModeEnum.READING;
                    viewerEditorActivityHandler2.pager.setOrientation(0);
                    View view2 = viewerEditorActivityHandler2.container;

                    view2.startAnimation(AnimationUtils.loadAnimation(batchEditorActivity, R.anim.slide_out_bottom));
                    // 8 is View.GONE, so the container and bottom card stop taking layout space.
                    view2.setVisibility(8);
                    viewerEditorActivityHandler2.bottomCard.setVisibility(8);
                    viewerEditorActivityHandler2.copyTextHelper.refresh();
                    viewerEditorActivityHandler2.enterImmersiveMode();
                } else {
                    int i2 = R.string.reading_mode_premium_msg;

                    String string = ModuleAppConfig.instance.getString(i2);
                    ToastHelper.showToast(batchEditorActivity, string);
                }
                break;
            default:
                Activity activity = viewerEditorActivityHandler2.activity;
                try {
                    LayoutInflater inflater = activity.getLayoutInflater();

                    View inflate = inflater.inflate(R.layout.inflate_jump_to_layout, null);

                    TextInputEditText textInputEditText = (TextInputEditText) inflate.findViewById(R.id.page_number_input);

                    TextView textView = (TextView) inflate.findViewById(R.id.total_page_txt);
                    // The page count comes from the handler's item list and is both shown in the
                    // dialog and passed to the positive-button listener.
                    int size = viewerEditorActivityHandler2.items.size();


                    StringBuilder sb = new StringBuilder();
                    sb.append(ModuleAppConfig.instance.getString(R.string.total_page_number));
                    sb.append(" ");
                    sb.append(size);
                    textView.setText(sb.toString());
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);

                    dialogBuilder.customView(inflate, true);
                    dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.jump_to));
                    // With cancelable(false), a back press or outside tap does not close the
                    // dialog; only its buttons do.
                    dialogBuilder.cancelable(false);
                    dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.jump));
                    dialogBuilder.negativeText(R.string.cancel);
                    MultiActionListener multiActionListener = new MultiActionListener(viewerEditorActivityHandler2, textInputEditText, size, 2);
                    dialogBuilder.onPositive(multiActionListener);
                    dialogBuilder.onNegative((d, w) -> d.dismiss());
                    dialogBuilder.show();
                } catch (NumberFormatException e) {
                    Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.please_enter_valid_page_number), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    String message = ErrorLogger.getErrorMessage(e);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }

        }
    }
}
