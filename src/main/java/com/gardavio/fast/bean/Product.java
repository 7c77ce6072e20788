/*
 * Plain record for one product entry: identifiers, an image reference, title and detail text, two
 * flags and two web addresses. Only title and detail can be read back; every other field has a
 * setter alone.
 */
package com.gardavio.fast.bean;

/**
 * A product shown on the Device tab.
 */
public class Product {
    String id;
    String deviceSn;
    String img;
    String title;
    String detail;
    /**
     * actConnect and actService stay false until set.
     */
    boolean actConnect;
    String webManual;
    boolean actService;
    String webInfo;

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setActConnect(boolean actConnect) {
        this.actConnect = actConnect;
    }

    public void setWebManual(String webManual) {
        this.webManual = webManual;
    }

    public void setActService(boolean actService) {
        this.actService = actService;
    }

    public void setWebInfo(String webInfo) {
        this.webInfo = webInfo;
    }
}
