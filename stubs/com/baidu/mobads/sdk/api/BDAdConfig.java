// Stand-in for the closed Baidu mobads ad SDK: the SDK's init config; init() keeps it as the SDK's config.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static BDAdConfig initialized;
    String appName;
    String appSid;

    public void init() {
        if (appSid != null && !appSid.isEmpty()) initialized = this;
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String name) { config.appName = name; return this; }

        public Builder setAppsid(String sid) { config.appSid = sid; return this; }

        public BDAdConfig build(Context context) { return config; }
    }
}
