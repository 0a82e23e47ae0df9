/*
 * A bottom sheet row that lists every tag as a toggle for one document and offers a button that
 * opens TagActivity. The constructor maps the given item to a document id and a table name (bucket
 * or folder) and shows a file-not-found toast when the item is neither. On bind, the holder builds
 * a ColorAdapter of TagToggleOptionModel rows from TagManager's tags, each carrying that id and
 * table, and wires the button to dismiss the sheet before starting the activity.
 */
package com.cv.docscanner.model;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.TagActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseTagModel;
import unnamed.BottomSheetHost;
import unnamed.BucketItem2;
import unnamed.ColorAdapter;
import unnamed.FolderListItem;

import unnamed.Tag;
import unnamed.TagManager;

public class TagBottomSheetModel extends BaseTagModel {

    /**
     * Stays 0, with a null tableName, when the item type isn't recognized, and the tag rows are
     * still built with these values.
     */
    long documentId = 0l;
    BottomSheetHost dsBottomSheet;
    String tableName;
    IItem appDataModel;

    //custom constructor
    public TagBottomSheetModel(BottomSheetHost bottomSheetHost, IItem appDataModel) {
        this.dsBottomSheet = bottomSheetHost;
        this.appDataModel = appDataModel;
        // The model is still created when the lookup fails, and only a short toast tells the user.
        boolean found = initData(appDataModel);
        if (!found) {
            Toast.makeText(ModuleAppConfig.instance, ModuleAppConfig.instance.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    private boolean initData(IItem appDataModel) {
        // BucketItem2 is checked first, so an object of both types would be treated as a bucket.
        if (appDataModel instanceof BucketItem2) {
            documentId = ((BucketItem2) appDataModel).bucketId;
            tableName = "bucket";
        } else if (appDataModel instanceof FolderListItem) {
            documentId = ((FolderListItem) appDataModel).documentId;
            tableName = "folder";
        } else {
            return false;
        }
        return true;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.bottomsheet_tag_layout;
    }

    @Override
    public int getType() {
        return R.id.tag_bottom_sheet_parent;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * This is an inner class: getAllTags and the click listener read documentId, tableName and
     * dsBottomSheet from the enclosing model, not from the tagModel passed to bindView.
     */
    public class ViewHolder extends FastAdapter.ViewHolder {

        RecyclerView recyclerView;
        public Button manageTagButton;

        public ViewHolder(View parentView) {
            super(parentView);
            recyclerView = parentView.findViewById(R.id.tag_recycle_view);
            manageTagButton = parentView.findViewById(R.id.manage_tag_button);
        }

        public void bindView(TagBottomSheetModel tagModel, List payloads) {
            // A new layout manager and adapter are created on every bind, so rebinding replaces
            // the list rather than adding to it.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            ColorAdapter colorAdapter = new ColorAdapter();
            colorAdapter.setItems(getAllTags());

            recyclerView.setAdapter(colorAdapter);
            colorAdapter.options.singleSelect = true;
            manageTagButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed first so it isn't left open once TagActivity starts.
                    dsBottomSheet.dismiss();
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), TagActivity.class));
                }
            });
        }

        /**
         * Builds one toggle option per tag for the current document.
         *
         * @return All available tags.
         */
        public ArrayList<TagToggleOptionModel> getAllTags() {
            // Each tag gets the same documentId and tableName, and an empty tag list yields an
            // empty adapter.
            ArrayList<TagToggleOptionModel> tagToggleOptionModels = new ArrayList<>();
            ArrayList<Tag> tags = TagManager.getTags();
            for (Tag tag : tags) {
                tagToggleOptionModels.add(new TagToggleOptionModel(tag, documentId, tableName));
            }
            return tagToggleOptionModels;
        }

        @Override
        public void unbindView(IItem item) {
            unbindView((TagBottomSheetModel) item);
        }

        public void unbindView(TagBottomSheetModel tagModel) {
        }

        @Override
        public void bindView(IItem item, List payloads) {
            // The generic callback casts to TagBottomSheetModel, so this holder accepts no other
            // item type.
            bindView((TagBottomSheetModel) item, payloads);
        }

    }
}
