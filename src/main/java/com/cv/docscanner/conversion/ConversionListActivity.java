/*
 * Lists the files in the conversion folder, newest first, and lets the user open, delete, share,
 * save or email each one. onCreate binds the views, sets up the toolbar and fills a
 * FastItemAdapter through loadConversionItems, which reads listConvertedFiles. A click on a row
 * opens the file. A click on the row's containerView opens a bottom-sheet menu, and the chosen
 * entry is routed through handleMenuAction. Saving asks FolderSaveHelper for a folder, and
 * onActivityResult passes the picker's result back to it. Deleting removes both the file and its
 * adapter row, then refreshes the empty state, which also posts a ConversionListChangedEvent.
 */
package com.cv.docscanner.conversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.model.SuccessInfoModel;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.CommonUtils;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.helper.StorageHelper;
import com.cv.bellafen.common.misc.ConversionListChangedEvent;
import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import unnamed.BottomSheetMenu;
import unnamed.BottomSheetMenuItem;
import unnamed.DocScannerUtils2;
import unnamed.FolderSaveHelper;
import unnamed.IconFactory;
import unnamed.PdfToolList;
import unnamed.SendToMeHelper;
import unnamed.ShareHelper;
import unnamed.UriFilePair;
import org.greenrobot.eventbus.EventBus;

public class ConversionListActivity extends BaseActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    /**
     * Holds one ConversionItem per file, in the newest-first order that listConvertedFiles
     * returns. The positions handed to the menu and delete callbacks index into this list.
     */
    FastItemAdapter<ConversionItem> adapter;
    /**
     * Set to this in initViews. Every helper call in this class uses it as its Context.
     */
    Activity activity;
    /**
     * Created in initViews. onActivityResult uses it without a null check, so it relies on
     * onCreate having run first.
     */
    public FolderSaveHelper saveHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558439);
        // Must run first, because setToolbar and setupRecyclerView both read the view fields and
        // adapter that it assigns.
        initViews();
        setToolbar();
        setupRecyclerView();
    }

    private void initViews() {
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        emptyLayout=findViewById(R.id.empty_layout);
        recyclerView = findViewById(R.id.recycler_view);
        // Created empty here and filled in setupRecyclerView after it is attached to the
        // RecyclerView.
        adapter = new FastItemAdapter<>();
        saveHelper = new FolderSaveHelper(this);
    }

    private void setupRecyclerView() {
        refreshEmptyState();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The folder is listed again here, apart from refreshEmptyState's listing, so the rows
        // reflect the disk at this moment.
        adapter.setNewList(loadConversionItems());
        adapter.withSelectable(true);
        // With selection enabled, a selected row is redrawn so its selected state shows.
        adapter.withSelectWithItemUpdate(true);
        // The lambda passes on onItemClick's boolean result.
        adapter.withOnClickListener((view, holder, item, position) -> onItemClick(view,holder,item,position));

        // Gives each row a second click target, its containerView, that opens the item menu.
        // Holders of any other type return null, so no view gets this hook.
        adapter.withEventHook(new ClickEventHook<ConversionItem>() {
            @Override
            public View onBind(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof ConversionItem.ConversionViewHolder) {
                    return ((ConversionItem.ConversionViewHolder) viewHolder).containerView;
                }
                return null;
            }

            @Override
            public void onClick(View v, int position, FastAdapter<ConversionItem> adapter, ConversionItem item) {
                // A null item opens no menu.
                if (item == null) return;
                showItemMenu(item, position);
            }
        });
    }
    //region===================================================Utils========================================================================
    public static ArrayList<File> listConvertedFiles(Activity activity) {
        ArrayList<File> convertedFiles = new ArrayList<>();
        try {
            File dir = StorageHelper.getConversionFolder(activity);
            File[] files = dir.listFiles();
            if (files!=null) {
                // Sorts newest first through compareByLastModified before the array is copied into
                // the list.
                Arrays.sort(files, (a, b) -> compareByLastModified(a, b));
            }
            if (files != null && files.length > 0) {
                convertedFiles.addAll(Arrays.asList(files));
            }
        }catch (Exception e) {
            unnamed.ErrorLogger.log(e);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return convertedFiles;
    }

    /**
     * The arguments are swapped, b before a, so the order is descending. For example, a at 2000
     * and b at 1000 gives Long.compare(1000, 2000) = -1, so the newer a sorts first.
     */
    private static int compareByLastModified(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }

    /**
     * The visibility is decided from a fresh listing on disk, not from the adapter, so it holds
     * even before the adapter is filled. Every call, including the first one from
     * setupRecyclerView, then posts a new ConversionListChangedEvent on the default EventBus.
     */
    private void refreshEmptyState() {
        ArrayList<File> files = listConvertedFiles(activity);
        if (files.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(new ConversionListChangedEvent());
    }
    private void setToolbar() {
        // Cleared before setSupportActionBar. If getSupportActionBar is null, or setToolbarTitle
        // fails, the toolbar stays blank.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The up arrow, the title and the navigation listener are set only when an action bar
            // exists. The listener finishes the activity.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setToolbarTitle();
            toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        }
    }

    private void setToolbarTitle() {
        try {
            // A failure to read the string is only logged, and the empty title set in setToolbar
            // stays.
            toolbar.setTitle(ResourceHelper.getString(2131952132));
        } catch (Exception e) {
            unnamed.ErrorLogger.log(e);
        }
    }
    //endregion

    //region =================================================On Click Listener==================================================================

    private void shareWithModel(ArrayList<File> shareFiles, SuccessInfoModel model, String[] allTos) {
        // allTos is the recipient array that SendToMeHelper hands to the callback in
        // handleMenuAction.
        ShareHelper.sendEmail(activity, shareFiles, allTos, model);
    }

    public void saveFiles(ArrayList<File> saveFiles) {
        // Nothing is copied here. saveFilesTo runs later, from the callback, once the picker
        // result reaches saveHelper through onActivityResult.
        saveHelper.selectFolder(target -> saveFilesTo(saveFiles, target));
    }
    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * PDFs open in AdvancePDFActivity as a one-file PdfToolList. Any other extension goes to
     * ShareHelper.openFile. Both paths return false.
     */
    private boolean onItemClick(View view, IAdapter iAdapter, ConversionItem item, int position) {
        if (item == null) return false;
        File file = new File(item.filePath);
        if (DocScannerUtils2.hasExtension(file.getName(), ".pdf")) {
            // PdfToolList carries a list of files, so the tapped file is wrapped in a one-element
            // list.
            ArrayList<File> filesToDispose = new ArrayList<>();
            filesToDispose.add(file);
            PdfToolList sharePDF = new PdfToolList();
            sharePDF.fileList = filesToDispose;
            Intent advPdfActivity = new Intent(activity, AdvancePDFActivity.class);
            advPdfActivity.putExtra("PDF_TOOL_LIST_DATA", sharePDF);
            startActivity(advPdfActivity);
        }else {
            ShareHelper.openFile(activity, file.getAbsolutePath());
        }
        return false;
    }

    /**
     * The BSMenu value of the chosen entry picks the action. position and item are those of the
     * row the menu was opened for.
     */
    private void onBottomMenuSelected(int position,ConversionItem item, BottomSheetMenuItem iMenuItem) {
        BSMenu bsMenu = iMenuItem.menu;
        handleMenuAction(bsMenu,position,  item);
    }

    /**
     * If the folder can't be written before copying, a DSException is thrown, so nothing is
     * copied and the error message is shown. A failure partway through the loop also skips the
     * remaining files and shows the error message instead of the success toast.
     */
    private void saveFilesTo(ArrayList<File> finalFilesToProcess, UriFilePair folder_model) {
        try {
            // The folder chosen in the picker is reached through its tree Uri as a DocumentFile.
            androidx.documentfile.provider.DocumentFile folder = androidx.documentfile.provider.DocumentFile.fromTreeUri(activity, folder_model.uri);
            if (!folder.canWrite()) {
                throw DSException.fromMessage(folder_model.uri.toString(), false);
            }
            for (File inputFile : finalFilesToProcess) {
                // Files are copied one at a time, in list order.
                FolderSaveHelper.copyToFolder(inputFile, folder, activity, false);
            }

            // The success toast is shown only if the folder is still writable after the loop.
            if (folder.canWrite()) {
                Toast.makeText(activity, 2131953749, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            unnamed.ErrorLogger.log(e);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }
    //endregion

    //region =====================================================Menu Actions=====================================================================================

    private void handleMenuAction(BSMenu bsMenu,  int position,  ConversionItem item) {
        // The File and the SuccessInfoModel are built for every action, including DELETE, which
        // uses neither.
        File file= new File(item.filePath);
        // Carries the file name and thumbnail path that the share and email paths pass to
        // ShareHelper.
        SuccessInfoModel successInfoModel=new SuccessInfoModel(ResourceHelper.getString(2131953906));
        successInfoModel.setFileName(file.getName());
        successInfoModel.setThumbFile(file.getAbsolutePath());
        // Only these four BSMenu values act; any other value does nothing.
        if (bsMenu == BSMenu.DELETE) {
            confirmDelete(item, position);
        }else if(bsMenu==BSMenu.SHARE){
            ArrayList<File> filesTosHare=new ArrayList<>();
            filesTosHare.add(file);
                // The MIME type is derived from the file's path.
                ShareHelper.shareFiles(activity, filesTosHare, DocScannerUtils2.mimeTypeOf(file.getPath()), successInfoModel, false);
        }else if(bsMenu==BSMenu.SAVE){
            ArrayList<File> filesToSave=new ArrayList<>();
            filesToSave.add(file);
            saveFiles(filesToSave);
        }else if(bsMenu==BSMenu.EMAIL){
            SendToMeHelper emailHelper = new SendToMeHelper();
            ArrayList<File> filesToShare = new ArrayList<>();
            filesToShare.add(file);
            // Sending waits until SendToMeHelper returns the recipient list. The lambda keeps
            // filesToShare and successInfoModel until then.
            emailHelper.start(activity, allTos ->
                    shareWithModel(filesToShare, successInfoModel,  allTos));
        }
    }
    //endregion



    public ArrayList<ConversionItem> loadConversionItems() {
        // Each file becomes a ConversionItem of its path and name. If the loop throws, the items
        // built so far are returned after the error is logged and toasted.
        ArrayList<ConversionItem> list = new ArrayList<>();
        try {
            ArrayList<File> files = listConvertedFiles(activity);
            for (File file : files) {
                list.add(new ConversionItem(file.getPath(), file.getName()));
            }
        } catch (Exception e) {
            unnamed.ErrorLogger.log(e);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        return list;
    }

    private void showItemMenu(ConversionItem item, int position) {
        // The file name is used both as the sheet's title and to build its header view.
        BottomSheetMenu bottomSheetSelection = new BottomSheetMenu(activity,item.fileName);
        bottomSheetSelection.largeHeader = true;
        bottomSheetSelection.headerIcon = ConversionItem.ConversionViewHolder.createHeaderView(item.fileName);
        bottomSheetSelection.addItem(BSMenu.DELETE, IconFactory.create(CommunityMaterial.Icon.cmd_delete).color(ResourceHelper.getColor(2131101167)), true);
        bottomSheetSelection.addItem(BSMenu.SHARE, IconFactory.create(CommunityMaterial.Icon3.cmd_share_variant).color(ResourceHelper.getColor(2131099745)), true);
        bottomSheetSelection.addItem(BSMenu.SAVE, IconFactory.create(CommunityMaterial.Icon.cmd_content_save).color(ResourceHelper.getColor(2131101211)), true);
        bottomSheetSelection.addItem(BSMenu.EMAIL, IconFactory.create(CommunityMaterial.Icon.cmd_email).color(ResourceHelper.getColor(2131101384)), true);
        // The listener captures the position and item from the moment the menu opened, and these
        // later reach confirmDelete.
        bottomSheetSelection.listener = (menuItem)->
                onBottomMenuSelected(position, item, menuItem);
        bottomSheetSelection.build().show();
    }

    private void confirmDelete(ConversionItem item, int position) {
        // cancelable(false) blocks back and outside taps, and autoDismiss(false) keeps the buttons
        // from closing the dialog. That is why each button callback calls dismiss itself.
        new MaterialDialog.Builder(this.activity).title(2131952243).content(2131952246).cancelable(false).autoDismiss(false)
                .positiveText(ResourceHelper.getString(R.string.ok)).onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();

                try {
                    File file = new File(item.filePath);
                    if (file.exists()) {
                        // A file already gone from disk still has its row removed below.
                        file.delete();
                    }
                    // Removes by the position captured when the menu was opened, then refreshes
                    // the whole list.
                    adapter.remove(position);
                    adapter.notifyAdapterDataSetChanged();
                    // Re-checks the folder on disk to switch between the list and the empty
                    // layout, and posts the change event.
                    refreshEmptyState();
                } catch (Exception e) {
                    // A failure here is only logged, and the user gets no message.
                    unnamed.ErrorLogger.log(e);
                }
            }
        }).negativeText(ResourceHelper.getString(2131952044)).onNegative(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        }).show();

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only folder-picker results are handed on; every result also reaches super first.
        if (saveHelper.isFolderRequest(requestCode)) {
            saveHelper.handleResult(requestCode, data);
        }
    }
}
