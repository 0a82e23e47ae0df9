package com.cv.bellafen.qrgenratorpro.history_fragment;

/**
 * Interface having method to delete history items
 */
public interface DeleteHistoryItems {
    /**
     * Delete history items
     */
    void deleteHistoryItem();
}
