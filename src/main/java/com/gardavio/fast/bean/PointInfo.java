package com.gardavio.fast.bean;

/**
 * One point of the cross: its index, distance and offsets on the X and Y axes.
 */
public class PointInfo {
    int index;
    int distance;
    int XAxis;
    int YAxis;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getXAxis() {
        return XAxis;
    }

    public void setXAxis(int XAxis) {
        this.XAxis = XAxis;
    }

    public int getYAxis() {
        return YAxis;
    }

    public void setYAxis(int YAxis) {
        this.YAxis = YAxis;
    }
}
