/*
 * Full-screen dialog that pages through image previews in a ViewPager2 and shows whether the
 * current page's image is in the host activity's selection. The caller sets activity,
 * imageSourceType and initialPosition before the view is created. onCreateView builds one
 * PreviewImageItem per URI from either the activity's selected-images adapter or its gallery
 * adapter, and reuses the selected-images adapter for the dialog's thumbnail strip.
 * updateSelectionForPosition moves the pager, updates the counter chip and toggles the selected
 * and unselected indicators together; showSelectedImage maps a strip tap onto it.
 */
package com.cv.bellafen.imagepicker;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.chip.Chip;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionItemHandler;
import unnamed.PreviewImageItem;
import unnamed.ImagePickerClickListener;
import unnamed.SelectedImageItem;
import unnamed.Utils2;
import unnamed.IconFactory;
import unnamed.ThemeColors;
import unnamed.PageChangeDispatcher;
import unnamed.GalleryImageItem;
import unnamed.ScanUtils;
import unnamed.IconDrawable;
import unnamed.AccessibilityActionHelper;

public final class PickerFullImageDialog extends DialogFragment {
    public int initialPosition;
    public ViewPager2 imageViewPager;
    public Chip imageCountChip;

    public RecyclerView selectedRecyclerView;
    public ImageView selectedRadioView;
    public ImageView emptyRadioView;
    public NewGalleryActivity activity;
    public FastItemAdapter imagePickerAdapter;
    /**
     * Chooses which list feeds the pager: SELECTED_IMAGE for the activity's selected images,
     * GALLERY_IMAGE for its gallery items.
     */
    public NewGalleryActivity.ImageSourceType imageSourceType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog and its view are built, because DialogFragment
        // applies it when it creates the dialog.
        this.setStyle(STYLE_NORMAL, R.style.NewFullScreenDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int initialPosition = this.initialPosition;
        NewGalleryActivity activity = this.activity;
        View root = inflater.inflate(R.layout.activity_new_picker_full_image, container, false);

        IconicsImageView exitView = root.findViewById(R.id.exit_img_preview);
        RelativeLayout selectionLayout = root.findViewById(R.id.selection);
        this.imageCountChip = root.findViewById(R.id.image_count_chip);
        this.imageViewPager = root.findViewById(R.id.image_view_pager);
        this.selectedRadioView = root.findViewById(R.id.selected);
        this.emptyRadioView = root.findViewById(R.id.unselected);

        IconDrawable exitIcon = IconFactory.createSelectableIcon(CommunityMaterial.Icon.cmd_close);
        exitIcon.color(ContextCompat.getColor(exitView.getContext(), android.R.color.white));
        exitView.setIcon(exitIcon);
        exitView.setOnClickListener(new ImagePickerClickListener(this, 0));
        FastItemAdapter itemAdapter = new FastItemAdapter();
        this.imagePickerAdapter = itemAdapter;
        ViewPager2 viewPager = this.imageViewPager;
        // Each Intrinsics check throws UninitializedPropertyAccessException naming the field when
        // the lookup or assignment left it null.
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageViewPager");
        }

        // The pager's adapter starts empty and is filled by the switch below.
        viewPager.setAdapter(itemAdapter);
        this.selectedRecyclerView = root.findViewById(R.id.dialog_selected_recycleView);
        this.selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerView recyclerView = this.selectedRecyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        // This is the activity's own adapter, so the strip here and the activity's strip show the
        // same items.
        FastItemAdapter selectedImagesAdapter = activity.selectedImagesAdapter;
        recyclerView.setAdapter(selectedImagesAdapter);
        ScanUtils.applyWindowInsetsPadding(root, true, true, true, true);

        ImageView radioView = this.selectedRadioView;
        if (radioView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedRadioView");
        }

        IconDrawable checkIcon = new IconDrawable(ModuleAppConfig.instance);
        checkIcon.icon(CommunityMaterial.Icon.cmd_check_circle);
        checkIcon.color(ThemeColors.secondaryColor);
        radioView.setImageDrawable(checkIcon);
        // Pages are added in the source list's order, so a pager position equals a position in
        // that list; showSelectedImage relies on this for gallery sources.
        switch(imageSourceType) {
            case SELECTED_IMAGE:
                for (SelectedImageItem selectedImage : (ArrayList<SelectedImageItem>) selectedImagesAdapter.getAdapterItems()) {
                    FastItemAdapter pickerAdapter = this.imagePickerAdapter;
                    if (pickerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imagePickerAdapter");
                    }

                    pickerAdapter.add(new PreviewImageItem(this, selectedImage.imageUri));
                }
                break;
            case GALLERY_IMAGE:
                for (GalleryImageItem galleryImageItem : (ArrayList<GalleryImageItem>) (java.util.List) activity.galleryAdapter.getAdapterItems()) {
                    FastItemAdapter pickerAdapter = this.imagePickerAdapter;
                    if (pickerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imagePickerAdapter");
                    }

                    pickerAdapter.add(new PreviewImageItem(this, galleryImageItem.imageUri));
                }
                break;

            default:
                AccessibilityActionHelper.throwNoWhenBranchMatched();
                return null;
        }

        selectionLayout.setOnClickListener(new ImagePickerClickListener(this, 1));
        // The event hook and the click listener are set on the activity's adapter; a strip tap
        // calls showSelectedImage and returns true to mark the click consumed.
        selectedImagesAdapter.withEventHook(new ActionItemHandler(this, 9));
        selectedImagesAdapter.withOnClickListener((v, adapter, item, position) -> {
            showSelectedImage(position);
            return true;
        });
        // The chip and indicators are filled for initialPosition first. The pager is then placed
        // there without animation, and only afterwards is the page-change callback registered.
        this.updateSelectionForPosition(initialPosition);
        ViewPager2 pager = this.imageViewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageViewPager");
        }

        pager.setCurrentItem(initialPosition, false);
        pager = this.imageViewPager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageViewPager");
        }

        pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, 5));
        return root;
    }

    /**
     * A tap on a thumbnail of the strip shows that image in the pager: the same position when the
     * pager shows the selected images, else the gallery page holding the same URI.
     */
    public final void showSelectedImage(int position) {
        if (imageSourceType == NewGalleryActivity.ImageSourceType.SELECTED_IMAGE) {
            updateSelectionForPosition(position);
            return;
        }
        // For a gallery source, the strip position gives a URI, and the gallery list is scanned in
        // order for the first equal URI. For example, a strip item whose URI sits at gallery index
        // 7 moves the pager to page 7. No match leaves the dialog unchanged.
        Uri uri = ((SelectedImageItem) activity.selectedImagesAdapter.getAdapterItem(position)).imageUri;
        java.util.List items = activity.galleryAdapter.getAdapterItems();
        for (int i = 0; i < items.size(); i++) {
            if (Intrinsics.areEqual(((GalleryImageItem) items.get(i)).imageUri, uri)) {
                updateSelectionForPosition(i);
                return;
            }
        }
    }

    /**
     * Shows the page at position. The chip gets the one-based index and the page count, so
     * position 2 of 10 pages gives 3 and 10. The pager scrolls there with animation, and the
     * indicators reflect whether that page's URI equals any selected item's URI.
     */
    public final void updateSelectionForPosition(int position) {
        boolean isVisible = false;
        int targetPosition = position + 1;
        FastItemAdapter pickerAdapter = this.imagePickerAdapter;
        if (pickerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePickerAdapter");
        }

        int itemCount = ((ArrayList) pickerAdapter.getAdapterItems()).size();
        TextView countView = this.imageCountChip;
        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageChipCount");
        }

        countView.setText(Utils2.buildIntTriple(targetPosition, itemCount, " ", " / ", " "));
        ViewPager2 viewPager = this.imageViewPager;
        if (viewPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageViewPager");
        }

        viewPager.setCurrentItem(position, true);
        pickerAdapter = this.imagePickerAdapter;
        if (pickerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagePickerAdapter");
        }

        PreviewImageItem imagePickerAdapterItem = (PreviewImageItem) pickerAdapter.getItemAdapter().getAdapterItem(position);
        Uri uri = null;
        // A missing preview item leaves uri null, which counts as not selected.
        if(imagePickerAdapterItem!=null )
            uri=imagePickerAdapterItem.uri;
        if (uri != null) {
            ArrayList selectedImages = (ArrayList) activity.selectedImagesAdapter.getAdapterItems();
            // Linear scan with null-safe equality that stops at the first match.
            if (!selectedImages.isEmpty()) {
                Iterator iterator = selectedImages.iterator();
                while(iterator.hasNext()) {
                    SelectedImageItem selectedImage = (SelectedImageItem)iterator.next();
                    if (Intrinsics.areEqual(selectedImage.imageUri, uri)) {
                        isVisible = true;
                        break;
                    }
                }
            }
        }

        ImageView radioView = this.selectedRadioView;
        if (radioView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedRadioView");
        }

        // The two indicator views are always set opposite, so exactly one of them is visible.
        radioView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        radioView = this.emptyRadioView;
        if (radioView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyRadioView");
        }

        radioView.setVisibility(isVisible ? View.GONE :View.VISIBLE);
    }
}
