package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp;

/**
 * Four kinds of processor: a single field object, a list of field objects, a cloned field object,
 * and an interface.
 */
public enum FieldEnum {
    //filed object
    FIELD_INV_PROCESSOR,
    //list of field object
    LIST_INV_PROCESSOR,
    //clone field object
    CLONE_INV_PROCESSOR,
    //interface for class
    INTERF_INV_PROCESSOR,


}
