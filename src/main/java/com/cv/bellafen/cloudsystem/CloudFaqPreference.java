/*
 * The FAQ list and adapter are kept in fields so that each bind reuses them with the RecyclerView
 * found again in the holder. The faqLoaded flag limits the remote fetch to one attempt per
 * instance. The Volley queue is static, created lazily from the application context and shared by
 * every instance. Remote results go to a FaqCallback bound to this preference, and
 * localizeQuestion swaps a fetched English question for the matching bundled string by keyword.
 */
package com.cv.bellafen.cloudsystem;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppUtils2;
import unnamed.DbUtils;
import unnamed.FaqCallback;
import unnamed.FaqEntry;
import unnamed.FaqEventHook;
import unnamed.FaqItem;
import unnamed.FaqRequest;
import unnamed.PreferenceItemHolder;
import unnamed.RequestErrorListener;

/**
 * Custom {@link Preference} that renders a {@link RecyclerView}
 * of FAQ items, localised via {@code cloud_faq_*} string IDs. On first
 * bind it requests the FAQ articles from the help-center endpoint.
 */
public class CloudFaqPreference extends Preference {

    /**
     * The adapter is created on the first bind and kept, so later binds only attach it to the
     * recycler.
     */
    public FastItemAdapter faqAdapter;
    public ArrayList faqItems;
    public RecyclerView faqRecyclerView;
    /**
     * The flag is set before the request is queued, so a failed or faulty request is not retried
     * on later binds.
     */
    public boolean faqLoaded;
    /**
     * Because the queue is static, one queue serves all instances and outlives any single
     * preference.
     */
    public static RequestQueue requestQueue;

    public final String faqUrl = "https://support.example/api/v2/help_center/en-us/sections/17086025614745-Cloud-Sync-FAQ/articles.json";

    public CloudFaqPreference(Context context) {
        super(context);
    }

    public CloudFaqPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs on every bind. It looks the recycler up again, builds the list and adapter only when
     * they are missing, and calls super.m at the end on both paths.
     */
    @Override
    public void m(PreferenceItemHolder holder) {
        faqRecyclerView = (RecyclerView) holder.findView(R.id.cloud_faq_recycler_view);

        // The list is built once per instance. Each pair is a question id and an answer id, giving
        // eight rows in the order listed.
        if (faqItems == null) {
            faqItems = new ArrayList<>();
            int[][] pairs = {
                    {R.string.cloud_faq_background_q, R.string.cloud_faq_background_a},
                    {R.string.cloud_faq_local_q,      R.string.cloud_faq_local_a},
                    {R.string.cloud_faq_structure_q,  R.string.cloud_faq_structure_a},
                    {R.string.cloud_faq_location_q,   R.string.cloud_faq_location_a},
                    {R.string.cloud_faq_devices_q,    R.string.cloud_faq_devices_a},
                    {R.string.cloud_faq_accounts_q,   R.string.cloud_faq_accounts_a},
                    {R.string.cloud_faq_start_q,      R.string.cloud_faq_start_a},
                    {R.string.cloud_faq_backup_q,     R.string.cloud_faq_backup_a},
            };
            for (int[] pair : pairs) {
                FaqEntry item = new FaqEntry();
                item.question = getContext().getString(pair[0]);
                item.answer = getContext().getString(pair[1]);
                faqItems.add(new FaqItem(item));
            }
        }

        if (faqAdapter == null) {
            faqAdapter = new FastItemAdapter();
            faqAdapter.setItems(faqItems);
            faqRecyclerView.setAdapter(faqAdapter);
            faqRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            faqAdapter.clickListener = new FaqCallback(this);
            faqAdapter.addEventHook(new FaqEventHook(0));
        } else {
            faqRecyclerView.setAdapter(faqAdapter);
        }
        faqRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // After the first bind, only the view wiring above is redone.
        if (faqLoaded) {
            super.m(holder);
            return;
        }

        faqLoaded = true;
        try {
            if (requestQueue == null) {
                // The queue is built from the application context rather than the preference's
                // context, so the static queue does not keep a screen's context alive.
                requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getContext().getApplicationContext());
            }
            FaqRequest faqRequest = new FaqRequest(faqUrl, new FaqCallback(this), new RequestErrorListener());
            requestQueue.add(faqRequest);
        } catch (Exception e) {
            // Any failure while creating or queuing the request is reported instead of thrown.
            DbUtils.report(e);
        }

        super.m(holder);
    }

    /**
     * The question is lowercased with Locale.ROOT, so matching ignores case. Keywords are checked
     * in a fixed order and the first match wins; for example "Can it run in background?" maps to
     * cloud_faq_background_q. A question that matches no keyword is returned unchanged.
     */
    public String localizeQuestion(String question) {
        int resId = 0;
        String lower = question.toLowerCase(Locale.ROOT);
        if (lower.contains("run in background")) resId = R.string.cloud_faq_background_q;
        else if (lower.contains("device also")) resId = R.string.cloud_faq_local_q;
        else if (lower.contains("structure") && lower.contains("different")) resId = R.string.cloud_faq_structure_q;
        else if (lower.contains("where") && lower.contains("synced data")) resId = R.string.cloud_faq_location_q;
        else if (lower.contains("android/ios")) resId = R.string.cloud_faq_devices_q;
        else if (lower.contains("multiple sync accounts")) resId = R.string.cloud_faq_accounts_q;
        else if (lower.contains("how to sync")) resId = R.string.cloud_faq_start_q;
        else if (lower.contains("why cloud sync is important")) resId = R.string.cloud_faq_backup_q;
        return resId == 0 ? question : getContext().getString(resId);
    }
}
