package com.talratra.guang.content.base.info;

/** An item of an information feed, whatever its source. */
public interface InfoData {
}
