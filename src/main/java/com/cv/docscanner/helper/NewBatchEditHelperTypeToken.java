package com.cv.docscanner.helper;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import unnamed.BatchEditItem;

/**
 * Carries the full ArrayList<BatchEditItem> type so Gson can deserialize the list elements.
 */
class NewBatchEditHelperTypeToken extends TypeToken<ArrayList<BatchEditItem>> {}
