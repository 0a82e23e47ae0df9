/*
 * Background work on an HsdpClient, chosen by kind. Kind 0 queues one pending binding-failure
 * entry for each overlay key. Kind 1 reads the queued entries back and posts them as reports. Any
 * other kind closes and removes every overlay. Kinds 0 and 1 share the pending_reports string set
 * in the hsdp_report_cache preferences, and both hold the HsdpReportCache class lock while
 * touching it, so a read never overlaps a read-modify-write.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class HsdpReportCacheTask implements Runnable {
    public final int kind;
    public final HsdpClient client;

    public HsdpReportCacheTask(HsdpClient iconImageView, int i) {
        this.kind = i;
        this.client = iconImageView;
    }

    @Override
    public final void run() {
        HsdpClient client = this.client;
        switch (this.kind) {
            case 0:
                // Each overlay key becomes one entry, e.g. key ns gives ns:4:5; because the stored
                // value is a set, queuing the same key twice keeps a single entry.
                Iterator it = ((AbstractMap) client.overlays).keySet().iterator();
                while (it.hasNext()) {
                    String namespace = (String) it.next();
                    Context context = client.context;
                    synchronized (HsdpReportCache.class) {
                        SharedPreferences pref =
                                context.getSharedPreferences("hsdp_report_cache", 0);
                        Set<String> set =
                                pref.getStringSet("pending_reports", new HashSet<>());
                        // The set returned by getStringSet is copied before adding, because the
                        // preferences framework requires that the returned set not be modified;
                        // the copy is what gets stored.
                        HashSet hashSet = new HashSet(set);
                        hashSet.add(namespace + ":" + 4 + ":" + 5);
                        pref.edit().putStringSet("pending_reports", hashSet).apply();
                    }
                }
                return;
            case 1:
                Context context2 = client.context;
                ArrayList arrayList;
                synchronized (HsdpReportCache.class) {
                    Set<String> set =
                            context2.getSharedPreferences("hsdp_report_cache", 0)
                                    .getStringSet("pending_reports", new HashSet<>());
                    arrayList = new ArrayList();
                    Iterator iterator = set.iterator();
                    while (iterator.hasNext()) {
                        String entry = (String) iterator.next();
                        // Entries are stored as "name:int:int"
                        String[] parts = entry.split(":", -1);
                        BindingFailureReport report = null;
                        if (parts.length == 3) {
                            try {
                                report =
                                        new BindingFailureReport(
                                                parts[0],
                                                Integer.parseInt(parts[1]),
                                                Integer.parseInt(parts[2]));
                            } catch (NumberFormatException ignored) {
                            }
                        }
                        if (report != null) {
                            arrayList.add(report);
                        }
                    }
                }
                // Reading leaves the stored set as it is; a non-empty list is handed to the
                // client's handler inside a DispatchTask of kind 27.
                if (!arrayList.isEmpty()) {
                    Log.i(
                            "HsdpClientImpl",
                            "Reporting " + arrayList.size() + " cached binding failures.");
                    client.handler.post(new DispatchTask(27, client, arrayList));
                    return;
                }
                return;
            default:
                Iterator it2 = client.overlays.values().iterator();
                while (it2.hasNext()) {
                    ((Overlay) it2.next()).close(4);
                    // Removing through the iterator empties the map while it is being traversed,
                    // without a ConcurrentModificationException.
                    it2.remove();
                }
                Log.d("HsdpClientImpl", "HSDP overlays: empty");
                return;
        }
    }
}
