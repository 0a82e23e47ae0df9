package unnamed

import androidx.compose.ui.graphics.Color

/**
 * One page of the about screen's slider, read from res/raw/slider_data.json: its text, image and
 * text style, and a background tinted from the image.
 */
data class SliderItemModel(
    val title: String,
    val description: String,
    val imageResId: Int,
    val textSize: Int,
    val fontStyle: Int,
    val backgroundColor: Color
)
