package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import com.cv.docscanner.activity.AboutScreen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The about screen's icon tints: for each (drawable id, link) entry, the colour stored under the
 * entry's key in map, else the dominant (or vibrant) swatch of the drawable, stored for next time.
 * Colours come at 20% alpha; an entry with no usable swatch gets none.
 */
object CCExternalLink {
suspend fun loadImagePalette(
    docList: List<Pair<Int, String>>,
    docColorPaletteMap: Map<Int, String>,
    encryptionPreferences: PreferenceStore,
    aboutScreen: AboutScreen,
): Map<Int, Color> {
    val paletteList = LinkedHashMap<Int, Color>()
    try {
        for (doc in docList) {
            val prefKey = docColorPaletteMap[doc.first]
            val wallpaperColor = encryptionPreferences.prefs.getInt(prefKey, -1)

            // -1 marks "not stored", so a stored value of -1 (opaque white) is extracted again on
            // every run.
            if (wallpaperColor != -1) {
                val color = Color(wallpaperColor)
                paletteList[doc.first] = color.copy(alpha = 0.2f)
                continue
            }

            // No stored color yet: extract one from the image.
            val thumbPath = doc.first
            // Decoding runs on the Default dispatcher, off the caller's thread.
            val wallpaperBitmap: Bitmap? = withContext(Dispatchers.Default) { aboutScreen.getImageFromFile(thumbPath) }

            if (wallpaperBitmap != null) {
                val palette = Palette.Builder(wallpaperBitmap).generate()

                val vibrant = palette.dominantSwatch?.rgb
                    ?: palette.getSwatchForTarget(Target.VIBRANT)?.rgb

                // With no usable swatch nothing is added, so paletteList can end up shorter than
                // docList.
                vibrant?.let {
                    encryptionPreferences.putInt(it, prefKey)
                    val wallpaperColor = Color(it)
                    paletteList[doc.first] = wallpaperColor.copy(alpha = 0.2f)
                }
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Any exception stops the whole loop; colors already added stay in paletteList.
        ErrorLogger.log(e)
    }
    return paletteList
}
}
