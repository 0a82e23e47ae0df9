/*
 * Captures the generic List<WhatsNewEntry> type so Gson can parse the JSON array.
 */
package com.cv.docscanner.activity

import com.google.gson.reflect.TypeToken

class WhatsNewListType : TypeToken<List<WhatsNewEntry>>()
