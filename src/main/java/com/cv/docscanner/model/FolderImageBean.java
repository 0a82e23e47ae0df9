/*
 * Holds one image record: its own id, the id of its folder, a path and a separate original path,
 * title, date, size, sort position and two int flags. It has no logic beyond getters and setters.
 * It implements Serializable, which lets FolderBean's thumbnails list of these records be
 * serialized along with the folder.
 */
package com.cv.docscanner.model;

import java.io.Serializable;

public class FolderImageBean implements Serializable {
    private int cloudSync;
    private String date;
    /**
     * Ties the image to a folder and is a long, the same type as FolderBean's folderid.
     */
    private long folderId;
    private long id;
    private int imageSize;
    private int isDeleted;
    /**
     * Position of this image within its folder's ordering, stored as a plain int with no range
     * check on set.
     */
    private int itemSequence;
    private String originalPath;
    private String path;
    private String title;

    public int getCloudSync() {
        return this.cloudSync;
    }

    public String getDate() {
        return this.date;
    }

    public long getFolderId() {
        return this.folderId;
    }

    public long getId() {
        return this.id;
    }

    public int getImageSize() {
        return this.imageSize;
    }

    public int getIsDeleted() {
        return this.isDeleted;
    }

    public int getItemSequence() {
        return this.itemSequence;
    }

    public String getOriginalPath() {
        return this.originalPath;
    }

    public String getPath() {
        return this.path;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCloudSync(int cloudSync) {
        this.cloudSync = cloudSync;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setItemSequence(int itemSequence) {
        this.itemSequence = itemSequence;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
