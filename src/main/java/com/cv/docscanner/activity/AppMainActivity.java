/*
 * Runs the app's main screen, which lists the folders (buckets) and documents of one bucket at a
 * time, with bucket id 0 as the root. onCreate builds helper objects that hold back-references to
 * this activity, then the drawer, the list adapter, selection and drag support, and finally calls
 * loadContent. loadContent queries the database, filters and groups the rows under section
 * headers, and hands them to mainAdapter in one call. Taps go through onClick, which checks locks
 * before openItem, and long presses start drag and selection. Picker and camera results arrive in
 * onActivityResult and are imported into the current bucket, while sticky EventBus events,
 * received between onStart and onStop, trigger reloads, drawer refreshes, sync, backups and review
 * prompts. currentBucketId is the shared state that most of these paths read and write.
 */
package com.cv.docscanner.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.DocumentSubTypeEnum;
import com.cv.docscanner.R;
import com.cv.docscanner.Splash.ProductTourActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.common.SearchManager;
import com.cv.docscanner.favorite.FavoriteActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.proApp.BillingEntitlementManager;
import com.cv.docscanner.proApp.InAppActivity;
import com.cv.docscanner.views.guide.DashboardInfoLayout;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.cloudsystem.sync.CloudSyncWorker;
import com.cv.bellafen.cloudsystem.sync.LocalBackupManager;
import com.cv.bellafen.cloudsystem.sync.SyncScheduler;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.SORTBY;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.BatchEditorData;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.common.model.ViewSourceMode;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.mikepenz.fastadapter.listeners.OnLongClickListener;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter_extensions.ActionModeHelper;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;
import com.mikepenz.iconics.utils.IconicsMenuInflaterUtil;
import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionCallback;
import unnamed.ActionCallbackAdapter;
import unnamed.AdBannerHelper;
import unnamed.ApiCompat;
import unnamed.ApiCompatHelper;
import unnamed.AppBannerView;
import unnamed.AppHelperHub;
import unnamed.AppUtils;
import unnamed.AppUtils4;
import unnamed.BackPressHandler;
import unnamed.BillingUtils;
import unnamed.BreadcrumbHelper;
import unnamed.BucketItem2;
import unnamed.CallbackAdapter;
import unnamed.CameraCaptureHelper;
import unnamed.CaptureSessionStore;
import unnamed.CategoryViewItem;
import unnamed.ChipSelectionController;
import unnamed.ClickHandler;
import unnamed.ConsentCallback;
import unnamed.ConsentFailureListener;
import unnamed.ConsentManager;
import unnamed.ConsentSuccessListener;
import unnamed.CreateFolderDialog;
import unnamed.DefaultBackupCallback;
import unnamed.DelayedTask;
import unnamed.DismissListener;
import unnamed.DocMenuActions;
import unnamed.DocScannerUtils;
import unnamed.DocScannerUtils2;
import unnamed.DocumentQuery;
import unnamed.DocumentSelectionCallback;
import unnamed.DocumentSyncHelper;
import unnamed.DrawerMenuProvider;
import unnamed.EmptyStateAction;
import unnamed.EmptyStateHelper;
import unnamed.EntitlementProvider;
import unnamed.EntitlementUpdatedEvent;
import unnamed.ErrorLogger;
import unnamed.ExportHelper;
import unnamed.FabClickListener;
import unnamed.FabHelper;
import unnamed.FileDataModel;
import unnamed.FileHelper;
import unnamed.FileUtils;
import unnamed.FolderListItem;
import unnamed.FolderQuery;
import unnamed.FolderSaveHelper;
import unnamed.GlInfo;
import unnamed.HomeListState;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ImageSettings;
import unnamed.ImportActions;
import unnamed.ImportDocumentTask;
import unnamed.ImportResultCallback;
import unnamed.LockStateHelper;
import unnamed.Lockable;
import unnamed.MainMenuClickListener;
import unnamed.MainScreenController;
import unnamed.MiscHelper;
import unnamed.MultiCallbackAdapter2;
import unnamed.PdfExportUtils;
import unnamed.PdfPickerListener;
import unnamed.PdfToolList;
import unnamed.PinComparator;
import unnamed.PlacementOptions;
import unnamed.PreferenceStore;
import unnamed.RefreshHelper;
import unnamed.ResultHandler2;
import unnamed.ReviewCompleteListener;
import unnamed.ScanUtils;
import unnamed.ScannerDirectories;
import unnamed.SecurityUtils;
import unnamed.SectionHeaderItem;
import unnamed.SelectionController;
import unnamed.SelectionListener;
import unnamed.ShareHelper;
import unnamed.ShortcutOpenTask;
import unnamed.SortDialogClickListener;
import unnamed.StateObserver;
import unnamed.SubscriptionStatus;
import unnamed.SyncErrorDialogs;
import unnamed.SyncErrorFormatter;
import unnamed.TagLineItem;
import unnamed.TaskResult;
import unnamed.ToastEvent;
import unnamed.ToastHelper;
import unnamed.ToolPanel;
import unnamed.ToolsShortcutRow;
import unnamed.TranslationWarningEvent;
import unnamed.UnlockCallback;
import unnamed.UpdateChecker;
import unnamed.UsageValidator;
import unnamed.ViewModeDialog;
import unnamed.ZoomGestureListener;

public class AppMainActivity extends BaseActivity implements OnClickListener<IItem>, OnLongClickListener<IItem> {

    public static final int DEFAULT_MODE;

    /**
     * Holds a dialog in its target field; onConfigurationChanged dismisses that dialog when it is
     * a Dialog that is showing.
     */
    public ActionCallbackAdapter progressDialogHolder;
    public ActivityResultLauncher<String[]> documentPickerLauncher;
    public ShareHelper shareHelper;
    public DocMenuActions toolbarHelper;
    public FolderSaveHelper folderSaveHelper;
    public ScaleGestureDetector scaleGestureDetector;
    /**
     * Created near the end of onCreate. onActivityResult passes it every result, cancelled ones
     * included, and the backup events call runBackup on it only after checking it is not null.
     */
    public LocalBackupManager syncManager;
    public BackPressHandler backPressedCallback;
    public RecyclerView recyclerView;
    public FastItemAdapter mainAdapter;
    public LinearLayout bucketEmptyView;
    /**
     * Target of the capture handled under request code 2. It is written to the saved state as
     * FILE_URI_KEY and read back in onCreate, so a result that arrives after the activity was
     * recreated can still be imported.
     */
    public Uri fileUri;
    public AppHelperHub appHelperHub;
    public Button demoButton;
    public Toolbar toolbar;
    public DrawerMenuProvider drawerHelper;
    public ChipSelectionController inAppReviewHelper;
    public BillingEntitlementManager entitlementManager;
    public HomeListState homeListState;
    public MainScreenController stateHelper;
    public SelectionController selectionController;
    public FileHelper fileHelper;
    public SearchManager searchController;
    public ToolPanel tagPanel;
    public ToolPanel shortcutPanel;
    public FabHelper fabHelper;
    public ProgressBar progressBar;
    public EmptyStateHelper emptyStateHelper;
    public BreadcrumbHelper breadcrumbHelper;
    public LinearLayout searchNotFoundLayout;
    public DashboardInfoLayout dashboardInfo;
    /**
     * Counts onConfigurationChanged calls that get past the tour and selection checks. It only
     * grows while this instance lives and is not put in the saved state.
     */
    public int configChangeCount = 0;
    /**
     * Id of the bucket on screen, where 0 is the root. loadContent sets it after each load, and
     * onNewIntent and handleShortcut set it before a load. It is saved as CURRENT_BUCKET_KEY so it
     * survives recreation. The navigation button, the toolbar title and the root-only list
     * sections all branch on whether it is 0.
     */
    public long currentBucketId = 0L;
    /**
     * Set when onCreate sent the user to the product tour and finished without building the
     * screen. onNewIntent, onSaveInstanceState and onConfigurationChanged then do nothing, because
     * the helpers they would touch were never created.
     */
    public boolean tourStarted = false;

    static {
        // Runs once, when the class is first loaded and before any instance exists. On the normal
        // start path onCreate calls FileUtils.init again.
        DEFAULT_MODE = 0;
        FileUtils.init();
        PdfExportUtils.enforcePackageIdentity();
    }

    /**
     * Applies system-bar insets as padding to five containers and as margin to the banner wrapper,
     * each view with its own four flags. It is called in onCreate and again on every configuration
     * change, so the spacing follows the new bar sizes after a rotation.
     */
    public final void applyInsetPadding() {
        applySystemBarInsetPadding(findViewById(R.id.app_main_body), false, false, false, true);
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.app_main_content_layout), true, false, true, false);
        applySystemBarInsetPadding(findViewById(R.id.progress_bar_container), true, false, true, false);
        applySystemBarInsetPadding(findViewById(R.id.material_drawer_slider_layout), true, false, false, true);
        applySystemBarInsetMargin(findViewById(R.id.banner_view_wrapper), true, false, true, false);
    }

    /**
     * Replaces the list with the content of bucketId (0 is the root) and updates everything that
     * depends on it: toolbar title and icon, empty state, breadcrumb, FAB buttons and scroll
     * position. The scroll state of the bucket being left is saved first, keyed by its id, so
     * coming back later restores it unless forceResetState is true. Rows are collected in a local
     * list in section order and passed to the adapter in a single setNewList call.
     */
    public final void loadContent(long bucketId, boolean forceResetState) {
        // save the state of the currently opened bucket
        MainScreenController stateHelperLocal = this.stateHelper;
        long previousBucketId = this.currentBucketId;
        // Calling getClass() on a reference throws NullPointerException when the reference is
        // null. These calls work as null checks and have no other effect.
        stateHelperLocal.getClass();
        try {
            // Taken before the adapter is cleared below, while the view still shows the old
            // bucket. If saving fails, only the remembered position of that bucket is lost and the
            // exception is logged.
            Parcelable savedState = FileHelper.saveState(stateHelperLocal.activity.recyclerView);
            stateHelperLocal.folderCache.put(previousBucketId, savedState);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // reset the adapter
        this.mainAdapter.clear();
        this.mainAdapter.clearTypeInstance();

        // load main content for the new bucket
        FastItemAdapter adapter = this.mainAdapter;
        HomeListState listState = this.homeListState;
        listState.getClass();
        // The shortcut row, the tag row, tag handling and the stored root counters all run only
        // when this is true.
        boolean isRootFlag = bucketId == 0L;
        PreferenceStore homePrefs = ModuleAppConfig.instance.getPreferenceHelper();
        // Reset so that a position left over from an earlier load cannot scroll this list. It is
        // set again only if a focus id matches a row further down.
        listState.pendingPosition = -1;
        ArrayList list = new ArrayList<>();
        FolderQuery sortParams = new FolderQuery(bucketId, 0);
        DocumentQuery documentQuery = new DocumentQuery(bucketId, 0);
        documentQuery.includeEmpty = false;
        // Leaving this block with break buildList skips every later section and goes straight to
        // setNewList. The recent and favorite tags leave this way, so the folder and document
        // sections and the final tag filter never run for them.
        buildList:
        {
            if (isRootFlag) {
                // add shortcut panel
                ToolPanel shortcutPanelLocal = ((AppMainActivity) listState.activity).shortcutPanel;
                shortcutPanelLocal.getClass();
                PreferenceStore shortcutPrefs = ModuleAppConfig.instance.getPreferenceHelper();
                boolean shortcutDefault = ResourceHelper.getBoolean(R.bool.tool_shortcut_visibility_dv);
                // The row object is created once per ToolPanel and reused on later loads, so the
                // same row instance returns on each reload. It is added only while
                // tool_shortcut_key is on, and its default comes from a boolean resource.
                if (shortcutPrefs.prefs.getBoolean("tool_shortcut_key", shortcutDefault)) {
                    if (shortcutPanelLocal.item == null) {
                        AppMainActivity panelActivity = (AppMainActivity) shortcutPanelLocal.activity;
                        ToolsShortcutRow shortcutItem = new ToolsShortcutRow();
                        shortcutItem.activity = panelActivity;
                        shortcutPanelLocal.item = shortcutItem;
                    }
                    list.add(shortcutPanelLocal.item);
                }

                // add tag panel
                ToolPanel tagPanelLocal = ((AppMainActivity) listState.activity).tagPanel;
                tagPanelLocal.getClass();
                PreferenceStore tagPrefs = ModuleAppConfig.instance.getPreferenceHelper();
                boolean tagDefault = ResourceHelper.getBoolean(R.bool.tab_visibility_dv);
                if (tagPrefs.prefs.getBoolean("tag_item_key", tagDefault)) {
                    if (tagPanelLocal.item == null) {
                        // The tag row starts with no items and loadItems fills it at once. After
                        // that, it is reloaded only by the recent_count_refresh flag below or by a
                        // RefreshMainList event with fullRefresh set.
                        TagLineItem tagHolder = new TagLineItem();
                        tagHolder.items = new ArrayList<>();
                        tagHolder.loaded = false;
                        tagHolder.tagAdapter = tagPanelLocal;
                        tagHolder.loadItems();
                        tagPanelLocal.item = tagHolder;
                    }
                    list.add(tagPanelLocal.item);
                }

                // check if a tag is opened
                ((AppMainActivity) listState.activity).tagPanel.getClass();
                // Tag id 1 is the recent list and id 2 the favorites. Both are built here and end
                // the load early. Any other tag falls through with both queries switched to parent
                // -1, so the normal sections are built and then cut down to the tag's members at
                // the end.
                if (ToolPanel.isTagSelected()) {
                    long tagId = UsageValidator.limits.id;
                    if (tagId == 1L) {
                        // recently opened documents
                        sortParams.parentId = 0L;
                        AppMainActivity activity = (AppMainActivity) listState.activity;
                        DocumentQuery recentConditions = new DocumentQuery(-1L, 0);
                        CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                        ArrayList recentFolders;
                        synchronized (handler) {
                            // The query is built and run while holding the handler's lock. At most
                            // RECENT_NUMBER rows are read (50 unless changed), newest last_used
                            // first. For example, with the limit at 50 and 80 used folders, only
                            // the 50 most recent are read.
                            int maxRecentItemsNumber = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("RECENT_NUMBER", 50);
                            recentFolders = handler.getFoldersByQuery("SELECT * FROM folder" + handler.buildFolderWhere(recentConditions)
                                    + " ORDER BY last_used desc LIMIT " + maxRecentItemsNumber);
                        }
                        ArrayList visibleFolders = new ArrayList<>();
                        for (FolderListItem folder : (ArrayList<FolderListItem>) recentFolders) {
                            // A folder is left out when its pageCount is 1 or its parent bucket is
                            // locked. The rest keep their last_used order.
                            if (folder == null ? false : folder.pageCount == 1 ? true : FolderListItem.isInLockedBucket(folder.parentId)) {
                                continue;
                            }
                            visibleFolders.add(folder);
                        }
                        // The header is added only when at least one folder is left, and its count
                        // is the number of folders after filtering.
                        if (!visibleFolders.isEmpty()) {
                            list.add(((SectionHeaderItem) new SectionHeaderItem(activity, "Documents",
                                    visibleFolders.size(), false).withSelectable(false)).withEnabled(false));
                        }
                        list.addAll(visibleFolders);
                        break buildList;
                    }
                    if (tagId == 2L) {
                        // favorites
                        sortParams.parentId = 0L;
                        AppMainActivity activity = (AppMainActivity) listState.activity;
                        try {
                            // Favorite documents come first, under a Documents header. Favorite
                            // image files follow under a Files header, read with a separate query.
                            DocumentQuery favoriteConditions = new DocumentQuery(-1L, -1);
                            favoriteConditions.favorite = 1;
                            ArrayList favoriteFolders = CVDatabaseHandler.getInstance().getFolders(favoriteConditions);
                            if (favoriteFolders.size() > 0) {
                                list.add(((SectionHeaderItem) new SectionHeaderItem(activity, "Documents",
                                        favoriteFolders.size(), false).withSelectable(false)).withEnabled(false));
                            }
                            list.addAll(favoriteFolders);
                            PlacementOptions fileQuery = new PlacementOptions(-1L, Boolean.FALSE);
                            fileQuery.favorite = 1;
                            fileQuery.selectable = false;
                            fileQuery.layoutKey = "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2";
                            // Writes false to fav_file_view_mode each time the favorites tag is
                            // loaded.
                            ModuleAppConfig.instance.getPreferenceHelper().putBoolean("fav_file_view_mode", false);
                            ArrayList favoriteFiles = CVDatabaseHandler.getInstance().getImages(fileQuery);
                            ArrayList visibleFiles = new ArrayList<>();
                            Iterator iterator = favoriteFiles.iterator();
                            int fileCount = 0;
                            while (iterator.hasNext()) {
                                FileDataModel imageFile = (FileDataModel) iterator.next();
                                FolderListItem parentFolder = imageFile != null ? CVDatabaseHandler.getInstance().getFolder(imageFile.folderId) : null;
                                // A favorite file is listed only when its parent document can
                                // still be read and has pageCount 0. Each file that is kept is
                                // marked with ViewSourceMode.FAV and counted for the Files header.
                                if (parentFolder != null && parentFolder.pageCount == 0) {
                                    visibleFiles.add(imageFile);
                                    imageFile.viewSourceMode = ViewSourceMode.FAV;
                                    fileCount++;
                                }
                            }
                            if (fileCount > 0) {
                                list.add(((SectionHeaderItem) new SectionHeaderItem(activity, "Files",
                                        fileCount, false).withSelectable(false)).withEnabled(false));
                                list.addAll(visibleFiles);
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        break buildList;
                    }
                    sortParams.parentId = -1L;
                    documentQuery = new DocumentQuery(-1L, -1);
                }
            }

            // get all the items matching the condition
            ArrayList allFolders = CVDatabaseHandler.getInstance().getFolders(documentQuery);
            List folderList;

            // filter out documents and folders according to the selected item categories
            if (allFolders.isEmpty()) {
                folderList = new ArrayList<>();
            } else {
                ModuleAppConfig appConfig = ModuleAppConfig.instance;
                // Used below to build the local path of file-backed documents, so missing files
                // can be dropped.
                File cloudDir = ScannerDirectories.getCloudSyncDir(appConfig);
                HashSet selectedCategories = CategoryViewItem.categoryFilters;
                HashSet selectedSubTypes = CategoryViewItem.subTypeFilters;

                boolean categoriesAreEmpty = selectedCategories.isEmpty();
                boolean subTypesAreEmpty = selectedSubTypes.isEmpty();
                // An empty category set means no category filter. ALL_DOCUMENT in the set lets
                // every row through, and SCANNED_DOCUMENT_CATEGORY lets scanned documents through.
                boolean hasAllDocuments = !categoriesAreEmpty && selectedCategories.contains(DocumentCategoryEnum.ALL_DOCUMENT);
                boolean hasScannedCategory = !categoriesAreEmpty && selectedCategories.contains(DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY);

                HashSet specificSubTypes;
                // DEFAULT is removed from a copy of the subtype set, so DEFAULT never matches on
                // its own. The shared set itself is not changed.
                if (!subTypesAreEmpty) {
                    specificSubTypes = new HashSet<>(selectedSubTypes);
                    specificSubTypes.remove(DocumentSubTypeEnum.DEFAULT);
                } else {
                    specificSubTypes = null;
                }

                ArrayList tempFilteredList = new ArrayList<>(allFolders.size());
                for (FolderListItem folder : (ArrayList<FolderListItem>) allFolders) {
                    // A file-backed document with heightHint -1 is dropped when its file cannot be
                    // built or does not exist locally. This check runs before any filter.
                    if (ExportHelper.isFileDocument(folder) && folder.heightHint == -1) {
                        File internalFile = folder.buildFile(appConfig, cloudDir);
                        if (internalFile == null || !internalFile.exists()) {
                            continue;
                        }
                    }

                    // The checks run in order and the first match wins. Example: no categories and
                    // subtypes {DEFAULT, DOC} give specificSubTypes {DOC}, so a DOCX document
                    // passes through the DOC pairing and an XLSX one does not. With subtypes
                    // {DEFAULT} alone and no categories, specificSubTypes is empty and no row
                    // passes.
                    if (categoriesAreEmpty && subTypesAreEmpty) {
                        tempFilteredList.add(folder);
                    } else if (hasAllDocuments) {
                        tempFilteredList.add(folder);
                    } else if (hasScannedCategory && folder.getCategory() == DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY) {
                        tempFilteredList.add(folder);
                    } else if (specificSubTypes != null && !specificSubTypes.isEmpty()) {
                        DocumentSubTypeEnum currentItemSubType = folder.subType;
                        // Choosing DOC, PPT or XLS also lets DOCX, PPTX or XLSX through. Choosing
                        // a newer format does not let the older one through.
                        if (specificSubTypes.contains(currentItemSubType) ||
                                (currentItemSubType == DocumentSubTypeEnum.DOCX && specificSubTypes.contains(DocumentSubTypeEnum.DOC)) ||
                                (currentItemSubType == DocumentSubTypeEnum.PPTX && specificSubTypes.contains(DocumentSubTypeEnum.PPT)) ||
                                (currentItemSubType == DocumentSubTypeEnum.XLSX && specificSubTypes.contains(DocumentSubTypeEnum.XLS))) {
                            tempFilteredList.add(folder);
                        }
                    }
                }
                folderList = tempFilteredList;
            }

            // separate out pinned documents
            ArrayList pinnedDocs = new ArrayList<>();
            ArrayList otherDocs = new ArrayList<>();
            for (FolderListItem doc : (List<FolderListItem>) folderList) {
                // Pinned documents are split off into their own section above the folders. Both
                // lists keep the query order until the pinned list is sorted.
                if (doc.pinned) {
                    pinnedDocs.add(doc);
                    continue;
                }
                otherDocs.add(doc);
            }

            // add pinned documents section
            if (!pinnedDocs.isEmpty()) {
                pinnedDocs.sort(new PinComparator(2));
                list.add(((SectionHeaderItem) new SectionHeaderItem((AppMainActivity) listState.activity,
                        "Pinned Documents", pinnedDocs.size(), false).withSelectable(false)).withEnabled(false));
                list.addAll(pinnedDocs);
            }

            // add folders if required
            ArrayList finalBucketList = new ArrayList<>();
            HashSet selectedCategories = CategoryViewItem.categoryFilters;
            boolean showAllCategories = selectedCategories.isEmpty() || selectedCategories.contains(DocumentCategoryEnum.ALL_DOCUMENT);
            // Buckets are listed only when no category narrows the view, the default subtype is
            // DEFAULT and the default category is not the scanned one. Otherwise finalBucketList
            // stays empty, and at the root its stored count becomes 0.
            if (showAllCategories && CategoryViewItem.defaultSubType == DocumentSubTypeEnum.DEFAULT &&
                    CategoryViewItem.defaultCategory != DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY) {
                finalBucketList = CVDatabaseHandler.getInstance().getBuckets(sortParams);
                if (!finalBucketList.isEmpty()) {
                    list.add(((SectionHeaderItem) new SectionHeaderItem((AppMainActivity) listState.activity,
                            "Folders", finalBucketList.size(), true).withSelectable(false)).withEnabled(false));
                    list.addAll(finalBucketList);
                }
            }

            // add other documents
            if (!otherDocs.isEmpty()) {
                // Final section order: shortcut row, tag row, Pinned Documents, Folders,
                // Documents. A header is added only when its section has rows.
                list.add(((SectionHeaderItem) new SectionHeaderItem((AppMainActivity) listState.activity,
                        "Documents", otherDocs.size(), false).withSelectable(false)).withEnabled(false));
                list.addAll(otherDocs);
            }

            // refresh the tag row once when the recent count has changed
            if (homePrefs.prefs.getBoolean("recent_count_refresh", false)) {
                homePrefs.putBoolean("recent_count_refresh", false);
                TagLineItem tagHolder = (TagLineItem) ((AppMainActivity) listState.activity).tagPanel.item;
                if (tagHolder != null) {
                    tagHolder.loadItems();
                }
            }

            // find the position of an item that should be scrolled to
            HashSet focusIds = FolderListItem.activeIds;
            // The first row whose document id or bucket id is in activeIds wins; headers and other
            // rows are skipped. Its index is used after setNewList to scroll there. The set is not
            // cleared here, so the same ids focus again on later loads.
            if (!focusIds.isEmpty()) {
                int listSize = list.size();
                for (int index = 0; index < listSize; index++) {
                    AbstractItem item = (AbstractItem) list.get(index);
                    long id;
                    if (item instanceof FolderListItem) {
                        id = ((FolderListItem) item).documentId;
                    } else {
                        if (!(item instanceof BucketItem2)) {
                            continue;
                        }
                        id = ((BucketItem2) item).bucketId;
                    }
                    if (focusIds.contains(id)) {
                        listState.pendingPosition = index;
                        break;
                    }
                }
            }

            // special handling for root directory
            if (isRootFlag) {
                // putInt takes the value first and the key second. The bucket count is stored
                // under SIZE_OF_ROOT_DOCUMENT_COUNT and the unfiltered document count under
                // SIZE_OF_ROOT_FOLDER_COUNT.
                homePrefs.putInt(finalBucketList.size(), "SIZE_OF_ROOT_DOCUMENT_COUNT");
                homePrefs.putInt(allFolders.size(), "SIZE_OF_ROOT_FOLDER_COUNT");

                // filter by tag if present
                ((AppMainActivity) listState.activity).tagPanel.getClass();
                // Reached only for tags other than recent and favorites. The tag's member ids are
                // read from category_items_table while holding the handler's lock, and rows with
                // document_id 0 are ignored.
                if (ToolPanel.isTagSelected()) {
                    ArrayList tempFilteredItems = new ArrayList<>();
                    long currentTagId = UsageValidator.limits.id;
                    HashSet tagIds;
                    SectionHeaderItem openDocumentCounterItem;
                    synchronized (CVDatabaseHandler.getInstance()) {
                        tagIds = new HashSet<>();
                        String sql = "SELECT * FROM category_items_table WHERE category_id=" + currentTagId;
                        SQLiteDatabase db = CVDatabaseHandler.getInstance().getWritableDatabase();
                        openDocumentCounterItem = null;
                        Cursor cursor = db.rawQuery(sql, null);
                        if (cursor.moveToFirst()) {
                            do {
                                long docId = cursor.getLong(cursor.getColumnIndex("document_id"));
                                if (docId != 0L) {
                                    tagIds.add(docId);
                                }
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }

                    SectionHeaderItem openFolderCounterItem = null;
                    int pinCount = 0;
                    int openCount = 0;
                    // A bucket or document stays only when its id is a member of the tag; every
                    // other row, headers included, is kept. Bucket matches are counted in
                    // pinCount. Document matches, pinned ones included, are counted in openCount.
                    for (AbstractItem item : (ArrayList<AbstractItem>) list) {
                        if (item instanceof BucketItem2) {
                            if (tagIds.contains(((BucketItem2) item).bucketId)) {
                                tempFilteredItems.add(item);
                                pinCount++;
                            }
                            continue;
                        }
                        if (item instanceof FolderListItem) {
                            if (tagIds.contains(((FolderListItem) item).documentId)) {
                                tempFilteredItems.add(item);
                                openCount++;
                            }
                            continue;
                        }
                        if (item instanceof SectionHeaderItem) {
                            SectionHeaderItem counter = (SectionHeaderItem) item;
                            if (counter.title.equals("Folders")) {
                                openFolderCounterItem = counter;
                            } else if (counter.title.equals("Documents")) {
                                openDocumentCounterItem = counter;
                            }
                        }
                        tempFilteredItems.add(item);
                    }

                    // update counters or remove if empty
                    if (pinCount == 0) {
                        int pinCountIndex = tempFilteredItems.indexOf(openFolderCounterItem);
                        if (pinCountIndex != -1) {
                            tempFilteredItems.remove(pinCountIndex);
                        }
                    } else {
                        openFolderCounterItem.count = pinCount;
                    }

                    if (openCount == 0) {
                        int openCountIndex = tempFilteredItems.indexOf(openDocumentCounterItem);
                        if (openCountIndex != -1) {
                            tempFilteredItems.remove(openCountIndex);
                        }
                    } else if (openDocumentCounterItem != null) {
                        openDocumentCounterItem.count = openCount;
                    }

                    list = tempFilteredItems;
                }
            }
        }

        // The adapter gets the whole list in one call. currentBucketId changes only after this, so
        // anything run from inside setNewList still sees the previous bucket.
        adapter.setNewList(list);
        this.currentBucketId = bucketId;

        // try to restore saved state for the new bucket
        MainScreenController stateHelperAfter = this.stateHelper;
        HashMap savedStates = stateHelperAfter.folderCache;
        try {
            // Saved state is restored only when one exists for this bucket and the caller did not
            // ask for a reset. Opening a folder from the list passes true, so a folder opened by a
            // tap starts at the top.
            if (savedStates.get(bucketId) != null && !forceResetState) {
                FileHelper.restoreState(stateHelperAfter.activity.recyclerView, (Parcelable) savedStates.get(bucketId));
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // number of items shown in the list
        int sizeOfBucketAndDocument = this.stateHelper.countListItems();

        // update toolbar title and icon
        MainScreenController screenController = this.stateHelper;
        long currentBucket = this.currentBucketId;
        AppMainActivity screenActivity = screenController.activity;
        // At the root, the title is the tag label with a subtitle chosen by tag id (recent,
        // favorite or other), or the app name with no subtitle, and the navigation icon is the
        // menu icon. Inside a bucket, the title is the bucket's name, left as it was if the bucket
        // no longer exists, and the icon is a back arrow.
        if (currentBucket == 0L) {
            // we are at root directory
            screenActivity.tagPanel.getClass();
            if (ToolPanel.isTagSelected()) {
                ToolPanel tagPanelLocal = screenActivity.tagPanel;
                tagPanelLocal.getClass();
                if (ToolPanel.isTagSelected()) {
                    long tagId = UsageValidator.limits.id;
                    String subtitle;
                    if (tagId == 1L) {
                        subtitle = ModuleAppConfig.instance.getString(R.string.recent_tag_subtitle);
                    } else if (tagId == 2L) {
                        subtitle = ModuleAppConfig.instance.getString(R.string.favourite_tag_subtitle);
                    } else {
                        subtitle = ModuleAppConfig.instance.getString(R.string.other_tag_subtitle);
                    }
                    ((AppMainActivity) tagPanelLocal.activity).setToolbarTitle(UsageValidator.limits.label, subtitle);
                }
            } else {
                screenActivity.setToolbarTitle(ModuleAppConfig.instance.getString(R.string.application_name), "");
            }
            IconFactory.setToolbarNavigationIcon(screenActivity.toolbar, CommunityMaterial.Icon3.cmd_menu);
        } else {
            // we are inside a bucket
            BucketItem2 bucket = CVDatabaseHandler.getInstance().getBucket(currentBucket);
            if (bucket != null) {
                screenActivity.setToolbarTitle(bucket.name, "");
            }
            IconFactory.setToolbarNavigationIcon(screenActivity.toolbar, CommunityMaterial.Icon.cmd_arrow_left);
        }

        screenController.updateEmptyState(sizeOfBucketAndDocument);

        // update breadcrumb visibility
        BreadcrumbHelper breadcrumb = screenActivity.breadcrumbHelper;
        View breadcrumbContainer = breadcrumb.container;
        try {
            PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
            boolean showBreadcrumbDefault = ResourceHelper.getBoolean(R.bool.show_breadcrumb_visibility_dv);
            // Shown only inside a bucket and only while the preference is on. The path is rebuilt
            // and scrolled to its last item, so the current folder is in view.
            if (prefs.prefs.getBoolean("BREADCRUMB_IS_ENABLE_KEY", showBreadcrumbDefault) && currentBucket != 0L) {
                breadcrumbContainer.setVisibility(View.VISIBLE);
                if (currentBucket == 0L) {
                    breadcrumbContainer.setVisibility(View.GONE);
                } else {
                    breadcrumbContainer.setVisibility(View.VISIBLE);
                    breadcrumb.showPath(currentBucket);
                    // scroll breadcrumb view to the end
                    breadcrumb.recyclerView.scrollToPosition(breadcrumb.pathItems.size() - 1);
                }
            } else {
                breadcrumbContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // update fab button state
        this.fabHelper.update(sizeOfBucketAndDocument);

        // scroll recycler view to the pending position if needed
        int pendingPosition = this.homeListState.pendingPosition;
        // Scrolls once and then resets the position, so a later reload without a new focus id does
        // not jump again.
        if (pendingPosition >= 0) {
            recyclerView.scrollToPosition(pendingPosition);
            this.homeListState.pendingPosition = -1;
        }
        this.stateHelper.updateEmptyState(sizeOfBucketAndDocument);

        // bind the camera and gallery buttons
        FabHelper fab = this.fabHelper;
        AppCompatActivity fabActivity = fab.activity;
        View cameraButton = fabActivity.findViewById(R.id.camera_btn);
        fab.galleryButton = fabActivity.findViewById(R.id.gallery_btn);
        View largeCameraButton = fabActivity.findViewById(R.id.camera_btn_l);
        fab.largeGalleryButton = fabActivity.findViewById(R.id.gallery_btn_l);
        fab.twoButtonFab = fabActivity.findViewById(R.id.fab_two_button);
        fab.largeTwoButtonFab = fabActivity.findViewById(R.id.fab_two_button_large);
        IconicsImageView largeGalleryButton = fab.largeGalleryButton;
        IconDrawable plusIcon = new IconDrawable(fabActivity, CommunityMaterial.Icon3.cmd_plus);
        plusIcon.colorRes(R.color.white);
        plusIcon.sizeDp(8);
        largeGalleryButton.setIcon(plusIcon);
        FabClickListener cameraClickListener = new FabClickListener(fab, 0);
        FabClickListener galleryClickListener = new FabClickListener(fab, 1);
        cameraButton.setOnClickListener(cameraClickListener);
        largeCameraButton.setOnClickListener(cameraClickListener);
        fab.galleryButton.setOnClickListener(galleryClickListener);
        fab.largeGalleryButton.setOnClickListener(galleryClickListener);
        fab.update(sizeOfBucketAndDocument);
    }

    /**
     * Opens a row after onClick or an unlock callback has cleared the lock checks. position is the
     * adapter index, or negative when no row needs redrawing. A bucket reloads the list, a
     * document opens in a viewer or the image screen, and an image file opens in the batch editor.
     */
    public final void openItem(IItem item, int position) {
        if (item instanceof BucketItem2) {
            SearchManager searchCtrl = this.searchController;
            if (searchCtrl != null) {
                searchCtrl.collapse();
            }
            // Passing true drops any saved scroll state for that bucket.
            loadContent(((BucketItem2) item).bucketId, true);
            return;
        }
        if (item instanceof FolderListItem) {
            FolderListItem folder = (FolderListItem) item;
            SearchManager searchCtrl = this.searchController;
            if (searchCtrl != null) {
                searchCtrl.collapse();
            }

            if (ExportHelper.isFileDocument(folder)) {
                File internalFile = folder.buildFile(this, null);
                // When the local file is missing, the first reason that applies is shown: a sync
                // is running, the last sync failed for a signed-in account, or sync deleted the
                // document. If none of these applies, a dialog lists the missing-file errors
                // recorded in the local database.
                if (internalFile == null || !internalFile.exists()) {
                    // file missing locally
                    if (CloudSyncWorker.syncActive) {
                        FileUtils.showMessage(this, null, ModuleAppConfig.instance.getString(R.string.files_sync_processing_msg));
                        return;
                    }
                    boolean isLastSyncSuccess = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("IS_LAST_SYNC_SUCCESS", false);
                    if (DocumentSyncHelper.hasDefaultAccount() && !isLastSyncSuccess) {
                        FileUtils.showMessage(this, null, ModuleAppConfig.instance.getString(R.string.files_last_sync_failed_msg));
                        return;
                    }
                    CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                    long folderId = folder.documentId;
                    boolean deletedOnSync;
                    synchronized (handler) {
                        deletedOnSync = ScanUtils.isFolderDeleted(handler.getWritableDatabase(), folderId);
                    }
                    if (deletedOnSync) {
                        FileUtils.showMessage(this, null, ModuleAppConfig.instance.getString(R.string.sync_old_deleted_warning));
                        return;
                    }
                    LocalDatabase db = LocalDatabase.getInstance();
                    String[] errorArray = SyncErrorFormatter.toArray(db.getFileMissingRecord("folder",
                            String.valueOf(folder.documentId)));
                    AlertDialog.Builder warningDialog = new AlertDialog.Builder(this);
                    SpannableStringBuilder message = SyncErrorFormatter.buildMessage(folder, errorArray);
                    warningDialog.setMessage(message);
                    warningDialog.setPositiveButton(R.string.close, null);
                    warningDialog.show();
                    return;
                }
                // PDFs open as PDFs, and other local documents open by file path with their type.
                if (ExportHelper.isPdf(folder)) {
                    ShareHelper.openPdf(this, internalFile.getPath());
                } else {
                    ShareHelper.openFile(this, internalFile.getPath());
                }
            } else if (ExportHelper.isScannedDocument(folder)) {
                // A scanned document opens the image screen, with the item passed as the
                // folderDataModalKey extra.
                Intent intent = new Intent(this, ImageActivity.class);
                intent.putExtra("folderDataModalKey", folder);
                startActivity(intent);
            }

            // mark as seen by user
            if (folder.widthHint == 1) {
                CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
                long folderId = folder.documentId;
                synchronized (handler) {
                    SQLiteDatabase database = handler.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("new_entry_flag", Integer.valueOf(0));
                    database.update("folder", values, "folder_id=" + folderId, null);
                }
                if (position >= 0) {
                    folder.widthHint = 0;
                    stateHelper.notifyItemChanged(position);
                    return;
                }
            }
        } else if (item instanceof FileDataModel) {
            FolderListItem parentDocument = FavoriteActivity.toDocument(item);
            FileDataModel imageDataModel = (FileDataModel) item;
            if (parentDocument != null) {
                SearchManager searchCtrl = this.searchController;
                if (searchCtrl != null) {
                    searchCtrl.collapse();
                }

                BatchEditorData editorData = new BatchEditorData();
                // mark as seen by user
                if (imageDataModel.newEntryFlag > 0) {
                    CVDatabaseHandler.getInstance().clearNewEntryFlag(imageDataModel.id);
                    imageDataModel.newEntryFlag = 0;
                }

                editorData.setFolderBean(parentDocument);
                editorData.setImageDataModel(imageDataModel);
                editorData.currentPosition = -1;
                editorData.objCreatorName = "AppMainActivity";
                CaptureSessionStore.openBatchEditor(this, editorData);
            }
        }
    }

    /**
     * A new intent without pdf_bucket_id_key resets the bucket to the root. The id is taken even
     * while search is open, but the list reloads only when search is closed and the tour was not
     * started. Shortcut extras are handled after that reload.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        long bucketIdFromIntent = intent.getLongExtra("pdf_bucket_id_key", 0L);
        currentBucketId = bucketIdFromIntent != 0L ? bucketIdFromIntent : 0L;

        // check if search is active
        SearchManager searchCtrl = this.searchController;
        if (searchCtrl != null && searchCtrl.expanded) {
            return;
        }

        if (!tourStarted) {
            MainScreenController stateHelperLocal = this.stateHelper;
            if (stateHelperLocal != null) {
                stateHelperLocal.handleIntentExtras(intent);
                loadContent(currentBucketId, false);

                // handle shortcut opening
                if (intent.getExtras() != null && intent.getExtras().getBoolean("isShortcut", false)) {
                    handleShortcut(intent);
                }
            }
        }
    }

    /**
     * Reads the shortcut extras and opens the target after a 500 ms delay posted on the progress
     * bar view, so it opens after the list has loaded. A folder shortcut wins over a bucket one. A
     * missing key reads as 0 through Bundle.getLong, and a target that no longer exists shows a
     * toast instead.
     */
    public final void handleShortcut(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // get the bucket shortcut id
            long bucketShortcut;
            try {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    bucketShortcut = extras.getLong("bucketShortcutKey");
                } else {
                    bucketShortcut = 0L;
                }
            } catch (Throwable t) {
                ErrorLogger.log(t);
                bucketShortcut = 0L;
            }

            // currentBucketId is set before anything opens; with no bucket key it becomes 0, the
            // root.
            currentBucketId = bucketShortcut;
            View root = this.progressBar;
            try {
                // get folder shortcut id
                long folderShortcut;
                try {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        folderShortcut = extras.getLong("folderShortcutKey");
                    } else {
                        folderShortcut = 0L;
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                    folderShortcut = 0L;
                }

                // get bucket shortcut again (for later use)
                long bucketShortcutIdLocal;
                try {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        bucketShortcutIdLocal = extras.getLong("bucketShortcutKey");
                    } else {
                        bucketShortcutIdLocal = 0L;
                    }
                } catch (Throwable t) {
                    ErrorLogger.log(t);
                    bucketShortcutIdLocal = 0L;
                }

                // if folderShortcut is valid, open the folder
                if (folderShortcut != 0L) {
                    FolderListItem folder = CVDatabaseHandler.getInstance().getFolder(folderShortcut);
                    if (folder != null && folder.documentId != 0L) {
                        // Requires a real document id as well as a row; otherwise the
                        // deleted-document toast is shown.
                        root.postDelayed(new ShortcutOpenTask(23, folder, this), 500L);
                        return;
                    }
                    Toast.makeText(this, R.string.document_has_been_deleted, Toast.LENGTH_LONG).show();
                    return;
                }
                // if bucketShortcutId is valid, open the bucket
                if (bucketShortcutIdLocal != 0L) {
                    BucketItem2 bucket = CVDatabaseHandler.getInstance().getBucket(bucketShortcutIdLocal);
                    if (bucket != null && bucket.bucketId != 0L) {
                        root.postDelayed(new ShortcutOpenTask(24, bucket, this), 500L);
                        return;
                    }
                    Toast.makeText(this, R.string.folder_has_been_deleted, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Before the list view is set up, nothing happens. An open search is run again with its
     * current query instead of reloading the bucket, so the search results stay on screen.
     */
    public final void reloadCurrentView() {
        if (this.recyclerView == null) {
            return;
        }
        // if search is active, reload search results
        SearchManager searchCtrl = this.searchController;
        if (searchCtrl != null && searchCtrl.expanded) {
            searchCtrl.resetAdapter();
            SearchManager activeSearch = this.searchController;
            activeSearch.performSearch(activeSearch.getQuery(), true);
            return;
        }
        // otherwise reload main content for current bucket
        loadContent(currentBucketId, false);
    }

    /**
     * An empty or null subtitle clears the toolbar subtitle instead of keeping the old one. With
     * no toolbar, nothing changes.
     */
    public final void setToolbarTitle(String title, String subtitle) {
        if (this.toolbar == null) {
            return;
        }
        this.toolbar.setTitle(title);
        if (!TextUtils.isEmpty(subtitle)) {
            this.toolbar.setSubtitle(subtitle);
            return;
        }
        this.toolbar.setSubtitle("");
    }

    /**
     * Request codes handled: 1 and 12308 are image pickers, 2 is a capture into fileUri, 3 is the
     * camera screen started from onCreate, 77 reads uris through FileHelper, 201 is a picker that
     * also passes its count, and 11212 shows a feedback toast. Every import goes to the current
     * bucket.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Imports and billing run only for RESULT_OK. The sync manager at the end sees every
        // result, including cancelled ones.
        if (resultCode == RESULT_OK) {
            try {
                switch (requestCode) {
                    case 1: {
                        // The photo picker extension returns its uris through
                        // AppUtils.extractIntentUris. The other path uses
                        // ApiCompat.getSelectionUris, which may return null, hence the extra
                        // check. Both import with source IMAGE_PICKER.
                        if (ApiCompatHelper.isPhotoPickerExtensionAvailable()) {
                            ArrayList pickedUris = AppUtils.extractIntentUris(data);
                            if (!pickedUris.isEmpty()) {
                                CaptureSessionStore.importImages(this, pickedUris, null, homeListState.getCurrentBucket(), false,
                                        "IMAGE_PICKER", 0, 0);
                            }
                        } else {
                            ArrayList pickedUris = ApiCompat.getSelectionUris(data);
                            if (pickedUris != null && !pickedUris.isEmpty()) {
                                CaptureSessionStore.importImages(this, pickedUris, null, homeListState.getCurrentBucket(), false,
                                        "IMAGE_PICKER", 0, 0);
                            }
                        }
                        break;
                    }
                    case 2: {
                        ArrayList uris = new ArrayList<>();
                        // fileUri is read back from the saved state in onCreate, so a capture
                        // started before a recreation still imports here.
                        uris.add(this.fileUri);
                        if (this.fileUri != null) {
                            CaptureSessionStore.importImages(this, uris, null, homeListState.getCurrentBucket(), true,
                                    "FOLDER_CAMERA", 0, 0);
                        }
                        break;
                    }
                    case 3: {
                        Bundle extras = data.getExtras();
                        if (extras == null) {
                            // Returning here also skips the folder-picker check and the
                            // syncManager.onFolderPicked call below.
                            return;
                        }
                        ArrayList cameraUris = extras.getParcelableArrayList("obj");
                        if (cameraUris != null) {
                            CaptureSessionStore.importImages(this, cameraUris, null, homeListState.getCurrentBucket(), true,
                                    "FOLDER_CAMERA", 0, 0);
                        }
                        break;
                    }
                    case 77: {
                        ArrayList<Uri> importUris = FileHelper.getResultUris(data);
                        BucketItem2 destinationParent = this.homeListState.getCurrentBucket();
                        // At root the import falls back to the default bucket. As the default
                        // bucket, its id goes into focusIds, so the next load scrolls to it.
                        if (destinationParent == null) {
                            destinationParent = CVDatabaseHandler.getInstance().getDefaultBucket();
                            if (destinationParent != null && destinationParent.defaultBucket) {
                                FolderListItem.activeIds.add(destinationParent.bucketId);
                            }
                        }
                        MiscHelper.importSharedUris(importUris, this, destinationParent != null ? destinationParent.bucketId : 0L);
                        break;
                    }
                    case 201: {
                        ArrayList pickedUris = ApiCompat.getSelectionUris(data);
                        if (pickedUris != null && !pickedUris.isEmpty()) {
                            // Unlike case 1, the number of picked uris is passed as the last
                            // argument.
                            CaptureSessionStore.importImages(this, pickedUris, null, homeListState.getCurrentBucket(), false,
                                    "IMAGE_PICKER", 0, pickedUris.size());
                        }
                        break;
                    }
                    case 11212: {
                        Toast.makeText(this, getString(R.string.feedback_sent), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 12308: {
                        if (ApiCompatHelper.isPhotoPickerExtensionAvailable()) {
                            ArrayList pickedUris = AppUtils.extractIntentUris(data);
                            if (!pickedUris.isEmpty()) {
                                // Same as case 1, except that 12308 is passed to the import.
                                CaptureSessionStore.importImages(this, pickedUris, null, homeListState.getCurrentBucket(), false,
                                        "IMAGE_PICKER", 12308, 0);
                            }
                        } else {
                            ArrayList pickedUris = ApiCompat.getSelectionUris(data);
                            if (pickedUris != null && !pickedUris.isEmpty()) {
                                CaptureSessionStore.importImages(this, pickedUris, null, homeListState.getCurrentBucket(), false,
                                        "IMAGE_PICKER", 12308, 0);
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }

                FolderSaveHelper folderPicker = this.folderSaveHelper;
                folderPicker.getClass();
                // Runs for any successful request code after the switch; FolderSaveHelper decides
                // which codes belong to it.
                if (FolderSaveHelper.isFolderRequest(requestCode)) {
                    folderPicker.handleResult(requestCode, data);
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
        syncManager.onFolderPicked(requestCode, data);
    }

    /**
     * The screen is built only when the tour has just ended, or when this is not the first start
     * and the intro is not forced. Otherwise the tour opens, this activity finishes, and
     * tourStarted blocks later callbacks. Helpers are created first, with back-references to this
     * activity, because loadContent and the listeners read them. The list loads only after the
     * adapter, selection and drag wiring are in place.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Example: on a fresh install FIRST_KEY1 is true, so the tour opens. When the tour comes
        // back with TOUR_ACTIVITY_ENDED_KEY set, the screen is built whatever FIRST_KEY1 holds.
        if (getIntent() != null && getIntent().getBooleanExtra("TOUR_ACTIVITY_ENDED_KEY", false)
                || !ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("FIRST_KEY1", true)
                && !ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("ALWAYS_SHOW_INTRO_SCREEN_ON_START", false)) {
            FileUtils.init();
            BillingUtils.logEvent("AppMainActivity open");
            setContentView(R.layout.app_bar_app_main);
            FileHelper filesHelper = new FileHelper(this);
            this.fileHelper = filesHelper;

            FabHelper fabHelperLocal = new FabHelper();
            fabHelperLocal.activity = this;
            this.fabHelper = fabHelperLocal;


            DocMenuActions helper = new DocMenuActions();
            helper.activity = this;
            helper.presenter = filesHelper;
            toolbarHelper = helper;

            // pendingPosition -1 means there is no pending scroll.
            HomeListState listState = new HomeListState();
            listState.pendingPosition = -1;
            listState.activity = this;
            this.homeListState = listState;

            MainScreenController screenController = new MainScreenController();
            // Maps a bucket id to the saved scroll state of the list; loadContent writes to it
            // before leaving a bucket and reads from it after loading one.
            screenController.folderCache = new HashMap<>();
            screenController.backPressedOnce = false;
            screenController.activity = this;
            screenController.menuActions = filesHelper;
            screenController.dataHolder = helper;
            this.stateHelper = screenController;

            FileHelper selectionFileHelper = this.fileHelper;
            SelectionController selectionHandler = new SelectionController();
            // The default sort is descending date. onLongClick starts a selection only
            // when the sort is not ITEM_SEQUENCE, so in this default mode a long press both drags
            // and selects.
            selectionHandler.sortBy = SORTBY.DESCENDING_DATE;
            selectionHandler.selectionEnded = true;
            selectionHandler.activity = this;
            selectionHandler.fileHelper = selectionFileHelper;
            this.selectionController = selectionHandler;

            ToolPanel tagHandler = new ToolPanel(22, false);
            tagHandler.activity = this;
            tagPanel = tagHandler;

            ToolPanel shortcutHandler = new ToolPanel(23, false);
            shortcutHandler.activity = this;
            this.shortcutPanel = shortcutHandler;

            progressDialogHolder = new ActionCallbackAdapter(8);

            // On a fresh start, the start_screen preference can open a camera at once, and the
            // camera screen's result comes back as request code 3. On recreation, the camera uri,
            // the bucket and the unlocked ids are read back instead.
            if (savedInstanceState == null) {
                try {
                    if (ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("start_screen", false)) {
                        if (CameraCaptureHelper.isCameraOptionEnabled()) {
                            screenController.openCamera();
                        } else {
                            startActivityForResult(new Intent(this, NewCameraXActivity.class), 3);
                        }
                    }
                } catch (Exception e) {
                    BillingUtils.logEvent("AppMainActivity startScreen (AppMainUiHelper) = " + ErrorLogger.log(e));
                }
            } else {
                this.fileUri = savedInstanceState.getParcelable("FILE_URI_KEY");
                currentBucketId = savedInstanceState.getLong("CURRENT_BUCKET_KEY", 0L);
                // shownIds is static. If it still holds entries, the process survived and they are
                // kept; only an empty map is replaced from the bundle.
                if (LockStateHelper.shownIds.isEmpty()) {
                    Serializable serial = savedInstanceState.getSerializable("UNLOCK_FILE_LIST");
                    if (serial != null) {
                        LockStateHelper.shownIds = (HashMap) serial;
                    }
                }
            }

            DashboardInfoLayout dashboardLayout = findViewById(R.id.messagae_templete);
            this.dashboardInfo = dashboardLayout;
            dashboardLayout.mainActivity = this;

            this.toolbar = findViewById(R.id.toolbar);
            setToolbarTitle("", "");
            setSupportActionBar(this.toolbar);
            setToolbarTitle(ModuleAppConfig.instance.getString(R.string.application_name), "");

            DrawerMenuProvider drawerHelperLocal = new DrawerMenuProvider();
            if (!TextUtils.equals(PdfExportUtils.decodeBase64Utf8(), ModuleAppConfig.instance.getPackageName())) {
                this.toolbar = null;
            } else {
                drawerHelperLocal.activity = this;
            }

            // crashKeysSet is static, so the crash-report keys and the FREQUENCY_COUNT increment
            // happen once per process, not on every recreation. Example: a stored count of 4
            // becomes 5, which is both saved and reported.
            if (!DrawerMenuProvider.crashKeysSet) {
                DrawerMenuProvider.crashKeysSet = true;
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("PAID_USER", SubscriptionStatus.hasPaidFeatures());
                    FirebaseCrashlytics.getInstance().setCustomKey("LOCALE", Locale.getDefault().getLanguage());
                    try {
                        // A failure reading total memory only skips the RAM key.
                        FirebaseCrashlytics.getInstance().setCustomKey("RAM", ExportHelper.getTotalMemoryMb());
                    } catch (Throwable t) {
                    }

                    // record the language chosen by the user
                    String languageCode = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("SELECTED_LANGUAGE_KEY", null);
                    if (!TextUtils.isEmpty(languageCode)) {
                        FirebaseCrashlytics.getInstance().setCustomKey("CHANGED_LOCALE", languageCode);
                    }

                    // record the application usage frequency
                    long frequency = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong("FREQUENCY_COUNT", 0L);
                    PreferenceStore pref = ModuleAppConfig.instance.getPreferenceHelper();
                    long newFrequency = frequency + 1L;
                    pref.putLong("FREQUENCY_COUNT", newFrequency);
                    FirebaseCrashlytics.getInstance().setCustomKey("FREQUENCY_COUNT", newFrequency);

                    // identify the user in crash reports
                    String userId = PdfExportUtils.getAppScopeUniqueId();
                    if (!TextUtils.isEmpty(userId)) {
                        FirebaseCrashlytics.getInstance().setUserId(userId);
                    }
                } catch (Exception e) {
                }
            }

            this.drawerHelper = drawerHelperLocal;
            AppMainActivity drawerActivity = drawerHelperLocal.activity;
            // The drawer is built only when the provider has none yet.
            if (drawerHelperLocal.drawer == null) {
                // build the navigation drawer with materialdrawer's DrawerBuilder
                View footerView;
                try {
                    footerView = drawerActivity.getLayoutInflater().inflate(R.layout.drawer_footer, null);
                    RecyclerView iconRecycler = footerView.findViewById(R.id.icon_recycler_view);
                    ItemAdapter iconItems = new ItemAdapter();
                    FastAdapter iconAdapter = FastAdapter.with(iconItems);
                    iconAdapter.setHasStableIds(true);
                    // The footer grid has as many columns as there are social links, so all their
                    // icons fit in one row.
                    iconRecycler.setLayoutManager(new GridLayoutManager(drawerActivity, DrawerMenuProvider.buildSocialLinks().size()));
                    iconRecycler.setAdapter(iconAdapter);
                    iconItems.add(DrawerMenuProvider.buildSocialLinks());
                    iconAdapter.withOnClickListener(new MainMenuClickListener(drawerHelperLocal));
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    footerView = null;
                }
                // The drawer slides in from the start edge. The footer sits below the items after a
                // divider; a click closes the drawer after 50 ms.
                DrawerBuilder drawerBuilder = new DrawerBuilder()
                        .withActivity(drawerActivity)
                        .withRootView((ViewGroup) drawerActivity.findViewById(android.R.id.content))
                        .withTranslucentStatusBar(false)
                        .withDrawerLayout(R.layout.custom_inset_supported_material_drawer)
                        .withDrawerGravity(Gravity.START)
                        .withSavedInstance(savedInstanceState)
                        .withDrawerItems(DrawerMenuProvider.buildMainMenu())
                        .withFooterDivider(true)
                        .withStickyFooterShadow(true)
                        .withCloseOnClick(true)
                        .withDelayOnDrawerClose(50)
                        .withOnDrawerItemClickListener(new MainMenuClickListener(drawerHelperLocal));
                if (footerView != null) {
                    drawerBuilder.withFooter(footerView);
                }
                drawerHelperLocal.drawer = drawerBuilder.build();
                drawerHelperLocal.refreshHeader();
            }

            applyInsetPadding();
            // At root the menu icon opens the drawer; inside a folder the arrow goes one level up,
            // as back does (loadContent sets the icon to match).
            this.toolbar.setNavigationOnClickListener(view -> {
                if (currentBucketId == 0L && drawerHelper.drawer != null) {
                    drawerHelper.drawer.openDrawer();
                } else {
                    getOnBackPressedDispatcher().onBackPressed();
                }
            });
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeButtonEnabled(false);
                getSupportActionBar().show();
                IconFactory.setToolbarNavigationIcon(this.toolbar, CommunityMaterial.Icon3.cmd_menu);
            }

            try {
                ChipSelectionController reviewHelper = new ChipSelectionController();
                reviewHelper.singleSelection = false;
                reviewHelper.pendingValue = false;
                reviewHelper.host = this;
                this.inAppReviewHelper = reviewHelper;
                // requestReview(false) runs 1.5 s after the screen is created. onShowDialog calls
                // requestReview(true) when the helper field is still empty at that time.
                this.toolbar.postDelayed(() -> reviewHelper.requestReview(false), 1500L);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            // select the first drawer item on a fresh start
            if (savedInstanceState == null) {
                // Only on a fresh start; after recreation, the drawer's selection comes from the
                // saved instance passed to the builder.
                Drawer drawer = this.drawerHelper.drawer;
                drawer.deselect();
                // The item with identifier 3 is selected and its click handlers fire before the
                // drawer is closed. Without such an item nothing fires and the drawer stays as
                // it is.
                if (drawer.getDrawerItem(3L) != null) {
                    drawer.setSelection(3L, true);
                    drawer.closeDrawer();
                }
            }

            // A RefreshMainList left sticky from earlier would be delivered again when onStart
            // registers, adding a second full reload on top of the one this method runs.
            EventBus.getDefault().removeStickyEvent(UtilBusEvent.RefreshMainList.class);

            BreadcrumbHelper breadcrumbHelperLocal = new BreadcrumbHelper();
            try {
                // path items shown in the breadcrumb
                breadcrumbHelperLocal.pathItems = new ArrayList<>();
                breadcrumbHelperLocal.container = findViewById(R.id.breadcrumb_container);
                RecyclerView breadcrumbRecycler = findViewById(R.id.breadcrumb_recyclerview);
                breadcrumbHelperLocal.recyclerView = breadcrumbRecycler;
                FastAdapter breadcrumbAdapter = new FastItemAdapter();
                breadcrumbHelperLocal.adapter = breadcrumbAdapter;
                breadcrumbRecycler.setAdapter(breadcrumbAdapter);
                ModuleAppConfig appConfig = ModuleAppConfig.instance;
                breadcrumbRecycler.setLayoutManager(new LinearLayoutManager(appConfig, LinearLayoutManager.HORIZONTAL, false));
                breadcrumbAdapter.withOnClickListener(new MultiCallbackAdapter2(13, breadcrumbHelperLocal, this));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            breadcrumbHelper = breadcrumbHelperLocal;

            // Intent extras are applied before the first loadContent call.
            this.stateHelper.handleIntentExtras(getIntent());

            try {
                PreferenceStore pref = ModuleAppConfig.instance.getPreferenceHelper();
                // The first-run flag is cleared on the first start, so this runs once per install.
                if (pref.prefs.getBoolean("INSERT_IMAGE_FIRST_TIME", true)) {
                    pref.putBoolean("INSERT_IMAGE_FIRST_TIME", false);
                }
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }

            recyclerView = findViewById(R.id.recycler_view);
            this.bucketEmptyView = findViewById(R.id.bucket_empty_view);
            this.demoButton = findViewById(R.id.demo_button);
            this.searchNotFoundLayout = findViewById(R.id.search_not_found_layout);
            this.progressBar = findViewById(R.id.progress_infinite);
            this.emptyStateHelper = new EmptyStateHelper(this);
            this.demoButton.setOnClickListener(new ClickHandler(this, 1));

            this.mainAdapter = new FastItemAdapter();
            this.homeListState.getClass();
            MainScreenController state = this.stateHelper;
            FastItemAdapter adapter = this.mainAdapter;
            state.adapter = adapter;
            // A long press selects in the adapter, with multi-select on. onLongClick adds drag and
            // starts the action mode.
            adapter.withSelectOnLongClick(true);
            this.mainAdapter.setHasStableIds(true);
            // Stable ids let the adapter keep rows and their state matched across setNewList
            // calls.
            recyclerView.setAdapter(adapter);
            FastAdapter listAdapter = this.mainAdapter;
            SelectExtension listSelection = (SelectExtension) listAdapter.getSelectExtension();
            listAdapter.withSelectable(true);
            listSelection.withMultiSelect(true);

            SelectionController controller = this.selectionController;
            controller.recyclerView = recyclerView;
            controller.adapter = listAdapter;
            AppMainActivity selectionActivity = (AppMainActivity) controller.activity;
            FileHelper selectionFiles = (FileHelper) controller.fileHelper;
            DocumentSelectionCallback callback = new DocumentSelectionCallback();
            callback.selectionState = controller;
            callback.activity = selectionActivity;
            callback.documentActions = selectionFiles;
            // The action mode uses folder_select_menu and DocumentSelectionCallback, which reaches
            // the selection through the controller.
            controller.actionModeHelper = new ActionModeHelper(listAdapter, R.menu.folder_select_menu, callback);
            controller.selectExtension = (SelectExtension) listAdapter.getSelectExtension();
            // The list's selection listener: the action mode (ActionModeHelper) tracks the selection itself.
            com.mikepenz.fastadapter.ISelectionListener adapterSelection = (selectedItem, selected) -> { };
            controller.selectionListener = adapterSelection;
            ((SelectExtension) controller.selectExtension).withSelectionListener(adapterSelection);

            SelectionController dragController = this.selectionController;
            dragController.getClass();
            // The touch helper is attached with long-press drag turned off. Dragging starts only
            // through the explicit startDrag call in onLongClick.
            SimpleDragCallback dragCallback = new SimpleDragCallback(dragController);
            dragController.dragCallback = dragCallback;
            ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
            dragController.touchHelper = touchHelper;
            touchHelper.attachToRecyclerView(recyclerView);
            ((SimpleDragCallback) dragController.dragCallback).setIsDragEnabled(false);

            FastAdapter listenerAdapter = this.mainAdapter;
            // This activity handles both clicks (onClick) and long clicks (onLongClick) for every
            // row of the main list.
            listenerAdapter.withOnClickListener(this);
            listenerAdapter.withOnLongClickListener(this);
            // A row's action icon opens its option sheet: a folder's (MenuTask kind 0) or a
            // document's (kind 1).
            listenerAdapter.withEventHook(new com.mikepenz.fastadapter.listeners.ClickEventHook<IItem>() {
                @Override
                public View onBind(RecyclerView.ViewHolder holder) {
                    // Returning null for any other holder, such as section headers, attaches no
                    // click hook to it.
                    return holder instanceof unnamed.FolderViewHolder ? ((unnamed.FolderViewHolder) holder).actionIcon
                            : holder instanceof unnamed.CardStyler ? ((unnamed.CardStyler) holder).actionIcon : null;
                }

                @Override
                public void onClick(View v, int position, FastAdapter<IItem> adapter, IItem item) {
                    new unnamed.MenuTask(stateHelper, (com.mikepenz.fastadapter.items.AbstractItem) item, position, item instanceof unnamed.BucketItem2 ? 0 : 1).run();
                }
            });
            MainScreenController observerHelper = this.stateHelper;
            observerHelper.adapter.registerAdapterDataObserver(new StateObserver(observerHelper, 0));
            observerHelper.adapter.registerAdapterDataObserver(new StateObserver(observerHelper, 1));
            (this.appHelperHub = new AppHelperHub(this.mainAdapter, recyclerView, this, "HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2"))
                    .updateLayoutManager();

            // A bucket id in the launching intent overrides the one read from the saved state,
            // while 0 keeps that value. onNewIntent, by contrast, resets to the root.
            long bucketIdFromIntent = getIntent().getLongExtra("pdf_bucket_id_key", 0L);
            if (bucketIdFromIntent != 0L) {
                currentBucketId = bucketIdFromIntent;
            }
            loadContent(currentBucketId, false);
            Intent currentIntent = getIntent();
            // Shortcuts open only on a fresh start. After a recreation, the saved bucket is shown
            // instead of opening the shortcut again.
            if (currentIntent != null && currentIntent.getExtras() != null
                    && currentIntent.getExtras().getBoolean("isShortcut", false) && savedInstanceState == null) {
                handleShortcut(getIntent());
            }

            entitlementManager = EntitlementProvider.manager;
            SyncErrorDialogs.showConflictResolutionDialog(this);
            SyncErrorDialogs.showOldAppIncompatibleWarning(this);
            try {
                // tempInt 0 means the size has not been measured yet. A failing query leaves 0, so
                // it is tried again on the next creation. Sizes from 101 to 1999 are logged as a
                // non-fatal error: for example, 1024 is logged, but 4096 and 0 are not.
                if (ExportHelper.tempInt == 0) {
                    int maxTextureSize;
                    try {
                        maxTextureSize = GlInfo.getMaxTextureSize();
                    } catch (Throwable t) {
                        Log.d("GLUtils", "getMaxTextureSize: ", t);
                        maxTextureSize = 0;
                    }
                    ExportHelper.tempInt = maxTextureSize;
                    if (maxTextureSize > 100 && maxTextureSize < 2000) {
                        ErrorLogger.log(new DSException("Low max bitmap texture size error", true));
                    }
                }
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }

            View progress = this.progressBar;
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
            this.emptyStateHelper.setAction(new EmptyStateAction(this, 14));
            new UpdateChecker(this).check();
            try {
                PdfExportUtils.pendingError = null;
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            // Runs until DATA_MIGRATION_KEY is true. With no saved data the key is set at once.
            // Otherwise migrateAndClean runs on the background executor while a progress dialog is
            // shown, and ResultHandler2 handles the result on the UI thread.
            if (!ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DATA_MIGRATION_KEY", false)) {
                if (!AppUtils4.hasSavedData()) {
                    ModuleAppConfig.instance.getPreferenceHelper().putBoolean("DATA_MIGRATION_KEY", true);
                } else {
                    // migrate in the background while a progress dialog is shown
                    MaterialDialog dialog = DocScannerUtils2.createProgressDialog(this,
                            "Please wait. \nMigrating data for new Android Version");
                    TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, AppUtils4::migrateAndClean)
                            .continueWith(new ResultHandler2(23, dialog, this), TaskResult.UI_THREAD_EXECUTOR);
                }
            }
            DocScannerUtils.checkCloudSyncWarning(this);
            // Registration happens in onCreate because the activity result API requires launchers
            // to be registered before the activity is started.
            documentPickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), new ImportResultCallback(this));
            try {
                // Pinch-to-zoom on the list is attached only on Android 10 (API 29) and above; on
                // older versions the list gets no touch listener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ZoomGestureListener scaleListener = new ZoomGestureListener(recyclerView);
                    scaleGestureDetector = new ScaleGestureDetector(this, scaleListener);
                    recyclerView.setOnTouchListener((touched, event) -> {
                        // Touches feed the pinch detector and still reach the list.
                        scaleGestureDetector.onTouchEvent(event);
                        return false;
                    });
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            folderSaveHelper = new FolderSaveHelper(this);
            syncManager = new LocalBackupManager(this);
            // A queued backup restart is dropped for each new main screen.
            LocalBackupManager.restartRequested.set(false);
            // The dashboard's first build: its constructor ran before mainActivity was set, and the
            // banners read syncManager, set just above.
            this.dashboardInfo.post(() -> this.dashboardInfo.updateBannerViews());

            // set up the banner and the consent request
            AdBannerHelper bannerHelper = new AdBannerHelper(this);
            // Paid users get initGlobal; free users get the adaptive banner size set up instead.
            boolean isPro = SubscriptionStatus.hasPaidFeatures();
            BaseActivity adActivity = bannerHelper.activity;
            if (isPro) {
                adActivity.initGlobal("APP_MAIN_ACTIVITY");
            } else {
                adActivity.setDefaultAdaptiveSizeToBanner("APP_MAIN_ACTIVITY");
            }
            Context applicationContext = bannerHelper.activity.getApplicationContext();
            // ConsentManager is a process-wide singleton created on first use with the application
            // context, so it does not keep a reference to this activity.
            if (ConsentManager.instance == null) {
                ConsentManager.instance = new ConsentManager(applicationContext);
            }
            ConsentManager consentManager = ConsentManager.instance;
            bannerHelper.consentManager = consentManager;
            AppMainActivity consentActivity = bannerHelper.activity;
            boolean showAds = !isPro;
            ConsentCallback consentCallback = new ConsentCallback(bannerHelper, 4);
            // isReady is cleared before each update request. The success or failure listener then
            // receives the callback. showAds is the inverse of the paid status, and an exception
            // from the request is only logged.
            consentManager.isReady = false;
            try {
                ConsentRequestParameters requestParams = new ConsentRequestParameters.Builder()
                        .setConsentDebugSettings(new ConsentDebugSettings.Builder(consentActivity).build()).build();
                consentManager.consentInformation.requestConsentInfoUpdate(consentActivity, requestParams,
                        new ConsentSuccessListener(consentManager, showAds, consentActivity, consentCallback),
                        new ConsentFailureListener(2, consentManager, consentCallback));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            // Added once per instance. The dispatcher removes it when this activity's lifecycle
            // reaches destroyed.
            if (backPressedCallback == null) {
                backPressedCallback = new BackPressHandler(this, 1);
                getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
            }
        } else {
            // tourStarted is set after finish(), so callbacks that come before destruction return
            // early.
            startActivity(new Intent(this, ProductTourActivity.class));
            finish();
            this.tourStarted = true;
        }
    }

    /**
     * Inflated through Iconics so icon attributes in the menu resolve, and group_by is always
     * hidden. The crown item is shown only to users without paid features. A new SearchManager is
     * created each time the menu is built and replaces the old one; it gets the not-found layout
     * and the main adapter.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MainScreenController stateHelperLocal = this.stateHelper;
        stateHelperLocal.getClass();
        menu.clear();
        AppCompatActivity activity = stateHelperLocal.activity;
        IconicsMenuInflaterUtil.inflate(activity.getMenuInflater(), activity, R.menu.app_main_toolbar, menu, true);
        menu.findItem(R.id.group_by).setVisible(false);
        // show app pro icon only for free users
        if (!SubscriptionStatus.hasPaidFeatures()) {
            MenuItem menuItem = menu.findItem(R.id.app_pro);
            IconDrawable icon = IconFactory.create(CommunityMaterial.Icon.cmd_crown);
            icon.colorRes(R.color.colorAccent);
            menuItem.setIcon(icon);
            menuItem.setVisible(true);
        }
        this.searchController = new SearchManager(this, this.searchNotFoundLayout, menu, this.mainAdapter,
                new CallbackAdapter(this, 13), true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every branch returns true except the last fallback, so the base class sees only ids not
     * handled here. Most actions go through the MainScreenController's activity and its
     * FileHelper.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        MainScreenController stateHelperLocal = this.stateHelper;
        FileHelper fileHelperLocal = stateHelperLocal.menuActions;
        AppMainActivity activity = stateHelperLocal.activity;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.app_pro) {
            ToastHelper.openScreen(activity, InAppActivity.class);
            return true;
        }
        if (itemId == R.id.import_from_gallary) {
            ImportActions.importFromGallery(activity);
            return true;
        }
        if (itemId == R.id.passport_photo) {
            ImportActions.openPassportPhoto(fileHelperLocal.context);
            return true;
        }
        if (itemId == R.id.sort_by_section) {
            fileHelperLocal.getClass();
            Context context = fileHelperLocal.context;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.sort_choose_list_title);
            String[] items = {context.getString(R.string.sort_documents_option), context.getString(R.string.sort_folders_option)};
            SortDialogClickListener listener = new SortDialogClickListener(fileHelperLocal, 0);
            builder.setItems(items, listener);
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
            return true;
        }
        int initialSelection = 2;
        int firstDocumentIndex = -1;
        if (itemId == R.id.group_by) {
            Context context = fileHelperLocal.context;
            String groupBy = ModuleAppConfig.instance.getPreferenceHelper().prefs
                    .getString("FOLDER_GROUPING", " strftime ('%Y-%m-%d', create_date) ");
            groupBy.getClass();
            // Maps the stored SQL grouping to a dialog index. Day gives 0 and month gives 1, year
            // keeps the default 2, and any other string gives -1, so nothing is preselected. The
            // default value is the daily grouping.
            switch (groupBy) {
                case " strftime ('%Y-%m-%d', create_date) ":
                    initialSelection = 0;
                    break;
                case " strftime ('%Y', create_date) ":
                    break;
                case " strftime ('%Y-%m', create_date) ":
                    initialSelection = 1;
                    break;
                default:
                    initialSelection = -1;
                    break;
            }
            String[] items = {context.getString(R.string.group_by_data), context.getString(R.string.group_by_month),
                    context.getString(R.string.group_by_year)};
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.group_by);
            builder.setSingleChoiceItems(items, initialSelection, new SortDialogClickListener(fileHelperLocal, 1));
            builder.create().show();
            return true;
        }
        if (itemId == R.id.create_folder) {
            fileHelperLocal.getClass();
            // The list reloads once the folder exists, so it shows up at once.
            CreateFolderDialog folderDialog = new CreateFolderDialog(activity, activity.currentBucketId, activity::reloadCurrentView);
            folderDialog.title = ModuleAppConfig.instance.getString(R.string.create_folder);
            folderDialog.show();
            return true;
        }
        if (itemId == R.id.sync_now) {
            SyncScheduler.runManualSync(activity, true);
            return true;
        }
        if (itemId == R.id.view_mode_new) {
            new ViewModeDialog(activity, null).show("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");
            return true;
        }
        if (itemId == R.id.import_document) {
            FabHelper fab = activity.fabHelper;
            fab.getClass();
            try {
                // The import task runs through clickThrottle with a 2000 ms window. An exception
                // is logged and the item still counts as handled.
                FileUtils.clickThrottle.runThrottled(2000L, new ImportDocumentTask(fab, 20));
                return true;
            } catch (Exception e) {
                ErrorLogger.log(e);
                return true;
            }
        }
        if (itemId == R.id.import_pdf) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
            dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.warning));
            dialogBuilder.content(ModuleAppConfig.instance.getString(R.string.size_increment_warning));
            dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.import_as_image));
            dialogBuilder.onPositive(new PdfPickerListener(stateHelperLocal, 1));
            dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.import_as_pdf));
            dialogBuilder.onNegative(new PdfPickerListener(stateHelperLocal, 2));
            dialogBuilder.show();
            return true;
        }
        if (itemId == R.id.pdf_options) {
            PdfToolList toolListData = new PdfToolList();
            toolListData.operation = PDFOperation.PDF_TOOLKIT;
            Intent intent = new Intent(activity, AdvancePDFActivity.class);
            intent.putExtra("PDF_TOOL_LIST_DATA", toolListData);
            activity.startActivity(intent);
            return true;
        }
        if (itemId == R.id.multi_select) {
            if (stateHelperLocal.adapter != null) {
                // Selection starts on the first document row, skipping headers and folders. If
                // there is no document, a toast is shown instead.
                for (int i = 0; i < stateHelperLocal.adapter.getAdapterItems().size(); i++) {
                    if (stateHelperLocal.adapter.getAdapterItem(i) instanceof FolderListItem) {
                        firstDocumentIndex = i;
                        break;
                    }
                }
            }
            if (firstDocumentIndex >= 0) {
                activity.selectionController.startSelection(firstDocumentIndex);
                activity.recyclerView.scrollToPosition(firstDocumentIndex);
                return true;
            }
            Toast.makeText(activity, R.string.no_document_to_select, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (itemId == R.id.pdf_jpeg) {
            // This exports every document currently listed in the adapter (folders are skipped).
            ArrayList<FolderListItem> listedDocuments = new ArrayList<>();
            // Only FolderListItem rows are collected, in list order, so headers, buckets and the
            // tool rows are left out.
            for (Object listed : stateHelperLocal.adapter.getAdapterItems()) {
                if (listed instanceof FolderListItem) listedDocuments.add((FolderListItem) listed);
            }
            ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(activity).setFolderDataModels(listedDocuments));
            return true;
        }
        if (itemId == R.id.photo_id_photo) {
            MainScreenController.showVoterIdCardDialog(activity);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The dashboard reloads only if something changed, and the banner's auto-scroll restarts.
     * onPause stops it again. A failure to start scrolling is ignored.
     */
    @Override
    public final void onResume() {
        DashboardInfoLayout dashboardLayout = this.dashboardInfo;
        if (dashboardLayout != null) {
            dashboardLayout.refreshIfChanged();
            AppBannerView slideController = dashboardLayout.activeBanner;
            if (slideController != null) {
                try {
                    slideController.startAutoScroll();
                } catch (Exception e) {
                }
            }
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        DashboardInfoLayout dashboardLayout = this.dashboardInfo;
        if (dashboardLayout != null) {
            AppBannerView slideController = dashboardLayout.activeBanner;
            if (slideController != null) {
                slideController.stopAutoScroll();
            }
        }
        super.onPause();
    }

    /**
     * The static shownIds map and securityProfileSet are cleared here. The temp cache directory is
     * cleared on a new thread, so that file work does not run on the main thread.
     */
    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            LockStateHelper.shownIds.clear();
            SecurityUtils.securityProfileSet = null;
            new Thread(() -> DocScannerUtils2.clearTempCacheDirectory(this)).start();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Nothing is saved when the tour branch was taken, not even super's state. The drawer's state
     * is written first, then the camera uri when one is set, the current bucket and the
     * unlocked-id map; onCreate reads these back under the same keys.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        if (bundle != null && !this.tourStarted) {
            try {
                DrawerMenuProvider drawerHelperLocal = this.drawerHelper;
                if (drawerHelperLocal != null) {
                    Drawer drawerHolder = drawerHelperLocal.drawer;
                    if (drawerHolder != null) {
                        drawerHolder.saveInstanceState(bundle);
                    }
                }
            } catch (Exception e) {
            }

            try {
                super.onSaveInstanceState(bundle);
                Uri tmpFileUri = this.fileUri;
                if (tmpFileUri != null) {
                    bundle.putParcelable("FILE_URI_KEY", tmpFileUri);
                }
                bundle.putLong("CURRENT_BUCKET_KEY", this.currentBucketId);
                bundle.putSerializable("UNLOCK_FILE_LIST", LockStateHelper.shownIds);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Registration is tied to onStart and onStop, so events arrive only while the screen is
     * started. Sticky events posted while it was stopped are delivered on the next register, and
     * each handler below removes its event so it runs once.
     */
    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Insets are applied again on every change. The rest runs only once the selection controller
     * exists: the layout manager is rebuilt, a showing progress dialog is dismissed, the banners
     * are rebuilt if shown, the empty view layout is updated, and the search adapter is reset.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!tourStarted) {
            applyInsetPadding();

            if (this.selectionController != null) {
                // count how many times the configuration has changed
                configChangeCount++;

                // refresh the list layout
                AppHelperHub hub = this.appHelperHub;
                if (hub != null) {
                    hub.updateLayoutManager();
                }

                // dismiss a visible progress dialog
                ActionCallbackAdapter holder = progressDialogHolder;
                if (holder != null) {
                    try {
                        Dialog dialog = (Dialog) holder.target;
                        if (dialog != null && dialog.isShowing()) {
                            ((Dialog) holder.target).dismiss();
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }

                // reload dashboard info
                DashboardInfoLayout dashboardLayout = this.dashboardInfo;
                if (dashboardLayout != null && dashboardLayout.bannerShown) {
                    dashboardLayout.updateBannerViews();
                }

                MainScreenController stateHelperLocal = this.stateHelper;
                if (stateHelperLocal != null) {
                    stateHelperLocal.updateEmptyViewLayout(newConfig);
                }

                // reset search
                SearchManager searchCtrl = this.searchController;
                if (searchCtrl != null) {
                    searchCtrl.resetAdapter();
                }
            }
        }
    }

    /**
     * Shows the message as a long toast; a null message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ToastEvent toastEvent) {
        String message = toastEvent.message;
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A purchase change reloads the dashboard only if its content changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseStateChanged(EntitlementUpdatedEvent purchaseEvent) {
        DashboardInfoLayout dashboardLayout = this.dashboardInfo;
        if (dashboardLayout != null) {
            dashboardLayout.refreshIfChanged();
        }
    }

    /**
     * Removed at once, so the warning shows a single time. With no language name the dialog has no
     * title, and it can be closed only with its button.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TranslationWarningEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        String languageName = event.language;
        try {
            String message = !TextUtils.isEmpty(languageName)
                    ? getString(R.string.current_language) + ": " + languageName
                    : null;
            String warning = getString(R.string.incomplete_translate_warning);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(message);
            builder.setMessage(warning);
            builder.setPositiveButton(R.string.ok, new DismissListener(1));
            builder.setCancelable(false);
            builder.show();
        } catch (Exception exception) {
            ErrorLogger.log(exception);
        }
    }

    /**
     * Any String posted on the bus triggers this. The reload keeps the bucket's saved scroll
     * state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshView(String message) {
        EventBus.getDefault().removeStickyEvent(message);
        loadContent(this.currentBucketId, false);
    }

    /**
     * Shows the review only when the host is alive and at least 30 days have passed since
     * IN_APP_REVIEW_DATE_KEY. The first three qualifying events only raise the delay count from
     * its default of 1: 1 to 2, 2 to 3, then 3 to 4. The fourth event gets past that check. With
     * nothing prepared it requests a review; otherwise it launches the flow. Errors are logged to
     * the billing event log.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowDialog(UtilBusEvent.ShowRatingDialog dialog) {
        EventBus.getDefault().removeStickyEvent(dialog);
        ChipSelectionController reviewHelper = this.inAppReviewHelper;
        if (reviewHelper != null) {
            try {
                if (!reviewHelper.isHostGone()) {
                    long lastReviewDate = ModuleAppConfig.instance.getPreferenceHelper().prefs.getLong("IN_APP_REVIEW_DATE_KEY", 0L);
                    // ask again at most every 30 days
                    if ((System.currentTimeMillis() - lastReviewDate) / DateUtils.DAY_IN_MILLIS >= 30L) {
                        int delayCount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("IN_APP_REVIEW_DELAY_COUNT_KEY", 1);
                        if (delayCount <= 3) {
                            ModuleAppConfig.instance.getPreferenceHelper().putInt(delayCount + 1, "IN_APP_REVIEW_DELAY_COUNT_KEY");
                            return;
                        }
                        ReviewInfo reviewInfo = (ReviewInfo) reviewHelper.helper;
                        if (reviewInfo == null) {
                            reviewHelper.requestReview(true);
                            return;
                        }
                        if (reviewInfo != null && !reviewHelper.isHostGone()) {
                            ((ReviewManager) reviewHelper.store)
                                    .launchReviewFlow((AppMainActivity) reviewHelper.host, (ReviewInfo) reviewHelper.helper)
                                    .addOnCompleteListener(new ReviewCompleteListener(reviewHelper, 1));
                            return;
                        }
                        return;
                    }
                }
            } catch (Throwable e) {
                BillingUtils.logEvent("InAppReview RateNow = " + ErrorLogger.log(e));
            }
        }
    }

    /**
     * recreate is posted to a later pass of the main loop instead of being called inside the event
     * delivery.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void recreateActivityToReload(UtilBusEvent.ActivityRecreate event) {
        EventBus.getDefault().removeStickyEvent(event);
        new Handler().post(this::recreate);
    }

    /**
     * Only removes the event; nothing else happens here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.refreshAd message) {
        EventBus.getDefault().removeStickyEvent(message);
    }

    /**
     * Rebuilds the layout manager, reloads the tag row on a full refresh, and ends an open
     * selection by finishing the action mode and clearing the selection. Then it reloads the list
     * or search, runs the shared refresh step and rebuilds the banners. A banner failure is
     * logged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshMainList message) {
        EventBus.getDefault().removeStickyEvent(message);
        AppHelperHub hub = this.appHelperHub;
        if (hub != null) {
            hub.updateLayoutManager();
        }
        if (message.fullRefresh) {
            TagLineItem tagHolder = (TagLineItem) tagPanel.item;
            if (tagHolder != null) {
                tagHolder.loadItems();
            }
        }
        ActionMode actionMode = (ActionMode) this.selectionController.actionMode;
        if (actionMode != null) {
            actionMode.finish();
            SelectionController controller = this.selectionController;
            controller.selectionEnded = true;
            ((SelectExtension) controller.selectExtension).deselect();
            this.selectionController.actionMode = null;
        }
        reloadCurrentView();
        RefreshHelper.onRefresh(this);
        DashboardInfoLayout dashboardLayout = this.dashboardInfo;
        dashboardLayout.getClass();
        try {
            dashboardLayout.updateBannerViews();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Same layout rebuild and reload as a list refresh, without touching the tag row, the
     * selection or the banners.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.ApplyFilterOnDoc message) {
        EventBus.getDefault().removeStickyEvent(message);
        AppHelperHub hub = this.appHelperHub;
        if (hub != null) {
            hub.updateLayoutManager();
        }
        reloadCurrentView();
        RefreshHelper.onRefresh(this);
    }

    /**
     * Loads the given bucket and drops its saved scroll state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshByBucket message) {
        EventBus.getDefault().removeStickyEvent(message);
        loadContent(message.dmBucketID, true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.SyncErrorEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        SyncErrorDialogs.handleSyncError(event.throwable, this, event.sType, event.accountFingerprint);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.SyncOldAppIncompatibleWarningEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        SyncErrorDialogs.showOldAppIncompatibleWarning(this);
    }

    /**
     * Recreates only while the activity is neither finishing nor destroyed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.SuccessfulInAppPurchase event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (!isFinishing() && !isDestroyed()) {
            recreate();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshDrawerHeader event) {
        EventBus.getDefault().removeStickyEvent(event);
        DrawerMenuProvider drawerHelperLocal = this.drawerHelper;
        if (drawerHelperLocal != null) {
            drawerHelperLocal.refreshHeader();
        }
    }

    /**
     * Nothing happens when the drawer helper is not set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshDrawerMenu event) {
        EventBus.getDefault().removeStickyEvent(event);
        DrawerMenuProvider drawerHelperLocal = this.drawerHelper;
        if (drawerHelperLocal != null) {
            Drawer drawerHolder = drawerHelperLocal.drawer;
            ArrayList drawerItems = DrawerMenuProvider.buildMainMenu();
            // If the drawer currently shows switched content, it is reset first, so switching
            // back is not needed to see the new menu.
            if (drawerHolder.switchedDrawerContent()) {
                drawerHolder.resetDrawerContent();
            }
            drawerHolder.setItems(drawerItems);
        }
    }

    /**
     * Bumps the generation counter in sync_state, then schedules a local-change sync and runs a
     * backup. INSERT OR IGNORE creates the row at '0' only once, and the update then adds 1: the
     * first event gives 1, the next gives 2. A database failure is ignored and the sync is still
     * scheduled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.AutoAddCloudSync event) {
        EventBus.getDefault().removeStickyEvent(event);
        Object lock = SyncScheduler.LOCK;
        try {
            SQLiteOpenHelper helper = LocalDatabase.getInstance();
            synchronized (helper) {
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                writableDatabase.execSQL("INSERT OR IGNORE INTO sync_state(state_key,state_value) VALUES(?, '0')",
                        new Object[]{"generation"});
                writableDatabase.execSQL("UPDATE sync_state SET state_value=CAST(state_value AS INTEGER)+1 WHERE state_key=?",
                        new Object[]{"generation"});
            }
        } catch (RuntimeException e) {
        }
        SyncScheduler.scheduleLocalChangeSync();
        try {
            LocalBackupManager localSyncManager = this.syncManager;
            if (localSyncManager != null) {
                localSyncManager.runBackup(false, new DefaultBackupCallback(0));
            }
        } catch (RuntimeException e) {
            LocalBackupManager.reportSyncError(e);
        }
    }

    /**
     * Runs a backup with the default callback; a runtime failure is passed to reportSyncError.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.OnDeviceBackupDeletion event) {
        EventBus.getDefault().removeStickyEvent(event);
        try {
            LocalBackupManager localSyncManager = this.syncManager;
            if (localSyncManager != null) {
                localSyncManager.runBackup(false, new DefaultBackupCallback(0));
            }
        } catch (RuntimeException e) {
            LocalBackupManager.reportSyncError(e);
        }
    }

    /**
     * Only positive ids are opened, so an event for the root (id 0) is ignored. Opening drops the
     * saved scroll state.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.OpenBucketUsingBucketId event) {
        EventBus.getDefault().removeStickyEvent(event);
        long bucketId = event.bucketId;
        if (bucketId > 0L) {
            loadContent(bucketId, true);
        }
    }

    /**
     * Always returns false, so the adapter's own click handling, including selection toggling,
     * still runs. In selection mode the title shows the number of selected documents, not counting
     * folders. When nothing is left selected, the action mode ends. Outside selection mode, lock
     * checks run before openItem.
     */
    @Override
    public final boolean onClick(View view, IAdapter<IItem> adapter, IItem item, int position) {
        SelectionController controller = this.selectionController;
        ActionMode actionMode = ((ActionModeHelper) controller.actionModeHelper).getActionMode();
        BucketItem2 lockedBucket = null;
        if (actionMode != null) {
            // update the count of selected documents while in selection mode
            String selectedCount = String.valueOf(kotlin.collections.CollectionsKt.filterIsInstance(((SelectExtension) controller.selectExtension).getSelectedItems(), FolderListItem.class).size());
            ((ActionModeHelper) controller.actionModeHelper).getActionMode().setTitle(selectedCount);
            if (((SelectExtension) controller.selectExtension).getSelections().size() == 0) {
                ActionMode modeHolder = (ActionMode) controller.actionMode;
                if (modeHolder != null) {
                    modeHolder.finish();
                    controller.selectionEnded = true;
                    ((SelectExtension) controller.selectExtension).deselect();
                    controller.actionMode = null;
                    return false;
                }
            }
        } else {
            boolean isBucket = item instanceof BucketItem2;
            if (isBucket || item instanceof FolderListItem || item instanceof FileDataModel) {
                Lockable securedItem;
                // An image file is checked through its parent document; with no parent, the tap is
                // ignored.
                if (!isBucket && !(item instanceof FolderListItem)) {
                    securedItem = FavoriteActivity.toDocument(item);
                    if (securedItem == null) {
                        return false;
                    }
                } else {
                    securedItem = (Lockable) item;
                }
                // The item's own lock is checked first (UnlockCallback kind 0), then the lock of
                // the bucket that holds it (kind 1). Either prompt returns without opening, and
                // the callback carries the position and item needed to open it afterwards.
                if (LockStateHelper.isLocked(securedItem)) {
                    SecurityUtils.showPasswordPrompt(this, securedItem, new UnlockCallback(this, position, item, 0));
                    return false;
                }
                if (!isBucket && !(item instanceof FolderListItem)) {
                    if (item instanceof FileDataModel) {
                        lockedBucket = LockStateHelper.findLockedBucket(FileHelper.getBucketId(FavoriteActivity.toDocument(item)));
                    }
                } else {
                    lockedBucket = LockStateHelper.findLockedBucket(FileHelper.getBucketId(item));
                }
                if (lockedBucket != null) {
                    SecurityUtils.showPasswordPrompt(this, lockedBucket, new UnlockCallback(this, position, item, 1));
                    return false;
                }
                openItem(item, position);
                return false;
            }
        }
        return false;
    }

    /**
     * Returns true, so the long press is consumed. A drag starts on the row's view holder if that
     * holder is on screen, and document rows also start a selection as described in onCreate.
     */
    @Override
    public final boolean onLongClick(View view, IAdapter<IItem> adapter, IItem item, int position) {
        SelectionController controller = this.selectionController;
        RecyclerView.ViewHolder dragHolder = ((RecyclerView) controller.recyclerView).findViewHolderForAdapterPosition(position);
        if (dragHolder != null) {
            ((ItemTouchHelper) controller.touchHelper).startDrag(dragHolder);
        }
        if (item instanceof FolderListItem && (SORTBY) controller.sortBy != SORTBY.ITEM_SEQUENCE) {
            controller.startSelection(position);
        }
        return true;
    }
}
