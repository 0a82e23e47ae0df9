/*
 * Lets the user browse device images by bucket, collect picked image URIs and return that list to
 * the caller. ImagePresenter hands cursors back through onBucketCursorLoaded and
 * onImageCursorLoaded, which swap them into the bucket and image adapters. Picks build up in
 * selectedUris, capped by the MAX_IMAGE_SELECTION extra. The horizontal strip and the count label
 * are refreshed after each change. The select button puts the list into the result intent under
 * EXTRA_SELECTION, and getSelectedUris reads it back in the caller's onActivityResult.
 */
package bellafen.imagepicker;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellafen.globalappsmodule.theme.ThemeColors;

import java.util.ArrayList;

import bellafen.common.activity.BaseActivity;
import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppContext;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.ResourceHelper;
import bellafen.imagepicker.a.BucketAdapter;
import bellafen.imagepicker.a.ImageAdapter;
import bellafen.imagepicker.a.SelectedImagesAdapter;
import bellafen.imagepicker.b.ImagePresenter;

public class GalleryActivity extends BaseActivity implements ImagePresenter.ImagePresenterCallbacks, View.OnClickListener {


    View selectButton, sortButton;
    /**
     * Result key, prefixed with this class's package name.
     */
    public static final String EXTRA_SELECTION = GalleryActivity.class.getPackage().getName() + ".extra.SELECTION";

    /**
     * Gets the Uris of the selected images
     *
     * @param data from the callback {@link android.app.Activity#onActivityResult(int, int, Intent)}
     * @return the list of selected URIs
     */
    public static ArrayList<Uri> getSelectedUris(Intent data) {
        // Expects the intent this activity set together with RESULT_OK, where the list is stored
        // under EXTRA_SELECTION.
        return data.getParcelableArrayListExtra(EXTRA_SELECTION);
    }

    public TextView numImagesView;

    private ImagePresenter imagePresenter;

    BucketAdapter bucketAdapter;
    ImageAdapter imageAdapter;
    /**
     * Ordered picks. The strip adapter is built over this same list object, and the add and remove
     * methods notify it by index, so list positions and adapter positions must stay in step.
     */
    public ArrayList<Uri> selectedUris = new ArrayList<>();
    SelectedImagesAdapter selectedAdapter;
    /**
     * Id of the bucket last passed to selectBucket, which the sort dialog reuses to reload the
     * same bucket; 0 is the bucket loaded by default in onCreate.
     */
    long currentBucketId = 0;
    RecyclerView bucketList, bucketImageList, selectedImagesList;
    /**
     * Upper bound on picks, taken from the MAX_IMAGE_SELECTION extra. It is Integer.MAX_VALUE when
     * the extra is absent, so in practice there is no limit.
     */
    int maxSelection;
    Cursor cursor;
    SharedPreferences preferences;

    /**
     * Converts pixels to dp using horizontal dpi over the 160 baseline: at 480 xdpi the scale is
     * 3, so 980 px rounds to 327.
     */
    private static int toDp(int px) {
        float scale = (AppContext.getContext().getResources().getDisplayMetrics().xdpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return (int) Math.round((px) / scale);
    }

    private void setupImageGrid() {

        GridLayoutManager layoutManager = new GridLayoutManager(this, computeColumnCount());
        bucketImageList.setLayoutManager(layoutManager);
        bucketImageList.setItemAnimator(new DefaultItemAnimator());

    }


    /**
     * Subtracts 100 px from the width before converting, then divides by 160; any failure leaves
     * columns at 0. The floor of 3 applies whenever the result is smaller: a 1080 px screen at 480
     * xdpi gives 327 / 160 = 2, which is raised to 3, while 2560 px at 320 xdpi gives 1230 / 160 =
     * 7.
     */
    public static int computeColumnCount() {
        int columns = 0;
        try {
            // one column per 160dp of screen width
            columns = toDp(AppUtils.getScreenWidth() - 100) / 160;
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return Math.max(columns, 3);
    }

    /**
     * Works as a toggle. With any picks it empties the list and redraws both adapters so tiles
     * lose their marks; with none it asks the image adapter to select all, then shows the
     * resulting size of selectedUris.
     */
    public void clearSelection() {
        if (selectedUris.size() > 0) {
            selectedUris.clear();
            selectedAdapter.notifyDataSetChanged();
            imageAdapter.notifyDataSetChanged();
            numImagesView.setText("0");

        } else {


            imageAdapter.selectAll();
            selectedAdapter.notifyDataSetChanged();

            int numSelected = selectedUris.size();
            numImagesView.setText("" + numSelected);

        }
    }

    /**
     * Starts loading the bucket's images and remembers its id so the sort dialog can reload it
     * later.
     */
    public void selectBucket(long bucketId) {
        imagePresenter.loadImages(bucketId);
        currentBucketId = bucketId;
    }

    public void refreshImages() {
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first matching entry and calls notifyItemRemoved with that same index, so
     * the strip updates just that one item. A null URI or one not in the list is ignored, and any
     * exception is logged, with the value the logger returns shown as a toast.
     */
    public void removeSelectedUri(Uri uri) {

        if (uri == null) {
            return;
        }

        try {


            int index = selectedUris.indexOf(uri);

            if (index >= 0) {

                selectedUris.remove(index);
                selectedAdapter.notifyItemRemoved(index);


                int numSelected = selectedUris.size();
                numImagesView.setText("" + numSelected);
            }

        } catch (Exception e) {

            Toast.makeText(this, ExceptionLogger.logException(e), Toast.LENGTH_SHORT).show();

        }
    }

    public void showSortDialog() {

        // The stored index lines up with items: 0 is date ascending, 1 date descending, 2 name
        // ascending and 3 name descending; 1 is the default.
        final int sortingType = preferences.getInt("GallerySorting",1);

        final CharSequence[] items = new CharSequence[]{ getString(R.string.date_asc) ,
                getString(R.string.date_desc), getString(R.string.name_asc), getString(R.string.name_desc) };

        com.google.android.material.g.b sortDialog = new com.google.android.material.g.b(GalleryActivity.this);
        sortDialog.v(ResourceHelper.getString(R.string.sort_by));
        sortDialog.t(items, sortingType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The chosen index is written with commit, which saves synchronously, before the
                // current bucket is reloaded.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("GallerySorting", which);
                editor.commit();

                imagePresenter.loadImages(currentBucketId);
                dialog.dismiss();
            }
        });
        sortDialog.a().show();

    }


    @Override
    public void onBucketCursorLoaded(Cursor bucketCursor) {
        if (bucketCursor != null) {
            bucketAdapter.changeCursor(bucketCursor);
        }
        try {
            if (BucketAdapter.savedPosition > 0 && BucketAdapter.savedPosition < bucketAdapter.getItemCount()) {
                selectBucket(bucketAdapter.getBucketId(BucketAdapter.savedPosition));
                bucketList.scrollToPosition(BucketAdapter.savedPosition);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public void onImageCursorLoaded(Cursor imageCursor) {
        if (imageCursor != null) {
            imageAdapter.changeCursor(imageCursor);
        }
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setupImageGrid();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        maxSelection = getIntent().getIntExtra("MAX_IMAGE_SELECTION", Integer.MAX_VALUE);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);


        sortButton = findViewById(R.id.btnSortby);
        numImagesView = (TextView) findViewById(R.id.numImages);


        imagePresenter = new ImagePresenter();
        imagePresenter.init(this, this);
        imagePresenter.loadBuckets();


        // Both adapters start from the cursor field, which is still unassigned here; their data
        // arrives through changeCursor in the loaded callbacks.
        bucketAdapter = new BucketAdapter(this, cursor);

        bucketList = (RecyclerView) findViewById(R.id.Bucket_list);
        bucketList.setLayoutManager(new LinearLayoutManager(this));
        bucketList.setAdapter(bucketAdapter);

        imageAdapter = new ImageAdapter(this, cursor);
        bucketImageList = (RecyclerView) findViewById(R.id.BucketImage_list);


        setupImageGrid();

        bucketImageList.setAdapter(imageAdapter);

        selectedAdapter = new SelectedImagesAdapter(this, selectedUris);
        selectedImagesList = (RecyclerView) findViewById(R.id.selectedImagesList);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectedImagesList.setLayoutManager(horizontalLayoutManager);
        selectedImagesList.setAdapter(selectedAdapter);

        selectButton = findViewById(R.id.btnSelected);

        //select button implementation
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing picked the tap does nothing and the activity stays open; otherwise
                // the list goes back with RESULT_OK.
                if (selectedUris.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_SELECTION, GalleryActivity.this.selectedUris);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortDialog();
            }
        });


        // A positive saved bucket position is restored by onBucketCursorLoaded once the buckets
        // arrive, so the default bucket id 0 is loaded only when no position is saved.
        if (BucketAdapter.savedPosition <= 0) {
            selectBucket(0);
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu;
        getMenuInflater().inflate(R.menu.sorting, menu);
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity is destroyed.
        imagePresenter.destroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return true;
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        if (ThemeColors.isDarkColor(ThemeColors.backgroundColor)) {
            setTheme(R.style.StatusBarDarkWithBGColorStyle);
        } else {
            setTheme(R.style.StatusBarLightWithBGColorStyle);
        }

    }



    /**
     * Rejects, with a toast, any URI that AppUtils reports as missing, then appends while below
     * maxSelection: with a cap of 5 and 5 picks, a sixth shows the limit toast instead. The new
     * last index is announced to the strip and scrolled into view, animated only when isSmooth is
     * true, and the count label is updated.
     */
    public void addSelectedUri(Uri uri, boolean isSmooth) {

        if (!AppUtils.uriExists(uri)) {
            Toast.makeText(this, ResourceHelper.getString(R.string.image_not_found), Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedUris.size() < maxSelection) {
            selectedUris.add(uri);
            selectedAdapter.notifyItemInserted(selectedUris.size() - 1);
            if (isSmooth) {
                selectedImagesList.smoothScrollToPosition(selectedUris.size() - 1);
            } else {
                selectedImagesList.scrollToPosition(selectedUris.size() - 1);
            }


            int numSelected = selectedUris.size();
            numImagesView.setText("" + numSelected);

        } else {
            Toast.makeText(this, ResourceHelper.getString(R.string.max_selection_reached), Toast.LENGTH_SHORT).show();
        }

    }
}
