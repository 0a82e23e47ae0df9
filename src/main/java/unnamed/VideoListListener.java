package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.cv.bellafen.helpvideolibrary.PlayerViewActivity;
import com.cv.bellafen.helpvideolibrary.YoutubeVideoListActivity;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/**
 * The help video list's listeners: a tapped row opens the player for its video (VIDEO_ID_KEY), and
 * the search box filters the rows by title and description as the text changes.
 */
public final class VideoListListener implements OnClickListener<IItem>, SearchView.OnQueryTextListener {
    public final YoutubeVideoListActivity activity;

    public VideoListListener(YoutubeVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClick(View view, IAdapter<IItem> adapter, IItem item, int position) {
        if (!(item instanceof YoutubeVideoItem)) {
            return false;
        }
        Intent intent = new Intent(activity, PlayerViewActivity.class);
        intent.putExtra("VIDEO_ID_KEY", ((YoutubeVideoItem) item).label.videoId);
        activity.startActivity(intent);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.videoItems.filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        activity.videoItems.filter(newText);
        activity.updateEmptyView();
        return true;
    }
}
