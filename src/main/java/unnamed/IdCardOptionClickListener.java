package unnamed;

import android.view.View;

import com.cv.docscanner.cameraX.IDCardEnum;

/**
 * The buttons of the ID-card mode's side-selection panel (IdCardCaptureController.onShow): kind 0
 * one-sided card, 1 two-sided card, 2 the close icon (keeps the card type already set, one-sided by
 * default). Each hides the panel, updates the side chip and goes on with the camera's usual show
 * (next = WatermarkMenuCallback kind 7).
 */
public final class IdCardOptionClickListener implements View.OnClickListener {
    public final IdCardCaptureController controller;
    public final View.OnClickListener next;
    public final int kind;

    public IdCardOptionClickListener(IdCardCaptureController controller, View.OnClickListener next, int kind) {
        this.controller = controller;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            controller.idCardType = IDCardEnum.ONE_SIDE_ID_CARD;
        } else if (kind == 1) {
            controller.idCardType = IDCardEnum.TWO_SIDE_ID_CARD;
        }
        controller.isFirstShow = false;
        controller.parentLayout.setVisibility(View.GONE);
        controller.updateChipText();
        next.onClick(view);
    }
}
