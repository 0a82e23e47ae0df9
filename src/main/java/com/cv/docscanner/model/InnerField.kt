package com.cv.docscanner.model

import android.content.Context
import unnamed.IconDrawable2

/**
 * One tappable row; action receives a Context when invoked.
 */
data class InnerField(
    val text: String,
    val icon: IconDrawable2,
    val action: (Context) -> Unit
)
