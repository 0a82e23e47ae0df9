package com.cv.docscanner.activity

import androidx.annotation.Keep
import unnamed.NameAlias

@Keep
data class FeatureSection(@NameAlias("item") val item: List<FeatureItem>)

/**
 * One feature row of a What's New section, as the WHATS_NEW remote config lists it (the screen
 * reads title, subtitle, icon, linkUrl, linkText and isVisible).
 * Every field has a default, so Gson uses the no-argument constructor and a missing isVisible shows.
 */
@Keep
data class FeatureItem(
    @NameAlias("title") val title: String? = null,
    @NameAlias("subtitle") val subtitle: String? = null,
    @NameAlias("icon") val icon: String? = null,
    @NameAlias("linkUrl") val linkUrl: String? = null,
    @NameAlias("linkText") val linkText: String? = null,
    @NameAlias("isVisible") val isVisible: Boolean = true
)
