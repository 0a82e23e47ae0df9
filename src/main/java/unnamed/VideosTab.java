package unnamed;

import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.docscanner.model.HelpVideoDialogModel;
import com.cv.docscanner.model.YoutubeVideoModel;
import com.mikepenz.fastadapter.IItem;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The help videos tab: every screen's help videos of the app config (DocUtils.loadHelpVideos), each
 * once; a row plays its video.
 */
public class VideosTab extends HelpListTab {

    @Override
    public void load() {
        ArrayList rows = new ArrayList();
        HashSet<String> seen = new HashSet<>();
        for (YoutubeVideoKeyEnum key : YoutubeVideoKeyEnum.values()) {
            for (Object video : DocUtils.loadHelpVideos(key.getKey())) {
                YoutubeVideoModel model = (YoutubeVideoModel) video;
                if (seen.add(model.videoId)) {
                    rows.add(new HelpVideoDialogModel(model));
                }
            }
        }
        showItems(rows);
    }

    @Override
    public boolean matches(IItem item, String query) {
        return item instanceof HelpVideoDialogModel && ((HelpVideoDialogModel) item).youtubeVideoModel.title.toLowerCase().contains(query);
    }

    @Override
    public void open(IItem item) {
        if (item instanceof HelpVideoDialogModel && getActivity() != null) {
            DocUtils.openHelpVideo(getActivity(), ((HelpVideoDialogModel) item).youtubeVideoModel.videoId);
        }
    }
}
