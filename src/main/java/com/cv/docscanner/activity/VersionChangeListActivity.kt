package com.cv.docscanner.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.cv.bellafen.common.activity.BaseActivity

/**
 * What's new Activity
 */
class VersionChangeListActivity : BaseActivity() {
    /**
     * State-backed, so assigning a new list recomposes WhatsNewScreen. The list starts empty.
     */
    private val list = mutableStateOf<List<WhatsNewEntry>>(emptyList())
    private var loaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppThemeM3 {
                WhatsNewScreen(list.value,
                    { finish() })
            }
        }
    }
}
