/*
 * Clips content to a four-sided outline. Its top and right edges follow the bounds, and its bottom
 * edge slopes from the bottom-right corner up to the left side.
 */
package com.cv.docscanner.model

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class DiagonalShape(
    private val markerOffset: Dp = 65.dp,
    private val extraOverlap: Dp = 20.dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val w = size.width
        val h = size.height
        val cutPx = with(density) { markerOffset.toPx() }
        val paddingPx = with(density) { extraOverlap.toPx() }
        return Outline.Generic(
            Path().apply {
                moveTo(0f, 0f)
                lineTo(w, 0f)
                lineTo(w, h)
                // With the defaults, the left end sits 45dp (65 − 20) above the bottom, which is y
                // = 195dp on a 240dp box. If extraOverlap exceeds markerOffset, the point falls
                // below the bounds.
                lineTo(0f, h - cutPx + paddingPx)
                close()
            }
        )
    }
}
