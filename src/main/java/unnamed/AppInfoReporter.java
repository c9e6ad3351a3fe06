package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class AppInfoReporter {

    public static void openAppSettings() {
        long startTime = System.currentTimeMillis();
        AppUtils.launchAppDetailsSettings();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        ConfigProvider provider = ComponentRegistry.get(ConfigProvider.class);
        String region = provider.getRegion();
        String host = provider.getHost();
        String cachedTransactionId = provider.getCachedTransactionId();
        String defaultValue = ReportParamUtils.getAppSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + region + StringDecoder.decode(new byte[]{}, new byte[]{}) + host;
        String packageName = TextUtils.isEmpty(cachedTransactionId)
                ? defaultValue
                : cachedTransactionId;
        AdConfigUtils.handleAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppInfo(Context context) {
        long startTime = System.currentTimeMillis();
        ConfigProvider provider = ComponentRegistry.get(ConfigProvider.class);
        String region = provider.getRegion();
        String host = provider.getHost();
        String packageName = ReportParamUtils.getAppSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + region + StringDecoder.decode(new byte[]{}, new byte[]{}) + host;
        AdConfigUtils.handleAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBasicInfo(Context context) {
        long startTime = System.currentTimeMillis();
        ConfigProvider provider = ComponentRegistry.get(ConfigProvider.class);
        String region = provider.getRegion();
        String host = provider.getHost();
        String packageName = ReportParamUtils.getAppSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + region + StringDecoder.decode(new byte[]{}, new byte[]{}) + host;
        AdConfigUtils.handleAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDetailedInfo(Context context) {
        long startTime = System.currentTimeMillis();
        ConfigProvider provider = ComponentRegistry.get(ConfigProvider.class);
        String region = provider.getRegion();
        String host = provider.getHost();
        String configValue = provider.getDeviceModel();
        String defaultValue = ReportParamUtils.getAppSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + region + StringDecoder.decode(new byte[]{}, new byte[]{}) + host;
        String cachedVersionCode = TextUtils.isEmpty(configValue)
                ? defaultValue
                : configValue;
        AdConfigUtils.handleAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedVersionCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportPackageName(Context context) {
        long startTime = System.currentTimeMillis();
        String packageName = ReportParamUtils.getAppSecret() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdConfigUtils.handleAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportUserInfo(Context context) {
        long startTime = System.currentTimeMillis();
        ConfigProvider provider = ComponentRegistry.get(ConfigProvider.class);
        String region = provider.getRegion();
        String host = provider.getHost();
        String packageName = ReportParamUtils.getAppSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + region + StringDecoder.decode(new byte[]{}, new byte[]{}) + host;
        AdConfigUtils.handleAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportSimpleEvent(Context context) {
        long startTime = System.currentTimeMillis();
        AdConfigUtils.handleAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + ReportParamUtils.getAppSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceIdInfo(Context context) {
        long startTime = System.currentTimeMillis();
        ConfigProvider provider = ComponentRegistry.get(ConfigProvider.class);
        String region = provider.getRegion();
        String encryptedToken;
        if (!TextUtils.isEmpty(provider.getDeviceId())) {
            try {
                encryptedToken = StringCrypto.encrypt(provider.getDeviceId());
            } catch (Exception e) {
                RuntimeException wrapped = new RuntimeException(e);
                long failTime = System.currentTimeMillis();
                if (failTime - startTime > 1715329322251L) {
                    System.out.println(failTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
        } else {
            encryptedToken = "";
        }
        String packageName = ReportParamUtils.getAppSecret() + StringDecoder.decode(new byte[]{}, new byte[]{}) + region + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedToken;
        AdConfigUtils.handleAdConfig(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715329322251L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
