package com.talratra.guang.debugtools.model;

/** The setting behind one row of the debug panel. */
public interface IDebugModelItemSetting {
}
