/*
 * Binds one list row for four kinds of record: a tag drawn as a colored folder, a document, an
 * image file, or a saved QR entry. bindView first hides both thumbnail views and the type label.
 * Each kind then fills the title, subtitle, type label and count and shows its own views, and the
 * four texts are written together at the end. showThumbnail loads a file path through Glide or
 * falls back to an icon. Tag and document counts come from database queries run during binding.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;
import com.mikepenz.fastadapter.IItem;

import java.io.File;
import java.util.List;

public final class FileItemViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {

    public TextView titleView;
    public TextView subtitleView;
    public TextView typeLabelView;
    public TextView countView;
    public ImageView thumbnailView;
    public ImageView imageThumbnailView;
    public LinearLayout badgeContainer;
    public LinearLayout rowContainer;

    public FileItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindView(IItem adapterItem, List payloads) {
        FileAdapterItem row = (FileAdapterItem) adapterItem;
        // Holders are reused for different rows, so views that one kind shows must be hidden here
        // or they would stay visible on a row of another kind.
        thumbnailView.setVisibility(View.GONE);
        imageThumbnailView.setVisibility(View.GONE);
        typeLabelView.setVisibility(View.GONE);

        // A kind that leaves these unset shows empty texts and a count of "0". A record of none of
        // the four kinds shows the same.
        String title = "";
        String subtitle = "";
        String typeLabel = "";
        int badgeCount = 0;

        Record item = row.data;
        if (item instanceof TagHolder) {
            TagHolder tag = (TagHolder) item;
            title = tag.name;
            if (!TextUtils.isEmpty(tag.trashedDate)) {
                subtitle = String.valueOf(tag.trashedDate);
            }
            FolderQuery tagCriteria = new FolderQuery(tag.id, -1);
            CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
            int folderCount;
            // Counts the folders matching the criteria
            synchronized (handler) {
                StringBuilder whereClause = handler.buildWhereClause(tagCriteria);
                Cursor cursor = null;
                try {
                    cursor = handler.getDatabase().rawQuery("SELECT count(*) AS RECORD_COUNT FROM folder" + whereClause, null);
                    // A cursor with no row yields a count of zero.
                    folderCount = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("RECORD_COUNT")) : 0;
                } finally {
                    // The finally block closes the cursor whether the query succeeds or throws.
                    handler.closeCursor(cursor);
                }
            }
            // The tag's badge is its document count plus the folder count found above.
            badgeCount = CVDatabaseHandler.getInstance().getDocumentCount(new DocumentQuery(tag.id, 0)) + folderCount;
            countView.setVisibility(View.VISIBLE);

            int iconColor = ThemeUtils.defaultFolderColor;
            String tagColor = tag.color;
            // The color is stored as text. Null, the literal "null" or unparsable text keep the
            // default folder color, and a parse failure is only logged.
            if (tagColor != null && !TextUtils.equals(tagColor, "null")) {
                try {
                    iconColor = Integer.parseInt(tagColor);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
            thumbnailView.setVisibility(View.VISIBLE);
            IconDrawable folderIcon = new IconDrawable(ModuleAppConfig.instance);
            folderIcon.icon(CommunityMaterial.Icon2.cmd_folder);
            folderIcon.color(iconColor);
            thumbnailView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            folderIcon.setShadowColor(Color.argb(110, 0, 0, 0));
            folderIcon.paddingDp(14);
            folderIcon.sizeDp(62);
            thumbnailView.setImageDrawable(folderIcon);
        } else if (item instanceof DocumentItem) {
            countView.setVisibility(View.VISIBLE);
            DocumentItem doc = (DocumentItem) row.data;
            title = doc.getDisplayName();
            if (!TextUtils.isEmpty(doc.sourceTag)) {
                subtitle = String.valueOf(doc.sourceTag);
            }
            // PDF documents count pages. A count of zero or less hides the count view, but that
            // number is still set as its text.
            if (DocumentTypes.isPdfDocument(doc)) {
                badgeCount = doc.pageTotal;
                if (badgeCount <= 0) {
                    countView.setVisibility(View.GONE);
                }
                File file = doc.buildFile(ModuleAppConfig.instance, null);
                // The file preview is used only when the file exists and canPreview allows it;
                // otherwise a type icon from DocumentThumbnailUtils is shown.
                if (file != null && file.exists() && DocumentTypes.canPreview(doc)) {
                    showThumbnail(file.getPath(), thumbnailView, CustomCDSFont.Icon.cds_document_file_pdf1);
                } else {
                    IconDrawable icon = DocumentThumbnailUtils.createThumbnailDrawable(doc, true);
                    icon.sizeDp(24);
                    icon.paddingDp(8);
                    thumbnailView.setVisibility(View.VISIBLE);
                    thumbnailView.setImageDrawable(icon);
                }
            } else {
                PlacementOptions opt = new PlacementOptions(doc.documentId, false);
                // Other documents count their images and use the first stored path as their
                // thumbnail.
                badgeCount = CVDatabaseHandler.getInstance().countImages(opt);
                // The loaded path list is kept on the document, so later binds of the same object
                // skip the load. An empty list stays kept too.
                if (doc.tagList == null) {
                    doc.tagList = DocumentThumbnailUtils.loadDocumentPaths(opt, false).paths;
                }
                if (doc.tagList != null && !doc.tagList.isEmpty()) {
                    showThumbnail((String) doc.tagList.get(0), thumbnailView, CommunityMaterial.Icon2.cmd_file_document);
                } else {
                    showThumbnail(null, thumbnailView, CommunityMaterial.Icon2.cmd_file_document);
                }
            }
        } else if (item instanceof FileDataModel) {
            FileDataModel fileItem = (FileDataModel) row.data;
            // The fallback title is the row's 1-based place in its group: adapter position 7 in a
            // group starting at 5 gives 7 + 1 - 5 = "3".
            String sequence = String.valueOf(this.getAdapterPosition() + 1 - row.group.startIndex);
            title = !TextUtils.isEmpty(fileItem.name) ? fileItem.name : sequence;
            if (!TextUtils.isEmpty(fileItem.trashedDate)) {
                subtitle = fileItem.trashedDate;
            }
            countView.setVisibility(View.GONE);
            showThumbnail(fileItem.getFile().getPath(), imageThumbnailView, CommunityMaterial.Icon2.cmd_image);
        } else if (item instanceof MyQRData qrData) {
            typeLabelView.setVisibility(View.VISIBLE);
            title = qrData.getQrContent();
            if (!TextUtils.isEmpty(qrData.getQrTrashedDate())) {
                subtitle = qrData.getQrTrashedDate();
            }
            typeLabel = qrData.getQrTypeTitle();
            countView.setVisibility(View.GONE);
            String imagePath = qrData.getQrImagePath();
            // The QR image goes straight into imageThumbnailView through Glide, with no fallback
            // icon.
            imageThumbnailView.setVisibility(View.VISIBLE);
            ((eq8) com.bumptech.glide.a.d(imageThumbnailView.getContext())
                    .o(imagePath)
                    .b())
                    .M(imageThumbnailView);
        }

        typeLabelView.setText(typeLabel);
        titleView.setText(title);
        subtitleView.setText(TextFormatter.formatDate(subtitle, false));
        countView.setText(String.valueOf(badgeCount));
    }

    @Override
    public final void unbindView(IItem item) {
    }

    /**
     * Builds a 24dp fallback icon in the default color and makes targetView visible. Glide loads
     * path only when it is non-empty and the file exists. The same icon is handed to the Glide
     * request chain, and is set directly otherwise.
     */
    public final void showThumbnail(String path, ImageView targetView, IconDrawable2 fallbackIcon) {
        IconDrawable defaultIcon = new IconDrawable(ModuleAppConfig.instance);
        defaultIcon.setIcon(fallbackIcon);
        defaultIcon.setColor(ThemeUtils.defaultIconColor);
        defaultIcon.paddingDp(8);
        defaultIcon.sizeDp(24);
        targetView.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty also covers null, so the null path passed for documents without images
        // falls through to the icon.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            ((eq8) ((eq8) ((eq8) ((eq8) com.bumptech.glide.a.d(titleView.getContext())
                    .o(path)
                    .w(AppInitializer.fileSignature(path)))
                    .e(u63.e))
                    .q(defaultIcon))
                    .b())
                    .M(targetView);
        } else {
            targetView.setImageDrawable(defaultIcon);
        }
    }
}
