// Stand-in for the closed Umeng social SDK (com.umeng.socialize): the platforms it signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * The real enum lists many more platforms.
     */
    WEIXIN
}
