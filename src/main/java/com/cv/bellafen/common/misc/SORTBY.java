/*
 * Sort choices by date, name, last-modify date or DM_TYPE, each ascending or descending, plus
 * ITEM_SEQUENCE.
 */
package com.cv.bellafen.common.misc;

public enum SORTBY {
    ASCENDING_DATE,
    DESCENDING_DATE,
    ASCENDING_NAME,
    DESCENDING_NAME,
    LAST_MODIFY_ASCENDING_DATE,
    LAST_MODIFY_DESCENDING_DATE,
    DM_TYPE_ASCENDING,
    DM_TYPE_DESCENDING,
    ITEM_SEQUENCE
}
