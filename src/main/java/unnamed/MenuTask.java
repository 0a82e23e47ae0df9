/*
 * Runnable that opens a bottom-sheet menu for one list item, choosing the sheet by kind: 0 builds
 * a folder sheet for a BucketItem2, 1 builds a document sheet for a FolderListItem, and any other
 * value does nothing. The constructor only stores its arguments, and all work happens in run().
 * Each sheet is filled through addItem, addItemWithTitle, add and addGroup. It then gets a
 * listener that receives the owner's helper, the item and the position, and is built and shown.
 * The folder sheet also starts a background SupplierTask whose result a CountTextCallback applies
 * to the sheet's sizeText view on the UI-thread executor.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.LinkedList;

public final class MenuTask implements Runnable {
    public final int kind; // selects the action run() performs
    /**
     * Supplies the activity for kind 0 and dataHolder for kind 1.
     */
    public final MainScreenController owner;
    /**
     * Cast to BucketItem2 for kind 0 and to FolderListItem for kind 1. A mismatched pairing throws
     * ClassCastException inside run().
     */
    public final AbstractItem target;
    /**
     * Passed unchanged to the sheet's listener, so the chosen entry acts on this list row.
     */
    public final int position;

    public MenuTask(MainScreenController owner, AbstractItem target, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        int     kind = this.kind;
        int     pos = this.position;
        AbstractItem  target = this.target;
        MainScreenController     handler = this.owner;
        switch (kind) {
            case 0:
                MainScreenController mainScreenController = handler;
                BucketItem2 item = (BucketItem2) target;
                String defaultFolderText = ModuleAppConfig.instance.getString(R.string.mark_default_folder_text);
                CommunityMaterial.Icon2 navIcon = CommunityMaterial.Icon2.cmd_folder_outline;

                // For the default folder, the DEFAULT entry offers the unmark text with a filled
                // folder icon. Otherwise it offers the mark text with an outline icon.
                if (item.defaultBucket) {
                    navIcon = CommunityMaterial.Icon2.cmd_folder;
                    defaultFolderText = ModuleAppConfig.instance.getString(R.string.unmark_default_folder_text);
                }
                // The folder sheet is hosted by the controller's own activity and titled with the
                // folder's name.
                AppMainActivity appMainActivity = mainScreenController.activity;
                String title = item.name;
                BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(appMainActivity, title);
                bottomSheetMenu.expanded = true;
                // Entries before the first MenuHeader are added with false and colored icons;
                // those after it use true and uncolored icons. The boolean is forwarded to addItem
                // as given.
                bottomSheetMenu.addItem(BSMenu.PDF_JPEG, IconFactory.createColoredIcon(R.color.red_500, CustomCDSFont.Icon.cds_document_file_pdf1), false);
                // The lock entry's title comes from LockStateHelper.getLockLabel for this item
                // instead of the menu's own title.
                bottomSheetMenu.addItemWithTitle(BSMenu.LOCK_MENU, LockStateHelper.getLockLabel(item), IconFactory.createColoredIcon(R.color.orange_500, CommunityMaterial.Icon2.cmd_lock), false);
                bottomSheetMenu.addItem(BSMenu.BUCKET_COLOR, IconFactory.createColoredIcon(R.color.green_500, CommunityMaterial.Icon3.cmd_palette), false);

                // The two MenuHeader entries split the remaining uncolored items into groups.
                bottomSheetMenu.add(new MenuHeader(0));
                bottomSheetMenu.addItem(BSMenu.MOVE, IconFactory.create(CommunityMaterial.Icon.cmd_cursor_move), true);
                bottomSheetMenu.addItem(BSMenu.RENAME, IconFactory.create(CommunityMaterial.Icon3.cmd_rename_box), true);
                bottomSheetMenu.add(new MenuHeader(56));
                bottomSheetMenu.addItem(BSMenu.ADD_TAG, IconFactory.create(CommunityMaterial.Icon3.cmd_tag_plus), true);
                bottomSheetMenu.addItem(BSMenu.ADD_TO_HOME_SCREEN, IconFactory.create(CommunityMaterial.Icon2.cmd_home_export_outline), true);
                bottomSheetMenu.addItem(BSMenu.DELETE, IconFactory.create(CommunityMaterial.Icon.cmd_delete), true);
                bottomSheetMenu.addItem(BSMenu.TIME_DATE_SETTING, IconFactory.create(CommunityMaterial.Icon.cmd_calendar), true);
                bottomSheetMenu.addItemWithTitle(BSMenu.DEFAULT, defaultFolderText, IconFactory.create(navIcon), true);
                // The listener gets the controller, the item and the row position, so any choice
                // on the sheet is applied to this folder.
                bottomSheetMenu.listener = new VersionMenuActions(mainScreenController, item, pos);
                // (the built BottomSheetMenu takes no long-click listener: longClickListener = new VersionMenuActions(mainScreenController, item, pos))
                IconDrawable iconDrawable = IconFactory.create(CommunityMaterial.Icon2.cmd_folder);
                int safeColor = DocumentThumbnailUtils.parseSafeInt(item);
                iconDrawable.color(safeColor);

                // Folders get no header path, unlike the document sheet below.
                bottomSheetMenu.headerPath = null;
                bottomSheetMenu.headerIcon = iconDrawable;
                // The summary holds the calculating string when the sheet first appears.
                bottomSheetMenu.summaryText = ModuleAppConfig.instance.getString(R.string.calculating);
                bottomSheetMenu.build().show();
                // sizeText is read only after build().show(), and the callback later writes into
                // the view this field held at that moment.
                TextView textView = bottomSheetMenu.sizeText;
                SupplierTask supplierTask = new SupplierTask(item, 4);

                // computed in the background, shown in the count view afterwards
                TaskResult.call(TaskResult.BACKGROUND_EXECUTOR, supplierTask).continueWith(new CountTextCallback(1, textView), TaskResult.UI_THREAD_EXECUTOR);

                return;

            case 1:
                // Kind 1 uses the controller's dataHolder: its activity hosts the sheet and it is
                // handed to the listener.
                DocMenuActions docMenuActions = handler.dataHolder;
                FolderListItem folderListItem = (FolderListItem) target;

                String displayName = folderListItem.getDisplayName();
                BottomSheetMenu documentMenu = new BottomSheetMenu(docMenuActions.activity, displayName);
                documentMenu.expanded = true;

                String pinLabel = ModuleAppConfig.instance.getString(R.string.pin_document);
                CommunityMaterial.Icon3 pinIcon = CommunityMaterial.Icon3.cmd_pin_outline;

                // When nonDraggable is true, the PIN entry gets the unpin text and a filled pin
                // icon. Otherwise it keeps the pin text and the outline icon.
                if (folderListItem.nonDraggable) {
                    pinIcon = CommunityMaterial.Icon3.cmd_pin;
                    pinLabel = ModuleAppConfig.instance.getString(R.string.doc_unpin);
                }

                // The long-click listener is set here and the click listener just before show().
                // Both must be assigned before build().show().
                // (the built BottomSheetMenu takes no long-click listener: longClickListener = new DocMenuListener(docMenuActions, folderListItem, pos))

                String path = DocumentThumbnailUtils.getDocumentPath(folderListItem);
                // The header pairs the document's path with a thumbnail drawable of 28 dp plus 5
                // dp padding.
                IconDrawable createdDrawable = DocumentThumbnailUtils.createThumbnailDrawable(folderListItem, true);
                createdDrawable.sizeDp(28);
                createdDrawable.paddingDp(5);

                documentMenu.headerPath = path;
                documentMenu.headerIcon = createdDrawable;

                // subtitle stays null if reading the file or the path throws. The error is only logged,
                // and the sheet still opens with a null subtitle.
                String subtitle = null;
                try {
                    StringBuilder sb = new StringBuilder();
                    File buildFile = folderListItem.buildFile(docMenuActions.activity, null);
                    // A null file adds no size, so with a non-empty folderPath the subtitle starts
                    // with the separator. With an empty folderPath as well, the subtitle is an
                    // empty string.
                    if (buildFile != null) {
                        sb.append(Formatter.formatFileSize(ModuleAppConfig.instance, buildFile.length()));
                    }
                    // The date part comes from formatListDate applied to folderPath, not from the
                    // file itself.
                    if (!TextUtils.isEmpty(folderListItem.folderPath)) {
                        sb.append("  |  ");
                        sb.append(FolderListItem.formatListDate(folderListItem.folderPath));
                    }
                    subtitle = sb.toString();
                } catch (Throwable th) {
                    ErrorLogger.log(th);
                }

                documentMenu.subtitle = subtitle;
                // Six colored entries added with false come before the first header. Every entry
                // after it uses a plain icon and true.
                documentMenu.addItem(BSMenu.VIEW, IconFactory.createColoredIcon(R.color.green_500, CommunityMaterial.Icon.cmd_book_open_variant), false);
                documentMenu.addItem(BSMenu.SHARE, IconFactory.createColoredIcon(R.color.orange_500, CommunityMaterial.Icon3.cmd_share_variant), false);
                documentMenu.addItem(BSMenu.SEND_TO_ME, IconFactory.createColoredIcon(R.color.blue_500, CommunityMaterial.Icon.cmd_email), false);
                documentMenu.addItem(BSMenu.SAVE, IconFactory.createColoredIcon(R.color.pear, CommunityMaterial.Icon.cmd_content_save), false);
                documentMenu.addItemWithTitle(BSMenu.LOCK_MENU, LockStateHelper.getLockLabel(folderListItem), IconFactory.createColoredIcon(R.color.yellow_700, CommunityMaterial.Icon2.cmd_lock), false);
                documentMenu.addItem(BSMenu.DELETE, IconFactory.createColoredIcon(R.color.red_500, CommunityMaterial.Icon.cmd_delete), false);
                documentMenu.add(new MenuHeader(0));

                documentMenu.addItem(BSMenu.SAVE_TO_CLOUD, IconFactory.create(CommunityMaterial.Icon.cmd_cloud_upload_outline), true);
                documentMenu.addItemWithTitle(BSMenu.PIN, pinLabel, IconFactory.create(pinIcon), true);

                // PDF documents also get compress, a disabled edit-PDF entry, PDF to image and add
                // page, in that order.
                if (ExportHelper.isPdf(folderListItem)) {
                    documentMenu.addItem(BSMenu.COMPRESS, IconFactory.create(CommunityMaterial.Icon.cmd_arrow_collapse), true);

                    SpannableString spannableTitle = FileHelper.formatTitle(ModuleAppConfig.instance.getString(R.string.edit_pdf));
                    IconDrawable pdfIcon = IconFactory.create(CommunityMaterial.Icon2.cmd_file_document_edit);
                    // EDIT_PDF is built field by field so it can carry the styled title from
                    // FileHelper.formatTitle and isEnabled false. It is then wrapped in a
                    // BSMenuEntry like the other entries.
                    BottomSheetMenuItem bottomSheetMenuItem = new BottomSheetMenuItem();
                    bottomSheetMenuItem.menu = BSMenu.EDIT_PDF;
                    bottomSheetMenuItem.styledTitle = spannableTitle;
                    bottomSheetMenuItem.subtitle = null;
                    bottomSheetMenuItem.action = pdfIcon;
                    bottomSheetMenuItem.isEnabled = false;
                    documentMenu.add(new BSMenuEntry(bottomSheetMenuItem));

                    documentMenu.addItem(BSMenu.PDF_TO_IMAGE, IconFactory.create(CommunityMaterial.Icon2.cmd_image_area), true);
                    documentMenu.addItem(BSMenu.ADD_PAGE, IconFactory.create(CommunityMaterial.Icon3.cmd_note_plus), true);
                }
                documentMenu.add(new MenuHeader(0));

                String favouriteLabel = ModuleAppConfig.instance.getString(R.string.favourite);
                CommunityMaterial.Icon2 favoriteIcon = CommunityMaterial.Icon2.cmd_heart_outline;

                // colorIndex 1 selects the unfavourite text and a filled heart. Any other value
                // keeps the favourite text and an outline heart.
                if (folderListItem.colorIndex == 1) {
                    favoriteIcon = CommunityMaterial.Icon2.cmd_heart;
                    favouriteLabel = ModuleAppConfig.instance.getString(R.string.unfavourite);
                }

                // These entries are collected in insertion order and handed to addGroup under the
                // single MORE item, instead of being added to the sheet directly.
                LinkedList moreItems = new LinkedList<>();
                BottomSheetMenuItem moreItem = new BottomSheetMenuItem(BSMenu.MORE, BSMenu.MORE.title(), IconFactory.create(CommunityMaterial.Icon.cmd_dots_vertical_circle));

                moreItems.add(new BSMenuEntry(
                        new BottomSheetMenuItem(BSMenu.MOVE, BSMenu.MOVE.title(), IconFactory.create(CommunityMaterial.Icon.cmd_cursor_move), 0)
                ));

                moreItems.add(new BSMenuEntry(new BottomSheetMenuItem(BSMenu.COPY, BSMenu.COPY.title(), IconFactory.create(CommunityMaterial.Icon.cmd_content_copy), 0)));
                moreItems.add(new BSMenuEntry(new BottomSheetMenuItem(BSMenu.FAVOURITE, favouriteLabel, IconFactory.create(favoriteIcon), 0)));

                // Split and add-to-home-screen appear in the MORE group only for PDF documents;
                // the other group entries are always present.
                if (ExportHelper.isPdf(folderListItem)) {
                    moreItems.add(new BSMenuEntry(new BottomSheetMenuItem(BSMenu.SPLIT_PDF, BSMenu.SPLIT_PDF.title(), IconFactory.create(CommunityMaterial.Icon.cmd_call_split), 0)));
                }

                moreItems.add(new BSMenuEntry(new BottomSheetMenuItem(BSMenu.RENAME, BSMenu.RENAME.title(), IconFactory.create(CommunityMaterial.Icon3.cmd_rename_box), 0)));
                moreItems.add(new BSMenuEntry(new BottomSheetMenuItem(BSMenu.ADD_TAG, BSMenu.ADD_TAG.title(), IconFactory.create(CommunityMaterial.Icon3.cmd_tag_plus), 0)));

                if (ExportHelper.isPdf(folderListItem)) {
                    moreItems.add(new BSMenuEntry(new BottomSheetMenuItem(BSMenu.ADD_TO_HOME_SCREEN, BSMenu.ADD_TO_HOME_SCREEN.title(), IconFactory.create(CommunityMaterial.Icon2.cmd_home_export_outline), 0)));
                }

                moreItems.add(new BSMenuEntry(new BottomSheetMenuItem(BSMenu.TIME_DATE_SETTING, BSMenu.TIME_DATE_SETTING.title(), IconFactory.create(CommunityMaterial.Icon.cmd_calendar), 0)));
                documentMenu.addGroup(moreItem, moreItems);

                // The warning row appears only when the auto_sync preference is on and heightHint
                // equals -1.
                if (ModuleAppConfig.instance.getPreferenceHelper().getBoolean("auto_sync") && folderListItem.heightHint == -1) {
                    // The label is the resource text followed by " 500 MB.", for example "<limit
                    // text> 500 MB.".
                    String stringBuilder = ModuleAppConfig.instance.getString(R.string.large_file_cloud_sync_limit) + " 500 MB.";
                    BulletPointItem bulletPointItem = new BulletPointItem();
                    int red = ThemeColors.primaryColor;
                    bulletPointItem.label = stringBuilder;
                    bulletPointItem.position = -65536;
                    CommunityMaterial.Icon cloudAlert = CommunityMaterial.Icon.cmd_cloud_alert;
                    ModuleAppConfig moduleAppConfig = ModuleAppConfig.instance;
                    // The warning icon is 16 dp with 2 dp padding and tinted Color.RED. It is
                    // built directly from the app config rather than through IconFactory.
                    IconDrawable warningIcon = new IconDrawable(moduleAppConfig, cloudAlert);
                    warningIcon.sizeDp(16);
                    warningIcon.paddingDp(2);
                    warningIcon.color(Color.RED);
                    bulletPointItem.icon = warningIcon;
                    documentMenu.add(bulletPointItem);
                }

                //set action listener
                documentMenu.listener = new DocMenuListener(docMenuActions, folderListItem, pos);
                // Building comes last, so every entry, the optional warning row and the listener
                // are in place when the sheet appears.
                documentMenu.build().show();
                return;

            default:
                // Every kind other than 0 or 1 ends here, so target must be a FolderListItem.
                // (menuActions.handleItem((FolderListItem) target, pos) stood here: no such method is in any file, and no code
                // builds this kind)
        }
    }
}
