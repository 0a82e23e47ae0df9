/*
 * Handles taps on the copy-and-paste option bar and branches on the tapped item's option. The copy
 * option hides an open history panel; when the panel is already hidden, it requests a snapshot of
 * the current layer behind a progress dialog. The paste-history option fills the history panel
 * from the saved copy folder. The eraser option closes the panel and pushes the eraser screen. The
 * listener writes straight into the component view's panel, list, adapter and empty-view fields,
 * and reads the editor's copy-paste service and state registry, so both must be set up before the
 * first tap.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CopiedItem;
import unnamed.CopyCallback;
import unnamed.CopyPasteAction;
import unnamed.CopyPasteDeleteBinder;
import unnamed.CopyPasteViewHolder;
import unnamed.DocScannerUtils2;
import unnamed.EnumOptionItem;
import unnamed.EraserComponent;
import unnamed.IconFactory;
import unnamed.IconMenuItem;
import unnamed.MultiTypeHandler;
import unnamed.ScreenStackController;
import unnamed.SortComparator;

public final class CopyPasteOptionListener implements com.mikepenz.fastadapter.listeners.OnClickListener {

    public final CopyPasteViewHolder editor;
    public final CopyPasteComponentView componentView;
    /**
     * Must be an Activity, because the copy branch casts it to one to build the progress dialog.
     */
    public final Context context;


    public CopyPasteOptionListener(CopyPasteComponentView componentView, Context context, CopyPasteViewHolder editor) {
        this.componentView = componentView;
        this.context = context;
        this.editor = editor;
    }

    @Override
    public final boolean onClick(View view, IAdapter listItem, IItem adapterItem, int position) {

        // Each item in the bound adapter must be an EnumOptionItem; any other item type makes this
        // cast throw.
        IconMenuItem option = ((EnumOptionItem) adapterItem).option;

        if (option.equals(CopyPasteComponentView.COPY_PASTE_OPTIONS.COPY)) {
            // Tapping copy while the history panel is showing only hides the panel. The snapshot
            // is requested on a later tap, once the panel is GONE.
            if (componentView.copiedItemListLayout.getVisibility() != View.GONE) {
                componentView.copiedItemListLayout.setVisibility(View.GONE);

                return true;
            }
            Activity activity = (Activity) context;

            MaterialDialog progressDialog = DocScannerUtils2.createProgressDialog(activity, null);

            // The callback receives this listener and the dialog. The snapshot request goes out
            // only when the service has a layer; with no layer, nothing follows the dialog's
            // creation.
            CopyCallback copyCallback = new CopyCallback(4, this, progressDialog);

            if (editor.copyPasteService.getLayer() != null) {
                editor.copyPasteService.getLayer().requestSnapshot(copyCallback);
            }
        } else if (option.equals(CopyPasteComponentView.COPY_PASTE_OPTIONS.PASTE_HISTORY)) {
            componentView.copiedItemListLayout.setVisibility(View.VISIBLE);

            LinearLayoutManager layoutManager = new LinearLayoutManager(componentView.context);

            ItemAdapter itemAdapter = new ItemAdapter();

            // A new adapter is built on each tap, so the list is rebuilt from disk and hooks from
            // an earlier opening are not carried over.
            componentView.pasteAdapter = FastAdapter.with(itemAdapter);

            componentView.copiedItemList.setAdapter(componentView.pasteAdapter);
            componentView.copiedItemList.setLayoutManager(layoutManager);

            ArrayList items = new ArrayList<>();

            File savedCopyPasteFolder = DocScannerUtils2.getCopiedDirOrNull(ModuleAppConfig.instance);

            // A missing folder and a failed listing both end as an empty array, which shows the
            // empty view and adds no items.
            File[] files = savedCopyPasteFolder == null ? null : savedCopyPasteFolder.listFiles();

            if (files == null) {
                files = new File[0];
            }

            if (files.length == 0) {
                componentView.emptyView.setVisibility(View.VISIBLE);
            } else {
                componentView.emptyView.setVisibility(View.GONE);
            }

            // Files are sorted before items are made, so the list order follows the comparator.
            // Each item holds only its file's path.
            Arrays.sort(files, new SortComparator(13));

            if (files.length > 0)
                for (File file : files) {
                    CopiedItem copiedItem = new CopiedItem();

                    copiedItem.copiedText = file.getPath();

                    items.add(copiedItem);
                }


            itemAdapter.add(items);

            componentView.pasteAdapter.withSelectable(true);

            // Item taps and the three event hooks all act on the component view. The delete hook
            // also receives the item adapter that backs this list.
            componentView.pasteAdapter.withOnClickListener(new MultiTypeHandler(componentView, 13));


            componentView.pasteAdapter.withEventHook(new CopyPasteAction(componentView, 0));


            componentView.pasteAdapter.withEventHook(new CopyPasteDeleteBinder(componentView, itemAdapter));


            componentView.pasteAdapter.withEventHook(new CopyPasteAction(componentView, 1));
        } else if (option.equals(CopyPasteComponentView.COPY_PASTE_OPTIONS.ERASER_TOOL)) {

            componentView.copiedItemListLayout.setVisibility(View.GONE);

            editor.registry.getState(ScreenStackController.class).pushScreen(
                    new EraserComponent(
                            option.getDisplayName(),
                            IconFactory.create(option.getIcon())));
        }


        // Every branch, including an option that matches none of the three, reports the click as
        // handled.
        return true;
    }
}
