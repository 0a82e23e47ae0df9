/*
 * Builds the state for an About screen: a one-item header from package info, slider items read
 * from a raw JSON resource, and a list of app banners tinted from their first banner image. All
 * three loads start from the init block. The header is filled synchronously, and the other two
 * loads run in viewModelScope coroutines. Slider tints come from a hand-written pixel histogram
 * over a decoded resource bitmap. Banner tints come from a Palette dominant swatch over an image
 * fetched with Coil, cached by URL. Failures go to ErrorLogger and leave the affected list empty
 * or fall back to a faint grey.
 */
package com.cv.docscanner.model

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.palette.graphics.Palette
import coil.imageLoader
import coil.request.ImageRequest
import com.cv.docscanner.R
import com.cv.bellafen.common.enums.OurAppEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import unnamed.ErrorLogger
import unnamed.SliderItemModel
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min

class AboutViewModel(application: Application) : AndroidViewModel(application) {
    private val _sliderItems = MutableStateFlow<List<SliderItemModel>>(emptyList())
    val sliderItems: StateFlow<List<SliderItemModel>> = _sliderItems

    /**
     * Internal, so code in the same module can also assign it; it holds at most one item.
     */
    internal val _headerItems = MutableStateFlow<List<AboutHeaderModel>>(emptyList())
    val headerItems: StateFlow<List<AboutHeaderModel>> = _headerItems

    /**
     * The header is set before the constructor returns, unless reading the package info throws;
     * the other two calls only launch coroutines and return at once.
     */
    init {
        loadHeaderData()
        loadSliderDataFromJson()
        loadOurAppBanners()
    }

    // Dominant colors of banner images, keyed by image URL
    private val dominantColorCache = ConcurrentHashMap<String, Color>()

    private val _ourApps = MutableStateFlow<List<OurAppNewModel>>(emptyList())
    val ourApps: StateFlow<List<OurAppNewModel>> = _ourApps
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    /**
     * Counts quantized colours on a grid of every sampleStep-th pixel in each direction and
     * returns the most frequent bucket as an opaque Compose Color. A 100x100 bitmap with the
     * default step reads 10x10 = 100 pixels. When every sampled pixel is filtered out, the map
     * stays empty and dark grey is returned.
     */
    private fun getDominantColor(bitmap: Bitmap, sampleStep: Int = 10): Color {
        val startTime = System.currentTimeMillis()

        val colorCountMap = mutableMapOf<Int, Int>()
        for (x in 0 until bitmap.width step sampleStep) {
            for (y in 0 until bitmap.height step sampleStep) {
                val color = bitmap.getPixel(x, y)
                val r = android.graphics.Color.red(color)
                val g = android.graphics.Color.green(color)
                val b = android.graphics.Color.blue(color)
                // Integer average of the channels. For example, (250, 240, 235) gives 241, over
                // the 230 limit, so it is skipped. (200, 100, 50) gives 116 with a channel spread
                // of 150, so it is counted.
                val brightness = (r + g + b) / 3

                // Skip very bright and near-grey pixels
                if (brightness > 230 || max(
                        r,
                        max(g, b)
                    ) - min(r, min(g, b)) < 20
                ) continue

                // Each channel is floored to a multiple of 32, giving 8 levels per channel and at
                // most 512 buckets, so close shades share one count. For example, (200, 100, 50)
                // becomes (192, 96, 32).
                val quantized = android.graphics.Color.rgb(r / 32 * 32, g / 32 * 32, b / 32 * 32)
                colorCountMap[quantized] = (colorCountMap[quantized] ?: 0) + 1
            }
        }

        // On a tie, maxByOrNull keeps the first top entry in the map's insertion order, which is
        // the scan order, column by column.
        val dominantColor =
            colorCountMap.maxByOrNull { it.value }?.key ?: android.graphics.Color.DKGRAY
        val color = Color(
            red = android.graphics.Color.red(dominantColor) / 255f,
            green = android.graphics.Color.green(dominantColor) / 255f,
            blue = android.graphics.Color.blue(dominantColor) / 255f
        )
        Log.d("PERF_LOG", "getDominantColor() took ${System.currentTimeMillis() - startTime}ms")
        return color
    }

    /**
     * Fetches the image through the app's Coil loader and returns Palette's dominant swatch at 10%
     * alpha. A missing bitmap, a missing swatch or any non-cancellation error gives grey at 10%
     * alpha instead.
     */
    private suspend fun getDominantColorFromUrl(context: Context, imageUrl: String): Color {
        val startTime = System.currentTimeMillis()
        return try {
            val imageLoader = context.imageLoader
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .allowHardware(false)
                .build()
            val result = withContext(Dispatchers.Main.immediate) {
                imageLoader.execute(request)
            }
            // Only a BitmapDrawable yields a bitmap; any other drawable type, or a null drawable
            // from a failed request, takes the grey branch.
            val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
            val dominantColor = if (bitmap == null) {
                Color.Gray.copy(alpha = 0.1f)
            } else {
                withContext(Dispatchers.Default) {
                    val swatch = Palette.Builder(bitmap).generate().dominantSwatch
                    swatch?.let {
                        Color(it.rgb).copy(alpha = 0.1f)
                    } ?: Color.Gray.copy(alpha = 0.1f)
                }
            }
            Log.d(
                "PERF_LOG",
                "getDominantColorFromUrl() for $imageUrl took ${System.currentTimeMillis() - startTime}ms"
            )
            dominantColor
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorLogger.log(e)
            Log.d(
                "PERF_LOG",
                "getDominantColorFromUrl() failed for $imageUrl in ${System.currentTimeMillis() - startTime}ms"
            )
            Color.Gray.copy(alpha = 0.1f)
        }
    }

    /**
     * Reads the installed package's versionName and lastUpdateTime and formats the date as
     * two-digit day, month and year separated by slashes. If getPackageInfo throws, nothing is
     * assigned and headerItems stays empty.
     */
    private fun loadHeaderData() {
        val startTime = System.currentTimeMillis()
        val context = getApplication<Application>()
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val version = packageInfo.versionName
            val dateFormat = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
            val releaseDate = dateFormat.format(Date(packageInfo.lastUpdateTime))

            _headerItems.value = listOf(
                AboutHeaderModel(
                    title = "About",
                    subtitle = "Document Scanner",
                    version = version.toString(),
                    updateNote = "New release",
                    developedBy = "SAMPLE APPS INC.",
                    lastUpdated = releaseDate,
                    imageRes = R.drawable.docscannerr
                )
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
        Log.d("PERF_LOG", "loadHeaderData() took ${System.currentTimeMillis() - startTime}ms")
    }

    /**
     * Reads the whole slider_data array and builds one item per element. The list is assigned only
     * after every element parses, so one element missing title, description or imageResId
     * (required by getString) leaves sliderItems empty. The bitmap decoding for each background
     * runs inside this coroutine, on the main dispatcher that viewModelScope uses.
     */
    private fun loadSliderDataFromJson() {
        viewModelScope.launch {
            val context = getApplication<Application>()
            val startTime = System.currentTimeMillis()
            val items = mutableListOf<SliderItemModel>()
            try {
                val jsonLoadStartTime = System.currentTimeMillis()
                val inputStream = context.resources.openRawResource(R.raw.slider_data)
                val jsonString = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }

                val jsonArray = JSONArray(jsonString)
                Log.d(
                    "PERF_LOG",
                    "Slider JSON loading took ${System.currentTimeMillis() - jsonLoadStartTime}ms"
                )

                for (i in 0 until jsonArray.length()) {
                    val itemStartTime = System.currentTimeMillis()
                    val jsonObject = jsonArray.getJSONObject(i)
                    val title = jsonObject.getString("title")
                    val description = jsonObject.getString("description")
                    val imageResId = jsonObject.getString("imageResId")
                    // getIdentifier returns 0 for an unknown drawable name; that is replaced by
                    // docscannerr, so every item has an image.
                    val iconRes = context.resources.getIdentifier(
                        imageResId,
                        "drawable",
                        context.packageName
                    ).takeIf { it != 0 } ?: R.drawable.docscannerr
                    val marginTop = jsonObject.optInt("marginTop", 0)
                    val marginBottom = jsonObject.optInt("marginBottom", 0)
                    val marginLeft = jsonObject.optInt("marginLeft", 0)
                    val marginRight = jsonObject.optInt("marginRight", 0)
                    // Optional keys fall back to defaults when absent: font size 14 and font style
                    // 2.
                    val textSize = jsonObject.optInt("fontSize", 14)
                    val fontStyle = jsonObject.optInt("fontStyle", 2)
                    val textColor = jsonObject.optInt("textColor", -16777216)

                    val bgStartTime = System.currentTimeMillis()
                    val backgroundColor = getBackgroundColor( context,iconRes)
                    Log.d(
                        "PERF_LOG",
                        "Background color computation for $title took ${System.currentTimeMillis() - bgStartTime}ms"
                    )

                    items.add(
                        SliderItemModel(
                            title = title,
                            description = description,
                            imageResId = iconRes,
                            textSize = textSize,
                            fontStyle = fontStyle,
                            backgroundColor = backgroundColor
                        )
                    )
                    Log.d(
                        "PERF_LOG",
                        "Slider item $title loaded in ${System.currentTimeMillis() - itemStartTime}ms"
                    )
                }
                _sliderItems.value = items
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            Log.d(
                "PERF_LOG",
                "loadSliderDataFromJson() took ${System.currentTimeMillis() - startTime}ms"
            )
        }
    }

    /**
     * Decodes the resource at full size and returns its getDominantColor result at 20% alpha. A
     * zero id, a decode that returns null or a missing resource each give grey at 20% alpha. Other
     * exception types are not caught here.
     */
    fun getBackgroundColor(context: Application, imageRes: Int): Color {
        val startTime = System.currentTimeMillis()
        val color = if (imageRes != 0) {
            try {
                BitmapFactory.decodeResource(context.resources, imageRes)?.let {
                    getDominantColor(it).copy(alpha = 0.2f)
                } ?: Color.Gray.copy(alpha = 0.2f)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                Color.Gray.copy(alpha = 0.2f)
            }
        } else {
            Color.Gray.copy(alpha = 0.2f)
        }
        Log.d("PERF_LOG", "getBackgroundColor() took ${System.currentTimeMillis() - startTime}ms")
        return color
    }

    /**
     * First publishes one plain model per OurAppEnum value. It then loads each app's banner
     * concurrently and replaces the whole list in one assignment after all of them finish, so the
     * UI sees plain entries first and tinted ones later.
     */
    fun loadOurAppBanners() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = getApplication<Application>()
            val startTime = System.currentTimeMillis()
            val initialModels = OurAppEnum.values().map { app ->
                OurAppNewModel(app.name, app.icon, app.path, app, app.url)
            }
            withContext(Dispatchers.Main) {
                _ourApps.value = initialModels
            }
            val updatedModels = initialModels.map { app ->
                async {
                    try {
                        val banner = withContext(Dispatchers.IO) {
                            BannerNewModel.load(context, app.appEnum)
                        }
                        val imagePaths = banner.imagePathList
                        val dominantColor = if (imagePaths.isNotEmpty()) {
                            val imageUrl = imagePaths.first()
                            // Only the first image path sets the tint and the cache key. The
                            // lookup and the store are separate steps, so two apps with the same
                            // first URL loading at once may both compute the colour, and the later
                            // store wins.
                            dominantColorCache[imageUrl] ?: run {
                                val color = withContext(Dispatchers.Default) {
                                    getDominantColorFromUrl(context, imageUrl)
                                }
                                dominantColorCache[imageUrl] = color
                                color
                            }
                        } else {
                            Color.Gray.copy(alpha = 0.1f)
                        }

                        app.copy(
                            imagePaths = imagePaths,
                            dominantColor = dominantColor
                        )
                    } catch (e: CancellationException) {
                        throw e // Let the cancellation propagate properly
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                        app
                    }
                }
            }
            val results = updatedModels.awaitAll()
            withContext(Dispatchers.Main) {
                _ourApps.value = results
            }

            Log.d(
                "PERF_LOG",
                "Total loadOurAppBanners() took ${System.currentTimeMillis() - startTime}ms"
            )
        }
    }

}
