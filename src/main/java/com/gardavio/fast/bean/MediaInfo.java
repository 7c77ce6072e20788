/*
 * Plain mutable record for one album entry: a file name and size, several path strings, the
 * cover's download state and a selection state. Nothing here validates or derives a value; callers
 * set each field themselves.
 */
package com.gardavio.fast.bean;

/**
 * One file of the local album (DCIM/FastCam), with its camera-side path and its cache paths.
 */
public class MediaInfo {
    /**
     * Values for editState. They are non-final statics, so reassigning one changes the value every
     * comparison against it sees.
     */
    public static int EDIT_MODE_UN = 0;
    public static int EDIT_MODE_SEL_UN = 1;
    public static int EDIT_MODE_SEL = 2;

    public static enum CoverPicState {
        DOWNLOADED, DOWNLOADING, NO
    }

    String name;
    long size;
    String path;
    String localFilePath;
    String coverPath;
    String JPGPath;
    CoverPicState mCoverPicState;
    /**
     * Starts at 0, the same value as EDIT_MODE_UN, so a fresh entry compares equal to that mode.
     */
    int editState = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setJPGPath(String JPGPath) {
        this.JPGPath = JPGPath;
    }

    /**
     * path, JPGPath and mCoverPicState have setters but no getters in this class.
     */
    public void setmCoverPicState(CoverPicState mCoverPicState) {
        this.mCoverPicState = mCoverPicState;
    }

    public int getEditState() {
        return editState;
    }

    public void setEditState(int editState) {
        this.editState = editState;
    }
}
