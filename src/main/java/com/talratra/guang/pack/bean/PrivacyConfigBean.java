/*
 * Plain public-field holder for one privacy category entry, filled from the configuration.
 */
package com.talratra.guang.pack.bean;

/**
 * assets 中的隐私分类配置: 输入分类 -> 输出分类与内容
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
