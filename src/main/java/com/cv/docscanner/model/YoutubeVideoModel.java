/*
 * Pairs a video id with its display title.
 */
package com.cv.docscanner.model;

public class YoutubeVideoModel {
    public String videoId;
    public String title;

    public YoutubeVideoModel(String videoId, String title) {
        this.videoId = videoId;
        this.title = title;
    }
}
