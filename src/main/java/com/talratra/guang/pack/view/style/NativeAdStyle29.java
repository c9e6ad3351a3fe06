/*
 * Extends the default ad view with four extra fields on its own layout: two text rows and two link
 * rows, each hidden when its value is empty. Clicking a link row opens its URL with an ACTION_VIEW
 * intent in whatever app handles it.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.DefaultAdView;

/**
 * Feed style 57: the default style plus the download app's details that a download ad must show
 * (version, developer, privacy agreement and permissions, the last two as links).
 */
public class NativeAdStyle29 extends DefaultAdView {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    public void setVersionName(String versionName) {
        showText(R.id.app_version, versionName);
    }

    public void setAuthorName(String authorName) {
        showText(R.id.app_author, authorName);
    }

    public void setPrivacyAgreement(String url) {
        showLink(R.id.app_privacy, url);
    }

    public void setPermissionsUrl(String url) {
        showLink(R.id.app_permissions, url);
    }

    private void showText(int id, String text) {
        TextView view = rootView.findViewById(id);
        view.setText(text);
        // Empty or null text hides the row entirely instead of leaving a blank gap.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void showLink(int id, String url) {
        View view = rootView.findViewById(id);
        view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        // The listener is set even when the row is hidden. NEW_TASK lets the URL be opened from a
        // view context that may not be an activity.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);
        });
    }
}
