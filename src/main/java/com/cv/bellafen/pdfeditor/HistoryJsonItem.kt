/*
 * Plain @Keep holder pairing metadata, a thumbnail and a JSON path as strings.
 */
package com.cv.bellafen.pdfeditor

import androidx.annotation.Keep

@Keep
class HistoryJsonItem(var meta_data: String, var thumbnail: String,var json_path:String)
