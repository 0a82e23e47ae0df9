/*
 * Binds a folder row: title, date, type icon, thumbnail, lock badges, selection overlay, and the
 * favourite, pin and sync icons. Folder details (preview paths and image counts) load lazily. When
 * an entry has none, bindView creates an empty FolderStats, marks it for refresh and queues a
 * background load whose result is applied on the UI thread. Rows are recycled, so the item view is
 * tagged with the bound documentId, and the callback redraws only if the tag still matches. The
 * first bind and that callback both call bindDetails.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.model.ViewSourceMode;
import com.cv.docscanner.R;
import com.google.android.material.card.MaterialCardView;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.List;

public final class FolderViewHolder extends BaseBindableViewHolder {
   public ImageView thumbnail;
   public IconicsImageView favoriteIcon;
   public IconicsImageView typeIcon;
   public IconicsImageView pinIcon;
   public IconicsImageView actionIcon;
   public View selectedOverlay;
   public View timeDetailsContainer;
   public TextView titleText;
   public TextView timeText;
   public TextView countText;
   public MaterialCardView detailsCard;
   public ImageView badgeView;
   public ImageView lockBadge;
   public IconicsImageView syncIconView;
   public View starContainer;
   public LinearLayout syncButtonContainer;

   /**
    * Looks up every child view once. The action icon gets its three-dot drawable here because it
    * does not vary per entry.
    */
   public FolderViewHolder(View view) {
      super(view);
      this.thumbnail = view.findViewById(R.id.folder_thumbnail);
      this.favoriteIcon = view.findViewById(R.id.folder_favorite_icon);
      this.typeIcon = view.findViewById(R.id.folder_type_icon);
      this.pinIcon = view.findViewById(R.id.folder_pin_icon);
      this.actionIcon = view.findViewById(R.id.folder_action_icon);
      this.actionIcon.setImageDrawable(IconFactory.create(CommunityMaterial.Icon.cmd_dots_vertical));
      this.selectedOverlay = view.findViewById(R.id.folder_selected_overlay);
      this.timeDetailsContainer = view.findViewById(R.id.folder_time_details_container);
      this.titleText = view.findViewById(R.id.folder_title_text);
      this.timeText = view.findViewById(R.id.folder_time_text);
      this.countText = view.findViewById(R.id.folder_count_text);
      this.detailsCard = view.findViewById(R.id.folder_details_card);
      this.badgeView = view.findViewById(R.id.folder_badge);
      this.lockBadge = view.findViewById(R.id.folder_lock_badge);
      this.syncIconView = view.findViewById(R.id.folder_sync_icon);
      this.starContainer = view.findViewById(R.id.folder_star_container);
      this.syncButtonContainer = view.findViewById(R.id.folder_sync_button_container);
   }

   /**
    * The card is GONE when there are no children, unless detailsMode is 1, which keeps it
    * VISIBLE.
    */
   public final void bindDetails(FolderListItem entry) {
      FolderListItem.bindCount(entry, entry.details, this.countText, this.timeDetailsContainer);
      MaterialCardView card = this.detailsCard;
      byte visibility;
      if (entry.details.itemCount <= 0 && entry.detailsMode != 1) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      card.setVisibility(visibility);
      // The sync icon reads the same details, so it is refreshed whenever the counts are.
      SyncIconBinder.updateSyncIcon(this.syncIconView, entry.details, entry);
   }

   @Override
   public final void bindView(IItem item, List payloads) {
      FolderListItem entry = (FolderListItem)item;
      View starContainer = this.starContainer;
      ImageView thumbnail = this.thumbnail;
      // This tag identifies the row's current entry; the async callback below compares it with its
      // own id before it touches any view.
      this.itemView.setTag(R.id.folder_basic_details_bound_id_tag, entry.documentId);
      Boolean inLockedBucket = entry.inLockedBucket;
      // inLockedBucket is computed once and cached on the entry. Type 1 always counts as in a locked
      // bucket; other types are judged by parentId.
      if (inLockedBucket == null) {
         if (entry.kind == 1) {
            inLockedBucket = true;
         } else {
            inLockedBucket = FolderListItem.isInLockedBucket(entry.parentId);
         }

         entry.inLockedBucket = inLockedBucket;
      }

      IconDrawable typeDrawable = DocumentThumbnailUtils.createThumbnailDrawable(entry, false);
      this.typeIcon.setImageDrawable(typeDrawable);
      View itemView = this.itemView;
      Context context = itemView.getContext();
      // On a dark surface (luminance under 0.5) the card stroke is 3 px wide, otherwise 1. A black
      // surface, luminance 0, gets 3; a white one, luminance 1, gets 1.
      int surfaceColor = FolderItem.resolveThemeColor(R.attr.colorSurface, context);
      ((MaterialCardView)itemView).setStrokeWidth(androidx.core.graphics.ColorUtils.calculateLuminance(surfaceColor) < 0.5 ? 3 : 1);
      // On first bind an empty FolderStats with an empty entry list is attached, so later code can
      // read details and its entries without null checks until the load finishes.
      if (entry.details == null) {
         FolderStats details = new FolderStats();
         details.entries = new ArrayList();
         entry.details = details;
         entry.needsDetailsRefresh = true;
      }

      // detailsLoading keeps a second load from starting while one is pending. needsDetailsRefresh
      // stays true until a load succeeds, so a faulted or null result lets a later bind retry.
      if (entry.needsDetailsRefresh) {
         boolean loading = entry.detailsLoading;
         if (!loading && !loading) {
            entry.detailsLoading = true;
            long id = entry.documentId;
            BucketDeleteTask task = new BucketDeleteTask(id, 3);
            // The task runs on DocumentThumbnailUtils.executor and the continuation on the UI
            // thread, so the entry fields and views below are written from the main thread.
            TaskResult.call(DocumentThumbnailUtils.executor, task).continueWith(result -> {
               // The loaded preview paths and the page count go into the
               // entry's details; the row is redrawn only while it still shows this entry.
               entry.detailsLoading = false;
               if (!result.isFaulted() && result.getResult() != null) {
                  entry.details.entries = (java.util.ArrayList) result.getResult();
                  // itemCount decides the card's visibility in bindDetails; totalCount and
                  // syncedCount feed the sync icon.
                  entry.details.itemCount = CVDatabaseHandler.getInstance().countImages(new PlacementOptions(id, Boolean.FALSE));
                  ImageCountSummary counts = new ImageCountSummary();
                  CVDatabaseHandler.getInstance().countFolderImages(new PlacementOptions(id, Boolean.FALSE), counts);
                  entry.details.totalCount = counts.imageCount;
                  entry.details.syncedCount = counts.cloudSyncCount;
                  entry.tagList = entry.details.entries;
                  entry.needsDetailsRefresh = false;
                  // After recycling, the view may show another entry. The tag check then skips the
                  // redraw, but the entry keeps the loaded data for its next bind.
                  if (Long.valueOf(id).equals(this.itemView.getTag(R.id.folder_basic_details_bound_id_tag))) {
                     this.bindDetails(entry);
                     DocumentThumbnailUtils.loadThumbnail(entry, this.thumbnail);
                  }
               }
               return null;
            }, TaskResult.UI_THREAD_EXECUTOR);
         }
      }

      // An entry that already had details but no tagList takes the current entries.
      if (entry.tagList == null) {
         entry.tagList = entry.details.entries;
      }

      DocumentThumbnailUtils.loadThumbnail(entry, thumbnail);
      boolean restricted;
      // restricted is true in FAV view mode, or whenever UsageValidator.limits.id is non-zero.
      if (entry.viewSourceMode != ViewSourceMode.FAV && UsageValidator.limits.id == 0L) {
         restricted = false;
      } else {
         restricted = true;
      }

      DocumentThumbnailUtils.updateLockIcons(entry, this.badgeView, this.lockBadge, thumbnail, restricted);
      if (entry.actionHidden) {
         this.actionIcon.setVisibility(View.GONE);
      } else {
         this.actionIcon.setVisibility(View.VISIBLE);
      }

      this.titleText.setText(entry.getDisplayName());
      this.timeText.setText(FolderListItem.formatListDate(entry.folderPath));
      // Runs with whatever details exist now, possibly the empty placeholder; the load callback
      // runs it again with real counts.
      this.bindDetails(entry);
      if (entry.isSelected()) {
         this.selectedOverlay.setVisibility(View.VISIBLE);
      } else {
         this.selectedOverlay.setVisibility(View.GONE);
      }

      // Favourite (colour index 1) entries always show the star container. Otherwise it needs
      // inLockedBucket to be true, and null counts as false.
      if (entry.colorIndex != 1) {
         inLockedBucket = entry.inLockedBucket;
         if (inLockedBucket != null && inLockedBucket) {
            starContainer.setVisibility(View.VISIBLE);
         } else {
            starContainer.setVisibility(View.GONE);
         }
      } else {
         starContainer.setVisibility(View.VISIBLE);
      }

      SyncIconBinder.updateFavoriteIcon(this.favoriteIcon, entry.colorIndex);
      SyncIconBinder.updatePinIcon(this.pinIcon, entry.pinned);
      boolean highlighted;
      // An id found in activeIds gives the row a blue_100 background, and a DispatchRunnable7
      // holding this holder and entry is posted to the main looper to run 5000 ms later.
      if (FolderListItem.activeIds.contains(entry.documentId)) {
         highlighted = true;
      } else {
         highlighted = false;
      }

      LinearLayout container = this.syncButtonContainer;
      if (highlighted) {
         container.setBackgroundColor(com.cv.bellafen.common.helper.ResourceHelper.getColor(R.color.blue_100));
         (new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable7(1, this, entry), 5000L);
      } else {
         container.setBackgroundColor(ThemeColors.surfaceColor);
      }

   }

   @Override
   public final void unbindView(IItem item) {
      FolderListItem entry = (FolderListItem)item;
   }
}
