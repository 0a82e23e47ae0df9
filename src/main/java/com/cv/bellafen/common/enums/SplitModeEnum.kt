/*
 * Each split mode carries two string resource ids, a title and a description, both marked with
 * @StringRes.
 */
package com.cv.bellafen.common.enums

import androidx.annotation.StringRes
import com.cv.docscanner.R

enum class SplitModeEnum(@StringRes val title: Int, @StringRes val description: Int) {
    SPLIT_SHARE(R.string.split, R.string.split_page_desc), SPLIT_RANGE(R.string.split_range, R.string.split_range_desc), SPLIT_PAGE(
        R.string.split_by_page,
        R.string.split_pdf_pages_desc
    )
}
