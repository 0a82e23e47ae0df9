/*
 * Pages through a folder's images, using the folder, image and start position passed as intent
 * extras. onCreate builds the pager adapter and the fraction page indicator. Each menu action
 * reads the pager's current item to choose the image to delete, share or reopen in the batch
 * editor. Both deletion and onResume reload the adapter and set the indicator again, so the pager
 * follows the image store after changes.
 */
package com.cv.docscanner.views;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.cv.docscanner.CvUtility.PageIndicator;
import com.cv.docscanner.CvUtility.ShareOptionAdapter;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.adapter.ImagePagerAdapter;
import com.cv.docscanner.bean.FolderBean;
import com.cv.docscanner.bean.ImageBean;
import com.cv.docscanner.docscannereditor.ext.IconHelper;
import com.cv.docscanner.helper.DeviceUtils;
import com.cv.docscanner.helper.ImageStore;
import com.cv.docscanner.model.BatchEditorData;
import com.cv.docscanner.proApp.ProFeatureHelper;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FullImageActivity extends AppCompatActivity {

    /**
     * Start page from the "imagePosition" extra, 0 if absent; it only sets the first pager item.
     */
    int imagePosition;
    FolderBean folderBean;
    /**
     * Image passed by the caller and used only for the toolbar title; the pages themselves come
     * from folderBean.
     */
    ImageBean folderImageBean;
    Toolbar toolbar;
    ImagePagerAdapter pagerAdapter;
    ViewPager pager;
    PageIndicator indicator;
    /**
     * Created only when a folder was received, so onDestroy and onBackPressed check it for null.
     */
    ProFeatureHelper proHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            folderBean = extras.getParcelable("folderBean");
            folderImageBean = extras.getParcelable("folderImageBean");
            imagePosition = extras.getInt("imagePosition", 0);
        }

        pager = (ViewPager) findViewById(R.id.pager);
        // With no folder there is nothing to page through, so the activity shows an error and
        // finishes. The setup in the else branch is skipped, leaving the adapter, indicator and
        // helper unset.
        if (folderBean == null) {
            Toast.makeText(this, R.string.unable_to_get_directory, Toast.LENGTH_LONG).show();
            finish();
        } else {

            pagerAdapter = new ImagePagerAdapter(this, folderBean.getImages());
            pager.setAdapter(pagerAdapter);
            // Set after the adapter is attached, so the index refers to the folder's image list.
            pager.setCurrentItem(imagePosition);

            indicator = (PageIndicator) findViewById(R.id.indicator);
            // The indicator is bound to the pager before its type is chosen so that it follows
            // page changes.
            indicator.setViewPager(pager);
            indicator.setIndicatorType(PageIndicator.IndicatorType.FRACTION);

            if (folderImageBean.getName() != null) {
                toolbar.setTitle(folderImageBean.getName());
            }
            if (getSupportActionBar() != null) {
                getSupportActionBar().b(true);
                getSupportActionBar().a(true);
            }

            proHelper = new ProFeatureHelper();
            proHelper.attach(this);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to consume the event. android.R.id.home is the action
        // bar's up button, which simply finishes this activity.
        switch (item.getItemId()) {
            case R.id.delete:
                showDeleteDialog();
                return true;
            case R.id.share:
                showShareDialog();
                return true;
            case R.id.re_edit:
                reEdit();
                return true;
            case android.R.id.home:
                this.finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (proHelper != null) {
            proHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.single_image_menu, menu);
        return true;
    }

    public void reEdit() {
        // The editor gets the folder plus the current page's image and index, marked as not from
        // the camera, so it opens an existing image rather than a new capture.
        final int position = pager.getCurrentItem();
        ImageBean imageBean = pagerAdapter.getImage(position);
        final BatchEditorData batchEditorData = new BatchEditorData();
        batchEditorData.folderBean = folderBean;
        batchEditorData.imageDataModel = imageBean;
        batchEditorData.currentPosition = position;
        batchEditorData.isCamera = false;
        batchEditorData.objCreatorName = "ReEdit";

        Intent intent = new Intent(this, BatchEditorActivity.class);
        intent.putExtra("BATCH_EDITOR_DATA", batchEditorData);
        startActivity(intent);
    }

    public void toggleFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // XOR flips only the fullscreen bit, so two calls restore the original window flags.
        // Toolbar visibility is toggled at the same time.
        attrs.flags ^= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);

        if (toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    protected void showDeleteDialog() {
        // The position and image are captured when the dialog is built, so confirming deletes the
        // page that was shown at that moment.
        final int position = pager.getCurrentItem();

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.confirmation);
        // The dialog is not cancelable, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.setMessage(R.string.delete_confirm);

        final ImageBean imageBean = pagerAdapter.getImage( position );
        // Delete uses the negative button slot and cancel uses the neutral slot.
        dialog.setNegativeButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The file is removed from disk first, then its entry from the ImageStore, then
                // the adapter reloads so the pager drops it.
                File image = new File(imageBean.getPath());
                if (image.exists()) {
                    image.delete();
                }
                ImageStore.getInstance(getApplicationContext()).deleteImage(imageBean);
                // A count of 1 before the reload means the last image was just deleted. With no
                // page left, the activity closes.
                if (pagerAdapter.getImageCount() == 1) {
                    close();
                }
                pagerAdapter.reloadImages();
                pagerAdapter.refreshViews();
                // The indicator type is set again after the reload, as onResume also does.
                indicator.setIndicatorType(PageIndicator.IndicatorType.FRACTION);

            }
        });

        dialog.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog deleteDialog = dialog.create();
        deleteDialog.show();
    }

    public void close() {
        finish();
    }

    protected void showShareDialog() {
        final int position = pager.getCurrentItem();
        final ImageBean imageBean = pagerAdapter.getImage( position );

        // Names and icons are parallel arrays. Index 0 is PDF and index 1 is image, which matches
        // the which values in the click handler below.
        final String names[] = {getString(R.string.share_as_pdf), getString(R.string.share_as_image)};

        final b_2[] icon = {
                IconHelper.getIcon(CommunityMaterial.Icon.cmd_file_pdf),
                IconHelper.getIcon(CommunityMaterial.Icon.cmd_image)
        };

        ShareOptionAdapter shareOptionAdapter = new ShareOptionAdapter(this, names, icon);

        new android.support.v7.app.AlertDialog.Builder(this)
                .a(R.string.share)
                .setAdapter(shareOptionAdapter,  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                sharePdf(imageBean, position);
                                break;
                            case 1:
                                shareImage(imageBean, position);
                                break;
                        }
                    }
                })
                .c();
    }

    public void sharePdf(final ImageBean imageBean, final int position) {
        DeviceUtils.prepareShare(folderBean, imageBean, position);

    }

    public void shareImage(final ImageBean imageBean, final int position) {
        // The single image is wrapped in a list for shareImages. That list is passed along with
        // the result of prepareShare for the same folder, image and position.
        List<ImageBean> shareData = new ArrayList<ImageBean>();
        shareData.add(imageBean);
        DeviceUtils.shareImages(this, shareData, DeviceUtils.prepareShare(folderBean, imageBean, position));
    }

    @Override
    public void onBackPressed() {
        // The helper gets its back-press hook first; the activity then finishes without calling
        // super.
        if (proHelper != null) {
            proHelper.handleBackPressed();
        }
        finish();
    }

    @Override
    protected void onResume() {
        // Reloading on every resume shows changes made while another activity was in front, such
        // as after reEdit.
        super.onResume();
        pagerAdapter.reloadImages();
        pagerAdapter.refreshViews();
        indicator.setIndicatorType(PageIndicator.IndicatorType.FRACTION);
    }
}
