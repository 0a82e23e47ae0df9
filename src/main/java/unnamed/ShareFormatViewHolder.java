/*
 * Binds a SaveOptions item to the share-or-save panel: a PDF/image toggle and switches for
 * password, zip, long image and share-all. Each control writes back into the bound item, and the
 * zip and share-all switches also call notifyChanged. The texts switch between share and save
 * wording according to actionType. The toggle group lives on the SaveOptions given to the
 * constructor, and bindView and updateShareFormatText read it from there.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel.ACTION_TYPE;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

public final class ShareFormatViewHolder extends BaseBindableViewHolder {
    public final SaveOptions adapter;
    public final SwitchMaterial longImageSwitch;
    public final Button pdfButton;
    public final SwitchMaterial passwordSwitch;
    public final SwitchMaterial zipSwitch;
    public final SwitchMaterial shareAllSwitch;
    public final View shareAllDivider;
    public final Button imageButton;
    public final TextView shareFormatText;

    public ShareFormatViewHolder(SaveOptions saveOptionItem, View itemView) {
        super(itemView);
        this.adapter = saveOptionItem;
        // The toggle group is stored on the SaveOptions passed here, not on the holder.
        saveOptionItem.toggleGroup = itemView.findViewById(R.id.pdf_image_toggle_button);
        this.passwordSwitch = itemView.findViewById(R.id.password_switch);
        this.zipSwitch = itemView.findViewById(R.id.create_zip);
        this.longImageSwitch = itemView.findViewById(R.id.create_long_image);
        this.pdfButton = itemView.findViewById(R.id.pdf_button);
        this.imageButton = itemView.findViewById(R.id.image_button);
        this.shareFormatText = itemView.findViewById(R.id.share_format_text);
        this.shareAllSwitch = itemView.findViewById(R.id.share_all_checkbox);
        this.shareAllDivider = itemView.findViewById(R.id.share_all_divider);
        // The share-all label is chosen once, from the constructor's item, and later binds do not
        // change it.
        if (this.adapter.actionType == ACTION_TYPE.SHARE) {
            this.shareAllSwitch.setText(R.string.share_all);
        } else {
            this.shareAllSwitch.setText(R.string.save_all);
        }
    }

    public final void updateShareFormatText() {
        // When neither the PDF button nor the image button is checked, the text is left as it was.
        if (adapter.toggleGroup.getCheckedButtonId() == R.id.pdf_button) {
            if (adapter.actionType == ACTION_TYPE.SHARE) {
                shareFormatText.setText(R.string.share_as_pdf);
            } else {
                shareFormatText.setText(R.string.save_as_pdf);
            }
        } else if (adapter.toggleGroup.getCheckedButtonId() == R.id.image_button) {
            if (adapter.actionType == ACTION_TYPE.SHARE) {
                shareFormatText.setText(R.string.share_as_image);
            } else {
                shareFormatText.setText(R.string.save_as_image);
            }
        }
    }

    @Override
    public final void bindView(IItem copyableAdapterItemModel, List payload) {
        final SaveOptions saveOptionItem = (SaveOptions) copyableAdapterItemModel;

        // The button reads, for example, Image(JPG): the localized word keeps full size, and the
        // (JPG) suffix, from the word's end to the string's end, is drawn at half size.
        final String imagesName = ModuleAppConfig.instance.getString(R.string.image);
        String name = imagesName + "(JPG)";

        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new RelativeSizeSpan(1.0f), 0, imagesName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.5f), imagesName.length(), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        imageButton.setText(spannableString);

        // Listeners are added on each bind; earlier toggle listeners are cleared first, so
        // repeated binds do not stack more of them.
        adapter.toggleGroup.clearOnButtonCheckedListeners();
        adapter.toggleGroup.addOnButtonCheckedListener(new FormatToggleListener(this, saveOptionItem, 0));
        // Tapping a format button keeps it checked (the toggle listener above applies the type).
        pdfButton.setOnClickListener(v -> adapter.toggleGroup.check(R.id.pdf_button));
        imageButton.setOnClickListener(v -> adapter.toggleGroup.check(R.id.image_button));

        // Checked after the toggle listener is attached, so that listener also sees this initial
        // state; a PDF file disables the long-image switch and clears combinePages.
        if (saveOptionItem.fileType == FileTypeEnum.PDF) {
            adapter.toggleGroup.check(R.id.pdf_button);
            longImageSwitch.setEnabled(false);
            longImageSwitch.setChecked(false);
            saveOptionItem.combinePages = false;
        } else {
            adapter.toggleGroup.check(R.id.image_button);
            longImageSwitch.setEnabled(true);
        }

        // TextUtils.isEmpty treats null as empty, so a null password leaves the switch off.
        boolean checked = !TextUtils.isEmpty(saveOptionItem.password);
        passwordSwitch.setChecked(checked);
        passwordSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, saveOptionItem, 0));

        boolean createZip = saveOptionItem.zip;
        zipSwitch.setChecked(createZip);
        zipSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            saveOptionItem.zip = isChecked;
            saveOptionItem.notifyChanged();
        });

        boolean proVersion = SubscriptionStatus.isSubscribed();
        // Subscribers never see the share-all switch, and allDocuments is forced to false for
        // them.
        if (proVersion) {
            shareAllSwitch.setVisibility(View.GONE);
            shareAllDivider.setVisibility(View.GONE);
            saveOptionItem.allDocuments = false;
        } else {
            shareAllSwitch.setChecked(saveOptionItem.allDocuments);
            shareAllSwitch.setOnCheckedChangeListener((button, isChecked) -> {
                saveOptionItem.allDocuments = isChecked;
                saveOptionItem.notifyChanged();
            });
        }
        // Set after the PDF branch, which clears combinePages for PDF files, so a
        // disabled switch stays unchecked.
        longImageSwitch.setChecked(saveOptionItem.combinePages);
        longImageSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, saveOptionItem, 1));
        // Runs last, so the text matches the toggle state just set.
        updateShareFormatText();
    }

    @Override
    public final void unbindView(IItem adapterItemModel) {
        final SaveOptions saveOptionItem = (SaveOptions) adapterItemModel;
    }
}
