package com.cv.bellafen.cloudsystem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.cv.docscanner.R;
import com.cv.bellafen.cloudsystem.sync.SyncUtility;
import com.mikepenz.iconics.view.IconicsImageView;

/**
 * A preference that shows sync progress, with an animated arrow for the DOWNLOAD or UPLOAD
 * direction.
 */
public class CloudSyncProgress extends Preference {

    public ProgressBar progressBar;
    public TextView syncText;
    public TextView syncHint;
    public IconicsImageView arrowLeft;
    public IconicsImageView arrowRight;
    public android.animation.ObjectAnimator arrowAnimator;
    public String shownOperation;

    public CloudSyncProgress(Context context) {
        super(context);
        setLayoutResource(R.layout.cloud_sync_progress_layout);
    }

    public CloudSyncProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.cloud_sync_progress_layout);
    }

    /**
     * These state fields can be set before binding; updateProgressView shows them once m() has
     * run.
     */
    public boolean syncing;
    public int currentProgress;
    public int maxProgress;
    public String titleText;
    public String hintText;
    public String operationName;

    public final void updateProgressView() {
        // Until m() binds the views, this call does nothing.
        if (progressBar != null) {
            // The bar is indeterminate only while syncing with no known total (maxProgress 0).
            progressBar.setIndeterminate(syncing && maxProgress == 0);
            // Max is kept at least 1, for example maxProgress 0 gives max 1.
            progressBar.setMax(Math.max(1, maxProgress));
            progressBar.setProgress(currentProgress);
            syncText.setText(titleText);
            if (syncHint != null) {
                syncHint.setText(hintText);
                syncHint.setVisibility(TextUtils.isEmpty(hintText) ? View.GONE : View.VISIBLE);
            }

            String currentOperation = syncing ? operationName : null;
            // The animation is rebuilt only when the operation changes, so repeated progress
            // updates do not restart it.
            if (!TextUtils.equals(shownOperation, currentOperation)) {
                resetArrows();
                arrowLeft.setVisibility(View.INVISIBLE);
                arrowRight.setVisibility(View.INVISIBLE);

                View arrow = null;
                if (TextUtils.equals(currentOperation, SyncUtility.SyncOperation.DOWNLOAD.name())) {
                    arrow = arrowLeft;
                } else if (TextUtils.equals(currentOperation, SyncUtility.SyncOperation.UPLOAD.name())) {
                    arrow = arrowRight;
                }

                // Any operation other than DOWNLOAD or UPLOAD shows no arrow and leaves
                // shownOperation null.
                if (arrow != null) {
                    shownOperation = currentOperation;
                    arrow.setVisibility(View.VISIBLE);
                    // The left arrow moves 0 to -10 px and the right arrow 0 to +10 px, every 300
                    // ms, reversing without end.
                    arrowAnimator = android.animation.ObjectAnimator.ofFloat(arrow, "translationX", 0f, arrow == arrowLeft ? -10f : 10f);
                    arrowAnimator.setDuration(300);
                    arrowAnimator.setInterpolator(new LinearInterpolator());
                    arrowAnimator.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
                    arrowAnimator.setRepeatMode(android.animation.ObjectAnimator.REVERSE);
                    arrowAnimator.start();
                }
            }
        }
    }

    /**
     * Cancels the animation, puts both arrows back at offset 0 and hides them, so the next update
     * picks an arrow anew.
     */
    public final void resetArrows() {
        if (arrowAnimator != null) {
            arrowAnimator.cancel();
            arrowAnimator = null;
        }
        if (arrowLeft != null) {
            arrowLeft.setTranslationX(0);
            arrowLeft.setVisibility(View.INVISIBLE);
        }
        if (arrowRight != null) {
            arrowRight.setTranslationX(0);
            arrowRight.setVisibility(View.INVISIBLE);
        }
        shownOperation = null;
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Stops any animator tied to previously bound views before new ones are looked up.
        resetArrows();
        progressBar = (ProgressBar) holder.findViewById(R.id.progress_infinite);
        syncText = (TextView) holder.findViewById(R.id.sync_txt);
        syncHint = (TextView) holder.findViewById(R.id.sync_hint);
        arrowLeft = (IconicsImageView) holder.findViewById(R.id.arrow_left);
        arrowRight = (IconicsImageView) holder.findViewById(R.id.arrow_right);
        updateProgressView();
    }

    @Override
    public final void onPrepareForRemoval() {
        // The arrow animation is stopped before the superclass removal step runs.
        resetArrows();
        super.onPrepareForRemoval();
    }
}
