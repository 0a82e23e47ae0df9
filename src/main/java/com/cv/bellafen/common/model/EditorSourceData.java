package com.cv.bellafen.common.model;

import java.util.ArrayList;

import unnamed.FileDataModel;

/**
 * This list is not parceled; the subclass rebuilds it from stored ids.
 */
class EditorSourceData {
    //This holds the base data of the file
    protected ArrayList<FileDataModel> fileDataModels;

    public EditorSourceData() {}
}
