/*
 * Draws a 240dp full-width header: a gradient whose bottom edge is cut diagonally, overlaid with a
 * faint logo clipped by DiagonalShape. The Canvas fills the Box and delegates to
 * drawDiagonalGradient, which builds the slanted path from the header height and the current
 * density.
 */
package com.cv.docscanner.model

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cv.docscanner.R

/**
 * Callers can add to the modifier, but the width is always full and the height always 240dp.
 */
@Composable
fun DiagonalHeaderBackground(
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val headerHeight = 240.dp
    Box(
        modifier
            .fillMaxWidth()
            .height(headerHeight)
    ) {
        // The draw lambda is remembered per density, so recomposition reuses it unless the density
        // changes.
        Canvas(
            modifier = Modifier.matchParentSize(),
            onDraw = remember<DrawScope.() -> Unit>(density) {
                { drawDiagonalGradient(headerHeight, density, this) }
            }
        )
        // Faint logo watermark clipped to the same diagonal outline.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .clip(DiagonalShape())
                .graphicsLayer()
                .alpha(0.05f),
            painter = painterResource(R.drawable.docscannerr),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}

// Fills the header with a vertical gradient whose bottom edge rises toward the left.
private fun drawDiagonalGradient(headerHeight: Dp, density: Density, drawScope: DrawScope) = with(density) {
    val w = drawScope.size.width
    // The height comes from headerHeight rather than the canvas size; the two match only because
    // the Box is fixed at that height.
    val h = headerHeight.toPx()
    val padding = 20.dp

    val diagonalPath = Path().apply {
        moveTo(0f, 0f)
        lineTo(w, 0f)
        lineTo(w, h)
        // The left corner lands at 240 − 45 + 20 − 20 = 215dp, while the right corner sits at h
        // (240dp), a 25dp slope.
        lineTo(0f, (headerHeight - 45.dp + padding - 20.dp).toPx())
        close()
    }

    // The gradient runs straight down from y = 0 to h, from opaque 0xFF33F3AF to 0xFF3E4D52 at 70%
    // alpha.
    drawScope.drawPath(
        path = diagonalPath,
        brush = Brush.linearGradient(
            colors = mutableListOf(
                Color(0xFF33F3AF),
                Color(0xFF3E4D52).copy(alpha = 0.7f)
            ),
            start = Offset(0f, 0f),
            end = Offset(0f, h)
        )
    )
}
