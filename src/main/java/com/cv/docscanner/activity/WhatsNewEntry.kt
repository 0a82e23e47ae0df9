/*
 * Describes one version in the WHATS_NEW list: its id, title, description, history flag, the
 * visibility, dev-only and ordering flags the loader filters and sorts by, and its feature
 * sections.
 */
package com.cv.docscanner.activity

import androidx.annotation.Keep
import unnamed.NameAlias

@Keep
data class WhatsNewEntry(
    @NameAlias("id") val id: String? = null,
    @NameAlias("title") val title: String?,
    @NameAlias("description") val description: String?,
    @NameAlias("showHistory") val showHistory:Boolean,
    @NameAlias("isVisibleVersionId") val isVisibleVersionId: Boolean = true,
    @NameAlias("isDevOnly") val isDevOnly: Boolean = false,
    @NameAlias("sortOlderToNewer") val sortOlderToNewer: Boolean = false,
    @NameAlias("features") val features: List<FeatureSection>
)
