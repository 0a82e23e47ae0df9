package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings: its default SharedPreferences (the file the settings screens write), read
 * through {@link #prefs} or the getters here, written through the put methods, each applied at
 * once. A missing key reads as false, 0, null or an empty list.
 */
public class PreferenceStore {

    public final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Note the order: the value comes first, then the key. */
    public void putInt(int value, String key) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** Stored as a JSON array of strings. */
    public void putList(String key, List<String> list) {
        putString(key, new JSONArray(list).toString());
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    /** The list putList stored under the key; empty when there is none. */
    public ArrayList<String> getList(String key) {
        ArrayList<String> list = new ArrayList<>();
        String json = getString(key);
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A value that is no JSON list reads as the items parsed so far.
        }
        return list;
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
