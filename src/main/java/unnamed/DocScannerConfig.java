/*
 * Keeps a remote key-value config document, cached on disk, and answers string lookups from it.
 * The constructor loads the last saved CachedConfig from an AtomicFile, and getString reads the
 * volatile cached field, preferring a per-country override object over the base values.
 * initialize, guarded by the object lock, throttles refreshes and runs fetchConfig on the IO
 * dispatcher; fetchConfig validates the download with parseConfig and stores it through saveCache,
 * which replaces cached. Listener and change callbacks are posted through postToUi to the main
 * dispatcher.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.AtomicFile;
import android.util.Log;

import com.cv.docscanner.helper.ModuleAppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class DocScannerConfig implements UiHost {
    private static final String CACHE_FILE_NAME = "docscanner_cloudflare_config.json";

    public volatile CachedConfig cached;

    public ConfigListener listener;

    public final ModuleAppConfig appConfig;
    public final OkHttpClient httpClient;
    public final AtomicFile cacheFile;
    public Long lastFetchMs;
    public final CoroutineScope scope;

    /**
     * Any failure reading or parsing the cache leaves cached null, so getString returns "" until a
     * refresh; the failure is reported only when the file exists, so a first run stays quiet.
     */
    public DocScannerConfig(ModuleAppConfig moduleAppConfig) {
        super();
        moduleAppConfig.getClass();
        this.appConfig = moduleAppConfig;
        // The call timeout bounds the whole request; with redirects off, a 3xx reply reaches
        // fetchConfig's non-200 branch and the local config is kept.
        this.httpClient = new OkHttpClient.Builder().callTimeout(15L, TimeUnit.SECONDS).followRedirects(false).build();
        File noBackupFilesDir = moduleAppConfig.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, CACHE_FILE_NAME);
        this.cacheFile = new AtomicFile(file);
        CompletableJob job = JobKt.Job(null);
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
        CachedConfig cachedConfig = null;
        try {
            byte[] bytes = this.cacheFile.readFully();
            bytes.getClass();
            Charset charset = StandardCharsets.UTF_8;
            String decoded = new String(bytes, charset);
            JSONObject jsonObject = new JSONObject(decoded);
            JSONObject jsonValue = jsonObject.getJSONObject("document");
            jsonValue.getClass();
            DocumentData document = parseConfig(jsonValue);
            Object optValue = jsonObject.opt("countryCode");
            // A stored country that is not a String, such as JSON null, becomes null and later
            // falls back to the system locale's country.
            String optString = normalizeCountry(optValue instanceof String ? (String)optValue : null);
            Object optValue2 = document.json.opt("configVersion");
            String countryResult = countryOrDefault(optString);
            long longValue = 0L;
            Objects.toString(optValue2);
            // checkedAtMs is read only when a countryCode key exists; saveCache always writes that
            // key, as JSON null when there is no country.
            optValue2 = jsonObject.has("countryCode") ? Long.valueOf(jsonObject.getLong("checkedAtMs")) : null;
            String etagValue = jsonObject.optString("etag");
            etagValue.getClass();
            // optString yields an empty string for a missing key; that is turned into null, so
            // fetchConfig sends no validator header.
            String filtered = etagValue.length() > 0 ? etagValue : null;
            String lastModifiedValue = jsonObject.optString("lastModified");
            lastModifiedValue.getClass();
            String stripped = lastModifiedValue.length() > 0 ? lastModifiedValue : null;
            Long checkedAtMs = (Long)optValue2;
            Long valueLong = checkedAtMs;
            if (valueLong != null) {
                // Without a stored time, checkedAtMs stays 0, so initialize sees an age equal to
                // the whole epoch time and fetches.
                longValue = checkedAtMs.longValue();
            }
            cachedConfig = new CachedConfig(document, longValue, filtered, stripped, optString);
        }
        catch (Exception e) {
            if (this.cacheFile.getBaseFile().exists()) {
                this.reportError("Could not read cached Cloudflare config", e);
            }
        }
        // Assigned once at the end, so readers of the volatile field see either null or a complete
        // value.
        this.cached = cachedConfig;
    }

    // Accepts only two letters A-Z (after trimming and upper-casing), except "XX".
    public static String normalizeCountry(String input) {
        if (input == null) return null;

        char ch;
        int i;
        String upper;

        String trimmed = StringsKt.trim((CharSequence) input).toString();
        if (trimmed == null) return null;

        Locale root = Locale.ROOT;
        root.getClass();

        upper = trimmed.toUpperCase(root);
        upper.getClass();

        if (upper.equals("XX")) return null;
        if (upper.length() != 2) return null;

        i = 0;
        while (i < upper.length()) {
            ch = upper.charAt(i);
            // '[' follows 'Z', so this rejects every character outside A to Z: " de " gives "DE",
            // while "d1" gives null.
            if ('A' > ch || ch >= '[') {
                return null;
            }
            i++;
        }

        return upper;
    }

    public static DocumentData parseConfig(JSONObject rawDocument) throws JSONException {
        // Only schemaVersion 1 is accepted; any other value is rejected before anything else is
        // read.
        if (!ObjectUtils.areEqual(rawDocument.opt("schemaVersion"), 1)) {
            ThrowHelper.throwIllegalState("Unsupported Cloudflare config schema");
            return null;
        }

        JSONObject jsonObject;
        JSONObject values;

        values = rawDocument.getJSONObject("values");

        if (rawDocument.has("countryOverrides")) {
            jsonObject = rawDocument.getJSONObject("countryOverrides");
        } else {
            jsonObject = null;
        }

        // Every override entry must itself be a JSON object.
        if (jsonObject != null) {
            Iterator countries = jsonObject.keys();
            if (countries != null) {
                while (countries.hasNext()) {
                    jsonObject.getJSONObject((String) countries.next());
                }
            }
        }

        // The whole raw document is kept alongside the parts: saveCache writes it back, and
        // fetchConfig compares it to detect changes.
        DocumentData result = new DocumentData(rawDocument, Objects.requireNonNull(values), jsonObject);
        return result;
    }

    public final void saveCache(CachedConfig cachedConfig) throws JSONException {
        FileOutputStream fileOutputStream;
        Object country;

        // org.json drops a key that is put with a null value, so a missing etag or lastModified is
        // absent from the file, while countryCode stays as JSON null.
        JSONObject jsonObject = (new JSONObject())
                .put("document", cachedConfig.document.json)
                .put("checkedAtMs", cachedConfig.checkedAtMs)
                .put("etag", cachedConfig.etag)
                .put("lastModified", cachedConfig.lastModified)
                .put("countryCode", (country = cachedConfig.countryCode) != null ? country : JSONObject.NULL);

        try {
            fileOutputStream = this.cacheFile.startWrite();

            try {
                String json = jsonObject.toString();
                json.getClass();
                byte[] array = json.getBytes(StandardCharsets.UTF_8);
                array.getClass();

                fileOutputStream.write(array);
                this.cacheFile.finishWrite(fileOutputStream);
            } catch (Exception ex) {
                // failWrite discards the partial write and leaves the previous file as it was; the
                // rethrow sends the error to the report below.
                this.cacheFile.failWrite(fileOutputStream);

                throw ex;
            }
        } catch (Exception error) {
            this.reportError("Could not save Cloudflare config cache", error);
        }

        // Memory is updated even when the disk write failed, so this run uses the new config while
        // the next start reads the older file.
        this.cached = cachedConfig;
    }

    /**
     * Logs a warning, then hands the wrapped error to ErrorLogger; if that throws, the error is
     * logged instead under the app config's class name.
     */
    public final void reportError(String message, Exception e) {
        Log.w("DocScannerConfig", message, e);
        IllegalStateException ex = new IllegalStateException(message, e);

        ModuleAppConfig config = this.appConfig;
        config.getClass();
        try {
            ErrorLogger.log(ex);
        } catch (Throwable ignored) {
            Class<?> cls = config.getClass();
            Log.e(cls.getSimpleName(), "Error:", ex);
        }
    }

    /**
     * Sets the listener told when config values are loaded (null: none). Values already loaded
     * from the cache file are announced at once, on the UI thread.
     */
    public final void addListener(ConfigListener configListener) {
        this.listener = configListener;
        if (configListener != null && this.cached != null) {
            postToUi(configListener::onConfigLoaded);
        }
    }

    /**
     * True when the banner setting reads 1, t, y, yes, on or true in any letter case, so "YES"
     * gives true and "2" gives false; a missing key reads as "" and gives false.
     */
    @Override
    public final boolean isReady() {
        String value = (String) this.getString("SUCCESS_SCREEN_IMAGE_CUSTOM_BANNER");
        Locale locale = Locale.ROOT;
        locale.getClass();
        String lower = value.toLowerCase(locale);
        lower.getClass();

        boolean result;
        // Each case matches the string's hashCode and then confirms with equals, since different
        // strings can share a hash.
        switch (lower.hashCode()) {
            case 49:
                result = lower.equals("1");
                break;
            case 116:
                result = lower.equals("t");
                break;
            case 119527:
                result = lower.equals("yes");
                break;
            case 3551:
                result = lower.equals("on");
                break;
            case 3569038:
                result = lower.equals("true");
                break;
            case 121:
                result = lower.equals("y");
                break;
            default: result = false;
        }
        return result;
    }

    @Override
    public final void postToUi(Runnable action) {
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            action.run();
            return Unit.INSTANCE;
        });
    }

    /**
     * A given country is returned unchanged; null falls back to the first system locale's country,
     * normalized, so a US English locale gives "US" and a locale without a country gives null.
     */
    public static String countryOrDefault(String country) {
        String defaultCountry = country;
        if (country == null) {
            Locale systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
            defaultCountry = systemLocale != null ? systemLocale.getCountry() : null;
            defaultCountry = normalizeCountry(defaultCountry);
        }
    return defaultCountry;
    }

    @Override
    public final String getString(String key) {
        key.getClass();
        Object value = null;
        CachedConfig cache = this.cached;
        if (cache == null) return "";

        CachedConfig cached = cache;
        DocumentData data = cached.document;
        // Uses the stored country, else the system locale's; when both are missing, no override is
        // consulted.
        String country = countryOrDefault(cache.countryCode);
        JSONObject overrides = null;
        JSONObject chosen = null;

        if (country != null) {
            overrides = data.countryOverrides;
        }
        if (overrides != null) {
            chosen = overrides.optJSONObject(country);
        }

        // An override wins whenever it has the key, even with a JSON null value: values {A:x} and
        // overrides {DE:{A:y}} give y for DE and x for FR, and a DE entry A:null gives "".
        if (chosen != null && chosen.has(key)) {
            value = chosen.opt(key);
        } else {
            value = data.values.opt(key);
        }
        if (value == JSONObject.NULL) {
            value = null;

        }
        return value != null ? value.toString() : "";
    }

    /** True while a refresh runs; a call to initialize meanwhile starts none. */
    public boolean refreshing;

    /**
     * The app start's refresh (the hub cases ResumableTask kind 1 and
     * BackgroundTaskLambda kind 1, which are not compiled): when the stored config is a day old or
     * more (or from a clock set back) and no attempt was made in the last minute, fetches it on the IO
     * dispatcher; when the stored config or its country changed, the listener and onChanged (may be
     * null) run on the UI thread. Failures keep the local config.
     */
    public final synchronized void initialize(Runnable onChanged) {
        CachedConfig cache = this.cached;
        // With no cache, the age is the full current epoch time, which is always past a day; a
        // negative age from a clock set back also fails the range test. Checked two hours ago:
        // 7,200,000 ms is under 86,400,000, so no fetch happens.
        long age = System.currentTimeMillis() - (cache != null ? cache.checkedAtMs : 0L);
        long now = SystemClock.elapsedRealtime();
        if (refreshing || (0L <= age && age < 86400000L) || (lastFetchMs != null && now - lastFetchMs < 60000L)) {
            return;
        }
        // Recorded before the fetch, so a failed one also waits a minute before the next.
        lastFetchMs = now;
        refreshing = true;
        // fetchConfig blocks on the HTTP call, so it runs on the IO dispatcher rather than on the
        // scope's main one.
        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            boolean changed = false;
            try {
                changed = fetchConfig();
            } finally {
                // Cleared under the same lock even when fetchConfig throws, so later calls are
                // never blocked for good.
                synchronized (this) {
                    refreshing = false;
                }
            }
            if (changed) {
                postToUi(() -> {
                    if (listener != null) {
                        listener.onConfigLoaded();
                    }
                    if (onChanged != null) {
                        onChanged.run();
                    }
                });
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * One request for the config document (the server URL is the setting CONFIG_SERVER_URL), sending
     * the stored etag / last-modified so the server may answer 304. Stores what it gets and says whether
     * the stored config or its country changed.
     */
    public final boolean fetchConfig() {
        CachedConfig cache = this.cached;
        String url = appConfig.getPreferenceHelper().prefs.getString("CONFIG_SERVER_URL", "https://config.example/docscanner/android/config.json");
        Request.Builder builder = new Request.Builder().url(url).header("Accept", "application/json");
        if (cache != null && cache.etag != null) {
            builder.header("If-None-Match", cache.etag);
        }
        if (cache != null && cache.lastModified != null) {
            builder.header("If-Modified-Since", cache.lastModified);
        }
        try (Response response = httpClient.newCall(builder.build()).execute()) {
            // A missing or invalid header gives null, and both sides fall back to the locale
            // country before comparing: with DE stored, no header and a locale country of FR this
            // counts as a change, while a locale country of DE does not.
            String country = normalizeCountry(response.header("X-Config-Country"));
            boolean countryChanged = !Objects.equals(countryOrDefault(country), countryOrDefault(cache != null ? cache.countryCode : null));
            // A 304 counts only when a validator was sent: then only the check time and country change.
            if (response.code() == 304 && cache != null && (cache.etag != null || cache.lastModified != null)) {
                saveCache(new CachedConfig(cache.document, System.currentTimeMillis(), cache.etag, cache.lastModified, country));
                return countryChanged;
            }
            // Other codes, including unfollowed redirects, leave the cache and its check time as
            // they are, so the next initialize may retry after a minute.
            if (response.code() != 200) {
                Log.w("DocScannerConfig", "Cloudflare config returned HTTP " + response.code() + "; keeping local config");
                return false;
            }
            if (response.body() == null) {
                throw new IllegalStateException("Cloudflare config response was empty");
            }
            BufferedSource source = response.body().source();
            // At most 1 MiB: a body that can buffer one byte more is rejected unread.
            if (source.request(1024L * 1024L + 1L)) {
                throw new IllegalArgumentException("Cloudflare config exceeds size limit");
            }
            DocumentData document = parseConfig(new JSONObject(source.readUtf8()));
            // Missing ETag or Last-Modified headers store null, so the next request sends no such
            // validator.
            saveCache(new CachedConfig(document, System.currentTimeMillis(), response.header("ETag"), response.header("Last-Modified"), country));
            // A first download with no cache always counts as changed; otherwise the serialized
            // documents are compared as text.
            return countryChanged || cache == null || !document.json.toString().equals(cache.document.json.toString());
        } catch (IOException e) {
            Log.w("DocScannerConfig", "Could not retrieve Cloudflare config; keeping local config", e);
        } catch (Exception e) {
            reportError("Rejected Cloudflare config; keeping local config", e);
        }
        return false;
    }
}
