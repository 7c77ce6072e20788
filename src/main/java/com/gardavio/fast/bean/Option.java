package com.gardavio.fast.bean;

/**
 * One choice of a settings menu: the camera's index for it and the label shown.
 */
public class Option {
    int index;
    String id;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
