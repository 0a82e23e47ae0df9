package com.cv.docscanner.activity

import androidx.annotation.Keep
import unnamed.FeatureItem
import unnamed.NameAlias

@Keep
data class FeatureSection(@NameAlias("item") val item: List<FeatureItem>)
