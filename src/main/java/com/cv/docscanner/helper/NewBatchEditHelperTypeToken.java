package com.cv.docscanner.helper;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import unnamed.BatchEditorItem;

/**
 * Carries the full ArrayList<BatchEditorItem> type so Gson can deserialize the list elements.
 */
class NewBatchEditHelperTypeToken extends TypeToken<ArrayList<BatchEditorItem>> {}
