/*
 * Four processor kinds, declared in this order with no extra state.
 */
package com.cv.docscanner.docscannereditor.ext.internal.cmp;

public enum FieldEnum {

    FIELD_INV_PROCESSOR, LIST_INV_PROCESSOR, CLONE_INV_PROCESSOR, INTERF_INV_PROCESSOR
}
