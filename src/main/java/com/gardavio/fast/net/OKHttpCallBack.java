package com.gardavio.fast.net;

import org.json.JSONObject;

/**
 * What RequestManager's HTTP helpers report: a failure, or the parsed answer.
 */
public interface OKHttpCallBack {
    void onOKHttpFailure();

    void onOKHttpSuccess(JSONObject jsonObject);
}
