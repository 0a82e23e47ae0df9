package com.cv.docscanner.model

import android.content.Context
import com.cv.bellafen.common.enums.OurAppEnum
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import unnamed.AssetBannerLoader

/**
 * Defaults allow creation with no arguments, giving an empty package name and no images.
 */
data class BannerNewModel(
    var packageName: String = "",
    var imagePathList: List<String> = emptyList()
) {
    companion object {
        /**
         * The banner images of one of our apps (blocking; callers run it on the IO dispatcher). The
         * game's banners ship as assets. The others come from the app's banner JSON at its path
         * ("photoeditor_menu": "package" and "images"[]."path"); an unreachable or malformed answer
         * falls back to the banners bundled in the assets (AssetBannerLoader.loadBanner).
         */
        @JvmStatic
        fun load(context: Context, app: OurAppEnum): BannerNewModel {
            if (app == OurAppEnum.BB_GAME) {
                val gameBanner = BannerNewModel(packageName = "com.example.blasterblade")
                try {
                    val files = context.assets.list("game_banners")
                    if (files != null) {
                        gameBanner.imagePathList = files.map { "file:///android_asset/game_banners/$it" }
                    }
                } catch (e: Exception) {
                    // No bundled banners: the model keeps no images.
                }
                return gameBanner
            }
            return try {
                // One cached client serves every banner request.
                val client = AssetBannerLoader.httpClient ?: OkHttpClient.Builder()
                    .cache(Cache(context.cacheDir, 10485760L)).build().also { AssetBannerLoader.httpClient = it }
                val body = client.newCall(Request.Builder().url(app.path).build()).execute().body?.string()?.trim()
                if (body == null || !body.startsWith("{")) {
                    AssetBannerLoader.loadBanner(context, app)
                } else {
                    val menu = JSONObject(body).getJSONObject("photoeditor_menu")
                    val images = menu.getJSONArray("images")
                    BannerNewModel(
                        packageName = menu.getString("package"),
                        imagePathList = (0 until images.length()).map { images.getJSONObject(it).getString("path") }
                    )
                }
            } catch (e: Exception) {
                AssetBannerLoader.loadBanner(context, app)
            }
        }
    }
}
