package com.cv.docscanner.model;

import java.util.ArrayList;

import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * Results are split by what matched: document name, page name or recognized text.
 */
public class SearchResults {
    public ArrayList<AbstractItem> docNameMatchedResults = new ArrayList<>();
    public ArrayList<AbstractItem> pageNameMatchedResults = new ArrayList<>();
    public ArrayList<AbstractItem> ocrMatchedResults = new ArrayList<>();

}
