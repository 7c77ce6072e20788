package com.gardavio.fast.net;

import com.gardavio.fast.FastNetworkConfig;
import com.gardavio.fast.utils.LogUtil;

/**
 * Logs which account server the requests go to.
 */
public class Test {
    public void test() {
        LogUtil.d("Test", "server=" + FastNetworkConfig.SERVER_ROOT);
    }
}
