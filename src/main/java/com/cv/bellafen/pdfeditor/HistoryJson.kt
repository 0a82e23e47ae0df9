/*
 * Holds an optional pageInfo, kept by @Keep through code shrinking.
 */
package com.cv.bellafen.pdfeditor

import androidx.annotation.Keep
import unnamed.NameAlias
import unnamed.PageInfo

@Keep
class HistoryJson {

    @NameAlias(value = ["pageInfo"])
    var pageInfo: PageInfo? = null

}
