package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the video list into the fragment and opens a video when its item is clicked.
 */
public final class VideoListCallback implements ComponentEventListener,Callback
{
    public final VideoListFragment fragment;

    public VideoListCallback(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {

            // Throw an error if the response is not successful
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }

            // Get the response body as a string
            String responseBody = response.body().string();

            // Parse the response body as a JSON object
            JSONObject json = new JSONObject(responseBody);

            // Get the "items" array from the JSON object
            JSONArray items = json.getJSONArray("items");

            // Loop through the "items" array
            for (int i = 0; i < items.length(); i++) {

                // Get the current item as a JSON object
                JSONObject item = items.getJSONObject(i);

                // Get the "snippet" object from the item
                JSONObject snippet = item.getJSONObject("snippet");

                // Get the video title, description, and thumbnail url from the snippet
                String title = snippet.getString("title");
                String description = snippet.getString("description");
                // Every key here is required; a missing key throws and goes to the error path, and
                // items already added stay in the list.
                String thumbnailUrl = snippet.getJSONObject("thumbnails").getJSONObject("high").getString("url");

                // Get the video id from the snippet object
                String videoId = snippet.getJSONObject("resourceId").getString("videoId");

                // Create a video data object with the video details
                VideoData video = new VideoData(videoId, title, description, thumbnailUrl);

                // Add the video to the list
                fragment.items.add(new VideoItem(video));
            }

            // Continue on the UI thread
            fragment.getActivity().runOnUiThread(new DispatchRunnable(this,24));

        } catch (Exception e) {
            // Errors while reporting are swallowed, because the fragment may already be gone.
            try{
                // Describe the error
                String error = ErrorLogger.getErrorMessage(e);
                // Report the error on the UI thread
                fragment.getActivity().runOnUiThread(new ErrorDispatchRunnable(8,this,error));
            }catch (Exception e1){
            }

        }
    }

    @Override
    public void onFailure(Call call, IOException e) {

        try {
            // Stop the refresh indicator and report the failure on the UI thread
            fragment.getActivity().runOnUiThread(() -> {
                if(fragment.refreshLayout!=null)fragment.refreshLayout.setRefreshing(false);

                fragment.onLoadFailed();
            });

        } catch (Exception ex) {

        }

    }

    @Override
    public boolean onItemClick(View v, com.mikepenz.fastadapter.IAdapter item, AdapterItem adapterItem, int second) {
        // Opens the video by its id; returning false leaves the click to other handlers.
        VideoItem videoItem=(VideoItem)adapterItem;                                                                                  App.openUrl(fragment.getContext(),videoItem.data.id);
        return false;
    }
}
