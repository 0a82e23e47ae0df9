/*
 * Lets the user review, select, reorder and add pages of one stored folder, shown as a grid of
 * PageItem entries built from that folder's database images. onCreate resolves the folder and
 * finishes if it is missing. It then builds the page adapter with multi-select, a drag helper and
 * event hooks, plus a horizontal row of four options whose clicks go to PageClickListener.
 * Imports, a dropped drag and a sticky Refreshfile event all end in reloadPages, which rebuilds
 * the grid from loadPages. The EventBus subscription lives only between onStart and onStop, and
 * selection changes refresh the action mode title through updateSelectionTitle.
 */
package com.cv.bellafen.advancepdfpreview.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.advancepdfpreview.helper.PageAdjustmentEnum;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.select.SelectExtension;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionIcons;
import unnamed.ActionModeController;
import unnamed.ApiCompat;
import unnamed.ApiCompatHelper;
import unnamed.AppHelperHub;
import unnamed.AppUtils;
import unnamed.AppUtils4;
import unnamed.BackupManager;
import unnamed.CommonUtilsKt;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.FileDataModel;
import unnamed.FileHelper;
import unnamed.FileUtils;
import unnamed.FolderListItem;
import unnamed.PageAdjustmentViewHelper;
import unnamed.PageClickListener;
import unnamed.PageDecoration;
import unnamed.PageItem;
import unnamed.PageOption;
import unnamed.PlacementOptions;
import unnamed.SortOrderHelper;
import unnamed.TaskRunner;

/**
 * Acts as the ItemTouchCallback of the SimpleDragCallback built in onCreate, so itemTouchOnMove
 * and itemTouchDropped receive the drag events of the page grid.
 */
public class PageAdjustmentActivity extends BaseActivity implements ItemTouchCallback {
  public static final int REQUEST_NONE = 0;
  public FastItemAdapter pageAdapter;
  public RecyclerView recyclerView;
  public RecyclerView optionList;
  public Toolbar toolbar;
  public PageAdjustmentActivity activity;
  public Uri documentUri;
  public ActionModeController selectionMode;
  /**
   * Select extension of pageAdapter; updateSelectionTitle reads its selection count for the action
   * mode title.
   */
  public SelectExtension pageLayoutConfig;
  public SimpleDragCallback dragCallback;
  /**
   * Raw FileDataModel list from the last loadPages call, in database order; each reload replaces
   * it rather than appending to it.
   */
  public ArrayList pages = new ArrayList();
  public FolderListItem folder;
  /**
   * Id passed to getFolder in onCreate; it stays 0 when neither saved state nor the intent
   * supplies one.
   */
  public long folderId = 0;
  public PageDecoration pageDecoration;
  public ActionMode actionMode;
  public ItemTouchHelper itemTouchHelper;

  @Override
  public final void itemTouchDropped(int fromPosition, int toPosition) {
    // The adapter order already reflects the moves made in itemTouchOnMove, so collecting images
    // in this order gives the new page sequence; non-page items are skipped.
    ArrayList items = (ArrayList) pageAdapter.getAdapterItems();
    ArrayList<FileDataModel> images = new ArrayList<>();
    for (AbstractItem item : (ArrayList<AbstractItem>) items) {
      if (item instanceof PageItem) {
        images.add(((PageItem) item).image);
      }
    }
    // An order that fails validation (updateImageSequence rejects it before writing) is not
    // committed. The posted task runs on the UI thread after the current callback returns.
    if (!SortOrderHelper.runSafely(() -> CVDatabaseHandler.getInstance().updateImageSequence(images))) {
      recyclerView.post(new TaskRunner(this, 0));
      return;
    }
    // Rebinds every row once the new order has been stored, after the drag has finished.
    pageAdapter.notifyAdapterDataSetChanged();
  }

  @Override
  public final boolean itemTouchOnMove(int fromPosition, int toPosition) {
    // Moves from or onto slots outside the page list, and moves involving non-page items, are refused.
    if (pageAdapter.getAdapter(fromPosition) != pageAdapter.getItemAdapter()
        || pageAdapter.getAdapter(toPosition) != pageAdapter.getItemAdapter()) {
      return false;
    }
    if (!(pageAdapter.getItem(fromPosition) instanceof PageItem)
        || !(pageAdapter.getItem(toPosition) instanceof PageItem)) {
      return false;
    }
    // Moves the item in the page adapter right away so the grid follows the drag; returning true
    // tells the touch helper that the move was accepted.
    AppUtils4.shiftRange(pageAdapter.getItemAdapter(), fromPosition, toPosition);
    // Invalidating an active action mode makes it prepare its menu again after the order changes.
    ActionMode currentActionMode = selectionMode.actionMode;
    if (currentActionMode != null) {
      currentActionMode.invalidate();
    }
    return true;
  }


  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed picker changes nothing.
    if (resultCode != RESULT_OK) return;

    try {
      ArrayList<Uri> images = null;
      // Requests 1 and 3 import a list of URIs as new pages, request 2 imports the single
      // documentUri, and any other code is ignored; in case 3 a null intent or missing extras
      // throws and is logged below.
      switch (requestCode) {
        case 1: {
          // Uses the URI extraction that matches the picker that produced the result.
          if (ApiCompatHelper.isPhotoPickerExtensionAvailable()) {
            images = AppUtils.extractIntentUris(data);
          } else {
            images = ApiCompat.getSelectionUris(data);
          }
          addImportedPages(images);
          break;
        }
        case 2: {
          if (documentUri != null) {
            // The copy gets a fresh id from uniqueId and is recorded with the DOCUMENT capture
            // type, unlike the list imports, which use ID.
            long childId = DocScannerUtils2.uniqueId();
            CommonUtilsKt.copyUriToBackup(documentUri, folder.documentId, childId);
            CommonUtilsKt.createImageItem(CaptureTypeMenuEnum.DOCUMENT.name(), folder.documentId, childId, 1);
            reloadPages();
          }
          break;
        }
        case 3: {
          Bundle extra = data.getExtras();
          images = extra.getParcelableArrayList("obj");
          addImportedPages(images);
          break;
        }
      }
    } catch (Exception ex) {
      ErrorLogger.log(ex);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Copies each URI into the folder's backup under a new id and records it as an ID-type image
   * item, then reloads once for the whole batch rather than once per page; an empty list only
   * reloads.
   */
  public final void addImportedPages(ArrayList<Uri> images) {
    for (Uri image : images) {
      long childId = DocScannerUtils2.uniqueId();
      CommonUtilsKt.copyUriToBackup(image, folder.documentId, childId);
      CommonUtilsKt.createImageItem(CaptureTypeMenuEnum.ID.name(), folder.documentId, childId, 1);
    }
    reloadPages();
  }

  public final void reloadPages() {
    // Scroll state is captured before clear() so the grid returns to the same place after its
    // items are replaced.
    Parcelable state = FileHelper.saveState(recyclerView);
    pageAdapter.clear();
    pageAdapter.set(loadPages());
    FileHelper.restoreState(recyclerView, state);
    updateToolbarTitle();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_page_adjust_ment);

    // After recreation, the id saved in onSaveInstanceState takes precedence over the launching
    // intent.
    if (savedInstanceState != null) {
      folderId = savedInstanceState.getLong("PDF_PAGE_ADJUSTMENT_FOLDER_ID");
    } else {
      folderId = getIntent().getLongExtra("PDF_FOLDER_ID", 0L);
    }
    folder = CVDatabaseHandler.getInstance().getFolder(folderId);
    // Without a folder there is nothing to show; returning here also skips the adapter setup that
    // the other methods depend on.
    if (folder == null) {
      finish();
      return;
    }
    activity = this;
    toolbar = findViewById(R.id.toolbar);
    recyclerView = findViewById(R.id.recycler_view);
    optionList = findViewById(R.id.option_list);
    toolbar.setTitle("");
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    updateToolbarTitle();
    toolbar.setNavigationOnClickListener(v -> activity.finish());

    pageAdapter = new FastItemAdapter();
    pageAdapter.withSelectWithItemUpdate(true);
    pageAdapter.set(loadPages());
    recyclerView.setAdapter(pageAdapter);
    pageAdapter.withMultiSelect(true);
    pageAdapter.withSelectable(true);
    // Drives the contextual action bar for the current multi-selection, using
    // page_adjustment_menu.
    selectionMode = new ActionModeController(pageAdapter,
        R.menu.page_adjustment_menu, new BackupManager(this, 29));

    int columns = AppHelperHub.columnCount(activity);

    RecyclerView.LayoutManager layoutManager =
        new GridLayoutManager(activity, columns);
    recyclerView.setLayoutManager(layoutManager);

    dragCallback = new SimpleDragCallback(this);
    itemTouchHelper = new ItemTouchHelper(dragCallback);
    itemTouchHelper.attachToRecyclerView(recyclerView);
    // The touch helper is attached, but dragging starts disabled, so no page is reordered until
    // setIsDragEnabled(true) is called.
    dragCallback.setIsDragEnabled(false);

    pageDecoration = new PageDecoration();

    pageLayoutConfig = pageAdapter.getSelectExtension();
    recyclerView.addItemDecoration(pageDecoration);

    // Two hooks of the same helper class, differing only in their mode argument, attach per-row
    // view handlers.
    pageAdapter.withEventHook(new PageAdjustmentViewHelper(this, 1));
    pageAdapter.withEventHook(new PageAdjustmentViewHelper(this, 0));

    // Pre-click listener for the page grid; the same listener class also handles taps on the
    // option row below.
    pageAdapter.withOnPreClickListener(new PageClickListener(this));


    ItemAdapter availableSource = new ItemAdapter();
    FastAdapter option_adapter = FastAdapter.with(availableSource);
    ArrayList options = new ArrayList<>();
    options.add(new PageOption(PageAdjustmentEnum.SHARE, ActionIcons.ACTION));
    options.add(new PageOption(PageAdjustmentEnum.ADD_PAGE, ActionIcons.ACTION));
    options.add(new PageOption(PageAdjustmentEnum.DELETE, ActionIcons.ACTION));
    options.add(new PageOption(PageAdjustmentEnum.SAVE, ActionIcons.SAVE));

    availableSource.set(options);
    optionList.setAdapter(option_adapter);
    optionList.setLayoutManager(
        new LinearLayoutManager(
            ModuleAppConfig.instance,
            LinearLayoutManager.HORIZONTAL, false));
    SelectExtension optionConfig = option_adapter.getSelectExtension();
    // The option row works as a set of buttons: with selection off, a tap only fires the click
    // listener.
    optionConfig.withSelectable(false);
    option_adapter.withMultiSelect(false);
    optionConfig.withSelectOnLongClick(false);
    option_adapter.withOnClickListener(new PageClickListener(this));
  }

  public final void updateToolbarTitle() {
    try {
      // The null checks leave the title unchanged when the folder has no name or the toolbar is
      // not yet bound.
      if (folder != null && folder.baseName != null && toolbar != null) {
        toolbar.setTitle(folder.baseName + "");
        toolbar.setSubtitle(ModuleAppConfig.instance.getString(R.string.pdf_page_adjustment));
      }
    } catch (Exception ex) {
      ErrorLogger.log(ex);
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onMessageEvent(UtilBusEvent.Refreshfile event) {
    // Removing the sticky event stops EventBus from delivering it again at the next register call
    // in onStart, which would otherwise trigger another reload.
    EventBus.getDefault().removeStickyEvent(event);
    reloadPages();
  }

  public final ArrayList loadPages() {
    ArrayList<AbstractItem> items = new ArrayList();
    // Each returned image becomes one PageItem, in the order the database returns them.
    PlacementOptions pageQuery = new PlacementOptions(folder.documentId, Boolean.FALSE);
    pages = CVDatabaseHandler.getInstance().getImages(pageQuery);
    ArrayList<PageItem> newPages = new ArrayList<>();
    for (FileDataModel image : (ArrayList<FileDataModel>) pages) {
      PageItem page = new PageItem();
      page.image = image;
      newPages.add(page);
    }
    items.addAll(newPages);
    return items;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores folder.documentId, which onCreate reads back as the id it gives to getFolder.
    outState.putLong("PDF_PAGE_ADJUSTMENT_FOLDER_ID", folder.documentId);
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Registering here and unregistering in onStop limits reloads to the visible period; a sticky
    // Refreshfile posted while stopped arrives at the next start.
    EventBus.getDefault().register(this);
  }

  @Override
  public final void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Brings the adapter's selection at the given position in line with the item's own selected
   * flag, then refreshes the action mode title; non-page items are ignored and errors are logged.
   */
  public static void onPageItemAction(PageAdjustmentActivity host, AbstractItem item, int position) {
    try {
      if (item instanceof PageItem) {
        FastItemAdapter adapter = host.pageAdapter;
        if (item.isSelected()) {
          adapter.select(position);
        } else {
          adapter.deselect(position);
        }
        host.updateSelectionTitle();
      }
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
  }

  /**
   * Starts, updates or ends the action mode through selectionMode; while one is active, its title
   * is the selected_count string followed by the number of selections, so three selected pages
   * give that string plus " 3".
   */
  public final void updateSelectionTitle() {
    pageLayoutConfig.withSelectWithItemUpdate(true);

    actionMode = selectionMode.refreshActionMode(this);
    if (actionMode != null) {
      String title = getString(R.string.selected_count) + " " +
          pageLayoutConfig.getSelections().size();

      actionMode.setTitle(title);
      actionMode.setSubtitle("");
    }
  }
}
