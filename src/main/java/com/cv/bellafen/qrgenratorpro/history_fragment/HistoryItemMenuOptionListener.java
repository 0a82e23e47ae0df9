/*
 * Callback a HistoryItem calls when its options button is tapped.
 */
package com.cv.bellafen.qrgenratorpro.history_fragment;

import android.view.View;

public interface HistoryItemMenuOptionListener {
    void onClickMoreOption(View view, HistoryItem historyQRItem);
}
