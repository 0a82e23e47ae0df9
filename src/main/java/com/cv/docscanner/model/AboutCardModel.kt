/*
 * Groups a list of InnerField entries into a single card model.
 */
package com.cv.docscanner.model

data class AboutCardModel(
    val innerFields: List<InnerField>
)
