/*
 * Full-screen dialog that shows the host editor activity's batch pages in a swipeable pager, with
 * previous and next arrows, a page-counter chip and a bottom grid of crop actions. onCreateView
 * reads the batch list and pager position from the hosting NewBatchEditorActivity and builds the
 * UI only when that activity is present; otherwise it dismisses itself and shows a toast. It locks
 * the screen to the current orientation while shown, and onDismiss releases the lock. Page
 * changes, arrow clicks and menu clicks go to CallbackDispatcher, PagerNavClickListener and
 * CropMenuClickListener, each of which holds this dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.enums.BottomItemsEnum;
import com.cv.bellafen.common.helper.CustomViewPager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;

public class MenuCropDialog extends DialogFragment {
    /**
     * Assigned in onStart, which runs after onCreateView, so the dismiss path in onCreateView sees
     * it only if it was set earlier.
     */
    public Dialog dialog;
    public CustomViewPager viewPager;
    public BatchEditorPagerAdapter adapter;
    public NewBatchEditorActivity activity;
    public MaterialCardView leftIcon;
    public MaterialCardView rightIcon;
    public Chip pageNoChip;
    public RecyclerView menuRecyclerView;
    public FastItemAdapter menuAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless with the crop theme; onStart also stretches the window to fill the screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CropDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.inflate_new_batch_editor_crop_dialog, container, false);
        activity = null;
        // The cast throws if the host is some other activity; the catch then leaves activity null,
        // which sends control to the dismiss path below.
        try {
            if (getActivity() != null) {
                activity = (NewBatchEditorActivity) getActivity();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // Pins the current orientation so the dialog doesn't rotate while shown; onDismiss resets
        // it to unspecified.
        try {
            final int screenOrientation = getResources().getConfiguration().orientation;
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // Without the host activity there is no batch data for the pager, so the dialog closes,
        // logs the error and returns the bare inflated view.
        if (activity == null) {
            try {
                this.dismiss();
                Toast.makeText(view.getContext(), ModuleAppConfig.instance.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
                if (dialog != null) {
                    this.dialog.dismiss();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            ErrorLogger.log(new Exception("Found empty data NewBatchEditorCropDialog"));
            return view;
        }

        viewPager = view.findViewById(R.id.viewpager);
        menuRecyclerView = view.findViewById(R.id.menu_recycler_view);
        leftIcon = view.findViewById(R.id.left_icon);
        rightIcon = view.findViewById(R.id.right_icon);
        pageNoChip = view.findViewById(R.id.page_no_chip);
        menuAdapter = new FastItemAdapter();
        // Flags on the host that the crop dialog is up, and shares the host's own batchItems list
        // with the pager adapter.
        activity.cropDialogShown = true;
        ArrayList imagePageList = activity.batchItems;
        adapter = new BatchEditorPagerAdapter(activity, imagePageList);
        viewPager.setAdapter(adapter);
        // Opens on the same page the editor's own pager is showing.
        viewPager.setCurrentItem(activity.viewPager.getCurrentItem());
        adapter.notifyDataSetChanged();
        updatePageText();

        // First page hides the left arrow, last page hides the right. With 5 pages at position 4,
        // 4+1 equals 5, so only left shows; with a single page, position 0 matches the first
        // branch, so only right shows.
        if (viewPager.getCurrentItem() == 0) {
            leftIcon.setVisibility(View.GONE);
            rightIcon.setVisibility(View.VISIBLE);
        } else if (viewPager.getCurrentItem() + 1 == activity.batchItems.size()) {
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.GONE);
        } else {
            leftIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
        }
        
        viewPager.addOnPageChangeListener(new CallbackDispatcher(this, 1));

        leftIcon.setOnClickListener(new PagerNavClickListener(this, 0));

        rightIcon.setOnClickListener(new PagerNavClickListener(this, 1));

       // getMenuItems builds six options, and the grid's span count is that size, so all six sit
       // in one row; only single selection is allowed.
       menuAdapter.set(getMenuItems());
       menuAdapter.withMultiSelect(false);
       menuAdapter.withSelectOnLongClick(false);
       menuAdapter.withSelectable(true);
       menuRecyclerView.setAdapter(menuAdapter);
       menuRecyclerView.setLayoutManager(new GridLayoutManager(activity, getMenuItems().size()));

        menuAdapter.withOnClickListener(new CropMenuClickListener(this));

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScanUtils.applyWindowInsetsPadding(view, true, true, true, false);
        View bottomMenuLayout = view.findViewById(R.id.bottom_menu_layout);
        ScanUtils.applyWindowInsetsPadding(bottomMenuLayout, false, false, false, true);
    }

    /**
     * Returns a new list on each call in a fixed order, with only CROP_SAVE starting selected.
     */
    public ArrayList getMenuItems() {
        ArrayList menuList = new ArrayList<>();
        menuList.add(new BottomOption(BottomItemsEnum.CLOSE, activity));
        menuList.add(new BottomOption(BottomItemsEnum.CROP_FREE, activity));
        menuList.add(new BottomOption(BottomItemsEnum.AUTO_DETECT, activity));
        menuList.add(new BottomOption(BottomItemsEnum.RIGHT, activity));
        menuList.add(new BottomOption(BottomItemsEnum.MORE, activity));
        menuList.add((AbstractItem) new BottomOption(BottomItemsEnum.CROP_SAVE, activity).withSetSelected(true));
        return menuList;
    }

    @Override
    public void onStart() {
        super.onStart();

        dialog = getDialog();
        if (dialog == null) {
            return;
        }

        // Fills the screen in both dimensions and applies the fade animation style.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.getWindow().setWindowAnimations(R.style.dialog_fade_animation);

        dialog.getWindow();

    }

    public void updatePageText() {
        // Shows a one-based page number: position 2 of 5 items reads as the localized page word
        // followed by "3 of 5".
        pageNoChip.setText(ModuleAppConfig.instance.getString(R.string.page) + " " + (viewPager.getCurrentItem() + 1) + " of " + activity.batchItems.size());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the orientation lock set in onCreateView.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds the pager pages after a configuration change.
        adapter.notifyDataSetChanged();
    }
}
