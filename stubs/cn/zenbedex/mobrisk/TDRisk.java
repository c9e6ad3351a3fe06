// Stand-in for the closed device-risk SDK (cn.zenbedex.mobrisk). The real SDK collects device data and
// returns an opaque "black box" token for the risk server; this one returns a random token made at init,
// the same for the whole process ("" before init).
package cn.zenbedex.mobrisk;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class TDRisk {
    public static final String COUNTRY_CN = "cn";
    private static volatile String blackBox = "";

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
        if (context == null || builder == null) {
            throw new IllegalArgumentException("context and options are required");
        }
        if (blackBox.isEmpty()) {
            String raw = builder.partnerCode + ':' + context.getPackageName() + ':' + UUID.randomUUID();
            blackBox = Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(blackBox);
    }

    public static class Builder {
        String partnerCode;
        String appKey;
        String country;
        boolean installPackageList = true;
        boolean sensor = true;

        public Builder partnerCode(String code) {
            partnerCode = code;
            return this;
        }

        public Builder appKey(String key) {
            appKey = key;
            return this;
        }

        public Builder country(String value) {
            country = value;
            return this;
        }

        public Builder disableInstallPackageList() {
            installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            sensor = false;
            return this;
        }
    }
}
