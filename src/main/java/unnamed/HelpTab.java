package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cv.docscanner.activity.FAQActivity;
import com.cv.docscanner.activity.HelpOrFAQWebViewActivity;
import com.mikepenz.fastadapter.IItem;

/**
 * The help articles tab: the help centre's article list (the address HelpActivity reads), each row
 * opening its page; offline it shows the empty view.
 */
public class HelpTab extends HelpListTab {
    public String articlesUrl = "https://help.example/api/v2/help_center/en-us/sections/4405689040397-Doc-Scanner/articles.json";

    @Override
    public void load() {
        if (getActivity() == null || !FAQActivity.isNetworkAvailable(getActivity())) {
            return;
        }
        Volley.newRequestQueue(getActivity()).add(new JsonObjectRequest(articlesUrl, null, response -> {
            try {
                showItems(FAQActivity.readArticles(response));
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }, error -> {
            ErrorLogger.log(error.getCause());
            if (getActivity() != null) {
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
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
