// Stand-in for the closed Kuaishou (kwad) ad SDK: an ad request (position id, count, bid response).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    long posId;
    int adNum = 1;
    int width;
    String bidResponse;
    Map<String, String> rewardCallbackExtraData;

    public long getPosId() { return posId; }

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) { scene.posId = posId; }

        public Builder adNum(int num) { scene.adNum = num; return this; }

        public Builder width(int width) { scene.width = width; return this; }

        public Builder setBidResponse(String response) { scene.bidResponse = response; return this; }

        public Builder rewardCallbackExtraData(Map<String, String> data) { scene.rewardCallbackExtraData = data; return this; }

        public KsScene build() { return scene; }
    }
}
