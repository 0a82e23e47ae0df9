/*
 * Shows one help video entry as a FastAdapter list row. On bind, it only sets the title text from
 * the wrapped video model; the play icon is looked up but left unchanged, and unbind does nothing.
 */
package com.cv.docscanner.model;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

public class HelpVideoDialogModel extends AbstractItem {

    public YoutubeVideoModel youtubeVideoModel;

    public HelpVideoDialogModel(YoutubeVideoModel youtubeVideoModel) {
        this.youtubeVideoModel = youtubeVideoModel;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.help_video_model_layout;
    }

    @Override
    public int getType() {
        return R.id.video_parent;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to the item whose getViewHolder
     * created it.
     */
    public class ViewHolder extends FastAdapter.ViewHolder<HelpVideoDialogModel> {
        TextView title;
        IconicsImageView playIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
            playIcon = itemView.findViewById(R.id.play_icon);
        }

        @Override
        public void bindView(HelpVideoDialogModel item, List<Object> list) {
            title.setText(item.youtubeVideoModel.title);
        }


        @Override
        public void unbindView(HelpVideoDialogModel item) {

        }
    }
}
