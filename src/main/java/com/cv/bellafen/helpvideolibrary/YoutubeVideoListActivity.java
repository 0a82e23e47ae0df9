/*
 * Help screen that downloads a playlist's items over HTTP and shows them as a searchable grid of
 * video cards. onCreate enqueues the playlist request, builds the adapter and grid, and attaches a
 * filter predicate and click handler, while YoutubeVideoCallback handles both the HTTP response
 * and pull-to-refresh. VideoListListener serves as both the item click listener and the search
 * query listener. The shared fields are written in onCreate and onCreateOptionsMenu so callbacks
 * built around this activity can reach them.
 */
package com.cv.bellafen.helpvideolibrary;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.activity.BaseActivity;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.ActivityUtils;
import unnamed.BackPressHandler;
import unnamed.BannerFetchCallback;
import unnamed.CommonUtils;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.SubtitleFactoryStub;
import unnamed.VideoListListener;
import unnamed.YoutubeVideoCallback;

public class YoutubeVideoListActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ItemAdapter videoItems;
    public TextView emptyView;
    public SearchView searchView;
    public BackPressHandler backPressedCallback;
    public SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Builds a GET to the playlistItems endpoint asking for id and snippet parts, at most 50
     * entries in a single page, and enqueues it on a new OkHttpClient so the response arrives
     * asynchronously in YoutubeVideoCallback rather than blocking the main thread.
     */
    public final void loadPlaylistVideos() {
        // The API key is kept encoded in the source and decoded at runtime just before use.
        String key = DocScannerUtils2.decode("QUl6YVN5RFByXzhqZVFwemEyRXg5ZlY1VjNkV2ZxMmMxdTcwcWtJ");
        String playlistId = "PLvLXTqZIUm5etwIy3SMYUUi0kcxHilvPn";
        HttpUrl url = HttpUrl.parse("https://www.googleapis.com/youtube/v3/playlistItems")
                .newBuilder()
                .addQueryParameter("part", "id, snippet")
                .addQueryParameter("playlistId", playlistId)
                .addQueryParameter("key", key)
                .addQueryParameter("maxResults", "50")
                .build();
        Request.Builder builder = new Request.Builder().url(url).get();
        new OkHttpClient()
                .newCall(builder.build()).enqueue(new YoutubeVideoCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video_list);

        //handling the back button
        if (backPressedCallback == null) {
            // The null check keeps the back callback from being registered more than once.
            backPressedCallback = new BackPressHandler(this, 27);
            getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.help);
        setSupportActionBar(toolbar);
        // Set again after setSupportActionBar, which can replace the toolbar title with the
        // activity label.
        toolbar.setTitle(R.string.help);
        toolbar.setNavigationOnClickListener(v -> this.getOnBackPressedDispatcher().onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.video_list_view);
        emptyView = findViewById(R.id.emptyView);
        // Load videos
        loadPlaylistVideos();

        //Setup Adapter
        videoItems = new ItemAdapter();
        FastAdapter fastAdapterItems = FastAdapter.with(videoItems);

        // Setup RecyclerView
        recyclerView.setAdapter(fastAdapterItems);
        //if the device is a tablet then add more grid column
        GridLayoutManager layoutManager;
        // Adjust the number of columns based on screen size
        boolean isTablet = DocScannerUtils2.isTablet() || ActivityUtils.isLandscape();
        if (isTablet) {
            int columns;
            try {
                // Width divided by 300 with integer division, but never fewer than 3; e.g. 960
                // gives 3 and 1250 gives 4.
                columns = Math.max(BannerFetchCallback.pxToDp(CommonUtils.getScreenWidth(this)) / 300, 3);
            } catch (Exception e) {
                columns = 3; // fallback
                ErrorLogger.log(e);
            }
            // Create the GridLayoutManager
            layoutManager = new GridLayoutManager(this, columns);
        } else {
            // Default to 2 columns for phones
            layoutManager = new GridLayoutManager(this, 2);
        }
        recyclerView.setLayoutManager(layoutManager);
        // This predicate decides which items stay visible when the adapter filter is applied from
        // the search box.
        videoItems.getItemFilter().withFilterPredicate(new SubtitleFactoryStub());
        fastAdapterItems.withOnClickListener(new VideoListListener(this));
        // The adapter was just created empty, so this first call makes the empty view visible.
        updateEmptyView();

        //for implement the swipe refresh
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The spinner starts on because a load was already enqueued above.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(new YoutubeVideoCallback(this));
    }

    /**
     * A null empty view is skipped; a null adapter or a count of zero or less shows it, and only a
     * non-empty adapter hides it.
     */
    public final void updateEmptyView() {
        // Show or hide the empty view based on whether the adapter has items
        if (emptyView == null || videoItems == null || videoItems.getAdapterItemCount() <= 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.search_menu, menu, false);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // The search view is stored in a field so other callbacks can read or clear its query.
        searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(ModuleAppConfig.instance.getString(R.string.search));
        // A fresh VideoListListener handles query text, separate from the one used for item
        // clicks.
        searchView.setOnQueryTextListener(new VideoListListener(this));
        return super.onCreateOptionsMenu(menu);
    }

}
