/*
 * Shows an about screen: a large top bar whose back button finishes the activity, above a
 * scrollable column holding one row of round link icons. onCreate builds the icon-to-link pairs
 * and an id-to-name map. It then asks CCExternalLink.loadImagePalette in a coroutine for a color
 * per drawable id and stores the result in snapshot state, so the row redraws in those colors once
 * they arrive. Tapping an icon hands its link to AppSettings.openAppWeb.
 */
package com.cv.docscanner.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.cv.docscanner.model.AboutViewModel
import com.cv.docscanner.helper.ModuleAppConfig
import com.cv.bellafen.common.activity.BaseActivity
import com.cv.docscanner.R
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import unnamed.CCExternalLink

class AboutScreen : BaseActivity() {

    private val viewModel: AboutViewModel by viewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pref = ModuleAppConfig.instance.getPreferenceHelper()
        // Keyed by the same four drawable ids as list below, and a LinkedHashMap keeps them in the
        // same insertion order; it goes with pref to the palette loader.
        val map = LinkedHashMap<Int, String>()
        map[R.drawable.x] = "TWITTER_COLOR_RESOURCE"
        map[R.drawable.instagram] = "INSTAGRAM_COLOR_RESOURCE"
        map[R.drawable.facebook] = "FACEBOOK_COLOR_RESOURCE"
        map[R.drawable.youtube] = "YOUTUBE_COLOR_RESOURCE"
        // This order is the left-to-right order of the icons, and each link is both what a tap
        // opens and the icon's content description.
        val list = listOf(

            R.drawable.x to "https://twitter.com/sample_app",
            R.drawable.instagram to "https://www.instagram.com/sample_app/",
            R.drawable.facebook to "https://www.facebook.com/sample.app",
            R.drawable.youtube to "https://www.youtube.com/@sample_app"

        )
        // Snapshot state map: the row's reads of colorMap[icon] recompose when the loader's
        // entries are put in, so colors appear without rebuilding the screen.
        val colorMap = mutableStateMapOf<Int, Color>()
        // Tied to the activity lifecycle, so the load is cancelled if the screen is destroyed
        // before it finishes.
        lifecycleScope.launch {
            // Any drawable id missing from the returned map keeps the gray fallback used in the
            // row.
            colorMap.putAll(CCExternalLink.loadImagePalette(list, map, pref, this@AboutScreen))
        }

        setContent {
            AppThemeM3 {
                val scrollState = rememberScrollState()
                // Only the top inner padding is applied below, plus 16dp, so the content starts
                // under the large top bar.
                Scaffold(topBar = {
                    LargeTopAppBar(
                        title = {
                            Text(
                                text = "About Scanner",
                                style = MaterialTheme.typography.headlineSmall,
                                fontSize = 20.sp,
                                modifier = Modifier.padding(start = 8.dp)
                            )
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.background,
                            titleContentColor = MaterialTheme.colorScheme.primary,
                            navigationIconContentColor = MaterialTheme.colorScheme.primary
                        ),
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(
                                    imageVector = Icons.Default.ArrowBack,
                                    contentDescription = "Back",
                                    modifier = Modifier.size(28.dp)
                                )
                            }
                        },
                    )
                }) { innerPadding ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = innerPadding.calculateTopPadding() + 16.dp)
                            .verticalScroll(scrollState),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // A horizontal lazy row inside the vertically scrolling column;
                        // SpaceEvenly spreads the four icons across the full width.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            horizontalArrangement = Arrangement.SpaceEvenly
                        ) {
                            // Each pair becomes its own lazy item, destructured into its drawable
                            // id and its link.
                            list.forEach { (icon, link) ->
                                item {
                                    // Modifier order matters: 4dp outer padding, then a 48dp
                                    // circle filled with the palette color and clickable only
                                    // inside that clip, then 4dp inner padding. So the white glyph
                                    // draws in 48 − 2×4 = 40dp and each item takes 56dp.
                                    Icon(
                                        modifier = Modifier
                                            .padding(4.dp)
                                            .size(48.dp)
                                            .clip(CircleShape)
                                            .background(colorMap[icon] ?: Color.Gray)
                                            .clickable {
                                                AppSettings.openAppWeb(link)
                                            }
                                            .padding(4.dp),
                                        painter = painterResource(icon),
                                        contentDescription = link,
                                        tint = Color.White
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** The drawable as a bitmap for the palette; null when it cannot be loaded. */
    fun getImageFromFile(resId: Int): Bitmap? = try {
        // A missing drawable gives null through the safe call; otherwise the drawable is
        // rasterized at its intrinsic size.
        ContextCompat.getDrawable(this, resId)?.toBitmap()
    } catch (e: Exception) {
        null
    }
}
