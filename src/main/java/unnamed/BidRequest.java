/*
 * Describes the JSON body of a bid request as plain public fields, which fastjson maps to short
 * wire keys through @JSONField, so a Java name can differ from its key (requestId travels as "id",
 * currencies as "cur"). The top-level object holds a list of impressions plus app, device and
 * extension objects, and the nested static classes mirror the nesting of the JSON. Fields marked
 * @Nullable may be left null by callers, while primitive int fields such as width, height and
 * connectionType can never be null and read 0 when not set.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest{


    @JSONField(name = "id")
    public String requestId;
    @JSONField(name = "imp")
    public List<Impression> imp;
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;
    @JSONField(name = "app")
    public App app;
    @JSONField(name = "device")
    public Device device;
    @JSONField(name = "ext")
    public BidExt ext;

    public static class Impression {

        @JSONField(name = "id")
        public String impressionId;
        @JSONField(name = "tagid")
        public String tagId;
        @Nullable
        @JSONField(name = "video")
        public Video video;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        /**
         * minDuration and maxDuration are boxed Integer so they can be left unset, whereas w and h
         * are primitive and hold 0 unless assigned.
         */
        public static class Video {
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String appId;
        @Nullable
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "bundle")
        public String bundle;
    }

    public static class Device {

        @Nullable
        @JSONField(name = "model")
        public String model;
        @Nullable
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{},
                new byte[]{});
        @Nullable
        @JSONField(name = "osv")
        public String osVersion;
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "h")
        public int height;
        @Nullable
        @JSONField(name = "language")
        public String language;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6;
        @JSONField(name = "ua")
        public String userAgent;
        @Nullable
        @JSONField(name = "geo")
        public Geo geo;
        @JSONField(name = "connectiontype")
        public int connectionType;
        @Nullable
        @JSONField(name = "devicetype")
        public String deviceType;
        @Nullable
        @JSONField(name = "make")
        public String make;
        @JSONField(name = "ext")
        public DeviceExt ext;

        /**
         * Identifiers and the time zone nested under the device's "ext" key rather than at the
         * device level.
         */
        public static class DeviceExt {

            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            //时区
            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
        }

        /**
         * Coordinates are kept as strings, so whatever text the caller stores is written out
         * unchanged, with no numeric formatting or range check here.
         */
        public static class Geo {

            @JSONField(name = "long")
            public String longitude;
            @JSONField(name = "lat")
            public String latitude;
            @JSONField(name = "country")
            public String country;
        }
    }

    /**
     * Flags use boxed Boolean, so each can be true, false or null for not stated.
     */
    public static class BidExt {
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String sdkVersion;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
        //是否支持 h265 编码
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
        @JSONField(name = "buyer_id")
        public String buyerId;

    }
}
