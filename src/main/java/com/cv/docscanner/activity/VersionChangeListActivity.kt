package com.cv.docscanner.activity

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.preference.PreferenceManager
import com.cv.bellafen.common.activity.BaseActivity
import com.cv.docscanner.config.RemoteConfigAccess
import com.google.gson.Gson

/**
 * What's new Activity
 */
class VersionChangeListActivity : BaseActivity() {
    /**
     * State-backed, so assigning a new list recomposes WhatsNewScreen. The list starts empty.
     */
    private val whatsNewEntries = mutableStateOf<List<WhatsNewEntry>>(emptyList())
    private var olderFirst = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadWhatsNewFromRemote()

        setContent {
            AppThemeM3 {
                WhatsNewScreen(whatsNewEntries.value,
                    { finish() })
            }
        }
    }

    /**
     * Reads the versions from the WHATS_NEW remote config value (none when it is empty or unreadable),
     * keeps those with a visible version id (dev-only ones only with ENABLE_DEV_WHATS_NEW on) and shows
     * them newest first: a list whose last entry says sortOlderToNewer is reversed.
     */
    private fun loadWhatsNewFromRemote() {
        var entries = emptyList<WhatsNewEntry>()
        val devWhatsNew = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ENABLE_DEV_WHATS_NEW", false)
        try {
            val json = RemoteConfigAccess.getConfigValue("WHATS_NEW")
            if (json.isNotEmpty()) {
                entries = Gson().fromJson<List<WhatsNewEntry>>(json, WhatsNewListType().type) ?: entries
                olderFirst = entries.lastOrNull()?.sortOlderToNewer ?: false
            }
            entries = entries.filter { it.isVisibleVersionId && (!it.isDevOnly || devWhatsNew) }
        } catch (e: Exception) {
            Log.e("WHATS_NEW", "Failed to load from Remote Config key: WHATS_NEW", e)
        }
        whatsNewEntries.value = if (olderFirst) entries.reversed() else entries
    }
}
