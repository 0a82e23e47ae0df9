/*
 * Handles loading a playlist's video list, both when the user pulls to refresh and when the HTTP
 * call returns. onRefresh asks the activity to load the playlist videos. A successful response is
 * parsed into video items and handed to the UI thread with one UiUpdateRunnable variant, and any
 * failure while handling it sends an error message through another. A network failure stops the
 * refresh spinner and refreshes the empty view.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cv.bellafen.helpvideolibrary.YoutubeVideoListActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class YoutubeVideoCallback implements SwipeRefreshLayout.OnRefreshListener, Callback {
    public final YoutubeVideoListActivity activity;

    public YoutubeVideoCallback(YoutubeVideoListActivity youtubeVideoListActivity) {
        this.activity = youtubeVideoListActivity;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        YoutubeVideoListActivity youtubeVideoListActivity = this.activity;
        // Errors while updating the activity are ignored, so a failure here ends silently.
        try {
            SwipeRefreshLayout swipeRefreshLayout = youtubeVideoListActivity.swipeRefreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            youtubeVideoListActivity.updateEmptyView();
        } catch (Exception unused) {
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        YoutubeVideoListActivity youtubeVideoListActivity = this.activity;
        try {
            if (response.isSuccessful()) {
                String body = response.body().string();
                ArrayList videos = new ArrayList();
                // Each item needs snippet.title, snippet.description, snippet.thumbnails.high.url
                // and snippet.resourceId.videoId; if any is missing, a JSONException sends the
                // whole response to the error path and no partial list is shown.
                JSONArray items = new JSONObject(body).getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    JSONObject snippet = items.getJSONObject(i).getJSONObject("snippet");
                    String title = snippet.getString("title");
                    String description = snippet.getString("description");
                    String thumbnailUrl = snippet.getJSONObject("thumbnails").getJSONObject("high").getString("url");
                    String videoId = snippet.getJSONObject("resourceId").getString("videoId");
                    videos.add(new YoutubeVideoItem(new YoutubeVideo(videoId, title, description, thumbnailUrl)));
                }
                // Results go through runOnUiThread because this callback may run off the UI
                // thread.
                youtubeVideoListActivity.runOnUiThread(new UiUpdateRunnable(this, videos, false, 1));
                return;
            }
            // A response that is not successful is closed and turned into an IOException, so it
            // reaches the same error path as a parse failure.
            response.close();
            throw new IOException("Unexpected code " + response);
        } catch (Exception e) {
            try {
                String message = ErrorLogger.getErrorMessage(e);
                // If even posting the error fails, that failure is ignored.
                youtubeVideoListActivity.runOnUiThread(new UiUpdateRunnable(this, message, false, 2));
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onRefresh() {
        YoutubeVideoListActivity youtubeVideoListActivity = this.activity;
        int i = YoutubeVideoListActivity.DEFAULT_VALUE;
        youtubeVideoListActivity.loadPlaylistVideos();
    }
}
