/*
 * Shows a full-screen dialog for browsing the stored folder tree and picking where images go,
 * either the folder being shown or a document inside it. loadFolder rebuilds the list for one
 * folder id: folder rows first, then document rows, locking documents by the action and enableDocs
 * rules. It also restores a remembered scroll position and sets the toolbar subtitle and icon.
 * onCreateView reads options from the fragment arguments, wires the views, loads the starting
 * folder and attaches search, click and create-folder handlers. Results reach the host activity as
 * FolderSelectionListener, through onBucketSelected for the shown folder or through
 * notifySelection for a chosen document.
 */
package com.cv.docscanner.intents;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.common.SearchManager;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ActionItemHandler;
import unnamed.AppHelperHub;
import unnamed.BucketItem2;
import unnamed.ClickActionListener2;
import unnamed.ClickListener;
import unnamed.DialogBackHandler;
import unnamed.DocumentQuery;
import unnamed.ErrorLogger;
import unnamed.FileUtils;
import unnamed.FolderListItem;
import unnamed.FolderQuery;
import unnamed.FolderSelectionListener;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.SavePathItemListener;
import unnamed.ScanUtils;
import unnamed.SectionHeaderItem;
import unnamed.ThemeColors;

/**
 * Showing save(ref. images) to folder UI
 */
public class SavePathDialogFragment extends DialogFragment {
    /**
     * Id of the folder currently listed, with 0 as the root; goBack, the "import here" handler and
     * the search all read it, and loadFolder sets it.
     */
    public long folderId = 0;
    /**
     * Set in onStart from getDialog and cleared once a selection dismisses it; onDismiss only
     * navigates back while this is non-null.
     */
    public Dialog dialog;
    public FolderSelectionListener callback;
    public RecyclerView folderRecyclerView;
    public View createFolderView;
    public View moveHereView;
    public FragmentActivity activity;
    public FastItemAdapter adapter;
    public View emptyView;
    public TextView moveHereTextView;
    /**
     * Outside the PDF editor, false hides the bottom layout and asks for a document to compress
     * instead of a target folder.
     */
    public boolean openForImport = true;
    /**
     * This flag, saveAsPdf and openBatchEditor are passed unchanged to whichever
     * FolderSelectionListener method reports the choice.
     */
    public boolean saveMultiple = false;
    /**
     * Maps a folder id (boxed long) to the Parcelable state of the list's layout manager, written
     * for the folder being left on every loadFolder call.
     */
    public final HashMap scrollStates = new HashMap();
    /**
     * Besides being reported, it makes confirmSave warn about conversion when the chosen document
     * is not a PDF.
     */
    public boolean saveAsPdf = false;
    public Toolbar toolbar;
    /**
     * FOR_PDF_EDITOR hides the bottom layout, uses the title and subtitle from the arguments and
     * locks documents that hold no usable pages.
     */
    public Action action = Action.FOR_DOC_SCANNER;
    public String toolbarTitle = "";
    public String toolbarSubTitle = "";
    /**
     * Replaces the default confirmSave message only in FOR_PDF_EDITOR mode and only when it is not
     * blank.
     */
    public String confirmationDialogMsg = "";
    /**
     * Label of the "import here" view; the default string is read from ModuleAppConfig.instance
     * when the fragment is constructed.
     */
    public String confirmBtnText = ModuleAppConfig.instance.getString(R.string.import_here);
    /**
     * Extra locking applied in loadFolder after the action rule.
     */
    public EnableDocs enableDocs = EnableDocs.ALL_DOC_ENABLE;
    //Is open batch edit dialog after selecting folder
    public boolean openBatchEditor = false;
    //Message to show when clicking on disabled document
    public String disabledClickMsg = "";
    public LinearLayout searchNotFoundLayout;

    /**
     * Parsed from the "ACTION" argument with valueOf, so the string must match a constant name
     * exactly.
     */
    public enum Action {
        FOR_PDF_EDITOR, FOR_DOC_SCANNER
    }

    /**
     * ALL_DOC_ENABLE adds no locks, ONLY_IMAGE_ENABLE locks every file document, and
     * IMAGE_AND_PDF_ENABLE locks file documents whose subtype is not PDF.
     */
    public enum EnableDocs {
        ALL_DOC_ENABLE, IMAGE_AND_PDF_ENABLE, ONLY_IMAGE_ENABLE
    }

    // Opens the parent folder, or asks to close the dialog when at the root folder
    public final void goBack() {
        if (folderId == 0) {
            // No confirmation is shown once the host activity is destroyed.
            if (activity != null && activity.isDestroyed()) {
                return;
            }
            String msg = ModuleAppConfig.instance.getString(R.string.are_you_sure_you_want_to_exit_target_directory_dialog);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, 0);
            builder.setMessage(msg);
            builder.setPositiveButton(R.string.yes, new ClickActionListener2(this, 12));
            builder.setNegativeButton(R.string.no, null);
            // Not cancelable, so the user must answer yes or no.
            builder.setCancelable(false);
            builder.show();
        } else {
            // The parent is looked up from the stored bucket; if the bucket is not found, nothing
            // happens and the current folder stays on screen.
            BucketItem2 bucketProperties = CVDatabaseHandler.getInstance().getBucket(folderId);
            if (bucketProperties != null)
                loadFolder(bucketProperties.parentId, false);
        }
    }

    public SavePathDialogFragment() {

    }


    /**
     * Dismisses the dialog before reporting the chosen document, the same order the "import here"
     * handler uses for folders.
     */
    public final void notifySelection(FolderListItem addToBucket) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (callback != null)
            callback.onFolderSelected(addToBucket, saveMultiple, saveAsPdf, openBatchEditor);
    }

    public final void loadFolder(long bucketID, boolean forNavigation) {
        HashMap scrollStateRemember = scrollStates;
        /**
         * save scroll state of the folder being left.
         */
        try {
            // The id is captured before folderId is overwritten at the end of this method, so the
            // saved position belongs to the folder being left; a failure is only logged and
            // loading continues.
            final long idToBeStored = folderId;
            Parcelable state = folderRecyclerView.getLayoutManager().onSaveInstanceState();
            scrollStateRemember.put(idToBeStored, state);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        //This will clear all the items in the adapter
        adapter.clear();
        // reset the adapter's cached entries
        // emptied on every load so nothing from the previous folder stays cached
        adapter.clearTypeInstance();
        // Folders are collected first so they appear above documents; they are made
        // non-selectable, so clicks on them serve navigation rather than selection.
        ArrayList folderList = new ArrayList();
        FolderQuery bucketQuery = new FolderQuery(bucketID, 0);
        bucketQuery.viewLayout = ViewLayout.LIST_VIEW_COMPACT;
        ArrayList lastFolderList = CVDatabaseHandler.getInstance().getBuckets(bucketQuery);
        Iterator doc_categoryArrayList = lastFolderList.iterator();

        while (doc_categoryArrayList.hasNext()) {
            BucketItem2 folderItem = (BucketItem2) doc_categoryArrayList.next();
            //Folder items are not selectable
            folderItem.withSelectable(false);
            folderList.add(folderItem);
        }

        if (!folderList.isEmpty()) {
            // A disabled, non-selectable header with the folder count is added only when there are
            // folders, so an empty folder section shows no header.
            SectionHeaderItem itemViewHeader = (SectionHeaderItem) (new SectionHeaderItem(null, "Folders", folderList.size(), true)).withSelectable(false);
            adapter.add(itemViewHeader.withEnabled(false));
        }
        adapter.add(folderList);

        DocumentQuery documentQuery = new DocumentQuery(bucketID, 0);
        documentQuery.includeEmpty = true;
        documentQuery.viewLayout = ViewLayout.LIST_VIEW_COMPACT;
        documentQuery.includeEmpty = false;
        ArrayList<FolderListItem> documentList = CVDatabaseHandler.getInstance().getFolders(documentQuery);
        // In the PDF editor, a scanned document is locked when it has no images, and any other
        // document is locked unless its subtype is PDF. For example, a scanned document with three
        // images stays open, while a non-PDF file document is locked.
        if (action == Action.FOR_PDF_EDITOR) {
            for (FolderListItem item : documentList) {
                if ((item.getCategory() == DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY && CVDatabaseHandler.getInstance().getImagesInFolder(item.documentId).isEmpty()) ||
                        (item.getCategory() != DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY && item.subType != DocumentSubTypeEnum.PDF)) {
                    item.locked = true;
                }
            }
        }
        // These loops only ever set locked to true, so a document locked by the rule above stays
        // locked whatever enableDocs says.
        if (enableDocs == EnableDocs.ONLY_IMAGE_ENABLE) {
            for (FolderListItem item : documentList) {
                if (item.getCategory() == DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY) {
                    item.locked = true;
                }
            }
        }
        if (enableDocs == EnableDocs.IMAGE_AND_PDF_ENABLE) {
            for (FolderListItem item : documentList) {
                if ((item.getCategory() == DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY && item.subType != DocumentSubTypeEnum.PDF)) {
                    item.locked = true;
                }
            }
        }

        if (!documentList.isEmpty()) {
            SectionHeaderItem folder_header_item = (SectionHeaderItem) (new SectionHeaderItem(null, "Documents", documentList.size(), false).withSelectable(false));
            adapter.add(folder_header_item.withEnabled(false));
        }
        adapter.add(documentList);

        // Updated only after the list is built, because the scroll save at the top needed the
        // previous id.
        folderId = bucketID;
        try {
            // A remembered position is restored only when forNavigation is false; with true, the
            // saved state is ignored and not applied.
            if ((scrollStateRemember.get(bucketID)) != null && !forNavigation) {
                final Parcelable savedState = (Parcelable) scrollStateRemember.get(bucketID);
                folderRecyclerView.getLayoutManager().onRestoreInstanceState(savedState);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // The count includes header rows, so the empty view appears only when the folder has
        // neither subfolders nor documents.
        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // At the root the subtitle is the prompt and the icon is a close cross; inside a folder
        // the subtitle is the folder name and the icon is a back arrow, both wired to goBack.
        if (folderId == 0) {

            if (action == Action.FOR_PDF_EDITOR) {
                // A blank subtitle from the arguments clears any subtitle left over from a
                // subfolder.
                if (!toolbarSubTitle.trim().isEmpty())
                    toolbar.setSubtitle(toolbarSubTitle);
                else
                    toolbar.setSubtitle(null);
            } else {
                if (openForImport)
                    toolbar.setSubtitle(R.string.select_a_target_Folder);
                else
                    toolbar.setSubtitle(R.string.select_document_for_compress);
            }
            IconFactory.setToolbarNavigationIcon(toolbar, CommunityMaterial.Icon.cmd_close);
        } else {
            BucketItem2 bucketProperties = CVDatabaseHandler.getInstance().getBucket(folderId);
            if (bucketProperties != null)
                toolbar.setSubtitle(bucketProperties.name);
            IconFactory.setToolbarNavigationIcon(toolbar, CommunityMaterial.Icon.cmd_arrow_left);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // STYLE_NO_FRAME with the crop dialog theme, together with the full-screen layout set in
        // onStart, makes the dialog fill the window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CropDialogTheme);

        setHasOptionsMenu(true);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DialogBackHandler(this, getActivity(), getTheme(), 4);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_move_documents, container, false);

        // Each value overrides its field default only when its key is present. getString with a
        // default also covers a key mapped to null, giving an empty string or the import label.
        Bundle args = this.getArguments();
        if (args != null) {
            if (args.containsKey("ACTION")) {
                action = Action.valueOf(args.getString("ACTION"));
            }

            if (args.containsKey("ENABLE_DOCS")) {
                enableDocs = EnableDocs.valueOf(args.getString("ENABLE_DOCS"));
            }

            if (args.containsKey("TOOL_BAR_TITLE")) {
                toolbarTitle = args.getString("TOOL_BAR_TITLE", "");
            }
            if (args.containsKey("TOOL_BAR_SUB_TITLE")) {
                toolbarSubTitle = args.getString("TOOL_BAR_SUB_TITLE", "");
            }

            if (args.containsKey("CONFIRMATION_DIALOG_MSG")) {
                confirmationDialogMsg = args.getString("CONFIRMATION_DIALOG_MSG", "");
            }

            if (args.containsKey("CONFIRM_BTN_TEXT")) {
                confirmBtnText = args.getString("CONFIRM_BTN_TEXT", ModuleAppConfig.instance.getString(R.string.import_here));
            }

            if (args.containsKey("DISABLED_CLICK_MSG")) {
                disabledClickMsg = args.getString("DISABLED_CLICK_MSG", "");
            }

            // Boolean options are read without containsKey because getBoolean's default covers a
            // missing key.
            openForImport = args.getBoolean("OPEN_FOR_IMPORT", true);

            saveMultiple = args.getBoolean("SAVE_MULTIPLE_FLAG", false);
            saveAsPdf = args.getBoolean("SAVE_AS_PDF", false);
            openBatchEditor = args.getBoolean("OPEN_BATCH_EDITOR", false);
        }

        activity = getActivity();
        // The host activity must implement FolderSelectionListener, and BaseActivity for the search
        // helper below, or these casts throw.
        callback = (FolderSelectionListener) activity;
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        createFolderView = view.findViewById(R.id.create_folder);
        moveHereView = view.findViewById(R.id.move_here);
        emptyView = view.findViewById(R.id.empty_view);
        moveHereTextView = (TextView) view.findViewById(R.id.move_here_text_view);
        folderRecyclerView = (RecyclerView) view.findViewById(R.id.folder_recycler_view);

        // The label is set after the arguments are read, so a CONFIRM_BTN_TEXT argument takes
        // effect.
        moveHereTextView.setText(confirmBtnText);


        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        folderRecyclerView.setLayoutManager(layoutManager);
        folderRecyclerView.setItemAnimator(new DefaultItemAnimator());

        TextView noMatching = (TextView) view.findViewById(R.id.search_not_found_txt);
        searchNotFoundLayout = (LinearLayout) view.findViewById(R.id.search_not_found_layout);

        ScanUtils.applyWindowInsetsPadding(view.findViewById(R.id.app_bar_layout), true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(folderRecyclerView, true, false, true, false);
        ScanUtils.applyWindowInsetsMargin(view.findViewById(R.id.move_bucket_bottom_layout), false, false, false, true);
        ScanUtils.applyWindowInsetsPadding(emptyView, true, false, true, true);
        ScanUtils.applyWindowInsetsPadding(searchNotFoundLayout, true, false, true, true);

        try {

            // In PDF-editor mode the bottom layout is hidden and the title comes from the
            // arguments; otherwise the title is fixed and the bottom layout shows only when
            // importing.
            if (action == Action.FOR_PDF_EDITOR) {
                view.findViewById(R.id.move_bucket_bottom_layout).setVisibility(View.GONE);
                toolbar.setTitle(toolbarTitle);
                if (!toolbarSubTitle.trim().isEmpty())
                    toolbar.setSubtitle(toolbarSubTitle);
            } else {
                toolbar.setTitle(R.string.select_a_target_Folder);
                if (!openForImport) {
                    toolbar.setSubtitle(R.string.select_document_for_compress);
                    view.findViewById(R.id.move_bucket_bottom_layout).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.move_bucket_bottom_layout).setVisibility(View.VISIBLE);
                }
            }
            // This close icon is only the initial one; loadFolder replaces it based on the folder
            // shown, and every navigation click goes through goBack.
            toolbar.setNavigationIcon(IconFactory.create(CommunityMaterial.Icon.cmd_close).colorRes(R.color.white));
            toolbar.setNavigationOnClickListener(v -> goBack());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // The adapter must exist and be attached before loadFolder, which clears and fills it and
        // saves the layout manager's state.
        this.adapter = new FastItemAdapter();
        adapter.withSelectable(true);
        this.folderRecyclerView.setAdapter(this.adapter);
        this.adapter.withMultiSelect(false);
        AppHelperHub helper = new AppHelperHub(this.adapter, this.folderRecyclerView, this.activity, null);
        helper.createLayoutManager();
        // Starts at the root unless folderId was set on the public field before the view was
        // created.
        loadFolder(folderId, false);
        // The menu is inflated after the first load; its search item's action view becomes
        // searchView.
        toolbar.inflateMenu(R.menu.save_dialog_menu);

        final Menu menu = toolbar.getMenu();
        final MenuItem searchSection = menu.findItem(R.id.search_section);


        IconDrawable searchIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_magnify);
        searchIcon.color(ThemeColors.iconPrimaryColor);
        searchSection.setIcon(searchIcon);

        searchView = (SearchView) searchSection.getActionView();

        // The activity is cast to BaseActivity here, so a host that is not one fails at this
        // point. Search results share the same adapter, which is why collapsing reloads the
        // folder.
        searchHelper = new SearchManager((BaseActivity) activity, searchNotFoundLayout, menu, adapter, new SearchManager.SearchCallback() {
            @Override
            public void onExpand() {
            }

            // Leaving the search shows the current folder again.
            @Override
            public void onCollapse() {
                loadFolder(folderId, false);
            }

            @Override
            public void setVisibility(int visibility) {
                // Search drives the same empty view as loadFolder.
                emptyView.setVisibility(visibility);
            }

            // Searches run from the folder shown.
            @Override
            public long getSearchTime() {
                return folderId;
            }
        }, false);
        // Row clicks go to SavePathItemListener and other row events to ActionItemHandler, both
        // given this fragment.
        adapter.withOnClickListener(new SavePathItemListener(this));
        this.adapter.withEventHook(new ActionItemHandler(this, 10));
        // "Import here": the folder shown is the target.
        moveHereView.setOnClickListener(v -> {
            // Reports the folder being shown, by id, through onBucketSelected; the root reports 0.
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            if (callback != null)
                callback.onBucketSelected(folderId, saveMultiple, saveAsPdf, openBatchEditor);
        });
        // A new folder is created under the folder shown, from a non-empty name.
        createFolderView.setOnClickListener(v -> new MaterialDialog.Builder(activity)
                .title(R.string.create_folder)
                .input(null, null, false, (d, input) -> new SavePathItemListener(this).onItemEdited(input.toString(), null))
                .show());
        return view;
    }

    /**
     * Both are assigned in onCreateView and stay null until the view is created.
     */
    public SearchManager searchHelper;
    public SearchView searchView;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs goBack only while the dialog field is still set. If a folder with id 5 whose parent
        // is 0 is on screen, this loads the root; at the root it shows the exit confirmation
        // instead.
        if (this.dialog != null && activity != null) {
            goBack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Capturing the dialog here is what the selection handlers and onDismiss later check and
        // clear.
        dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // full screen dialog
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setWindowAnimations(R.style.dialog_fade_animation);
        dialog.getWindow();
    }

    /**
     * Builds the confirmation text with this precedence: default message, then a non-blank custom
     * message in PDF-editor mode, then the conversion warning, which wins whenever saveAsPdf is
     * set and the target is not a PDF. The text is the message, a space, the document's baseName
     * and "?"; only yes or no closes the dialog, and yes calls notifySelection.
     */
    public final void confirmSave(final FolderListItem targetDocumentInfo) {
        String msg = ModuleAppConfig.instance.getString(R.string.are_you_sure_want_to_save_into);

        if (action == Action.FOR_PDF_EDITOR && !confirmationDialogMsg.trim().isEmpty()) {
            msg = confirmationDialogMsg;
        }
        if (saveAsPdf && targetDocumentInfo.subType != DocumentSubTypeEnum.PDF)
            msg = ModuleAppConfig.instance.getString(R.string.orig_pdf_convert_to_img_pdf);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.content(new StringBuilder(msg).append(" ").append(targetDocumentInfo.baseName).append("?").toString());
        builder.cancelable(false);
        builder.canceledOnTouchOutside(false);
        builder.positiveText(ModuleAppConfig.instance.getString(R.string.yes));
        builder.onPositive((dialog, which) -> notifySelection(targetDocumentInfo));
        builder.negativeText(ModuleAppConfig.instance.getString(R.string.no));
        builder.show();
    }

}
