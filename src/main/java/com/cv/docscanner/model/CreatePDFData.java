/*
 * Groups a list of ImageBean items with a file name and an integer option.
 */
package com.cv.docscanner.model;

import com.cv.docscanner.bean.ImageBean;

import java.util.List;

public class CreatePDFData {
    public List<ImageBean> fileDataModels;
    public String fileName;
    public int option;
}
