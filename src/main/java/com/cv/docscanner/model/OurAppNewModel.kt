/*
 * Holds one entry's name, icon resource, URLs and enum, plus image paths and a color that stay
 * mutable.
 */
package com.cv.docscanner.model

import androidx.compose.ui.graphics.Color
import com.cv.bellafen.common.enums.OurAppEnum

/**
 * imagePaths and dominantColor are var, yet still count in equals and hashCode; color defaults to
 * 10%-opacity black.
 */
data class OurAppNewModel(
    val name: String,
    val iconResId: Int,
    val url: String,
    val appEnum: OurAppEnum,
    val appUrl: String,
    var imagePaths: List<String> = emptyList(),
    var dominantColor: Color = Color.Black.copy(alpha = 0.1f)
)
