/*
 * Binds one document file row in a FastAdapter list. The constructor finds the row's views once
 * and sets the properties icon; bindView fills them from a FileItem each time the row is shown. A
 * recycled row keeps whatever the previous item set, so most states here are set both ways, shown
 * and hidden or highlighted and normal. The thumbnail loads through Glide, and any data binding
 * attached to the view is flushed at the end of each bind.
 */
package unnamed;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.model.ViewSourceMode;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.List;

public final class PageRowViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {

    public final ImageView thumbnail;
    public final ImageView lockImageView;
    public final IconicsImageView propertiesIcon;
    public final TextView firstLineText;
    public final TextView secondLineOneText;
    public final TextView secondLineTwoText;
    public final View multiSelectionLayout;
    public final IconicsImageView favouriteStar;
    public final MaterialCardView fileDetailsContainer;
    public final MaterialCardView newInFileLayout;
    public final IconicsImageView syncIcon;
    public final IconicsImageView noteIcon;
    public final ViewDataBinding binding;

    public PageRowViewHolder(View itemView) {
        super(itemView);
        // Reuses a binding already attached to the view; only when none is attached is one created
        // from the layout tag (a view whose tag names no binding layout is rejected).
        ViewDataBinding bindingTemp = DataBindingUtil.bind(itemView);
        this.binding = bindingTemp;

        thumbnail = itemView.findViewById(R.id.thumbnail);
        lockImageView = itemView.findViewById(R.id.lock_image_view);
        propertiesIcon = itemView.findViewById(R.id.properties);
        // The properties icon is built and tinted once per holder; bindView only changes its
        // visibility.
        IconDrawable iconsDrawableIconsImageView = IconFactory.createPrimaryDarkIcon(CommunityMaterial.Icon.cmd_dots_horizontal);
        iconsDrawableIconsImageView.color(ThemeColors.iconPrimaryColor);
        propertiesIcon.setIcon(iconsDrawableIconsImageView);

        firstLineText = itemView.findViewById(R.id.text_first_line);
        secondLineOneText = itemView.findViewById(R.id.text_second_line_one);
        secondLineTwoText = itemView.findViewById(R.id.text_second_line_two);
        multiSelectionLayout = itemView.findViewById(R.id.multi_selection_row_layout);
        favouriteStar = itemView.findViewById(R.id.favourite_star);

        RelativeLayout topHeaderParent = itemView.findViewById(R.id.top_header);

        fileDetailsContainer = itemView.findViewById(R.id.file_details_container);

        newInFileLayout = itemView.findViewById(R.id.new_in_file_layout);

        syncIcon = itemView.findViewById(R.id.sync_icon);

        noteIcon = itemView.findViewById(R.id.note_icon);
    }

    @Override
    public final void bindView(IItem item, List payloads) {
        FileItem fileItem = (FileItem) item;
        if (fileItem.compactMode) {
            propertiesIcon.setVisibility(View.GONE);
        } else {
            propertiesIcon.setVisibility(View.VISIBLE);
        }

        // Search matches get a blue card. The else branch puts back the theme colour, which a
        // recycled row highlighted earlier would otherwise keep. Both branches skip a layout that
        // has no container.
        if (fileItem.searchMatched && fileDetailsContainer != null) {
            fileDetailsContainer.setCardBackgroundColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.blue_100));
        } else {
            if (fileDetailsContainer != null) {
                fileDetailsContainer.setCardBackgroundColor(ThemeColors.cardBackgroundColor);
            }
        }

        View v = itemView;
        // The root view must be a MaterialCardView; a light surface colour gets a 3 px stroke, a
        // dark one 1 px.
        int color = MaterialColors.getColor(v, R.attr.colorSurface);
        ((MaterialCardView) v).setStrokeWidth(ThemeColors.isLightColor(color) ? 3 : 1);


        final File imagePath = fileItem.getFile();

        com.bumptech.glide.RequestBuilder itemRequest;
        // The signature is part of Glide's cache key, so a different fileCacheKey for the same
        // path makes Glide load the file again instead of reusing an older cached thumbnail.
        itemRequest = com.bumptech.glide.Glide.with(ModuleAppConfig.instance)
                .load(imagePath)
                .signature(DocScannerUtils2.fileCacheKey(imagePath));
        itemRequest.into(thumbnail);

        // File.length gives 0 for a missing file, which formats as a zero size instead of failing.
        final String lengthInText = Formatter.formatFileSize(ModuleAppConfig.instance, imagePath.length());
        secondLineTwoText.setText(lengthInText);
        // Lock icons are updated only for rows shown in favourites mode, using the folder found by
        // the item's folderId.
        if (fileItem.viewSourceMode == ViewSourceMode.FAV) {
            thumbnail.getContext();
            FolderListItem folderListTemp = FolderListItem.findById(fileItem.folderId);
            DocumentThumbnailUtils.updateLockIcons(folderListTemp, lockImageView, lockImageView, thumbnail, true);
        }

        // Unnamed rows show their position: compact rows show the zero-based adapter position and
        // other rows a one-based one, so the third row reads 2 in compact mode and 3 otherwise.
        if (TextUtils.isEmpty(fileItem.name)) {
            if (fileItem.compactMode) {
                firstLineText.setText(String.valueOf(getAdapterPosition()));
            } else {
                firstLineText.setText(String.valueOf(getAdapterPosition() + 1));
            }
        } else {
            firstLineText.setText(fileItem.name);
        }

        final String date = FolderListItem.formatListDate(fileItem.createDate);
        secondLineOneText.setText(date);


        if (fileItem.isSelected()) {
            multiSelectionLayout.setVisibility(View.VISIBLE);
        } else {
            multiSelectionLayout.setVisibility(View.GONE);
        }


        // Any positive newEntryFlag shows the new badge; zero or a negative value hides it.
        if (fileItem.newEntryFlag > 0) {
            newInFileLayout.setVisibility(View.VISIBLE);
        } else {
            newInFileLayout.setVisibility(View.GONE);
        }
        SyncIconBinder.updateFavoriteIcon(favouriteStar, fileItem.favorite);

        // The sync icon is set from cloudSync through updateSelectionIcon, and the note icon from
        // the item's notes.
        SyncIconBinder.updateSelectionIcon(syncIcon, fileItem.cloudSync);
        SyncIconBinder.updateDocumentIcon(noteIcon, fileItem.notes);

        ViewDataBinding attachedBinding = this.binding;
        if (attachedBinding != null) {
            // Runs pending binding updates now, so the row is complete before it is drawn rather
            // than on a later frame.
            attachedBinding.executePendingBindings();
        }
    }


    @Override
    public final void unbindView(IItem item) {
        FileItem fileItem = (FileItem) item;
    }

}
