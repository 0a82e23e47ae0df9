package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.FAQActivity;
import com.cv.docscanner.activity.HelpOrFAQWebViewActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fastadapter.IItem;

/**
 * The help articles tab: the help centre's article list (the address HelpActivity reads), each row
 * opening its page; offline, or when the help center cannot be reached, it shows the empty view
 * and the offline bar, whose retry loads the list again.
 */
public class HelpTab extends HelpListTab {
    /** The help center's root is the setting HELP_SERVER_URL (the help center's own by default). */
    public String articlesUrl = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("HELP_SERVER_URL", "https://help.example/") + "api/v2/help_center/en-us/sections/4405689040397-Doc-Scanner/articles.json";

    /** One queue for every load of this tab, stopped with the tab. */
    private RequestQueue requestQueue;

    @Override
    public void load() {
        if (getActivity() == null) {
            return;
        }
        if (!FAQActivity.isNetworkAvailable(getActivity())) {
            showOffline();
            return;
        }
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(new JsonObjectRequest(articlesUrl, null, response -> {
            try {
                showItems(FAQActivity.readArticles(response));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }, error -> {
            ErrorLogger.log(error.getCause());
            // A help center that cannot be reached is shown as being offline, with its retry.
            if (error instanceof NoConnectionError) {
                showOffline();
            } else if (getActivity() != null) {
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /** The empty list with the offline bar, as FAQActivity shows it; its retry loads again. */
    public void showOffline() {
        if (container == null) {
            return;
        }
        Snackbar bar = Snackbar.make(container, ModuleAppConfig.instance.getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE);
        bar.setAction(ModuleAppConfig.instance.getString(R.string.retry), v -> load());
        bar.show();
    }

    @Override
    public boolean matches(IItem item, String query) {
        return item instanceof FaqListItem && ((FaqListItem) item).faq.title.toLowerCase().contains(query);
    }

    @Override
    public void open(IItem item) {
        if (item instanceof FaqListItem && getActivity() != null) {
            Intent intent = new Intent(getActivity(), HelpOrFAQWebViewActivity.class);
            intent.putExtra("WEB_VIEW_ACTIVITY_URL", ((FaqListItem) item).faq.html_url);
            startActivity(intent);
        }
    }
}
