package com.cv.docscanner.model

/**
 * Defaults allow creation with no arguments, giving an empty package name and no images.
 */
data class BannerNewModel(
    var packageName: String = "",
    var imagePathList: List<String> = emptyList()
)
