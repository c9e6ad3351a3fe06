/*
 * Public-field holder kept by @Keep; title and desc stay null, progressTimeMillis 0, until filled.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

/**
 * The texts and the progress time of the in-page ad box (showSplashInnerA).
 */
@Keep
public class ShowSplashInnerABean {
    public String title;
    public String desc;
    public long progressTimeMillis;
}
