/*
 * Drives the main document screen of an AppMainActivity. It counts real list entries, sizes and
 * fills the empty-state views for the current orientation and filter, and runs folder menu actions
 * such as rename, export, delete, default, move, shortcut, lock and color. It starts image capture
 * through either the system camera app or the in-app camera screen, turns launch intent extras
 * into dialogs, and handles the two-step back-press exit. State is shared through the public
 * fields, mainly activity and adapter, and through the static UsageValidator.limits filter, which
 * refreshMainList writes and refreshCurrentFolder and updateEmptyState read. Most instance methods
 * use activity without a null check, so it must be set before they are called.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.MoveDocumentsActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.IntroInfoDialogModel;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.app_enums.TRANSFER_TYPE;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.EmptyStateEnum;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.android.material.button.MaterialButton;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MainScreenController {
    /**
     * List adapter whose items are counted and notified; it may be null, which countListItems and
     * notifyItemChanged both allow for.
     */
    public FastItemAdapter adapter;
    /**
     * Owning screen; its views, current folder id (currentBucketId, 0 for the root view) and
     * helpers are read by most methods here.
     */
    public AppMainActivity activity;
    public DocMenuActions dataHolder;
    /**
     * Supplies the context used when starting the PDF/JPEG export in onMenuAction.
     */
    public FileHelper menuActions;
    /**
     * Set to true by the first back press in handleBackPress; a press while it is still true
     * finishes the activity.
     */
    public boolean backPressedOnce;
    public HashMap folderCache;

    /**
     * Counts only folder, folder-list and file entries, so any other kind of adapter item is left
     * out; with no adapter set the count is 0. The result feeds the floating button helper in
     * updateEmptyViewLayout.
     */
    public final int countListItems() {
        if (this.adapter == null) {
            return 0;
        } else {
            int count = 0;
            Iterator iterator = this.adapter.getAdapterItems().iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof BucketItem2 || item instanceof FolderListItem || item instanceof FileDataModel) {
                    ++count;
                }
            }

            return count;
        }
    }

    /**
     * Update empty view based on screen orientation change (portrait/ landscape)
     */
    public final void updateEmptyViewLayout(Configuration configuration) {
        final AppMainActivity activity = this.activity;

        // Any failure, such as a missing view or layout params of another type, is logged, and the
        // remaining steps, including the button refresh, are skipped.
        try {
            LinearLayout emptyView = activity.bucketEmptyView;
            LinearLayout searchEmptyView = this.activity.searchNotFoundLayout;
            LinearLayout scrollTextLayout = activity.findViewById(R.id.empty_view_scrollbar);
            ImageView emptyImage = this.activity.findViewById(R.id.empty_image_view);
            ImageView searchEmptyImage = this.activity.findViewById(R.id.empty_image_view_search);
            // The plain and search empty views are sized separately; the search one gets larger
            // portrait dimensions in applyEmptyImageLayout.
            if (emptyView != null) {
                applyEmptyImageLayout(configuration, emptyView, emptyImage, false);
            }

            if (searchEmptyView != null) {
                applyEmptyImageLayout(configuration, searchEmptyView, searchEmptyImage, true);
            }

            if (scrollTextLayout != null) {
                // The cast holds only while the scroll text layout sits inside a RelativeLayout;
                // otherwise the catch below handles the ClassCastException.
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)scrollTextLayout.getLayoutParams();
                // The top margin is 100dp in every case but one: landscape inside a folder
                // (currentBucketId not 0) drops it to 30dp. For example, rotating to landscape in
                // the root view keeps 100dp.
                if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (activity.currentBucketId == 0L) {
                        rlp.setMargins(0, DocUtils.dpToPx(100, ModuleAppConfig.instance), 0, 0);
                    } else {
                        rlp.setMargins(0, DocUtils.dpToPx(30, ModuleAppConfig.instance), 0, 0);
                    }
                } else {
                    rlp.setMargins(0, DocUtils.dpToPx(100, ModuleAppConfig.instance), 0, 0);
                }

                scrollTextLayout.setLayoutParams(rlp);
            }

            // After every layout update the floating button helper gets the current count of real
            // list entries.
            activity.fabHelper.update(countListItems());
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }

    }

    /**
     * Runs one menu choice against the folder tagHolder; i is the folder's list position and is
     * passed only to the rename callback. Choices without a case here do nothing.
     */
    public final void onMenuAction(BSMenu action, BucketItem2 tagHolder, int i) {
        AppMainActivity activity = this.activity;
        switch (action) {
            case RENAME:
                String currentName = tagHolder.name;
                // The dialog gets the current folder id, and its callback keeps this controller,
                // the folder and its position for when the new name is confirmed.
                RenameDialog renameDialog = new RenameDialog(activity, activity.currentBucketId, new RenameCallback(this, tagHolder, i));
                renameDialog.title = ModuleAppConfig.instance.getString(R.string.rename);
                renameDialog.initialText = currentName;
                // The existing name is preselected, so typing replaces it whole.
                renameDialog.selectText = true;
                renameDialog.show();
                break;
            case PDF_JPEG:
                FileHelper menuActions = this.menuActions;
                // The folder's documents that are not deleted and have pages are what gets
                // exported.
                DocumentQuery query = new DocumentQuery(tagHolder.bucketId, 0);
                query.includeEmpty = false;
                ArrayList files = CVDatabaseHandler.getInstance().getFolders(query);
                FileHelper.startPdfOperation(menuActions.context, files, null);
                break;
            case DELETE:
                MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                dialogBuilder.title(ModuleAppConfig.instance.getString(R.string.confirmation));
                StringBuilder messageBuilder = new StringBuilder();
                ToastHelper.appendResourceString(ModuleAppConfig.instance, R.string.delete_confirm, messageBuilder, " \n ");
                // The folder name is appended after whatever text appendResourceString put into
                // the builder.
                dialogBuilder.content(messageBuilder.append(tagHolder.name).toString());
                // Neither back nor an outside tap closes the dialog, so the user must choose
                // delete or cancel.
                dialogBuilder.cancelable(false);
                dialogBuilder.canceledOnTouchOutside(false);
                dialogBuilder.positiveText(ModuleAppConfig.instance.getString(R.string.delete));
                // The deletion itself is left to this positive callback, which is built with this
                // controller and the folder.
                dialogBuilder.onPositive(new MultiCallbackAdapter2(3, this, tagHolder));
                dialogBuilder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel));
                dialogBuilder.onNegative((d, w) -> d.dismiss());
                String trashLabel = ModuleAppConfig.instance.getString(R.string.move_to_trash);
                // The checkbox starts from the stored DELETE_REMEMBER_ME_KEY preference, which is
                // true when unset; no change listener is attached here.
                boolean rememberDelete = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("DELETE_REMEMBER_ME_KEY", true);
                dialogBuilder.checkBoxPrompt(trashLabel, rememberDelete, null);
                dialogBuilder.show();
                break;
            case DEFAULT:
                // Fetched first so that a different folder that is already the default can be
                // cleared before this one is set.
                BucketItem2 defaultFolder = CVDatabaseHandler.getInstance().getDefaultBucket();
                // Choosing the action on the folder that is already the default unsets it; on any
                // other folder the previous default, if there is one, is cleared and this folder
                // becomes the default.
                if (tagHolder.defaultBucket) {
                    tagHolder.defaultBucket = false;
                    CVDatabaseHandler.getInstance().updateBucket(tagHolder);
                    Toast.makeText(activity, "Default folder unset", Toast.LENGTH_SHORT).show();
                } else {
                    if (defaultFolder != null && defaultFolder.bucketId != tagHolder.bucketId) {
                        defaultFolder.defaultBucket = false;
                        CVDatabaseHandler.getInstance().updateBucket(defaultFolder);
                    }

                    // the intro dialog is shown for the first three times only
                    int viewInfoCount = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("default_view_info", 0);
                    // The counter is stored before the dialog is shown, so a dialog that fails
                    // still uses up one showing; stored values 0, 1 and 2 show it, and 3 or more
                    // skip it.
                    if (viewInfoCount < 3) {
                        ModuleAppConfig.instance.getPreferenceHelper().putInt(viewInfoCount + 1, "default_view_info");
                        AppMainActivity dialogActivity = this.activity;
                        try {
                            // The callback ignores which button was pressed.
                            showIntroInfoDialog(dialogActivity, ModuleAppConfig.instance.getString(R.string.default_viewer_intro_dialog_title),
                                    ModuleAppConfig.instance.getString(R.string.default_viewer_intro_dialog_description), R.drawable.folder_amico,
                                    ThemeColors.primaryColor, primary -> { });
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }

                    tagHolder.defaultBucket = true;
                    tagHolder.name = tagHolder.name;
                    Toast.makeText(activity, "Default folder set", Toast.LENGTH_SHORT).show();
                    // Both branches save the folder through updateBucket before the view is
                    // reloaded.
                    CVDatabaseHandler.getInstance().updateBucket(tagHolder);
                }

                // The reload runs in both branches, so the list shows the new default flag either
                // way.
                activity.reloadCurrentView();
                break;
            case TIME_DATE_SETTING:
                FileHelper.showTimeDateSettings(activity);
                break;
            case ADD_TAG:
                FileHelper.showAddTagDialog(activity, tagHolder);
                break;
            case MOVE:
                // The move screen receives the folder as the source inside a TransferModel under
                // TRANSFER_MODEL_KEY; putExtra accepts it only because TransferModel is
                // Serializable or Parcelable.
                Intent intent = new Intent(activity, MoveDocumentsActivity.class);
                TransferModel tm = new TransferModel();
                tm.transferType = TRANSFER_TYPE.MOVE;
                tm.sourceFolder = tagHolder;
                intent.putExtra("TRANSFER_MODEL_KEY", tm);
                activity.startActivity(intent);
                break;
            case ADD_TO_HOME_SCREEN:
                // The shortcut is looked up by the folder id as text; for example, folder 42 is
                // checked as "42".
                if (!ShortcutHelper.isShortcutCreated(activity, String.valueOf(tagHolder.bucketId))) {
                    String title = tagHolder.name;
                    ShortcutHelper.createShortcut(activity, null, tagHolder, title);
                } else {
                    ShortcutHelper.onShortcutExists(activity);
                }
                break;
            case LOCK_MENU:
                // Only when the prompt reports success is the lock flag flipped with XOR 1 (0
                // becomes 1, 1 becomes 0), then saved, the cached lock entries reloaded and the
                // view refreshed.
                SecurityUtils.promptEnableProtection(activity, tagHolder, unlocked -> { if (unlocked) { tagHolder.locked ^= 1; CVDatabaseHandler.getInstance().updateBucketLock(tagHolder); LockStateHelper.loadCachedEntries(); activity.reloadCurrentView(); } });
                break;
            case BUCKET_COLOR: {
                // Shared by Apply and Remove: it saves whatever color tagHolder holds at that
                // moment and reloads the view.
                Runnable colorCallback = () -> { CVDatabaseHandler.getInstance().updateBucketColor(tagHolder); activity.reloadCurrentView(); };
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.set_bucket_color_dialog, null);
                RecyclerView colorList = dialogView.findViewById(R.id.color_list_recyclerview);
                com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter();
                com.mikepenz.fastadapter.FastAdapter colorAdapter = com.mikepenz.fastadapter.FastAdapter.with(itemAdapter);
                colorAdapter.withSelectable(true);
                colorAdapter.withSelectOnLongClick(false);
                colorAdapter.withAllowDeselection(false);
                colorAdapter.withMultiSelect(false);
                // Each preset color becomes one unselected ColorItem, added one at a time in the
                // preset order.
                Iterator colorIterator = RenameDialog.getBucketColors().iterator();
                while (colorIterator.hasNext()) {
                    ColorItem[] colorItems = new ColorItem[1];
                    Integer color = (Integer) colorIterator.next();
                    colorItems[0] = new ColorItem(color, false);
                    itemAdapter.add(colorItems);
                }
                // extra last item, used for a color that is not in the preset list
                itemAdapter.add(new ColorItem[]{new ColorItem(ThemeColors.secondaryColor, true)});
                // Every item whose color equals the folder's color is selected, and a match on the
                // extra last item counts too.
                int folderColor = RenameDialog.getBucketColor(tagHolder);
                boolean found = false;
                for (ColorItem colorItem : (List<ColorItem>) itemAdapter.getAdapterItems()) {
                    if (colorItem.color == folderColor) {
                        colorItem.withSetSelected(true);
                        found = true;
                    }
                }
                // With no match, the extra last item takes on the folder's color and is selected,
                // so a custom color still shows as chosen. For example, 8 presets plus the extra
                // item give lastIndex 8.
                if (!found) {
                    int lastIndex = itemAdapter.getAdapterItemCount() - 1;
                    if (lastIndex >= 0) {
                        try {
                            ColorItem lastItem = (ColorItem) itemAdapter.getAdapterItem(lastIndex);
                            lastItem.color = folderColor;
                            lastItem.withSetSelected(true);
                        } catch (Exception e) {
                        }
                    }
                }
                // Clicks go to ColorItemClickListener, which gets the folder, the activity and
                // this adapter.
                colorAdapter.withOnClickListener(new ColorItemClickListener(tagHolder, activity, colorAdapter));
                // Colors are laid out four to a row.
                colorList.setLayoutManager(new GridLayoutManager(activity, 4));
                colorList.setAdapter(colorAdapter);
                androidx.appcompat.app.AlertDialog.Builder colorDialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
                colorDialog.setView(dialogView);
                colorDialog.setTitle(R.string.select_color);
                // Back does not close the dialog; only its buttons do.
                colorDialog.setCancelable(false);
                // Apply stores the first selected color as decimal text and saves it; for example,
                // color 255 becomes "255". With nothing selected it closes without saving.
                colorDialog.setPositiveButton(R.string.apply, (d, w) -> { java.util.Iterator<ColorItem> selected = colorAdapter.getSelectedItems().iterator(); if (selected.hasNext()) { tagHolder.color = String.valueOf(selected.next().color); colorCallback.run(); } });
                colorDialog.setNegativeButton(R.string.cancel, (d, w) -> d.dismiss());
                // Remove is offered only when the folder already has a color; it sets the color to
                // null and saves.
                if (!TextUtils.isEmpty(tagHolder.color)) {
                    colorDialog.setNeutralButton(R.string.remove, (d, w) -> { tagHolder.color = null; colorCallback.run(); });
                }
                // The dialog is shown here, since it is not shown anywhere else.
                colorDialog.show();
                break;
            }
            default:
                break;
        }

    }

    /**
     * The model is written into a Bundle under info_dialog_key and read back before its fields
     * fill the layout. The dialog's own title is always the generic document string, while
     * dialogTitle goes into the layout's title view; color is set on the model but no view here
     * reads it.
     */
    public static void showIntroInfoDialog(AppCompatActivity activity, String dialogTitle, String dialogDescription, int dialogImage, int color, IntroDialogCallback callback) {
        Bundle bundle = new Bundle();
        IntroInfoDialogModel model = new IntroInfoDialogModel();
        model.dialogTitle = dialogTitle;
        model.dialogDescription = dialogDescription;
        model.dialogImage = dialogImage;
        model.color = color;
        bundle.putParcelable("info_dialog_key", model);
        // The model is shown in the intro layout (image, title, description); the two buttons
        // report primary (true) or secondary (false) to the callback.
        View content = LayoutInflater.from(activity).inflate(R.layout.intro_info_layout, null);
        IntroInfoDialogModel shown = bundle.getParcelable("info_dialog_key");
        ((ImageView) content.findViewById(R.id.tour_image)).setImageResource(shown.dialogImage);
        ((TextView) content.findViewById(R.id.tour_title)).setText(shown.dialogTitle);
        ((TextView) content.findViewById(R.id.tour_description)).setText(shown.dialogDescription);
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(activity);
        dialog.setTitle(activity.getString(R.string.document));
        // When the dialog is cancelled, for example with back, the callback is called with neither
        // value.
        dialog.setCancelable(true);
        dialog.setView(content);
        dialog.setPositiveButton(R.string.ok, (d, w) -> callback.onIntroDialogAction(true));
        dialog.setNegativeButton(R.string.cancel, (d, w) -> callback.onIntroDialogAction(false));
        dialog.show();
    }

    /**
     * The shared filter is set to ALL_DOCS before the full-refresh event is posted, so any
     * subscriber that reads the filter while handling the event sees the unfiltered mode.
     */
    public static void refreshMainList() {
        UsageValidator.limits = DocumentFolderType.ALL_DOCS;
        org.greenrobot.eventbus.EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
    }

    /**
     * Returns the folder first, then every descendant depth first, with each child's whole subtree
     * added before the next child. For example, folder A with children B (which holds C) and D
     * gives [A, B, C, D].
     */
    public static ArrayList collectFolderTree(long folderId) {
        ArrayList list = new ArrayList();
        BucketItem2 tag = CVDatabaseHandler.getInstance().getBucket(folderId);
        list.add(tag);
        for (BucketItem2 tagHolder : CVDatabaseHandler.getInstance().getBuckets(new FolderQuery(tag.bucketId, -1))) {
            list.addAll(collectFolderTree(tagHolder.bucketId));
        }
        return list;
    }

    /**
     * In landscape, image and text sit side by side and the image is a fixed 180x160dp for both
     * views. In portrait they stack, and the image is 300x300dp for search or 230x190dp otherwise.
     * img must not be null and must already have layout params.
     */
    public static void applyEmptyImageLayout(Configuration configuration, LinearLayout view, ImageView img, boolean isSearch) {
        int wDp = isSearch ? 300 : 230;
        int hDp = isSearch ? 300 : 190;
        ViewGroup.LayoutParams imgLayoutParams = img.getLayoutParams();

        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view.setOrientation(LinearLayout.HORIZONTAL);
            imgLayoutParams.width = DocUtils.dpToPx(180, ModuleAppConfig.instance);
            imgLayoutParams.height = DocUtils.dpToPx(160, ModuleAppConfig.instance);
        } else {
            view.setOrientation(LinearLayout.VERTICAL);
            imgLayoutParams.width = DocUtils.dpToPx(wDp, ModuleAppConfig.instance);
            imgLayoutParams.height = DocUtils.dpToPx(hDp, ModuleAppConfig.instance);
        }

        // The params are set again so that the new size takes effect on the next layout.
        img.setLayoutParams(imgLayoutParams);
    }

    //voter ID card dialog
    public static void showVoterIdCardDialog(Activity activity) {
        // Inflates the card choice layout with no parent, so its root layout params are dropped
        // and the dialog decides its size.
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.inflate_voter_id_card, null);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setView(layout);

        // The dialog is shown before the listeners are attached, so the close and side buttons
        // can all dismiss the same handle.
        final androidx.appcompat.app.AlertDialog dialogHandle = builder.show();

        final MaterialButton oneSideIdBtn = layout.findViewById(R.id.one_side_id_btn);
        final MaterialButton twoSideIdBtn = layout.findViewById(R.id.two_side_id_btn);
        final IconicsImageView closeImg = layout.findViewById(R.id.close_img);

        // The close icon is built as a 9dp white icon before it is attached to the image view.
        final IconDrawable closeIcon = IconFactory.createPrimaryDarkIcon(CommunityMaterial.Icon.cmd_close);

        closeIcon.sizeDp(9);
        closeIcon.colorRes(R.color.white);

        closeImg.setIcon(closeIcon);

        final ScrollView parentLayout = layout.findViewById(R.id.parent_id_card_layout);

        // The scroll container is forced visible with no padding, whatever the layout file sets.
        parentLayout.setVisibility(View.VISIBLE);
        parentLayout.setPadding(0, 0, 0, 0);

        closeImg.setOnClickListener(new DismissClickListener(dialogHandle, 0));

        // Both side buttons use one listener type, told apart by 0 and 1, and each gets the shared
        // dialog handle and the activity.
        oneSideIdBtn.setOnClickListener(new ButtonClickListener(dialogHandle, activity, 0));
        twoSideIdBtn.setOnClickListener(new ButtonClickListener(dialogHandle, activity, 1));
    }

    /**
     * Tries the capture directly. A SecurityException, such as a missing camera permission, hands
     * launchImageCapture to the permission helper as the action to run. Any other error is logged
     * and the message that comes back is shown as a toast.
     */
    public final void openSystemCamera() {
        final BaseActivity act = activity;

        try {
            this.launchImageCapture();
        } catch (SecurityException ex) {
            act.getPermissionHelper().checkPermissions(this::launchImageCapture);
        } catch (Throwable et) {
            String message = ErrorLogger.log(et);
            Toast.makeText(act, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With the camera option enabled the system camera app is used (request code 2). Otherwise the
     * in-app camera screen opens for the current folder id under "bucketid" with request code 3,
     * so the two results can be told apart.
     */
    public final void openCamera() {
        AppMainActivity activity = this.activity;
        if (CameraCaptureHelper.isCameraOptionEnabled()) {
            this.openSystemCamera();
        } else {
            Intent cameraIntent = new Intent(activity, NewCameraXActivity.class);
            cameraIntent.putExtra("bucketid", activity.currentBucketId);
            activity.startActivityForResult(cameraIntent, 3);
        }
    }

    /**
     * The photo target gets a fresh name in the backup directory. Its content URI comes from the
     * FileProvider with authority packageName + ".provider", and getUriForFile throws if no such
     * provider is declared. The URI is kept on activity.fileUri, and the permission is granted so
     * that the camera app can write to it.
     */
    public final void launchImageCapture() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        AppMainActivity activity = this.activity;
        File imageFile = new File(ScannerDirectories.getBackupDir(activity), DocScannerUtils2.newImageName());
        DocScannerUtils2.grantUriPermission(activity, intent, activity.fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile));
        // "output" is the standard extra that tells the camera app where to write the full-size
        // image.
        intent.putExtra("output", activity.fileUri);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Negative positions are ignored, and adapter errors are logged instead of thrown.
     */
    public final void notifyItemChanged(int position) {
        if (position >= 0) {
            try {
                if (this.adapter != null) {
                    this.adapter.notifyItemChanged(position);
                }
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }

    }

    public final void showEmptyState(EmptyStateEnum
                                       state) {
        // When no activity is set, nothing happens. The title and image are always set, the demo
        // button follows its flag, and the description and link row appear only when their string
        // resource id is not 0; otherwise they are hidden.
        AppMainActivity activity = this.activity;
        if (activity != null) {
            try {
                ImageView imageView = this.activity.findViewById(R.id.empty_image_view);
                TextView headerTv = this.activity.findViewById(R.id.empty_state_title);
                TextView textDescription = this.activity.findViewById(R.id.empty_state_description);
                LinearLayout emptyStateSpaceLayout = this.activity.findViewById(R.id.empty_state_link_layout);
                TextView textLinkL = this.activity.findViewById(R.id.empty_state_link_left_text);
                TextView textLinkRight = this.activity.findViewById(R.id.empty_state_link_right_text);
                TextView emptyStateSpacing = this.activity.findViewById(R.id.empty_state_space_view);
                headerTv.setText(state.getTitle());
                imageView.setImageResource(state.getImage());
                View demoButton = this.activity.demoButton;
                // GONE takes up no space in the layout.
                int demoVisibility = state.isDemoBtnEnabled() ? View.VISIBLE : View.GONE;
                demoButton.setVisibility(demoVisibility);
                // A value of 0 means no string, since valid resource ids are never 0.
                if (state.getDescription() != 0) {
                    textDescription.setVisibility(View.VISIBLE);
                    String description = ModuleAppConfig.instance.getString(state.getDescription());
                    // The description string may hold HTML markup, which is rendered in legacy
                    // mode.
                    textDescription.setText(androidx.core.text.HtmlCompat.fromHtml(description, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    textDescription.setVisibility(View.GONE);
                }

                if (state.getLinkTextL() != 0) {
                    emptyStateSpaceLayout.setVisibility(View.VISIBLE);
                    String leftLinkText = ModuleAppConfig.instance.getString(state.getLinkTextL());
                    textLinkL.setText(androidx.core.text.HtmlCompat.fromHtml(leftLinkText, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
                    // The right link's text comes straight from the state, and its click opens the
                    // tag screen whichever state is shown.
                    textLinkRight.setText(state.getLinkTextR());
                    String manageTextTag = ModuleAppConfig.instance.getString(R.string.manage_tags_link);
                    textLinkRight.setOnClickListener(v -> ToastHelper.openScreen(this.activity, com.cv.docscanner.activity.TagActivity.class));
                } else {
                    emptyStateSpaceLayout.setVisibility(View.GONE);
                }

                //show the spacing view only for the default tag layout
                emptyStateSpacing.setVisibility(state == EmptyStateEnum.TAG_DEFAULT ? View.VISIBLE : View.GONE);
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }

        }
    }

    /**
     * Extras are checked in a fixed order: translate, offer, AUTH_ERROR, SYNC_CONFLICT_ERROR, then
     * the notification title and message pair, then a plain title and message. Only the first
     * matching branch runs, and a null intent or one with no extras does nothing.
     */
    public final void handleIntentExtras(Intent intent) {
        AppMainActivity activity = this.activity;
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            if (bundle.containsKey("translate")) {
                final AppMainActivity activity1 = activity;
                ActivityActionHelper actionHelper = new ActivityActionHelper(activity1, (byte) 0);

                try {
                    String subtitle = activity1.getString(R.string.translate_subtitle) + "\n" + activity1.getString(R.string.translate_url);
                    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity1);
                    dialogBuilder.title(R.string.translate_title);
                    dialogBuilder.content(subtitle);
                    dialogBuilder.positiveText(R.string.translate_now);
                    dialogBuilder.negativeText(R.string.cancel);
                    dialogBuilder.onPositive(new TranslateNowListener(actionHelper, 7));
                    dialogBuilder.onNegative((d, w) -> d.dismiss());
                    dialogBuilder.show();
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            } else if (bundle.containsKey("offer")) {
                final AppMainActivity activity1 = activity;
                ActivityActionHelper actionHelper = new ActivityActionHelper(activity1, (byte) 0);
                String strOfferPercentage = bundle.getString("offer");
                if (strOfferPercentage != null) {
                    try {
                        // The offer extra must be an integer string, formatted for the current
                        // locale; for example, "1500" becomes "1,500% " followed by the offer
                        // title in an English locale. A non-numeric value throws
                        // NumberFormatException, which is caught and logged, so no dialog appears.
                        String offer_percent = NumberFormat.getInstance().format(Integer.parseInt(strOfferPercentage)) + "% " + activity1.getString(R.string.offer_title);
                        // Three benefit lines follow the subtitle, each on its own line starting
                        // with "* ".
                        String offer_desc_1 = activity1.getString(R.string.offer_subtitle) + "\n* " + activity1.getString(R.string.dos_scanner_unlimited) + "\n* " + activity1.getString(R.string.upload) + "\n* " + activity1.getString(R.string.dos_scanner_magic);
                        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity1);
                        dialogBuilder.title(offer_percent);
                        dialogBuilder.content(offer_desc_1);
                        dialogBuilder.positiveText(R.string.buy_now);
                        dialogBuilder.negativeText(R.string.cancel);
                        dialogBuilder.onPositive(new BuyNowListener(actionHelper, 10));
                        dialogBuilder.onNegative(new FontTimeoutHelper(20));
                        dialogBuilder.show();
                    } catch (Exception ex) {
                        ErrorLogger.log(ex);
                    }
                }
            } else if (bundle.containsKey("AUTH_ERROR")) {
                SyncErrorDialogs.showLoginAgainDialog(activity, bundle.getString("AUTH_ERROR"));
            } else if (bundle.containsKey("SYNC_CONFLICT_ERROR")) {
                SyncErrorDialogs.showConflictResolutionDialog(activity);
            } else {

                String title = intent.getStringExtra("NOTIFICATION_TITLE_INTENT_KEY");
                String message = intent.getStringExtra("NOTIFICATION_MESSAGE_INTENT_KEY");
                // The notification keys come first and need both values non-empty. The fallback
                // title and message only need to be non-null, so empty strings still produce a
                // dialog.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(message)) {
                    (new NotificationHandler(24, activity, intent)).show();
                } else {
                    final String extraTitle = bundle.getString("title");
                    final String extraMessage = bundle.getString("message");
                    if (extraTitle != null && extraMessage != null) {
                        try {
                            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(activity);
                            dialogBuilder.title(extraTitle);
                            dialogBuilder.content(extraMessage);
                            dialogBuilder.positiveText(R.string.ok);
                            dialogBuilder.onPositive((d, w) -> { });
                            dialogBuilder.show();
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes the list for the recent and favourite filters and updates the title of the current folder.
     */
    public final void refreshCurrentFolder() {
        if (UsageValidator.limits == DocumentFolderType.RECENT || UsageValidator.limits == DocumentFolderType.FAVOURITES) {
            refreshMainList();
        }

        CVDatabaseHandler handler = CVDatabaseHandler.getInstance();
        AppMainActivity owner = this.activity;
        BucketItem2 currentFolder = handler.getBucket(owner.currentBucketId);
        // The toolbar title stays as it is when no folder is found for the current id.
        if (currentFolder != null) {
            owner.setToolbarTitle(currentFolder.name, null);
        }
    }

    /**
     * Hides the empty view when there are items, otherwise shows the matching empty state.
     */
    public final void updateEmptyState(int tag_id) {
        // The layout is refreshed for the current orientation first. Any positive value hides the
        // empty view; 0 or below shows it and picks the state: filter id 1 gives recent, 2 gives
        // favourites, otherwise the root view (folder id 0) gives the default tag state, and any
        // other folder gives the folder default state.
        AppMainActivity activity = this.activity;
        updateEmptyViewLayout(activity.getResources().getConfiguration());

        if (tag_id > 0) {
            activity.bucketEmptyView.setVisibility(View.GONE);
        } else {
            activity.bucketEmptyView.setVisibility(View.VISIBLE);
            try {
                if (UsageValidator.limits.id == 1L) {
                    showEmptyState(EmptyStateEnum.RECENT_TAG);
                } else if (UsageValidator.limits.id == 2L) {
                    showEmptyState(EmptyStateEnum.FAVOURITE_TAG);
                } else if (activity.currentBucketId == 0L) {
                    showEmptyState(EmptyStateEnum.TAG_DEFAULT);
                } else {
                    showEmptyState(EmptyStateEnum.BUCKET_DEFAULT);
                }
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }
    }

    /**
     * Finishes the activity on a second back press; the first one only shows a hint.
     */
    public final void handleBackPress() {
        // The delayed DispatchTask is posted 2000 ms later through a Handler bound to the calling
        // thread's looper, so this must run on a thread that has one, such as the main thread.
        AppMainActivity activity = this.activity;
        if (this.backPressedOnce) {
            activity.finish();
        } else {
            this.backPressedOnce = true;
            Toast.makeText(activity, R.string.pressagain, Toast.LENGTH_SHORT).show();
            (new Handler()).postDelayed(new DispatchTask(this, 8), 2000);
        }
    }
}
