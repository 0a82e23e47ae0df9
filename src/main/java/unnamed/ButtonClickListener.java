package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.cameraX.IDCardEnum;
import com.cv.docscanner.cameraX.NewCameraXActivity;

/**
 * The ID-card buttons of the home screen's ID-card dialog (MainScreenController.showVoterIdCardDialog):
 * kind 0 = one-sided card, kind 1 = two-sided card. Closes the dialog and opens the camera in ID-card
 * mode with the chosen side count (SELECTED_ID_CARD_OPTION, the key IdCardCaptureController keeps it under).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public final int kind;

    public ButtonClickListener(Dialog dialog, Activity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, NewCameraXActivity.class);
        intent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.ID.name());
        intent.putExtra("SELECTED_ID_CARD_OPTION", (kind == 1 ? IDCardEnum.TWO_SIDE_ID_CARD : IDCardEnum.ONE_SIDE_ID_CARD).name());
        activity.startActivity(intent);
    }
}
