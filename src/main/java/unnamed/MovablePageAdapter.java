/*
 * Shows the pages of a batch as image thumbnails in a RecyclerView and reorders them while the
 * user drags. onCreateViewHolder builds a bare ImageView for each row, onBindViewHolder loads each
 * page's file into it through Glide, and itemTouchOnMove swaps entries in the shared pages list.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The page grid of MovablePagesFragment: one thumbnail per page of the batch (BatchItem), which
 * the user drags to a new place; the move reorders the batch's own page list.
 */
public final class MovablePageAdapter extends RecyclerView.Adapter<MovablePageAdapter.PageHolder> implements ItemTouchCallback {
    public Context context;
    public MovablePagesFragment fragment;
    public ArrayList pages = new ArrayList();

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Row height is a third of the parent's width, so a 900 px wide parent gives 300 px rows.
        // Before layout the width is 0, and the row falls back to wrap_content.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // pages must hold only BatchItem objects, since any other element fails this cast.
        BatchItem page = (BatchItem) pages.get(position);
        Glide.with(holder.image.getContext()).load(page.fileDataModel.getFile()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public boolean itemTouchOnMove(int oldPosition, int newPosition) {
        // Swapping keeps the list size unchanged, and notifyItemMoved lets the view animate the
        // step instead of rebinding every row.
        Collections.swap(pages, oldPosition, newPosition);
        notifyItemMoved(oldPosition, newPosition);
        return true;
    }

    /**
     * Nothing is needed on drop, because each move step has already changed the list.
     */
    @Override
    public void itemTouchDropped(int oldPosition, int newPosition) {
    }

    /** One page thumbnail. */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public PageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
