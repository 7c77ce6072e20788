/*
 * Listener that callers pass to TipsDialog for its button clicks.
 */
package com.gardavio.fast.widget;

public interface TipsDialogCallBack {

    /**
     * 确定接口回调
     */
    void confirmClickCall();

    /**
     * 取消接口回调
     */
    void cancelClickCall();

}
