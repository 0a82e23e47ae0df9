package com.cv.docscanner.model;

import java.util.ArrayList;

import unnamed.p4;

/**
 * Results are split by what matched: document name, page name or recognized text.
 */
public class SearchResults {
    public ArrayList<p4> docNameMatchedResults = new ArrayList<>();
    public ArrayList<p4> pageNameMatchedResults = new ArrayList<>();
    public ArrayList<p4> ocrMatchedResults = new ArrayList<>();

}
