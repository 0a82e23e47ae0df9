/*
 * Runs an image picker screen with a grid of device media and a horizontal strip of picked images.
 * Once media permission is confirmed, initGallery empties both adapters and asks MediaLoader to
 * load bucket 0. A drag-select touch listener and event hooks on the grid feed picks into the
 * strip. Picks go through toggleImageSelection, addSelectedImage and removeSelectedImage, which
 * keep the strip, the count text and the grid in step. MediaLoader's context, loader manager and
 * callback are set in initGallery and cleared in onDestroy, and onSaveInstanceState writes out the
 * strip's URIs, the bucket id and the toolbar title.
 */
package com.cv.bellafen.imagepicker

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.cv.docscanner.R
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.bellafen.common.activity.BaseActivity
import com.futuremind.recyclerviewfastscroll.FastScroller
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.iconics.view.IconicsImageView
import java.util.ArrayList
import java.util.HashMap
import unnamed.ActivityUtils
import unnamed.AppUtils
import unnamed.BackPressHandler
import unnamed.BucketBottomSheetHelper
import unnamed.BucketItem
import unnamed.CaptureCallback2
import unnamed.CheckboxListener
import unnamed.DocScannerUtils2
import unnamed.RangeDragSelectTouchListener
import unnamed.ErrorLogger
import unnamed.FlingRunnable
import unnamed.GalleryClickListener
import unnamed.GalleryImageItem
import unnamed.GalleryItemListener
import unnamed.GalleryListener
import unnamed.GalleryRestoreTask
import unnamed.GalleryStateClickListener
import unnamed.GalleryViewBinder
import unnamed.MediaLoader
import unnamed.MovablePagesFragment
import unnamed.MultiRoleDelegate
import unnamed.SelectedImageItem
import unnamed.ThemeColors
import unnamed.WatermarkMenuCallback

/**
 * Image picker screen with a grid of device media and a horizontal strip of picked images. The
 * strip holds only SelectedImageItem items, is capped at maxImageSelection, and survives recreation as
 * URI strings.
 */
class NewGalleryActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set to this in onCreate and later handed to the fullscreen dialog, so it is always this same
     * activity instance.
     */
    lateinit var activity: NewGalleryActivity
    lateinit var galleryBSBucketHelper: BucketBottomSheetHelper
    lateinit var mMediaLoader: MediaLoader

    /**
     * Starts as the all-media bucket, with a null first argument and id 0L, and initGallery resets
     * it to the same value before each load.
     */
    @JvmField
    var currentBucket: BucketItem = BucketItem(
        null, 0L, ModuleAppConfig.instance.getString(
            R.string.all_media
        )
    )
    /**
     * Cleared in initGallery together with the grid adapter before every reload; its keys and
     * values are untyped here.
     */
    @JvmField
    val bucketCache: MutableMap<Any, Any?> = HashMap()

    // Gallery grid adapter
    @JvmField
    val galleryAdapter = FastItemAdapter<IItem<*, *>>()


    // Selected images adapter ONLY - contains SelectedImageItem items only
    @JvmField
    val selectedImagesAdapter = FastItemAdapter<IItem<*, *>>()

    /**
     * Passed with a position to PickerFullImageDialog in showFullscreenDialog, so the dialog is
     * told which list the image came from.
     */
    enum class ImageSourceType {
        GALLERY_IMAGE,
        SELECTED_IMAGE
    }

    fun getGalleryImageRecyclerView(): RecyclerView {
        return galleryImageRecycleView
    }

    fun getGalleryBucketHelper(): BucketBottomSheetHelper {
        return galleryBSBucketHelper
    }

    /**
     * Upper bound on strip size that addSelectedImage enforces; it is read from the intent in
     * onCreate and stays 0 until then.
     */
    @JvmField
    var maxImageSelection: Int = 0

    var hasPendingSelection: Boolean = false
    /**
     * Holds the menu from onCreateOptionsMenu; until that runs it is null, and
     * updateSystemGalleryMenuVisibility does nothing.
     */
    var optionsMenu: Menu? = null
    
    /**
     * Registered in a field initializer, which runs during construction, because the Activity
     * Result API requires registration before the activity reaches STARTED.
     */
    @JvmField
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        GalleryListener(this, 5)
    )
    lateinit var gallerySelectedRecycleView: RecyclerView
    lateinit var galleryImageRecycleView: RecyclerView
    lateinit var toolbarText: TextView
    lateinit var imageCount: TextView
    lateinit var permissionLayout: LinearLayout
    lateinit var toolbarBSButton: LinearLayout
    lateinit var toolbarDropDownIcon: IconicsImageView

    lateinit var mainGalleryLayout: View
    lateinit var selectedImagesLayout: View

    /**
     * Written to the saved state under SELECTED_IMAGE_BUCKET_ID by onSaveInstanceState.
     */
    @JvmField
    var selectedBucketId: Long = 0

    lateinit var loaderBar: ProgressBar
    lateinit var fastScroller: FastScroller

    lateinit var mDragSelectTouchListener: RangeDragSelectTouchListener

    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must run before applyInsets and every findViewById below, or those calls
        // would find no views.
        setContentView(R.layout.activity_new_gallery)
        applyInsets()
        activity = this
        galleryBSBucketHelper = BucketBottomSheetHelper(this)
        // When the intent carries no MAX_IMAGE_SELECTION extra, the cap defaults to 2200 on API 29
        // (Q) and lower and to 2500 on later versions.
        maxImageSelection = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            intent.getIntExtra("MAX_IMAGE_SELECTION", 2200)
        } else {
            intent.getIntExtra("MAX_IMAGE_SELECTION", 2500)
        }

        //FIND THE VIEWS
        gallerySelectedRecycleView = findViewById(R.id.selectedImagesList)!!
        // Each lookup ends in !!, so a layout missing one of these ids fails here in onCreate
        // rather than later, when the view is used.
        galleryImageRecycleView =
            findViewById(R.id.BucketImage_list)!!
        toolbarText = findViewById(R.id.toolbar_text)!!
        imageCount = findViewById(R.id.numImages)!!
        permissionLayout = findViewById(R.id.bucket_empty_view)!!
        mainGalleryLayout = findViewById(R.id.linearLayout2)!!
        selectedImagesLayout = findViewById(R.id.materialCardView)!!
        toolbarBSButton = findViewById(R.id.toolbar_text_parent)!!
        toolbarDropDownIcon = findViewById(R.id.dropdown_icon)!!
        fastScroller = findViewById(R.id.fastscroll)!!
        loaderBar = findViewById(R.id.loader_bar)!!
        val loadingProgressLayout: View = findViewById(R.id.loading_progress_layout)!!
        val toolbar: Toolbar = findViewById(R.id.toolbar)!!
        val btnSelected: View = findViewById(R.id.btnSelected)!!
        val sysGalleryButton = findViewById<Button>(R.id.sys_gallery_button)!!
        val permissionButton = findViewById<Button>(R.id.permission_button)!!
        // A private preference file read only for KEY_NEVER_REMIND in showSystemGalleryDialog; the
        // dialog counter is kept in the app preference helper instead.
        sharedPreferences = getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE)

        //SETUP THE TOOLBAR

        toolbar.title = ""
        this.setSupportActionBar(toolbar)

        // This first call runs before the permission check below, so the title and dropdown icon
        // already match the current permission state.
        updateToolbarTitle(savedInstanceState)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //CREATE THE MEDIA LOADER

        mMediaLoader = MediaLoader()

        //PERMISSION LAYOUT
        updatePermissionLayoutOrientation(resources.configuration.orientation)


        // CREATE THE DRAG SELECT LISTENER TO HANDLE MULTI SELECTION

        val dragSelectTouchListener = RangeDragSelectTouchListener()
        // The auto-scroll edge set next is 56dp converted with the system display density and
        // truncated by toInt; at density 3.0 it is 168 px.
        dragSelectTouchListener.autoScrollRunnable = FlingRunnable(dragSelectTouchListener, 24)
        // Auto scroll distance of 56dp
        dragSelectTouchListener.edgeSize =
            (Resources.getSystem().displayMetrics.density * 56.0f).toInt()
        dragSelectTouchListener.allowUpEdge = true
        dragSelectTouchListener.allowDownEdge = true
        // Reset only after the runnable and edges are configured, and the selection listener is
        // attached before the listener joins the grid's touch events.
        dragSelectTouchListener.reset()
        dragSelectTouchListener.selectionListener = GalleryListener(this, 0)
        mDragSelectTouchListener = dragSelectTouchListener
        getGalleryImageRecyclerView().addOnItemTouchListener(mDragSelectTouchListener)

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 18))

        permissionButton.backgroundTintList =
            ColorStateList.valueOf(ThemeColors.secondaryColor)

        sysGalleryButton.setOnClickListener { showSystemGalleryDialog() }

        // When checkMediaPermission returns false, the permission button gets a listener carrying
        // the saved state; when it returns true, the button is given no listener.
        if (!getPermissionHelper().checkMediaPermission(
                GalleryRestoreTask(
                    this,
                    savedInstanceState,
                    1
                ), false)
        ) {
            permissionButton.setOnClickListener(GalleryStateClickListener(this, savedInstanceState, 1))
        }

        /* Attach fastScroller */

        fastScroller.setRecyclerView(getGalleryImageRecyclerView())
        // The scroller is bound and refreshed before the grid's adapter and layout manager are set
        // further down.
        fastScroller.refresh()
        toolbar.setNavigationOnClickListener { confirmExit() }

        btnSelected.setOnClickListener(
            WatermarkMenuCallback(
                13,
                loadingProgressLayout,
                this
            )
        )

        // Setting up RecyclerView and adapter
        getGalleryImageRecyclerView().adapter = galleryAdapter
        // Column count comes from MovablePagesFragment.calculateColumnCount;
        // onConfigurationChanged rebuilds this manager the same way.
        val gridLayoutManager =
            GridLayoutManager(this, MovablePagesFragment.calculateColumnCount())
        getGalleryImageRecyclerView().layoutManager =
            gridLayoutManager
        getGalleryImageRecyclerView().itemAnimator = DefaultItemAnimator()
        gallerySelectedRecycleView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        gallerySelectedRecycleView.adapter = selectedImagesAdapter

        // Gallery grid adapter binders
        galleryAdapter.withEventHook(GalleryViewBinder(this, 0))
        galleryAdapter.withEventHook(ImageSourceViewBinder(this))

        // Selected images adapter
        selectedImagesAdapter.withOnClickListener(GalleryListener(this, 2))
        selectedImagesAdapter.withOnLongClickListener(GalleryListener(this, 3))
        // The strip gets GalleryViewBinder with 1, where the grid got it with 0, and strip clicks
        // and long clicks go to GalleryListener with 2 and 3. The grid additionally takes
        // ImageSourceViewBinder and, last, GalleryItemListener.
        selectedImagesAdapter.withEventHook(GalleryViewBinder(this, 1))

        galleryAdapter.withEventHook(GalleryItemListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        ActivityUtils.inflateMenuWithIcons(
            this@NewGalleryActivity.menuInflater,
            this@NewGalleryActivity,
            R.menu.gallery_new_menu,
            menu,
            false
        )
        // Stored so that later calls to updateSystemGalleryMenuVisibility can reach the
        // select_more_images item.
        this@NewGalleryActivity.optionsMenu = menu

        // Applies the partial-access visibility right after inflation, since calls made before the
        // menu existed had nothing to update.
        updateSystemGalleryMenuVisibility()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onClick(v: View) {

    }

    /**
     * Pushes gallery Material contents below status bar and above navigation bar.
     */
    fun applyInsets() {
        // The app bar is padded on three of the four flagged sides and the content root on two,
        // while the bottom card gets only a margin on its last flagged side. The flag order is the
        // one taken by applySystemBarInsetPadding and applySystemBarInsetMargin.
        applySystemBarInsetPadding(
            findViewById(R.id.app_bar_layout),
            true,
            true,
            true,
            false
        )
        applySystemBarInsetPadding(
            findViewById(R.id.content_root),
            true,
            false,
            true,
            false
        )
        // Lift bottom action card above nav bar.
        applySystemBarInsetMargin(
            findViewById(R.id.materialCardView),
            false,
            false,
            false,
            true
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyInsets()
        // A fresh GridLayoutManager is built so that the recomputed column count takes effect
        // after the configuration change, and the item animator is reset along with it.
        val gridLayoutManager =
            GridLayoutManager(
                this,
                MovablePagesFragment.calculateColumnCount()
            )
        getGalleryImageRecyclerView().layoutManager =
            gridLayoutManager
        getGalleryImageRecyclerView().itemAnimator = DefaultItemAnimator()
        updatePermissionLayoutOrientation(newConfig.orientation)
        updateSystemGalleryMenuVisibility()
    }

    fun updatePermissionLayoutOrientation(orientation: Int) {
        val linearLayoutChild = findViewById<LinearLayout>(R.id.permission_view_child)!!
        val linearParams = linearLayoutChild.layoutParams as ViewGroup.MarginLayoutParams
        // Only portrait and landscape change anything; any other orientation value leaves the
        // margin and layout orientation as they were.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                linearParams.marginStart = 0
                // The params are assigned back to the view so that the changed margin is applied.
                linearLayoutChild.layoutParams = linearParams
                permissionLayout.orientation = LinearLayout.VERTICAL
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                linearParams.marginStart =
                    resources.getDimensionPixelSize(R.dimen.margin_start)
                linearLayoutChild.layoutParams = linearParams
                permissionLayout.orientation = LinearLayout.HORIZONTAL
            }
        }
    }

    fun addSelectedImage(image: Uri) {
        // The size is checked before adding. With maxImageSelection 2500, a strip of 2499 grows to
        // 2500, while a strip of 2500 only shows the toast.
        if (selectedImagesAdapter.adapterItems.size < maxImageSelection) {
            selectedImagesAdapter.add(SelectedImageItem(image))
            val count: Int = selectedImagesAdapter.adapterItems.size
            // Scrolls to the newly added last item, at index count - 1.
            gallerySelectedRecycleView.scrollToPosition(count - 1)
            setImageCountText()
        } else {
            Toast.makeText(
                this,
                ModuleAppConfig.instance.getString(R.string.max_selection_reached),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    fun showFullscreenDialog(position: Int, sourceType: ImageSourceType) {
        val fullImageDialog = PickerFullImageDialog()
        fullImageDialog.activity = activity
        fullImageDialog.initialPosition = position
        fullImageDialog.imageSourceType = sourceType
        fullImageDialog.show(supportFragmentManager, "fullscreen_dialog")
    }

    fun initGallery(savedInstanceState: Bundle?) {
        permissionLayout.visibility = View.GONE
        mainGalleryLayout.visibility = View.VISIBLE
        selectedImagesLayout.visibility = View.VISIBLE
        loaderBar.visibility = View.VISIBLE

        // Resets to the all-media bucket with id 0L, which matches the loadBucket(0L) call below.
        currentBucket = BucketItem(
            null, 0L, ModuleAppConfig.instance.getString(
                R.string.all_media
            )
        )
        bucketCache.clear()
        galleryAdapter.clear()

        // The strip, the count text and the bucket list are cleared too, so picks and buckets
        // start empty on every init.
        selectedImagesAdapter.clear()
        setImageCountText()
        getGalleryBucketHelper().bucketAdapter.clear()

        val capturelistener = CaptureCallback2(
            22,
            this,
            savedInstanceState
        )
        // Context, loader manager and callback are all set before loadBucket runs; onDestroy sets
        // all three back to null.
        mMediaLoader.context = this
        mMediaLoader.loaderManager = LoaderManager.getInstance(this)
        mMediaLoader.callback = capturelistener

        // Load the images of all buckets
        mMediaLoader.loadBucket(0L)
        updateToolbarTitle(savedInstanceState)
        updateSystemGalleryMenuVisibility()
    }

    fun isFullscreenDialogShowing(): Boolean {
        val fragment =
            supportFragmentManager.findFragmentByTag("fullscreen_dialog")
        // True only if a fragment exists under the tag that showFullscreenDialog uses and is still
        // added; a fragment that is found but no longer added gives false.
        return fragment != null && fragment.isAdded
    }

    fun updateToolbarTitle(savedInstanceState: Bundle?) {
        try {
            val title: String
            //HIDE THE DROPDOWN ARROW ICON IF PERMISSION IS NOT GRANTED
            if (getPermissionHelper().checkMediaPermission(
                    MultiRoleDelegate(
                        26
                    ), false)
            ) {
                // With permission, the title is all_media, the dropdown icon shows and the title
                // area gets a GalleryStateClickListener; without it, the icon is hidden and no
                // listener is set here.
                title = ModuleAppConfig.instance.getString(R.string.all_media)
                toolbarDropDownIcon.visibility = View.VISIBLE
                toolbarBSButton.setOnClickListener(GalleryStateClickListener(this, savedInstanceState, 0))
            } else {
                title = ModuleAppConfig.instance.getString(R.string.gallery_permission)
                toolbarDropDownIcon.visibility = View.GONE
            }

            // The toolbar text is replaced only when the chosen string is not empty.
            if (!TextUtils.isEmpty(title)) {
                toolbarText.text = title
            }
        } catch (e: Exception) {
            // Any exception is logged, and the toolbar keeps whatever it showed before.
            ErrorLogger.log(e)
        }
    }

    fun removeSelectedImage(image: Uri?) {
        // A null URI returns at once, without touching the count or the grid.
        if (image == null) {
            return
        }

        try {

            // Linear search for the first strip item with an equal URI. If none matches, position
            // stays -1, and removeSelectedImageAt skips the removal but still refreshes the count
            // and the grid.
            var position = -1

            for (i in 0 until selectedImagesAdapter.adapterItems.size) {
                // The cast assumes the strip holds only SelectedImageItem; any other item type
                // throws, and the catch shows what ErrorLogger.log returns in a toast.
                val selectedImage =
                    selectedImagesAdapter.adapterItems[i] as SelectedImageItem
                if (selectedImage.imageUri == image) {
                    position = i
                    break
                }
            }
            removeSelectedImageAt(position)
        } catch (e: Exception) {
            Toast.makeText(this, ErrorLogger.log(e), Toast.LENGTH_SHORT).show()
        }
    }

    fun removeSelectedImageAt(position: Int) {
        try {
            // Negative positions are ignored, which covers the -1 that removeSelectedImage passes
            // for a URI not in the strip.
            if (position >= 0) {
                selectedImagesAdapter.remove(position)
            }

            setImageCountText()

            try {
                // Redraws every grid cell, since this method knows only the strip position and not
                // where the removed image sits in the grid. A failure here is logged separately
                // from the outer catch.
                galleryAdapter.notifyAdapterDataSetChanged()
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private fun setImageCountText() {
        // Formats the strip size into image_count_placeholder; for example, three picks put 3 into
        // that string.
        imageCount.text = getString(
            R.string.image_count_placeholder,
            selectedImagesAdapter.adapterItems.size
        )
    }

    fun updateSystemGalleryMenuVisibility() {
        // Shown only while hasPartialMediaAccess is true. It is re-evaluated from
        // onCreateOptionsMenu, initGallery, onConfigurationChanged and onResume, so it reflects
        // the current access at each of those points.
        optionsMenu?.findItem(R.id.select_more_images)?.isVisible =
            getPermissionHelper().hasPartialMediaAccess()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.system_gallery -> {
                showSystemGalleryDialog()
                return true
            }

            // Acts only under partial access, and returns true in every case, so this item never
            // reaches the superclass handler.
            R.id.select_more_images -> {
                if (getPermissionHelper().hasPartialMediaAccess()) {
                    val permissionHelper = getPermissionHelper()
                    val callback = GalleryListener(
                        this,
                        4
                    )
                    // The callback is stored on the helper before either of the request paths
                    // below.
                    permissionHelper.permissionCallback = callback
                    // On API 34 and higher, READ_MEDIA_IMAGES and READ_MEDIA_VISUAL_USER_SELECTED
                    // are requested directly on the helper's activity with request code 105; lower
                    // versions go through checkMediaPermission with true instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ActivityCompat.requestPermissions(
                            permissionHelper.activity,
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                            ),
                            105
                        )
                        return true
                    }
                    permissionHelper.checkMediaPermission(callback, true)
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    fun showSystemGalleryDialog() {
        // The counter lives in the app preference helper, while neverRemind comes from this
        // activity's own private preferences.
        val systemGalleryDialogCount =
            ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("SYSTEM_GALLERY_DIALOG_COUNT", 0)
        val neverRemind = sharedPreferences.getBoolean("KEY_NEVER_REMIND", false)
        // The picker opens directly if the system gallery is enabled, if neverRemind is set, or if
        // SYSTEM_GALLERY_DIALOG_SHOW is true.
        if (!DocScannerUtils2.isSystemGalleryEnabled() && !neverRemind && !ModuleAppConfig.instance.getPreferenceHelper()
                .prefs.getBoolean("SYSTEM_GALLERY_DIALOG_SHOW", false)
        ) {
            // Otherwise the counter cycles. With a count of 0 or 1, it is raised to 1 or 2 and the
            // picker opens; at 2, it is reset to 0 and the dialog shows. With the flags unchanged,
            // every third call shows the dialog.
            if (systemGalleryDialogCount < 2) {
                ModuleAppConfig.instance.getPreferenceHelper()
                    .putInt(systemGalleryDialogCount + 1, "SYSTEM_GALLERY_DIALOG_COUNT")
                AppUtils.launchDocumentPicker(this)
            } else {
                // In this branch the stored count is already at least 2, so the reset to 0 runs
                // every time the dialog is shown.
                if (ModuleAppConfig.instance.getPreferenceHelper()
                        .prefs.getInt("SYSTEM_GALLERY_DIALOG_COUNT", 0) >= 2
                ) {
                    ModuleAppConfig.instance.getPreferenceHelper()
                        .putInt(0, "SYSTEM_GALLERY_DIALOG_COUNT")
                }
                val openSystemGalleryDialog = MaterialDialog.Builder(this)
                openSystemGalleryDialog.content(ModuleAppConfig.instance.getString(R.string.you_can_enable_system_gallery_option_from_setting))
                openSystemGalleryDialog.cancelable(true)
                openSystemGalleryDialog.canceledOnTouchOutside(true)
                openSystemGalleryDialog.positiveText(
                    ModuleAppConfig.instance.getString(R.string.continu))
                openSystemGalleryDialog.onPositive(GalleryListener(
                    this,
                    6
                ))
                openSystemGalleryDialog.negativeText(
                    ModuleAppConfig.instance.getString(R.string.open_setting))
                openSystemGalleryDialog.onNegative(
                    GalleryListener(this, 7))

                // The checkbox starts from SYSTEM_GALLERY_DIALOG_SHOW, the same flag that skips
                // this dialog above, and its changes go to CheckboxListener.
                openSystemGalleryDialog.checkBoxPrompt(
                    ModuleAppConfig.instance.getString(R.string.never_remind),
                    ModuleAppConfig.instance.getPreferenceHelper()
                        .prefs.getBoolean("SYSTEM_GALLERY_DIALOG_SHOW", false),
                    CheckboxListener(this, 2)
                )
                openSystemGalleryDialog.show()
            }
        } else {
            AppUtils.launchDocumentPicker(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the references that initGallery set, so the loader holds neither this activity
        // nor its callback after destruction.
        mMediaLoader.context = null
        mMediaLoader.callback = null
        mMediaLoader.loaderManager = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Only URIs that pass isValidImageUri are saved, as strings, under
            // SELECTED_IMAGE_PATH_LIST; the bucket id and the current toolbar text are saved with
            // them.
            val pathList = ArrayList<String>()
            // The cast assumes adapterItems is an ArrayList of SelectedImageItem; any exception in
            // this block is logged instead of propagating.
            val selectedItems: ArrayList<SelectedImageItem> =
                selectedImagesAdapter.adapterItems as ArrayList<SelectedImageItem>
            val filteredList = selectedItems.filter { selectedImage ->
                DocScannerUtils2.isValidImageUri(selectedImage.imageUri, this, null)
            }
            val uriList = filteredList.map { selectedImage -> selectedImage.imageUri }
            for (uri in uriList) {
                pathList.add(uri.toString())
            }
            outState.putStringArrayList("SELECTED_IMAGE_PATH_LIST", pathList)
            outState.putLong("SELECTED_IMAGE_BUCKET_ID", selectedBucketId)
            outState.putString("SELECTED_IMAGE_BUCKET_TITLE", toolbarText.text.toString())
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun onResume() {
        super.onResume()
        updateSystemGalleryMenuVisibility()
    }

    fun confirmExit() {
        // A non-empty strip asks for confirmation with exit and cancel buttons, while an empty
        // strip finishes the activity at once.
        if (selectedImagesAdapter.adapterItems.isNotEmpty()) {
            val builder = MaterialDialog.Builder(this)
            builder.content(ModuleAppConfig.instance.getString(R.string.confirm_discard_images_exit))
            builder.cancelable(true)
            builder.canceledOnTouchOutside(true)

            builder.positiveText(ModuleAppConfig.instance.getString(R.string.exit))
            builder.onPositive(GalleryListener(
                this,
                1
            ))
            builder.negativeText(ModuleAppConfig.instance.getString(R.string.cancel))
            builder.onNegative(MultiRoleDelegate(24))
            builder.show()
        } else {
            activity.finish()
        }
    }




    companion object {
        @JvmStatic
        fun toggleImageSelection(
            activity: NewGalleryActivity,
            entry: GalleryImageItem,
            position: Int
        ) {
            val image: Uri = entry.imageUri
            val selectedImagesAdapter = activity.selectedImagesAdapter

            // indexOfFirst returns -1 when the URI is not in the strip; each strip item is cast to
            // SelectedImageItem along the way.
            val alreadyAdded = selectedImagesAdapter.adapterItems.indexOfFirst { model ->
                (model as SelectedImageItem).imageUri == image
            }

            if (alreadyAdded != -1) {
                // Removal redraws the whole grid inside removeSelectedImageAt, while adding
                // redraws only the tapped grid position.
                activity.removeSelectedImage(image) // Remove if already selected
            } else {
                activity.addSelectedImage(image) // Add if not selected
                activity.galleryAdapter.notifyAdapterItemRangeChanged(position, 1)
            }

            // Scroll to the recently updated image
            val newPosition: Int =
                (selectedImagesAdapter.adapterItems as ArrayList<SelectedImageItem>).size
            // After either branch, the strip scrolls to its last item, at the index size - 1.
            activity.gallerySelectedRecycleView.scrollToPosition(newPosition - 1)
        }
    }
}
