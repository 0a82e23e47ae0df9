package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel.ACTION_TYPE;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

/**
 * The format row of the compressed-PDF screen's share/save sheet (ShareBottomSheet, layout
 * share_format_view): PDF or image, zip (PDF only) and long image (image only). The sheet covers
 * the one shown document, so the "all documents" row is hidden, and it keeps no password, so the
 * protect switch is hidden. RadioSelectionListener2 (mode 1) applies a format change.
 */
public final class ShareOptionsViewHolder extends BaseBindableViewHolder {
    public final ShareBottomSheet sheet;
    public final MaterialButtonToggleGroup toggleGroup;
    public final Button pdfButton;
    public final Button imageButton;
    public final TextView shareFormatText;
    public final SwitchMaterial shareProtectSwitch;
    public final SwitchMaterial shareZipSwitch;
    public final SwitchMaterial createLongImageSwitch;
    /** The PDF-only options (zip), hidden for images. */
    public final View pdfOptionLayout;
    public final View shareOptionContainer;

    public ShareOptionsViewHolder(ShareBottomSheet sheet, View itemView) {
        super(itemView);
        this.sheet = sheet;
        this.toggleGroup = itemView.findViewById(R.id.pdf_image_toggle_button);
        this.pdfButton = itemView.findViewById(R.id.pdf_button);
        this.imageButton = itemView.findViewById(R.id.image_button);
        this.shareFormatText = itemView.findViewById(R.id.share_format_text);
        this.shareProtectSwitch = itemView.findViewById(R.id.password_switch);
        this.shareZipSwitch = itemView.findViewById(R.id.create_zip);
        this.createLongImageSwitch = itemView.findViewById(R.id.create_long_image);
        this.pdfOptionLayout = this.shareZipSwitch;
        this.shareOptionContainer = this.shareZipSwitch;
        this.shareProtectSwitch.setVisibility(View.GONE);
        itemView.findViewById(R.id.share_all_divider).setVisibility(View.GONE);
        itemView.findViewById(R.id.share_all_checkbox).setVisibility(View.GONE);
    }

    public final void updateShareFormatText() {
        boolean share = sheet.actionType == ACTION_TYPE.SHARE;
        if (toggleGroup.getCheckedButtonId() == R.id.pdf_button) {
            shareFormatText.setText(share ? R.string.share_as_pdf : R.string.save_as_pdf);
        } else if (toggleGroup.getCheckedButtonId() == R.id.image_button) {
            shareFormatText.setText(share ? R.string.share_as_image : R.string.save_as_image);
        }
    }

    @Override
    public final void bindView(IItem item, List payloads) {
        final ShareBottomSheet options = (ShareBottomSheet) item;
        String imagesName = ModuleAppConfig.instance.getString(R.string.image);
        String name = imagesName + "(JPG)";
        SpannableString label = new SpannableString(name);
        label.setSpan(new RelativeSizeSpan(0.5f), imagesName.length(), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        imageButton.setText(label);

        shareZipSwitch.setChecked(options.createZipFile);
        shareZipSwitch.setOnCheckedChangeListener((button, isChecked) -> { options.createZipFile = isChecked; options.notifyChanged(); });
        createLongImageSwitch.setChecked(options.createLongImage);
        createLongImageSwitch.setOnCheckedChangeListener((button, isChecked) -> { options.createLongImage = isChecked; options.notifyChanged(); });

        toggleGroup.addOnButtonCheckedListener(new RadioSelectionListener2(this, options, 1));
        if (options.fileType == FileTypeEnum.IMAGE) {
            toggleGroup.check(R.id.image_button);
        } else {
            toggleGroup.check(R.id.pdf_button);
        }
        // check() of the button already checked fires no listener, so the views are set here too.
        boolean pdf = toggleGroup.getCheckedButtonId() == R.id.pdf_button;
        createLongImageSwitch.setEnabled(!pdf);
        shareZipSwitch.setVisibility(pdf ? View.VISIBLE : View.GONE);
        updateShareFormatText();
    }

    @Override
    public final void unbindView(IItem item) {
        shareZipSwitch.setOnCheckedChangeListener(null);
        createLongImageSwitch.setOnCheckedChangeListener(null);
    }
}
