package com.talratra.guang.debugtools.model.subitem;

/** One choice of a debug tool's expandable list (ExpandItemDialog). */
public class ExpandItem {
}
