/*
 * Shows one file's preview in a row of the batch-edit list. Each item holds a FileDataModel and
 * the owning MultiBatchEditActivity. bindView puts in a placeholder and tags the row with the
 * file's preview tag. It then either loads a temp file the activity already holds for that file
 * id, or has PreviewHelper build one in the background and passes the finished task to
 * showThumbnail. showThumbnail draws the image only if the row still carries the same tag.
 */
package com.cv.docscanner.model;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.MultiBatchEditActivity;
import com.cv.docscanner.helper.PreviewHelper;
import com.cv.bellafen.common.exceptions.ExceptionHandler;
import com.cv.bellafen.common.helper.ViewHelper;
import com.bellafen.globalappsmodule.ActivityStateHelper;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.io.File;
import java.util.List;
import unnamed.FileDataModel;

public class MultiBatchEditPreviewModal extends AbstractItem<MultiBatchEditPreviewModal, MultiBatchEditPreviewModal.ViewHolder> {
    public FileDataModel fileDataModel;

    public MultiBatchEditActivity editActivity;

    public MultiBatchEditPreviewModal(FileDataModel fileDataModel, Activity editActivity) {
        this.fileDataModel = fileDataModel;
        // The cast means the passed Activity must be a MultiBatchEditActivity, or construction
        // throws ClassCastException.
        this.editActivity = ((MultiBatchEditActivity) editActivity);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bulk_edit_item;
    }

    @Override
    public int getType() {
        // One fixed id for every item of this class, so FastAdapter treats all these rows as a
        // single view type.
        return 2131297465;
    }

    public class ViewHolder extends FastAdapter.ViewHolder<MultiBatchEditPreviewModal> {
        ImageView imageView;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.iv_pager);

        }

        private Object showThumbnail(String mTag, Task task) {
            try {
                // Stop before starting Glide when the activity hosting the row is no longer valid.
                if (ActivityStateHelper.isActivityInvalid(ViewHelper.getActivity(rootView))) return null;
                // A task that fails these checks is logged through ExceptionHandler and nothing is
                // drawn, so the placeholder stays.
                if (task.l() || task.i() == null) {
                    ExceptionHandler.logException(task.h());
                    return null;
                }
                // While the preview was being built, the row may have been recycled for another
                // file. Only a match between the tag captured at bind time and the row's current
                // tag lets the image through, so stale results are dropped.
                if (rootView.getTag() != null) {
                    //check ViewHolder is reusing
                    if (TextUtils.equals(((String) rootView.getTag()), mTag)) {
                        imageView.setVisibility(View.VISIBLE);
                        RequestBuilder transcode = Glide.with(imageView.getContext()).load((File) task.i());
                        // Skipping the disk cache makes Glide read the file as it is on disk now
                        // rather than an earlier cached copy.
                        transcode.diskCacheStrategy(DiskCacheStrategy.NONE);
                        transcode.c0(true);
                        transcode.into(imageView);
                    }
                }
            } catch (Exception e) {
                // Any failure is only logged, leaving the placeholder in place.
                Log.e(getClass().getSimpleName(), "Error:", e);
            }

            return null;
        }


        @Override
        public void bindView(MultiBatchEditPreviewModal model, List<Object> list) {
            String tag = PreviewHelper.getPreviewTag(model.fileDataModel);
            // Reset to the placeholder first so a recycled row never keeps showing the previous
            // file's image while the new one loads.
            imageView.setImageDrawable(ContextCompat.getDrawable(rootView.getContext(), R.drawable.bg_shadow));
            // The tag must be set before the background load starts, because showThumbnail
            // compares against it.
            rootView.setTag(tag);

            // restore the temp bitmap from the temp files when one exists
            final File file = model.editActivity.tempFiles.get(String.valueOf(model.fileDataModel.getId()));
            // Reuse the temp file only if one is stored under this id and still exists on disk.
            // Otherwise build a new preview at size 650, passing the activity's tempFiles map and
            // the shared colour option.
            if (file != null && file.exists()) {
                RequestBuilder transcode = Glide.with(imageView.getContext()).load(file);
                transcode.diskCacheStrategy(DiskCacheStrategy.NONE);
                transcode.c0(true);
                transcode.into(imageView);

            } else {

                // build the preview in the background and show it once it is ready
                PreviewHelper.loadPreview(model.fileDataModel, tag, MultiBatchEditActivity.colorOption, MultiBatchEditPreviewModal.this.editActivity.tempFiles, 650)
                        .f((task) -> showThumbnail(tag, task), Task.j);
            }
        }

        /**
         * Nothing to release here, since bindView resets the image and tag on every bind.
         */
        @Override
        public void unbindView(MultiBatchEditPreviewModal item) {

        }
    }
}
