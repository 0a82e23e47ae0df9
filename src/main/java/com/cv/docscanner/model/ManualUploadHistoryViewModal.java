/*
 * Displays one cloud upload record as a list row. The constructor looks up the uploaded document's
 * folder in the database by the record's documentId; at bind time the view holder picks a file
 * name, formats the upload date from a millisecond timestamp string, names the cloud by matching
 * the record's cloudUniqueId against the account keys, shows a progress view only while the upload
 * runs, and chooses an icon from the upload format or, failing that, the file name's extension.
 * The shared getIcon helper gives every icon the same shadow and size before the caller recolors
 * it.
 */
package com.cv.docscanner.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.enums.UploadStatusEnum;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.Date;
import java.util.List;

import unnamed.CloudAccount;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.FolderListItem;
import unnamed.IconDrawable;
import unnamed.MaterialIcon;
import unnamed.ProgressDialogHelper;
import unnamed.ThemeColors;
import unnamed.UploadRecord;

public class ManualUploadHistoryViewModal extends AbstractItem<ManualUploadHistoryViewModal, ManualUploadHistoryViewModal.ViewHolder> {
    /**
     * The upload record being shown; bindView reads its pdfPath, uploadDate, cloudUniqueId,
     * uploadStatus and uploadFormat.
     */
    public UploadRecord manualCloudUpload;
    FolderListItem folderDataModel;
    List<CloudAccount> cloudStorageList;

    public ManualUploadHistoryViewModal(UploadRecord manualCloudUpload, List<CloudAccount> cloudStorageList) {
        this.manualCloudUpload = manualCloudUpload;
        this.cloudStorageList = cloudStorageList;
        // The lookup runs once, when the item is built, on the calling thread; a null result is
        // handled in bindView by falling back to a not-found label.
        folderDataModel = CVDatabaseHandler.getInstance().getFolder(manualCloudUpload.documentId);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.inflate_cloud_history_view_layout;
    }

    @Override
    public int getType() {
        return R.id.parent_layout;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Static, so a holder keeps no reference to an item; every value it shows comes from the item
     * passed to bindView.
     */
    public static class ViewHolder extends FastAdapter.ViewHolder<ManualUploadHistoryViewModal> {
        ImageView cloudLogo;
        TextView fileNameTxt;
        TextView fileUploadDateTxt;
        CircleProgressView circleProgressView;
        TextView uploadFormatTxt;
        TextView uploadStatusTxt;
        TextView uploadCloud;

        public ViewHolder(View view) {
            super(view);
            cloudLogo = (ImageView) view.findViewById(R.id.cloud_img);
            fileNameTxt = (TextView) view.findViewById(R.id.file_name);
            fileUploadDateTxt = (TextView) view.findViewById(R.id.upload_date);
            circleProgressView = (CircleProgressView) view.findViewById(R.id.progress_view);
            uploadFormatTxt = (TextView) view.findViewById(R.id.upload_format);
            uploadStatusTxt = (TextView) view.findViewById(R.id.upload_status_text);
            uploadCloud = (TextView) view.findViewById(R.id.upload_cloud);
            ProgressDialogHelper.setup(circleProgressView);
        }

        /**
         * Builds a shadowed drawable for the given icon.
         */
        private IconDrawable getIcon(MaterialIcon icon) {
            IconDrawable cloudIcon = new IconDrawable(ModuleAppConfig.instance);
            cloudIcon.icon(icon);
            cloudIcon.color(ThemeColors.secondaryColor);
            //we need to set layer type software to work shadow
            cloudLogo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            //setting shadow color
            cloudIcon.setShadowColor(Color.argb(110, 0, 0, 0));
            //setting shadow radius
            cloudIcon.setShadowRadius(10);
            //setting size
            cloudIcon.sizeDp(62);
            return cloudIcon;
        }

        /**
         * Chooses the icon and its color based on the extension of the uploaded file's name.
         */
        private IconDrawable getIconByExtension(String fileName) {
            MaterialIcon materialIcon = null;
            int iconColor = 0;
            if (DocScannerUtils2.endsWithIgnoreCase(fileName, ".jpg")) {
                materialIcon = CommunityMaterial.Icon2.cmd_file_image;
                iconColor = ThemeColors.secondaryColor;
            } else if (DocScannerUtils2.endsWithIgnoreCase(fileName, ".pdf")) {
                materialIcon = CustomCDSFont.Icon.cds_document_file_pdf1;
                iconColor = ResourceHelper.getColor(R.color.red_500);
            } else if (DocScannerUtils2.endsWithIgnoreCase(fileName, ".zip")) {
                materialIcon = CommunityMaterial.Icon3.cmd_zip_box;
                iconColor = ThemeColors.secondaryColor;
            } else if (DocScannerUtils2.endsWithIgnoreCase(fileName, DocumentSubTypeEnum.DOCX.extension)) {
                materialIcon = CustomCDSFont.Icon.cds_document_file_docx1;
                iconColor = Color.BLUE;
            } else if (DocScannerUtils2.endsWithIgnoreCase(fileName, DocumentSubTypeEnum.PPTX.extension)) {
                materialIcon = CustomCDSFont.Icon.cds_document_file_ppt1;
                iconColor = Color.rgb(255, 165, 0);
            } else if (DocScannerUtils2.endsWithIgnoreCase(fileName, DocumentSubTypeEnum.XLSX.extension) || DocScannerUtils2.endsWithIgnoreCase(fileName, DocumentSubTypeEnum.XLS.extension)) {
                materialIcon = CustomCDSFont.Icon.cds_document_file_xlsx1;
                iconColor = Color.rgb(0, 100, 0);
            } else if (DocScannerUtils2.endsWithIgnoreCase(fileName, DocumentSubTypeEnum.DOC.extension)) {
                materialIcon = CustomCDSFont.Icon.cds_document_file_doc1;
                iconColor = Color.BLUE;
            } else if (DocScannerUtils2.endsWithIgnoreCase(fileName, DocumentSubTypeEnum.PPT.extension)) {
                materialIcon = CustomCDSFont.Icon.cds_document_file_ppt1;
                iconColor = Color.rgb(255, 165, 0);
            } else if (DocScannerUtils2.endsWithIgnoreCase(fileName, DocumentSubTypeEnum.TXT.extension)) {
                materialIcon = CustomCDSFont.Icon.cds_document_file_txt1;
                iconColor = Color.BLUE;
            } else if (DocScannerUtils2.endsWithIgnoreCase(fileName, DocumentSubTypeEnum.ODT.extension)) {
                materialIcon = CustomCDSFont.Icon.cds_document_file_odt1;
                iconColor = Color.parseColor("#800080");
            } else {
                materialIcon = CommunityMaterial.Icon2.cmd_file_alert;
                iconColor = ThemeColors.secondaryColor;
            }
            // getIcon applies secondaryColor, so the color chosen above has to be set after it to
            // take effect.
            IconDrawable iconDrawable = getIcon(materialIcon);
            iconDrawable.color(iconColor);
            return iconDrawable;
        }

        /**
         * Shows the given drawable in the cloud logo view.
         */
        private void setCloudUploadIcon(IconDrawable cloudUploadIcon) {
            cloudLogo.setImageDrawable(cloudUploadIcon);
        }

        @Override
        public void bindView(ManualUploadHistoryViewModal item, List<Object> payloads) {
            // File name precedence: the file name from the record's pdfPath, then the folder's
            // baseName, then the not-found label; for example a pdfPath of /docs/report.pdf shows
            // report.pdf even when the folder exists.
            String fileName = "";
            if (item.folderDataModel != null) {
                fileName = item.folderDataModel.baseName;
            } else {
                fileName = ModuleAppConfig.instance.getString(R.string.doc_not_found);
            }

            String uploadedFilePath = item.manualCloudUpload.pdfPath;
            if (!TextUtils.isEmpty(uploadedFilePath)) {
                fileName = new File(uploadedFilePath).getName();
            }
            // If both the path and baseName are empty, the text is not set and the view keeps
            // whatever it showed before.
            if (!TextUtils.isEmpty(fileName)) {
                fileNameTxt.setText(fileName);
            }

            fileUploadDateTxt.setText(getDateAndTime(item.manualCloudUpload.uploadDate));

            // Every account is checked without stopping, so if several keys match, the last one's
            // name is shown; with no match the cloud label is left as it was.
            for(CloudAccount cloudAccount : item.cloudStorageList){
                if(TextUtils.equals(cloudAccount.getKey(), item.manualCloudUpload.cloudUniqueId)){
                    uploadCloud.setText(cloudAccount.type.getDisplayName());
                }
            }

            // The progress view is visible only while the status is RUNNING and otherwise hidden
            // without taking space.
            if (item.manualCloudUpload.uploadStatus == UploadStatusEnum.RUNNING) {
                circleProgressView.setVisibility(View.VISIBLE);
                circleProgressView.k();
            } else {
                circleProgressView.setVisibility(View.GONE);
            }
            // JPG and PDF uploads get fixed icons; any other format falls back to guessing from
            // the file name chosen above.
            if (item.manualCloudUpload.uploadFormat == UploadFormatEnum.JPG) {
                setCloudUploadIcon(getIcon(CommunityMaterial.Icon2.cmd_file_image));
            } else if (item.manualCloudUpload.uploadFormat == UploadFormatEnum.PDF) {
                IconDrawable drawable = getIcon(CustomCDSFont.Icon.cds_document_file_pdf1);
                drawable.color(ResourceHelper.getColor(R.color.red_500));
                setCloudUploadIcon(drawable);
            } else {
                setCloudUploadIcon(getIconByExtension(fileName));
            }

            // The format label appears only for the two formats that have a fixed icon.
            if (item.manualCloudUpload.uploadFormat == UploadFormatEnum.JPG || item.manualCloudUpload.uploadFormat == UploadFormatEnum.PDF) {
                uploadFormatTxt.setVisibility(View.VISIBLE);
                uploadFormatTxt.setText(item.manualCloudUpload.uploadFormat.getDisplayName());
            } else {
                uploadFormatTxt.setVisibility(View.GONE);
            }

            uploadStatusTxt.setText(item.manualCloudUpload.uploadStatus.getDisplayName());
        }

        /**
         * Expects epoch milliseconds as a decimal string and formats them in the device's medium
         * date style, date only, with no time. A null or non-numeric string makes parseLong throw;
         * the exception is logged and an empty string is returned, so the date view is blanked.
         */
        public String getDateAndTime(String date) {
            String formattedDate = "";
            try {
                long datMilSec = Long.parseLong(date);
                Date uploadDate = new Date(datMilSec);
                formattedDate = DateFormat.getMediumDateFormat(ModuleAppConfig.instance).format(uploadDate);

            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            return formattedDate;
        }

        @Override
        public void unbindView(ManualUploadHistoryViewModal item) {

        }
    }
}
