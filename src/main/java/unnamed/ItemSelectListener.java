package unnamed;

import android.text.Html;
import android.view.View;

import com.android.volley.Response;
import com.bellafen.globalappsmodule.billing.activity.AbstractSubActivity;
import com.cv.docscanner.R;
import com.cv.docscanner.activity.FAQActivity;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The premium screen's list listener: the help-center answer adds an
 * FAQ section (a header and one FaqItem per article, question = title, answer = body text) at the
 * end of the list; row taps are left to the screen's click hook (ActionItemHandler kind 0).
 */
public final class ItemSelectListener implements OnClickListener, Response.Listener<JSONObject> {
    public final AbstractSubActivity activity;

    public ItemSelectListener(AbstractSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        return false;
    }

    @Override
    public void onResponse(JSONObject results) {
        if (activity.isFinishing() || activity.itemsAdapterData == null) {
            return;
        }
        try {
            ArrayList<IItem> rows = new ArrayList<>();
            for (FaqListItem article : FAQActivity.readArticles(results)) {
                FaqEntry entry = new FaqEntry();
                entry.question = article.faq.title;
                entry.answer = article.faq.body == null ? "" : Html.fromHtml(article.faq.body).toString().trim();
                rows.add(new FaqItem(entry));
            }
            if (!rows.isEmpty()) {
                rows.add(0, new HeaderTitleItem(activity.getString(R.string.faq), null, "faq"));
                activity.itemsAdapterData.add(rows);
                activity.helpLoaded = true;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }
}
