/*
 * Renders one category as a switch row for a given document and flips that document's link to the
 * category in the database when the switch changes. The item holds the category, a document id and
 * a table name. bindView looks up the stored link to set the switch state and label, then attaches
 * the listener that toggles the link. A full main-list refresh event is posted when the toggled
 * category is the one held by UsageValidator.limits.
 */
package com.cv.docscanner.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

import unnamed.CategoryDbUtils;
import unnamed.CategoryItemRecord;
import unnamed.DocumentFolderType;
import unnamed.ToastHelper;
import unnamed.UsageValidator;

public class TagToggleOptionModel extends AbstractItem<TagToggleOptionModel, TagToggleOptionModel.ViewHolder> {

    DocumentFolderType categoryModel;
    /**
     * documentId and tableName together identify the document being tagged; the holder treats an
     * id of 0 or an empty table name as invalid.
     */
    long documentId;
    String tableName;

    @Override
    public int getLayoutRes() {
        return R.layout.tag_toggle_selection_layout;
    }

    @Override
    public int getType() {
        return R.id.tag_switch_parent;
    }

    public TagToggleOptionModel(DocumentFolderType categoryModel, long documentId, String tableName) {
        this.categoryModel = categoryModel;
        this.documentId = documentId;
        this.tableName = tableName;
    }


    @NonNull
    @Override
    public ViewHolder getViewHolder(@NonNull View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends FastAdapter.ViewHolder<TagToggleOptionModel> {
        SwitchMaterial tagSwitch;
        TextView tagIcon;


        public ViewHolder(View itemView) {
            super(itemView);
            tagSwitch = itemView.findViewById(R.id.tag_switch);
            tagIcon = itemView.findViewById(R.id.toggle_tag_icon);

        }

        /**
         * True only when the document id is non-zero and the table name is non-empty; both are
         * read from the enclosing model that created the holder, not from the item passed to
         * bindView.
         */
        public static boolean isValidHolder(@NonNull ViewHolder holder){
            return holder.hasValidDocumentIDs();
        }

        private boolean hasValidDocumentIDs() {
            return (documentId!=0 && !TextUtils.isEmpty(tableName));
        }

        private void setToggleCheckListener(TagToggleOptionModel item) {
            tagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Shows a short toast and leaves the database untouched; the listener does not
                    // move the switch back.
                    if (!isValidHolder(ViewHolder.this)) {
                        ToastHelper.showToast(ModuleAppConfig.instance,R.string.invalid_value, buttonView.getContext(),Toast.LENGTH_SHORT);
                        return;
                    }

                    // The stored link, not isChecked, decides the action: an existing link is
                    // deleted and a missing one is inserted.
                    CategoryItemRecord categoryItemRecord = CategoryDbUtils.findCategoryItem(item.categoryModel.id, documentId, tableName);
                    if (categoryItemRecord != null) {
                        CategoryDbUtils.deleteCategoryItem(categoryItemRecord);
                    } else {
                        CategoryDbUtils.insertCategoryItem(item.categoryModel.id, documentId, tableName);
                    }
                    if (UsageValidator.limits.id == item.categoryModel.id) {
                        EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
                    }

                }
            });
        }

        @Override
        public void bindView(@NonNull TagToggleOptionModel o, @NonNull List<Object> payloads) {
            // Detaches the listener first so that the setChecked calls below, which mirror the
            // stored state, do not fire the toggle and change the database.
            tagSwitch.setOnCheckedChangeListener(null);
            CategoryItemRecord categoryItemRecord = CategoryDbUtils.findCategoryItem(o.categoryModel.id, documentId, tableName);
            if (categoryItemRecord != null) {
                tagSwitch.setChecked(true);
            } else {
                tagSwitch.setChecked(false);
            }

           // When the label is null or empty, neither text is set, so the views keep whatever an
           // earlier binding left; otherwise the icon text is the label's first character, e.g.
           // "Work" gives "W".
           if(!TextUtils.isEmpty(o.categoryModel.label) && o.categoryModel.label.length()>0){
               tagSwitch.setText(o.categoryModel.label);
               tagIcon.setText(String.valueOf(o.categoryModel.label.charAt(0)));
               }

            setToggleCheckListener(o);
        }

        @Override
        public void unbindView(@NonNull TagToggleOptionModel o) {

        }
    }
}
