/*
 * Binds a CategoryViewItem to a filter-tag card and drives a separate checkbox menu of document
 * filters. bindView picks the sub-layout to show from the tag id: 0 is the document-type picker, 1
 * is recent with a count badge, 2 is star, and other ids show none. It then applies the selected
 * or unselected style, sets the label and installs the picker's click listener. Both styles draw
 * on defaultTextColors and ThemeColors.secondaryColor. initMenuChecks reads the static filter sets
 * of CategoryViewItem, so the menu reflects filter state shared by all holders.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.HashSet;
import java.util.List;

public final class FilterTagViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {
    /**
     * The menu checkboxes stay null until initMenuChecks has run against a menu view, so
     * attachCheckListener and any other use of them must come after it.
     */
    public CheckBox menuAll;
    public CheckBox menuImage;
    public CheckBox menuPdf;
    public CheckBox menuDoc;
    public CheckBox menuXls;
    public CheckBox menuTxt;
    public CheckBox menuPpt;
    public CheckBox menuOdt;
    public final View tagDivider;
    public final TextView tagNameView;
    public final IconicsImageView recentTagIcon;
    public final IconicsImageView doctypeIcon;
    public final ColorStateList defaultTextColors;
    public final View doctypeLayout;
    public final View recentItemIndicator;
    public final TextView indicatorText;
    public final View recentTagImageLayout;
    public final MaterialCardView cardView;

    public FilterTagViewHolder(View view) {
        super(view);
        this.tagNameView = (TextView) view.findViewById(R.id.filter_tag_name);
        this.cardView = (MaterialCardView) view.findViewById(R.id.tag_card);
        this.recentTagImageLayout = view.findViewById(R.id.recent_tag_image_layout);
        this.doctypeLayout = view.findViewById(R.id.filter_doctype_layout);
        this.recentTagIcon = (IconicsImageView) view.findViewById(R.id.recent_filter_tag_icon);
        this.doctypeIcon = (IconicsImageView) view.findViewById(R.id.filter_doctype_icon);
        this.recentItemIndicator = view.findViewById(R.id.recent_item_indicator);
        this.indicatorText = (TextView) view.findViewById(R.id.indicator_text_view);
        this.tagDivider = view.findViewById(R.id.tag_divider);
        // Read after the lookups but before any bind, so it holds the layout's own colors.
        // applySelectedStyle turns the label white, and applyUnselectedStyle restores it from this
        // copy.
        this.defaultTextColors = tagNameView.getTextColors();
    }

    /**
     * Looks up the eight menu boxes in the given view and checks them from the shared filter sets.
     * The view must contain the R.id.menu_* ids, or findViewById returns null and the setChecked
     * calls below throw NullPointerException.
     */
    public final void initMenuChecks(View view) {
        this.menuAll = (CheckBox) view.findViewById(R.id.menu_all);
        this.menuImage = (CheckBox) view.findViewById(R.id.menu_image);
        this.menuPdf = (CheckBox) view.findViewById(R.id.menu_pdf);
        this.menuDoc = (CheckBox) view.findViewById(R.id.menu_doc);
        this.menuXls = (CheckBox) view.findViewById(R.id.menu_xls);
        this.menuTxt = (CheckBox) view.findViewById(R.id.menu_txt);
        this.menuPpt = (CheckBox) view.findViewById(R.id.menu_ppt);
        this.menuOdt = (CheckBox) view.findViewById(R.id.menu_odt);
        HashSet subTypes = CategoryViewItem.subTypeFilters;
        HashSet categories = CategoryViewItem.categoryFilters;
        // With no filter selected, or all documents selected, only the "all" box is checked.
        if (subTypes.isEmpty() && categories.isEmpty() || categories.contains(DocumentCategoryEnum.ALL_DOCUMENT)) {
            // On this early return the other seven boxes keep whatever checked state the layout
            // gave them.
            this.menuAll.setChecked(true);
            return;
        }
        // The image box depends only on the scanned category, while each file-type box needs both
        // its subtype and the file category. For example, subTypes {PDF} with categories
        // {FILE_DOCUMENT_CATEGORY} checks only menuPdf, and subTypes {PDF} with categories
        // {SCANNED_DOCUMENT_CATEGORY} checks only menuImage.
        this.menuImage.setChecked(categories.contains(DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY));
        this.menuPdf.setChecked(subTypes.contains(DocumentSubTypeEnum.PDF) && categories.contains(DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY));
        this.menuDoc.setChecked(subTypes.contains(DocumentSubTypeEnum.DOC) && categories.contains(DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY));
        this.menuXls.setChecked(subTypes.contains(DocumentSubTypeEnum.XLS) && categories.contains(DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY));
        this.menuTxt.setChecked(subTypes.contains(DocumentSubTypeEnum.TXT) && categories.contains(DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY));
        this.menuPpt.setChecked(subTypes.contains(DocumentSubTypeEnum.PPT) && categories.contains(DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY));
        this.menuOdt.setChecked(subTypes.contains(DocumentSubTypeEnum.ODT) && categories.contains(DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY));
    }

    public final void attachCheckListener(CheckBox checkBox) {
        // setOnCheckedChangeListener keeps one listener per box, so calling this again replaces
        // the earlier FilterCheckListener.
        checkBox.setOnCheckedChangeListener(new FilterCheckListener(this, 0));
    }

    @Override // unnamed.BaseBindableViewHolder
    public final void unbindView(IItem adapterItem) {
        // Only casts the item, so a wrong item type fails here with ClassCastException. Nothing is
        // reset here, so bindView must set every view state itself.
        CategoryViewItem categoryViewItem = (CategoryViewItem) adapterItem;
    }

    @Override // unnamed.BaseBindableViewHolder
    public final void bindView(IItem adapterItem, List list) {
        CategoryViewItem categoryViewItem = (CategoryViewItem) adapterItem;
        DocumentFolderType documentFolderType = categoryViewItem.tag;
        // Any exception during binding is logged and swallowed, which can leave the card partly
        // updated.
        try {
            long id = documentFolderType.id;
            // Every id branch below sets all three of recentTagImageLayout, doctypeLayout and
            // recentItemIndicator, so a recycled holder never keeps visibilities from its previous
            // item.
            if (id == 0) {
                this.recentTagImageLayout.setVisibility(View.GONE);
                this.doctypeLayout.setVisibility(View.VISIBLE);
                this.recentItemIndicator.setVisibility(View.GONE);
            } else if (id != 1) {
                if (id == 2) {
                    IconDrawable starIcon = IconFactory.createAccentIcon(CommunityMaterial.Icon3.cmd_star);
                    IconicsImageView iconicsImageView = this.recentTagIcon;
                    iconicsImageView.setIcon(starIcon);
                    this.recentItemIndicator.setVisibility(View.GONE);
                    this.recentTagImageLayout.setVisibility(View.VISIBLE);
                    this.doctypeLayout.setVisibility(View.GONE);
                } else {
                    this.recentItemIndicator.setVisibility(View.GONE);
                    this.recentTagImageLayout.setVisibility(View.GONE);
                    this.doctypeLayout.setVisibility(View.GONE);
                }
            } else {
                ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("RECENT_NUMBER", 50);
                // A missing recent_tag_count reads as 0 and hides the badge. For example, a stored
                // 7 shows the text "7" with the indicator visible.
                int recentCount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("recent_tag_count", 0);
                IconDrawable historyIcon = IconFactory.createAccentIcon(CommunityMaterial.Icon2.cmd_history);
                IconicsImageView iconicsImageView = this.recentTagIcon;
                iconicsImageView.setIcon(historyIcon);
                this.recentTagImageLayout.setVisibility(View.VISIBLE);
                if (recentCount > 0) {
                    this.indicatorText.setText(String.valueOf(recentCount));
                    this.recentItemIndicator.setVisibility(View.VISIBLE);
                } else {
                    this.recentItemIndicator.setVisibility(View.GONE);
                }
                this.doctypeLayout.setVisibility(View.GONE);
            }
            // Styling runs after the branch above because, for ids 1 and 2, both styles set
            // recentTagIcon again with a recolored icon, replacing the one just chosen.
            if (categoryViewItem.isSelected()) {
                applySelectedStyle(categoryViewItem);
            } else {
                applyUnselectedStyle(categoryViewItem);
            }
            this.tagNameView.setText(documentFolderType.label);
            // A new WatermarkMenuCallback bound to this holder and item replaces the listener on
            // every bind, so a recycled holder never acts on its old item.
            this.doctypeIcon.setOnClickListener(new WatermarkMenuCallback(21, this, categoryViewItem));
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Selected look: bold white label, a white tap icon on a black_30 background, and a card
     * filled with the secondary color with no outline.
     */
    public final void applySelectedStyle(CategoryViewItem categoryViewItem) {
        // blendARGB with ratio 0.5 moves each channel halfway to black, so a channel of 200
        // becomes 100 and the divider is a darker secondary color.
        int dividerColor = androidx.core.graphics.ColorUtils.blendARGB(ThemeColors.secondaryColor, Color.BLACK, 0.5f);
        this.tagDivider.setBackgroundColor(dividerColor);
        int doctypeBackground = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.black_30);
        this.doctypeLayout.setBackgroundColor(doctypeBackground);
        IconDrawable tapIcon = IconFactory.createAccentIcon(CommunityMaterial.Icon2.cmd_gesture_tap);
        tapIcon.colorRes(R.color.white);
        tapIcon.paddingDp(6);
        this.doctypeIcon.setIcon(tapIcon);
        TextView textView = this.tagNameView;
        textView.setTextColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.white));
        // Only ids 2 and 1 have a recent-tag icon to recolor; other ids leave recentTagIcon as it
        // is.
        long id = categoryViewItem.tag.id;
        if (id == 2) {
            IconDrawable starIcon = IconFactory.createAccentIcon(CommunityMaterial.Icon3.cmd_star);
            starIcon.colorRes(R.color.white);
            this.recentTagIcon.setIcon(starIcon);
        } else if (id == 1) {
            IconDrawable historyIcon = IconFactory.createAccentIcon(CommunityMaterial.Icon2.cmd_history);
            historyIcon.colorRes(R.color.white);
            this.recentTagIcon.setIcon(historyIcon);
        }
        this.cardView.setCardBackgroundColor(ThemeColors.secondaryColor);
        this.cardView.setStrokeWidth(0);
        // Style 1 is Typeface.BOLD; applyUnselectedStyle sets style 0, NORMAL, to undo it.
        textView.setTypeface(Typeface.defaultFromStyle(1));
    }

    /**
     * Unselected look: every color comes from defaultTextColors, the card turns transparent with
     * an outline in that color, and elevation drops to 0.
     */
    public final void applyUnselectedStyle(CategoryViewItem categoryViewItem) {
        ColorStateList colorStateList = this.defaultTextColors;
        // An empty state set picks the color for the plain state, falling back to the default
        // color if none matches.
        this.tagDivider.setBackgroundColor(colorStateList.getColorForState(new int[0], colorStateList.getDefaultColor()));
        int doctypeBackground = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.transparent);
        this.doctypeLayout.setBackgroundColor(doctypeBackground);
        IconDrawable tapIcon = IconFactory.createAccentIcon(CommunityMaterial.Icon2.cmd_gesture_tap);
        tapIcon.color(colorStateList);
        tapIcon.paddingDp(6);
        this.doctypeIcon.setIcon(tapIcon);
        TextView textView = this.tagNameView;
        textView.setTextColor(colorStateList);
        long id = categoryViewItem.tag.id;
        if (id == 2) {
            IconDrawable starIcon = IconFactory.createAccentIcon(CommunityMaterial.Icon3.cmd_star);
            starIcon.color(colorStateList);
            this.recentTagIcon.setIcon(starIcon);
        } else if (id == 1) {
            IconDrawable historyIcon = IconFactory.createAccentIcon(CommunityMaterial.Icon2.cmd_history);
            historyIcon.color(colorStateList);
            this.recentTagIcon.setIcon(historyIcon);
        }
        int transparentColor = com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.transparent);
        MaterialCardView materialCardView = this.cardView;
        materialCardView.setCardBackgroundColor(transparentColor);
        materialCardView.setStrokeColor(colorStateList);
        Context context = this.itemView.getContext();
        // Stroke width depends on the theme's surface color.
        materialCardView.setStrokeWidth(ThemeColors.isLightColor(FolderItem.resolveThemeColor(R.attr.colorSurface, context)) ? 2 : 1); // isLightColor is true for dark colours
        materialCardView.setCardElevation(0.0f);
        textView.setTypeface(Typeface.defaultFromStyle(0));
    }
}
