/*
 * Serializes a view-hierarchy JSON off the main thread and sends it to each ad session whose id is
 * in the captured set. Mode 0 always sends the JSON. Any other mode first compares it with the
 * last hierarchy held in the shared km.a. If they match, it returns null and sends nothing;
 * otherwise it stores the new hierarchy. On the main thread, the string goes to a session's
 * WebView through setNativeViewHierarchy only if the task's timestamp is at least the session's d
 * value.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import ads_mobile_sdk.ba;
import ads_mobile_sdk.ca;
import ads_mobile_sdk.cg2;
import ads_mobile_sdk.da;
import ads_mobile_sdk.eh2;
import ads_mobile_sdk.km;
import ads_mobile_sdk.p;

public final class ViewHierarchyTask extends cg2 {
    public final int mode;
    public final HashSet adSessionIds;
    public final JSONObject viewHierarchy;
    public final long timestamp;

    public ViewHierarchyTask(km aCoroutineScheduler, HashSet hashSet, JSONObject jSONObject, long j, int i) {
        super(aCoroutineScheduler);
        this.mode = i;
        // The ids are copied, so later changes to the caller's set do not change which sessions
        // this task updates.
        this.adSessionIds = new HashSet(hashSet);
        this.viewHierarchy = jSONObject;
        this.timestamp = j;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        JSONObject jSONObject = this.viewHierarchy;
        switch (this.mode) {
            case 0:
                return jSONObject.toString();
            default:
                km state = this.b;
                // When eh2.c reports that the new JSON matches the stored one, null is returned,
                // and onPostExecute then sends nothing.
                if (eh2.c(jSONObject, (JSONObject) state.a)) {
                    return null;
                }
                // Storing before returning means the next task in this mode compares against this
                // hierarchy.
                state.a = jSONObject;
                return jSONObject.toString();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                onPostExecute((String) obj);
                return;
            default:
                onPostExecute((String) obj);
                return;
        }
    }

    @Override
    public final void onPostExecute(String str) {
        long j = this.timestamp;
        HashSet hashSet = this.adSessionIds;
        switch (this.mode) {
            case 0: {
                ca registry = ca.c;
                if (registry != null) {
                    // Iterates a read-only view of the registry's sessions. A null registry skips
                    // every session, but super is still called.
                    for (Object item : Collections.unmodifiableCollection(registry.a)) {
                        ba baVar = (ba) item;
                        if (hashSet.contains(baVar.g)) {
                            da daVar = baVar.d;
                            // State 3 marks a session that mode 0 has already sent to. Later
                            // mode-0 tasks leave that session alone.
                            if (j >= daVar.d && daVar.c != 3) {
                                daVar.c = 3;
                                p.a.a((WebView) daVar.b.get(), "setNativeViewHierarchy", str, daVar.a);
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
            }
            default:
                // An empty or null string, as returned for an unchanged hierarchy, sends nothing.
                if (!TextUtils.isEmpty(str)) {
                    ca registry = ca.c;
                    if (registry != null) {
                        for (Object item : Collections.unmodifiableCollection(registry.a)) {
                            ba baVar = (ba) item;
                            if (hashSet.contains(baVar.g)) {
                                da daVar = baVar.d;
                                // Unlike mode 0, this branch sends again whatever the current
                                // state is, and sets the state to 2.
                                if (j >= daVar.d) {
                                    daVar.c = 2;
                                    p.a.a((WebView) daVar.b.get(), "setNativeViewHierarchy", str, daVar.a);
                                }
                            }
                        }
                    }
                }
                super.onPostExecute(str);
                return;
        }
    }
}
