/*
 * Builds the home screen: a header, create and saved buttons, a back button and a grid of QR
 * templates. onCreateView wires the three buttons to HomeFragmentClickListener, which reaches the
 * static handlers below, builds 33 HomeQRItem templates and hands them to setTemplatesAdapter. The
 * create button and every template tap open CreateQRActivity with a "JSON_NAME" extra. The saved
 * button opens SavedQRActivity. The back button defers to the host activity's back handling.
 * onCreateView must assign recyclerView and fill list before it calls setTemplatesAdapter, and it
 * must replace that method's click listener only after the call.
 */
package com.cv.bellafen.qrgenratorpro.home_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeFragmentClickListener;
import unnamed.IconDrawable;
import unnamed.ScanUtils;
import unnamed.StringFormatter;
import unnamed.ThemeColors;

public class HomeFragment extends Fragment {

    RecyclerView recyclerView;
    public FastItemAdapter fastItemAdapter;
    List<HomeQRItem> list;
    ImageView backBtn;
    RelativeLayout backBtnLayout;


    /**
     * Must run after recyclerView is assigned, because the third call pads it directly rather than
     * looking it up in view.
     */
    private void applyHomeFragmentInsets(View view) {
        ScanUtils.applyWindowInsetsPadding(view.findViewById(R.id.home_app_bar_layout),
                true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(view.findViewById(R.id.home_content_container),
                true, false, true, false);
        ScanUtils.applyWindowInsetsPadding(recyclerView,
                true, false, true, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        FrameLayout createQr = view.findViewById(R.id.create_qr);
        FrameLayout viewSaved = view.findViewById(R.id.view_saved_qr);
        recyclerView = view.findViewById(R.id.home_recycler_view);
        backBtn = view.findViewById(R.id.back_btn);
        backBtnLayout = view.findViewById(R.id.back_btn_layout);
        applyHomeFragmentInsets(view);

        // The icon is built from the button's own context and tinted with the theme icon colour
        // before it is set.
        IconDrawable backBtnIcon = new IconDrawable(backBtn.getContext(), CommunityMaterial.Icon2.cmd_keyboard_backspace);
        backBtnIcon.color(ThemeColors.iconPrimaryColor);
        backBtn.setImageDrawable(backBtnIcon);

        ImageView headerIcon = view.findViewById(R.id.home_fragment_header);
        headerIcon.setImageDrawable(QRUtils.getIcons(requireActivity(), ThemeColors.secondaryColor, CommunityMaterial.Icon3.cmd_view_dashboard));

        // 0: create QR, 1: saved QR codes, 2: back
        createQr.setOnClickListener(new HomeFragmentClickListener(this, 0));
        viewSaved.setOnClickListener(new HomeFragmentClickListener(this, 1));
        backBtnLayout.setOnClickListener(new HomeFragmentClickListener(this, 2));

        list = new ArrayList<>();

        // Each index from 1 to 33 yields one template; its JSON and WebP names come from the same
        // index, so the preview shown stays paired with the data sent to the creator.
        for (int i = 1; i <= 33; i++) {
            HomeQRItem homeQRItem = new HomeQRItem(requireActivity(),
                    StringFormatter.concatWithInt("frame_0000",i, ".json"),
                    StringFormatter.concatWithInt("frame_0000",i, ".webp"));
            list.add(homeQRItem);
        }
        setTemplatesAdapter();
        // Replaces the listener set inside setTemplatesAdapter, so template taps go through
        // onCreateViewTemplateClick; this must stay after that call.
        fastItemAdapter.withOnClickListener((v, adapter, item, position) -> onCreateViewTemplateClick(this, v, adapter, (HomeQRItem) item, position));
        return view;
    }

    /**
     * Sends the name "frame_00000.json", the value HomeQRItem treats as the no-template entry, so
     * the creator opens without a template.
     */
    public static void onCreateQrClick(HomeFragment fragment, View v) {
        Intent intent = new Intent(fragment.requireActivity(), CreateQRActivity.class);
        intent.putExtra("JSON_NAME", "frame_00000.json");
        fragment.startActivity(intent);
    }

    public static void onViewSavedClick(HomeFragment fragment, View v) {
        // Opens the saved list as its own screen and passes "HISTORY_NOT_IN_FRAGMENT" set to true.
        Intent intent = new Intent(fragment.requireActivity(), SavedQRActivity.class);
        intent.putExtra("HISTORY_NOT_IN_FRAGMENT", true);
        fragment.startActivity(intent);
    }

    public static void onBackButtonClick(HomeFragment fragment, View v) {
        fragment.getActivity().onBackPressed();
    }

    public void setTemplatesAdapter(){
        // A new FastItemAdapter is built on each call, and the items are added in list order, so
        // the grid shows templates 1 to 33 in that order.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), QRUtils.getColumnCountAtleast3(getActivity())));
        //create the ItemAdapter
        fastItemAdapter = new FastItemAdapter();
        fastItemAdapter.add(list);
        //set the adapter to the recyclerView
        recyclerView.setAdapter(fastItemAdapter);
        // Replaced in onCreateView by onCreateViewTemplateClick, which starts the same intent.
        fastItemAdapter.withOnClickListener((v, adapter, item, position) -> onTemplateAdapterItemClick(this, v, adapter, (HomeQRItem) item, position));
    }

    /**
     * Opens the creator with the tapped entry's JSON name. Always returns true.
     */
    public static boolean onTemplateAdapterItemClick(HomeFragment fragment, View v, IAdapter adapter, HomeQRItem item, int position) {
        Intent intent = new Intent(fragment.requireActivity(), CreateQRActivity.class);
        intent.putExtra("JSON_NAME", item.jsonName);
        fragment.startActivity(intent);
        return true;
    }

    /**
     * Does the same as onTemplateAdapterItemClick: it starts CreateQRActivity with the item's
     * jsonName and returns true so FastAdapter treats the click as handled.
     */
    public static boolean onCreateViewTemplateClick(HomeFragment fragment, View v, IAdapter adapter, HomeQRItem item, int position) {
        Intent intent = new Intent(fragment.requireActivity(), CreateQRActivity.class);
        intent.putExtra("JSON_NAME", item.jsonName);
        fragment.startActivity(intent);
        return true;
    }

}
