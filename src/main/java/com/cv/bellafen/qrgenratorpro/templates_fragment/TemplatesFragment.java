/*
 * Shows a grid of QR templates and opens CreateQRActivity for the one tapped. onCreateView
 * installs and hides the toolbar, pads the views for window insets, builds the template list and
 * then binds it to a FastItemAdapter. A click goes from the adapter listener through the static
 * handleItemClick to handleTemplateClick, which sends the item's jsonName under the "JSON_NAME"
 * extra.
 */
package com.cv.bellafen.qrgenratorpro.templates_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.create_qr_activity.CreateQRActivity;
import com.cv.bellafen.qrgenratorpro.home_fragment.HomeQRItem;
import com.cv.bellafen.qrgenratorpro.main_activity.QRMainActivity;
import com.cv.bellafen.qrgenratorpro.util.QRUtils;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.ScanUtils;
import unnamed.StringFormatter;

public class TemplatesFragment extends Fragment {
    List<HomeQRItem> list;

    public FastItemAdapter fastItemAdapter;
    Toolbar toolbar;
    RecyclerView recyclerView;

    /**
     * Pads the toolbar layout and the list from window insets, passing a different set of four
     * flags to each. It reads the recyclerView field, so it runs only after that field is
     * assigned.
     */
    private void applyTemplateFragmentInsets(View view) {
        View toolbarLayout = view.findViewById(R.id.qr_edit_toolbar_layout);
        ScanUtils.applyWindowInsetsPadding(toolbarLayout, true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(recyclerView, true, false, true, true);
    }

    /**
     * Replaces the list with 33 new items for indices 1 through 33. Each item's json and webp
     * names share one prefix and index. requireActivity needs the fragment to be attached.
     */
    public void addTemplatesInList() {
        list = new ArrayList<>();
        for (int i = 1; i <= 33; i++) {
            String jsonName = StringFormatter.concatWithInt("frame_0000", i, ".json");
            String imageName = StringFormatter.concatWithInt("frame_0000", i, ".webp");
            HomeQRItem homeQrItem = new HomeQRItem(requireActivity(), jsonName, imageName);
            list.add(homeQrItem);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is null, so the root layout params in the XML are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_templates, null);
        toolbar = view.findViewById(R.id.template_toolbar);
        ((QRMainActivity)getActivity()).setSupportActionBar(toolbar);
        ((QRMainActivity)getActivity()).getSupportActionBar().hide();

        recyclerView = view.findViewById(R.id.template_recycler_view);

        // Apply window insets to the toolbar layout and the list
        applyTemplateFragmentInsets(view);

        // The list must be built first because setTemplateAdapter hands it to the adapter.
        addTemplatesInList();
        setTemplateAdapter();
        return view;
    }



    public void setTemplateAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), QRUtils.getColumnCountAtleast3(getActivity())));
        fastItemAdapter = new FastItemAdapter();
        fastItemAdapter.set(list);
        recyclerView.setAdapter(fastItemAdapter);
        // The cast holds because the list holds only HomeQRItem objects.
        fastItemAdapter.withOnClickListener((v, adapter, item, position) -> handleItemClick(this, v, adapter, (HomeQRItem) item, position));
    }
    private boolean handleTemplateClick(View v, IAdapter adapter, HomeQRItem item, int position) {
        Intent intent = new Intent(requireActivity(), CreateQRActivity.class);
        intent.putExtra("JSON_NAME", item.jsonName);
        startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }
    public static boolean handleItemClick(TemplatesFragment templatesFragment, View v, IAdapter adapter, HomeQRItem item, int position) {
        return templatesFragment.handleTemplateClick(v, adapter, item, position);
    }
}
