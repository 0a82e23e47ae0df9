/*
 * Plain data holder for an FAQ article with snake_case field names. Only the public fields (title,
 * body, urls, ids, name, position) can be reached from outside the package.
 */
package com.cv.docscanner.model;

public class FAQModel {
    String edited_at;
    boolean promoted;
    String user_segment_id;
    public String section_id;
    boolean draft;
    int vote_sum;
    String created_at;
    public String name;
    public String html_url;
    public int position;
    String updated_at;
    String source_locale;
    String outdated_locale;
    public String title;
    public String article_id;
    public String body;
    public String url;
    String author_id;
    String permission_group_id;
    boolean outdated;
    String locale;
    boolean comments_disabled;
    int vote_count;
}
