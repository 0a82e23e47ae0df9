package com.cv.docscanner.activity

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme
import com.cv.docscanner.helper.ModuleAppConfig
import unnamed.ErrorLogger
import unnamed.ThemeColors

/**
 * The Material 3 theme of the app's Compose screens: the selected app theme's primary and
 * secondary colours, on a dark scheme for its Dark and Black modes.
 */
@Composable
fun AppThemeM3(content: @Composable () -> Unit) {
    val primary = Color(ThemeColors.primaryColor)
    val secondary = Color(ThemeColors.secondaryColor)
    val mode = ApplyCustomTheme.getCurrentThemeColorScheme().mode
    val scheme = if (mode == "Dark" || mode == "Black") {
        darkColorScheme(primary = primary, secondary = secondary)
    } else {
        lightColorScheme(primary = primary, secondary = secondary)
    }
    MaterialTheme(colorScheme = scheme, content = content)
}

object AppSettings {
    /** Opens the link in the browser, from the application context (so in a new task). */
    @JvmStatic
    fun openAppWeb(link: String) {
        val context = ModuleAppConfig.instance
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            ErrorLogger.log(e)
            Toast.makeText(context, "Cannot open link", Toast.LENGTH_SHORT).show()
        }
    }
}
