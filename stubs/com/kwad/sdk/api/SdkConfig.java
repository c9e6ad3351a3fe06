// Stand-in for the closed Kuaishou (kwad) ad SDK: the SDK's init config.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    String appName;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder appName(String appName) { config.appName = appName; return this; }

        /**
         * Ignored in this stub; the value is not kept.
         */
        public Builder showNotification(boolean show) { return this; }

        public Builder debug(boolean debug) { return this; }

        public SdkConfig build() { return config; }
    }
}
