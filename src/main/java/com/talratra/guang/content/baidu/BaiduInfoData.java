/*
 * Wraps one item of Baidu's content feed (IBasicCPUData) as an InfoData. Most reads pass straight
 * through to the SDK object, and the item's urls decide whether it shows as video, pictures or
 * text. Clicks and impressions are also forwarded to that same SDK object, together with the view
 * passed in.
 */
package com.talratra.guang.content.baidu;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoData;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/** A Baidu content-union (CPU) feed item: the SDK's data, read for the feed's views. */
public class BaiduInfoData implements InfoData {

    /**
     * The wrapped SDK item. Every getter reads it live, so nothing is cached here.
     */
    private final IBasicCPUData mNative;

    public BaiduInfoData(IBasicCPUData data) {
        this.mNative = data;
    }

    public IBasicCPUData getmNative() {
        return mNative;
    }

    /**
     * Always BAIDU, which is the only ContentType.
     */
    public ContentType getType() {
        return ContentType.BAIDU;
    }

    /** A video when the item has a video url, pictures when it has images, else text. */
    public InfoType getInfoType() {
        // A video url takes priority over images, so an item that has both a video url and images
        // is reported as VIDEO.
        if (!TextUtils.isEmpty(mNative.getVUrl())) {
            return InfoType.VIDEO;
        }
        List<String> images = getImages();
        List<String> smallImages = getSmallImages();
        // Either image list being non-empty is enough. For example, no video url, a null
        // getImageUrls and one small image gives IMAGE, while null or empty lists on both sides
        // give TEXT.
        return (images != null && !images.isEmpty()) || (smallImages != null && !smallImages.isEmpty())
                ? InfoType.IMAGE : InfoType.TEXT;
    }

    public List<String> getImages() {
        return mNative.getImageUrls();
    }

    public List<String> getSmallImages() {
        return mNative.getSmallImageUrls();
    }

    public String getTitle() {
        return mNative.getTitle();
    }

    public String getAuthor() {
        return mNative.getAuthor();
    }

    public String getLabel() {
        return mNative.getLabel();
    }

    public String getUpdateTime() {
        return mNative.getUpdateTime();
    }

    /**
     * Duration, play count and comment count are returned as the SDK's ints with no unit
     * conversion.
     */
    public int getVideoDuration() {
        return mNative.getDuration();
    }

    public int getVideoPlayCount() {
        return mNative.getPlayCounts();
    }

    public int getCommentCount() {
        return mNative.getCommentCounts();
    }

    public String getVideoThumbImage() {
        return mNative.getThumbUrl();
    }

    public String getHotTitle() {
        return mNative.getHotWord();
    }

    public String getHotImage() {
        return mNative.getHotImage();
    }

    public long getHotCount() {
        return mNative.getHotCount();
    }

    public boolean isAppDownload() {
        return mNative.isDownloadApp();
    }

    /**
     * The app getters pass straight through and are read the same way whatever isAppDownload
     * returns.
     */
    public String getAppPackageName() {
        return mNative.getAppPackageName();
    }

    public String getAppBrandName() {
        return mNative.getBrandName();
    }

    public String getAppPublisher() {
        return mNative.getAppPublisher();
    }

    public String getAppVersion() {
        return mNative.getAppVersion();
    }

    public String getAppPermissionUrl() {
        return mNative.getAppPermissionUrl();
    }

    public String getAppPrivacyUrl() {
        return mNative.getAppPrivacyUrl();
    }

    /**
     * Hands the click to the SDK together with the view that received it.
     */
    public void onClick(View view) {
        mNative.handleClick(view);
    }

    /**
     * Reports the impression to the SDK for this view. Nothing here guards against calling it more
     * than once.
     */
    public void onImpression(View view) {
        mNative.onImpression(view);
    }
}
