package com.gardavio.fast.net;

/**
 * Result of a RequestManager call: code 0 with the server's JSONObject, or -1 with null.
 */
public interface RequestCallBack {
    void onResult(int code, Object data);
}
