/*
 * Lists help videos from one fixed YouTube playlist in a searchable, refreshable grid, and opens a
 * tapped video with PlayerLauncher. loadPlaylist builds a playlistItems request to the YouTube
 * Data API and hands it to VideoApiClient. The success handler parses each item's snippet into a
 * VideoInfo wrapped in VideoItemModel, then passes the list to the adapter through runOnUiThread.
 * The search box sends each text change to adapter.v. A predicate registered on adapter.x()
 * matches title or description ignoring case. Pull-to-refresh repeats the same request.
 * updateEmptyView shows emptyView whenever the adapter has no items.
 */
package com.bellafen.helpvideolibrary;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellafen.helpvideolibrary.VideoItemModel;
import com.bellafen.helpvideolibrary.VideoInfo;
import com.mikepenz.fastadapter.m;
import com.mikepenz.fastadapter.t.h_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import bellafen.common.activity.BaseActivity;
import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppUtils;
import bellafen.common.helper.CrashReporter;
import bellafen.common.helper.ResourceHelper;
import bellafen.common.ViewTypeModels.ModelFactory;

import okhttp3.Response;
import okhttp3.d;
import okhttp3.e_2;
import okhttp3.s;
import okhttp3.w;

import org.json.JSONArray;
import org.json.JSONObject;

public class YoutubeVideoListActivity extends BaseActivity {
    com.mikepenz.fastadapter.r.a adapter;
    SearchView searchView;
    SwipeRefreshLayout swipeRefresh;
    TextView emptyView;

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.help);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.help);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Divides the width from ModelFactory.getScreenWidth by 300 and never returns fewer than 3.
     * For example, a width of 1200 gives 4, and 600 gives 2, which is raised to 3. After an
     * exception width stays 0, so the result is 3.
     */
    public static int calculateColumnCount(Context context) {
        int width = 0;
        try {
            int width1 = ModelFactory.getScreenWidth(com.mikepenz.materialize.e.a.f(context));
            float widthDPs = width1;
            width = (int) widthDPs / 300;

        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return Math.max(width, 3);
    }

    private void loadPlaylist(String playlistId) {
        String apiKey = CrashReporter.getApiKey();

        // Asks for part "id, snippet" of the given playlist, with maxResults 50, so one response
        // holds at most 50 items.
        s.a httpBuilder = s.r("https://www.googleapis.com/youtube/v3/playlistItems").p();
        httpBuilder.b("part", "id, snippet");
        httpBuilder.b("playlistId", playlistId);
        httpBuilder.b("key", apiKey);
        httpBuilder.b("maxResults", "50");

        w.a builder = new w.a();
        builder.j(httpBuilder.c());
        builder.d();

        d call = VideoApiClient.getInstance().a(builder.b());
        call.t(new e_2() {
            @Override
            public void a(d call, Response response) {
                try {
                    // When response.r() is false, the response is closed and an IOException is
                    // thrown. The catch below logs it, shows a toast and updates the empty view.
                    if (!response.r()) {
                        response.close();
                        throw new IOException("Unexpected code " + response);
                    }
                    String responseBody = response.b().s();
                    List<VideoItemModel> videos = new ArrayList<>();

                    JSONObject jsonResponse = new JSONObject(responseBody);
                    JSONArray jsonArray = jsonResponse.getJSONArray("items");

                    // Every item needs snippet.title, description, thumbnails.high.url and
                    // resourceId.videoId. A single missing field makes getJSONObject or getString
                    // throw, and then no videos from this response are passed to the adapter.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject videoJson = jsonArray.getJSONObject(i)
                                .getJSONObject("snippet");

                        String title = videoJson.getString("title");
                        String description = videoJson.getString("description");
                        String thumbnailUrl = videoJson.getJSONObject("thumbnails")
                                .getJSONObject("high")
                                .getString("url");
                        String videoId = videoJson.getJSONObject("resourceId").getString("videoId");

                        VideoInfo videoInfo = new VideoInfo(
                                videoId, title, description, thumbnailUrl);

                        videos.add(new VideoItemModel(videoInfo));
                    }

                    // The swipeRefresh check covers a reply that arrives before onCreate has
                    // looked up the layout, because loadPlaylist is first called earlier than that
                    // lookup.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (swipeRefresh != null) {
                                adapter.u();
                                adapter.q(videos);
                                swipeRefresh.setRefreshing(false);
                                updateEmptyView();
                            }
                        }
                    });
                } catch (Exception e) {
                    try {
                        // logException returns the text that the toast below shows.
                        final String errorMessage = ExceptionLogger.logException(e);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateEmptyView();
                                if (swipeRefresh != null) {
                                    swipeRefresh.setRefreshing(false);
                                }
                                Toast.makeText(YoutubeVideoListActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception ex) {
                        // ignored
                    }
                }

            }

            @Override
            public void b(d call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (swipeRefresh != null) {
                                swipeRefresh.setRefreshing(false);
                            }
                            updateEmptyView();
                        } catch (Exception ex) {
                            // ignored
                        }
                    }
                });

            }
        });
    }


    public void updateEmptyView() {
        // Hidden only when emptyView and adapter both exist and adapter.g() is above zero. A null
        // adapter counts as empty.
        if (emptyView != null && adapter != null && adapter.g() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an open search box. Only the next press leaves the screen.
        if(searchView != null && !searchView.isIconified()) {
            searchView.onActionViewCollapsed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_video_list);
        setupToolbar();

        RecyclerView recyclerView = findViewById(R.id.video_list_view);
        emptyView = findViewById(R.id.emptyView);

        String playlistId = "PLvLXTqZIUm5etwIy3SMYUUi0kcxHilvPn";
        // The request starts before adapter and swipeRefresh are assigned. That order is why the
        // reply handlers check swipeRefresh for null.
        loadPlaylist(playlistId);

        adapter = new com.mikepenz.fastadapter.r.a();
        com.mikepenz.fastadapter.b fastAdapter = com.mikepenz.fastadapter.b.f0(adapter);
        recyclerView.setAdapter(fastAdapter);

        RecyclerView.LayoutManager layoutManager;
        // When AppUtils.isTablet or CrashReporter.isPhone is true, the grid gets
        // calculateColumnCount columns, at least 3. Otherwise it gets 2.
        if (AppUtils.isTablet() || CrashReporter.isPhone()) {
            layoutManager = new GridLayoutManager(this, calculateColumnCount(this));
        } else {
            layoutManager = new GridLayoutManager(this, 2);
        }

        recyclerView.setLayoutManager(layoutManager);


        adapter.x().b(new m.a<VideoItemModel>() {
            @Override
            public boolean a(VideoItemModel item, CharSequence constraint) {
                return AppUtils.containsIgnoreCase(item.videoInfo.getTitle(), String.valueOf(constraint)) ||
                        AppUtils.containsIgnoreCase(item.videoInfo.getDescription(), String.valueOf(constraint));
            }
        });

        fastAdapter.l0(new h_2<VideoItemModel>() {
            @Override
            public boolean i(View view, com.mikepenz.fastadapter.c<VideoItemModel> adapter, VideoItemModel item, int position) {
                PlayerLauncher.launch(YoutubeVideoListActivity.this,item.videoInfo.getVideoId());
                return false;
            }
        });

        updateEmptyView();
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        // The spinner is on from the start and is turned off by the success, error or failure
        // handler.
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.j_2() {
            @Override
            public void a() {
                String playlistId = "PLvLXTqZIUm5etwIy3SMYUUi0kcxHilvPn";
                loadPlaylist(playlistId);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        g.d.b.f.b.a(getMenuInflater(), this, R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setQueryHint(ResourceHelper.getString(R.string.search));
        searchView.setOnQueryTextListener(new SearchView.l() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke passes the current text to the adapter. Submitting the query
                // returns false and does nothing more.
                adapter.v(s);
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

}
