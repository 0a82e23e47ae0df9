/*
 * Pairs a label and an icon with an action that runs against a Context.
 */
package com.cv.docscanner.model

import android.content.Context
import unnamed.IconDrawable

data class InnerField(
    val text: String,
    val icon: IconDrawable,
    val action: (Context) -> Unit
)
