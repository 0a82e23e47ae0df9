/*
 * Builds a help-video tab on top of HelpListTab. onCreateView lays a button over the inherited
 * root view, load gathers the video rows and passes them to showItems, and matches and open handle
 * a query and a tap for a single row. moreVideosButton is null until onCreateView has run.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.docscanner.model.HelpVideoDialogModel;
import com.cv.docscanner.model.YoutubeVideoModel;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The help videos tab: every screen's help videos of the app config (DocUtils.loadHelpVideos), each
 * once; a row plays its video. The footer button opens the full video list (as the help videos
 * dialog's "more videos" does); the screen disables it while its search is open.
 */
public class VideosTab extends HelpListTab {
    public Button moreVideosButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The root is cast to FrameLayout below, so the inherited layout must be one or the cast
        // throws.
        View root = super.onCreateView(inflater, parent, savedInstanceState);
        moreVideosButton = new Button(inflater.getContext());
        moreVideosButton.setText(R.string.more_videos);
        moreVideosButton.setOnClickListener(v -> startActivity(new Intent(getActivity(), com.cv.bellafen.helpvideolibrary.YoutubeVideoListActivity.class)));
        ((FrameLayout) root).addView(moreVideosButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return root;
    }

    @Override
    public void load() {
        ArrayList rows = new ArrayList();
        HashSet<String> seen = new HashSet<>();
        for (YoutubeVideoKeyEnum key : YoutubeVideoKeyEnum.values()) {
            for (Object video : DocUtils.loadHelpVideos(key.getKey())) {
                YoutubeVideoModel model = (YoutubeVideoModel) video;
                // HashSet.add returns false for an id already seen, so a video listed under
                // several keys gets one row, for the first key in enum order.
                if (seen.add(model.videoId)) {
                    rows.add(new HelpVideoDialogModel(model));
                }
            }
        }
        showItems(rows);
    }

    @Override
    public boolean matches(IItem item, String query) {
        // Only the title is searched, and rows of any other item type never match.
        return item instanceof HelpVideoDialogModel && ((HelpVideoDialogModel) item).youtubeVideoModel.title.toLowerCase().contains(query);
    }

    @Override
    public void open(IItem item) {
        // getActivity is null while the fragment is detached, and then a tap does nothing.
        if (item instanceof HelpVideoDialogModel && getActivity() != null) {
            DocUtils.openHelpVideo(getActivity(), ((HelpVideoDialogModel) item).youtubeVideoModel.videoId);
        }
    }
}
