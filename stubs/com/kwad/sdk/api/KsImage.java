// Stand-in for the closed Kuaishou (kwad) ad SDK: an image of a native ad.
package com.kwad.sdk.api;

public class KsImage {
    private final String url;

    public KsImage(String url) { this.url = url; }

    public String getImageUrl() { return url; }

    public boolean isValid() { return url != null; }
}
