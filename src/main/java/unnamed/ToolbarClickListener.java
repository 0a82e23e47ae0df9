/*
 * Handles three toolbar buttons of a signature screen, chosen by kind. 0 clears the signature pad
 * and shows a short toast, 1 opens the camera activity limited to signature capture, and any other
 * kind opens the gallery for a single image. Both launches use startActivityForResult, so
 * host.context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.imagepicker.NewGalleryActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final SignatureHelper host;

    public ToolbarClickListener(final SignatureHelper host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                this.host.signaturePad.clear();
                final Context context = this.host.rootView.getContext();
                ToastHelper.showToast(ModuleAppConfig.instance, R.string.action_clear, context, Toast.LENGTH_SHORT);
                return;
            }
            case 1: {
                final Intent intent = new Intent(this.host.context, ModuleAppConfig.newCameraXActivityClass);
                // The capture type travels as the constant's name string, not the enum itself; the
                // result comes back under request code 101.
                intent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.SIGNATURE.name());
                intent.putExtra("onlySignatureMenu", true);
                ((Activity)this.host.context).startActivityForResult(intent, 101);
                return;
            }
            default: {
                final Intent intent = new Intent(this.host.context, NewGalleryActivity.class);
                // Limits picking to one image; the result comes back under request code 4, kept
                // apart from the camera's 101.
                intent.putExtra("MAX_IMAGE_SELECTION", 1);
                ((Activity)this.host.context).startActivityForResult(intent, 4);
                return;
            }
        }
    }
}
