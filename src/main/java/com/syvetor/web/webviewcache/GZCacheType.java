/*
 * Reordering the constants changes the ordinal each mode sends: NORMAL is 0 and GZ_REVIEW_FORCE is
 * 1.
 */
package com.syvetor.web.webviewcache;

/** How the WebView cache treats a request, sent by ordinal in a request header (CacheHeaderInterceptor). */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
