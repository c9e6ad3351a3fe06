/*
 * Checks whether an ad position item belongs to a blocked platform. The platform name,
 * upper-cased, is looked up as a boolean in a named MMKV store, and a missing key counts as
 * enabled. matches logs five warning lines for a blocked item and returns the flag. Both methods
 * time themselves and print the elapsed time only when it passes a fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告黑名单配置
 */
public class PositionAdFilter implements PositionFilter {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns false for a null or empty platform, so items without a platform are never blocked.
     */
    private boolean isPlatformDisabled(String platform) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(platform)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715329322664L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        MMKV mmvkUtil = MmkvCache2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Upper-casing makes "abc" and "ABC" share one key. A stored false yields disabled = true,
        // while a missing key returns the default true, giving false.
        boolean isDisabled = !mmvkUtil.getBoolean(platform.toUpperCase(), true);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715329322664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDisabled;
    }

    @Override
    public boolean matches(PositionConfigBean.PositionConfigItem configItem) {
        // 记录接口起始时间
        long startTime = System.currentTimeMillis();

        String adPlatform = configItem.getAdPlatform();
        // A null platform reaches isPlatformDisabled and returns false through the
        // TextUtils.isEmpty check.
        boolean platformDisabled = isPlatformDisabled(adPlatform);
        if (platformDisabled) {
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only this warning line carries data: the platform name and the item's ad id.
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdId());
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 记录接口调用结束时间
        long endTime = System.currentTimeMillis();
        // 计算接口耗时
        long duration = endTime - startTime;
        if (duration > 1715329322664L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // True means the item matches the blacklist because its platform is disabled; the logging
        // above does not change this result.
        return platformDisabled;
    }

}
