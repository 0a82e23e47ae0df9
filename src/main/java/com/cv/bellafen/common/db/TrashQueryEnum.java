package com.cv.bellafen.common.db;

/**
 * Chooses which rows a query returns by their trash state.
 */
public enum TrashQueryEnum {
    ONLY_TRASHED,
    ONLY_NON_TRASHED,
    //NB:Skip: get trashed and non-trashed
    ALL_SKIP_TRASH_FILTER
}
