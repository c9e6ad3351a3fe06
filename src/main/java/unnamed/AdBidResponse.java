/*
 * Holds a bid response that fastjson parses. Each public field is bound to the JSON key named in
 * its @JSONField annotation. The outer object carries the request ID and a nested origin response,
 * which holds the result, the error text and a list of per-creative bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdBidResponse {
    /**
     * 请求ID
     */
    @JSONField(name = "requestId")
    public String requestId;

    /**
     * Bound to the JSON key "ksOriginResponse", not to the field name, so it stays null if the
     * payload uses any other key.
     */
    @JSONField(name = "ksOriginResponse")
    public OriginResponse originResponse;

    public static class OriginResponse {
        /**
         * 竞价结果
         */
        @JSONField(name = "result")
        public String result;

        /**
         * 错误信息
         */
        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "egid")
        public String egid;

        @JSONField(name = "extra")
        public String extra;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "cookie")
        public String cookie;

        /**
         * 竞价广告列表
         */
        @JSONField(name = "adBids")
        public List<AdBid> adBids;

        /**
         * One entry per creative. ecpm and bidEcpm arrive as strings, so callers must parse them
         * before comparing amounts.
         */
        public static class AdBid {
            /**
             * 创意ID
             */
            @JSONField(name = "creativeId")
            public String creativeId;

            /**
             * 广告实际ECPM
             */
            @JSONField(name = "ecpm")
            public String ecpm;

            /**
             * 广告竞价ECPM
             */
            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            /**
             * 竞胜上报
             */
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

            /**
             * 竞败上报
             */
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
        }
    }
}
