/*
 * Shows one help video as a FastAdapter row. The adapter inflates video_item_row and wraps it in
 * the ViewHolder, which looks up the thumbnail, title and description views once per row. bindView
 * then fills those views from the YoutubeVideo, with Glide loading the thumbnail address, and
 * unbindView empties them before the row is reused for another video.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * A row of the help video list (YoutubeVideoListActivity): the video's thumbnail, title and
 * description. `label` is the video; the list's search filter (SubtitleFactoryStub) matches its title
 * and subtitle.
 */
public final class YoutubeVideoItem extends AbstractItem<YoutubeVideoItem, YoutubeVideoItem.ViewHolder> {
    public final YoutubeVideo label;

    public YoutubeVideoItem(YoutubeVideo label) {
        this.label = label;
    }

    /**
     * The layout id also serves as the view type, so every YoutubeVideoItem shares one pool of
     * recycled holders.
     */
    @Override
    public int getType() {
        return R.layout.video_item_row;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.video_item_row;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.title.setText(label.title);
        holder.subtitle.setText(label.subtitle);
        Glide.with(holder.itemView.getContext()).load(label.thumbnailUrl).into(holder.thumbnail);
    }

    /**
     * Clearing the texts and the Glide request stops a recycled row from showing the previous
     * video, or from receiving that video's late thumbnail.
     */
    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);
        holder.title.setText(null);
        holder.subtitle.setText(null);
        Glide.with(holder.itemView.getContext()).clear(holder.thumbnail);
    }

    /**
     * Holds the three views found once per inflated row, so binding does no view lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView subtitle;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.video_thumbnail);
            title = view.findViewById(R.id.video_title);
            subtitle = view.findViewById(R.id.video_description);
        }
    }
}
