/*
 * Lets the user pick images from media buckets and returns the picked URIs as the activity result.
 * Loader callbacks deliver two cursors: onBucketsLoaded fills the bucket list and re-selects a
 * remembered bucket through bucketLoader, and onImagesLoaded fills the image grid.
 * setImageSelected turns a grid position into a URI and adds it to or removes it from
 * selectedUris. selectedUris is the list the horizontal strip adapter reads, so every change is
 * paired with an adapter notification and a count update. The selection is saved as strings in the
 * instance state and parsed back in onCreate.
 */
package com.cv.bellafen.imagepicker;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.dragselectrecyclerview.Mode;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;

import unnamed.ActionCallbackAdapter;
import unnamed.AppUtils;
import unnamed.BucketAdapter;
import unnamed.BucketImageAdapter;
import unnamed.DocScannerUtils2;
import unnamed.DragSelectTouchListener;
import unnamed.GalleryClickListener;
import unnamed.GalleryLoaderCallback;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ErrorLogger;
import unnamed.ActivityUtils;
import unnamed.MovablePagesFragment;
import unnamed.SelectionManager;
import unnamed.SelectedImagesAdapter;

/**
 * An activity that helps the user to select photos.
 */
public class GalleryActivity extends BaseActivity implements GalleryLoaderCallback, View.OnClickListener {

    /**
     * Result key built from this class's package, giving
     * "com.cv.bellafen.imagepicker.extra.SELECTION"; onActivityResult stores the selected URI list
     * under it.
     */
    public static final String EXTRA_SELECTION = GalleryActivity.class.getPackage().getName() + ".extra.SELECTION";

    /**
     * Upper bound on selectedUris enforced by addSelectedImage; read from the
     * "MAX_IMAGE_SELECTION" extra, and 1000 when the extra is absent.
     */
    public int maxSelection;
    public SelectionManager bucketLoader;

    public Toolbar toolbar;
    public TextView numImagesText;
    public RecyclerView selectedImagesRecyclerView;
    public RecyclerView bucketRecyclerView;
    public RecyclerView bucketImageRecyclerView;
    public BucketAdapter bucketAdapter;
    public BucketImageAdapter imageAdapter;
    public SelectedImagesAdapter selectedAdapter;
    public View selectedButton;
    /**
     * Backing list of the selection strip: onCreate hands this very list to selectedAdapter.uris,
     * so every add or remove here must be followed by a matching notify call on selectedAdapter.
     */
    public final ArrayList<Uri> selectedUris = new ArrayList<>();
    public DragSelectTouchListener dragSelectHelper;
    public GalleryActivity thisActivity;
    public View loadingProgressLayout;

    /**
     * Appends a URI and keeps the strip in step: it notifies an insertion at the new last index,
     * scrolls there and shows the new size. With maxSelection 3 and three URIs held, nothing is
     * added and a toast reports the limit instead. Duplicates are not checked here;
     * setImageSelected checks them.
     */
    public final void addSelectedImage(Uri path) {
        if (selectedUris.size() < maxSelection) {
            selectedUris.add(path);
            selectedAdapter.notifyItemInserted(selectedUris.size() - 1);
            selectedImagesRecyclerView.smoothScrollToPosition(selectedUris.size() - 1);
            numImagesText.setText(selectedUris.size() + "");
            return;
        }
        Toast.makeText(this, ModuleAppConfig.instance.getString(R.string.max_selection_reached), Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the first entry equal to uri and returns true only then; an absent URI returns false
     * with no UI change. Any exception is logged, the logged text is shown as a toast, and false
     * is returned.
     */
    public final boolean removeSelectedImage(Uri uri) {
        try {
            int i = selectedUris.indexOf(uri);
            if (i >= 0) {
                selectedUris.remove(i);
                selectedAdapter.notifyItemRemoved(i);
                numImagesText.setText(selectedUris.size() + "");
                return true;
            }

        } catch (Exception e) {
            Toast.makeText(this, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Bridges a grid position to the selection: the URI comes from imageAdapter, and a null URI or
     * an already held URI being selected does nothing. The grid cell is refreshed after an add
     * attempt, even when addSelectedImage refused it at the limit, and after a removal only if one
     * actually happened.
     */
    public final void setImageSelected(int position, boolean isSelected) {
        Uri selectedUri = imageAdapter.getUri(position);
        if (selectedUri != null) {
            if (!selectedUris.contains(selectedUri) && isSelected) {
                addSelectedImage(selectedUri);
                imageAdapter.notifyItemChanged(position);
            } else if (!isSelected && removeSelectedImage(selectedUri)) {
                imageAdapter.notifyItemChanged(position);
            }
        }
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Installs a new bucket cursor, then restores the bucket remembered in the static
     * BucketAdapter.selectedPosition. Only a position above 0 and below the item count is used, so
     * with 5 buckets positions 1 to 4 are restored and 0 is not. That row's bucket_id goes to
     * bucketLoader.selectBucket and the list scrolls there; cursor errors are logged, not thrown.
     */
    @Override
    public final void onBucketsLoaded(Cursor cursor) {
        if (cursor != null) {
            bucketAdapter.cursor = cursor;
            bucketAdapter.notifyDataSetChanged();
        }
        try {
            if (BucketAdapter.selectedPosition > 0 && BucketAdapter.selectedPosition < bucketAdapter.getItemCount()) {
                // restore the previously chosen bucket and load its images
                bucketAdapter.cursor.moveToPosition(BucketAdapter.selectedPosition);
                long bucketId = bucketAdapter.cursor.getLong(bucketAdapter.cursor.getColumnIndex("bucket_id"));
                bucketLoader.selectBucket(bucketId);
                bucketRecyclerView.scrollToPosition(BucketAdapter.selectedPosition);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * A null cursor keeps the previous grid contents.
     */
    @Override
    public final void onImagesLoaded(Cursor cursor) {
        if (cursor != null) {
            imageAdapter.cursor = cursor;
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only on request code 1 with RESULT_OK. mCameraImages is selectedUris itself, so URIs
     * taken from the returned intent are appended to the current selection. The whole list is then
     * returned under EXTRA_SELECTION, with URI permissions granted before finishing. If extraction
     * or granting throws, the error is logged and finish is not reached.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> mCameraImages = selectedUris;
        if(requestCode== 1 && resultCode==RESULT_OK){
            try{
                mCameraImages.addAll(AppUtils.extractIntentUris(data));
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTION, mCameraImages);
                setResult(RESULT_OK, intent);
               ActivityUtils.grantUriPermissions(mCameraImages);
               finish();
            }
            catch(Exception e){
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Replaces the grid's layout manager so the column count is computed again for the new
     * configuration; the item animator is set again alongside it.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GridLayoutManager numLayoutManager = new GridLayoutManager(this, MovablePagesFragment.calculateColumnCount());
        bucketImageRecyclerView.setLayoutManager(numLayoutManager);
    bucketImageRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        thisActivity = this;
        Intent intent = getIntent();
        maxSelection = intent.getIntExtra("MAX_IMAGE_SELECTION", 1000);
        PreferenceManager.getDefaultSharedPreferences(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        IconDrawable icon = IconFactory.createGrayIcon(CommunityMaterial.Icon.cmd_close);
        icon.paddingDp(3);
        toolbar.setNavigationIcon(icon);

        // The title stays empty unless the gallery string resolves to non-empty text; a failure to
        // read it is only logged.
        try {
            String txt = ModuleAppConfig.instance.getString(R.string.gallery);
            if (!TextUtils.isEmpty(txt)) {
                if (toolbar != null) {
                    toolbar.setTitle(txt + "");
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        toolbar.setNavigationOnClickListener(new GalleryClickListener(this,0));
        numImagesText=(TextView) findViewById(R.id.numImages);
        bucketLoader = new SelectionManager(5, false);
        bucketAdapter = new BucketAdapter();
        bucketAdapter.activity=this;
        bucketAdapter.cursor = null;
        // Two 64dp gray placeholder drawables for bucket covers: a broken-image glyph and an
        // image-area glyph.
        bucketAdapter.coverLoader = new IconDrawable(ModuleAppConfig.instance).icon(CommunityMaterial.Icon2.cmd_image_broken_variant).colorRes(R.color.grey_700).sizeDp(64).paddingDp(16);
        bucketAdapter.coverOptions = new IconDrawable(ModuleAppConfig.instance).icon(CommunityMaterial.Icon2.cmd_image_area).colorRes(R.color.grey_700).sizeDp(64).paddingDp(16);

        bucketRecyclerView = (RecyclerView) findViewById(R.id.Bucket_list);
        bucketRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bucketRecyclerView.setAdapter(bucketAdapter);

        imageAdapter = new BucketImageAdapter();
        imageAdapter.activity=this;
        imageAdapter.cursor = null;
        imageAdapter.brokenImageIcon=new IconDrawable(ModuleAppConfig.instance).icon(CommunityMaterial.Icon2.cmd_image_broken_variant).colorRes(R.color.grey_700).sizeDp(64).paddingDp(16);
        IconDrawable imgPickerIcon =new IconDrawable(ModuleAppConfig.instance).icon(CommunityMaterial.Icon2.cmd_image_area).colorRes(R.color.grey_700).sizeDp(64).paddingDp(16);
        bucketImageRecyclerView = (RecyclerView) findViewById(R.id.BucketImage_list);
        GridLayoutManager numLayoutManager = new GridLayoutManager(this, MovablePagesFragment.calculateColumnCount());
        bucketImageRecyclerView.setLayoutManager(numLayoutManager);
        bucketImageRecyclerView.setItemAnimator(new DefaultItemAnimator());

        bucketImageRecyclerView.setAdapter(imageAdapter);

        selectedAdapter = new SelectedImagesAdapter();
        selectedAdapter.activity=this;
        selectedAdapter.uris = selectedUris;
        selectedImagesRecyclerView = (RecyclerView) findViewById(R.id.selectedImagesList);
        LinearLayoutManager selectedLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectedImagesRecyclerView.setLayoutManager(selectedLayoutManager);
        selectedImagesRecyclerView.setAdapter(selectedAdapter);
        selectedButton = findViewById(R.id.btnSelected);
        loadingProgressLayout = findViewById(R.id.loading_progress_layout);
        selectedButton.setOnClickListener(new GalleryClickListener(this,1));
        // The drag-select listener works in range mode and is attached to the image grid; an
        // attach failure is logged so the screen still opens.
        dragSelectHelper = new DragSelectTouchListener(thisActivity, this);
        dragSelectHelper.mode = Mode.RANGE;
        dragSelectHelper.selectPosition(-1, false);
        try {
            bucketImageRecyclerView.addOnItemTouchListener(dragSelectHelper);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // The permission request is flagged mandatory, and its outcome goes to an
        // ActionCallbackAdapter bound to this activity.
        getPermissionHelper().mandatory = true;
        getPermissionHelper().requestPermission(new ActionCallbackAdapter(this,18),true);

        // Restoring runs after the adapters exist, so the parsed URIs can be shown through
        // selectedAdapter; the count text is only changed when something was restored.
        if (savedInstanceState != null) {
            try {
                ArrayList<String> selectedImagesCopy = savedInstanceState.getStringArrayList("SELECTED_IMAGE_PATH_LIST");
                if (selectedImagesCopy!=null && selectedImagesCopy.size() > 0) {
                    for (String s : selectedImagesCopy) {
                        selectedUris.add(Uri.parse(s));
                    }
                    selectedAdapter.notifyDataSetChanged();
                }
                if (selectedUris.size() > 0) {
                    numImagesText.setText(selectedUris.size() + "");
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        int menuId = R.menu.gallery_menu;
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, menuId, menu, false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        bucketLoader.owner = null;
        bucketLoader.listener = null;
        bucketLoader.loader = null;
    }

    /**
     * The system_gallery item only maintains a preference counter. The counter is raised by one
     * per tap while it is below 2 and SYSTEM_GALLERY_DIALOG_SHOW is false, so it goes 0, 1, 2 and
     * then stays at 2. The item is reported as handled in every case; other items go to the
     * superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.system_gallery) {
            int count = ModuleAppConfig.instance.getPreferenceHelper().prefs.getInt("SYSTEM_GALLERY_DIALOG_COUNT", 0);
            boolean showAlways = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("SYSTEM_GALLERY_DIALOG_SHOW", false);
            if (showAlways || count >= 2) {
            } else {
                count++;
                ModuleAppConfig.instance.getPreferenceHelper().putInt(count, "SYSTEM_GALLERY_DIALOG_COUNT");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * URIs are stored as their string forms under the same key that onCreate reads back.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ArrayList<String> list = new ArrayList<>();
        for (Uri uri : selectedUris) {
            list.add(uri.toString());
        }
        outState.putStringArrayList("SELECTED_IMAGE_PATH_LIST",list);
    }
}
