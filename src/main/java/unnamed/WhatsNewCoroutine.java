/*
 * A suspend lambda that runs one of two jobs, chosen by mode. Mode 0 saves a file into a
 * DocumentFile for an Activity through KeyTemplateBuilder.saveAndNotify, passing a fixed success
 * message. Mode 1 parses the "What's New" JSON from the WHATS_NEW remote config key and falls back
 * to the default entries when that value is empty. It then drops hidden versions and dev-only
 * entries and hands the list to a callback. create copies the captured fields into a new instance
 * bound to a continuation, and invoke runs that copy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.cv.docscanner.activity.VersionChangeListActivity;
import com.cv.docscanner.activity.VersionChangeListActivity$loadWhatsNewFromRemote$1$listType$1;
import com.cv.docscanner.activity.WhatsNewEntry;
import com.cv.docscanner.config.RemoteConfigAccess;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class WhatsNewCoroutine extends SuspendLambdaBase implements CoroutineFunction {
    public final int mode;
    public final Object first;
    public final Object third;
    public final Object second;

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        switch (this.mode) {
            case 0:
                return new WhatsNewCoroutine((File) this.first, (DocumentFile) this.third, (Activity) this.second, completion, 0);
            default:
                return new WhatsNewCoroutine((AppCompatActivity) this.first, (VersionChangeListActivity) this.third, (SwitchingCallback) this.second, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.mode) {
            case 0:
                return ((WhatsNewCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(CoroutineUnit.INSTANCE);
            default:
                WhatsNewCoroutine whatsNewCoroutine = (WhatsNewCoroutine) create(scope, (Continuation2) continuation);
                CoroutineUnit coroutineUnit = CoroutineUnit.INSTANCE;
                // Mode 0 returns whatever invokeSuspend produced, while mode 1 discards it and
                // always returns CoroutineUnit.
                whatsNewCoroutine.invokeSuspend(coroutineUnit);
                return coroutineUnit;
        }

    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.mode;
        Object thirdArg = this.third;
        Object firstArg = this.first;
        Object secondArg = this.second;
        switch (i) {
            case 0:
                DocumentTypes.throwOnFailure(result);
                return KeyTemplateBuilder.saveAndNotify((File) firstArg, "", (DocumentFile) thirdArg, (Activity) secondArg, true, "Documents Saved Successfully");
            default:
                SwitchingCallback switchingCallback = (SwitchingCallback) secondArg;
                DocumentTypes.throwOnFailure(result);
                List list = DropboxAppConfig.defaultEntries;
                // Reads ENABLE_DEV_WHATS_NEW from the app's preferences; it defaults to false,
                // which hides dev-only entries.
                boolean devWhatsNewEnabled = ((AppCompatActivity) firstArg).getSharedPreferences(PrefsKeys.getPrefsName((Context) firstArg), 0).getBoolean("ENABLE_DEV_WHATS_NEW", false);
                try {
                    final Gson gson = new Gson();
                    String configValue = RemoteConfigAccess.getConfigValue("WHATS_NEW");
                    // An empty config value skips parsing and leaves list as the default entries.
                    if (configValue.length() > 0) {
                        List list2 = (List) gson.fromJson(configValue, new VersionChangeListActivity$loadWhatsNewFromRemote$1$listType$1().getType());
                        if (list2 == null) {
                            // A null parse result falls back to the default entries.
                            list2 = list;
                        }
                        List loaded = CollectionUtil.copyOf(list2);
                        WhatsNewEntry lastEntry = (WhatsNewEntry) CollectionUtil.lastOrNull(loaded);
                        ((VersionChangeListActivity) thirdArg).hasLoaded = lastEntry != null ? lastEntry.getSortOlderToNewer() : false;
                        list = loaded;
                    }
                } catch (Exception e) {
                    // On any config or parse failure the unfiltered default entries go to the
                    // callback, skipping the visibility filter below.
                    Log.e("WHATS_NEW", "Failed to load from Remote Config key: WHATS_NEW", e);
                    switchingCallback.invoke(list);
                    return CoroutineUnit.INSTANCE;
                }
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    WhatsNewEntry whatsNewEntry = (WhatsNewEntry) next;
                    // An entry is kept only if its version is visible and it is either not
                    // dev-only or the dev flag is on.
                    if (whatsNewEntry.isVisibleVersionId() && (!whatsNewEntry.isDevOnly() || devWhatsNewEnabled)) {
                        arrayList.add(next);
                    }
                }
                Log.d("WHATS_NEW", Strings.buildIntTriple(arrayList.size(), list.size(), "Loaded ", " visible versions (Total: ", ")"));
                switchingCallback.invoke(arrayList);
                return CoroutineUnit.INSTANCE;
        }
    }

    /**
     * Arguments arrive as first, third, second; create passes them back in that same order, so
     * each field keeps its value when copied.
     */
    public WhatsNewCoroutine(Object first, Object third, Object second, Continuation2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.first = first;
        this.third = third;
        this.second = second;
    }
}
