/*
 * Groups search hits into three lists by what matched: the document name, the page name or the OCR
 * text; each list starts empty.
 */
package com.cv.docscanner.model;

import com.mikepenz.fastadapter.items.AbstractItem;
import java.util.ArrayList;

public class SearchResults {
    public ArrayList<AbstractItem> docNameMatchedResults = new ArrayList<>();
    public ArrayList<AbstractItem> pageNameMatchedResults = new ArrayList<>();
    public ArrayList<AbstractItem> ocrMatchedResults = new ArrayList<>();

}
