/*
 * Holds one media file entry: its path, name, size, time and attribute, plus local paths for the
 * cached, downloaded and album copies. It also tracks download state separately for the thumbnail
 * and the full file, and an edit-selection state. Only plain getters and setters are present, so
 * nothing keeps the fields consistent with each other; callers set each state and path themselves.
 */
package com.gardavio.fast.bean;

public class MediaFile {
    /**
     * Values for editState; the field starts at 0, which equals EDIT_MODE_UN.
     */
    public static int EDIT_MODE_UN = 0;
    public static int EDIT_MODE_SEL_UN = 1;
    public static int EDIT_MODE_SEL = 2;
    int attr;
    String    path;
    String    name;
    int size;
    String    time;
    String FileLocalCachePath;
    int editState = 0;
    /**
     * Thumbnail state is kept apart from the full file's FileDownloadState, so a thumbnail can be
     * DOWNLOADED while the file is still NO or DOWNLOADING.
     */
    public static enum ThumbCacheState{
        DOWNLOADED,DOWNLOADING,NO
    }
    /**
     * Both state fields are null until a setter assigns them, so callers must handle null as well
     * as the three enum values.
     */
    ThumbCacheState thumbDownloadState;
    public static enum FileDownloadState{
        DOWNLOADED,DOWNLOADING,NO

    }

    FileDownloadState fileDownloadState;

    String thumbPath;
    String fileDownloadPath;
    String fileAlbumPath;
    /**
     * Held as a long while size is an int, so the two fields have different ranges.
     */
    long currentDownloadSize;

    public int getAttr() {
        return attr;
    }

    public void setAttr(int attr) {
        this.attr = attr;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFileLocalCachePath() {
        return FileLocalCachePath;
    }

    public void setFileLocalCachePath(String fileLocalCachePath) {
        FileLocalCachePath = fileLocalCachePath;
    }

    public ThumbCacheState getThumbDownloadState() {
        return thumbDownloadState;
    }

    public void setThumbDownloadState(ThumbCacheState thumbDownloadState) {
        this.thumbDownloadState = thumbDownloadState;
    }

    public FileDownloadState getFileDownloadState() {
        return fileDownloadState;
    }

    public void setFileDownloadState(FileDownloadState fileDownloadState) {
        this.fileDownloadState = fileDownloadState;
    }

    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getFileDownloadPath() {
        return fileDownloadPath;
    }

    public void setFileDownloadPath(String fileDownloadPath) {
        this.fileDownloadPath = fileDownloadPath;
    }

    public long getCurrentDownloadSize() {
        return currentDownloadSize;
    }

    public void setCurrentDownloadSize(long currentDownloadSize) {
        this.currentDownloadSize = currentDownloadSize;
    }

    public String getFileAlbumPath() {
        return fileAlbumPath;
    }

    public void setFileAlbumPath(String fileAlbumPath) {
        this.fileAlbumPath = fileAlbumPath;
    }
}
