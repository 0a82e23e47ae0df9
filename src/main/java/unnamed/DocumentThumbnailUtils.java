package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.ViewTypeModels.ViewLayout;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.enums.DocumentCategoryEnum;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.community_material_typeface_library.CustomCDSFont;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared utility class for document thumbnail handling
 */
public abstract class DocumentThumbnailUtils {
    // Shared pool of two worker threads
    public static final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Reads the tag's color as a decimal string; null, blank, "null", zero, unparseable or
     * out-of-range values yield the primary color.
     */
    public static int parseSafeInt(BucketItem2 tagHolder) {
        String accentColorString = (tagHolder == null) ? null : tagHolder.color;
        int defaultColor = ThemeColors.primaryColor;

        if (accentColorString != null) {
            accentColorString = accentColorString.trim();
            // Check if string is not empty and not "null"
            if (!accentColorString.isEmpty() && !"null".equals(accentColorString)) {
                try {
                    long colorLong = Long.parseLong(accentColorString);
                    // Check if it fits in an int and is not 0 (transparent/invalid)
                    // -2147483648L is Integer.MIN_VALUE, 4294967295L is 0xFFFFFFFFL (unsigned int max)
                    if (colorLong >= Integer.MIN_VALUE && colorLong <= 0xFFFFFFFFL && colorLong != 0) {
                        return (int) colorLong;
                    }
                } catch (NumberFormatException e) {
                    // Fall through to return default
                }
            }
        }

        return defaultColor;
    }
    /**
     * Creates thumbnail drawable based on document category and subtype
     * @param folderListItem Document item
     * @param loadDeferred If false, no padding is applied
     * @return Drawable for thumbnail
     */
    public static IconDrawable createThumbnailDrawable(FolderListItem folderListItem, boolean loadDeferred) {
        Locale appLocale = ModuleAppConfig.currentLocale;
        // The current home layout decides the icon padding below.
        ViewLayout viewLayout = BannerFetchCallback.readLayoutPreference("HOME_ACTIVITY_VIEW_LAYOUT_KEY_V2");

        MaterialIcon iconToShow = null;
        int backgroundIconColor = ThemeColors.secondaryColor;

        // Scanned documents keep the secondary color; only file documents with a subtype get a
        // type-specific color.
        if (folderListItem.getCategory() == DocumentCategoryEnum.SCANNED_DOCUMENT_CATEGORY) {
            iconToShow = CommunityMaterial.Icon2.cmd_file_document_outline;
        } else if (folderListItem.subType != null && folderListItem.getCategory() == DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY) {
            switch (folderListItem.subType) {
                case PDF:
                    iconToShow = CustomCDSFont.Icon.cds_document_file_pdf1;
                    backgroundIconColor = Color.parseColor("#F40F02");
                    break;
                case TXT:
                    iconToShow = CustomCDSFont.Icon.cds_document_file_txt1;
                    backgroundIconColor = Color.parseColor("#12C4A4");
                    break;
                case DOC:
                    iconToShow = CustomCDSFont.Icon.cds_document_file_doc1;
                    backgroundIconColor = Color.parseColor("#417CFF");
                    break;
                case DOCX:
                    iconToShow = CustomCDSFont.Icon.cds_document_file_docx1;
                    backgroundIconColor = Color.parseColor("#417CFF");
                    break;
                case XLS:
                    iconToShow = CustomCDSFont.Icon.cds_document_file_xls1;
                    backgroundIconColor = Color.parseColor("#1D6F42");
                    break;
                case XLSX:
                    iconToShow = CustomCDSFont.Icon.cds_document_file_xlsx1;
                    backgroundIconColor = Color.parseColor("#1D6F42");
                    break;
                case PPTX:
                // PPT and PPTX share one icon and color.
                case PPT:
                    iconToShow = CustomCDSFont.Icon.cds_document_file_ppt1;
                    backgroundIconColor = Color.parseColor("#FA8207");
                    break;

                case ODT:
                    iconToShow = CustomCDSFont.Icon.cds_document_file_odt1;
                    backgroundIconColor = Color.parseColor("#800080");
                    break;
                case DEFAULT:
                    iconToShow = CommunityMaterial.Icon2.cmd_file_document;
                    backgroundIconColor = ThemeColors.secondaryColor;
                    break;
            }
        }


        // Padding in dp: 8 by default, 10 for compact list, 12 for grid layouts.
        int size = 8;

        if (viewLayout == ViewLayout.LIST_VIEW_COMPACT) {
            size = 10;
        } else if (viewLayout == ViewLayout.GRID_VIEW || viewLayout == ViewLayout.GRID_VIEW_COMPAT ) {
            size = 12;
        }

        // Without deferred loading the padding is always 0, overriding the layout choice.
        if (!loadDeferred) {
            size = 0;
        }

        // Any case not matched above falls back to the generic document icon.
        if (iconToShow == null) iconToShow = CommunityMaterial.Icon2.cmd_file_document;


        IconDrawable drawable = new IconDrawable(ModuleAppConfig.instance);
        drawable.icon(iconToShow);
        drawable.color(backgroundIconColor);
        drawable.paddingDp(size);
        // Size is fixed at 34dp for every layout.
        drawable.sizeDp(34);

        return drawable;
    }

    /**
     * Loads document paths from database
     * @param where Query options; the result is limited to one entry
     * @param useCache Whether to store the loaded paths in the database
     * @return DocumentPreview object
     */
    public static  DocumentPreview loadDocumentPaths(PlacementOptions where, boolean useCache) {
        DocumentPreview imageCaptureFromDB = new DocumentPreview();
        ArrayList<String> list = new ArrayList<>();
        try {
            where.limit = 1;
            ArrayList<FileDataModel> fileDataModels = CVDatabaseHandler.getInstance().getImages(where);
            if (fileDataModels.size() > 0) {
                for (int i = 0; i < fileDataModels.size(); i++) {
                    // At most four paths are collected.
                    if (i >= 4) {
                        break;
                    }
                    FileDataModel fileDataModel = fileDataModels.get(i);
                    File image = fileDataModel.getFile();
                    String path = image.getPath();
                    list.add(path);
                }

                imageCaptureFromDB.paths = list;
                // useCache: the database keeps no preview store (its tables stay as given) and
                // nothing reads one back, so the paths are only returned.
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return imageCaptureFromDB;
    }

    /**
     * Gets the primary document path for a folder item
     * @param folderListItem The document item
     * @return Path to document thumbnail or null
     */
    public static String getDocumentPath(FolderListItem folderListItem) {
        try {
            // Locked documents are only resolved once they are unlocked
            if (!LockStateHelper.isPaidLock(folderListItem) || LockStateHelper.isShown(folderListItem.documentId)) {

                // Try the document's own file first
                if (ExportHelper.isFileDocument(folderListItem)) {
                    File file = folderListItem.buildFile(ModuleAppConfig.instance, null);
                    if (file != null) {
                        if (file.exists()) {
                            return file.getPath();
                        }
                    }
                }

                // Fallback to tag list if main file not found
                if (folderListItem.tagList != null && !folderListItem.tagList.isEmpty()) {
                    // The first tag entry is treated as a path.
                    return (String) folderListItem.tagList.get(0);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return null;
    }

    /**
     * Updates lock and open icon visibility for a document item
     * @param folderListItem The document item
     * @param iconView Lock icon view
     * @param openLockIconView Open lock icon view
     * @param imageViewAlbum Image view for album
     * @param sourceIsFileSystem Whether to look for a locked parent folder
     */
    public static void updateLockIcons(FolderListItem folderListItem,
                                       ImageView iconView,
                                       ImageView openLockIconView,
                                       ImageView imageViewAlbum,
                                       boolean sourceIsFileSystem) {
        // openLockIconView is not checked here and must be non-null on the paths that use it.
        if (iconView == null || folderListItem == null || imageViewAlbum == null) {
            return;
        }

        // Check own locked status first
        if (LockStateHelper.isPaidLock(folderListItem)) {
            if (LockStateHelper.isShown(folderListItem.documentId)) {
                CommunityMaterial.Icon2 openIcon = CommunityMaterial.Icon2.cmd_lock_open_outline;
                imageViewAlbum.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
                setLockIcon(openLockIconView, openIcon);
                return;
            }
            CommunityMaterial.Icon2 lockIcon = CommunityMaterial.Icon2.cmd_lock;
            imageViewAlbum.setVisibility(View.GONE);
            openLockIconView.setVisibility(View.GONE);
            setLockIcon(iconView, lockIcon);
            return;
        }

        if (sourceIsFileSystem) {
            // Walk up the parent folders to find a locked one
            long id = folderListItem.parentId;
            Long itemParentFolder = null;
            try {
                long realStartTime = System.currentTimeMillis();

                // Parent id 0 marks the root, so the walk is skipped for top-level items.
                if (SecurityUtils.hasSecurityProfile() && id != 0) {
                    // The lock cache is loaded lazily on first use.
                    if(LockStateHelper.cachedEntries==null) LockStateHelper.loadCachedEntries();

                    LockEntry lockEntry = (LockEntry) LockStateHelper.cachedEntries.get(id);

                    if(lockEntry !=null) {
                        if (lockEntry.locked == true)
                            itemParentFolder = id;
                        else if (lockEntry.parentId != 0) {
                            // Climbs parent entries until a locked ancestor is found, an entry is
                            // missing, or the root is reached; a cycle in the parent ids would
                            // loop forever.
                            while (lockEntry != null) {
                                long __rootId = lockEntry.parentId;
                                LockEntry entryParent = (LockEntry) LockStateHelper.cachedEntries.get(__rootId);
                                if (entryParent != null && entryParent.locked == true) {
                                    itemParentFolder = __rootId;
                                    break;
                                }
                                if (entryParent == null)
                                    break;
                                else if (entryParent.parentId == 0) {
                                    break;
                                } else
                                    lockEntry = entryParent;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

            // A shown locked ancestor gets the open-lock icon; a hidden one hides the album image.
            if (itemParentFolder != null) {
                if (LockStateHelper.isShown(itemParentFolder)) {
                    CommunityMaterial.Icon2 openIcon = CommunityMaterial.Icon2.cmd_lock_open_outline;
                    imageViewAlbum.setVisibility(View.VISIBLE);
                    iconView.setVisibility(View.GONE);
                    setLockIcon(openLockIconView, openIcon);
                } else {
                    CommunityMaterial.Icon2 lockIcon = CommunityMaterial.Icon2.cmd_lock;
                    imageViewAlbum.setVisibility(View.GONE);
                    openLockIconView.setVisibility(View.GONE);
                    setLockIcon(iconView, lockIcon);
                }
            } else {
                imageViewAlbum.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
                openLockIconView.setVisibility(View.GONE);
            }
        } else {
            imageViewAlbum.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            openLockIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Helper method to set lock icon on ImageView
     */
    public static void setLockIcon(ImageView imageView, CommunityMaterial.Icon2 icon) {
        // Lock icons are always 24dp with 1dp padding in the secondary color.
        IconDrawable drawable = new IconDrawable(ModuleAppConfig.instance);
        drawable.icon(icon);
        drawable.color(ThemeColors.secondaryColor);
        drawable.paddingDp(1);
        drawable.sizeDp(24);
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads thumbnail image for a document
     * @param folderListItem The document item
     * @param imageView Target ImageView
     */
    public static void loadThumbnail(FolderListItem folderListItem, ImageView imageView) {
        if (imageView == null) {
            return;
        }


        // Hidden locked documents show no image at all.
        if (LockStateHelper.isPaidLock(folderListItem) && !LockStateHelper.isShown(folderListItem.documentId)) {
            imageView.setImageDrawable(null);
            return;
        }

        if (folderListItem.tagList != null && folderListItem.tagList.size() > 0) {
            // The first page's path (the row's preview paths) is loaded through Glide, with a cache
            // key derived from that same path.
            com.bumptech.glide.Glide.with(ModuleAppConfig.instance).load((String) folderListItem.tagList.get(0)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).signature(new com.bumptech.glide.signature.ObjectKey(folderListItem.tagList.get(0) + "@" + new java.io.File((String) folderListItem.tagList.get(0)).lastModified())).into(imageView);
            return;
        }

        // File documents without preview images load the file itself
        if (folderListItem.getCategory() == DocumentCategoryEnum.FILE_DOCUMENT_CATEGORY && ExportHelper.isFileDocument(folderListItem)) {
            java.io.File file = folderListItem.buildFile(ModuleAppConfig.instance, null);
            if (file != null && file.exists()) {
                // Use Glide to load the file directly with placeholder
                IconDrawable drawable = createThumbnailDrawable(folderListItem, true);
                // The generic icon is the placeholder while the file itself is decoded.
                com.bumptech.glide.Glide.with(imageView.getContext()).load(file.getPath()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).placeholder(drawable).into(imageView);
                return;
            }
            imageView.setImageDrawable(createThumbnailDrawable(folderListItem, true));
            return;
        }

        IconDrawable drawable = createThumbnailDrawable(folderListItem, true);
        imageView.setImageDrawable(drawable);
    }

}
