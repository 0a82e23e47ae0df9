/*
 * Holds one folder record in plain fields with getters and setters, and offers two static helpers
 * that look folders and their images up through the FolderDatabase instance obtained from a
 * Context. It implements Serializable, so a whole instance, including its thumbnails list, can be
 * passed where serialized objects are expected.
 */
package com.cv.docscanner.model;

import android.content.Context;

import com.cv.docscanner.b.FolderDatabase;

import java.io.Serializable;
import java.util.List;

public class FolderBean implements Serializable {
    private String date;
    private String folderIcon;
    private long folderid;
    private String imageCount;
    private int isDeleted;
    private String name;
    /**
     * Package-private and never filled by getAllImages, so it stays null unless set through
     * setThumbnails or by code in this package.
     */
    List<FolderImageBean> thumbnails;

    /**
     * Queries the database with the bean's folder id boxed to a Long and returns that list without
     * storing it in thumbnails. Passing a null folderBean fails with a NullPointerException before
     * any query runs.
     */
    public static List<FolderImageBean> getAllImages(Context context, FolderBean folderBean) {
        return FolderDatabase.getInstance(context).getImagesByFolderId(Long.valueOf(folderBean.getFolderid()));
    }

    /**
     * Delegates straight to the database lookup by id, so whatever comes back for an unknown id is
     * decided by that lookup.
     */
    public static FolderBean getFolderById(Context context, long folderId) {
        return FolderDatabase.getInstance(context).getFolderById(folderId);
    }

    public String getDate() {
        return this.date;
    }

    public String getFolderIcon() {
        return this.folderIcon;
    }

    public long getFolderid() {
        return this.folderid;
    }

    public String getImageCount() {
        return this.imageCount;
    }

    public int getIsDeleted() {
        return this.isDeleted;
    }

    public String getName() {
        return this.name;
    }

    public List<FolderImageBean> getThumbnails() {
        return this.thumbnails;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFolderIcon(String folderIcon) {
        this.folderIcon = folderIcon;
    }

    public void setFolderid(long folderid) {
        this.folderid = folderid;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnails(List<FolderImageBean> thumbnails) {
        this.thumbnails = thumbnails;
    }
}
