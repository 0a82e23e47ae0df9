/*
 * Displays the host BatchEditorActivity's pages in a ViewPager2 and runs the actions of a bottom
 * menu on them. The pager is rebuilt from the activity's imageList by refreshPagerItems, and every
 * menu click goes through handleMenuAction, which branches on the ImageListMenuEnum. Depending on
 * the action it opens a dialog, starts another screen, or updates the database and the favourite
 * icon. A chip shows "current/total" and hides itself 3 seconds after the last scroll. EventBus is
 * registered from onStart to onStop, and its sticky events rebuild the pager or refresh the note
 * label. Nearly every method casts getActivity() to BatchEditorActivity, so the fragment only
 * works inside that activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.activity.NotesOnDocumentActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.ImageListBottomMenuModel;
import com.cv.docscanner.model.ImageListMenuEnum;
import com.cv.docscanner.newocr.OcrActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.NetChecks;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.common.helper.PrintHelper;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.model.EditorSourceDataModel;
import com.cv.bellafen.common.model.PDFJpegOpenModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.google.android.material.chip.Chip;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BatchImageListFragment extends Fragment {

    public View rootView;
    public SPEHRecycler bottomMenuView;
    public Chip documentCountChip; // Document count indicator Chip
    public FastItemAdapter bottomMenuAdapter;
    /**
     * Preference key handed to MenuHelper.showHint in onViewCreated for the edit-button hint.
     */
    public final String showHintKey = "SHOW_HINT_FOR_EDIT";
    public Context context;
    /**
     * PageWrapper copies of the activity's imageList, in the same order, so pager position p shows
     * imageList.get(p); refreshPagerItems clears and refills it.
     */
    public ArrayList<PageWrapper> pagerItems;
    public ViewPager2 viewPager;
    /**
     * Created in onViewCreated before refreshPagerItems runs, because refreshPagerItems clears and
     * fills this adapter.
     */
    public FastItemAdapter pagerAdapter;

    /**
     * Main-looper handler that only schedules hiding the count chip; onPageScrolled calls
     * removeCallbacksAndMessages(null), which drops everything pending on it.
     */
    public Handler handler;

    /**
     * Returns the fileDataModel of each BatchItem in list order; an empty list gives an empty
     * result, and a null fileDataModel is copied as null.
     */
    public static ArrayList<FileDataModel> extractFileModels(ArrayList<BatchItem> items) {
        ArrayList<FileDataModel> result = new ArrayList<>();
        for (BatchItem batchItem : items) {
            result.add(batchItem.fileDataModel);
        }
        return result;
    }

    /**
     * Dispatches one bottom-menu or chooser action for the page currently shown, reading pages
     * from the host activity; returns at once when the fragment has no activity.
     */
    public final void handleMenuAction(ImageListMenuEnum menuItem) {
        if (((BatchEditorActivity) getActivity()) == null) {
            return;
        }
        // Every action except BACK is refused with a toast when the batch has no pages; a null
        // imageList skips this check.
        if (menuItem != ImageListMenuEnum.BACK && ((BatchEditorActivity) getActivity()).imageList != null && ((BatchEditorActivity) getActivity()).imageList.size() == 0) {
            Toast.makeText((BatchEditorActivity) getActivity(), ModuleAppConfig.instance.getString(R.string.no_items_found), Toast.LENGTH_SHORT).show();
            return;
        }

        BatchItem batchItem;

        //action for delete doc
        if (menuItem == ImageListMenuEnum.DELETE) {
            // Local context from getContext(), used for the dialog instead of the field.
            final Context context = getContext();
            try {

                if (((BatchEditorActivity) getActivity()) == null) {
                    return;
                }

                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.dialog_delete_folder_custom, null);

                TextView textViewMsg = dialogView.findViewById(R.id.content_msg);
                TextView noteTag = dialogView.findViewById(R.id.note_tag);
                CheckBox chkDoNotshowAgain = dialogView.findViewById(R.id.checkbox_prompt);
                textViewMsg.setText(ModuleAppConfig.instance.getString(R.string.delete_confirm));

                // The page currently shown; its fileDataModel is the one the confirm dialog
                // deletes.
                batchItem = ((BatchEditorActivity) getActivity()).getCurrentItemData();


                //Get the current file
                final FileDataModel fileDataModel = batchItem.fileDataModel;

                if (fileDataModel == null) {
                    return;
                }

                // Synced pages (cloudSync == 1) show an extra note under the message; all other
                // values hide it.
                if (fileDataModel.cloudSync == 1) {
                    noteTag.setVisibility(View.VISIBLE);
                    noteTag.setText(ModuleAppConfig.instance.getString(R.string.single_doc_will_be_removed_all_server));
                } else {
                    noteTag.setVisibility(View.GONE);
                }
                chkDoNotshowAgain.setText(ModuleAppConfig.instance.getString(R.string.move_to_trash));
                // The checkbox starts checked when "DELETE_REMEMBER_ME_KEY" has never been saved;
                // the checkbox itself is handed to the positive handler, so its state is read when
                // Delete is pressed.
                chkDoNotshowAgain.setChecked(ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DELETE_REMEMBER_ME_KEY", true));
                MaterialDialog.Builder db = new MaterialDialog.Builder(context);
                db.title(ModuleAppConfig.instance.getString(R.string.confirmation));
                db.customView(dialogView, true);
                // Together with the next line, the dialog can only be closed with its Delete or
                // Cancel button.
                db.cancelable(false);
                db.canceledOnTouchOutside(false);
                db.positiveText(ModuleAppConfig.instance.getString(R.string.delete));
                db.onPositive(new DialogActionHandler(this, batchItem, fileDataModel, chkDoNotshowAgain, 8));
                db.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
                db.onNegative(new DismissListener());
                db.show();
            } catch (Exception e) {
                // Any exception thrown while building the dialog ends in this toast, and nothing
                // is deleted.
                ToastHelper.showToast(ModuleAppConfig.instance, R.string.unable_to_process_request, context, Toast.LENGTH_SHORT);
            }
            //action for edit doc
        } else if (menuItem == ImageListMenuEnum.EDIT) {
            if (((BatchEditorActivity) getActivity()) == null) {
                return;
            }
            ((BatchEditorActivity) getActivity()).openEditor();

            //action for move doc
        } else if (menuItem == ImageListMenuEnum.MOVE) {
            if (((BatchEditorActivity) getActivity()) == null) {
                return;
            }
            ((BatchEditorActivity) getActivity()).openMoveDialog();

            //action for convert document to text (OCR)
        } else if (menuItem == ImageListMenuEnum.OCR) {
            // Online, OCR opens directly; offline, a prompt is shown first with a menu listener
            // bound to this fragment.
            if (NetChecks.isOnline(ModuleAppConfig.instance)) {
                runOcr();
            } else {
                FileHelper.showOcrPrompt((BatchEditorActivity) getActivity(), new BatchImageListMenuListener(this));
            }

            //action for back
        } else if (menuItem == ImageListMenuEnum.BACK) {
            ((BatchEditorActivity) getActivity()).onBackPressed();

            //action for share doc
        } else if (menuItem == ImageListMenuEnum.SHARE) {
            // Row 0 must be the current-page choice and row 1 the whole-batch choice, because
            // showOperationChooser maps the tapped row index that way.
            String[] operationGroupLabels = new String[2];
            operationGroupLabels[0] = getString(R.string.share_this_image);
            operationGroupLabels[1] = getString(R.string.share_entire_image);
            IconDrawable[] operationGroupIcons = new IconDrawable[2];
            operationGroupIcons[0] =
                    IconFactory.createWhiteIcon(CommunityMaterial.Icon2.cmd_image_outline);
            operationGroupIcons[1] =
                    IconFactory.createWhiteIcon(CommunityMaterial.Icon2.cmd_image_multiple_outline);

            showOperationChooser(((BatchEditorActivity) getActivity()).imageList, operationGroupLabels, operationGroupIcons, PDFOperation.SHARE);

            //action for save doc
        } else if (menuItem == ImageListMenuEnum.SAVE) {
            String[] operationGroupLabels = new String[2];
            operationGroupLabels[0] = getString(R.string.save_this_file);
            operationGroupLabels[1] = getString(R.string.save_entire_file);
            IconDrawable[] operationGroupIcons = new IconDrawable[2];
            operationGroupIcons[0] =
                    IconFactory.createWhiteIcon(CommunityMaterial.Icon2.cmd_file_document_outline);
            operationGroupIcons[1] =
                    IconFactory.createWhiteIcon(CommunityMaterial.Icon2.cmd_file_document_multiple_outline);

            showOperationChooser(((BatchEditorActivity) getActivity()).imageList, operationGroupLabels, operationGroupIcons, PDFOperation.SAVE_AS_PDF);

            //action for reduce doc size/resize
        } else if (menuItem == ImageListMenuEnum.RESIZE) {
            // Compression always gets every page of the batch, in imageList order.
            ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel((BatchEditorActivity) getActivity()).setFileDataModels(extractFileModels(((BatchEditorActivity) getActivity()).imageList)));

            //action for mark/unmark favourite
        } else if (menuItem == ImageListMenuEnum.FAVORITE) {
            // Toggles the flag: 1 becomes 0 and any other value becomes 1. The database is written
            // first, then the in-memory model, so refreshFavoriteIcon and the posted refresh
            // events see the new value.
            FileDataModel fileDataModel = ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel;
            long fileId = fileDataModel.id;
            if (fileDataModel.favorite == 1) {
                CVDatabaseHandler.getInstance().setImageFavorite(0, fileId);
                fileDataModel.favorite = 0;
                Toast.makeText(getActivity(), ModuleAppConfig.instance.getString(R.string.marked_as_unfavourite), Toast.LENGTH_SHORT).show();
            } else {
                CVDatabaseHandler.getInstance().setImageFavorite(1, fileId);
                fileDataModel.favorite = 1;
                Toast.makeText(getActivity(), ModuleAppConfig.instance.getString(R.string.marked_as_favourite), Toast.LENGTH_SHORT).show();
            }
            refreshFavoriteIcon();
            EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
            EventBus.getDefault().post(new UtilBusEvent.RefreshFavouriteList());
            //action for open image as pdf
        } else if (menuItem == ImageListMenuEnum.PDF) {
            BatchEditorActivity selectedImageListItems = (BatchEditorActivity) getActivity();
            ArrayList<BatchItem> items = ((BatchEditorActivity) getActivity()).imageList;
            // With more than one page the user picks the current page or the whole batch; with
            // exactly one page it opens as a PDF right away.
            if (items.size() > 1) {
                String[] operationGroupLabels = new String[2];
                operationGroupLabels[0] = getString(R.string.convert_current_document);
                operationGroupLabels[1] = getString(R.string.convert_entire_document);
                IconDrawable[] operationGroupIcons = new IconDrawable[2];
                operationGroupIcons[0] =
                        IconFactory.createWhiteIcon(CustomCDSFont.Icon.cds_document_file_pdf1);
                operationGroupIcons[1] =
                        IconFactory.createWhiteIcon(CustomCDSFont.Icon.cds_picture_as_pdf);

                IconTextAdapter adapter = new IconTextAdapter(selectedImageListItems,
                        operationGroupLabels, operationGroupIcons);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(selectedImageListItems);
                builder.setTitle(R.string.open_pdf);
                builder.setAdapter(adapter, new DialogClickListener(this, items));
                builder.show();
            } else {
                openCurrentAsPdf();
            }

            //action for retake doc (on current page)
        } else if (menuItem == ImageListMenuEnum.RETAKE) {
            // Only the id of the shown page goes to the camera, so the retaken image is tied to
            // that page.
            long file_id = ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel.id;
            //Now launch the camera activity for retaking the image
            Intent intent = new Intent((BatchEditorActivity) getActivity(), NewCameraXActivity.class);
            //Pass the retake id to the camera so that the camera knows what to do
            intent.putExtra("RETAKE_IMAGE_ID", file_id);

            //Only the signature option is offered in the menu for the retaken image
            intent.putExtra("onlySignatureMenu", true);

            // The folder of the batch is passed along with the retake id.
            intent.putExtra("folderDataModalKey", ((BatchEditorActivity) getActivity()).batchData.getFolderBean());
            startActivity(intent);

            //action for marge/bulk doc editing
        } else if (menuItem == ImageListMenuEnum.ALL_EDITING) {
            // The page list comes from the database by the folder's documentId, not from
            // imageList, so it holds every image stored in that folder. Only the ids are passed,
            // with auto-crop turned off.
            ArrayList<FileDataModel> fileDataModels = CVDatabaseHandler.getInstance().getImagesInFolder(((BatchEditorActivity) getActivity()).batchData.getFolderBean().documentId);
            Intent intent = new Intent((BatchEditorActivity) getActivity(), NewBatchEditorActivity.class);
            intent.putExtra("BATCH_MODE_FILE_LIST_IDS", FileDataModel.getIds(fileDataModels));
            intent.putExtra("BATCH_MODE_AUTO_CROP", false);
            startActivity(intent);

            //action for edit bulk doc separately
        } else if (menuItem == ImageListMenuEnum.MULTI_EDITING) {
            // Same database page list as above, but each page opens in the editor with the crop
            // dialog on the original image.
            ArrayList<FileDataModel> fileDataModels = CVDatabaseHandler.getInstance().getImagesInFolder(((BatchEditorActivity) getActivity()).batchData.getFolderBean().documentId);
            final EditorSourceDataModel sdm = new EditorSourceDataModel();
            sdm.setFileDataModelIds(FileDataModel.getIds(fileDataModels));
            sdm.showCropDialogWithOriginalImage = true;
            CaptureSessionStore.openEditor((BatchEditorActivity) getActivity(), sdm);

            //action for change doc name
        } else if (menuItem == ImageListMenuEnum.SET_NAME) {
            if (((BatchEditorActivity) getActivity()) == null) {
                return;
            }

            // Uses the context field set in onViewCreated.
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.radio_button_box, null);

            MaterialRadioButton pdf_from_internal_storage_btn = dialogView.findViewById(R.id.pdf_from_internal_storage_btn);
            MaterialRadioButton pdf_from_document_manager_btn = dialogView.findViewById(R.id.pdf_from_document_manager_btn);
            pdf_from_internal_storage_btn.setText(R.string.document);
            pdf_from_document_manager_btn.setText(R.string.page);

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setTitle(R.string.rename);
            builder.setCancelable(false);
            builder.setView(dialogView);
            // OK renames the document (first choice) or the shown page
            // (second choice) through a name prompt prefilled with the current name.
            builder.setPositiveButton(R.string.ok, (choiceDialog, which) -> {
                // The page is read when OK is pressed, not when the dialog opened. If neither
                // radio button is checked, OK only closes the dialog.
                FileDataModel page = ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel;
                if (pdf_from_internal_storage_btn.isChecked()) {
                    // The page's folder is the document; if it is not found in the database,
                    // nothing is renamed.
                    FolderListItem document = CVDatabaseHandler.getInstance().getFolder(page.folderId);
                    if (document == null) {
                        return;
                    }
                    new MaterialDialog.Builder(context).title(R.string.rename)
                            .input(null, document.baseName, false, (d, input) -> {
                                // The name is trimmed before saving, and the false passed to
                                // input() stops an empty name from being accepted; RefreshMainList
                                // then asks other screens to reload.
                                document.baseName = input.toString().trim();
                                CVDatabaseHandler.getInstance().updateFolderName(document);
                                EventBus.getDefault().post(new UtilBusEvent.RefreshMainList());
                            })
                            .positiveText(R.string.save).negativeText(R.string.cancel).show();
                } else if (pdf_from_document_manager_btn.isChecked()) {
                    String oldName = page.getFileName(context);
                    new MaterialDialog.Builder(context).title(R.string.rename)
                            .input(null, oldName, false, (d, input) -> new ActionCallbackAdapter(this, 0).onPageNameSaved(input.toString().trim(), oldName))
                            .positiveText(R.string.save).negativeText(R.string.cancel).show();
                }
            });
            // Cancel only closes the dialog.
            builder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.cancel), (dialog, which) -> {

            });
            builder.show();

            //action for rotate doc
        } else if (menuItem == ImageListMenuEnum.ROTATE) {

            // The progress dialog is handed to ResultHandler2, which runs on the UI thread after
            // the background rotation ends.
            final MaterialDialog dialog = DocScannerUtils2.createProgressDialog((BatchEditorActivity) getActivity(), null);


            // The file is captured before the task starts, so swiping to another page while it
            // runs does not change which file is rotated.
            final java.io.File pageFile = ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel.getFile();
            TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, () -> {
                CoroutineContextCheck.rotateImageFile(pageFile);
                return null;
            }).continueWith(new ResultHandler2(10, this, dialog), TaskResult.UI_THREAD_EXECUTOR);


            //action for document note
        } else if (menuItem == ImageListMenuEnum.NOTE) {
            // The whole model is passed as an extra, so the notes screen gets the page as it is
            // now.
            FileDataModel fileDataModel = ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel;

            Intent noteIntent = new Intent(getActivity(), NotesOnDocumentActivity.class);
            noteIntent.putExtra("file_data_model", fileDataModel);
            startActivity(noteIntent);

            //action for more action doc
        } else if (menuItem == ImageListMenuEnum.MORE_OPTIONS) {
            final Context context = getContext();
            FileDataModel f = ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel;
            Integer currentPageIndex = null;
            try {
                currentPageIndex = viewPager.getCurrentItem() + 1;
            } catch (Exception ignored) {
            }
            // The header of the bottom sheet is the page's file name, with a small image icon.
            String titleStr = f.getFileName(context);
            BottomSheetMenu moreMenu = new BottomSheetMenu(context, titleStr);
            moreMenu.addItem(
                    BSMenu.MOVE,
                    IconFactory.create(CommunityMaterial.Icon.cmd_cursor_move),
                    true);
            moreMenu.addItem(
                    BSMenu.DOCUMENT_EDITING,
                    IconFactory.create(CommunityMaterial.Icon3.cmd_square_edit_outline),
                    true);
            moreMenu.addItem(
                    BSMenu.MANUAL_EDIT,
                    IconFactory.create(CommunityMaterial.Icon.cmd_checkbox_multiple_marked_circle_outline),
                    true);
            moreMenu.addItem(
                    BSMenu.DELETE,
                    IconFactory.create(CommunityMaterial.Icon.cmd_delete),
                    true);

            // Taps in the sheet are handled by BatchImageListMenuListener bound to this fragment.
            moreMenu.listener = new BatchImageListMenuListener(this);

            IconDrawable imageIcon = IconFactory.create(CommunityMaterial.Icon2.cmd_image);
            imageIcon.sizeDp(6);
            moreMenu.headerIcon = imageIcon;

            moreMenu.build().show();
            //action for print doc
        } else if (menuItem == ImageListMenuEnum.PRINT) {
            //create a file list
            ArrayList<File> fileDataModelList = new ArrayList<>();

            // The page is taken by the pager's position as an index into imageList, not from
            // getCurrentItemData.
            String filePath = ((BatchItem) ((BatchEditorActivity) getActivity()).imageList.get(viewPager.getCurrentItem())).fileDataModel.getFile().getPath();
            fileDataModelList.add(new File(filePath));

            String outputDir = ScannerDirectories.getDocTempDir();

            // Builds a one-page PDF request in the temp directory, with the fixed name
            // "folderName".
            PdfExportRequest watermarkSettings = new PdfExportRequest(fileDataModelList, outputDir, "folderName");
            String path = null;
            try {
                // If creating the PDF throws, the trace is printed and path stays null.
                path = PdfExportUtils.createPdfFromSources(watermarkSettings, false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            BillingUtils.logEvent("IMAGE PRINT");
            AppLog.log("getActivity: click:print");

            try {
                // Exceptions from printing are printed and not shown to the user.
                PrintHelper.printFile(getActivity(), path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens only the shown page, flagged as a single file, in the same screen that the whole-batch
     * PDF choice uses.
     */
    public final void openCurrentAsPdf() {
        FileDataModel fileDataModel = ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel;
        ArrayList<FileDataModel> fileDataModels = new ArrayList<>();
        fileDataModels.add(fileDataModel);
        ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel((BatchEditorActivity) getActivity()).setFileDataModels(fileDataModels).setSingleFile(true));
    }

    /**
     * Linear scan of the bottom menu for the first ImageListBottomMenuModel with this enum;
     * returns -1 when there is none, for example before the menu list is set.
     */
    public final int findMenuPosition(ImageListMenuEnum menuEnum) {
        for (int p = 0; p < bottomMenuAdapter.getAdapterItems().size(); p++) {
            IItem adapterItem = bottomMenuAdapter.getAdapterItem(p);
            if (adapterItem instanceof ImageListBottomMenuModel && ((ImageListBottomMenuModel) adapterItem).imageListMenuEnum == menuEnum) {
                return p;
            }
        }

        return -1;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_batch_editor, container, false);
        // The view is kept in rootView as well as returned.
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The steps below must keep this order: the pager adapter exists before refreshPagerItems,
        // and bottomMenuAdapter holds its list before the favourite and note refreshes look up
        // menu positions.
        super.onViewCreated(view, savedInstanceState);
        // Cached here; the SET_NAME dialogs use this field.
        context = getContext();

        pagerAdapter = new FastItemAdapter();


        IconicsImageView viewModeIcon = view.findViewById(R.id.view_mode_icon);

        CopyTextHelper helper = new CopyTextHelper((BatchEditorActivity) getActivity());

        helper.initialize();

        // The view-mode button in the header is wired through the helper's binding, not through
        // the viewModeIcon found above.
        helper.binding.header.viewModeButton.setOnClickListener(new ViewModeClickListener(helper));

        //Initialize the view pager
        viewPager = view.findViewById(R.id.pager);


        PreferenceManager.getDefaultSharedPreferences(getActivity());


        viewPager.setAdapter(pagerAdapter);

        pagerItems = new ArrayList<>();
        // Fills the pager from the activity's imageList, which must already be set.
        refreshPagerItems();

        //Initialize the bottom menu recycler view
        bottomMenuView = view.findViewById(R.id.bottom_item_menu);

        // Document count indicator Chip
        documentCountChip = view.findViewById(R.id.document_count);

        LinearLayout bottomLayout = getView().findViewById(R.id.bottom_layout);

        new com.mikepenz.fastadapter.adapters.ItemAdapter();
        bottomMenuAdapter = new FastItemAdapter();

        ArrayList<ImageListBottomMenuModel> bottomMenuItems = new ArrayList<>();
        // The order of this list is the order of the bottom bar; findMenuPosition finds FAVORITE
        // and NOTE by enum, not by this order.
        bottomMenuItems.add(new ImageListBottomMenuModel(1, ImageListMenuEnum.BACK));
        bottomMenuItems.add(new ImageListBottomMenuModel(2, ImageListMenuEnum.EDIT));
        bottomMenuItems.add(new ImageListBottomMenuModel(3, ImageListMenuEnum.PDF));
        bottomMenuItems.add(new ImageListBottomMenuModel(4, ImageListMenuEnum.SHARE));
        bottomMenuItems.add(new ImageListBottomMenuModel(5, ImageListMenuEnum.SAVE));
        bottomMenuItems.add(new ImageListBottomMenuModel(10, ImageListMenuEnum.RETAKE));
        bottomMenuItems.add(new ImageListBottomMenuModel(19, ImageListMenuEnum.PRINT));
        // OCR is the only item created with largeWidth(true).
        bottomMenuItems.add(new ImageListBottomMenuModel(6, ImageListMenuEnum.OCR.largeWidth(true)));
        bottomMenuItems.add(new ImageListBottomMenuModel(7, ImageListMenuEnum.SET_NAME));
        bottomMenuItems.add(new ImageListBottomMenuModel(14, ImageListMenuEnum.ROTATE));
        bottomMenuItems.add(new ImageListBottomMenuModel(15, ImageListMenuEnum.NOTE));

        // The favourite item is not selectable; its look follows viewMode, which
        // refreshFavoriteIcon sets.
        bottomMenuItems.add((ImageListBottomMenuModel) new ImageListBottomMenuModel(8, ImageListMenuEnum.FAVORITE).withSelectable(false));
        bottomMenuItems.add(new ImageListBottomMenuModel(13, ImageListMenuEnum.MORE_OPTIONS));

        bottomMenuAdapter.setNewList(bottomMenuItems);

        bottomMenuView.setAdapter(bottomMenuAdapter);

        bottomMenuAdapter.withSelectable(false);

        // Every click is passed to handleMenuAction and reported as handled by returning true.
        bottomMenuAdapter.withOnClickListener((v, adapter, item, position) -> {
            ImageListMenuEnum listMenuEnum = ((ImageListBottomMenuModel) item).imageListMenuEnum;
            handleMenuAction(listMenuEnum);
            return true;
        });

        // Get the current position number by adding 1 to the viewPager position
        int currentPositionNumber = viewPager.getCurrentItem() + 1;

        // Get the total number of items in batchItems list
        int totalItems = ((BatchEditorActivity) getActivity()).imageList.size();

        // Set the initial text for the document count Chip
        String initialText = " " + currentPositionNumber + "/" + totalItems + " ";
        documentCountChip.setText(initialText);

        // Hide the chip after 3 seconds
        handler = new Handler(Looper.getMainLooper());
        // The first hide is scheduled 3000 ms after the view is set up.
        handler.postDelayed(() -> {
            documentCountChip.setVisibility(View.GONE);
        }, 3000); // Delay of 3 seconds

        //Let's set the page change listener
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Called many times during a swipe with the leftmost visible position. Each call
            // restarts the 3-second timer, so the chip hides 3 seconds after the last scroll
            // callback. Example: dragging from index 1 toward index 2 shows " 2/N " until index 2
            // settles.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Update the text for the document count Chip
                int currentItem = position + 1;
                // The total is read again on each call, so added or removed pages show up at once.
                int totalItems = ((BatchEditorActivity) getActivity()).imageList.size();
                String text = " " + currentItem + "/" + totalItems + " ";
                documentCountChip.setText(text);

                // Cancel the pending hide and show the chip again
                handler.removeCallbacksAndMessages(null);
                documentCountChip.setVisibility(View.VISIBLE);
                handler.postDelayed(() -> documentCountChip.setVisibility(View.GONE), 3000);
            }
        });

        SPEHRecycler spehRecycler = bottomMenuView;
        getContext();
        // Shows the edit hint on the bottom menu, keyed by showHintKey.
        MenuHelper.showHint(spehRecycler, 1, R.string.text_for_image_edit_button, showHintKey, false, null);

        // Sets the favourite and note items for the page shown when the view is created.
        refreshFavoriteIcon();
        refreshNoteLabel();

        // Tapping the chip is handled by ActionClickListener.
        documentCountChip.setOnClickListener(new ActionClickListener(this, 4));
    }

    /**
     * Regenerate the image pages in the view pager based on the content of batchItems.
     */
    public final void refreshPagerItems() {
        // Both the list and the adapter are cleared before rebuilding, so pages from an earlier
        // state never stay in the pager.
        pagerItems.clear();
        pagerAdapter.clear();

        for (BatchItem bi : (ArrayList<BatchItem>) ((BatchEditorActivity) getActivity()).imageList) {
            pagerItems.add(new PageWrapper(bi));
        }

        pagerAdapter.set(pagerItems);
        pagerAdapter.notifyAdapterDataSetChanged();

    }

    /**
     * Sticky delivery means an event posted while the fragment was stopped still arrives when
     * onStart registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.RefreshViewPager event) {

        if (((BatchEditorActivity) getActivity()) != null || viewPager == null) {
            // The sticky event is removed once taken, so the next onStart does not rebuild the
            // pager a second time.
            EventBus.getDefault().removeStickyEvent(event);


            //refresh the view pager
            refreshPagerItems();

            try {
                //Now set the default selected page
                int updatePosition = event.updatePosition;
                // A position outside 0..size-1 is ignored: the pager stays where the rebuild left
                // it, but the chip is still updated. A valid position is also copied to the
                // activity's currentPagerPosition.
                if (updatePosition >= 0 && updatePosition < pagerItems.size()) {
                    viewPager.setCurrentItem(event.updatePosition, event.smooth);
                    ((BatchEditorActivity) getActivity()).currentPagerPosition = event.updatePosition;
                }

                // Update the text for the document count Chip
                int currentItem = viewPager.getCurrentItem() + 1;
                int totalItems = ((BatchEditorActivity) getActivity()).imageList.size();
                String initialText = " " + currentItem + "/" + totalItems + " ";
                documentCountChip.setText(initialText);

            } catch (Exception ignored) {

            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UtilBusEvent.NoteEventForImageListFragament event) {
        // Removed before refreshing so the same sticky note event is not delivered again.
        EventBus.getDefault().removeStickyEvent(event);
        refreshNoteLabel();
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Subscribers are active only between onStart and onStop; anything posted sticky in
        // between is delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs the given operation on the current page only.
     */
    public final void performSingleFileOperation(PDFOperation pdfOperation) {
        // Uses the single-model overload of setFileDataModels for the shown page, marked as a
        // single file.
        FileDataModel f = ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel;
        ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel((BatchEditorActivity) getActivity()).setFileDataModels(f).setPdfOperation(pdfOperation).setSingleFile(true));
    }

    /**
     * With exactly one page the operation runs on it directly; any other count shows the two-row
     * chooser built from the given labels and icons.
     */
    public final void showOperationChooser(ArrayList<BatchItem> batchItems, String[] operationGroupLabels, IconDrawable[] operationGroupIcons, PDFOperation pdfOperation) {
        if ((BatchEditorActivity) getActivity() == null) {
            return;
        }
        BatchEditorActivity activity = (BatchEditorActivity) getActivity();
        if (batchItems.size() == 1) {
            performSingleFileOperation(pdfOperation);
        } else {
            IconTextAdapter adapter = new IconTextAdapter(activity, operationGroupLabels, operationGroupIcons);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            // Row 0 = this page only, row 1 = every page of the batch.
            builder.setAdapter(adapter, (d, which) -> {
                // Row 0 runs on the shown page; any other row runs on all batchItems in order.
                if (which == 0) {
                    performSingleFileOperation(pdfOperation);
                } else {
                    ArrayList<FileDataModel> pages = new ArrayList<>();
                    for (BatchItem batchItem : batchItems) {
                        pages.add(batchItem.fileDataModel);
                    }
                    ImageSettings.startCompressedPdfActivity(new PDFJpegOpenModel(activity).setFileDataModels(pages).setPdfOperation(pdfOperation));
                }
            });
            builder.show();
        }
    }

    // Opens OCR for all pages, starting at the current one.
    public final void runOcr() {
        //Add the file models
        ArrayList<FileDataModel> fileDataModels = new ArrayList<>();
        // Collects every page in imageList order; the shown page is passed separately as the
        // start.
        for (BatchItem bi : (ArrayList<BatchItem>) ((BatchEditorActivity) getActivity()).imageList) {
            fileDataModels.add(bi.fileDataModel);
        }
        OcrActivity.startWithDocument((BatchEditorActivity) getActivity(), fileDataModels, ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel);
    }

    /**
     * Copies the shown page's favourite value (0 or 1) into the FAVORITE menu item's viewMode and
     * redraws that item. Errors, such as a detached fragment, are logged and ignored.
     */
    public final void refreshFavoriteIcon() {
        try {
            FileDataModel fileDataModel = ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel;
            int position = findMenuPosition(ImageListMenuEnum.FAVORITE);
            if (position >= 0 && fileDataModel != null && bottomMenuAdapter.getAdapterItem(position) instanceof ImageListBottomMenuModel) {
                ((ImageListBottomMenuModel) bottomMenuAdapter.getAdapterItem(position)).viewMode = fileDataModel.favorite;
                bottomMenuAdapter.notifyItemChanged(position);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final void refreshNoteLabel() {
        try {
            // The note text is read again from the database by id, not from the in-memory model,
            // so notes saved elsewhere show up; ids of 0 or below are skipped.
            long fileId = ((BatchEditorActivity) getActivity()).getCurrentItemData().fileDataModel.id;
            int position = findMenuPosition(ImageListMenuEnum.NOTE);
            if (position >= 0 && fileId > 0 && bottomMenuAdapter.getAdapterItem(position) instanceof ImageListBottomMenuModel) {
                ImageListBottomMenuModel menuModel = (ImageListBottomMenuModel) bottomMenuAdapter.getAdapterItem(position);
                FileDataModel fileDataModel = CVDatabaseHandler.getInstance().getImage(fileId, false);
                if (fileDataModel != null) {
                    menuModel.noteStr = fileDataModel.notes;
                    bottomMenuAdapter.notifyItemChanged(position);
                }

            }
        } catch (Exception e) {
            ErrorLogger.log(e);

        }
    }

}
