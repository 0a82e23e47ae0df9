/*
 * Keeps the two static filter sets of CategoryViewItem in step with the home filter menu's boxes.
 * onCheckedChanged works out which box fired by comparing the button against the holder's menu
 * fields, then adds to or removes from the sets. ALL_DOCUMENT excludes every narrowing. The file
 * category stays in the set only while at least one file sub type is checked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;

import java.util.HashSet;

/**
 * A document-type box of the home filter menu (FilterTagViewHolder) was checked or unchecked:
 * the shared filter sets of CategoryViewItem are changed the way FilterTagViewHolder.initMenuChecks
 * reads them back ("all" alone = no narrowing; image = the scanned category; each file type = its
 * sub type plus the file category).
 */
public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterTagViewHolder holder;
    public final int kind;

    public FilterCheckListener(FilterTagViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        FilterTagViewHolder h = this.holder;
        HashSet categories = CategoryViewItem.categoryFilters;
        HashSet subTypes = CategoryViewItem.subTypeFilters;
        // Checking "all" wipes both sets down to ALL_DOCUMENT alone; unchecking it only removes
        // that entry.
        if (button == h.menuAll) {
            if (checked) {
                categories.clear();
                subTypes.clear();
                categories.add(DocumentCategoryEnum.ALL_DOCUMENT);
            } else {
                categories.remove(DocumentCategoryEnum.ALL_DOCUMENT);
            }
            return;
        }
        // Checking any narrower box drops ALL_DOCUMENT and unticks the "all" box, so the two never
        // hold together.
        if (checked) {
            categories.remove(DocumentCategoryEnum.ALL_DOCUMENT);
            if (h.menuAll != null && h.menuAll.isChecked()) h.menuAll.setChecked(false);
        }
        if (button == h.menuImage) {
            if (checked) categories.add(DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY);
            else categories.remove(DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY);
            return;
        }
        DocumentSubTypeEnum subType = button == h.menuPdf ? DocumentSubTypeEnum.PDF
                : button == h.menuDoc ? DocumentSubTypeEnum.DOC
                : button == h.menuXls ? DocumentSubTypeEnum.XLS
                : button == h.menuTxt ? DocumentSubTypeEnum.TXT
                : button == h.menuPpt ? DocumentSubTypeEnum.PPT
                : button == h.menuOdt ? DocumentSubTypeEnum.ODT : null;
        // A button that matches no file-type box changes nothing.
        if (subType == null) return;
        if (checked) {
            subTypes.add(subType);
            // The file category is added again for each type checked; the set keeps a single copy.
            categories.add(DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY);
        } else {
            subTypes.remove(subType);
            // DEFAULT is removed too, so it cannot keep the set non-empty. For example, with PDF
            // and DOC checked, unchecking PDF leaves {DOC} and the file category stays; unchecking
            // DOC then empties the set and removes the category.
            subTypes.remove(DocumentSubTypeEnum.DEFAULT);
            if (subTypes.isEmpty()) categories.remove(DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY);
        }
    }
}
