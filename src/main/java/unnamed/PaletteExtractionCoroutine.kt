package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette
import com.cv.docscanner.activity.AboutScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun extractPalette(
    docList: List<DocEntry>,
    docColorPaletteMap: Map<Any, String>,
    encryptionPreferences: PreferenceStore,
    paletteList: MutableList<Color>,
    aboutScreen: AboutScreen,
) {
    try {
        for (doc in docList) {
            val prefKey = docColorPaletteMap[doc.id]
            val wallpaperColor = encryptionPreferences.preferences.getInt(prefKey, -1)

            // -1 marks "not stored", so a stored value of -1 (opaque white) is extracted again on
            // every run.
            if (wallpaperColor != -1) {
                val color = Color(wallpaperColor)
                paletteList.add(color.copy(alpha = 0.2f))
                continue
            }

            // No stored color yet: extract one from the image.
            val thumbPath = (doc.id as Number).toInt()
            // Decoding runs on the Default dispatcher, off the caller's thread.
            val wallpaperBitmap: Bitmap? = withContext(Dispatchers.Default) { aboutScreen.getImageFromFile(thumbPath) }

            if (wallpaperBitmap != null) {
                val palette = Palette.Builder(wallpaperBitmap).generate()

                val vibrant = palette.dominantSwatch?.rgb
                    ?: palette.getSwatchForTarget(d9a.h)?.rgb

                // With no usable swatch nothing is added, so paletteList can end up shorter than
                // docList.
                vibrant?.let {
                    encryptionPreferences.save(it, prefKey)
                    val wallpaperColor = Color(it)
                    paletteList.add(wallpaperColor.copy(alpha = 0.2f))
                }
            }
        }
    } catch (e: Exception) {
        // Any exception stops the whole loop; colors already added stay in paletteList.
        ErrorLogger.log(e)
    }
}
