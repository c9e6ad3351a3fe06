// Stand-in for the closed CSJ (bytedance openadsdk) ad SDK: an image of a native ad.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String url;

    public TTImage(String url) { this.url = url; }

    public String getImageUrl() { return url; }

    public boolean isValid() { return url != null; }
}
