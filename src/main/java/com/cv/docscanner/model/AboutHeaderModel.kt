/*
 * Carries header text fields and one image resource ID together.
 */
package com.cv.docscanner.model

data class AboutHeaderModel(
    val title: String,
    val subtitle: String,
    val version: String,
    val updateNote: String,
    val developedBy: String,
    val lastUpdated: String,
    val imageRes: Int
)
