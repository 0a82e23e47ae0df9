/*
 * Binds the share or save options sheet for a document. The constructor finds every control once
 * and shows the share and cancel buttons only for the SHARE action. bindView then fills the
 * controls from a ShareBottomSheet item and attaches listeners that get this holder, the item or
 * both, so the switches and the item's option fields stay linked. The format toggle chooses
 * between PDF and image output: picking PDF turns long-image creation off and shows the page-size
 * row. updateFormatText sets the heading from the checked format and the action, and bindView
 * calls it once its wiring is done.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.FileTypeEnum;
import com.cv.bellafen.pdfpreviewcompress.model.PDFShareSaveModel.ACTION_TYPE;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

public final class PdfShareOptionsViewHolder extends BaseBindableViewHolder {
   public final Button cancelButton;
   public final LinearLayout compressLayout;
   public final TextView compressLinkText;
   public final TextView compressText;
   public final MaterialButtonToggleGroup formatToggle;
   public final Button imageButton;
   public final SwitchMaterial longImageSwitch;
   /**
    * The item given at construction: actionType, label and pendingName are read from it, while
    * bindView reads the other options from its own item argument, so the two can differ.
    */
   public final ShareBottomSheet model;
   public final SwitchMaterial ocrSwitch;
   public final TextView pdfPageSizeText;
   public final View pdfSizeDivider;
   public final LinearLayout pdfSizeLayout;
   public final TextView pdfSizeText;
   public final SwitchMaterial passwordSwitch;
   public final Button shareButton;
   public final View shareButtonsContainer;
   public final TextView shareFormatText;
   public final SwitchMaterial zipSwitch;

   public PdfShareOptionsViewHolder(ShareBottomSheet item, View view) {
      super(view);
      model = item;
      this.formatToggle = (MaterialButtonToggleGroup)view.findViewById(R.id.pdf_image_toggle_button);
      this.passwordSwitch = (SwitchMaterial)view.findViewById(R.id.password_switch);
      this.ocrSwitch = (SwitchMaterial)view.findViewById(R.id.ocr_text_switch);
      this.zipSwitch = (SwitchMaterial)view.findViewById(R.id.create_zip);
      this.longImageSwitch = (SwitchMaterial)view.findViewById(R.id.create_long_image);
      this.pdfSizeDivider = view.findViewById(R.id.pdf_size_divider);
      this.shareButton = (Button)view.findViewById(R.id.share_button);
      this.cancelButton = (Button)view.findViewById(R.id.cancel_button);
      this.shareButtonsContainer = view.findViewById(R.id.share_buttons_container);
      this.shareFormatText = (TextView)view.findViewById(R.id.share_format_text);
      this.compressText = (TextView)view.findViewById(R.id.compress_txt);
      this.compressLinkText = (TextView)view.findViewById(R.id.compress_link_txt);
      this.compressLayout = (LinearLayout)view.findViewById(R.id.compress_layout);
      this.pdfSizeLayout = (LinearLayout)view.findViewById(R.id.pdf_size_layout);
      this.imageButton = (Button)view.findViewById(R.id.image_button);
      this.pdfSizeText = (TextView)view.findViewById(R.id.pdf_size_text);
      this.pdfPageSizeText = (TextView)view.findViewById(R.id.pdf_page_size);
      // Any action type other than SHARE makes the container GONE, so it takes no space in the
      // layout.
      if (item.actionType == ACTION_TYPE.SHARE) {
         this.shareButtonsContainer.setVisibility(View.VISIBLE);
      } else {
         this.shareButtonsContainer.setVisibility(View.GONE);
      }

   }

   /**
    * Picks the heading from the checked format button and the action: PDF gives share_as_pdf or
    * save_as_pdf, and image gives share_as_image or save_as_image. When neither button id matches,
    * the text is left as it was.
    */
   public final void updateFormatText() {
      int checkedId = this.formatToggle.getCheckedButtonId();
      int pdfButtonId = R.id.pdf_button;
      // save_as_image is the fallback the image branch keeps unless the action is SHARE.
      int textRes = R.string.save_as_image;
      int saveAsPdf = R.string.save_as_pdf;
      int shareAsImage = R.string.share_as_image;
      int shareAsPdf = R.string.share_as_pdf;
      if (checkedId == pdfButtonId) {
         if (this.model.actionType == ACTION_TYPE.SHARE) {
            textRes = shareAsPdf;
         } else {
            textRes = saveAsPdf;
         }

         this.shareFormatText.setText(textRes);
      } else if (checkedId == R.id.image_button) {
         if (this.model.actionType == ACTION_TYPE.SHARE) {
            textRes = shareAsImage;
         }

         this.shareFormatText.setText(textRes);
      }

   }

   /**
    * Runs on each bind of a possibly recycled holder, so every control's state and listener is set
    * again here.
    */
   @Override
   public final void bindView(IItem item, List list) {
      ShareBottomSheet options = (ShareBottomSheet)item;
      String imageLabel = ModuleAppConfig.instance.getString(R.string.image);
      String labelWithFormat = Utils2.concatStrings(imageLabel, "(JPG)");
      SpannableString imageText = new SpannableString(labelWithFormat);
      // Both spans split at the label's length: text before it keeps normal size and the rest is
      // drawn at half size. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
      imageText.setSpan(new RelativeSizeSpan(1.0F), 0, imageLabel.length(), 33);
      imageText.setSpan(new RelativeSizeSpan(0.5F), imageLabel.length(), labelWithFormat.length(), 33);
      this.imageButton.setText(imageText);
      FormatToggleListener toggleListener = new FormatToggleListener(this, options, 1);
      // Old listeners are cleared first; otherwise a reused holder would stack one listener per
      // bind. The new one is in place before check() below, so a state change made by that call
      // reaches it.
      this.formatToggle.clearOnButtonCheckedListeners();
      this.formatToggle.addOnButtonCheckedListener(toggleListener);
      // PDF output forces long-image off, both on the switch and in options.createLongImage, and
      // shows the page-size row and its divider. Image output re-enables the switch but leaves its
      // checked state to the item, which is set further down.
      if (options.fileType == FileTypeEnum.PDF) {
         this.formatToggle.check(R.id.pdf_button);
         this.longImageSwitch.setEnabled(false);
         this.longImageSwitch.setChecked(false);
         options.createLongImage = false;
         this.pdfSizeLayout.setVisibility(View.VISIBLE);
         this.pdfSizeDivider.setVisibility(View.VISIBLE);
      } else {
         this.formatToggle.check(R.id.image_button);
         this.longImageSwitch.setEnabled(true);
         this.pdfSizeLayout.setVisibility(View.GONE);
         this.pdfSizeDivider.setVisibility(View.GONE);
      }

      // The switch reflects whether the constructor's item has a label, with null and a
      // zero-length string both counting as none. Its state is set before this bind's listener is
      // attached.
      if (TextUtils.isEmpty(this.model.label)) {
         this.passwordSwitch.setChecked(false);
      } else {
         this.passwordSwitch.setChecked(true);
      }

      this.passwordSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, options, 0));
      // Shows the stored pdf_page_size preference, or nothing if that key was never written.
      this.pdfSizeText.setText(ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("pdf_page_size", ""));
      String pageSizeTitle = ModuleAppConfig.instance.getString(R.string.title_pdf_page_size);
      StringBuilder titleBuilder = new StringBuilder();
      titleBuilder.append(pageSizeTitle);
      titleBuilder.append(":");
      String pageSizeLabel = titleBuilder.toString();
      this.pdfPageSizeText.setText(pageSizeLabel);
      // The int given to PdfShareOptionsClickListener differs per target: 0 for the page-size row,
      // 1 for share, 2 for cancel and 3 for the compress link.
      this.pdfSizeLayout.setOnClickListener(new PdfShareOptionsClickListener(this, 0));
      // OCR takes its state from the item's owner and zip from the item itself, each before its
      // CheckedChangeHandler (tagged 0 and 1) is attached.
      this.ocrSwitch.setChecked(options.owner.ocrEnabled);
      this.ocrSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(options, 0));
      this.zipSwitch.setChecked(options.createZipFile);
      this.zipSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(options, 1));
      // Read after the PDF branch above, so for a PDF this applies the false stored there.
      this.longImageSwitch.setChecked(options.createLongImage);
      this.longImageSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, options, 1));
      PdfShareOptionsClickListener clickListener = new PdfShareOptionsClickListener(this, 1);
      this.shareButton.setOnClickListener(clickListener);
      clickListener = new PdfShareOptionsClickListener(this, 2);
      this.cancelButton.setOnClickListener(clickListener);
      // Runs after check() above, so the heading matches the format this bind selected.
      this.updateFormatText();
      // The compression row shows only when the constructor's item has a pendingName; that name
      // fills compressText, and the link shows compress_now underlined along its whole length.
      if (TextUtils.isEmpty(this.model.pendingName)) {
         this.compressLayout.setVisibility(View.GONE);
      } else {
         this.compressLayout.setVisibility(View.VISIBLE);
         this.compressText.setText(this.model.pendingName);
         this.compressText.setVisibility(View.VISIBLE);

         String compressNow = ModuleAppConfig.instance.getString(R.string.compress_now);
         SpannableString compressLink = new SpannableString(compressNow);
         compressLink.setSpan(new UnderlineSpan(), 0, compressLink.length(), 0);
         this.compressLinkText.setText(compressLink);
      }

      // Attached in both cases; while the row is GONE the link cannot be tapped.
      this.compressLinkText.setOnClickListener(new PdfShareOptionsClickListener(this, 3));
   }

   /**
    * Nothing is released here; each listener stays attached until the next bind replaces it.
    */
   @Override
   public final void unbindView(IItem item) {
   }
}
