/*
 * Fetches one help-center section's article list as JSON with Volley, turns each article into a
 * FaqListItem and shows them in a searchable RecyclerView; tapping an article opens its page in
 * HelpOrFAQWebViewActivity. A load runs on create and on each refresh: loadArticles checks the
 * network and queues the request, and the response goes through onArticlesLoaded, readArticles and
 * setupRecyclerView, which also installs the title filter. The articles list is the shared source
 * for the adapter, for updateList when the query is cleared, and for the empty-view toggle.
 * readArticles and isNetworkAvailable are static, so the help screens reuse them.
 */
package com.cv.docscanner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.FAQModel;
import com.cv.bellafen.common.activity.BaseActivity;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ItemFilterListener;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionItemHandler;
import unnamed.ActivityUtils;
import unnamed.AppUtils2;
import unnamed.ClickHandler;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.FaqListItem;
import unnamed.FileUtils;
import unnamed.MenuCollapseListener;

public class FAQActivity extends BaseActivity implements OnClickListener<IItem>, ItemFilterListener<IItem> {
    public static final int NO_FLAG = 0;

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Holds this screen so lambdas and static helpers have a Context; it is set in onCreate before
     * loadArticles needs it.
     */
    public FAQActivity activity;
    public TextView emptyView;
    /**
     * Raw list of FaqListItem in server order; onArticlesLoaded replaces its contents, and
     * setupRecyclerView and updateList copy it into the adapter.
     */
    public ArrayList articles;
    public FastItemAdapter adapter;
    /**
     * The offline notice currently shown, kept so the next offline attempt can dismiss it before
     * showing a new one.
     */
    public Snackbar snackbar;
    /**
     * Created lazily by loadArticles and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    // The help center's root is the setting HELP_SERVER_URL (the help center's own by default).
    public final String faqUrl = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("HELP_SERVER_URL", "https://help.example/") + "api/v2/help_center/en-us/sections/115000437991-Doc-Scanner/articles.json";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.faq_recyclerview), true, false, true, true);
        applySystemBarInsetPadding(findViewById(R.id.no_result_found_txt), true, false, true, true);
        // The fields are filled before loadArticles, since its offline branch anchors the snackbar
        // on recyclerView and its success path fills articles and the adapter.
        activity = this;
        toolbar = findViewById(R.id.faq_toolbar);
        recyclerView = findViewById(R.id.faq_recyclerview);
        emptyView = findViewById(R.id.no_result_found_txt);
        articles = new ArrayList<FaqListItem>();
        adapter = new FastItemAdapter();
        toolbar.setTitle("");
        toolbar.setTitle(ModuleAppConfig.instance.getString(R.string.faq));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Up navigation simply closes the screen.
        toolbar.setNavigationOnClickListener(v -> finish());
        loadArticles();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu holds a search item and a refresh item; the refresh is handled in
        // onOptionsItemSelected.
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.search_refresh_menu, menu, true);
        MenuItem searchIcon = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchIcon.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // A non-empty query filters the articles; an empty one shows them all again.
            @Override
            public boolean onQueryTextSubmit(String query) {
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (!android.text.TextUtils.isEmpty(query)) {
                    adapter.filter(query);
                } else {
                    updateList(FAQActivity.this);
                }
                // Returning false lets the SearchView run its own default handling as well.
                return false;
            }
        });
        searchIcon.setOnActionExpandListener(new MenuCollapseListener(this, 1));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Refresh runs a full reload, replacing the current articles once the answer arrives.
        if (item.getItemId() == R.id.action_refresh) {
            loadArticles();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadArticles() {
        // When offline, no request is queued; an indefinite snackbar with a retry action is shown
        // instead.
        if (isNetworkAvailable(activity)) {
            MaterialDialog dialog = DocScannerUtils2.createProgressDialog(
                    activity,
                    ModuleAppConfig.instance.getString(R.string.loading_with_dots)
            );

            // One queue is built on the first load and reused by every refresh.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(activity);
            }
            // The loading dialog goes to the success handler, and the error handler dismisses it.
            JsonObjectRequest articlesRequest = new JsonObjectRequest(faqUrl,
                    null,
                    response -> onArticlesLoaded(response, dialog),
                    error -> {
                        DocScannerUtils2.dismissSafely(dialog);
                        ErrorLogger.log(error.getCause());
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    );
            // Volley sends the request off the main thread and calls the success or error lambda
            // back on the main thread, where touching the views is allowed.
            requestQueue.add(articlesRequest);
        } else {
            // Dismissing the earlier snackbar keeps repeated offline retries from stacking
            // notices.
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(recyclerView, ModuleAppConfig.instance.getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE);
            // Retry calls loadArticles again, so the network is checked afresh before any request.
            snackbar.setAction(ModuleAppConfig.instance.getString(R.string.retry), v -> loadArticles());
            snackbar.show();
        }
    }

    /**
     * The articles of a help-center answer, in its order. Every article must have the eight keys
     * read here and a numeric position, or JSONException is thrown.
     */
    public static ArrayList<FaqListItem> readArticles(JSONObject results) throws JSONException {
        ArrayList<FaqListItem> items = new ArrayList<>();
        JSONArray jsonArray = results.getJSONArray("articles");
        for (int index = 0; index < jsonArray.length(); index++) {
            JSONObject article = jsonArray.getJSONObject(index);
            FAQModel faqModel = new FAQModel();
            faqModel.article_id = article.getString("id");
            faqModel.body = article.getString("body");
            faqModel.title = article.getString("title");
            faqModel.html_url = article.getString("html_url");
            faqModel.name = article.getString("name");
            // getString also accepts a JSON number, so a position of 3 gives "3" and then 3; a
            // text such as "3.5" makes parseInt throw NumberFormatException, which
            // onArticlesLoaded's catch of Exception also handles.
            faqModel.position = Integer.parseInt(article.getString("position"));
            faqModel.section_id = article.getString("section_id");
            faqModel.url = article.getString("url");
            items.add(new FaqListItem(faqModel));
        }
        return items;
    }

    /**
     * A null answer leaves the dialog up; a malformed one is logged and shows nothing new.
     */
    public final void onArticlesLoaded(JSONObject results, MaterialDialog dialog) {
        if (results == null) {
            return;
        }
        try {
            // Reading into a separate list first means a malformed answer throws before articles
            // is cleared, so the previous articles stay intact.
            ArrayList<FaqListItem> loaded = readArticles(results);
            articles.clear();
            articles.addAll(loaded);
            DocScannerUtils2.dismissSafely(dialog);
            // setupRecyclerView runs on every successful load, rebinding the adapter and
            // reinstalling its filter.
            setupRecyclerView();
        } catch (Exception e) {
            ErrorLogger.log(e);
            DocScannerUtils2.dismissSafely(dialog);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * the answer is false.
     */
    public static boolean isNetworkAvailable(Activity self) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) self.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void setupRecyclerView() {
        // set replaces whatever the adapter held, so a reload does not append duplicates.
        adapter.set(articles);
        adapter.withOnClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.withEventHook(new ActionItemHandler(this, 1));
        // The search keeps the articles whose title contains the query, ignoring case.
        adapter.getItemFilter().withFilterPredicate((item, constraint) -> ((FaqListItem) item).faq.title.toLowerCase().contains(constraint.toString().toLowerCase()));
        // Each filter run reports its matches to itemsFiltered, which swaps between the list and
        // the empty text.
        adapter.getItemFilter().withItemFilterListener(this);
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still waiting are not sent after
        // the screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void itemsFiltered(CharSequence constraint, List list) {
        // Zero matches hide the list and show the no-result text; one or more matches do the
        // reverse.
        int articleSize = list.size();
        if (articleSize > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        // Only article rows open a page, using the article's html_url; the false return leaves the
        // click unconsumed.
        if (item instanceof FaqListItem) {
            FAQModel articleToOpen = ((FaqListItem)item).faq;
            Intent intent = new Intent(activity,HelpOrFAQWebViewActivity.class);
            intent.putExtra("WEB_VIEW_ACTIVITY_URL",articleToOpen.html_url);
            startActivity(intent);
        }
        return false;
    }

    /**
     * Restores the full article list after the query is cleared: visibility follows the article
     * count, and the adapter is emptied and refilled from articles.
     */
    public static void updateList(FAQActivity instance) {
        if (instance.articles.size() > 0) {
            instance.recyclerView.setVisibility(View.VISIBLE);
            instance.emptyView.setVisibility(View.GONE);
        } else {
            instance.recyclerView.setVisibility(View.GONE);
            instance.emptyView.setVisibility(View.VISIBLE);
        }
        if (instance.adapter != null) {
            instance.adapter.clear();
            instance.adapter.add(instance.articles);
            instance.adapter.notifyDataSetChanged();
        }
    }
}
