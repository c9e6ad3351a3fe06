/*
 * Adapts a BaiduInfoData entry to the MultiItemEntity and InfoData roles. Nearly every getter
 * passes straight through to the wrapped object. getItemType chooses one of three view types from
 * the native IBasicCPUData card type and image lists, and onClick forwards the click before
 * recording it with the Sensors auto-track helper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.baidu.BaiduInfoData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduAdItem implements MultiItemEntity, InfoData {

    /**
     * View type codes returned by getItemType for a multi-type list adapter.
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SINGLE_IMAGE = 2;

    private final BaiduInfoData baiduData;

    /**
     * Stored as given with no null check, so every later delegating call would throw
     * NullPointerException on a null argument.
     */
    public BaiduAdItem(BaiduInfoData baiduInfoData) {
        this.baiduData = baiduInfoData;
    }

    public List<String> getImages() {
        return baiduData.getImages();
    }

    public InfoType getInfoType() {
        return baiduData.getInfoType();
    }

    public String getAppPermissionUrl() {
        return baiduData.getAppPermissionUrl();
    }

    public BaiduInfoData getData() {
        return baiduData;
    }

    public int getVideoDuration() {
        return baiduData.getVideoDuration();
    }

    /**
     * Forwards the click to the wrapped data first, then reports the view click through
     * SensorsDataAutoTrackHelper.
     */
    @SensorsDataInstrumented
    public void onClick(View view) {
        baiduData.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String getAppPackageName() {
        return baiduData.getAppPackageName();
    }

    public String getLabel() {
        return baiduData.getLabel();
    }

    public String getAuthor() {
        return baiduData.getAuthor();
    }

    public int getVideoPlayCount() {
        return baiduData.getVideoPlayCount();
    }

    @Override
    public int getItemType() {
        // Both getmNative and its getType must be non-null, since cardType.equals is called
        // directly.
        IBasicCPUData nativeCpuData = baiduData.getmNative();
        String cardType = nativeCpuData.getType();
        List<String> images = nativeCpuData.getImageUrls();
        List<String> smallImages = nativeCpuData.getSmallImageUrls();
        // Because && binds tighter than ||, the first card type returns TYPE_VIDEO on its own,
        // while the second also needs a non-empty getVUrl.
        if (cardType.equals(StringDecoder.decode(new byte[]{},
new byte[]{})) || cardType.equals(StringDecoder.decode(new byte[]{},
new byte[]{})) && !TextUtils.isEmpty(nativeCpuData.getVUrl())) {
            return TYPE_VIDEO;
        } else if (smallImages != null && smallImages.size() >= 3 || images != null && images.size() >= 3) {
            return TYPE_MULTI_IMAGE;
        } else if (smallImages != null && smallImages.size() == 1 || images != null && images.size() == 1) {
            return TYPE_SINGLE_IMAGE;
        }
        // Fallback for everything else, such as exactly two images or none, so a two-image card is
        // shown as multi-image.
        return TYPE_MULTI_IMAGE;
    }

    public String getHotTitle() {
        return baiduData.getHotTitle();
    }

    public String getAppBrandName() {
        return baiduData.getAppBrandName();
    }

    public String getAppPublisher() {
        return baiduData.getAppPublisher();
    }

    public String getAppVersion() {
        return baiduData.getAppVersion();
    }

    public String getVideoThumbImage() {
        return baiduData.getVideoThumbImage();
    }

    public long getHotCount() {
        return baiduData.getHotCount();
    }

    /**
     * Passes the impression on; unlike onClick, no click tracking is added.
     */
    public void onImpression(View view) {
        baiduData.onImpression(view);
    }

    public String getTitle() {
        return baiduData.getTitle();
    }

    public boolean isAppDownload() {
        return baiduData.isAppDownload();
    }

    public List<String> getSmallImages() {
        return baiduData.getSmallImages();
    }

    public int getCommentCount() {
        return baiduData.getCommentCount();
    }

    public String getUpdateTime() {
        return baiduData.getUpdateTime();
    }

    public ContentType getType() {
        return baiduData.getType();
    }

    public String getHotImage() {
        return baiduData.getHotImage();
    }

    public String getAppPrivacyUrl() {
        return baiduData.getAppPrivacyUrl();
    }
}
