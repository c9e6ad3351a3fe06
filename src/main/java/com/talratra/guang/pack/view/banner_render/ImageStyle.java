package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner image is shown (BannerImageLoader): 1 is a scrolling image, other values a plain one. */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
