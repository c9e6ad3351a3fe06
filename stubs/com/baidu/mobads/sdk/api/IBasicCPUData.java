// Stand-in for the closed Baidu mobads ad SDK: a content-union (CPU) list item's data.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();

    String getTitle();

    String getAuthor();

    String getLabel();

    String getUpdateTime();

    int getDuration();

    int getPlayCounts();

    int getCommentCounts();

    String getThumbUrl();

    String getHotWord();

    String getHotImage();

    long getHotCount();

    boolean isDownloadApp();

    String getAppPackageName();

    String getBrandName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    void handleClick(View view);

    void onImpression(View view);
}
