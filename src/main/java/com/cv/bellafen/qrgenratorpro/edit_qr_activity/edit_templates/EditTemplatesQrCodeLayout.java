/*
 * A panel that shows a three-column grid of QR templates and reports the user's choice to the
 * hosting EditQRActivity. Position 0 holds a "no template" entry, followed by 33 template items
 * built from numbered json and webp asset names. A tap passes the chosen template's json name to
 * customizeQRCodeTemplate. undoTemplateSelection moves the highlight back to whichever item
 * matches a given name. Only the four-argument constructor inflates the layout and builds the
 * list, so with the other constructors every field stays null.
 */
package com.cv.bellafen.qrgenratorpro.edit_qr_activity.edit_templates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQRActivity;
import com.cv.bellafen.qrgenratorpro.edit_qr_activity.EditQrOptions;
import com.cv.bellafen.qrgenratorpro.home_fragment.HomeQRItem;
import com.cv.bellafen.qrgenratorpro.home_fragment.NoTemplateItem;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.select.SelectExtension;

import java.util.ArrayList;

import unnamed.StringFormatter;

public class EditTemplatesQrCodeLayout extends LinearLayout implements EditQrOptions, UndoTemplate {
    RecyclerView recyclerView;
    EditQRActivity editQRActivity;
    public FastItemAdapter fastItemAdapter;

    public EditTemplatesQrCodeLayout(Context context) {
        super(context);
    }

    public EditTemplatesQrCodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTemplatesQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTemplatesQrCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view = inflate(context, R.layout.edit_templates_qr_layout, this);
        // The host context must be an EditQRActivity; any other context throws ClassCastException
        // here.
        editQRActivity = (EditQRActivity) context;
        recyclerView = view.findViewById(R.id.edit_template_recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        fastItemAdapter = new FastItemAdapter();
        // Single selection without deselection means exactly one item stays highlighted, and
        // tapping the selected item again keeps it selected.
        fastItemAdapter.withSelectable(true);
        SelectExtension selectExtension = fastItemAdapter.getSelectExtension();
        selectExtension.withMultiSelect(false);
        selectExtension.withAllowDeselection(false);
        selectExtension.withSelectable(true);
        ArrayList items = new ArrayList<>();
        items.add(new NoTemplateItem(context));
        // The loop runs from 1 to 33 inclusive, giving 33 templates at adapter positions 1 to 33.
        // The json and webp names for each index share the same prefix and number, so each preview
        // image pairs with its template data.
        for (int i = 1; i <= 33; i++) {
            String jsonFile = StringFormatter.concatWithInt("frame_0000", i, ".json");
            String imgFile = StringFormatter.concatWithInt("frame_0000", i, ".webp");
            HomeQRItem qrItem = new HomeQRItem(context, jsonFile, imgFile);
            items.add(qrItem);
        }
        // The raw adapter type hands the item over untyped, so it is cast to AbstractItem for
        // onItemClick.
        fastItemAdapter.withOnClickListener((v, a, item, i) -> onItemClick(v, a, (AbstractItem) item, i));
        fastItemAdapter.set(items);
        recyclerView.setAdapter(fastItemAdapter);
    }

    private boolean onItemClick(View view, IAdapter adapter, AbstractItem item, int position) {
        if (item instanceof HomeQRItem) {
            HomeQRItem homeQRItem = (HomeQRItem) item;
            editQRActivity.customizeQRCodeTemplate(homeQRItem.jsonName);
            // After a template is applied, the grid scrolls back to the top.
            recyclerView.scrollToPosition(0);
        } else if (item instanceof NoTemplateItem) {
            // The "no template" choice is sent as this fixed json name, the same name that
            // undoTemplateSelection treats as selecting position 0.
            editQRActivity.customizeQRCodeTemplate("frame_00000.json");
        }
        return true;
    }

    @Override
    public void undoTemplateSelection(String templateName) {
        // Position 0 holds the "no template" item; templates start at 1.
        for (int i = 1; i < fastItemAdapter.getItemCount(); i++) {
            // The loop starts at 1, so the cast assumes every item after position 0 is a
            // HomeQRItem.
            HomeQRItem item = (HomeQRItem) fastItemAdapter.getItem(i);
            if (item.jsonName.equals(templateName)) {
                fastItemAdapter.select(i);
                fastItemAdapter.deselect(0);
            } else if (templateName.equals("frame_00000.json")) {
                fastItemAdapter.select(0);
                fastItemAdapter.deselect(i);
            } else {
                fastItemAdapter.deselect(0);
                fastItemAdapter.deselect(i);
            }
        }
    }

}
